/*
 * Draws a weather tile: a filled background, a large temperature string with a white-tinted icon
 * to its left, and the city name centered below it. All layout is scaled from unitSize, one
 * fortieth of the tile height, so the drawing keeps its proportions at any tile size. In preview
 * mode the view shows fixed sample values, gets no click handler and never sets its attached flag.
 * Otherwise updateWeather pulls unit, city and temperature from the shared settings, and the
 * weather and color callbacks redraw the view only while it is attached.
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
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import app.util.FontHolder;
import app.drawable.DrawableUtils;
import app.graphics.ItemFactory;
import app.listener.WeatherListener;

public final class WeatherWidgetView extends WidgetView implements WeatherListener {
    /**
     * Set only for non-preview views between attach and detach; the color and weather callbacks
     * check it before calling invalidate.
     */
    public boolean attached;
    public final Paint backgroundPaint;
    public final Drawable icon;
    public final float iconOffset;
    public final Path textPath;
    public final float unitSize;
    public final Rect textBounds;
    public final TextPaint labelPaint;
    public final Typeface typeface;
    public final LauncherPrefs weatherData;
    public String cityName;
    public String tempText;
    public float textX;
    public float textY;
    public final boolean preview;
    public String unit;
    public static final int ZERO = 0;

    public WeatherWidgetView(Context context, AppTile tile, boolean hasForegroundContent, boolean preview) {
        super(context, tile);
        this.unit = "";
        this.tempText = "";
        this.cityName = "";
        this.attached = false;
        this.context = context;
        this.preview = preview;
        this.bounds.width();
        // Worked example: a tile 400 px tall gives unitSize 10 and iconOffset 110, which is also
        // half the icon's side length in onDraw.
        this.unitSize = this.bounds.height() / 40.0f;
        this.iconOffset = this.unitSize * 11.0f;
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPath = new Path();
        this.textBounds = new Rect();
        this.weatherData = DataStore.getInstance().settings;
        Launcher.instance.getThemeColor();
        this.icon = context.getResources().getDrawable(R.drawable.ic_cloud_sun);
        AssetManager assets = context.getAssets();
        FontHolder fontHolder = LauncherActions.instance;
        this.typeface = Typeface.createFromAsset(assets, "fonts/tp1.ttf");
        // Preview tiles get fixed sample text and no click listener, and updateWeather is not
        // called here.
        if (preview) {
            this.unit = "C";
            this.tempText = "8°";
            this.cityName = "New York";
        } else {
            setOnClickListener(new SecondaryClickListener(1));
        }
    }

    @Override
    public final void onColorChanged(String key) {
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public final void onWeatherChanged() {
        updateWeather();
        if (this.attached) {
            invalidate();
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Preview views stay unattached, so callbacks never invalidate them; live views also post
        // a delayed task 350 ms after attaching.
        if (!this.preview) {
            this.attached = true;
            new Handler().postDelayed(new ViewRedrawTask(this, 7), 350L);
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Cleared so later weather or color callbacks stop invalidating a view that has left the
        // window.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(this.backgroundPaint, Paint.Style.FILL, "#"), item.label, this.backgroundPaint);
        canvas.drawRect(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom, this.backgroundPaint);
        this.labelPaint.setTextSize(this.unitSize * 16.0f);
        this.labelPaint.setTypeface(this.typeface);
        this.labelPaint.setColor(Color.WHITE);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        TextPaint textPaint = this.labelPaint;
        String str = this.tempText;
        textPaint.getTextBounds(str, ZERO, str.length(), this.textBounds);
        // Centers the temperature text on a point iconOffset to the right of the tile center,
        // which leaves room for the icon; with unitSize 10 and text 200 px wide, textX = centerX +
        // 110 - 100.
        this.textX = (this.bounds.centerX() + this.iconOffset) - (this.textBounds.width() / 2.0f);
        // The path sits 15 units below the top (11 for iconOffset plus 4), and drawTextOnPath
        // shifts the glyphs a further 6 units down (18 / 3); with unitSize 10 that is 150 px, then
        // 60 px more.
        float baseline = this.bounds.top + this.iconOffset + (this.unitSize * 4.0f);
        this.textY = baseline;
        this.textPath.reset();
        this.textPath.moveTo(this.textX, this.textY);
        this.textPath.lineTo(this.bounds.right, this.textY);
        canvas.drawTextOnPath(this.tempText, this.textPath, 0.0f, (18.0f * this.unitSize) / 3.0f, this.labelPaint);
        if (this.icon != null) {
            // The icon sits left of the temperature text, vertically centered on its baseline
            float iconRight = this.textX;
            float halfSize = this.iconOffset;
            float centerY = this.textY;
            // The icon is a square with side 2 * iconOffset whose right edge is textX; for
            // unitSize 10 it spans 220 px wide and runs from textY - 110 to textY + 110.
            this.icon.setBounds((int) (iconRight - (2.0f * halfSize)), (int) (centerY - halfSize), (int) iconRight, (int) (centerY + halfSize));
            DrawableUtils.setTint(this.icon, Color.parseColor("#FFFFFF"));
            this.icon.draw(canvas);
        }
        // The city name uses the default typeface at 5 units, centered on a full-width path one
        // iconOffset below the temperature baseline and drawn 5 units below that path.
        this.labelPaint.setTypeface(Typeface.defaultFromStyle(ZERO));
        this.labelPaint.setTextSize(this.unitSize * 5.0f);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.textPath.reset();
        this.textPath.moveTo(this.bounds.left, this.textY + this.iconOffset);
        this.textPath.lineTo(this.bounds.right, this.textY + this.iconOffset);
        canvas.drawTextOnPath(this.cityName, this.textPath, 0.0f, 5.0f * this.unitSize, this.labelPaint);
        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.WEATHER;
    }

    public final void updateWeather() {
        this.unit = this.weatherData.getTempUnit();
        this.cityName = this.weatherData.getTempCity();
        // The equalsIgnoreCase check accepts "C" or "c" and shows the stored value unchanged; any
        // other unit, including an empty one, routes the value through LauncherActions.packId
        // before the degree sign is appended.
        if ("C".equalsIgnoreCase(this.unit)) {
            this.tempText = this.weatherData.getTempCurrent() + "°";
            return;
        }
        this.tempText = LauncherActions.packId(this.weatherData.getTempCurrent()) + "°";
    }
}
