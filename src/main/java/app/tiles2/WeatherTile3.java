/*
 * Draws a weather tile over the tile colour lit by a white glow from the top-right corner. The
 * condition sits at the top, the current temperature is large in the middle with its unit raised
 * beside it, low and high values are stacked to its right, and the city runs along the bottom.
 * loadWeatherData copies the shared LauncherPrefs values into the text fields. onWeatherChanged
 * and onColorChanged redraw only while animating is set, which happens when a live tile attaches
 * and is cleared on detach.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class WeatherTile3 extends WidgetView implements WeatherListener {

    public final boolean preview;
    public final Paint backgroundPaint;
    public final TextPaint textPaint12;
    public final Path textPath;
    public final Rect textBounds;
    /**
     * marginX and marginY are one fortieth of the width and height. Horizontal positions use the
     * first, while vertical positions and text sizes use the second.
     */
    public final float marginX;
    public final float marginY;
    public final LauncherPrefs weatherData;
    public static final int DEFAULT_FLAG = 0;

    public String currentTemp = "";
    public String cityName = "";
    public String highTemp = "";
    public String lowTemp = "";
    public String conditionText = "";
    public String unit = "";
    /**
     * forecastDay holds the current temperature number, while currentTemp holds only the degree
     * sign and unit drawn next to it.
     */
    public String forecastDay = "";
    public boolean animating = false;
    public final RadialGradient glowShader;

    public WeatherTile3(Context context, AppTile info, boolean isWide, boolean preview) {
        super(context, info);
        this.context = context;
        this.preview = preview;
        this.marginX = bounds.width() / 40;
        this.marginY = bounds.height() / 40;
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint12 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPath = new Path();
        this.textBounds = new Rect();
        this.weatherData = DataStore.getInstance().settings;
        Launcher.instance.getThemeColor();
        // The glow is centred on the top-right corner with a radius of 40 vertical margins, the
        // full tile height. It fades from semi-transparent white to transparent and is clamped
        // beyond that.
        this.glowShader = new RadialGradient(bounds.right, bounds.top, marginY*40, new int[]{Color.parseColor("#B3FFFFFF"), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
        if (preview){
            this.unit = "C";
            cityName = "New York";
            conditionText = "Clear";
            // Preview text shows 7 beside °C, with 2°C and 5°C as low and high, and the tile gets
            // no click listener.
            forecastDay = "7";
            currentTemp = "°"+unit;
            highTemp = "5°"+unit;
            lowTemp = "2°"+unit;
        }else {
            setOnClickListener(new TileClickListener2(22));
        }
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.WEATHER;
    }
    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public final void onWeatherChanged() {
        loadWeatherData();
        if (animating) invalidate();
    }

    @Override
    public final void onColorChanged(String value) {
        if (animating) invalidate();
    }
    public final void loadWeatherData() {
        unit = weatherData.getTempUnit();
        cityName = weatherData.getTempCity();
        conditionText = weatherData.getTempCondition();
        if ("C".equalsIgnoreCase(unit)) {
            // In both branches the number goes to forecastDay and the unit to currentTemp, and
            // high and low carry a space before the degree sign, e.g. 24 °C. Non-Celsius values
            // pass through LauncherActions.packId first.
            currentTemp = "°" + unit;
            forecastDay = weatherData.getTempCurrent()+"";
            highTemp = weatherData.getTempMax() + " °" + unit;
            lowTemp = weatherData.getTempMin() + " °" + unit;
        } else {
            currentTemp = "°" + unit;
            forecastDay = LauncherActions.packId(weatherData.getTempCurrent())+"";
            highTemp = LauncherActions.packId(weatherData.getTempMax()) + " °" + unit;
            lowTemp = LauncherActions.packId(weatherData.getTempMin()) + " °" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            animating = true;
            // A WidgetRefreshTask with code 28 runs 350 ms after a live tile attaches.
            new Handler().postDelayed(new WidgetRefreshTask(this, 28), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        super.onDraw(canvas);
        drawBorder(canvas);

        backgroundPaint.setColor(Color.parseColor("#" + item.label));
        backgroundPaint.setStrokeWidth(2);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(bounds, backgroundPaint);

        backgroundPaint.setStrokeWidth(marginX / 4);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The shader stays on backgroundPaint for the rest of this draw. The reset at the end
        // removes it so the next frame's solid background fill is not drawn with the gradient.
        backgroundPaint.setShader(glowShader);
        canvas.drawRect(bounds, backgroundPaint);

        textPaint12.setTypeface(null);
        textPaint12.setColor(Color.WHITE);
        textPaint12.setTextSize(marginY * 4);
        textPaint12.setTextAlign(Paint.Align.LEFT);
        textPaint12.setStyle(Paint.Style.FILL);
        textPath.reset();
        textPath.moveTo(bounds.left + marginX * 2, bounds.top + 7 * marginY);
        textPath.lineTo(bounds.right - marginX * 2, bounds.top + 7 * marginY);
        canvas.drawTextOnPath(conditionText, textPath, 0, 0, textPaint12);

        textPaint12.setTextSize(marginY * 10);
        // The number is measured at its own 10 margin size so the unit can be placed one
        // horizontal margin after its width, at 7.5 margins and lifted 3 margins.
        textPaint12.getTextBounds(forecastDay, 0, forecastDay.length(), textBounds);
        textPath.reset();
        textPath.moveTo(bounds.left + marginX * 2, bounds.centerY());
        textPath.lineTo(bounds.right - marginX * 2, bounds.centerY());
        canvas.drawTextOnPath(forecastDay, textPath, 0, 0, textPaint12);

        textPaint12.setTextSize(marginY * 7.5f);
        canvas.drawTextOnPath(currentTemp, textPath, marginX + textBounds.width(), -marginY * 3, textPaint12);

        textPaint12.setTextSize(marginY * 4);
        textPath.reset();
        // Low and high start right of the number and its unit, 13 horizontal margins plus the
        // number's width from the left. With text of 4 margins, low sits 2.5 margins above and
        // high 2.5 margins below a point a third of the size under this line, giving offsets of
        // about -5.8 and 19.2 px for a 200 px high tile.
        textPath.moveTo(bounds.left + marginX * 4 + textBounds.width() + marginX * 9, bounds.centerY() - 3 * marginY);
        textPath.lineTo(bounds.right - marginX * 2, bounds.centerY() - 3 * marginY);
        canvas.drawTextOnPath(lowTemp, textPath, 0, (textPaint12.getTextSize() / 3) - (5 * marginY / 2), textPaint12);
        canvas.drawTextOnPath(highTemp, textPath, 0, (textPaint12.getTextSize() / 3) + (5 * marginY / 2), textPaint12);

        textPaint12.setTextSize(marginY * 4);
        textPath.reset();
        textPath.moveTo(bounds.left + marginX * 2, bounds.bottom - textPaint12.getTextSize());
        textPath.lineTo(bounds.right - marginX * 2, bounds.bottom - textPaint12.getTextSize());
        // The city is shortened to the width between the 2 margin insets, stored back into
        // cityName, and drawn with its baseline one text height above the bottom.
        cityName = (String) TextUtils.ellipsize(cityName, textPaint12, bounds.width()-marginX * 4, TextUtils.TruncateAt.END);
        canvas.drawTextOnPath(cityName, textPath, 0, 0, textPaint12);
        backgroundPaint.reset();
        backgroundPaint.setAntiAlias(true);
        drawIcons(canvas);
    }
}
