/*
 * Draws a weather tile: an inset fill in the item's colour, the city name with a small white
 * marker after it, the current temperature in large text, the condition above a high/low line, and
 * a white cloud icon. Weather callbacks run updateWeather, which reads every value from the shared
 * settings store, and redraw only while the tile is attached. When the stored unit is "C", the
 * values are shown as stored; otherwise each value first goes through LauncherActions.packId. A
 * preview tile uses fixed strings, has no click listener and never sets running.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.view.WidgetType;
import app.view.WidgetView;
import app.drawable.DrawableUtils;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import app.listener.WeatherListener;

public final class WeatherTile4 extends WidgetView  implements WeatherListener {
    public static final int DEFAULT_VALUE = 0;

    public final Paint paint;
    public final Path path;
    public final Drawable icon;

    public final TextPaint textPaint;

    /**
     * Both units are one fortieth of the tile size; a 400x400 tile gives 10 px for each.
     */
    public final float unitWidth;
    public float iconCenterX;
    public final float unitHeight;

    public String cityName = "";
    public String highTemp = "";
    public String lowTemp = "";
    public String condition = "";
    public String temperatureUnit = "";
    public String currentTemp = "";

    public final String[] colors;

    public final Rect textBounds;
    /**
     * The shared settings store from the DataStore singleton, read only in updateWeather.
     */
    public final LauncherPrefs weatherData;
    public final Typeface typeface;
    public boolean running = false;
    public final boolean preview;

    public WeatherTile4(Context context, AppTile item, boolean isEdit, boolean isPreview) {
        super(context, item);
        this.context = context;
        preview = isPreview;

        unitWidth = bounds.width() / 40;
        unitHeight = bounds.height() / 40;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        textBounds = new Rect();

        weatherData = DataStore.getInstance().settings;

        Launcher.instance.getThemeColor();
        // Sets the launcher-wide typeface to the default and keeps the same value for this tile's
        // text.
        typeface = Launcher.instance.typeface = Typeface.DEFAULT;

        icon = context.getResources().getDrawable(R.drawable.ic_cloud_white);

        // Index 0 is the item colour and index 1 is white; only index 1 is read, for the marker.
        colors = new String[]{item.label, "FFFFFF"};

        if (preview) {
            cityName = "New York";
            condition = "Clear";
            currentTemp = "7\u00B0";
            highTemp = "5\u00B0";
            lowTemp = "2\u00B0";
        } else {
            setOnClickListener(new TileClickListener2(25));
        }
    }

    @Override
    public final void onColorChanged(String color) {
        if (running)
            invalidate();
    }

    @Override
    public final void onTypefaceChanged(Typeface font) {
    }

    @Override
    public final void onWeatherChanged() {
        // The fields are refreshed even while detached, so the values are current on the next
        // draw.
        updateWeather();
        if (running) {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            running = true;
            // The Handler is bound to the looper of the calling thread, and the runnable is posted
            // 350 ms after attach.
            new Handler().postDelayed(new ViewRedrawTask(this, 1), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        super.onDraw(canvas);
        drawBorder(canvas);

        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        // The fill is inset by half of scale2 on every side, and the zero radii give square
        // corners.
        canvas.drawRoundRect(bounds.left + scale2 / 2, bounds.top + scale2 / 2, bounds.right -
                scale2 / 2, bounds.bottom - scale2 / 2, 0, 0, paint);


        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(4 * unitHeight);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(bounds.left + unitWidth * 3, bounds.top + unitHeight * 7);
        path.lineTo(bounds.right - unitWidth * 2, bounds.top + unitHeight * 7);
        // The width left for the name is the tile width minus 7 units: 3 for the left margin and 4
        // for the marker. For example, a width of 400 leaves 330 px.
        cityName = (String) TextUtils.ellipsize(cityName, textPaint,
                bounds.width() - unitWidth * 7, TextUtils.TruncateAt.END);
        // The name is measured after ellipsizing and before the text size changes, so the marker
        // sits right after the visible text.
        textPaint.getTextBounds(cityName, 0, cityName.length(), textBounds);
        canvas.drawTextOnPath(cityName, path, 0, 0, textPaint);

        paint.setColor(Color.parseColor("#" + colors[1]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2 * scale2);

        // location marker right after the city name
        path.reset();
        // The marker is a filled four-point shape. With x as the end of the name, its points are
        // (x+1w, top+6h), (x+3w, top+5h), (x+2w, top+7h) and (x+2w, top+6h) in width and height
        // units.
        path.moveTo(bounds.left + unitWidth * 3 + textBounds.width() + unitWidth, bounds.top + unitHeight * 6);
        path.lineTo(bounds.left + unitWidth * 3 + textBounds.width() + unitWidth * 3, bounds.top + unitHeight * 5);
        path.lineTo(bounds.left + unitWidth * 3 + textBounds.width() + unitWidth * 2, bounds.top + unitHeight * 7);
        path.lineTo(bounds.left + unitWidth * 3 + textBounds.width() + unitWidth * 2, bounds.top + unitHeight * 6);
        path.close();
        canvas.drawPath(path, paint);

        textPaint.setTextSize(10 * unitHeight);

        textPaint.getTextBounds(currentTemp, 0, currentTemp.length(), textBounds);

        path.reset();
        // The current temperature is drawn 10 units tall, with its baseline 2 units above the
        // vertical centre.
        path.moveTo(bounds.left + unitWidth * 3, bounds.centerY() - unitHeight * 2);
        path.lineTo(bounds.right - unitWidth * 2, bounds.centerY() - unitHeight * 2);
        canvas.drawTextOnPath(currentTemp, path, 0, 0, textPaint);

        textPaint.setTextSize(3.5f * unitHeight);

        path.reset();
        path.moveTo(bounds.left + unitWidth * 3, bounds.bottom - unitHeight * 3);
        path.lineTo(bounds.right - unitWidth * 3, bounds.bottom - unitHeight * 3);
        canvas.drawTextOnPath("H:" + highTemp + " L:" + lowTemp, path, 0, 0, textPaint);
        // Drawn on the same path as the high/low line; the negative vertical offset lifts it 5
        // units higher. At a unit of 10, the baselines sit 30 px and 80 px above the bottom.
        canvas.drawTextOnPath(condition, path, 0, -unitHeight * 5, textPaint);

        // The icon is a square of 8 height units centred at (left+6w, centerY+5h). Its half-size
        // uses the height unit on both axes, so it stays square on a wide tile.
        iconCenterX = (bounds.left + unitWidth * 6);
        final float iconY = bounds.centerY() + unitHeight * 5;
        if (icon != null) {

            float size = 4 * unitHeight;

            icon.setBounds((int) (iconCenterX - size), (int) (iconY - size),
                    (int) (iconCenterX + size), (int) (iconY + size));

            // The icon is tinted white on every draw before it is painted.
            DrawableUtils.tint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }
        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.WEATHER;
    }

    public final void updateWeather() {
        temperatureUnit = weatherData.getTempUnit();
        cityName = weatherData.getTempCity();
        condition = weatherData.getTempCondition();
        // The unit check ignores case. Only the current value has the degree sign attached
        // directly; the high and low values have a space before it.
        if ("C".equalsIgnoreCase(temperatureUnit)) {
            currentTemp = weatherData.getTempCurrent() + "\u00B0";
            highTemp = weatherData.getTempMax() + " \u00B0";
            lowTemp = weatherData.getTempMin() + " \u00B0";
        } else {
            currentTemp = LauncherActions.packId(weatherData.getTempCurrent()) + "\u00B0";
            highTemp = LauncherActions.packId(weatherData.getTempMax()) + " \u00B0";
            lowTemp = LauncherActions.packId(weatherData.getTempMin()) + " \u00B0";
        }
    }
}
