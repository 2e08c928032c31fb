/*
 * Draws a home-screen tile with the time on its left half and a month calendar grid on its right
 * half, and sends taps on each half to a different launcher action. tick and refresh recompute the
 * hour, minute, AM/PM and date strings, then ask for a redraw only while the tile is attached.
 * onDraw rebuilds the whole grid on every pass from the shared calendar field. updateTime and
 * updateDate reset that calendar, while onDraw moves it to the first and then the last day of the
 * month. Preview tiles get fixed sample strings, never set running and get no touch listener.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import app.view.WidgetType;
import app.view.WidgetView;

import com.torribex.wintileslauncher.Launcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DigitalClockTile2 extends WidgetView implements
		CalendarListener, ClockListener{
	/**
	 * Layout units, truncated to whole pixels: a tile 300 wide and 300 high gives smallUnit 10 and
	 * textUnit 10, so the time text is 80 high and the day numbers 20.
	 */
	public final float smallUnit,textUnit, height;
	public final TextPaint textPaint8;
	public final Paint paint;
	public final Path path;

	/**
	 * Month layout state written by each onDraw: firstDayOffset is the 1-based column of the 1st,
	 * Sunday being 1, and cellIndex counts the cells added so far.
	 */
	public int daysInMonth, firstDayOffset, cellIndex;
	public String monthName = "", hourText = "", minuteText = "";
	public final RadialGradient topGradient, bottomGradient;
	/**
	 * Holds two-character strings, blanks and day numbers, read by index in onDraw; it is padded
	 * to at least 38 entries before any cell is drawn.
	 */
	public final ArrayList cells;
	public String today;
	/**
	 * Grid geometry: columns are 1/16 of the width apart, rows 1/10 of the height apart, and the
	 * weekday initials sit at 3/10 of the height, with the day rows one to six rowSpacing steps
	 * below that.
	 */
	public final int columnSpacing, rowSpacing, weekdayY;
	public int gridX;
	public final String sunLabel, monLabel, tueLabel, wedLabel,
			thuLabel, friLabel, satLabel;
	public Date now;
	public Calendar calendar;
	public SimpleDateFormat dayFormat;
	public final SimpleDateFormat weekdayFormat;
	public SimpleDateFormat monthLengthFormat;
	public float touchX, touchY;
	/**
	 * True only while attached and not a preview; tick, refresh and updateDate call invalidate
	 * only when it is set.
	 */
	public boolean running = false;
	public final boolean isPreview;
	public final Context context5;
	public String hourPattern = "", amPmText = "";

	@Override
	public final void onColorChanged(String k) {}
	@Override
	public final void onTypefaceChanged(Typeface f) {}

	public DigitalClockTile2(Context c, AppTile tg, boolean forListing,boolean isPrev) {
		super(c, tg);
		isPreview=isPrev;
		context5=c;

		float w = bounds.width();
		height = bounds.height();

		smallUnit = (int) (w / 30f);
		textUnit = (int) (height / 30f);

		columnSpacing = (int) (w / 16f);
		rowSpacing = (int) (height / 10f);

		weekdayY = (int) (3f * height / 10.0f);

		textPaint8 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		path = new Path();

		Launcher.instance.getThemeColor();

		// Two semi-transparent black radial shades, one from the top-right corner and one from the
		// bottom-left, each fade to transparent over 40 textUnit; onDraw paints them over the flat
		// background color.
		topGradient = new RadialGradient(
			bounds.right,
			bounds.top,
			40f * textUnit,
			new int[] { Color.parseColor("#B3000000"), Color.TRANSPARENT },
			null,
			Shader.TileMode.CLAMP
		);

		bottomGradient = new RadialGradient(
			bounds.left,
			bounds.bottom,
			40f * textUnit,
			new int[] { Color.parseColor("#B3000000"), Color.TRANSPARENT },
			null,
			Shader.TileMode.CLAMP
		);

		now = new Date();
		calendar = Calendar.getInstance();

		dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
		weekdayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);

		// A preview overrides this with the fixed "15" below, so day 15 of the calendar's current
		// month gets the ring.
		today = dayFormat.format(calendar.getTime());
		monthLengthFormat = new SimpleDateFormat("dd", Locale.ENGLISH);

		cells = new ArrayList();

		sunLabel = "SUN";
		monLabel = "MON";
		tueLabel = "TUE";
		wedLabel = "WED";
		thuLabel = "THU";
		friLabel = "FRI";
		satLabel = "SAT";

		if (isPrev) {
			today = "15";
			monthName = "December";
			hourText = "09";
			minuteText = "15";
			amPmText = "AM";
			// WidgetView listens to every tile; a preview must not open alarms or calendars.
			setOnTouchListener(null);
		} else {
			setOnTouchListener(this);
		}
	}

	@Override
	public final void tick() {
		// updateTime runs first; updateDate then swaps in a fresh Calendar, which also discards
		// the day-of-month moves made by the last onDraw.
		updateTime();
		updateDate();
		if (running) invalidate();
	}

	@Override
	public final void refresh() {
		updateTime();
		updateDate();
		if (running) invalidate();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!isPreview) {
			running = true;
			// Previews skip this block, so running stays false and their ticks never redraw them.
			new Handler().postDelayed(new WidgetRefreshTask(this, 0xE), 350L);
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		// Cleared before the superclass detach, so a tick that arrives afterwards no longer
		// invalidates this view.
		running = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		int row1Y, row2Y, row3Y, row4Y, row5Y, row6Y;

		super.onDraw(canvas);

		drawBorder(canvas);

		Paint p = paint;
		p.setStyle(Paint.Style.FILL);
		// The background color is item.label read as a hex color string without its leading hash.
		p.setColor(Color.parseColor("#" + item.label));

		canvas.drawRect(bounds, p);

		// The same paint is reused, and each shader pass covers the whole tile again to layer the
		// corner shades over the fill; p.reset below removes the shader before the grid circles
		// use this paint.
		p.setShader(topGradient);
		canvas.drawRect(bounds, p);

		p.setShader(bottomGradient);
		canvas.drawRect(bounds, p);

		TextPaint tp = textPaint8;
		tp.setStyle(Paint.Style.FILL);
		tp.setTextAlign(Paint.Align.CENTER);
		tp.setColor(Color.WHITE);
		tp.setTypeface(Typeface.create((Typeface) null, Typeface.BOLD));
		tp.setTextSize(8f * textUnit);

		Path path2 = path;
		path2.reset();

		// The path runs across the left half at mid-height, so CENTER alignment centers the time
		// in that half; at textUnit 10 the text is 80 high and its baseline sits 80/3 - 20 ≈ 6.7
		// below the path.
		path2.moveTo(bounds.left, bounds.centerY());
		path2.lineTo(bounds.centerX(), bounds.centerY());

		String timeStr = hourText + ":" + minuteText;

		canvas.drawTextOnPath(
			timeStr,
			path2,
			0f,
			tp.getTextSize() / 3f - 2f * textUnit,
			tp
		);

		// AM/PM is half the size of the time; its offset of 8/3 + 2 textUnit, about 46.7 at
		// textUnit 10, places it under the time, and in 24-hour mode amPmText is empty so nothing
		// shows.
		tp.setTextSize(4f * textUnit);

		// Offset is based on the time text size, placing AM/PM below the time
		canvas.drawTextOnPath(
			amPmText,
			path2,
			0f,
			8f * textUnit / 3f + 2f * textUnit,
			tp
		);

		p.reset();
		p.setAntiAlias(true);

		// bounds.centerX already includes bounds.left, so with left 0 and width 300 gridX is 150 +
		// 15 = 165; the seventh column then falls at 165 + 6 × 18 = 273.
		gridX = (int) (
			bounds.left + bounds.centerX()
			+ 3f * smallUnit / 2f
		);

		tp.setStyle(Paint.Style.FILL);
		tp.setTextAlign(Paint.Align.RIGHT);
		tp.setColor(Color.WHITE);
		tp.setTypeface(null);
		tp.setTextSize(2f * textUnit);

		path2.reset();

		// The month name is right-aligned on a line at one fifth of the height that ends 1.5
		// smallUnit before the right edge, and it is lifted one textUnit above that line.
		path2.moveTo(gridX, height / 5f);
		path2.lineTo(bounds.right - 3f * smallUnit / 2f, height / 5f);

		canvas.drawTextOnPath(monthName.toUpperCase(), path2, 0f, -textUnit, tp);

		tp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		tp.setTextAlign(Paint.Align.CENTER);
		tp.setTextSize(2f * textUnit);

		// Each header shows only the first letter of its label, stepping right from gridX by
		// columnSpacing.
		canvas.drawText(
			(sunLabel != null) ? String.valueOf(sunLabel.charAt(0)) : " ",
			gridX,
			weekdayY,
			tp
		);

		canvas.drawText(
			(monLabel != null) ? String.valueOf(monLabel.charAt(0)) : " ",
			gridX + columnSpacing,
			weekdayY,
			tp
		);

		canvas.drawText(
			(tueLabel != null) ? String.valueOf(tueLabel.charAt(0)) : " ",
			gridX + columnSpacing * 2,
			weekdayY,
			tp
		);

		canvas.drawText(
			(wedLabel != null) ? String.valueOf(wedLabel.charAt(0)) : " ",
			gridX + columnSpacing * 3,
			weekdayY,
			tp
		);

		canvas.drawText(
			(thuLabel != null) ? String.valueOf(thuLabel.charAt(0)) : " ",
			gridX + columnSpacing * 4,
			weekdayY,
			tp
		);

		canvas.drawText(
			(friLabel != null) ? String.valueOf(friLabel.charAt(0)) : " ",
			gridX + columnSpacing * 5.1f,
			weekdayY,
			tp
		);

		canvas.drawText(
			(satLabel != null) ? String.valueOf(satLabel.charAt(0)) : " ",
			gridX + columnSpacing * 6.1f,
			weekdayY,
			tp
		);

		// This moves the shared calendar to the 1st to find its weekday,
		// and later to the last day. The calendar is left there until updateTime or updateDate
		// resets it.
		calendar.set(Calendar.DAY_OF_MONTH, 1);

		Date firstDay = calendar.getTime();
		String firstDayStr = weekdayFormat.format(firstDay);

		firstDayOffset = 3;

		Log.d("monthFirstDay", "monthFirstDay:- " + firstDayStr);

		// Grid column of the first day of the month, Sunday being 1
		switch (firstDayStr) {
			case "Sun":
				firstDayOffset = 1;
				break;
			case "Mon":
				firstDayOffset = 2;
				break;
			case "Tue":
				firstDayOffset = 3;
				break;
			case "Wed":
				firstDayOffset = 4;
				break;
			case "Thu":
				firstDayOffset = 5;
				break;
			case "Fri":
				firstDayOffset = 6;
				break;
			case "Sat":
				firstDayOffset = 7;
				break;
		}

		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

		Date lastDay = calendar.getTime();
		daysInMonth = Integer.parseInt(monthLengthFormat.format(lastDay));

		cells.clear();
		cellIndex = 0;

		// Adds firstDayOffset - 1 blanks so day 1 lands in its weekday column: a month starting on
		// Wednesday has offset 4, so cells 0–2 are blank and day 1 is cell 3.
		for (int i = 1; i < firstDayOffset; i++) {
			cells.add(cellIndex, "  ");
			cellIndex++;
		}

		// Single-digit days get a leading space so every cell is two characters wide; drawDayCell
		// trims them before comparing with today.
		for (int day = 1; day <= daysInMonth; day++) {
			if (day > 0 && day < 10) {
				cells.add(cellIndex, " " + day);
			} else {
				cells.add(cellIndex, String.valueOf(day));
			}

			cellIndex++;
		}

		// Pad with blanks so all 38 drawn cells exist
		for (int i = cellIndex; i < 38; i++) {
			// The longest case, 31 days starting on Saturday, needs 6 + 31 = 37 cells, so every
			// day of any month falls within the 38 drawn.
			cells.add(cellIndex, "  ");
			cellIndex++;
		}

		// Black fill-and-stroke paint is for the today circle; the digits use textPaint8, which
		// the header setup above left white, centered and 2 textUnit high.
		p.setColor(Color.BLACK);
		p.setStyle(Paint.Style.FILL_AND_STROKE);
		p.setStrokeWidth(textUnit / 4f);

		// Rows sit one rowSpacing apart below the weekday header: at height 300, weekdayY is 90
		// and the six rows fall at 120, 150 and so on up to 270.
		row1Y = (
			weekdayY
			+ rowSpacing
		);

		drawDayCell(canvas, (String) cells.get(0), gridX, row1Y, p);
		drawDayCell(canvas, (String) cells.get(1), gridX + columnSpacing, row1Y, p);
		drawDayCell(canvas, (String) cells.get(2), gridX + columnSpacing * 2, row1Y, p);
		drawDayCell(canvas, (String) cells.get(3), gridX + columnSpacing * 3, row1Y, p);
		drawDayCell(canvas, (String) cells.get(4), gridX + columnSpacing * 4, row1Y, p);
		drawDayCell(canvas, (String) cells.get(5), gridX + columnSpacing * 5, row1Y, p);
		drawDayCell(canvas, (String) cells.get(6), gridX + columnSpacing * 6, row1Y, p);

		row2Y = (
			weekdayY
			+ rowSpacing * 2
		);

		drawDayCell(canvas, (String) cells.get(7), gridX, row2Y, p);
		drawDayCell(canvas, (String) cells.get(8), gridX + columnSpacing, row2Y, p);
		drawDayCell(canvas, (String) cells.get(9), gridX + columnSpacing * 2, row2Y, p);
		drawDayCell(canvas, (String) cells.get(10), gridX + columnSpacing * 3, row2Y, p);
		drawDayCell(canvas, (String) cells.get(11), gridX + columnSpacing * 4, row2Y, p);
		drawDayCell(canvas, (String) cells.get(12), gridX + columnSpacing * 5, row2Y, p);
		drawDayCell(canvas, (String) cells.get(13), gridX + columnSpacing * 6, row2Y, p);

		row3Y = (
			weekdayY
			+ rowSpacing * 3
		);

		drawDayCell(canvas, (String) cells.get(14), gridX, row3Y, p);
		drawDayCell(canvas, (String) cells.get(15), gridX + columnSpacing, row3Y, p);
		drawDayCell(canvas, (String) cells.get(16), gridX + columnSpacing * 2, row3Y, p);
		drawDayCell(canvas, (String) cells.get(17), gridX + columnSpacing * 3, row3Y, p);
		drawDayCell(canvas, (String) cells.get(18), gridX + columnSpacing * 4, row3Y, p);
		drawDayCell(canvas, (String) cells.get(19), gridX + columnSpacing * 5, row3Y, p);
		drawDayCell(canvas, (String) cells.get(20), gridX + columnSpacing * 6, row3Y, p);

		row4Y = (
			weekdayY
			+ rowSpacing * 4
		);

		drawDayCell(canvas, (String) cells.get(21), gridX, row4Y, p);
		drawDayCell(canvas, (String) cells.get(22), gridX + columnSpacing, row4Y, p);
		drawDayCell(canvas, (String) cells.get(23), gridX + columnSpacing * 2, row4Y, p);
		drawDayCell(canvas, (String) cells.get(24), gridX + columnSpacing * 3, row4Y, p);
		drawDayCell(canvas, (String) cells.get(25), gridX + columnSpacing * 4, row4Y, p);
		drawDayCell(canvas, (String) cells.get(26), gridX + columnSpacing * 5, row4Y, p);
		drawDayCell(canvas, (String) cells.get(27), gridX + columnSpacing * 6, row4Y, p);

		row5Y = (
			weekdayY
			+ rowSpacing * 5
		);

		drawDayCell(canvas, (String) cells.get(28), gridX, row5Y, p);
		drawDayCell(canvas, (String) cells.get(29), gridX + columnSpacing, row5Y, p);
		drawDayCell(canvas, (String) cells.get(30), gridX + columnSpacing * 2, row5Y, p);
		drawDayCell(canvas, (String) cells.get(31), gridX + columnSpacing * 3, row5Y, p);
		drawDayCell(canvas, (String) cells.get(32), gridX + columnSpacing * 4, row5Y, p);
		drawDayCell(canvas, (String) cells.get(33), gridX + columnSpacing * 5, row5Y, p);
		drawDayCell(canvas, (String) cells.get(34), gridX + columnSpacing * 6, row5Y, p);

		row6Y = (
			weekdayY
			+ rowSpacing * 6
		);

		// The sixth row draws only cells 35–37, which is enough for the longest overflow.
		drawDayCell(canvas, (String) cells.get(35), gridX, row6Y, p);
		drawDayCell(canvas, (String) cells.get(36), gridX + columnSpacing, row6Y, p);
		drawDayCell(canvas, (String) cells.get(37), gridX + columnSpacing * 2, row6Y, p);

		drawIcons(canvas);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent evt) {
		// In edit mode the touch goes to the superclass handling, and nothing is opened.
		if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
			return super.onTouch(v, evt);
		}

		// ACTION_DOWN records the start point. ACTION_UP, on a
		// tap, picks a target by the down position. Every path returns false, so the event is
		// never consumed here.
		int action = evt.getAction();

		if (action != MotionEvent.ACTION_DOWN) {
			if (action == MotionEvent.ACTION_UP) {

				float x = evt.getX();
				float y = evt.getY();

				if (LauncherActions.isTapGesture(touchX, x, touchY, y, false, false)) {
					// The target is picked by where the finger went down: the left half opens
					// alarms and the right half the calendar apps, while a press exactly on the
					// vertical center line matches neither.
					if (touchX > bounds.left && touchX < bounds.centerX()
						&& touchY > bounds.top && touchY < bounds.bottom) {
						LauncherActions.openAlarms(context5);
						return false;
					}

					if (touchX > bounds.centerX() && touchX < bounds.right
						&& touchY > bounds.top && touchY < bounds.bottom) {
						LauncherActions.addCalendarApps();
						return false;
					}
				}
			}
		} else {
			touchX = evt.getX();
			touchY = evt.getY();
		}

		return false;
	}

	@Override
	public final void setupContent() {
		widgetType = WidgetType.DIGITAL_CLOCK;
	}

	public final void drawDayCell(Canvas canvas, String dayText, int x, int y, Paint p) {
		// Blank cells trim to an empty string, so they do not match a day number; the circle, of
		// radius 1.5 textUnit, is drawn first so the digits stay on top, and the baseline is
		// lowered 2/3 textUnit to sit near the circle's center.
		boolean isToday = today.equalsIgnoreCase(dayText.trim());

		if (isToday) {
			canvas.drawCircle(x, y, 3f * textUnit / 2f, p);
		}

		canvas.drawText(dayText, x, (2f * textUnit / 3f) + y, textPaint8);
	}

	public final void updateDate() {
		// now is read before the Calendar instance, so today, taken from the calendar, and day,
		// taken from now, differ only if midnight passes between the two reads; a running tile
		// then redraws.
		now = new Date();
		calendar = Calendar.getInstance();

		dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
		monthLengthFormat = new SimpleDateFormat("dd", Locale.ENGLISH);

		today = dayFormat.format(calendar.getTime());
		calendar.setTime(now);

		String day = dayFormat.format(calendar.getTime());

		if (today != null && !today.trim().equals(day.trim()) && running) {
			invalidate();
		}

		// monthName is set only here and in the preview branch, so a real tile shows an empty
		// month label until its first update.
		monthName = LauncherActions.formatNow("MMMM");
	}

	public final void updateTime() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}

		calendar.setTimeInMillis(System.currentTimeMillis());

		// The hour pattern follows the system 12/24-hour setting: "HH" gives 00–23 with no AM/PM,
		// while "hh" gives a zero-padded 01–12 plus the marker drawn under the time.
		if (android.text.format.DateFormat.is24HourFormat(context5)) {
			hourPattern = "HH";
			amPmText = "";
		} else {
			hourPattern = "hh";
			amPmText = android.text.format.DateFormat.format("AA", calendar).toString();
		}

		hourText = android.text.format.DateFormat.format(hourPattern, calendar).toString();
		minuteText = android.text.format.DateFormat.format("mm", calendar).toString();
	}
}
