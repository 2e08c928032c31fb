/*
 * Draws a weather tile split into three coloured panels. A left block holds the temperature and
 * condition, a bottom strip holds a location pin and the city name, and a square panel on the
 * right holds a sun drawn as a ring with eight rays. Live values come from the shared
 * LauncherPrefs in DataStore: onWeatherChanged copies them into text fields through
 * loadWeatherData and redraws only while the attached flag set in onAttachedToWindow holds. Every
 * position is a fraction of the tile height, and onDraw recomputes centerX, centerY and radius for
 * each part it draws.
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

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.drawable.DrawableUtils;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class WeatherDetailTile extends WidgetView implements WeatherListener {

    public final boolean preview;
    public final float tileHeight;
    public float radius;
    /**
     * padding is one fortieth of the tile height and is the unit for gaps, strokes and text sizes;
     * a 200 px high tile gives 5.
     */
    public final float padding;
    public final Paint paint;
    public final Path path;
    public final LauncherPrefs weatherData;
    public float pointX;
    public float centerX;
    public float centerY;
    public final TextPaint textPaint14;
    public String unit = "";
    public String temperatureText = "";
    public String cityName = "";
    public String conditionText = "";
    public double angleRad;
    public final Typeface typeface;
    public final Drawable locationIcon;
    public static final int DEFAULT_FLAG = 0;
    public boolean attached = false;

    public WeatherDetailTile(Context context, AppTile info, boolean isWide, boolean preview) {
        super(context, info);
        this.context = context;
        this.preview = preview;
        float tileWidth = this.bounds.width();
        this.tileHeight = this.bounds.height();
        this.padding = this.tileHeight / 40.0f;
        this.centerX = bounds.left + ((tileWidth / 4));
        // radius is still 0 here, so centerY starts at the vertical middle. onDraw replaces both
        // centre values before using them.
        this.centerY = bounds.top + ((tileHeight / 2) - radius);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint14 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.weatherData = DataStore.getInstance().settings;
        Launcher.instance.getThemeColor();
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp1.ttf");
        this.locationIcon = context.getResources().getDrawable(R.drawable.location);
        // Preview tiles show fixed sample text such as 11°C in New York and get no click listener.
        if (preview) {
            unit = "C";
            temperatureText = 11 + "°" + unit;
            cityName = "New York";
            conditionText = "Clear";
        } else {
            setOnClickListener(new TileClickListener2(23));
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
        if (attached) invalidate();
    }

    @Override
    public final void onColorChanged(String value) {
        if (attached) invalidate();
    }

    public final void loadWeatherData() {
        unit = weatherData.getTempUnit();
        cityName = weatherData.getTempCity();
        conditionText = weatherData.getTempCondition();
        // Celsius, matched without regard to case, uses the stored current value as is. Any other
        // unit passes it through LauncherActions.packId first.
        if ("C".equalsIgnoreCase(unit)) {
            temperatureText = weatherData.getTempCurrent() + "°" + unit;
        } else {
            temperatureText = LauncherActions.packId(weatherData.getTempCurrent()) + "°" + unit;
        }
    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            // A WidgetRefreshTask built with this tile and code 29 runs 350 ms after a live tile
            // attaches.
            new Handler().postDelayed(new WidgetRefreshTask(this, 29), 350);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        paint.setColor(Color.parseColor(ItemFactory.newStyledBuilder(paint, Paint.Style.FILL, "#").append(item.label).toString()));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(0);
        //LEFT
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), item.label, paint);
        // The three panels leave gaps of 2 paddings between them. The left block covers the top
        // 70% and stops one tile height from the right edge, the right panel starts 2 paddings
        // after that line, and the bottom strip starts 2 paddings under the 70% line. With height
        // 200 and padding 5, the left block ends at y 140 and the strip starts at 150.
        canvas.drawRect(bounds.left, bounds.top, bounds.right - tileHeight, bounds.top + (tileHeight * 70 / 100), paint);
        //RIGHT
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), item.label, paint);
        canvas.drawRect(bounds.right - tileHeight + padding * 2, bounds.top, bounds.right, bounds.bottom, paint);

        //BOTTOM
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(new StringBuilder("#"), item.label, paint);
        canvas.drawRect(bounds.left, bounds.top + (tileHeight * 70 / 100) + padding * 2, bounds.right - tileHeight, bounds.bottom, paint);


        centerY = bounds.centerY();
        centerX = bounds.right - tileHeight / 2 + padding;
        // The sun sits in the middle of the right square, shifted one padding right to match its
        // gap. radius is 30% of the height, the ring uses 60% of it and each ray runs from 80% to
        // 100%, so a 200 px tile gets a ring of 36 px and rays from 48 to 60 px.
        radius = (tileHeight * 30)/100;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(padding);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(centerX, centerY, ((radius*60)/100), paint);
        // rays around the circle
        for (int i = 0; i < 360; i += 45) {
            path.reset();
            angleRad = i * Math.PI / 180;
            pointX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(angleRad, (radius*80)/100, centerX);
            path.moveTo(pointX, (float) ItemFactory.polarY(angleRad, (radius*80)/100, centerY));
            pointX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(angleRad, radius, centerX);
            path.lineTo(pointX, (float) ItemFactory.polarY(angleRad, radius, centerY));
            canvas.drawPath(path, paint);
        }

        textPaint14.setTextSize(padding * 16);
        textPaint14.setTypeface(typeface);
        textPaint14.setColor(Color.WHITE);
        textPaint14.setTextAlign(Paint.Align.RIGHT);
        path.reset();
        // The temperature is 16 paddings high and right-aligned to end 2 paddings left of the
        // right panel. Its baseline is 5 paddings above the 70% line, which is 115 px down for a
        // 200 px tile.
        path.moveTo(bounds.left,  bounds.top + (tileHeight * 70 / 100) - padding * 5);
        path.lineTo(bounds.right - tileHeight - padding * 2, bounds.top + (tileHeight * 70 / 100) - padding * 5);
        canvas.drawTextOnPath(temperatureText, path, 0, 0, textPaint14);

        textPaint14.setTextSize(padding * 4);
        // The condition reuses the same path at a quarter of the size, lifted 15 paddings, which
        // puts its baseline 40 px down in that example.
        canvas.drawTextOnPath(conditionText, path, 0, -padding * 15, textPaint14);



        // The pin icon is a square of 18% of the height, placed left of the right panel and
        // centred 2 paddings below the 82% line. Its bounds are cast to whole pixels.
        radius = (tileHeight * 9)/100;
        centerY = bounds.top + (tileHeight * 82 / 100) + padding * 2;
        centerX = bounds.right - tileHeight - (padding * 4);
        if (locationIcon != null) {
            locationIcon.setBounds((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));
            DrawableUtils.applyTint(locationIcon, Color.parseColor("#ffffff"));
            locationIcon.draw(canvas);
        }
        textPaint14.setTextAlign(Paint.Align.RIGHT);
        textPaint14.setTextSize(padding * 4);
        path.reset();
        path.moveTo(bounds.left, centerY);
        path.lineTo(centerX - (radius*3)/2, centerY);
        // The city is cut to a width equal to the tile height and stored back in cityName, so it
        // stays shortened until loadWeatherData reloads it. It ends 1.5 pin radii left of the pin,
        // and an offset of a third of the text size brings it roughly onto the pin's centre line.
        cityName = (String) TextUtils.ellipsize(cityName, textPaint14, tileHeight, TextUtils.TruncateAt.END);
        canvas.drawTextOnPath(cityName, path, 0,  textPaint14.getTextSize()/3, textPaint14);
        drawIcons(canvas);
    }
}
