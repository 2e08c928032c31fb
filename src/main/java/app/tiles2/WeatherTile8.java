/*
 * Weather tile that draws the current temperature near the bottom-left corner and a sun, a circle
 * with eight rays, near the top-right corner, on a background coloured from the item label. All
 * sizes and the sun's centre are derived once in the constructor from the tile height. The
 * temperature text comes from the shared settings through updateTemperatureText, which runs in
 * onWeatherChanged. A preview tile shows a fixed sample value, gets no click listener and never
 * sets attached. A live tile schedules a ViewRedrawTask 350 ms after it is attached.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;

import androidx.activity.result.ArithmeticStringHelpers;

import com.torribex.wintileslauncher.Launcher;

import app.util.FontHolder;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class WeatherTile8 extends WidgetView implements WeatherListener {
    public static final int DEFAULT_MODE = 0;
    public final Paint paint;
    public final TextPaint textPaint40;
    public final Path path;
    public final LauncherPrefs weatherData;
    public final Typeface typeface;
    public final float unit;
    public final float radius;
    public final float centerX;
    public final float centerY;
    public final boolean preview;
    public String temperatureText = "";
    public boolean attached = false;
    public float pointX;
    public double angle;

    public WeatherTile8(Context context, AppTile record, boolean cachePending, boolean preview) {
        super(context, record);
        this.context = context;
        this.preview = preview;
        bounds.width();
        float height = bounds.height();
        this.unit = height / 40.0f;
        // For a 200 px tall tile: unit is 5, radius is 54, and the sun centre is 67.5 px in from
        // the right edge and down from the top, leaving a quarter radius of margin beyond the
        // rays.
        this.radius = (height * 27.0f) / 100.0f;
        this.centerX = (bounds.right - (this.radius * 5.0f / 4.0f));
        this.centerY = (bounds.top + (this.radius * 5.0f / 4.0f));
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint40 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.weatherData = DataStore.getInstance().settings;
        Launcher.instance.getThemeColor();
        FontHolder assetCache = LauncherActions.instance;
        this.typeface =
                Typeface.createFromAsset(context.getAssets(), "fonts/tp1.ttf");
        if (preview) {
            this.temperatureText = "8°";
        } else {
            // Only live tiles get a click listener, so a preview tile does not respond to clicks.
            setOnClickListener(new SecondaryClickListener(2));
        }
    }

    @Override
    public void onColorChanged(String str) {
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public void onWeatherChanged() {
        updateTemperatureText();
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.preview) {
            this.attached = true;
            // attached is set before the task is posted, so onWeatherChanged can invalidate from
            // then on.
            new Handler().postDelayed(new ViewRedrawTask(this, 8), 350L);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before the super call so weather callbacks after detach stop invalidating this
        // view.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint2 = this.paint;
        ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(paint2, Paint.Style.FILL, "#"), this.item.label, paint2);
        canvas.drawRect(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom, paint2);
        TextPaint textPaint = this.textPaint40;
        textPaint.setTextSize(this.unit * 14.0f);
        textPaint.setTypeface(this.typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Path path2 = this.path;
        path2.reset();
        // The baseline runs two units above the bottom edge, starting two units in from the left;
        // the text is 14 units high, 70 px when unit is 5.
        path2.moveTo(this.bounds.left + (this.unit * 2.0f), this.bounds.bottom - (this.unit * 2.0f));
        path2.lineTo(this.bounds.right, this.bounds.bottom - (this.unit * 2.0f));
        canvas.drawTextOnPath(this.temperatureText, path2, 0.0f, 0.0f, textPaint);
        // The paint used for the background fill is switched here to a white round-capped stroke,
        // one unit wide, for the sun outline and rays.
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(Color.WHITE);
        paint2.setStrokeWidth(this.unit);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        float f = this.centerX;
        float f2 = this.centerY;
        // The sun disc has half the outer radius, 27 px in the example.
        canvas.drawCircle(f, f2, (50.f * this.radius) / 100.0f, paint2);
        // Rays around the sun, one every 45 degrees
        for (int i = DEFAULT_MODE; i < 360; i += 45) {
            path2.reset();
            double radians = (((double) i) * 3.141592653589793d) / 180.0d;
            this.angle = radians;
            // Each ray runs from 70% of the radius out to the full radius, 37.8 px to 54 px in the
            // example, with both ends computed by circleX and circleY from the same angle and
            // centre.
            double innerRadius = (70.f * this.radius) / 100.0f;
            this.pointX = (float) ArithmeticStringHelpers.circleX(radians, innerRadius, f);
            float sin = (float) ItemFactory.circleY(this.angle, innerRadius, f2);
            path2.moveTo(this.pointX, sin);
            this.angle = radians;
            this.pointX = (float) ArithmeticStringHelpers.circleX(radians, this.radius, f);
            float sin2 = (float) ItemFactory.circleY(this.angle, this.radius, f2);
            path2.lineTo(this.pointX, sin2);
            canvas.drawPath(path2, paint2);
        }
        drawIcons(canvas);
    }

    @Override
    public void setupContent() {
        widgetType = WidgetType.WEATHER;
    }

    public void updateTemperatureText() {
        LauncherPrefs launcherPrefs = this.weatherData;
        // With the unit "C" the stored value is shown unchanged; any other unit sends it through
        // packId first.
        if ("C".equalsIgnoreCase(launcherPrefs.getTempUnit())) {
            this.temperatureText = launcherPrefs.getTempCurrent() + "°";
            return;
        }
        this.temperatureText = LauncherActions.packId(launcherPrefs.getTempCurrent()) + "°";
    }
}
