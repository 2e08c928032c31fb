/*
 * Draws an analog clock face on a launcher tile: twelve dots on a ring, hour, minute and second
 * hands, and an AM/PM label. Each tick() runs updateTime, which rebuilds the hour, minute and
 * second formatters and picks the AM/PM text, then invalidates the view while it is attached.
 * Every onDraw reads the current time through getSecondsInDegree, turns the three angles in
 * degreeBuffer into hand end points, and draws over the tile background. Preview instances keep
 * fixed angles and never start the ticker.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.AppTile;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AnalogClock extends WidgetView implements ClockListener {

    public final boolean isPreview;
    public final Paint paint;
    public final TextPaint textPaint5;
    public final Path path;
    public double angle;
    /**
     * All sizes scale from the tile width. For width 400: tickSize 10, tickRadius 160 (also the
     * minute and second hand length), hourHandLength 100, tailLength 30.
     */
    public final float tickSize, centerX, centerY, tickRadius, minuteHandLength, hourHandLength, tailLength;
    public float pointX, pointY, tipX, tipY;
    public int seconds, minutes;
    public String amPm;
    public float [] handDegrees;
    public Handler handler;
    public androidx.activity.TileTickRunnable ticker;
    /**
     * attached is true only between attach and detach of a non-preview tile, and every invalidate
     * in this class is gated on it.
     */
    public boolean attached, detached = false;
    public Date date;
	public Calendar calendar;
    public SimpleDateFormat hourFormat, minuteFormat, secondFormat;
    /**
     * Index 0 holds the second hand angle, 1 the minute hand and 2 the hour hand, in degrees
     * clockwise from twelve. getSecondsInDegree returns this same array, so callers share it.
     */
    public final float[] degreeBuffer = new float[3];

    public AnalogClock(Context context, AppTile appTile, boolean isMetricsView, boolean isPreview) {
        super(context, appTile);
        this.isPreview = isPreview;
        float tileWidth = bounds.width();
        tickSize = tileWidth/40f;
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        tickRadius = (tileWidth * 40)/100;
        minuteHandLength = tickRadius;
        hourHandLength = (tickSize * 10);
        tailLength = (tickSize * 3);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint5 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        Launcher.instance.getThemeColor();
        // Fixed angles for the preview: the second hand at 120 degrees (20 s), the minute hand at
        // 60 and the hour hand at 305.
        if (isPreview) {
        	degreeBuffer[0] = 120.0F;
        	degreeBuffer[1] = 60.0F;
        	degreeBuffer[2] = 305.0F;
        	amPm = "AM";
        } else {
            setOnClickListener(new TileClickListener(context, 0));
        }
    }

    @Override
    public final void onColorChanged(final String newColor) {
        if (attached)
            invalidate();
    }

    @Override
    public final void onTypefaceChanged(final Typeface typeface) {}

    @Override
    public final void tick() {
        updateTime();
        if (attached)
            invalidate();
    }
    
    /**
     * Refreshes the buffer only once updateTime has created all three formatters. Before the first
     * tick it returns the preview values, or zeros for a live tile.
     */
    public float[] getSecondsInDegree() {
        date = (calendar = Calendar.getInstance()).getTime();
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            seconds = Integer.parseInt(secondFormat.format(date));
            minutes = Integer.parseInt(minuteFormat.format(date));
            int hours = Integer.parseInt(hourFormat.format(date));
            // 6 degrees per second and minute, 30 per hour, plus the share of the smaller unit
            degreeBuffer[0] = (seconds * 6);
            degreeBuffer[1] = ((minutes * 6)+(seconds * 0.10f));
            // At 3:20:30 this gives 180 for seconds, 120 + 3 = 123 for minutes and 90 + 10 = 100
            // for hours. At noon "hh" yields 12, so the hour angle is 360, which points the same
            // way as 0.
            degreeBuffer[2] = ((hours * 30)+(minutes * 0.50f));
        }
        return degreeBuffer;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only live tiles get a handler and ticker, started at once by calling run() directly.
        if (!isPreview) {
        	attached = true;
        	detached = false;
            handler = new Handler();
            ticker = new androidx.activity.TileTickRunnable(this, 13);
            ticker.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
    	attached = false;
    	detached = true;
    	super.onDetachedFromWindow();
	}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        // item.label must be a six- or eight-digit hex colour without '#'. Color.parseColor throws
        // IllegalArgumentException otherwise.
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(tickSize/2);
		canvas.drawRect(bounds, paint);
        handDegrees = getSecondsInDegree();

		int angle1 = 0;
		paint.setStrokeWidth(tickSize/2);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.WHITE);
        // Steps by 30 degrees, so twelve dots are drawn. Those at 0, 90, 180 and 270 use a radius
        // of 3/4 tickSize, the rest 1/3 tickSize.
        while (angle1 < 360) {
		  path.reset();		  
          angle = angle1 * Math.PI / 180;
          pointX = (float) (centerX + tickRadius * Math.sin(angle));
          pointY = (float) (centerY + tickRadius * Math.cos(angle));
          if (angle1 % 90 == 0) {
              canvas.drawCircle(pointX, pointY, 3 * tickSize / 4, paint);
          } else {
              canvas.drawCircle(pointX, pointY, tickSize/3, paint);
          }                	            
          angle1 += 30;
        }
        // Mapping degrees to (180 - d) with x from sin and y from cos turns screen-down
        // coordinates into clockwise-from-twelve. d = 0 gives sin 0 and cos -1, so the tip sits
        // above the centre; d = 90 gives sin 1, so the tip sits to the right.
        angle = (180-handDegrees[2]) * Math.PI / 180;
        tipX = (float) (centerX + hourHandLength * Math.sin(angle));
        tipY = (float) (centerY + hourHandLength * Math.cos(angle));
        // The tail runs back past the centre by tailLength - tickSize, which is two tickSizes.
        pointX = (float) (centerX - (tailLength - tickSize) * Math.sin(angle));
        pointY = (float) (centerY - (tailLength - tickSize) * Math.cos(angle));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(tickSize);
        canvas.drawLine(pointX, pointY, tipX, tipY, paint);
        canvas.drawLine(centerX, centerY, tipX, tipY, paint);        
        angle = (180-handDegrees[1]) * Math.PI / 180;
        // The minute hand stops two tickSizes short of the dot ring. The second hand below reaches
        // the full tickRadius.
        tipX = (float) (centerX + (minuteHandLength - (2*tickSize)) * Math.sin(angle));
        tipY = (float) (centerY + (minuteHandLength - (2*tickSize)) * Math.cos(angle));
        pointX = (float) (centerX - (tailLength - tickSize) * Math.sin(angle));
        pointY = (float) (centerY - (tailLength - tickSize) * Math.cos(angle));
        canvas.drawLine(pointX, pointY, tipX, tipY, paint);
        canvas.drawLine(centerX, centerY, tipX, tipY, paint);
        angle = (180-handDegrees[0]) * Math.PI / 180;
        tipX = (float) (centerX + minuteHandLength * Math.sin(angle));
        tipY = (float) (centerY + minuteHandLength * Math.cos(angle));
        pointX = (float) (centerX - tailLength * Math.sin(angle));
        pointY = (float) (centerY - tailLength * Math.cos(angle));
        // The second hand is drawn half as thick as the other two hands, with a full-length tail.
        paint.setStrokeWidth(tickSize/2);
        canvas.drawLine(centerX, centerY, tipX, tipY, paint);
        canvas.drawLine(centerX, centerY, pointX, pointY, paint);
        
        textPaint5.setTextSize(5*tickSize);
		textPaint5.setStyle(Paint.Style.FILL);
		textPaint5.setTextAlign(Paint.Align.CENTER);
		textPaint5.setColor(Color.WHITE);
		path.reset();
		// The horizontal path spans the whole tile a quarter of the height below the centre, so
		// the centre-aligned label sits centred under the hands.
		path.moveTo(bounds.left, centerY + (bounds.height()/4));
		path.lineTo(bounds.right, centerY + (bounds.height()/4));		
		canvas.drawTextOnPath(amPm, path, 0.0F, 0.0F, textPaint5);
        
        drawIcons(canvas);
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    /**
     * Creates new formatters with the default locale on every call, so locale changes are picked
     * up at the next tick.
     */
    public final void updateTime() {
		hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
	    minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
	    secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
	    calendar = Calendar.getInstance();      	     	    
        calendar.setTimeInMillis(System.currentTimeMillis());
        // In 24-hour mode the label is empty. Otherwise "aa" yields the locale's AM/PM marker.
        if (DateFormat.is24HourFormat(context)) {
            amPm = "";
        } else
        {
            amPm = (String) DateFormat.format("aa", calendar);
        }
    }
}
