package app.ui;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * appcompat AppCompatDelegateImpl, as its action-menu presenter callback reaches it: o is the
 * window it serves.
 */
public class ActionMenuWindowHost {
    public Window o;

    /** checkCloseActionMenu: tells the window's callback that the action-bar panel closed. */
    public void checkCloseActionMenu(MenuBuilder menu) {
        Window.Callback callback = this.o != null ? this.o.getCallback() : null;
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
