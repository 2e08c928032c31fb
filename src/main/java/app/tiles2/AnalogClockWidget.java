/*
 * Draws an analog clock tile: a background filled with the hex colour in item.label, a white
 * circular face, and hour and minute hands. The hand angles come from getSecondsInDegree(), which
 * reads the current time through three formatters that only createFormatters() builds, and tick()
 * calls that. A live tile creates a TileTickRunnable on attach and sets a click listener. A
 * preview tile does neither and keeps fixed sample angles. Every size is fixed once in the
 * constructor from bounds, so bounds must already be set by the WidgetView constructor.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;

import com.torribex.wintileslauncher.Launcher;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AnalogClockWidget extends WidgetView implements ClockListener {

    public final float hourHandLength,strokeWidth3;
    public final float centerX,centerY, faceRadius, minuteHandLength;
    public float handTipX, handTipY;
    public final boolean preview;
    public final float[] defaultAngles;
    public boolean stopped = false;
    public boolean attached;
   
    public Handler handler;
    public androidx.activity.TileTickRunnable tickRunnable;
    public Date now;
    /**
     * Scratch values, overwritten for each point computed in onDraw; they carry nothing between
     * frames.
     */
    public double handAngleRadians;
    public int minutes, seconds;
    public float[] handAngles;
    public SimpleDateFormat secondFormat, minuteFormat, hourFormat;
    public final Paint paint;
    public final static int DEFAULT_STATE =0;
    public final Path path;
    
	@Override
	final public void onColorChanged(String key) {
		if(attached)invalidate();
	}

	@Override
	final public void tick() {
		// The formatters are rebuilt on every tick, so they pick up the current default locale.
		// Until the first tick they are null and getSecondsInDegree leaves the angles unchanged.
		createFormatters(); 
		if(attached)invalidate();
		}
     
    public AnalogClockWidget(Context context, AppTile entity, boolean b, boolean isPreview) {
		super(context, entity);
		
		 // Holds [second, minute, hour] in degrees, clockwise from 12. A live tile keeps zeros
		 // here until formatters exist.
		 defaultAngles = new float[3];
		 preview = isPreview;
 
		float height = bounds.height();
		// Stroke width comes from getViewHeight(), but the face radius comes from bounds. Example:
		// with both heights 200, the stroke is 5, the face radius 90, the minute hand 90 - 10 =
		// 80, and the hour hand 60% of that, 48.
		strokeWidth3 = getViewHeight() / 40f;
		centerX = bounds.centerX();
		centerY = bounds.centerY();
		faceRadius = 45 * height / 100.0f;
		minuteHandLength = faceRadius - 2 * strokeWidth3;
		hourHandLength = 60 * minuteHandLength / 100.0f;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		 path = new Path();
		 Launcher.instance.getThemeColor();
		// Sample pose for previews, which never tick: second 120, minute 60, hour 305 degrees.
		if (preview) {
			defaultAngles[0] = 120.0f;
			defaultAngles[1] = 60.0f ;
			defaultAngles[2] = 305.0f;
		} else
			setOnClickListener(new TileClickListener(context
					, 2));
	}
 
    public float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        // All three formatters must exist. Otherwise the last computed or default angles are
        // returned as they are.
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
             
            seconds = Integer.parseInt(secondFormat.format(now));
            minutes = Integer.parseInt(minuteFormat.format(now));
            int hour = Integer.parseInt(hourFormat.format(now));
            defaultAngles[0] = seconds * 6;
            // The minute hand advances 6 degrees per minute plus 0.1 per second. At 3:30:30 it is
            // 30*6 + 30*0.1 = 183.
            defaultAngles[1] = minutes * 6 + seconds * 0.1f;
            // "hh" yields 01–12, so 12 o'clock gives 360, the same position as 0. At 3:30 the hour
            // angle is 3*30 + 30*0.5 = 105.
            defaultAngles[2] = hour * 30 + minutes * 0.5f;
        }
        return defaultAngles;
    }

    @Override
    public final void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	
    	 if(!preview){
    	 	attached = true;
    	 	stopped = false;
            // A fresh handler and runnable are made on each attach; run() is called once at once
            // here.
            handler = new Handler();
            tickRunnable = new androidx.activity.TileTickRunnable(this
            		,15);
            tickRunnable.run();
         }
    }
    
    @Override
    public final void onDetachedFromWindow() {	
    	// Clearing attached makes later tick() and onColorChanged() calls skip invalidate().
    	attached = false;
    	stopped = true;
    	super.onDetachedFromWindow();
    }
    
    @Override    
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        int color ;
        Paint paint1 = paint;
         // item.label must be hex colour digits such as RRGGBB or AARRGGBB. Color.parseColor
         // throws IllegalArgumentException for anything else.
         paint1.setColor(Color.parseColor("#"+ item.label));
         paint1.setStyle(Paint.Style.FILL );
         paint1.setStrokeWidth(strokeWidth3/2);
        canvas.drawRect(bounds,paint1);
         	
        // The same defaultAngles array is returned, so handAngles and defaultAngles are one
        // object.
        handAngles = getSecondsInDegree();
        
        paint1.setStrokeWidth(75*strokeWidth3/100.0f);
        paint1.setStyle(Paint.Style.STROKE );
        color = Color.WHITE;
        paint1.setColor(color); 
        paint1.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(centerX, centerY,faceRadius,paint1);
 
        paint1.setStrokeWidth(strokeWidth3/2);
        
           float centerX = this.centerX;
           float centerY = this.centerY;
           Path path = this.path;
           
           // Hour hand
           handAngleRadians = (180 - handAngles[2] - 180) * Math.PI / 180.0;
           // The hand starts at radius 2*strokeWidth3 at angle (180 - a - 180), which reduces to
           // -a. That is exactly 180 degrees from the tip angle (180 - a) used below, so the short
           // start segment sits on the opposite side of the centre.
           handTipX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(handAngleRadians,strokeWidth3*2,centerX);
           handTipY =  (float) ItemFactory.circleY(handAngleRadians,strokeWidth3 *2,centerY);
           path.reset();
           path.moveTo(handTipX,handTipY);
            
           // The tip is at the hour hand length along angle 180 - a. circleX and circleY turn
           // angle, radius and centre into the point.
           handAngleRadians = (180 - handAngles[2]) * Math.PI / 180.0;
           handTipX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(handAngleRadians,hourHandLength,centerX);
           handTipY =  (float) ItemFactory.circleY(handAngleRadians,hourHandLength,centerY);
           path.lineTo(handTipX,handTipY);
           canvas.drawPath(path, paint1);
           
           // Minute hand
           handAngleRadians = (180 - handAngles[1] - 180) * Math.PI / 180.0;
           // Same two-point construction as the hour hand, using the minute angle and the longer
           // minute length.
           handTipX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(handAngleRadians,strokeWidth3*2,centerX);
           handTipY =  (float) ItemFactory.circleY(handAngleRadians,strokeWidth3 *2,centerY);
           path.reset();
           path.moveTo(handTipX,handTipY);
            
           handAngleRadians = (180 - handAngles[1]) * Math.PI / 180.0;
           handTipX = (float) androidx.activity.result.ArithmeticStringHelpers.circleX(handAngleRadians,minuteHandLength,centerX);
           handTipY =  (float) ItemFactory.circleY(handAngleRadians,minuteHandLength,centerY);
           path.lineTo(handTipX,handTipY);
           canvas.drawPath(path, paint1);
     
           drawIcons(canvas);
    }

    public final void createFormatters() {
        secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
        minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
        hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
    }

	@Override
	public final void setupContent() { 
		widgetType = WidgetType.DIGITAL_CLOCK; 
	}

	@Override
	final public void onTypefaceChanged(Typeface typeface) {
	}
}
