package hidden;

import android.app.KeyguardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torribex.wintileslauncher.Launcher;

import app.groups.AppGroup;

/**
 * Header buttons of the hidden apps page. Mode 3 is the back arrow: the same as the Back key,
 * which hands the page (the active dialog) its back step. Mode 4 is the overflow menu: it asks for
 * the device credential to lock the hidden apps; Launcher.onActivityResult (request 241) then
 * turns the lock on, or, once on, loads the hidden apps.
 */
public final class HiddenAppsClickListener implements View.OnClickListener {
    public final AppGroup appGroup;
    public final int mode;

    public HiddenAppsClickListener(AppGroup appGroup, int mode) {
        this.appGroup = appGroup;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Launcher launcher = Launcher.instance;
        if (mode == 3) {
            launcher.onBackPressed();
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) launcher.getSystemService("keyguard");
        if (keyguardManager != null) {
            if (keyguardManager.isKeyguardSecure()) {
                Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                launcher.startActivityForResult(intent, 241);
            } else {
                Toast.makeText(launcher, "No any security setup done by user(pattern or password or pin or fingerprint", 0).show();
            }
        }
    }
}
