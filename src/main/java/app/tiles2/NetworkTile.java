/*
 * Draws a tile split into four quadrants, with Wi-Fi, mobile data, airplane mode and Bluetooth
 * icons centred near its corners. Network callbacks recolour the matching icon through tintIcon
 * and redraw only while the attached flag is set. onAttachedToWindow sets that flag and posts a
 * WidgetRefreshTask 350 ms later. On a tap outside edit mode, onTouch opens the system settings
 * screen for whichever quadrant the touch began in. Previews use fixed tints and take no touch
 * input.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import app.drawable.DrawableUtils;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import listeners.NetworkListener;
import app.view.WidgetType;
import app.view.WidgetView;

/**
 * Network icon
 **/
public final class NetworkTile extends WidgetView implements NetworkListener {

    /**
     * Offset of each icon centre from its two nearest tile edges; it also sets the side of the
     * corner squares drawn behind the icons, which is twice this value.
     */
    public final float iconRadius;
    public final Drawable wifiIcon;
    public final Drawable bluetoothIcon;
    public final Drawable dataIcon;
    public final Drawable airplaneIcon;
    public final Paint paint;
    /**
     * Half the icon side: drawIcon spans ±iconSize2 around the centre, so a 140 px tall tile gives
     * 20 and 40 px icons.
     */
    public final int iconSize2;
    public float touchX;
    public float touchY;
    public boolean attached;
    public final float strokeWidth;
    public final boolean preview;
    public final Context context;
    public final String accentColor;

    public NetworkTile(Context context, AppTile params, boolean compactMode, boolean preview) {
        super(context, params);
        attached = false;
        this.context = context;
        this.preview = preview;
        this.strokeWidth = bounds.height() / 40F;
        iconRadius = androidx.activity.result.ArithmeticStringHelpers.scaledHeight(bounds, 24F, 100F);
        iconSize2 = (int) (bounds.height() / 7F);
        accentColor = Launcher.instance.getThemeColor();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new TextPaint(Paint.ANTI_ALIAS_FLAG);
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);
        // Previews show Wi-Fi and Bluetooth untinted to white and data and airplane tinted black;
        // live tiles wait for the network callbacks to set each tint.
        if (preview) {
            tintIcon(bluetoothIcon, false);
            tintIcon(wifiIcon, false);
            tintIcon(dataIcon, true);
            tintIcon(airplaneIcon, true);
        } else {
            setOnTouchListener(this);
        }
    }

    /**
     * Each network callback recolours only its own icon. The drawable is changed immediately, even
     * when not attached, so the next draw after attaching shows the latest state.
     */
    @Override
    public final void onAirplaneChanged(boolean enabled) {
        tintIcon(airplaneIcon, enabled);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onDataChanged(boolean enabled) {
        tintIcon(dataIcon, enabled);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onWifiChanged(boolean enabled) {
        tintIcon(wifiIcon, enabled);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            new Handler().postDelayed(new WidgetRefreshTask(this, 23), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.paint;
        Paint.Style style = Paint.Style.FILL;
        // The background colour is parsed from "#" followed by the item label, so the label must
        // hold a hex colour string that Color.parseColor accepts.
        paint.setColor(Color.parseColor(ItemFactory.applyStyle(paint, style, "#").append(item.label).toString()));
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);

        RectF rectf = bounds;
        // Four squares of side 2·iconRadius are filled at the corners in the background colour,
        // one behind each icon.
        canvas.drawRect(rectf.left, rectf.top, rectf.left + (iconRadius * 2.0F), rectf.top + (iconRadius * 2.0F), paint);
        canvas.drawRect(rectf.right, rectf.top, rectf.right - (iconRadius * 2.0F), rectf.top + (iconRadius * 2.0F), paint);
        canvas.drawRect(rectf.left, rectf.bottom, rectf.left + (iconRadius * 2.0F), rectf.bottom - (iconRadius * 2.0F), paint);
        canvas.drawRect(rectf.right, rectf.bottom, rectf.right - (iconRadius * 2.0F), rectf.bottom - (iconRadius * 2.0F), paint);

        // The paint is reset and rebuilt with the accent colour, and only the shared paint changes
        // here; the icons draw with their own tints and do not use it.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#" + accentColor));
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);

        // Corner order matches the tap quadrants in onTouch: Wi-Fi top-left, data top-right,
        // airplane bottom-left, Bluetooth bottom-right.
        drawIcon(rectf.left + iconRadius, rectf.top + iconRadius, iconSize2, wifiIcon, canvas);
        drawIcon(rectf.right - iconRadius, rectf.top + iconRadius, iconSize2, dataIcon, canvas);
        drawIcon(rectf.left + iconRadius, rectf.bottom - iconRadius, iconSize2, airplaneIcon, canvas);
        drawIcon(rectf.right - iconRadius, rectf.bottom - iconRadius, iconSize2, bluetoothIcon, canvas);
        drawIcons(canvas);
    }

    /**
     * In launcher edit mode the event goes to the base class, which keeps the tile movable;
     * otherwise a tap is resolved to one quadrant's settings screen.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            return super.onTouch(v, motionEvent);
        }

        // 0 and 1 are MotionEvent's ACTION_DOWN and ACTION_UP. The down position is saved so the
        // up handler can test it for a tap and pick the quadrant.
        switch (motionEvent.getAction()) {
            case 0:
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
                break;
            case 1:
                float f3 = motionEvent.getX();
                float f4 = motionEvent.getY();
                float f6 = this.touchX;
                float f8 = f6;
                float f10 = this.touchY;
                float f12 = f10;
                // The quadrant is chosen from where the touch began, not where it was released.
                if (LauncherActions.isTapGesture(f8, f3, f12, f4, false, false)) {
                    // Each quadrant of the tile opens its own settings screen
                    float f17 = f6;
                    RectF rectf = bounds;
                    // Bounds use strict inequalities, so a touch starting exactly on the centre
                    // lines or the outer edges matches no quadrant and opens nothing.
                    if (f17 > rectf.left && f6 < rectf.centerX() && touchY > rectf.top && touchY < rectf.centerY()) {
                        LauncherActions.openWifiSettings();
                        return false;
                    }
                    if (touchX > rectf.centerX() && touchX < rectf.right && touchY > rectf.top && touchY < rectf.centerY()) {
                        LauncherActions.openNetworkOperatorSettings();
                        return false;
                    }
                    if (touchX > rectf.left && touchX < rectf.centerX() && touchY > rectf.centerY() && touchY < rectf.bottom) {
                        LauncherActions.openAirplaneSettings();
                        return false;
                    }
                    if (touchX > rectf.centerX() && touchX < rectf.right && touchY > rectf.centerY() && touchY < rectf.bottom) {
                        LauncherActions.openBluetoothSettings();
                        return false;
                    }
                }
                break;
            default:
        }
        // Every path outside edit mode returns false, so the event is reported as unconsumed even
        // after a settings screen is opened.
        return false;
    }

    @Override
    public final void onBluetoothChanged(boolean enabled) {
        tintIcon(bluetoothIcon, enabled);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.NETWORK;
    }

    /**
     * A state of on tints the icon black and off tints it white. A null icon is ignored, so a
     * missing resource does not throw here.
     */
    public final void tintIcon(Drawable icon, boolean on) {
        if (icon != null) {
            // mutate gives this drawable its own state, so tinting does not change other drawables
            // loaded from the same resource.
            Drawable wrappedDrawable = icon.mutate();
            if (on) {
                DrawableUtils.setTint(wrappedDrawable, Color.parseColor("#000000"));
            } else {
                // -1 is 0xFFFFFFFF, which is opaque white.
                DrawableUtils.setTint(wrappedDrawable, -1);
            }
        }
    }

    /**
     * The icon becomes a square of side 2·size centred on (x, y), with the centre truncated to
     * whole pixels: a centre of (30.7, 30.2) and size 20 gives bounds 10,10 to 50,50.
     */
    public static void drawIcon(float x, float y, int size, Drawable icon, Canvas canvas) {
        if (icon != null) {
            int cX = (int) x;
            int cY = (int) y;
            icon.setBounds(cX - size, cY - size, cX + size, cY + size);
            icon.draw(canvas);
        }
    }

}
