package app.dialog;

import app.home.GridLayoutVariant;
import app.home.HomeSeedData;
import app.launcher.AppUtils;
import app.navigation.BackHandler;
import database.SeedBase;

import java.util.Arrays;
import java.util.List;

/**
 * The back handler of the launcher's own dialogs (kind 2: the app rater, kind 3: the terms), and
 * the table of the 40 theme presets.
 */
public final class ListHost implements BackHandler {
    public final int kind;

    /**
     * The theme numbers in the order of the presets: the first thirty are HomeSeedData kinds 0 to
     * 29, the last ten GridLayoutVariant variants 0 to 9. The themes are in the order of their
     * names (1, 10, 11, ..., 19, 2, 20, ...). The pairs of presets that share a layout confirm it:
     * theme 40 repeats theme 4 (variants 4 and 3), theme 38 repeats theme 8 (variants 1 and 8).
     */
    public static final List<Integer> THEME_ORDER = Arrays.asList(
            1, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 2, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 3, 30,
            31, 32, 33, 34, 35, 36, 37, 38, 39, 4, 40, 5, 6, 7, 8, 9);

    public ListHost(int kind) {
        this.kind = kind;
    }

    /**
     * The preset of a theme number (1 to 40). A number outside the list gets the default layout of
     * HomeSeedData.
     */
    public static SeedBase createTheme(int themeNumber) {
        int index = THEME_ORDER.indexOf(themeNumber);
        if (index >= 30) {
            return new GridLayoutVariant(index - 30);
        }
        return new HomeSeedData(index < 0 ? 29 : index);
    }

    /**
     * Back closes the dialog.
     */
    @Override
    public boolean handleBack() {
        AppUtils.clearLauncherViews();
        return true;
    }

    @Override
    public boolean dismiss() {
        AppUtils.clearLauncherViews();
        return false;
    }
}
