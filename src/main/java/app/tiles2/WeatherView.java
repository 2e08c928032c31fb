/*
 * Draws a weather tile over the tile colour: the current temperature large in the middle with its
 * unit raised to its right, the high and low below it, and the city along the bottom.
 * onWeatherChanged() calls updateWeather(), which copies unit, city and temperatures from the
 * shared LauncherPrefs into the text fields, then redraws while attached. onAttachedToWindow()
 * sets attached and posts a ViewRedrawTask 350 ms later for non-preview tiles. A preview tile
 * keeps fixed sample values.
 */
package app.tiles2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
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
import app.util.FontHolder;
import app.view.WidgetType;
import app.view.WidgetView;

public final class WeatherView extends WidgetView implements WeatherListener {

    public static final int DEFAULT_STATE = 0;
    public final float padding;
    public final float verticalPadding;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final Path textPath;
    public final Rect textBounds;
    public boolean attached;
    public Typeface typeface;
    public String temperatureText;
    public String highTemperatureText;
    public String lowTemperatureText;
    public String temperature;
    public String city;
    public String unit;
    public final LauncherPrefs weatherData;
    public final boolean preview;

    public WeatherView(Context context, AppTile appTile, boolean editWeather, boolean preview) {
        super(context, appTile);
        this.temperatureText = "";
        this.highTemperatureText = "";
        this.lowTemperatureText = "";
        this.unit = "";
        this.temperature = "";
        this.city = "";
        this.attached = false;
        this.context = context;
        this.preview = preview;
        // Horizontal offsets use width/40 and text sizes height/40: a 400 px tall tile draws the
        // temperature at 150 px, the unit and high/low at 45 px and the city at 40 px.
        this.padding = bounds.width() / 40f;
        this.verticalPadding = bounds.height() / 40f;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPath = new Path();
        this.textBounds = new Rect();
        this.weatherData = DataStore.getInstance().settings;
        Launcher launcherInstance = Launcher.instance;
        launcherInstance.getThemeColor();
        AssetManager assets = context.getAssets();
        FontHolder fontHolder = LauncherActions.instance;
        // The starting typeface is loaded from the app assets; Typeface.createFromAsset throws if
        // the file is missing.
        this.typeface = Typeface.createFromAsset(assets, "fonts/tp1.ttf");
        if (preview) {
            this.unit = "C";
            this.temperature = "7";
            this.city = "New York";
            StringBuilder sb = new StringBuilder();
            sb.append("°");
            sb.append(this.unit);
            this.temperatureText = sb.toString();
            this.highTemperatureText = "5°";
            this.lowTemperatureText = "2°";
            return;
        }
        setOnClickListener(new TileClickListener2(24));
    }

    @Override
    public final void onColorChanged(String colorHex) {
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onWeatherChanged() {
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
            new Handler().postDelayed(new ViewRedrawTask(this, 0), 350L);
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
        super.onDraw(canvas);
        drawBorder(canvas);
        Paint paint = this.fillPaint;
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(this.bounds, paint);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(this.typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        float textHeight = this.verticalPadding;
        textPaint.setTextSize(15.0f * textHeight);
        // The number's pixel width is measured at the 15× size because the unit label's position
        // depends on it.
        textPaint.getTextBounds(this.temperature, 0, this.temperature.length(), this.textBounds);
        Path path = this.textPath;
        path.reset();
        path.moveTo(this.bounds.left + (this.padding * 2.0f), this.bounds.centerY());
        path.lineTo(this.bounds.right - (this.padding * 2.0f), this.bounds.centerY());
        canvas.drawTextOnPath(this.temperature, this.textPath, 0.0f, 0.0f, textPaint);
        textPaint.setTextSize(4.5f * textHeight);
        // With centred alignment the unit is shifted right by half the number's width plus two
        // paddings and raised nine vertical paddings, placing it at the number's upper right: a 60
        // px wide "23" puts its centre 30 px plus two paddings right of the number's centre.
        canvas.drawTextOnPath(this.temperatureText, this.textPath, (this.textBounds.width() / 2.0f) + (this.padding * 2.0f), -(this.verticalPadding * 9.0f), textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Without a reset these calls add a second segment to the existing path rather than
        // replacing it.
        path.moveTo(this.bounds.left + (this.padding * 2.0f), this.bounds.centerY());
        path.lineTo(this.bounds.right - (2.0f * this.padding), this.bounds.centerY());
        // High and low share the centre line, dropped nine vertical paddings below it.
        canvas.drawTextOnPath(this.highTemperatureText + " / " + this.lowTemperatureText, this.textPath, 0.0f, this.verticalPadding * 9.0f, textPaint);
        textPaint.setTextSize(4.0f * textHeight);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(this.bounds.left + this.padding, this.bounds.bottom - (3.0f * textHeight));
        path.lineTo(this.bounds.right - this.padding, this.bounds.bottom - (3.0f * textHeight));
        // The ellipsized result is stored back into city, so later draws start from the shortened
        // text until updateWeather reloads it.
        this.city = (String) TextUtils.ellipsize(this.city, textPaint, this.bounds.width() - this.padding, TextUtils.TruncateAt.END);
        canvas.drawTextOnPath(this.city, this.textPath, 0.0f, 0.0f, textPaint);
        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.WEATHER;
    }


    public final void updateWeather() {
        LauncherPrefs launcherPrefs = this.weatherData;
        this.unit = launcherPrefs.getTempUnit();
        this.city = launcherPrefs.getTempCity();
        // The check ignores case, so "c" also takes this branch; any other unit, null included,
        // sends each reading through LauncherActions.packId.
        if ("C".equalsIgnoreCase(this.unit)) {
            this.temperatureText = "°" + this.unit;
            StringBuilder sb = new StringBuilder();
            sb.append(launcherPrefs.getTempCurrent());
            sb.append("");
            this.temperature = sb.toString();
            this.highTemperatureText = launcherPrefs.getTempMax() + " °";
            this.lowTemperatureText = launcherPrefs.getTempMin() + " °";
            return;
        }
        this.temperatureText = "°" + this.unit;
        this.temperature = LauncherActions.packId(launcherPrefs.getTempCurrent()) + "";
        this.highTemperatureText = LauncherActions.packId(launcherPrefs.getTempMax()) + " °";
        this.lowTemperatureText = LauncherActions.packId(launcherPrefs.getTempMin()) + " °";
    }
}
