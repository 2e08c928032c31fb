package popupmenu;

/**
 * One row of the tile popup menu: a title string, an icon drawable and the action id that
 * ActionClickListener switches on (83 uninstall, 84 info, 85 edit, 86 remove, 88 setting).
 */
public final class MenuItem2 {
    public final int titleRes;
    public final int iconRes;
    public final int actionId;

    public MenuItem2(int titleRes, int iconRes, int actionId) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.actionId = actionId;
    }
}
