/*
 * Pairs a mutable widget reference with a checkBox value fixed at construction.
 */
package app.holder;

import r1.WidgetView;

public final class ItemHolder {
    public WidgetView widget;
    public final com.google.android.material.checkbox.b_2 checkBox;

    public ItemHolder(com.google.android.material.checkbox.b_2 extra) {
        checkBox = extra;
    }
}
