package app.navigation;

/**
 * The page or dialog shown over the launcher. Launcher asks it first on Back (handleBack: true
 * when it took the press) and tells it to go on Home or a new intent (dismiss).
 */
public interface BackHandler {
    boolean dismiss();

    boolean handleBack();
}
