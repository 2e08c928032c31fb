package app.graphics;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.LauncherActions;

/**
 * Header buttons of the locked apps list: 0 is the back arrow (the same as the Back key, so the
 * list is saved first), 1 the overflow menu, whose one entry sets a new password.
 */
public final class AppLockClickListener implements View.OnClickListener {
    public final LockScreen screen;
    public final int action;

    public AppLockClickListener(LockScreen screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            Launcher.instance.onBackPressed();
            return;
        }
        PopupMenu menu = new PopupMenu(Launcher.instance, v);
        menu.getMenu().add(Launcher.instance.getString(R.string.resetPassw));
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                PasswordView passwordView = new PasswordView();
                LauncherActions.openPage((ViewGroup) passwordView.createView(), "SET_PASSWORD_VIEW");
                return true;
            }
        });
        menu.show();
    }
}
