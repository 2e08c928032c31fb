/*
 * Maps a tile's integer action id to a system screen when the tile is clicked, keeping the Context
 * passed at construction to launch it. Ids 0 to 6 and 15 to 26 open alarms, 7 to 14 open power
 * usage, and 27 or any other value, including negatives, opens storage settings.
 */
package app.tiles2;

import android.content.Context;
import android.view.View;

import app.launcher.LauncherActions;

/**
 * Generic tile click listener used by various widget views.
 * The integer id selects which settings screen is opened.
 */
public final class TileClickListener implements View.OnClickListener {

    /**
     * Context used for every launch; the listener holds it for as long as the view that owns the
     * listener.
     */
    public final Context context;

    public final int action;

    public TileClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    /**
     * Ranges of ids share one target, so changing where one id leads means editing only its own
     * case. For example, 16 (digital clock) and 17 (weather clock) both reach the alarms screen.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                LauncherActions.openAlarms(context);
                break;

            case 1:
                LauncherActions.openAlarms(context);
                break;

            case 2:
                LauncherActions.openAlarms(context);
                break;

            case 3:
                LauncherActions.openAlarms(context);
                break;

            case 4:
                LauncherActions.openAlarms(context);
                break;

            case 5:
                LauncherActions.openAlarms(context);
                break;

            case 6:
                LauncherActions.openAlarms(context);
                break;

            case 7:
                LauncherActions.openPowerUsage(context);
                break;

            case 8:
                LauncherActions.openPowerUsage(context);
                break;

            case 9:
                LauncherActions.openPowerUsage(context);
                break;

            case 10:
                LauncherActions.openPowerUsage(context);
                break;

            case 11:
                LauncherActions.openPowerUsage(context);
                break;

            case 12:
                LauncherActions.openPowerUsage(context);
                break;

            case 13:
                LauncherActions.openPowerUsage(context);
                break;

            case 14:
                LauncherActions.openPowerUsage(context);
                break;

            case 15:
                LauncherActions.openAlarms(context);
                break;

            case 16:
                LauncherActions.openAlarms(context);
                break;

            case 17:
                LauncherActions.openAlarms(context);
                break;

            case 18:
                LauncherActions.openAlarms(context);
                break;

            case 19:
                LauncherActions.openAlarms(context);
                break;

            case 20:
                LauncherActions.openAlarms(context);
                break;

            case 21:
                LauncherActions.openAlarms(context);
                break;

            case 22:
                LauncherActions.openAlarms(context);
                break;

            case 23:
                LauncherActions.openAlarms(context);
                break;

            case 24:
                LauncherActions.openAlarms(context);
                break;

            case 25:
                LauncherActions.openAlarms(context);
                break;

            case 26:
                LauncherActions.openAlarms(context);
                break;

            case 27:
                LauncherActions.openStorageSettings(context);
                break;
            // Unmatched ids fall through to storage settings instead of doing nothing, so an id
            // outside 0 to 27 still opens a screen.
            default:
                LauncherActions.openStorageSettings(context);
        }
    }
}
