package app.home;

/**
 * One entry of the theme list: the theme number, 1 to 40. Its preview is the asset
 * ss/theme<number>.jpg.
 */
public final class ThemeItem {
    public int number;
}
