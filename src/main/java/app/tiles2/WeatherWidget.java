/*
 * Draws a weather tile: a background filled with the hex colour in item.label, then a white sun
 * made of a circle and eight rays. The large temperature sits right of the sun, with city and
 * condition lines along the bottom. Three fixed white icons for cloudy, ice and rain sit in the
 * lower right. Text fields are filled from LauncherPrefs by loadWeatherData(), which
 * onWeatherChanged() calls before redrawing. A live tile posts a WidgetRefreshTask 350 ms after
 * each attach and sets a click listener. A preview shows fixed sample text instead.
 */
package app.tiles2;

import android.content.Context;
import android.content.res.AssetManager;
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

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.drawable.DrawableUtils;
import app.util.FontHolder;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;

public final class WeatherWidget extends WidgetView implements WeatherListener {
 
    public final Path path;
    public double radians;
    public float rayX, pointX, centerY;
    public String temperatureText, city, condition, unit;
    public final static int DEFAULT_STATE = 0;
    public final float radius,strokeWidth2, height, width, iconSize5;
    public final Paint paint;

    public final Drawable cloudyIcon, iceIcon, rainIcon;
         
    public final LauncherPrefs prefs;
    // The six-day forecast as the forecast task (androidx.activity.MultiTaskRunnable code 22) fills it from the
    // stored weather: day names, icons, stored max/min, their shown values in the chosen unit, and
    // each day's "min-max°unit" range; plus today's shown current, min and max.
    public String dayName1, dayName2, dayName3, dayName4, dayName5, dayName6;
    public int dayIcon1, dayIcon2, dayIcon3, dayIcon4, dayIcon5, dayIcon6;
    public int day1Max, day2Max, day3Max, day4Max, day5Max, day6Max;
    public int day1Min, day2Min, day3Min, day4Min, day5Min, day6Min;
    public int day1MaxText, day2MaxText, day3MaxText, day4MaxText, day5MaxText, day6MaxText;
    public int day1MinText, day2MinText, day3MinText, day4MinText, day5MinText, day6MinText;
    public String day1Range, day2Range, day3Range, day4Range, day5Range, day6Range;
    public String currentTempText, minTempText, maxTempText;
    public final TextPaint textPaint7;

    public final Typeface typeface;
 
    public boolean attached=false;
    public final boolean preview;
 
    public WeatherWidget(Context context, AppTile entity, 
			boolean b, boolean isPreview) {
		super(context, entity);
	// Empty strings keep onDraw from drawing or ellipsizing null before the first load.
	unit = "";
	temperatureText = "";
	city = "";
	condition ="";

		this.context = context;
		preview = isPreview;
		RectF r = bounds;
		
		width = r.width();
		height =r.height();
		// All proportions come from the tile height. Example: height 200 gives stroke 5, sun
		// radius 46 and icon half-size 20.
		strokeWidth2 = height/40.0f;
		radius = 23*height/100.0f ;
		iconSize5 = 10*height/100.0f;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint7 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		 prefs = DataStore.getInstance().settings;
		Launcher.instance.getThemeColor();
	    	AssetManager mngr = context.getAssets();
	    FontHolder fonts = LauncherActions.instance;
		// The font is loaded from the APK assets once per widget; the fonts local is not used
		// afterwards.
		typeface = Typeface.createFromAsset(mngr, "fonts/tp1.ttf");
		cloudyIcon = context.getResources().getDrawable(R.drawable.cloudy);
		iceIcon = context.getResources().getDrawable(R.drawable.ice);
		rainIcon = context.getResources().getDrawable(R.drawable.rain);
		if(preview){
		temperatureText = "8\u00b0";
		city = "New York";
		condition = "Clear";
		}else setOnClickListener(new TileClickListener2(20));
		  }

	@Override
	final public void onColorChanged(String key) {
		if(attached)invalidate();
	}
 

	@Override
	final public void onWeatherChanged() {
		loadWeatherData();
		if(attached)invalidate();
		}
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(!preview){
		attached = true; 
		(new Handler()).postDelayed(new WidgetRefreshTask(this,26), 350);
		
		}}
	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
 
		drawBorder(canvas);
		
		// Draw background
		Paint p = paint;
		p.setStyle(Paint.Style.FILL);
		p.setColor(Color.parseColor("#"+item.label));
		RectF r = bounds;
		canvas.drawRect(r.left,r.top,r.right,r.bottom,p);
		
		// The sun centre sits 1.5 sun radii in from the top-left corner; with radius 46 that is 69
		// px right and down.
		pointX = r.left+radius*3.0f/2;
		centerY=r.top+ radius*3.0f/2;
		p.setStyle(Paint.Style.STROKE);
		p.setColor(Color.WHITE);
		p.setStrokeWidth(strokeWidth2);
		p.setStrokeCap(Paint.Cap.ROUND);
		 
		// The sun's disc has half the sun radius, so rays starting at 70% leave a gap between disc
		// and rays.
		canvas.drawCircle(pointX,centerY,50*radius/100.0f,p);
		
		// Sun rays every 45 degrees around the circle
		for (int i = 0; i < 360; i += 45) {
			path.reset();
			radians = i * Math.PI / 180.0f;
			rayX =(float) androidx.activity.result.ArithmeticStringHelpers.circleX(radians,70*radius/100.0f,pointX); 
			path.moveTo(rayX,(float) ItemFactory.circleY(radians,70*radius/100.0f,centerY ));
			rayX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(radians,radius,pointX);
			 
			path.lineTo(rayX,(float) ItemFactory.circleY(radians,radius,centerY ));
		 
			canvas.drawPath(path, p);
		}
		TextPaint textPaint = textPaint7;
		// Temperature size is 18 strokes, 90 px for height 200. Centre alignment places it midway
		// along the path from just right of the sun to the right edge.
		textPaint.setTextSize(18.0f * strokeWidth2);
		textPaint.setTypeface(typeface);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
 
		path.reset();

		path.moveTo(pointX+radius, bounds.centerY() + (2 * strokeWidth2));
		path.lineTo(bounds.right, bounds.centerY() + (2 * strokeWidth2) );
		// drawTextOnPath draws along the path segment, which also sets how the text is aligned and
		// positioned.
		canvas.drawTextOnPath(temperatureText, path, 0, 0, textPaint);
		
		// Bottom lines use 4-stroke text, left-aligned from pointX - radius, which is half a sun
		// radius in from the left edge.
		textPaint.setTextSize(4.0f * strokeWidth2);
		textPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
		path.reset();
		path.moveTo(pointX-radius, (bounds.bottom -  (3.0f  * strokeWidth2)));
		path.lineTo(bounds.right, (bounds.bottom -  (3.0f  * strokeWidth2)));
		// The ellipsized text is stored back into the field, so the shortened form stays until the
		// next loadWeatherData().
		condition = (String) TextUtils.ellipsize(condition, textPaint, width-radius, TextUtils.TruncateAt.END);
		 canvas.drawTextOnPath(condition, path, 0, 0, textPaint);
		city = (String) TextUtils.ellipsize(city, textPaint, width-radius, TextUtils.TruncateAt.END);
		 // The negative vertical offset of six strokes puts the city one line above the condition
		 // on the same path.
		 canvas.drawTextOnPath(city, path, 0, -(strokeWidth2 * 6.0f), textPaint);
		
		 
		// The icons are placed at centerX+2 strokes, then one and two sixths of the width further
		// right. Each is a square of side 2*iconSize5; the middle (ice) one sits at 82% height,
		// the other two at 79%.
		pointX = r.centerX()+2*strokeWidth2;
		centerY = r.top+79*height/100.0f;
		Drawable icon = cloudyIcon;
		 if(icon != null){
			 icon.setBounds((int)(pointX-iconSize5), (int)(centerY-iconSize5), 
					 (int)(pointX+iconSize5), (int)(centerY+iconSize5));
			 // The tint is reapplied on every draw, since the same Drawable objects are reused.
			 DrawableUtils.tint(icon,Color.parseColor("#FFFFFF")); 
			 icon.draw(canvas);
		 }
		 
		pointX = r.centerX()+2*strokeWidth2+width/6;
		centerY = r.top+82*height/100.0f;
		icon = iceIcon;
		 if(icon != null){
			 icon.setBounds((int)(pointX-iconSize5), (int)(centerY-iconSize5), 
					 (int)(pointX+iconSize5), (int)(centerY+iconSize5));
			 DrawableUtils.tint(icon,Color.parseColor("#FFFFFF")); 
			 icon.draw(canvas);
		 }
		 
		centerY  = r.top+79*height/100.0f;
		pointX = width/6*2+(r.centerX()+2*strokeWidth2); 
		icon =rainIcon;
		 if(icon != null){
			 icon.setBounds((int)(pointX-iconSize5), (int)(centerY-iconSize5), 
					 (int)(pointX+iconSize5), (int)(centerY+iconSize5));
			 DrawableUtils.tint(icon,Color.parseColor("#FFFFFF")); 
			 icon.draw(canvas);
		 }
		 
		 drawIcons(canvas);
	}

	 

	/**
	 * Drawable of the icon shown for forecast day (1 to 6). The store keeps one condition, not one
	 * per day, so each day shows the icon of the stored condition: rain, snow/ice, else cloudy.
	 */
	public static int iconFor(int day) {
		// Any forecast day gets the same result because the argument is never read. The match is
		// done by substring on the lower-cased condition, with rain words checked before snow
		// words.
		String condition = DataStore.getInstance().settings.getTempCondition();
		if (condition == null) {
			return R.drawable.cloudy;
		}
		String c = condition.toLowerCase();
		if (c.contains("rain") || c.contains("drizzle") || c.contains("thunder")) {
			return R.drawable.rain;
		}
		if (c.contains("snow") || c.contains("ice")) {
			return R.drawable.ice;
		}
		return R.drawable.cloudy;
	}

	public final void loadWeatherData() {
		LauncherPrefs prefs = this.prefs;
		// The preferences are read on every weather change, not cached beyond these fields.
		unit = prefs.getTempUnit();
		city = prefs.getTempCity();
		condition = prefs.getTempCondition();
		// The comparison is written "C" first, so a null unit falls to the else branch rather than
		// throwing.
		if("C".equalsIgnoreCase(unit))
			temperatureText = prefs.getTempCurrent() +"\u00b0";
		 else{
			 // Any unit other than C passes the stored current value through
			 // LauncherActions.packId before the degree sign is appended.
			 int ftemp = LauncherActions.packId(prefs.getTempCurrent());
			 temperatureText = ftemp  +"\u00b0";
		 }
	}

	@Override
	public final void setupContent() { 
		widgetType = WidgetType.WEATHER; 
	}

	@Override
	final public void onTypefaceChanged(Typeface typeface) {
	}
}
