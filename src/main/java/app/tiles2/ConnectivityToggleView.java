/*
 * Draws a tile with four connectivity icons (Wi-Fi, Bluetooth, airplane and data) and opens a
 * settings screen when one is tapped. NetworkListener callbacks tint each icon white when its
 * radio is on and dark grey when off, then redraw only while attached. onDraw places the icons at
 * fixed slots across the width, each on a square of the item.label colour. onTouch maps the press
 * position to a settings action through horizontal bands. A preview tile shows fixed tints, takes
 * no touches and never sets attached.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.view.WidgetType;
import app.view.WidgetView;
import app.res.DrawableLoader;
import app.drawable.DrawableUtils;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import listeners.NetworkListener;

public final class ConnectivityToggleView extends WidgetView implements NetworkListener {

    public boolean attached = false;
    public final Paint paint;
    public final int slotWidth;
    public final Drawable wifiIcon;
    public final Drawable bluetoothdDrawable;
    public final Drawable dataIcon;
    public final Drawable airplaneIcon;
    public final Context context3;
    public final boolean preview;
    public final float iconSize3;
    public final RectF bounds;
    public final float radius;
    public final float unit;
    public float downY2;
    public float downX2;

    public ConnectivityToggleView(Context context, AppTile appTile, boolean reduceMargins, boolean preview) {
        super(context, appTile);
        context3 = context;
        this.preview = preview;
        // unit is a fortieth of the width, and iconSize3 is half an icon's side: a 400 px wide
        // tile gives unit 10 and 50 px icons.
        unit = viewBounds.width() / 40f;
        iconSize3 = unit * 5 / 2f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Each icon slot is a quarter of the width, truncated to int; a 400 px width gives 100.
        slotWidth = (int) viewBounds.width() / 4;
        Launcher.instance.getThemeColor();
        bounds = new RectF();
        // radius is half the height, so each icon's backing square and each touch band is as wide
        // as the tile is tall.
        radius = viewBounds.height() / 2.0f;

        wifiIcon = DrawableLoader.load(context.getResources(), R.drawable.wifi, context.getTheme());
        bluetoothdDrawable = DrawableLoader.load(context.getResources(), R.drawable.bluetooth, context.getTheme());
        dataIcon = DrawableLoader.load(context.getResources(), R.drawable.data, context.getTheme());
        airplaneIcon = DrawableLoader.load(context.getResources(), R.drawable.airplane, context.getTheme());

        // The preview tints show Wi-Fi and Bluetooth as off and data and airplane as on.
        if (preview) {
            tintIcon(bluetoothdDrawable, false);
            tintIcon(wifiIcon, false);
            tintIcon(dataIcon, true);
            tintIcon(airplaneIcon, true);
            // WidgetView listens to every tile; a preview must not open settings screens.
            setOnTouchListener(null);
        } else {
            setOnTouchListener(this);
        }
    }

    public final void tintIcon(Drawable drawable, boolean enabled) {
        if (drawable != null) {
            // mutate gives the drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            if (enabled) {
                DrawableUtils.tint(drawable, Color.parseColor("#ffffff"));
            } else {
                DrawableUtils.tint(drawable, Color.DKGRAY);
            }
        }
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.NETWORK;
    }

    @Override
    public final void onWifiChanged(boolean enabled) {

        // The tint is applied even while detached, so the first draw after attaching shows the
        // current state.
        tintIcon(wifiIcon, enabled);

        if (attached)
            invalidate();


    }

    @Override
    public final void onBluetoothChanged(boolean enabled) {

        tintIcon(bluetoothdDrawable, enabled);

        if (attached)
            invalidate();
    }

    @Override
    public final void onDataChanged(boolean enabled) {

        tintIcon(dataIcon, enabled);

        if (attached)
            invalidate();
    }

    @Override
    public final void onAirplaneChanged(boolean enabled) {

        tintIcon(airplaneIcon, enabled);

        if (attached)
            invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            // The first refresh is posted 350 ms after attach, on a Handler bound to the current
            // thread's looper.
            new Handler().postDelayed(new WidgetRefreshTask(this, 24), 350L);
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With attached false, the listener callbacks still retint but no longer invalidate.
        attached = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBorder(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor("#" + item.label));

        // centerY holds the icon half-size passed to drawIcon.
        int centerY = (int) iconSize3;
        float x1, y1;
        x1 = viewBounds.left;
        y1 = viewBounds.centerY();
        // Icon centres sit in the middle of each quarter with small shifts. For width 400 (slot
        // 100, unit 10) they fall 45, 150, about 253 and about 357 px from the left edge, in the
        // order Wi-Fi, Bluetooth, airplane, data.
        drawIcon(x1 + slotWidth - (slotWidth / 2.0f) - (unit / 2.0f), y1, centerY, wifiIcon, canvas);
        y1 = viewBounds.centerY();
        drawIcon(viewBounds.left + slotWidth * 2 - (slotWidth / 2.0f), y1, centerY, bluetoothdDrawable, canvas);
        y1 = viewBounds.centerY();
        drawIcon(viewBounds.left + slotWidth * 3 - (slotWidth / 2.0f) + (unit / 3.0f), y1, centerY, airplaneIcon, canvas);
        y1 = viewBounds.centerY();
        drawIcon(viewBounds.left + slotWidth * 4 - (slotWidth / 2.0f) + ((unit * 2.0f) / 3.0f), y1, centerY, dataIcon, canvas);
        drawIcons(canvas);
        // Settings left on paint here are overwritten at the top of the next onDraw, which sets
        // style, width and colour before drawing.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.RED);
    }

    public final void drawIcon(float x, float y, int size, Drawable drawable, Canvas canvas) {

        // The backing square spans radius on each side, so it is the full tile height. It is
        // filled with the current paint, which is the item.label colour during onDraw.
        bounds.set(x - radius, y - radius, x + radius, y + radius);
        canvas.drawRect(bounds, paint);
        int s = size;
        if (drawable != null) {
            int xx = (int) x;
            int YY = (int) y;
            // The drawable bounds extend size on each side of the truncated centre.
            drawable.setBounds(xx - s, YY - s, xx + s, YY + s);
            drawable.draw(canvas);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // In edit mode, touches go to WidgetView's handler instead of opening settings.
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }


        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX2 = motionEvent.getX();
                downY2 = motionEvent.getY();

                // ACTION_DOWN only records the position; the action is decided on ACTION_UP.
                return false;
            }
            case MotionEvent.ACTION_UP: {
                float x2 = motionEvent.getX();
                float y2 = motionEvent.getY();
                // The press and release positions must form a tap; any other gesture does nothing.
                if (!LauncherActions.isTapGesture(downX2, x2, downY2, y2, false, false))
                    return false;

                // Regions are tested from the left edge outward, each one radius pair wider
                if (downX2 > viewBounds.left && downX2 < viewBounds.left + 2 * radius && downY2 > viewBounds.top && downY2 < viewBounds.bottom) {
                    LauncherActions.openWifiSettings();
                    return false;
                }
                // Bands use the press position, not the release, and the first test that matches
                // wins. With height 100, a press 150 px from the left fails the Wi-Fi test and
                // opens Bluetooth settings. A tile four times as wide as it is tall gives bands
                // that line up with the icon slots.
                if (downX2 > viewBounds.left && downX2 < viewBounds.left + 4 * radius && downY2 > viewBounds.top && downY2 < viewBounds.bottom) {
                    LauncherActions.openBluetoothSettings();
                    return false;
                }
                if (downX2 > viewBounds.left && downX2 < viewBounds.left + 6 * radius && downY2 > viewBounds.top && downY2 < viewBounds.bottom) {
                    LauncherActions.openAirplaneSettings();
                    return false;
                }
                // Presses more than eight radii (four tile heights) from the left edge open
                // nothing.
                if (!(downX2 > viewBounds.left && downX2 < viewBounds.left + 8 * radius && downY2 > viewBounds.top && downY2 < viewBounds.bottom))
                    return false;

                // After opening the operator settings, control falls through to default and
                // returns false.
                LauncherActions.openNetworkOperatorSettings();


            }
            default:
                // Returning false means the touch is not consumed here, so the view's own touch
                // handling still runs.
                return false;
        }

    }
}
