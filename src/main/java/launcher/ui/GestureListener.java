package launcher.ui;

import android.content.Context;
import android.view.View;

import app.launcher.BaseTouchListener;

/**
 * The touch listener of the drawer, hidden-apps and settings views. type tells BaseTouchListener
 * and TileGestureListener which kind of view wrappedView is.
 */
public final class GestureListener extends BaseTouchListener {
    public final View wrappedView;
    public final int type;

    public GestureListener(Context context, View wrappedView, int type) {
        super(context);
        this.wrappedView = wrappedView;
        this.type = type;
    }
}
