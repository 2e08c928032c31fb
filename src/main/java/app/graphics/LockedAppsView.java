/*
 * Reuses the PasswordScreen PIN page, adds a "Forgot password?" link pinned to the bottom, and
 * replaces what a complete PIN does. The entered PIN is compared with the saved password pref. On
 * a mismatch a toast is shown and the prompt stays open for another try. On a match the prompt is
 * closed and the item is handled according to the mode.
 */
package app.graphics;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppTile;
import app.launcher.AppUtils;
import app.launcher.LauncherActions;

/**
 * The app-lock PIN prompt ("LOCKED_SCREEN_VIEW"). The mode says what the right PIN opens:
 * "launch" starts the locked app, "uninstall" uninstalls it, "locked_app_fragment" opens the
 * locked apps list. "Forgot password?" opens the reset page, LockScreen(0).
 */
public final class LockedAppsView extends PasswordScreen {
    public AppTile item;
    public String mode;

    /**
     * Stores item and mode first, because onPinEntered reads them later. Returns the root built by
     * buildPinPage with the link added.
     */
    public final ViewGroup createView(AppTile item, String mode) {
        this.item = item;
        this.mode = mode;
        Launcher context = Launcher.instance;
        RelativeLayout page = buildPinPage(context.getString(R.string.locked_app), context.getString(R.string.enterPassword));

        TextView forgot = new TextView(launcher);
        RelativeLayout.LayoutParams forgotParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        forgotParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        forgotParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        forgot.setLayoutParams(forgotParams);
        forgot.setGravity(Gravity.CENTER);
        // The larger bottom padding lifts the link off the screen edge.
        forgot.setPadding(spacing * 2, spacing * 2, spacing * 2, spacing * 4);
        forgot.setText(context.getString(R.string.forgotPassword));
        LauncherActions.styleTextView(forgot, 14, fontSize, accentColor, typeface, Typeface.NORMAL);
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherActions.showOverlayView((ViewGroup) new LockScreen(0).buildView(), "FORGOT_PASSWORD");
            }
        });
        page.addView(forgot);
        return page;
    }

    @Override
    public final void onPinEntered(String entered) {
        // addDigit has already emptied pin, so this resets all four fields to '_' for a retry.
        showDigits();
        String saved = prefs.getStringPref(R.string.pref_key__saved_password, null);
        // When no password has been saved, every PIN is rejected.
        if (saved == null || !saved.equals(entered)) {
            Toast.makeText(launcher, launcher.getResources().getString(R.string.wrongPassword), Toast.LENGTH_SHORT).show();
            return;
        }
        Launcher.instance.navigateBack();
        // Any mode other than launch and uninstall, including locked_app_fragment, falls through
        // to the last branch and opens the locked apps list.
        if ("launch".equals(mode)) {
            AppUtils.startAppActivity(item);
        } else if ("uninstall".equals(mode)) {
            Launcher.instance.uninstallPackage(item);
            LauncherActions.saveDesktopState();
        } else {
            LauncherActions.showOverlayView((ViewGroup) new LockScreen(1).buildView(), "SETTING_LOCKED_APP_VIEW");
        }
    }
}
