package app.launcher;

/**
 * LauncherActions is the name most callers use for {@link AppUtils}: it adds nothing of its own,
 * so every static of AppUtils is reached under both names.
 */
public abstract class LauncherActions extends AppUtils {
}
