package picker;

import android.content.Context;
import android.view.View;

import app.launcher.AppTile;

/**
 * One app row of an app picker. BaseTouchListener (gesture types past 11) hit-tests a tap against
 * the row's box, from half the start padding to rowWidth across and from itemTop down by
 * itemHeight, and hands the row's app to its callback.
 */
public final class AppRowView extends View {
    public float touchX;
    public float touchY;
    public int startPadding;
    public int rowWidth;
    public int itemTop;
    public int itemHeight;
    public AppTile app;
    public Object callback;

    public AppRowView(Context context) {
        super(context);
    }
}
