package app.graphics;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.LauncherActions;

/**
 * First setup of the app lock (settings, "LOCKED_APPS" before a password exists): the PIN is
 * typed twice, stored, and the security answer page follows.
 */
public final class PasswordView extends PasswordScreen {
    public String enteredPassword = "";
    public String confirmedPassword = "";
    public String securityQuestion = "";
    public String securityAnswer = "";

    public final RelativeLayout createView() {
        Launcher context = Launcher.instance;
        return buildPinPage(context.getString(R.string.resetPassw), context.getString(R.string.enterNewPasstoset));
    }

    @Override
    public final void onPinEntered(String entered) {
        showDigits();
        if (enteredPassword.isEmpty()) {
            enteredPassword = entered;
            titleView.setText(launcher.getResources().getString(R.string.confirmPassword));
            return;
        }
        confirmedPassword = entered;
        if (!confirmedPassword.equals(enteredPassword)) {
            Toast.makeText(launcher, launcher.getResources().getString(R.string.passwordsDoNotMatch), Toast.LENGTH_SHORT).show();
            enteredPassword = "";
            confirmedPassword = "";
            titleView.setText(launcher.getResources().getString(R.string.enterNewPasstoset));
            return;
        }
        prefs.putStringPref(R.string.pref_key__saved_password, enteredPassword);
        // The lock counts as set up only once the security answer is saved (ClickDispatcher 14).
        LauncherActions.showOverlayView((ViewGroup) new SecurityAnswerPage().createView(), "SECURITY_ANSWER");
    }
}
