/*
 * Draws a five-column forecast tile. Day names run along the top, with a white cloud icon per
 * column, then the high*Temp row, short white dividers, the low*Temp row, and the city name at the
 * bottom left. onWeatherChanged runs refreshData, which reads the shared settings store, and
 * onDraw only paints the stored strings. Columns are columnWidth apart starting 4 units from the
 * left, and rows sit at fixed fractions of the frame height. A preview fills fixed sample strings
 * and gets no click listener; otherwise the strings stay empty until the first weather callback.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;

import app.drawable.DrawableUtils;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

/**
 * Weather Tile
 * Shows 5-day weather forecast with temperatures and clouds
 */
public final class WeatherView3 extends WidgetView implements WeatherListener {
    public static final int DEFAULT_INDEX = 0;

    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;

    public final float unit;
    public final float unitHeight;
    /**
     * The day-name baseline is 15 percent of the height below the top, for example 60 px on a 400
     * px tall tile.
     */
    public final int labelOffset;
    /**
     * A fifth of the width, truncated to int. On a 400 px wide tile (unit 10), the column centers
     * fall at 40, 120, 200, 280 and 360 px, so the row is symmetric.
     */
    public final int columnWidth;
    /**
     * Half the side of each cloud's square box, so a 5-unit icon.
     */
    public final float iconRadius;
    public final float height;

    // Weather data
    public String city = "";
    public String temperatureUnit = "";
    public String day1Label = "", day2Label = "", day3Label = "", day4Label = "", day5Label = "";
    public String high1Temp = "", high2Temp = "", high3Temp = "", high4Temp = "", high5Temp = "";
    public String low1Temp = "", low2Temp = "", low3Temp = "", low4Temp = "", low5Temp = "";

    public final Drawable cloudIcon;
    /**
     * The settings object from the DataStore singleton, captured once in the constructor and read
     * by refreshData.
     */
    public final LauncherPrefs weatherData;
    /**
     * Recomputed at the start of each draw as the first column's center.
     */
    public int columnStartX;

    public final boolean preview;
    /**
     * Gates invalidate calls from the listener callbacks. It is set only for non-preview views
     * when attached and cleared on detach.
     */
    public boolean attached = false;

    public WeatherView3(Context context, AppTile tile, boolean isHomeScreen, boolean isPreview) {
        super(context, tile);
        this.context = context;
        preview = isPreview;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        float width = frame.width();
        height = frame.height();

        unit = width / 40f;
        unitHeight = height / 40f;
        columnWidth = (int) (width / 5f);
        labelOffset = (int) (height * 15 / 100f);
        iconRadius = unit * 2.5f;

        weatherData = DataStore.getInstance().settings;

        Launcher.instance.getThemeColor();

        cloudIcon = context.getResources().getDrawable(R.drawable.ic_cloud_white);

        if (preview) {
            temperatureUnit = "C";
            city = "New York";
            day1Label = "Mon";
            day2Label = "Tue";
            day3Label = "Wed";
            day4Label = "Thu";
            day5Label = "Fri";
            high1Temp = "6°";
            high2Temp = "7°";
            high3Temp = "9°";
            high4Temp = "6°";
            high5Temp = "8°";
            low1Temp = "8°";
            low2Temp = "10°";
            low3Temp = "11°";
            low4Temp = "7°";
            low5Temp = "9°";
        } else {
            setOnClickListener(new TileClickListener2(27));
        }
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.WEATHER;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            // attached is set before scheduling, so callbacks arriving during the 350 ms delay can
            // already invalidate.
            new Handler().postDelayed(new ViewRedrawTask(this, 3), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onColorChanged(String color) {
        if (attached) invalidate();
    }

    @Override
    public final void onTypefaceChanged(Typeface font) {
        if (attached) invalidate();
    }

    @Override
    public final void onWeatherChanged() {
        // Data is refreshed even while detached, so the strings are current when the view is next
        // drawn.
        refreshData();
        if (attached) invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);

        // Background
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.bottom, paint);

        // Day labels
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(2 * unit);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // With CENTER alignment each x coordinate is a column center.
        columnStartX = (int) (frame.left + 4 * unit);
        canvas.drawText(day1Label, columnStartX, frame.top + labelOffset, textPaint);
        canvas.drawText(day2Label, columnStartX + columnWidth, frame.top + labelOffset, textPaint);
        canvas.drawText(day3Label, columnStartX + 2 * columnWidth, frame.top + labelOffset, textPaint);
        canvas.drawText(day4Label, columnStartX + 3 * columnWidth, frame.top + labelOffset, textPaint);
        canvas.drawText(day5Label, columnStartX + 4 * columnWidth, frame.top + labelOffset, textPaint);

        // Cloud icons
        for (int i = 0; i <= 4; i++) {
            if (cloudIcon != null) {
                float iconX = columnStartX + i * columnWidth;
                float iconY = frame.top + 30 * height / 100f;
                cloudIcon.setBounds((int) (iconX - iconRadius), (int) (iconY - iconRadius),
                        (int) (iconX + iconRadius), (int) (iconY + iconRadius));
                DrawableUtils.setTint(cloudIcon, Color.parseColor("#FFFFFF"));
                cloudIcon.draw(canvas);
            }
        }

        // High temperatures
        canvas.drawText(high1Temp, columnStartX, frame.top + 55 * height / 100f, textPaint);
        canvas.drawText(high2Temp, columnStartX + columnWidth, frame.top + 55 * height / 100f, textPaint);
        canvas.drawText(high3Temp, columnStartX + 2 * columnWidth, frame.top + 55 * height / 100f, textPaint);
        canvas.drawText(high4Temp, columnStartX + 3 * columnWidth, frame.top + 55 * height / 100f, textPaint);
        canvas.drawText(high5Temp, columnStartX + 4 * columnWidth, frame.top + 55 * height / 100f, textPaint);

        // Divider lines
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(scale2 / 6f);

        for (int i = 0; i <= 4; i++) {
            path.reset();
            // Each divider is 4 units wide and centered on its column.
            path.moveTo(columnStartX + i * columnWidth - 2 * unit, frame.top + 60 * height / 100f);
            path.lineTo(columnStartX + i * columnWidth + 2 * unit, frame.top + 60 * height / 100f);
            canvas.drawPath(path, paint);
        }

        // Low temperatures
        canvas.drawText(low1Temp, columnStartX, frame.top + 73 * height / 100f, textPaint);
        canvas.drawText(low2Temp, columnStartX + columnWidth, frame.top + 73 * height / 100f, textPaint);
        canvas.drawText(low3Temp, columnStartX + 2 * columnWidth, frame.top + 73 * height / 100f, textPaint);
        canvas.drawText(low4Temp, columnStartX + 3 * columnWidth, frame.top + 73 * height / 100f, textPaint);
        canvas.drawText(low5Temp, columnStartX + 4 * columnWidth, frame.top + 73 * height / 100f, textPaint);

        // City name
        textPaint.setTextSize(3 * unit);
        textPaint.setTextAlign(Paint.Align.LEFT);

        path.reset();
        // The city path starts 2 units from the left and ends 3 units from the right, with its
        // baseline 2 height-units above the bottom. The text is left-aligned at the path start.
        path.moveTo(frame.left + 2 * unit, frame.bottom - 2 * unitHeight);
        path.lineTo(frame.right - 3 * unit, frame.bottom - 2 * unitHeight);
        canvas.drawTextOnPath(city, path, 0, 0, textPaint);

        drawIcons(canvas);
    }

    /**
     * Day names come from LauncherActions.getDayName with offsets 0 to 4. Today's values come from
     * getTempMin and getTempMax, and the next four columns from getDay1 through getDay4. Each
     * value gets "°" appended.
     */
    public final void refreshData() {
        temperatureUnit = weatherData.getTempUnit();
        city = weatherData.getTempCity();

        day1Label = LauncherActions.getDayName(0);
        day2Label = LauncherActions.getDayName(1);
        day3Label = LauncherActions.getDayName(2);
        day4Label = LauncherActions.getDayName(3);
        day5Label = LauncherActions.getDayName(4);

        // The match ignores case, so "c" also takes the first branch. Any other unit, including
        // empty or null, routes every value through LauncherActions.packId before the degree sign
        // is added.
        if ("C".equalsIgnoreCase(temperatureUnit)) {
            high1Temp = weatherData.getTempMin() + "°";
            high2Temp = weatherData.getDay1Min() + "°";
            high3Temp = weatherData.getDay2Min() + "°";
            high4Temp = weatherData.getDay3Min() + "°";
            high5Temp = weatherData.getDay4Min() + "°";
            low1Temp = weatherData.getTempMax() + "°";
            low2Temp = weatherData.getDay1Max() + "°";
            low3Temp = weatherData.getDay2Max() + "°";
            low4Temp = weatherData.getDay3Max() + "°";
            low5Temp = weatherData.getDay4Max() + "°";
        } else {
            high1Temp = LauncherActions.packId(weatherData.getTempMin()) + "°";
            high2Temp = LauncherActions.packId(weatherData.getDay1Min()) + "°";
            high3Temp = LauncherActions.packId(weatherData.getDay2Min()) + "°";
            high4Temp = LauncherActions.packId(weatherData.getDay3Min()) + "°";
            high5Temp = LauncherActions.packId(weatherData.getDay4Min()) + "°";
            low1Temp = LauncherActions.packId(weatherData.getTempMax()) + "°";
            low2Temp = LauncherActions.packId(weatherData.getDay1Max()) + "°";
            low3Temp = LauncherActions.packId(weatherData.getDay2Max()) + "°";
            low4Temp = LauncherActions.packId(weatherData.getDay3Max()) + "°";
            low5Temp = LauncherActions.packId(weatherData.getDay4Max()) + "°";
        }
    }
}
