/*
 * Draws a clock tile: a background filled with the colour parsed from the tile's label as hex, a
 * greeting picked from the hour, the time, and the day of month and week. tick() refreshes the
 * date strings and, through updateTime(), the hour, minute and AM/PM marker, while refresh()
 * updates only the date strings. Both repaint only while attached is true. In preview mode the
 * constructor fixes sample values, sets no click listener and attached stays false, so those
 * callbacks never repaint. Every position and text size in onDraw is a multiple of unit.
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
import com.torribex.wintileslauncher.R;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import java.util.Calendar;

public final class DigitalClockWidget2 extends WidgetView implements
		CalendarListener, ClockListener {
	public Calendar calendar;
	public String hour = "";
	public String minute = "";
	public final String afternoonGreeting;
	public final String morningGreeting;
	public final String eveningGreeting;
	public final String nightGreeting;
	public final TextPaint clockPaint;
	public String dayOfMonth = "";
	public String dayOfWeek = "";
	/**
	 * Fixed at construction as one fortieth of the bounds height, so later bounds changes do not
	 * rescale the drawing; for 400 px tall bounds it is 10, giving 45 px greeting text and 150 px
	 * day-of-month text.
	 */
	public final float unit;
	public final Path path;
	public boolean attached = false;
	public final Context clockContext;
	public String hourPattern = "";
	public String amPm = "";
	/**
	 * Always 0 to 23 whatever the 12/24-hour setting; only the greeting choice reads it.
	 */
	public int hourOfDay;
	public final boolean isPreview;
	public static final int defaultValue = 0;

	public DigitalClockWidget2(Context context, AppTile appTile,
			boolean baseWidgetView, boolean ispreview) {
		super(context, appTile);
		isPreview = ispreview;
		clockContext = context;
		unit = bounds.height() / 40.0F;
		Launcher.instance.getThemeColor();
		clockPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		calendar = Calendar.getInstance();
		afternoonGreeting = context.getResources().getString(
				R.string.good_afternoon);
		morningGreeting = context.getResources().getString(
				R.string.good_morning);
		eveningGreeting = context.getResources().getString(
				R.string.good_evening);
		nightGreeting = context.getResources().getString(R.string.good_night);
		// Fixed sample values for the preview tile, with no click listener attached.
		if (ispreview) {
			hour = "09";
			minute = "15";
			amPm = "am";
			hourOfDay = 9;
			dayOfMonth = "13";
			dayOfWeek = "Wed";
		} else {
			setOnClickListener(new TileClickListener2(4));
		}
	}

	@Override
	public final void onColorChanged(String key) {
		// Repaint only while on screen; attached is set only for non-preview views.
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void onTypefaceChanged(Typeface typeface) {
	}

	@Override
	public final void tick() {
		dayOfMonth = LauncherActions.formatNow("dd");
		dayOfWeek = LauncherActions.formatNow("EEE");
		// Unlike refresh(), this also recomputes hour, minute and marker.
		updateTime();
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void refresh() {
		dayOfMonth = LauncherActions.formatNow("dd");
		dayOfWeek = LauncherActions.formatNow("EEE");
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Preview views never set attached, so theme and clock callbacks never repaint them; the
		// delayed task is posted 350 ms after attaching.
		if (!isPreview) {
			attached = true;
			new Handler().postDelayed(new WidgetRefreshTask(this, 3), 350L);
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
		clockPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		clockPaint.setStrokeWidth(0.0f);
		clockPaint.setColor(Color.parseColor("#" + item.label));
		canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, clockPaint);

		clockPaint.setColor(Color.parseColor("#FFFFFF"));
		clockPaint.setStyle(Paint.Style.FILL);
		clockPaint.setTextAlign(Paint.Align.LEFT);
		clockPaint.setTypeface(null);
		clockPaint.setTextSize(unit * 4.5f);
		path.reset();
		// The greeting runs along a horizontal path 6 units below the top, from 2 units in to 1
		// unit short of the right edge.
		path.moveTo(bounds.left + unit * 2, bounds.top + unit * 6);
		path.lineTo(bounds.right - unit, bounds.top + unit * 6);
		// Greeting chosen by the hour of day
		if (hourOfDay >= 5 && hourOfDay < 12) {
			// Ranges are 5–11 morning, 12–16 afternoon, 17–19 evening, and everything else,
			// including 20–23 and 0–4, night; hourOfDay 17 picks evening.
			canvas.drawTextOnPath(morningGreeting, path, 0.0f, 0.0f,
					clockPaint);
		} else if (hourOfDay >= 12 && hourOfDay < 17) {
			canvas.drawTextOnPath(afternoonGreeting, path, 0.0f, 0.0f,
					clockPaint);
		} else if (hourOfDay >= 17 && hourOfDay < 20) {
			canvas.drawTextOnPath(eveningGreeting, path, 0.0f, 0.0f,
					clockPaint);
		} else {
			canvas.drawTextOnPath(nightGreeting, path, 0.0f, 0.0f, clockPaint);
		}
		// The same path with a vertical offset of 6 units places the time under the greeting; in
		// 24-hour mode amPm is empty, leaving a trailing space.
		canvas.drawTextOnPath(hour + ":" + minute + " " + amPm, path, 0.0f,
				unit * 6.0f, clockPaint);

		clockPaint.setTextSize(unit * 15.0f);
		// Right alignment anchors the day number 2 units from the right edge, 2 units above the
		// bottom.
		clockPaint.setTextAlign(Paint.Align.RIGHT);
		path.reset();
		path.moveTo(bounds.left + unit * 2, bounds.bottom - (unit * 2));
		path.lineTo(bounds.right - unit * 2, bounds.bottom - (unit * 2));
		canvas.drawTextOnPath(dayOfMonth, path, 0.0f, 0.0f, clockPaint);
		clockPaint.setTextAlign(Paint.Align.RIGHT);
		clockPaint.setTextSize(unit * 4.5f);
		path.reset();
		path.moveTo(bounds.left + unit * 2, bounds.bottom - (unit * 2));
		// The weekday path ends 2 units left of the centre, so right alignment puts its text just
		// left of the middle, on the day number's baseline.
		path.lineTo(bounds.centerX() - unit * 2, bounds.bottom - (unit * 2));
		canvas.drawTextOnPath(dayOfWeek, path, 0.0f, 0.0f, clockPaint);

		drawIcons(canvas);
	}

	@Override
	public final void setupContent() {
		this.widgetType = WidgetType.DIGITAL_CLOCK;

	}

	public final void updateTime() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		// All values below are read from this one instant.
		this.calendar.setTimeInMillis(System.currentTimeMillis());
		if (DateFormat.is24HourFormat(this.clockContext)) {
			this.hourPattern = "HH";
			this.amPm = "";
		} else {
			this.hourPattern = "hh";
			this.amPm = ((String) DateFormat.format("aa", this.calendar))
					.toUpperCase();
		}
		this.hour = (String) DateFormat.format(this.hourPattern, this.calendar);
		// Parsed from the 24-hour pattern, so at 5:30 pm in 12-hour mode hour is 05, amPm is PM
		// and hourOfDay is 17.
		this.hourOfDay = Integer.parseInt((String) DateFormat.format("H",
				this.calendar));
		this.minute = (String) DateFormat.format("mm", this.calendar);
	}

}
