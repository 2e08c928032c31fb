package app.callbacks;

import actions.ClickAction;

/**
 * The list type selector's listener on the all-apps settings page (kind 25). BaseTouchListener
 * casts the selector's listener to ClickAction, so this is one.
 */
public final class ListTypeHandler extends ClickAction {
    public ListTypeHandler(Object owner, Object extra, int kind) {
        super(owner, extra, kind);
    }
}
