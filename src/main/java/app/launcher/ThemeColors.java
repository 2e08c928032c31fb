package app.launcher;

/**
 * ThemeColors is the name the theme code uses for the statics of {@link CoroutineUtilsKt}: the
 * theme colours that Launcher.applyTheme writes and the decrypt helper. It adds nothing of its own.
 */
public abstract class ThemeColors extends CoroutineUtilsKt {
}
