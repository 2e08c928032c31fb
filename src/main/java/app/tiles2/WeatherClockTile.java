/*
 * Draws a tile that combines the time with AM/PM, the weekday and date, the current temperature
 * and city, and a decorative dial of a circle with eight ticks. Clock, calendar and weather
 * callbacks all run updateTime, updateDate and updateWeather, then redraw only while the attached
 * flag is set. onAttachedToWindow sets that flag and posts a WidgetRefreshTask 350 ms later.
 * Weather values come from the shared LauncherPrefs held by DataStore. Previews keep fixed sample
 * strings and never set the flag.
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
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.torribex.wintileslauncher.Launcher;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.util.Calendar;

/**
 * Weather clock
 **/

public final class WeatherClockTile extends WidgetView implements ClockListener, WeatherListener, CalendarListener {

    public Calendar calendar;
    public final float left;
    public final float right;
    /**
     * The tile height truncated to whole pixels; both the unit and the dial radius derive from it.
     */
    public final float height;
    public double angle;
    public final float baseY;
    public float centerX;
    public float tickX;
    public float radius;
    public float centerY;
    public final Paint paint;
    public final Path path;
    public String hours;
    public boolean attached;
    public String minutes;
    public String hourFormat;
    public final Context context;
    public final float unit;
    public String cityName;
    public String temperature;
    public String dayName;
    public String dayNumber;
    public String monthName;
    public String amPm;
    public String unitSuffix;
    public final boolean preview;
    public Typeface typeface;
    public final TextPaint textPaint;
    /**
     * Shared settings object read on every updateWeather, so the tile shows whatever unit, city
     * and temperature it holds at that moment.
     */
    public final LauncherPrefs weatherData;

    public WeatherClockTile(Context context, AppTile params, boolean fullSize, boolean preview) {
        super(context, params);
        hours = "";
        minutes = "";
        hourFormat = "";
        dayName = "";
        dayNumber = "";
        monthName = "";
        amPm = "";
        unitSuffix = "";
        temperature = "";
        cityName = "";
        attached = false;
        this.context = context;
        this.preview = preview;
        weatherData = DataStore.getInstance().settings;
        height = (int) bounds.height();
        unit = height / 40F;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        baseY = (int) bounds.centerY();
        left = bounds.left;
        right = bounds.right;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp1.ttf");
        Launcher.instance.getThemeColor();
        if (preview) {
            hours = "09";
            minutes = "15";
            amPm = "AM";
            monthName = "Aug";
            dayNumber = "28";
            dayName = "Friday";
            unitSuffix = "C";
            temperature = "11°C";
            cityName = "New York";
        } else {
            // Previews show sample values such as "09:15 AM" and "11°C" and get no click listener;
            // live tiles use action 17, which opens the alarms screen.
            setOnClickListener(new TileClickListener(context, 17));
        }
    }

    @Override
    public final void onColorChanged(String color) {
        if (attached) {
            invalidate();
        }
    }

    /**
     * The typeface is stored here and applied to the text paint at the start of each text pass in
     * onDraw.
     */
    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    /**
     * tick, refresh and onWeatherChanged all refresh every field, so any single trigger brings
     * time, date and weather up to date together.
     */
    @Override
    public final void tick() {
        updateTime();
        updateDate();
        updateWeather();
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void refresh() {
        updateTime();
        updateDate();
        updateWeather();
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onWeatherChanged() {
        updateTime();
        updateDate();
        updateWeather();
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            new Handler().postDelayed(new WidgetRefreshTask(this, 11), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * With unit = height/40 (5 for a 200 px tile), text sizes are 4 units for AM/PM, 12 for the
     * time and 5 for the date lines; every position is measured from the tile bounds.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.paint;
        Paint.Style style = Paint.Style.FILL;
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(paint, style, "#"), this.item.label, paint);
        RectF rectf = bounds;
        canvas.drawRect(rectf.left, rectf.top, rectf.right, rectf.bottom, paint);
        paint.setColor(Color.parseColor("#FFFFFF"));
        Paint.Style style1 = Paint.Style.STROKE;
        paint.setStyle(style1);
        float f4 = unit;
        paint.setStrokeWidth(f4 / 3F);
        Path path1 = path;
        path1.reset();
        float f9;
        f9 = f4 * 5F;
        path1.moveTo(left + f9, baseY);
        path1.lineTo(right - f9, baseY);
        TextPaint tpV = textPaint;
        tpV.setTypeface(typeface);
        tpV.setColor(Color.parseColor("#FFFFFF"));
        float f20 = 4F * f4;
        tpV.setTextSize(f20);
        tpV.setStyle(style);
        tpV.setTextAlign(Paint.Align.LEFT);
        path1.reset();
        // AM/PM is left-aligned on a short path from 7 to 1 units in from the right, with the same
        // baseline as the time, 4 units above centre.
        path1.moveTo(right - (f4 * 7F), rectf.centerY() - f20);
        path1.lineTo(right - f4, rectf.centerY() - f20);
        canvas.drawTextOnPath(amPm.toUpperCase(), path1, 0.0F, 0.0F, tpV);
        tpV.setTextSize(12F * f4);
        tpV.setTextAlign(Paint.Align.RIGHT);
        path1.reset();
        // The time is right-aligned on a path ending 8 units from the right edge, so its end sits
        // just left of the AM/PM text; the path starts 15% of the width left of centre.
        path1.moveTo(rectf.centerX() - ((rectf.width() * 15F) / 100F), rectf.centerY() - f20);
        path1.lineTo(right - (f4 * 8F), rectf.centerY() - f20);
        canvas.drawTextOnPath((new StringBuilder(String.valueOf(hours))).append(":").append(minutes).toString(), path1, 0.0F, 0.0F, tpV);
        tpV.setTextAlign(Paint.Align.CENTER);
        tpV.setTextSize(f9);
        path1.reset();
        // Both date lines are centred on the right half of the tile: the weekday sits 3 units
        // above the bottom, and "dd, MMM" (for example "28, AUG") is offset 8 units higher.
        path1.moveTo(rectf.centerX(), rectf.bottom - (f4 * 3F));
        path1.lineTo(right, rectf.bottom - (f4 * 3F));
        canvas.drawTextOnPath(dayName.toUpperCase(), path1, 0.0F, 0.0F, tpV);
        String minTV = (new StringBuilder(String.valueOf(dayNumber))).append(", ").append(monthName.toUpperCase()).toString();
        float f16 = -f4 * 8F;
        canvas.drawTextOnPath(minTV, path1, 0.0F, f16, tpV);
        // The dial radius is 20% of the height, and its centre is 1.5 radii in from the top and
        // left edges. For a 200 px tile that gives a radius of 40, a centre at (left+60, top+60)
        // and a circle of radius 24.
        radius = height * 20F / 100F;
        centerY = rectf.top + ((radius * 3F) / 2F);
        centerX = ((radius * 3F) / 2F) + rectf.left;
        paint.setStyle(style1);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(f4);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float f5 = radius;
        canvas.drawCircle(centerX, centerY, f5 * 60F / 100F, paint);
        // Eight ticks, one every 45°, each a stroke from 80% of the radius to the full radius at
        // the same angle, so with a radius of 40 they run from 32 to 40 px from the centre.
        for (int i = 0; i < 360; i += 45) {
            path1.reset();
            angle = ((i * Math.PI) / 180.0D);
            tickX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(angle, ((radius * 80F) / 100F), centerX);
            path1.moveTo(tickX, (float) ItemFactory.polarY(angle, ((radius * 80F) / 100F), centerY));
            tickX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(angle, radius, centerX);
            path1.lineTo(tickX, (float) ItemFactory.polarY(angle, radius, centerY));
            canvas.drawPath(path1, paint);
        }

        path1.reset();
        // The left half of the bottom line holds the temperature, offset 8 units up, and the city
        // below it on the same baseline as the weekday.
        path1.moveTo(rectf.left, rectf.bottom - (f4 * 3F));
        path1.lineTo(rectf.centerX(), rectf.bottom - (f4 * 3F));
        canvas.drawTextOnPath(temperature, path1, 0.0F, f16, tpV);
        // The city is uppercased and shortened with an ending ellipsis to fit half the tile width.
        // This overwrites the field, so the shortened form stays until updateWeather reloads it.
        cityName = (String) TextUtils.ellipsize(cityName.toUpperCase(), tpV, ((rectf.width() * 50F) / 100F), TextUtils.TruncateAt.END);
        canvas.drawTextOnPath(cityName, path1, f4 / 2.0F, 0.0F, tpV);
        drawIcons(canvas);
    }

    /**
     * The 12/24-hour setting is read on every call; "HH" and "hh" pad the hour to two digits. In
     * 24-hour mode amPm is cleared, so the AM/PM path draws an empty string.
     */
    public final void updateTime() {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (DateFormat.is24HourFormat(context)) {
            hourFormat = "HH";
            amPm = "";
        } else {
            hourFormat = "hh";
            amPm = (String) DateFormat.format("AA", calendar);
        }
        hours = (String) DateFormat.format(hourFormat, calendar);
        minutes = (String) DateFormat.format("mm", calendar);
    }

    /**
     * For Celsius, the stored current value is written as is with "°C". Any other unit passes the
     * value through LauncherActions.packId first, and the result is followed by "°" and the unit
     * string.
     */
    public final void updateWeather() {
        unitSuffix = weatherData.getTempUnit();
        cityName = weatherData.getTempCity();
        if ("C".equalsIgnoreCase(unitSuffix)) {
            temperature = (new StringBuilder()).append(weatherData.getTempCurrent()).append("°").append(unitSuffix).toString();
        } else {
            temperature = LauncherActions.packId(weatherData.getTempCurrent()) + "°" + unitSuffix;
        }
    }

    /**
     * Standard pattern letters: "MMM" is the short month name, "dd" the two-digit day and "EEEE"
     * the full weekday name; the month is uppercased only when drawn.
     */
    public final void updateDate() {
        monthName = LauncherActions.formatNow("MMM");
        dayNumber = LauncherActions.formatNow("dd");
        dayName = LauncherActions.formatNow("EEEE");
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.DIGITAL_CLOCK;
    }

}
