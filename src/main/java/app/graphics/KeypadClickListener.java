package app.graphics;

import android.view.View;

/**
 * A key of a PasswordScreen keypad, its Continue button or its back arrow; the code says which
 * (see PasswordScreen.onKey).
 */
public final class KeypadClickListener implements View.OnClickListener {
    public final PasswordScreen screen;
    public final int code;

    public KeypadClickListener(PasswordScreen screen, int code) {
        this.screen = screen;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        screen.onKey(code);
    }
}
