/*
 * Draws a weather tile in white over a background in the tile's color. The city name goes near the
 * top, the temperature near the bottom and a sun icon in the center. Live tiles get their text
 * from loadWeather, which onWeatherChanged calls before redrawing, but only while attached.
 * Previews use fixed sample text and are never marked attached. On attach, live tiles also post a
 * delayed runnable. The text fields start as empty strings, so onDraw has something to draw before
 * any load.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;

import app.drawable.DrawableUtils;
import app.listener.WeatherListener;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.graphics.ItemFactory;
import app.view.WidgetType;
import app.view.WidgetView;
import androidx.activity.MultiTaskRunnable;
import androidx.activity.result.ArithmeticStringHelpers;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class WeatherView2 extends WidgetView implements WeatherListener {
    public static final int DEFAULT_VALUE = 0;
    public final boolean preview;
    public boolean attached;
    public String cityName;
    public String tempUnit;
    public String tempText;
    public final LauncherPrefs weatherSource;
    public final float unitSize;
    public final Path textPath;
    public final Drawable icon;
    public int ringRadius;
    public final TextPaint textPaint;
    public final Paint fillPaint;

    public WeatherView2(Context context, AppTile tile, boolean fullSize, boolean preview) {
        super(context, tile);
        this.cityName = "";
        this.tempUnit = "";
        this.tempText = "";
        this.attached = false;
        this.context = context;
        this.preview = preview;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPath = new Path();
        // Unlike the other tiles, the unit here is one sixtieth of the tile width, e.g. 5 for a
        // 300-wide tile.
        this.unitSize = this.bounds.width() / 60;
        this.weatherSource = DataStore.getInstance().settings;
        Launcher.instance.getThemeColor();
        this.icon = context.getDrawable(R.drawable.ic_sunny);
        if (preview) {
            this.tempUnit = "C";
            this.cityName = "New York";
            // With the preview unit "C" this gives "7°C".
            this.tempText = "7°" + this.tempUnit;
        } else {
            setOnClickListener(new TileClickListener2(18));
        }
    }

    @Override
    public void onColorChanged(String color) {
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onWeatherChanged() {
        // The new values must be loaded before invalidate, or the next draw would show the old
        // text.
        loadWeather();
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.preview) {
            this.attached = true;
            // Live tiles schedule a MultiTaskRunnable for this view 350 ms after attaching, on a
            // Handler bound to the calling thread's looper.
            new Handler().postDelayed(new MultiTaskRunnable(this, 26), 350L);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.fillPaint;
        Paint.Style style = Paint.Style.FILL;
        ArithmeticStringHelpers.setHexColor(ItemFactory.styledBuilder(paint, style, "#"), item.label, paint);
        // With both corner radii at zero this draws a plain rectangle over the whole bounds.
        canvas.drawRoundRect(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom, 0.0f, 0.0f, paint);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        this.textPaint.setStyle(style);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(this.unitSize * 8);
        this.textPath.reset();
        // The city baseline sits 15 units down and spans the full width; CENTER alignment centers
        // the name on it.
        this.textPath.moveTo(this.bounds.left, this.unitSize * 15);
        this.textPath.lineTo(this.bounds.right, this.unitSize * 15);
        // The ellipsized result is stored back into cityName. The shortened text therefore stays
        // until the next loadWeather replaces it.
        this.cityName = (String) TextUtils.ellipsize(this.cityName, this.textPaint, this.bounds.right, TextUtils.TruncateAt.END);
        canvas.drawTextOnPath(this.cityName, this.textPath, 0.0f, 0.0f, this.textPaint);
        this.textPath.reset();
        // The temperature baseline is eight units above the bottom edge.
        this.textPath.moveTo(this.bounds.left, this.bounds.bottom - (this.unitSize * 8));
        this.textPath.lineTo(this.bounds.right, this.bounds.bottom - (this.unitSize * 8));
        canvas.drawTextOnPath(this.tempText, this.textPath, 0.0f, 0.0f, this.textPaint);
        // The icon is a square of side 18 units centered on the tile; with a unit of 5 that is a
        // 90-pixel square.
        this.ringRadius = (int) (this.unitSize * 9);
        int left = ((int) this.bounds.centerX()) - this.ringRadius;
        int top = ((int) this.bounds.centerY()) - this.ringRadius;
        int right = ((int) this.bounds.centerX()) + this.ringRadius;
        int bottom = ((int) this.bounds.centerY()) + this.ringRadius;
        this.icon.setBounds(left, top, right, bottom);
        // The icon is tinted opaque white on every draw, matching the text.
        DrawableUtils.tint(this.icon, Color.parseColor("#FFFFFF"));
        this.icon.draw(canvas);
        super.drawIcons(canvas);
    }

    @Override
    public void setupContent() {
        this.widgetType = WidgetType.WEATHER;
    }

    public final void loadWeather() {
        LauncherPrefs preferenceProvider = this.weatherSource;
        this.tempUnit = preferenceProvider.getTempUnit();
        this.cityName = preferenceProvider.getTempCity();
        int temp = preferenceProvider.getTempCurrent();
        // The unit check ignores case. For a Celsius unit the reading is formatted as it is
        // stored, e.g. 7 becomes "7°C". Any other unit first passes the value through
        // LauncherActions.packId.
        if ("C".equalsIgnoreCase(this.tempUnit)) {
            this.tempText = temp + "°" + this.tempUnit;
        } else {
            this.tempText = LauncherActions.packId(temp) + "°" + this.tempUnit;
        }
    }
}
