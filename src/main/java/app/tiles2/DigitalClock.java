/*
 * Draws a flip-style HH:MM clock on a launcher tile: four shaded digit panels, a dark divider
 * across the middle, dark hinge blocks and a centred colon. tick() runs updateDigits to split the
 * current hour and minute into four digits, then invalidates while attached. onTypefaceChanged
 * swaps the digit font. Preview instances start from a fixed 09:15 and have no click listener.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.AppTile;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.util.Calendar;

public final class DigitalClock extends WidgetView implements ClockListener {

	public static final int DEFAULT_MODE = 0;
	
    /**
     * Horizontal and vertical layout units, each 1/40 of the tile. For a 400-wide tile unit is 10,
     * so the panels span x 20–100, 105–185, 215–295 and 300–380.
     */
    public final float unit;
    public final float heightUnit;
    public final Paint paint;
    public final Path path;
    public float cursorX, cursorY, unitSize;
    public String minuteText = "", timeFormat;
    public Handler handler;
    public androidx.activity.MultiTaskRunnable ticker;
    public boolean attached = false, detached = false;
    public Typeface typeface;
    /**
     * Vertical shade from the tile top to the centre, going from partly transparent black to
     * partly transparent white between stops 0.5 and 0.9. MIRROR reflects it below the centre, so
     * the lower half of each panel is shaded as a mirror image of the upper half.
     */
    public final LinearGradient gradient;
	public final String[] colors;
    public final TextPaint textPaint6;
    public Calendar calendar;
    public String hourText = "";
    public int hourTens;
    public int hourOnes;
    public int minuteTens;
    public int minuteOnes;
    
    public DigitalClock(Context context, AppTile appTile, boolean isMetricsView,
                        boolean isPreview) {
        super(context, appTile);
        Launcher.instance.getThemeColor();
        Launcher launcher = Launcher.instance;
		// Also writes the default typeface into the shared launcher's typeface field, not only
		// this tile's.
		typeface = launcher.typeface = Typeface.DEFAULT;
        textPaint6 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint6.setColor(Color.WHITE);
        textPaint6.setTextAlign(Paint.Align.CENTER);
        unit = bounds.width()/40f;
        heightUnit = bounds.height()/40f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cursorX = bounds.centerX();
        cursorY = bounds.centerY();
		colors = new String[] { "000000", "FFFFFF" };
		gradient = new LinearGradient(bounds.centerX(), bounds.top,
				bounds.centerX(), bounds.centerY(), new int[] {
						Color.parseColor("#BF" + colors[0]),
						Color.parseColor("#4D" + colors[1]) }, new float[] {
						0.5F, 0.9F }, Shader.TileMode.MIRROR);
        // Preview digits show 09:15.
        if (isPreview) {
        	hourTens = 0;
            hourOnes = 9;
            minuteTens = 1;
            minuteOnes = 5;
        } else {
            setOnClickListener(new TileClickListener(context, 21));
        }
    }

    @Override
    public final void onColorChanged(final String newColor) {
		if (attached)
			invalidate();
    }

    @Override
    public final void onTypefaceChanged(final Typeface newTypeface) {
		typeface = newTypeface;
		if (attached)
			invalidate();
    }

    @Override
    public final void tick() {
        updateDigits();
        if (attached)
            invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
    	attached = true;
    	detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        // Unlike the analog clock, the ticker is started here whether or not the tile is a
        // preview.
        ticker = new androidx.activity.MultiTaskRunnable(this, 25);
        ticker.run();
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    	attached = false;
	}

    @Override
    public final void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
        drawBorder(canvas);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#" + item.label));
        // Fills the background inset by half a unit on each side.
        canvas.drawRoundRect(new RectF(bounds.left+(unit/2), bounds.top+(unit/2), bounds.right-(unit/2), bounds.bottom-(unit/2)), 0.0F, 0.0F, paint);
        paint.setColor(Color.parseColor("#" + item.label));
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(gradient);
		// Each panel is inset 7 height units from the top and bottom and is 8 units wide. The
		// panels are separated by a half-unit gap in each pair and a wider gap between hours and
		// minutes.
		float i = 7*heightUnit;
        canvas.drawRoundRect(new RectF(bounds.left+(2*unit),bounds.top+i, bounds.left+(10*unit), bounds.bottom-i), 0.0F, 0.0F, paint);
        canvas.drawRoundRect(new RectF(bounds.left+(10.5f*unit),bounds.top+i, bounds.left+(18.5f*unit), bounds.bottom-i), 0.0F, 0.0F, paint);
        canvas.drawRoundRect(new RectF(bounds.right-(10*unit),bounds.top+i, bounds.right-(2*unit), bounds.bottom-i), 0.0F, 0.0F, paint);
        canvas.drawRoundRect(new RectF(bounds.right-(18.5f*unit),bounds.top+i, bounds.right-(10.5f*unit), bounds.bottom-i), 0.0F, 0.0F, paint);
        // Clears the gradient shader along with the other settings. Without this the divider and
        // blocks below would be drawn with the gradient.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/3);
		paint.setColor(Color.parseColor("#" + colors[0]));
		canvas.drawLine(bounds.left + (2*unit), bounds.centerY(), bounds.right - (2*unit), bounds.centerY(), paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#BF000000"));
		cursorX = bounds.left + (2*unit);
		cursorY = bounds.centerY();
		unitSize = unit;
        // The outer blocks extend only inward from the panel edges. The middle blocks are centred
        // at 10.25 units, the midpoint of the gap between the two digits of a pair, and span two
        // units across both panels.
        canvas.drawRect(cursorX, cursorY-unitSize, cursorX+unitSize, cursorY+unitSize, paint);
        cursorX = bounds.left + (10.25f*unit);
        canvas.drawRect(cursorX-unitSize, cursorY-unitSize, cursorX+unitSize, cursorY+unitSize, paint);
        cursorX = bounds.right - (10.25f*unit);
        canvas.drawRect(cursorX-unitSize, cursorY-unitSize, cursorX+unitSize, cursorY+unitSize, paint);
        cursorX = bounds.right - (2*unit);
        canvas.drawRect(cursorX-unitSize, cursorY-unitSize, cursorX, cursorY+unitSize, paint);
		textPaint6.setTextSize(16*heightUnit);
		textPaint6.setColor(Color.parseColor("#" + colors[1]));
        textPaint6.setTypeface(typeface);
        textPaint6.setTextAlign(Paint.Align.CENTER);
        // Each digit is centre-aligned on a path across its panel at mid-height. The vertical
        // offset of a third of the text size lowers the baseline so the glyph sits roughly centred
        // on the divider.
        float i1 = 16*heightUnit;
        path.reset();
        path.moveTo(bounds.left + (2*unit), cursorY);
        path.lineTo(bounds.left + (10*unit), cursorY);		
		canvas.drawTextOnPath(String.valueOf(hourTens), path, 0.0F, i1/3, textPaint6);
        path.reset();
        path.moveTo(bounds.left + (10.5f*unit), cursorY);
        path.lineTo(bounds.left + (18.5f*unit), cursorY);		
		canvas.drawTextOnPath(String.valueOf(hourOnes), path, 0.0F, i1/3, textPaint6);
		path.reset();
        path.moveTo(bounds.right - (18.5f*unit), cursorY);
        path.lineTo(bounds.right - (10.5f*unit), cursorY);		
		canvas.drawTextOnPath(String.valueOf(minuteTens), path, 0.0F, i1/3, textPaint6);
        path.reset();
        path.moveTo(bounds.right - (10*unit), cursorY);
        path.lineTo(bounds.right - (2*unit), cursorY);		
		canvas.drawTextOnPath(String.valueOf(minuteOnes), path, 0.0F, i1/3, textPaint6);
		path.reset();
        path.moveTo(bounds.left, cursorY);
        path.lineTo(bounds.right, cursorY);		
		// The colon is centred across the whole tile, on its own smaller offset.
		canvas.drawTextOnPath(":", path, 0.0F, heightUnit*3.8f, textPaint6);
        drawIcons(canvas);
    }

	@Override
	public final void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;		
    }

	/**
	 * Example: at 14:07 with 12-hour time, "hh" gives "02" and "mm" gives "07", so the digits are
	 * 0, 2, 0, 7. With 24-hour time "HH" gives "14", so the hour digits are 1 and 4.
	 */
	public final void updateDigits() {
        calendar = Calendar.getInstance();      	     	    
        calendar.setTimeInMillis(System.currentTimeMillis());
        
        if (DateFormat.is24HourFormat(context))
        {
        timeFormat = "HH";	
        } else
        {
        timeFormat = "hh";
        }
        
        hourText = (String) DateFormat.format(timeFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
        hourTens = Integer.parseInt(hourText) / 10;
        hourOnes = Integer.parseInt(hourText) % 10;
        minuteTens = Integer.parseInt(minuteText) / 10;
        minuteOnes = Integer.parseInt(minuteText) % 10;
    }
 
}
