/*
 * Draws one app's icon tile as a square of side size, with its left edge at half of offsetX. The
 * square is filled through ShapePainter, and the icon is overlaid inset by padding proportional to
 * the square's width. setConfiguredApp must run before drawing, because it sizes the view and
 * loads the icon. bounds, paint and textPaint are never assigned in this class and must be set
 * before the first draw. The padding factor and shape number are cached on the Launcher singleton,
 * where -1 marks a value not yet read.
 */
package iconpack2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.PrefsHelper;

import drawing.ShapePainter;
import gridcolumns.ClockClickListener;
import types.ItemTypes;
import app.res.DrawableLoader;
import app.res.DrawableLoader;
import tiles.BaseTileView;

public final class AppIconView extends BaseTileView {
    public AppTile appInfo;

    public Drawable icon;
    public RectF bounds;
    public int height;
    public int width;
    /**
     * Half of this value becomes the square's left edge, so an offsetX of 20 puts the square at x
     * = 10.
     */
    public int offsetX;
    public TextPaint textPaint;
    public Paint paint;

    /**
     * Recomputed on every draw as the square width times the cached factor. For example, size 100
     * and factor 0.1 give 10, so the icon is 90 px and sits 5 px in from each edge.
     */
    public int iconPadding;
    public int size;

    public AppIconView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every draw resets the launcher-wide typeface field to the default. The text size is 11
        // dp plus the launcher font size, converted to pixels.
        textPaint.setTypeface(Launcher.instance.typeface = Typeface.DEFAULT);
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11 + Launcher.instance.fontSize, getResources().getDisplayMetrics()));

        RectF b = bounds;

        int offset = offsetX;
        int x = offset / 2;
        int s = size;
        float padding = 0.0f;

        // The square spans x to x + size horizontally and 0 to size vertically; with offsetX 20
        // and size 100 that is 10..110 by 0..100.
        b.set(x, 0, x + s, s);

        float width = b.width();

        Launcher launcher = Launcher.instance;
        // The padding ratio is read from the preferences only once and then cached on the launcher
        if (launcher.iconPaddingFactor == -1.0f) {
            PrefsHelper helper = launcher.preferences;
            String key = helper.context.getString(R.string.pref_key__icon_padding);
            SharedPreferences[] candidates = {helper.prefs};
            try {
                padding = helper.getPreferences(candidates).getFloat(key, 0.0f);
            } catch (ClassCastException e) {
                // a value stored with another type leaves the padding at zero
            }
            launcher.iconPaddingFactor = padding;
        }
        iconPadding = (int) (width * launcher.iconPaddingFactor);

        // -1 means the shape has not been read yet; if the preference is absent, 1 is used.
        if (launcher.iconShapeNumber == -1) {
            PrefsHelper helper = launcher.preferences;

            int index = helper.getIntPref(R.string.pref_key__icon_shape_number, 1);

            launcher.iconShapeNumber = index;
        }

        int iconShape = launcher.iconShapeNumber;
        Paint paint = this.paint;
        if (iconShape != 1) {
            ShapePainter.drawShape(canvas, b, paint);
        } else {
            ShapePainter.drawShape(canvas, b, paint);
        }

        canvas.save();

        if (icon != null) {
            // Both offsets are half the padding, which centres the shrunken icon inside the
            // square.
            x += iconPadding / 2;
            canvas.translate(x, iconPadding / 2);
            icon.setBounds(0, 0, s - iconPadding, s - iconPadding);
            icon.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * The view must already have layout params, since their width and height are overwritten here
     * before the icon is looked up.
     */
    public void setConfiguredApp(AppTile app) {
        appInfo = app;
        getLayoutParams().width = width;
        getLayoutParams().height = height;

        DataStore store = DataStore.getInstance();
        icon = store.iconCache.getIcon(app.component);

        // Items of type 7 replace the cached icon with the bundled default_settings drawable.
        boolean isSettings = ItemTypes.isType(app.type, 7);

        if (isSettings) {
            Resources res = Launcher.instance.getResources();

            ThreadLocal<?> local = DrawableLoader.values;
            int id = R.drawable.default_settings;

            icon = DrawableLoader.getDrawable(res, id, null);
        }

        // Requests a redraw so onDraw picks up the new icon.
        invalidate();
    }

    public void setOnClickListener(ClockClickListener l) {

    }
}
