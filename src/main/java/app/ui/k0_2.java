package app.ui;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * appcompat AppCompatDelegateImpl, as its action-menu presenter callback reaches it: o is the
 * window it serves.
 */
public class k0_2 {
    public Window o;

    /** checkCloseActionMenu: tells the window's callback that the action-bar panel closed. */
    public void o(MenuBuilder menu) {
        Window.Callback callback = this.o != null ? this.o.getCallback() : null;
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
