package popup;

/**
 * The popup menu's click target: the base view that opened the menu (its dragItem and dragView are
 * the tile the menu acts on) and the launcher. LauncherBaseView builds it with kind 24 and hands
 * it to the menu adapter, whose rows pass it to ActionClickListener action 1.
 */
public final class ClickAction {
    public final Object baseView;
    public final Object launcher;
    public final int kind;

    public ClickAction(Object baseView, Object launcher, int kind) {
        this.baseView = baseView;
        this.launcher = launcher;
        this.kind = kind;
    }
}
