/*
 * Draws a weather tile with a flat background, the city at the top, a white-tinted icon above a
 * short divider on the left, the current temperature under it, high and low values on the right
 * and the condition text at the bottom. loadWeather copies these strings from the shared settings
 * object. onWeatherChanged calls it, then redraws only while the tile is attached and not a
 * preview. A preview gets fixed sample strings and returns from the constructor before a click
 * listener is set, while a real tile keeps empty strings until loadWeather runs.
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

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class WeatherTile2 extends WidgetView implements
		WeatherListener{
	public static final int NONE;
	public final Paint paint;
	public final Path path;
	public final LauncherPrefs weatherData;
	public final TextPaint textPaint9;
	public final Typeface typeface;
	public final float unit, width, iconSize6, iconCenterX, iconCenterY;
	public final Drawable icon;
	public boolean running = false;
	public String currentTemp, city, weatherDesc, highTemp, lowTemp;
	public final boolean isPreview;
	public String condition;
	public final String highLabel, lowLabel;

	static {
		NONE = 0;
	}

	public WeatherTile2(Context context, AppTile tiledata, boolean one, boolean preview) {
		super(context, tiledata);

		condition = "";
		currentTemp = "";
		city = "";
		weatherDesc = "";
		highTemp = "";
		lowTemp = "";

		this.context = context;
		isPreview = preview;

		width = bounds.width();

		float height = bounds.height();
		// All sizes scale from the height: at height 400, unit is 10 and iconSize6 is 56, so the
		// icon is a 112-pixel square centered a quarter of the way across and 144 below the top.
		unit = height / 40f;

		iconSize6 = 14f * height / 100f;

		iconCenterX = bounds.left + width / 4f;
		iconCenterY = bounds.top + height / 2f - iconSize6;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint9 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		weatherData = DataStore.getInstance().settings;

		Launcher.instance.getThemeColor();

		AssetManager assets = context.getAssets();
		app.util.FontHolder holder = LauncherActions.instance;
		typeface = Typeface.createFromAsset(assets, "fonts/tp1.ttf");

		icon = context.getResources().getDrawable(R.drawable.cloudy);

		highLabel = "High";
		lowLabel = "Low";

		if (preview) {
			currentTemp = "8°";
			city = "New York";
			weatherDesc = "Clear";
			lowTemp = "6°";
			highTemp = "9°";
			return;
		}

		// Only non-preview tiles reach this line, because the preview branch returns first.
		setOnClickListener(new TileClickListener2(21));
	}

	@Override
	public final void onColorChanged(String s) {
		if (running) {
			invalidate();
		}
	}

	@Override
	public final void onTypefaceChanged(Typeface typeface) {}

	@Override
	public final void onWeatherChanged() {
		loadWeather();
		if (running) {
			invalidate();
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!isPreview) {
			running = true;
			new Handler().postDelayed(new WidgetRefreshTask(this, 27), 350L);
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
		drawBorder(canvas);

		Paint p = paint;
		p.setStyle(Paint.Style.FILL);
		p.setColor(Color.parseColor("#" + item.label));
		canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, p);

		p.setStyle(Paint.Style.STROKE);
		p.setColor(Color.WHITE);
		p.setStrokeWidth(unit / 3f);

		Path path = this.path;
		path.reset();

		// A short white divider runs under the icon, 1.5 icon sizes to each side of its center (84
		// each way at height 400) and 2 unit below mid-height.
		path.moveTo(
			iconCenterX - iconSize6 * 3f / 2f,
			bounds.centerY() + 2f * unit
		);
		path.lineTo(
			iconCenterX + iconSize6 * 3f / 2f,
			bounds.centerY() + 2f * unit
		);

		canvas.drawPath(path, p);

		TextPaint tp = textPaint9;
		tp.setTextSize(9f * unit);
		tp.setTypeface(typeface);
		tp.setColor(Color.WHITE);
		tp.setTextAlign(Paint.Align.CENTER);

		path.reset();
		// The current-temperature line spans the left half, so centered text lands under the icon;
		// at height 400 the text is 90 high, the path is 56 + 30 below center and the baseline a
		// further 30 down.
		path.moveTo(
			bounds.left,
			bounds.centerY() + iconSize6 + 3f * unit
		);
		path.lineTo(
			bounds.centerX(),
			bounds.centerY() + iconSize6 + 3f * unit
		);

		canvas.drawTextOnPath(
			currentTemp,
			path,
			0.0f,
			tp.getTextSize() / 3f,
			tp
		);

		tp.setTextSize(4f * unit);

		path.reset();
		path.moveTo(bounds.left, bounds.top + 5f * unit);
		path.lineTo(bounds.right, bounds.top + 5f * unit);

		// The shortened city is stored back into the field, so later draws start from the already
		// shortened text until loadWeather sets it again.
		city = (String) TextUtils.ellipsize(
			city,
			tp,
			width,
			TextUtils.TruncateAt.END
		);

		canvas.drawTextOnPath(city, path, 0f, 0f, tp);

		tp.setTextAlign(Paint.Align.LEFT);

		path.reset();
		// The High and Low labels sit on the center line, left-aligned at 55% and 80% of the
		// width, and each value is drawn 6 unit below its label.
		path.moveTo(
			bounds.left + 55f * width / 100f,
			bounds.centerY()
		);
		path.lineTo(
			bounds.left + 75f * width / 100f,
			bounds.centerY()
		);

		canvas.drawTextOnPath(highLabel, path, 0f, 0f, tp);
		canvas.drawTextOnPath(highTemp, path, 0f, 6f * unit, tp);

		path.reset();
		path.moveTo(
			bounds.left + 80f * width / 100f,
			bounds.centerY()
		);
		path.lineTo(bounds.left + width, bounds.centerY());

		canvas.drawTextOnPath(lowLabel, path, 0f, 0f, tp);
		canvas.drawTextOnPath(lowTemp, path, 0f, 6f * unit, tp);

		tp.setTextAlign(Paint.Align.CENTER);

		path.reset();
		path.moveTo(bounds.left, bounds.bottom - 2f * unit);
		path.lineTo(bounds.left + width, bounds.bottom - 2f * unit);

		canvas.drawTextOnPath(weatherDesc, path, 0f, 0f, tp);

		Drawable icon = this.icon;
		// setBounds treats iconSize6 as a half-size, and the white tint is applied again on every
		// draw.
		if (icon != null) {
			icon.setBounds(
				(int) (iconCenterX - iconSize6),
				(int) (iconCenterY - iconSize6),
				(int) (iconCenterX + iconSize6),
				(int) (iconCenterY + iconSize6)
			);
			androidx.core.graphics.drawable.DrawableCompat.setTint(icon, Color.parseColor("#ffffff"));
			icon.draw(canvas);
		}

		drawIcons(canvas);
	}

	@Override
	public final void setupContent() {
		widgetType = WidgetType.WEATHER;
	}

	public final void loadWeather() {
		condition = weatherData.getTempUnit();
		city = weatherData.getTempCity();
		weatherDesc = weatherData.getTempCondition();

		// Celsius values are used as stored; any other unit passes each value through
		// LauncherActions.packId before the degree sign is added.
		if ("C".equalsIgnoreCase(condition)) {
			currentTemp = weatherData.getTempCurrent() + "°";
			lowTemp = weatherData.getTempMin() + "°";
			highTemp = weatherData.getTempMax() + "°";
		} else {
			currentTemp = LauncherActions.packId(weatherData.getTempCurrent()) + "°";
			lowTemp = LauncherActions.packId(weatherData.getTempMin()) + "°";
			highTemp = LauncherActions.packId(weatherData.getTempMax()) + "°";
		}
	}
}
