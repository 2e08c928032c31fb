/*
 * Runs one of four launcher actions on a click, picked by the action id fixed at construction. Ids
 * 1 and 2 always leave edit mode before opening the widget picker overlay or adding the settings
 * widget, id 0 leaves edit mode only if it is on, and any other id turns the pager to page 1.
 */
package app.ime;

import android.view.View;
import android.view.ViewGroup;

import app.launcher.LauncherActions;
import app.launcher.widget.WidgetPicker;
import com.torribex.wintileslauncher.Launcher;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int actionId;
    public final Launcher launcher;

    public ActionClickListener2(Launcher launcher, int actionId) {
        this.actionId = actionId;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                {
                    if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                        launcher.exitEditMode();
                    }
                }
                break;
            case 1:
                launcher.exitEditMode();
                LauncherActions.showOverlay((ViewGroup) new WidgetPicker().createView(), "WIDGET");
                break;
            case 2:
                launcher.exitEditMode();
                LauncherActions.addSettingsWidget();
                break;
            // Negative ids land here too, so -1 also turns the pager to page 1.
            default:
                {
                    launcher.pager.setCurrentItem(1);
                }
                break;
        }
    }
}
