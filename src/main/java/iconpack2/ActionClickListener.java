/*
 * Dispatches a click to one of three hosts chosen by the action code: 1 applies a theme, any other
 * nonzero code applies an icon pack from the selector's list, and 0 re-applies the icon pack
 * page's current pack. The host is cast to the type that matches the action, so each action must
 * be paired with the matching page.
 */
package iconpack2;

import android.view.View;

import com.torribex.wintileslauncher.R;

import icons.IconApplyTask;
import icons.IconSelector;
import app.page.BasePage;
import ui.theme.ApplyThemeTask;
import ui.theme.ThemeDialog;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final BasePage host;
    public final int index;

    public ActionClickListener(BasePage dialog, int index, int action) {
        this.action = action;
        this.host = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        int index = this.index;
        BasePage host = this.host;

        if (action != 0) {
            if (action == 1) {
                // The cast throws ClassCastException unless action 1 was built with a ThemeDialog
                // host.
                ThemeDialog d = (ThemeDialog) host;
                new ApplyThemeTask(d, index).execute(new Void[0]);
            } else {
                IconSelector d2 = (IconSelector) host;
                List pack = d2.iconPacks;
                // index selects the pack name from the selector's iconPacks list, so it must be
                // within that list's range.
                new IconApplyTask(d2, ((String) pack.get(index))).execute(new Void[0]);
            }
        } else {
            IconPackFragment task = (IconPackFragment) host;

            String selection = task.preferences.getIconPackXmlName();

            // equals is called on the stored name, so getIconPackXmlName must not return null
            // here.
            boolean isWhite = selection.equals("white_appfilter");
            // Only the white_appfilter pack stores the chosen packNames entry as the white icon
            // color; every other pack goes straight to applying.
            if (isWhite) {
                List list1 = task.packNames;
                int resId = R.string.pref_key__white_icon_color;
                task.preferences.putString(resId, (String) list1.get(index));
            }


            // Runs for action 0 whether or not a color was stored, with both string arguments
            // null.
            IconPackFragment.applyIconPack(task, null, null);
        }
    }
}
