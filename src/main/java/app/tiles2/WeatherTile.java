/*
 * Shows a weather tile: a cloud-and-sun icon in the upper half, the current temperature, a
 * condition line, and MIN/MAX values along one row. onWeatherChanged runs loadWeather, which reads
 * the shared LauncherPrefs into display strings, then invalidates while attached. A live tile
 * posts a WidgetRefreshTask 350 ms after attach. Preview instances keep fixed sample strings and
 * register no click listener.
 */
package app.tiles2;

import android.content.Context;
import android.content.res.AssetManager;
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
import app.util.FontHolder;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class WeatherTile extends WidgetView implements WeatherListener {

	public final LauncherPrefs weather;
    public final boolean isPreview;
    public boolean isAttached = false;
    public final Path path;
    public final Paint paint;
    public final TextPaint textPaint4;
    public final Typeface typeface;
	public static final int DEFAULT_MODE = 0;
	public final Drawable icon;
	public String unit = "", currentTemp = "", lowTemp = "", highTemp = "", condition = "";
	public final String minLabel, maxLabel;
    public final float tileHeight;
    /**
     * All sizes scale from the tile height. For height 400, cellSize is 10 and iconSize4 is 100,
     * the icon's half-width, so the icon is a 200×200 square.
     */
    public final float iconSize4;

    public float centerX;
	public final float cellSize;
	public String colorHex;
	
	public WeatherTile(final Context context, final AppTile appTile, boolean isMetricsView, boolean isPreview) {
        super(context, appTile);
        this.context = context;
        this.isPreview = isPreview;
        bounds.width();
        tileHeight = bounds.height();
        cellSize = tileHeight/40f;
        iconSize4 = cellSize * 10.0f;
        weather = DataStore.getInstance().settings;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint4 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        AssetManager assetManager = context.getAssets();
        FontHolder fontHolder = LauncherActions.instance;
        typeface = Typeface.createFromAsset(assetManager, "fonts/tp2.ttf");
        colorHex = Launcher.instance.getThemeColor();
        icon = context.getResources().getDrawable(R.drawable.ic_cloud_sun);
        minLabel = context.getResources().getString(R.string.min);
        maxLabel = context.getResources().getString(R.string.max);
        
        // Sample values for the preview. Live values from loadWeather also append the unit, as in
        // "8°C".
        if (isPreview) {
        	unit = "C";
        	currentTemp = "8°";
        	lowTemp = "6°";
        	highTemp = "9°";
        	condition = "Clear";
        } else {
            setOnClickListener(new TileClickListener2(19));
        }
    }

    @Override
    public final void onColorChanged(String colorHex) {
        this.colorHex = colorHex;
		if (isAttached)
			invalidate();
	}

    @Override
    public final void onTypefaceChanged(final Typeface typeface) {}

    @Override
    public final void onWeatherChanged() {
        loadWeather();

        if (isAttached)
            invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isPreview) {
        	isAttached = true;
            Handler h = new Handler();
            // Only live tiles set isAttached and schedule the refresh task, so a preview never
            // invalidates from listener callbacks.
            h.postDelayed(new WidgetRefreshTask(this, 25), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
    	isAttached = false;	
    	super.onDetachedFromWindow();	
	}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + item.label));
		canvas.drawRect(bounds, paint);
		paint.setColor(Color.parseColor("#" + colorHex));		
		centerX = bounds.centerX();
		// The icon is centred horizontally, a quarter of the height below the top. For height 400
		// it covers the top 200 pixels.
		float centerY = bounds.top + (bounds.height()/4f);
		
		if (icon != null) {
		icon.setBounds((int) (centerX-iconSize4), (int) (centerY-iconSize4), (int) (centerX+iconSize4), (int) (centerY+iconSize4));
        DrawableUtils.setTint(icon, Color.parseColor("#FFFFFF"));
        icon.draw(canvas);
		}
        
        textPaint4.setTypeface(typeface);
        textPaint4.setColor(Color.WHITE);
        textPaint4.setTextAlign(Paint.Align.CENTER);
        textPaint4.setTextSize(8*cellSize);
        path.reset();
        // The current temperature is centred on a path 30% of the height below the centre, inset
        // one cell on each side.
        path.moveTo(bounds.left + cellSize, bounds.centerY() + (tileHeight * 30) / 100);
        path.lineTo(bounds.right - cellSize, bounds.centerY() + (tileHeight * 30) / 100);
        canvas.drawTextOnPath(currentTemp, path, 0, 0, textPaint4);
        
        textPaint4.setTextSize(3*cellSize);
        // The ellipsized text is stored back into condition, so the field keeps the truncated form
        // until loadWeather reloads it.
        condition = (String) TextUtils.ellipsize(condition, textPaint4, bounds.width(), TextUtils.TruncateAt.END);
        textPaint4.setTypeface(typeface);
        // condition text sits below the current temperature on the same path
        canvas.drawTextOnPath(condition, path, 0, 0+(4*cellSize)+(cellSize/2), textPaint4);
        
        textPaint4.setTypeface(typeface);
        textPaint4.setTextAlign(Paint.Align.LEFT);
        textPaint4.setTextSize(3*cellSize);
        path.reset();
        path.moveTo(bounds.left + cellSize, bounds.centerY()+(3*cellSize));
        path.lineTo(bounds.right - cellSize, bounds.centerY()+(3*cellSize));
        // Both labels share one path one cell in from each edge. Left alignment starts MIN at the
        // left inset, and right alignment ends MAX at the right inset.
        canvas.drawTextOnPath(minLabel.toUpperCase() + ": " + lowTemp, path, 0.0F, 0.0F, textPaint4);
        textPaint4.setTextAlign(Paint.Align.RIGHT);
        canvas.drawTextOnPath(maxLabel.toUpperCase() + ": " + highTemp, path, 0.0F, 0.0F, textPaint4);
        
        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.WEATHER;
    }
    
    public final void loadWeather() {
        unit = weather.getTempUnit();
        condition = weather.getTempCondition();

        // For Celsius the stored values are shown as they are, for example "8°C". For any other
        // unit, each value first goes through LauncherActions.packId.
        if ("C".equalsIgnoreCase(unit)) {
            currentTemp = weather.getTempCurrent() + "°" + unit;
            lowTemp = weather.getTempMin() + "°" + unit;
            highTemp = weather.getTempMax() + "°" + unit;
        } else {
            currentTemp = LauncherActions.packId(weather.getTempCurrent()) + "°" + unit;
            lowTemp = LauncherActions.packId(weather.getTempMin()) + "°" + unit;
            highTemp = LauncherActions.packId(weather.getTempMax()) + "°" + unit;
        }
    }
}
