/*
 * Long-press handler that puts the launcher into edit mode; the mode value decides whether the
 * press is consumed.
 */
package app.ime;

import android.view.View;

import com.torribex.wintileslauncher.Launcher;

public final class EditModeLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int mode;

    public EditModeLongClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Modes 0 and 1 behave the same: edit mode is enabled only if it is off, and the press is
        // always consumed.
        switch (mode){
            case 0:
                if (!(Launcher.instance.getLauncherBaseView()).getInEditMode()) {
                    Launcher.instance.enableEditMode(null);
                }
                return true;
            case 1:
                if (!(Launcher.instance.getLauncherBaseView()).getInEditMode()) {
                    Launcher.instance.enableEditMode(null);
                }
                return true;
            // Any other mode calls enableEditMode even when already editing and returns false, so
            // the view's own long-press handling still runs.
            default:
                Launcher.instance.enableEditMode(null);
                return false;
        }
    }

}
