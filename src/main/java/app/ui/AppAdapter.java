package app.ui;

import android.os.Handler;
import android.widget.Button;

/**
 * A dialog button with the handler and message payload its click is sent to (ClickDispatcher
 * type 0 posts what 1 with the payload to the handler).
 */
public final class AppAdapter {
    public Button button;
    public Handler handler;
    public Object payload;
}
