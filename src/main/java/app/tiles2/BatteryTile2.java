/*
 * Draws a battery tile: a solid background in the tile's label colour, a track with a fill in the
 * accent colour sized to the level, the level as a large percentage, and a charging or discharging
 * caption below it. Battery callbacks update batteryLevel and statusText and redraw only while
 * attached. Preview tiles keep a fixed 70% discharging state, get no click listener and are never
 * marked attached. Every size derives from batteryRadius, a fortieth of the bounds height.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listener.BatteryListener;
import app.graphics.ItemFactory;
import app.view.WidgetType;
import app.view.WidgetView;

public final class BatteryTile2 extends WidgetView implements BatteryListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Holds the preview flag; it selects the fixed sample state in the constructor and keeps
     * onAttachedToWindow from setting attached.
     */
    public final boolean batteryModel;
    public final Context tileContext;

    public String accentColor;
    public String statusText = "";
    public final String chargingText;
    public final String dischargingText;

    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public final float centerY;
    public final float batteryRadius;

    public int batteryLevel;
    public boolean attached = false;

    public BatteryTile2(Context context, AppTile tile, boolean attached, boolean preview) {
        super(context, tile);
        this.tileContext = context;
        this.batteryModel = preview;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // For a 400 px tall tile batteryRadius is 10, so the bar sits 40 px below the vertical
        // centre with a 15 px stroke, the percentage is 90 px tall and the caption 40 px.
        batteryRadius = bounds.height() / 40.0f;
        centerY = batteryRadius * 4.0f + bounds.centerY();
        new RectF();
        accentColor = Launcher.instance.getThemeColor();
        chargingText = context.getResources().getString(R.string.is_charging);
        dischargingText = context.getResources().getString(R.string.disCharging);
        // Live tiles start at level 0 with an empty caption until the first onBatteryChanged.
        if (preview) {
            batteryLevel = 70;
            statusText = dischargingText;
        } else {
            setOnClickListener(new TileClickListener(context, 9));
        }
    }

    @Override
    public final void onBatteryChanged() {
        batteryLevel = (int) LauncherActions.getBatteryLevel(tileContext);
        if (LauncherActions.isCharging(tileContext)) {
            statusText = chargingText;
        } else {
            statusText = dischargingText;
        }
        // Fields update even when detached; only the redraw waits for attachment.
        if (attached) invalidate();
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {

    }

    @Override
    public final void onColorChanged(String color) {
        accentColor = color;
        if (attached) invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.paint;
        // Color.parseColor throws IllegalArgumentException when item.label is not a valid hex
        // colour.
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(bounds, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(batteryRadius * 3.0f / 2.0f);
        // The track runs from 18% to 82% of the width, leaving 64% for the fill; with width 400
        // and level 70, 256 * 70 = 17920, which is divided by 100 to give 179 px of fill starting
        // 72 px from the left.
        paint.setColor(Color.parseColor("#4DFFFFFF"));

        // Background bar
        canvas.drawLine(
                bounds.left + (bounds.width() * 18.0f) / 100.0f,
                centerY,
                bounds.right - (bounds.width() * 18.0f) / 100.0f,
                centerY,
                paint);

        // Calculate filled width based on battery level
        int batteryWidth = (int) (((bounds.width() * 64.0f) / 100.0f) * batteryLevel) / 100;

        // The fill keeps the track's stroke width and changes only the colour.
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), accentColor, paint);

        // Filled battery bar
        canvas.drawLine(
                bounds.left + (bounds.width() * 18.0f) / 100.0f,
                centerY,
                bounds.left + (bounds.width() * 18.0f) / 100.0f + batteryWidth,
                centerY,
                paint);

        TextPaint textPaint = this.textPaint;
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextSize(batteryRadius * 9.0f);

        Path path = this.path;
        // The shared path is reset before each text run so segments from earlier runs do not pile
        // up.
        path.reset();
        path.moveTo(bounds.left + (2.0f * batteryRadius), bounds.centerY() - (batteryRadius * 2.0f));
        path.lineTo(bounds.right - (2.0f * batteryRadius), bounds.centerY() - (batteryRadius * 2.0f));

        canvas.drawTextOnPath(ItemFactory.appendToString(new StringBuilder(), batteryLevel, "%"), path, 0.0f, 0.0f, textPaint);

        textPaint.setTextSize(batteryRadius * 4.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(bounds.left + (2.0f * batteryRadius), bounds.bottom - (batteryRadius * 3.0f));
        path.lineTo(bounds.right - (2.0f * batteryRadius), bounds.bottom - (batteryRadius * 3.0f));

        canvas.drawTextOnPath(statusText, path, 0.0f, 0.0f, textPaint);

        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.BATTERY;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only live tiles become attached, and only they post the delayed runnable, 350 ms after
        // attachment.
        if (!batteryModel) {
            attached = true;
            new Handler().postDelayed(new androidx.activity.TileTickRunnable(this, 22), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared first so later battery and colour callbacks stop invalidating.
        attached = false;
        super.onDetachedFromWindow();
    }
}
