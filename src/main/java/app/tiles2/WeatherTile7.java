/*
 * Draws a weather tile. A white-tinted icon with condition text sits on the right, and the current
 * temperature with a low / high pair sits on the left, over a background coloured from the item
 * label. updateWeather copies the unit, condition and three temperatures from the settings object
 * held by DataStore, and onWeatherChanged calls it and then redraws while attached. Preview tiles
 * get fixed sample values and never set attached. onDraw recomputes the centerX and baseY fields
 * on every call and uses them as scratch positions.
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
import android.text.TextUtils;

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

public final class WeatherTile7 extends WidgetView implements WeatherListener
{
    /**
     * Fetched once in the constructor; updateWeather reads fresh values from it on every call.
     */
    public final LauncherPrefs weather;
    public final float tileWidth;
    public final Paint paint;
    public final TextPaint textPaint36;
    public final Path path;
    /**
     * unitSize is a fortieth of the width and sets text sizes. margin is a fortieth of the height
     * and sets vertical gaps.
     */
    public final float unitSize;
    public final float margin;
    public final Drawable icon;
    public final boolean preview;
    public String units;
    public String temperature;
    public String lowTemp;
    public String highTemp;
    public float centerX;
    public float baseY;
    public boolean attached;
    public String condition;
    /**
     * Fifteen margins; onDraw uses it as half the icon's side and as the half-width of text lines.
     */
    public final float iconSize11;

    public WeatherTile7(final Context context, final AppTile appTile, final boolean b, final boolean preview) {
        super(context, appTile);
        this.units = "";
        this.temperature = "";
        this.lowTemp = "";
        this.highTemp = "";
        this.condition = "";
        this.attached = false;
        this.context = context;
        this.preview = preview;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint36 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.tileWidth = this.bounds.width();
        final float height = this.bounds.height();
        this.unitSize = this.tileWidth / 40.0f;
        this.margin = height / 40.0f;
        this.iconSize11 = this.margin * 15.0f;
        this.weather = DataStore.getInstance().settings;
        Launcher.instance.getThemeColor();
        this.icon = context.getResources().getDrawable(R.drawable.ic_cloud_sun);
        if (preview) {
            this.units = "C";
            this.temperature = "8°";
            this.lowTemp = "6°";
            this.highTemp = "9°";
            this.condition = "Clear";
        }
        else {
            // Only non-preview tiles get a click listener.
            this.setOnClickListener(new SecondaryClickListener(0));
        }
    }

    @Override
    public final void onColorChanged(final String s) {
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(final Typeface typeface) {
    }

    @Override
    public final void onWeatherChanged() {
        this.updateWeather();
        if (this.attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.preview) {
            this.attached = true;
            // Only non-preview tiles post this ViewRedrawTask, which runs 350 ms after attaching.
            new Handler().postDelayed(new ViewRedrawTask(this, 6), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // attached is cleared before the superclass call, so callbacks during detaching do not
        // invalidate.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        this.drawBorder(canvas);
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        final String tileColor = item.label;
        paint.setColor(Color.parseColor("#" + tileColor));
        final RectF bounds = this.bounds;
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        // The icon is centred at 73 percent of the width and one margin plus its half-size below
        // the top, so its top edge sits one margin below the tile's top. On a 400-pixel-tall tile
        // the margin is 10 and the half-size 150, so the icon spans top + 10 to top + 310.
        final float centerX = this.tileWidth * 73.0f / 100.0f;
        final float left = bounds.left;
        this.centerX = centerX + left;
        final float n = this.iconSize11;
        final float n2 = this.margin;
        this.baseY = bounds.top + n + n2;
        final Drawable icon = this.icon;
        if (icon != null) {
            icon.setBounds((int)(this.centerX - n), (int)(this.baseY - n), (int)(this.centerX + n), (int)(this.baseY + n));
            final int color = Color.parseColor("#FFFFFF");
            DrawableUtils.applyTint(icon, color);
            icon.draw(canvas);
        }
        // baseY now becomes the text row 7 margins above the bottom, shared by the condition and
        // the low / high pair.
        this.baseY = bounds.bottom - n2 * 7.0f;
        final TextPaint textPaint36 = this.textPaint36;
        final float textSize = unitSize * 3.0f;
        textPaint36.setTextSize(textSize);
        textPaint36.setTypeface(Typeface.defaultFromStyle(0));
        textPaint36.setColor(Color.WHITE);
        textPaint36.setTextAlign(Paint.Align.CENTER);
        final Path path = this.path;
        path.reset();
        final float n3 = this.centerX;
        final float n4 = this.baseY;
        path.moveTo(n3 - n * 2.0f, n4);
        path.lineTo(this.centerX + n * 2.0f, n4);
        // The condition is cut to a width of its text size plus two half-icon widths, with an
        // ellipsis at the end. The shortened text is stored back in the field and stays until
        // updateWeather replaces it.
        condition = (String)TextUtils.ellipsize(condition, textPaint36, textSize + n * 2.0f, TextUtils.TruncateAt.END);
        canvas.drawTextOnPath(condition, path, 0.0f, 0.0f, textPaint36);
        // The temperature column is centred at 30 percent of the width.
        final float centerX2 = this.tileWidth * 30.0f / 100.0f + left;
        this.centerX = centerX2;
        final float textSize2 = unitSize * 11.0f;
        textPaint36.setTextSize(textSize2);
        path.reset();
        path.moveTo(centerX2 - n, this.bounds.top + n + n2);
        path.lineTo(this.centerX + n, this.bounds.top + n + n2);
        // The temperature's line sits at the icon's centre height. Its 11-unit size and an offset
        // of a third of that lower it to sit about centred on that line.
        canvas.drawTextOnPath(temperature, path, 0.0f, textSize2 / 3.0f, textPaint36);
        textPaint36.setTextSize(textSize);
        path.reset();
        path.moveTo(this.centerX - n, this.bounds.bottom - n2 * 7.0f);
        path.lineTo(this.centerX + n, this.bounds.bottom - n2 * 7.0f);
        // Low and high use the small text size again and share the condition's baseline, joined by
        // " / ".
        canvas.drawTextOnPath(lowTemp + " / " + highTemp, path, 0.0f, 0.0f, textPaint36);
        this.drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        this.widgetType = WidgetType.WEATHER;
    }

    public final void updateWeather() {
        final LauncherPrefs weather = this.weather;
        this.units = weather.getTempUnit();
        this.condition = weather.getTempCondition();
        // A unit equal to "C", ignoring case, keeps the stored values as they are. Any other unit
        // passes each value through LauncherActions.packId before the degree sign is added.
        if ("C".equalsIgnoreCase(this.units)) {
            this.temperature = weather.getTempCurrent() + "°";
            this.lowTemp = weather.getTempMin() + "°";
            this.highTemp = weather.getTempMax() + "°";
        }
        else {
            this.temperature = LauncherActions.packId(weather.getTempCurrent()) + "°";
            this.lowTemp = LauncherActions.packId(weather.getTempMin()) + "°";
            this.highTemp = LauncherActions.packId(weather.getTempMax()) + "°";
        }
    }
}
