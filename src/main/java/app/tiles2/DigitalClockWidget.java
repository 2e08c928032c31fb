/*
 * Draws a launcher tile with a digital clock, a month calendar and three ring gauges for battery
 * level, used storage and used RAM, and maps taps on its regions to system screens. Listener
 * callbacks (tick, onHourChanged, refresh, onBatteryChanged) call the update methods, which store
 * text, percentages and sweep angles in fields. onDraw mostly reads those fields, but it also
 * rebuilds the calendar cells and moves the shared calendar. Redraws are requested only while the
 * attached flag is set; onAttachedToWindow sets it for non-preview tiles and onDetachedFromWindow
 * clears it. A preview tile gets fixed sample values in the constructor and no touch listener.
 */
package app.tiles2;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.drawable.DrawableUtils;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listener.BatteryListener;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import app.listeners.MemoryListener;
import app.util.FontHolder;
import app.view.WidgetType;
import app.view.WidgetView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * tileWidth, tileHeight and the unit sizes below are read from super.rect once, in the
 * constructor. onDraw also reads super.rect directly for positions on every draw.
 */
public final class DigitalClockWidget extends WidgetView implements CalendarListener, ClockListener, BatteryListener, MemoryListener {
	public final Drawable chargeDrawable;
	public final Drawable dischargeDrawable;
	public final Drawable storageDrawable;
	public final Drawable ramDrawable;
	/**
	 * Pointer position stored at ACTION_DOWN. onTouch uses it at ACTION_UP both in the tap test
	 * and to pick the region, so the region depends on where the finger went down, not where it
	 * lifted.
	 */
	public float downX;
	public float downY;
	public final float tileWidth;
	public final float tileHeight;
	public final int columnWidth;
	public final int rowHeight;
	/**
	 * Base unit for text sizes, vertical offsets, stroke widths and the gauge radius.
	 */
	public final float unitHeight;
	/**
	 * Ring radius of 2.75 units; with a unit of 13 this is 39 − 3.25 = 35.75.
	 */
	public final float circleRadius;
	public final Paint paint;
	public final TextPaint textPaint;
	public final Path textPath;
	/**
	 * Icon drawn inside the battery ring. It starts as its own charge icon; updateBattery then
	 * points it at chargeDrawable or dischargeDrawable.
	 */
	public Drawable batteryDrawable;
	public int batteryPercent;
	public final float cellWidth;
	/**
	 * Sweep angles in degrees, each equal to its percentage times 3.6, so 100 % is a full 360°
	 * ring; 70 % gives 252°.
	 */
	public double batteryAngle;
	public double memoryPercent;
	public double memoryAngle;
	public double ramPercent;
	public double ramAngle;
	public int gridLeft;
	/**
	 * Scratch fields. onDraw overwrites both for each of the three gauges in turn, so after a draw
	 * they hold the right-hand gauge's centre.
	 */
	public int circleCenterX;
	public int circleCenterY;
	/**
	 * Column of day 1, counted from 1 (Sunday) to 7 (Saturday); onDraw puts firstWeekdayOffset − 1
	 * blank cells before day 1.
	 */
	public int firstWeekdayOffset;
	/**
	 * Next write position in cells while onDraw fills the list; it ends at 38.
	 */
	public int cellIndex;
	public int daysInMonth;
	/**
	 * Baseline of the weekday header row. The day rows sit rowHeight apart below it.
	 */
	public final int gridTop;
	public final Context context;
	public final boolean preview;
	
	//date
	public String monthName = "";
	public Date date;
	/**
	 * Replaced by updateTime and updateDate; onDraw changes its day of month, as the note there
	 * explains.
	 */
	public Calendar calendar;
	public SimpleDateFormat dayFormat;
	public final SimpleDateFormat weekdayFormat;
	/**
	 * Day of month without zero padding, from pattern "d". drawDay compares it with the trimmed
	 * cell text to mark today.
	 */
	public String todayText; // current day
	/**
	 * Display strings for the 38 grid positions, rebuilt on every draw: blanks of two spaces, and
	 * days padded to width two.
	 */
	public final ArrayList cells;
	public SimpleDateFormat dayOfMonthFormat;
	
	//weekday names
	public  final String  sunLabel;
	public final String monLabel;
	public final String  tueLabel;
	public final String  wedLabel;
	public final String thuLabel;
	public final String friLabel;
	public final String satLabel;
	
	public  String minuteText;
	public String hourText;
	/**
	 * "HH" in 24-hour mode and "hh" otherwise, chosen by updateTime.
	 */
	public String hourPattern;
	public String amPmText;
	/**
	 * Gates every invalidate() in this class. It is true only between onAttachedToWindow and
	 * onDetachedFromWindow of a non-preview tile.
	 */
	public boolean attached = false;
	/**
	 * Resource string drawn as the label under the left gauge.
	 */
	public final String batteryLabel;

	/**
	 * Derives the layout units from the tile rectangle, creates the date formats, and loads and
	 * tints the icons. It then either fills sample values for a preview or makes this view its own
	 * touch listener. Live time, battery and memory values are not read here: for a live tile
	 * hourText, minuteText, monthName and the percentages stay empty or zero until a callback runs
	 * the update methods.
	 */
	public DigitalClockWidget(final Context context, final AppTile tile, final boolean flag, final boolean preview) {
		super(context, tile);
		this.hourText = "";
		this.minuteText = "";
		this.hourPattern = "";
		this.amPmText = "";
		this.preview = preview;
		this.context = context;
		this.tileWidth = super.rect.width();
		this.tileHeight = super.rect.height();
		// Each unit is truncated to whole pixels. For a 600 × 400 tile: cellWidth 20, unitHeight
		// 13, columnWidth 37, rowHeight 20, and gridTop = (int)(50 + 13) = 63.
		this.cellWidth = (int)(this.tileWidth / 30.0f);
		this.unitHeight = (int)(this.tileHeight / 30.0f);
		this.columnWidth = (int)(this.tileWidth / 16.0f);
		this.rowHeight = (int)(this.tileHeight / 20.0f);
		this.gridTop = (int)(this.tileHeight / 8.0f + this.unitHeight);
		this.circleRadius = 3.0f * this.unitHeight - this.unitHeight / 4.0f;
		this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.textPath = new Path();
		Launcher.instance.getThemeColor();
		date = new Date();
		calendar = Calendar.getInstance();
		this.dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
		// Locale.ENGLISH makes the EEE output match the English labels "Mon" … "Sun" tested by the
		// switch in onDraw.
		this.weekdayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
		// Live tiles mark today from this value even before the first updateDate.
		this.todayText = this.dayFormat.format(calendar.getTime());
		this.dayOfMonthFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
		this.cells = new ArrayList();
		this.sunLabel  = "SUN";
		this.monLabel = "MON";
		this.tueLabel = "TUE";
		this.wedLabel = "WED";
		this.thuLabel = "THU";
		this.friLabel = "FRI";
		this.satLabel = "SAT";
		chargeDrawable = context.getResources().getDrawable(R.drawable.battery_charge);
		DrawableUtils.tint(chargeDrawable, Color.parseColor("#99000000"));
		dischargeDrawable = context.getResources().getDrawable(R.drawable.battery_discharge);
		DrawableUtils.tint(dischargeDrawable, Color.parseColor("#99000000"));
		batteryDrawable = context.getResources().getDrawable(R.drawable.battery_charge);
		DrawableUtils.tint(batteryDrawable, Color.parseColor("#99000000"));
		storageDrawable = context.getResources().getDrawable(R.drawable.ic_sd_storage);
		DrawableUtils.tint(storageDrawable, Color.parseColor("#000000"));
		ramDrawable = context.getResources().getDrawable(R.drawable.ic_sd_storage);
		DrawableUtils.tint(ramDrawable, Color.parseColor("#000000"));
		batteryLabel = context.getResources().getString(R.string.battery);
		if (preview) {
			// fixed sample values for the preview
			todayText = "15";
			monthName = "December";
			hourText = "09";
			minuteText = "15";
			amPmText = "AM";
			batteryPercent = 70;
			// Sample sweeps: battery 70 % gives 252°, storage 2500 / 100 = 25 % gives 90°, and RAM
			// 9000 / 100 = 90 % gives 324°.
			batteryAngle = 3.6 * this.batteryPercent;
			memoryPercent = ((double)Math.round(2500.0)) / 100.0;
			memoryAngle = 3.6 * this.memoryPercent;
			ramPercent = 25.0;
			ramPercent = ((double)Math.round(9000.0)) / 100.0;
			ramAngle = 3.6 * this.ramPercent;
			// WidgetView listens to every tile; a preview must not open system screens.
			setOnTouchListener(null);
		}
		else {
			this.setOnTouchListener(this);
		}
	}
	
	/**
	 * Draws one calendar cell centred on x, with its baseline a third of a unit below y. If the
	 * trimmed cell equals todayText, it first draws a disc of radius 0.75 unit using the caller's
	 * paint. Trimming is what makes padded cells match: " 5" trims to "5", which equals day 5
	 * formatted with "d". Blank cells trim to empty and match no day number.
	 */
	public final void drawDay(final Canvas canvas, final String s, final int x, final int y, final Paint paint) {
		if (this.todayText.equalsIgnoreCase(s.trim())) {
			final float unitHeight = this.unitHeight;
			canvas.drawCircle((float)x, (float)y, unitHeight * 3.0f / 4.0f, paint);
		}
		canvas.drawText(s, (float)x, this.unitHeight / 3.0f + y, this.textPaint);
	}
	
	/**
	 * Reads the level from LauncherActions, truncates it to int and derives the sweep; the
	 * charging state picks the icon. It does not invalidate; its callers do.
	 */
	public final void updateBattery() {
		this.batteryPercent = (int)LauncherActions.getBatteryLevel(this.context);
		this.batteryAngle = 3.6 * this.batteryPercent;
		if (LauncherActions.isCharging(this.context)) {
			this.batteryDrawable = this.chargeDrawable;
		}
		else {
			this.batteryDrawable = this.dischargeDrawable;
		}
	}

	/**
	 * Takes a fresh Calendar for the current time and formats the hour and minute with
	 * android.text.format.DateFormat, checking the system 24-hour setting on every call. At 14:05
	 * this gives "14" and "05" with an empty marker in 24-hour mode, or "02" and "05" plus the
	 * AM/PM marker otherwise.
	 */
	public final void updateTime() {
		this.calendar = Calendar.getInstance();
		this.calendar.setTimeInMillis(System.currentTimeMillis());
		if (DateFormat.is24HourFormat(this.context)) {
			this.hourPattern = "HH";
			this.amPmText = "";
		}
		else {
			this.hourPattern = "hh";
			this.amPmText = (String) DateFormat.format("AA", this.calendar);
		}
		this.hourText = (String)DateFormat.format(this.hourPattern, this.calendar);
		this.minuteText = (String)DateFormat.format("mm", this.calendar);
	}

	@Override
	public final void onTypefaceChanged(final Typeface typeface) {
	}
	
	/**
	 * Replaces date, calendar and both day formats, then sets todayText to the current day of
	 * month and monthName to the full month name from LauncherActions.formatNow. Because it
	 * installs a new Calendar, it also discards the day-of-month changes onDraw made to the old
	 * one.
	 */
	public final void updateDate() {
		this.date = new Date();
		this.calendar = Calendar.getInstance();
		this.dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
		this.dayOfMonthFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
		this.todayText = this.dayFormat.format(this.calendar.getTime());
		this.calendar.setTime(this.date);
		final String format = this.dayFormat.format(this.calendar.getTime());
		if (this.todayText != null && !this.todayText.trim().equals(format.trim()) && this.attached) {
			this.invalidate();
		}
		this.monthName = LauncherActions.formatNow("MMMM");
	}
	
	/**
	 * Computes the free share as 100 / total × available, rounded to two decimals, then rounds 100
	 * minus that to two decimals. For example, total 64 and available 16 give 25.00 free, 75.00
	 * used and a 270° sweep.
	 */
	public final void updateCpu() {
		// used share of the storage in percent
		this.memoryPercent = Math.round((100.0 - Math.round(100.0f / LauncherActions.getExternalStorageTotal() * LauncherActions.getAvailableStorage() * 100.0) / 100.0) * 100.0) / 100.0;
		this.memoryAngle = this.memoryPercent * 3.6;
	}
	
	/**
	 * Queries ActivityManager twice, taking totalMem from the first result and availMem from the
	 * second. It computes the used share as in updateCpu, narrowed to float: 4 GB total with 1 GB
	 * available gives 75.0 % and 270°.
	 */
	public final void updateRam() {
		final FontHolder instance = LauncherActions.instance;
		final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		((ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
		final float totalMem = memoryInfo.totalMem;
		final ActivityManager.MemoryInfo memoryInfo2 = new ActivityManager.MemoryInfo();
		((ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo2);
		// used share of the RAM in percent
		this.ramPercent = (float) (Math.round((100.0 - (float) (Math.round(100.0f / totalMem * memoryInfo2.availMem * 100.0) / 100.0)) * 100.0) / 100.0);
		this.ramAngle = this.ramPercent * 3.6;
	}

	@Override
	public final void onColorChanged(final String s) {
	}

	/**
	 * Periodic callback. It refreshes time, date, battery, storage and RAM in that order, then
	 * requests a single redraw.
	 */
	@Override
	public final void tick() {
		this.updateTime();
		this.updateDate();
		this.updateBattery();
		this.updateCpu();
		this.updateRam();
		if (this.attached) {
			this.invalidate();
		}
	}

	/**
	 * On the hour only the storage value is refreshed; the other values wait for their own
	 * callbacks.
	 */
	@Override
	public final void onHourChanged() {
		this.updateCpu();
		if (this.attached) {
			this.invalidate();
		}
	}

	/**
	 * Refreshes only the date fields before redrawing.
	 */
	@Override
	public final void refresh() {
		this.updateDate();
		if (this.attached) {
			this.invalidate();
		}
	}

	/**
	 * Refreshes only the battery level, sweep and icon before redrawing.
	 */
	@Override
	public final void onBatteryChanged() {
		this.updateBattery();
		if (this.attached) {
			this.invalidate();
		}
	}

	/**
	 * Sets attached and uses a Handler bound to the calling thread's looper to post a
	 * WidgetRefreshTask built with this view and 15, delayed by 350 ms. Preview tiles skip both
	 * and leave attached false, so no update method or callback triggers a redraw of them.
	 */
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!preview) {
			this.attached = true;
			new Handler().postDelayed((Runnable)new WidgetRefreshTask(this, 15), 350L);
		}
	}
	
	/**
	 * Clearing the flag first stops the callbacks from invalidating a detached view.
	 */
	@Override
	public final void onDetachedFromWindow() {
		this.attached = false;
		super.onDetachedFromWindow();
	}
	
	/**
	 * Paints in a fixed order: background, clock, separator, month title and weekday headers,
	 * calendar grid, then the battery, storage and RAM gauges, and last the inherited drawIcons.
	 * paint and textPaint are reused throughout, so each block sets the style, colour, size and
	 * typeface it relies on.
	 */
	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		this.drawBorder(canvas);
		final Paint paint = this.paint;
		paint.setStyle(Paint.Style.FILL);
		// item.label must hold only the hex digits of a colour, e.g. 1BA1E2; Color.parseColor
		// throws IllegalArgumentException for anything else.
		paint.setColor(Color.parseColor("#" + this.item.label));
		canvas.drawRect(super.rect, paint);
		final TextPaint textPaint = this.textPaint;
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.WHITE);
		// Style 1 is Typeface.BOLD, so the clock digits are bold; later blocks use 0, the normal
		// style.
		textPaint.setTypeface(Typeface.create((Typeface)null, 1));
		textPaint.setTextSize(this.unitHeight * 4);
		final Path path = this.textPath;
		path.reset();
		// The path runs from the left edge to the centre at a quarter height above centre, and
		// CENTER alignment puts the text in the middle of the left half. The time's baseline sits
		// 4/3 − 1 = ⅓ unit below the path; the marker sits 2⅓ units below it in half-size text.
		path.moveTo(super.rect.left, super.rect.centerY() - this.tileHeight / 4.0f);
		path.lineTo(super.rect.centerX(), super.rect.centerY() - this.tileHeight / 4.0f);
		canvas.drawTextOnPath(this.hourText + ":" + this.minuteText, path, 0.0f, this.unitHeight * 4 / 3.0f - this.unitHeight, textPaint);
		textPaint.setTextSize(this.unitHeight * 2);
		canvas.drawTextOnPath(this.amPmText, path, 0.0f, this.unitHeight * 4 / 3.0f + this.unitHeight, textPaint);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(this.unitHeight / 4.0f);
		// Horizontal separator 22 units long, centred, one unit below the tile's centre; with a
		// unit of 13 it is 286 px.
		canvas.drawLine(super.rect.centerX() - this.unitHeight * 11, super.rect.centerY() + this.unitHeight, super.rect.centerX() + this.unitHeight * 11, super.rect.centerY() + this.unitHeight, paint);
		paint.reset();
		paint.setAntiAlias(true);
		// Centre x of the first calendar column: centre x plus left edge plus 1.5 cellWidth. For
		// left 0 and width 600 this is 300 + 30 = 330, and the seventh column is at 330 + 6 × 37 =
		// 552.
		this.gridLeft = (int)(super.rect.centerX() + super.rect.left + this.cellWidth * 3.0f / 2.0f);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface((Typeface)null);
		textPaint.setTextSize(this.unitHeight * 4 / 3.0f);
		path.reset();
		// Month name in upper case, left-aligned from a third of a cell before the first column
		// and raised 1.5 units above the header baseline.
		path.moveTo(this.gridLeft - this.cellWidth / 3.0f, (float)this.gridTop);
		path.lineTo(super.rect.right, (float)this.gridTop);
		canvas.drawTextOnPath(this.monthName.toUpperCase(), path, 0.0f, -this.unitHeight * 3 / 2.0f, textPaint);
		textPaint.setTextSize(this.unitHeight);
		textPaint.setTypeface(Typeface.defaultFromStyle(0));
		textPaint.setTextAlign(Paint.Align.CENTER);
		String s;
		// Each header shows the first character of its label, or a space for a null label. Friday
		// and Saturday sit at 5.1 and 6.1 columns instead of 5 and 6.
		if (this.sunLabel == null) {
			s = " ";
		}
		else {
			s = String.valueOf(this.sunLabel.charAt(0));
		}
		canvas.drawText(s, (float)this.gridLeft, (float)this.gridTop, textPaint);
		String s2;
		if (this.monLabel == null) {
			s2 = " ";
		}
		else {
			s2 = String.valueOf(this.monLabel.charAt(0));
		}
		canvas.drawText(s2, (float)(this.gridLeft + this.columnWidth), (float)this.gridTop, textPaint);
		String s3;
		if (this.tueLabel == null) {
			s3 = " ";
		}
		else {
			s3 = String.valueOf(this.tueLabel.charAt(0));
		}
		canvas.drawText(s3, (float)(this.gridLeft + this.columnWidth * 2), (float)this.gridTop, textPaint);
		String s4;
		if (this.wedLabel == null) {
			s4 = " ";
		}
		else {
			s4 = String.valueOf(this.wedLabel.charAt(0));
		}
		canvas.drawText(s4, (float)(this.gridLeft + this.columnWidth * 3), (float)this.gridTop, textPaint);
		String s5;
		if (this.thuLabel == null) {
			s5 = " ";
		}
		else {
			s5 = String.valueOf(this.thuLabel.charAt(0));
		}
		canvas.drawText(s5, (float)(this.gridLeft + this.columnWidth * 4), (float)this.gridTop, textPaint);
		String s6;
		if (this.friLabel == null) {
			s6 = " ";
		}
		else {
			s6 = String.valueOf(this.friLabel.charAt(0));
		}
		canvas.drawText(s6, this.gridLeft + this.columnWidth * 5.1f, (float)this.gridTop, textPaint);
		String s7;
		if (this.satLabel == null) {
			s7 = " ";
		}
		else {
			s7 = String.valueOf(this.satLabel.charAt(0));
		}
		canvas.drawText(s7, this.gridLeft + this.columnWidth * 6.1f, (float)this.gridTop, textPaint);
		// This mutates the shared calendar, first to day 1 and
		// then to the last day, so after drawing it points at the month's last day until
		// updateTime or updateDate replaces it.
		this.calendar.set(Calendar.DAY_OF_MONTH, 1);
		final Date firstDay = this.calendar.getTime();
		final String format = this.weekdayFormat.format(firstDay);
		// 3 stays only if the English short name matches no case. A month whose day 1 is a
		// Wednesday gets offset 4, so three blanks come before day 1 and it lands in the fourth
		// column.
		this.firstWeekdayOffset = 3;
		Log.d("monthFirstDay","monthFirstDay:- " + format);
		switch (format) {
			case  "Mon" :
			this.firstWeekdayOffset = 2;
			break;

			case  "Tue" :
			this.firstWeekdayOffset = 3;
			break;

			case  "Wed" :
			this.firstWeekdayOffset = 4;
			break;

			case   "Thu" :
			this.firstWeekdayOffset = 5;
			break;

			case  "Fri" :
			this.firstWeekdayOffset = 6;
			break;

			case  "Sat" :
			this.firstWeekdayOffset = 7;
			break;

			case  "Sun" :
			this.firstWeekdayOffset = 1;
			break;

			default:
			break;
		}
		// The day count comes from the month's actual maximum, formatted as "dd" and parsed;
		// February of a leap year gives 29.
		this.calendar.set(Calendar.DAY_OF_MONTH, this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		final Date lastDay = this.calendar.getTime();
		this.daysInMonth = Integer.parseInt(this.dayOfMonthFormat.format(lastDay));
		// Between 0 and 6 blanks plus at most 31 days is at most 37 entries. The padding loop
		// therefore always adds at least one blank, and indices 0 to 37 below stay in range.
		this.cells.clear();
		this.cellIndex = 0;
		for (int i = 1; i < this.firstWeekdayOffset; ++i) {
			this.cells.add(this.cellIndex, "  ");
			++this.cellIndex;
		}
		for (int j = 1; j <= this.daysInMonth; ++j) {
			if (j > 0 && j < 10) {
				this.cells.add(this.cellIndex, " " + j);
			}
			else {
				this.cells.add(this.cellIndex, String.valueOf(j));
			}
			++this.cellIndex;
		}
		for (int k = this.cellIndex; k < 38; ++k) {
			this.cells.add(this.cellIndex, "  ");
			++this.cellIndex;
		}
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(this.unitHeight / 8.0f);
		// The 38 positions are five full rows of seven plus three cells in a sixth row, each row
		// rowHeight lower, starting one row under the headers. With offset 7 and 31 days, day 31
		// is at index 36: sixth row, second column.
		this.drawDay(canvas, (String)this.cells.get(0), this.gridLeft, this.gridTop + this.rowHeight, paint);
		this.drawDay(canvas, (String)this.cells.get(1), this.gridLeft + this.columnWidth, this.gridTop + this.rowHeight, paint);
		this.drawDay(canvas, (String)this.cells.get(2), this.gridLeft + this.columnWidth * 2, this.gridTop + this.rowHeight, paint);
		this.drawDay(canvas, (String)this.cells.get(3), this.gridLeft + this.columnWidth * 3, this.gridTop + this.rowHeight, paint);
		this.drawDay(canvas, (String)this.cells.get(4), this.gridLeft + this.columnWidth * 4, this.gridTop + this.rowHeight, paint);
		this.drawDay(canvas, (String)this.cells.get(5), this.gridLeft + this.columnWidth * 5, this.gridTop + this.rowHeight, paint);
		this.drawDay(canvas, (String)this.cells.get(6), this.gridLeft + this.columnWidth * 6, this.gridTop + this.rowHeight, paint);
		this.drawDay(canvas, (String)this.cells.get(7), this.gridLeft, this.gridTop + this.rowHeight * 2, paint);
		this.drawDay(canvas, (String)this.cells.get(8), this.gridLeft + this.columnWidth, this.gridTop + this.rowHeight * 2, paint);
		this.drawDay(canvas, (String)this.cells.get(9), this.gridLeft + this.columnWidth * 2, this.gridTop + this.rowHeight * 2, paint);
		this.drawDay(canvas, (String)this.cells.get(10), this.gridLeft + this.columnWidth * 3, this.gridTop + this.rowHeight * 2, paint);
		this.drawDay(canvas, (String)this.cells.get(11), this.gridLeft + this.columnWidth * 4, this.gridTop + this.rowHeight * 2, paint);
		this.drawDay(canvas, (String)this.cells.get(12), this.gridLeft + this.columnWidth * 5, this.gridTop + this.rowHeight * 2, paint);
		this.drawDay(canvas, (String)this.cells.get(13), this.gridLeft + this.columnWidth * 6, this.gridTop + this.rowHeight * 2, paint);
		this.drawDay(canvas, (String)this.cells.get(14), this.gridLeft, this.gridTop + this.rowHeight * 3, paint);
		this.drawDay(canvas, (String)this.cells.get(15), this.gridLeft + this.columnWidth, this.gridTop + this.rowHeight * 3, paint);
		this.drawDay(canvas, (String)this.cells.get(16), this.gridLeft + this.columnWidth * 2, this.gridTop + this.rowHeight * 3, paint);
		this.drawDay(canvas, (String)this.cells.get(17), this.gridLeft + this.columnWidth * 3, this.gridTop + this.rowHeight * 3, paint);
		this.drawDay(canvas, (String)this.cells.get(18), this.gridLeft + this.columnWidth * 4, this.gridTop + this.rowHeight * 3, paint);
		this.drawDay(canvas, (String)this.cells.get(19), this.gridLeft + this.columnWidth * 5, this.gridTop + this.rowHeight * 3, paint);
		this.drawDay(canvas, (String)this.cells.get(20), this.gridLeft + this.columnWidth * 6, this.gridTop + this.rowHeight * 3, paint);
		this.drawDay(canvas, (String)this.cells.get(21), this.gridLeft, this.gridTop + this.rowHeight * 4, paint);
		this.drawDay(canvas, (String)this.cells.get(22), this.gridLeft + this.columnWidth, this.gridTop + this.rowHeight * 4, paint);
		this.drawDay(canvas, (String)this.cells.get(23), this.gridLeft + this.columnWidth * 2, this.gridTop + this.rowHeight * 4, paint);
		this.drawDay(canvas, (String)this.cells.get(24), this.gridLeft + this.columnWidth * 3, this.gridTop + this.rowHeight * 4, paint);
		this.drawDay(canvas, (String)this.cells.get(25), this.gridLeft + this.columnWidth * 4, this.gridTop + this.rowHeight * 4, paint);
		this.drawDay(canvas, (String)this.cells.get(26), this.gridLeft + this.columnWidth * 5, this.gridTop + this.rowHeight * 4, paint);
		this.drawDay(canvas, (String)this.cells.get(27), this.gridLeft + this.columnWidth * 6, this.gridTop + this.rowHeight * 4, paint);
		this.drawDay(canvas, (String)this.cells.get(28), this.gridLeft, this.gridTop + this.rowHeight * 5, paint);
		this.drawDay(canvas, (String)this.cells.get(29), this.gridLeft + this.columnWidth, this.gridTop + this.rowHeight * 5, paint);
		this.drawDay(canvas, (String)this.cells.get(30), this.gridLeft + this.columnWidth * 2, this.gridTop + this.rowHeight * 5, paint);
		this.drawDay(canvas, (String)this.cells.get(31), this.gridLeft + this.columnWidth * 3, this.gridTop + this.rowHeight * 5, paint);
		this.drawDay(canvas, (String)this.cells.get(32), this.gridLeft + this.columnWidth * 4, this.gridTop + this.rowHeight * 5, paint);
		this.drawDay(canvas, (String)this.cells.get(33), this.gridLeft + this.columnWidth * 5, this.gridTop + this.rowHeight * 5, paint);
		this.drawDay(canvas, (String)this.cells.get(34), this.gridLeft + this.columnWidth * 6, this.gridTop + this.rowHeight * 5, paint);
		this.drawDay(canvas, (String)this.cells.get(35), this.gridLeft, this.gridTop + this.rowHeight * 6, paint);
		this.drawDay(canvas, (String)this.cells.get(36), this.gridLeft + this.columnWidth, this.gridTop + this.rowHeight * 6, paint);
		this.drawDay(canvas, (String)this.cells.get(37), this.gridLeft + this.columnWidth * 2, this.gridTop + this.rowHeight * 6, paint);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(this.unitHeight / 8.0f);
		// Left gauge, a quarter of the width in from the left edge and a fifth of the height below
		// centre. It draws a white disc at 75 % of the radius, then a half-transparent ring, then
		// a white round-capped arc from the top (−90°) clockwise through batteryAngle.
		this.circleCenterX = (int) (super.rect.left + this.tileWidth / 4.0f);
		this.circleCenterY = (int) (super.rect.centerY() + this.tileHeight / 5.0f);
		canvas.drawCircle((float)this.circleCenterX, (float)this.circleCenterY, 75.0f * this.circleRadius / 100.0f, paint);
		paint.setColor(Color.parseColor("#80FFFFFF"));
		paint.setStrokeWidth(this.unitHeight / 2.0f);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle((float)this.circleCenterX, (float)this.circleCenterY, this.circleRadius, paint);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.WHITE);
		canvas.drawArc(this.circleCenterX - this.circleRadius, this.circleCenterY - this.circleRadius, this.circleCenterX + this.circleRadius, this.circleCenterY + this.circleRadius, -90.0f, (float)this.batteryAngle, false, paint);
		if (this.batteryDrawable != null) {
			// The icon fills a square of side circleRadius centred in the ring and is re-tinted on
			// every draw.
			this.batteryDrawable.setBounds((int)(this.circleCenterX - this.circleRadius / 2.0f), (int)(this.circleCenterY - this.circleRadius / 2.0f), (int)(this.circleCenterX + this.circleRadius / 2.0f), (int)(this.circleCenterY + this.circleRadius / 2.0f));
			DrawableUtils.tint(this.batteryDrawable, Color.parseColor("#99000000"));
			this.batteryDrawable.draw(canvas);
		}
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(Typeface.create((Typeface)null, 0));
		textPaint.setTextSize(this.unitHeight);
		path.reset();
		// Label and value share a path four radii wide, placed three units below the ring. The
		// value is drawn 1.5 units below the label in 1.5-unit text.
		path.moveTo(this.circleCenterX - this.circleRadius * 2.0f, this.circleCenterY + this.circleRadius + 3.0f * this.unitHeight);
		path.lineTo(this.circleCenterX + this.circleRadius * 2.0f, this.circleCenterY + this.circleRadius + 3.0f * this.unitHeight);
		canvas.drawTextOnPath((this.batteryLabel), path, 0.0f, 0.0f, textPaint);
		textPaint.setTextSize(3.0f * this.unitHeight / 2.0f);
		canvas.drawTextOnPath(this.batteryPercent + "%", path, 0.0f, 3.0f * this.unitHeight / 2.0f, textPaint);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(this.unitHeight / 8.0f);
		// Middle gauge at the tile's centre x, laid out like the battery gauge but sweeping
		// memoryAngle.
		this.circleCenterX = (int)super.rect.centerX();
		this.circleCenterY = (int)(super.rect.centerY() + this.tileHeight / 5.0f);
		canvas.drawCircle((float)this.circleCenterX, (float)this.circleCenterY, 75.0f * this.circleRadius / 100.0f, paint);
		paint.setColor(Color.parseColor("#80FFFFFF"));
		paint.setStrokeWidth(this.unitHeight / 2.0f);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle((float)this.circleCenterX, (float)this.circleCenterY, this.circleRadius, paint);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.WHITE);
		canvas.drawArc(this.circleCenterX - this.circleRadius, this.circleCenterY - this.circleRadius, this.circleCenterX + this.circleRadius, this.circleCenterY + this.circleRadius, -90.0f, (float)this.memoryAngle, false, paint);
		if (this.storageDrawable != null) {
			this.storageDrawable.setBounds((int)(this.circleCenterX - this.circleRadius / 2.0f), (int)(this.circleCenterY - this.circleRadius / 2.0f), (int)(this.circleCenterX + this.circleRadius / 2.0f), (int)(this.circleCenterY + this.circleRadius / 2.0f));
			DrawableUtils.tint(this.storageDrawable, Color.parseColor("#000000"));
			this.storageDrawable.draw(canvas);
		}
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(Typeface.create((Typeface)null, 0));
		textPaint.setTextSize(this.unitHeight);
		path.reset();
		path.moveTo(this.circleCenterX - this.circleRadius * 2.0f, this.circleCenterY + this.circleRadius + 3.0f * this.unitHeight);
		path.lineTo(this.circleCenterX + this.circleRadius * 2.0f, this.circleCenterY + this.circleRadius + 3.0f * this.unitHeight);
		canvas.drawTextOnPath("Memory", path, 0.0f, 0.0f, textPaint);
		textPaint.setTextSize(3.0f * this.unitHeight / 2.0f);
		// The (int) cast truncates, so 75.99 is shown as 75%.
		canvas.drawTextOnPath((int)this.memoryPercent + "%", path, 0.0f, 3.0f * this.unitHeight / 2.0f, textPaint);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(this.unitHeight / 8.0f);
		// Right gauge, a quarter of the width right of centre, sweeping ramAngle.
		this.circleCenterX = (int)(super.rect.centerX() + this.tileWidth / 4.0f);
		this.circleCenterY = (int)(super.rect.centerY() + this.tileHeight / 5.0f);
		canvas.drawCircle((float)this.circleCenterX, (float)this.circleCenterY, 75.0f * this.circleRadius / 100.0f, paint);
		paint.setColor(Color.parseColor("#80FFFFFF"));
		paint.setStrokeWidth(this.unitHeight / 2.0f);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle((float)this.circleCenterX, (float)this.circleCenterY, this.circleRadius, paint);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.WHITE);
		canvas.drawArc(this.circleCenterX - this.circleRadius, this.circleCenterY - this.circleRadius, this.circleCenterX + this.circleRadius, this.circleCenterY + this.circleRadius, -90.0f, (float)this.ramAngle, false, paint);
		if (this.ramDrawable != null) {
			this.ramDrawable.setBounds((int)(this.circleCenterX - this.circleRadius / 2.0f), (int)(this.circleCenterY - this.circleRadius / 2.0f), (int)(this.circleCenterX + this.circleRadius / 2.0f), (int)(this.circleCenterY + this.circleRadius / 2.0f));
			DrawableUtils.tint(this.ramDrawable, Color.parseColor("#000000"));
			this.ramDrawable.draw(canvas);
		}
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(Typeface.create((Typeface)null, 0));
		textPaint.setTextSize(this.unitHeight);
		path.reset();
		path.moveTo(this.circleCenterX - this.circleRadius * 2.0f, this.circleCenterY + this.circleRadius + 3.0f * this.unitHeight);
		path.lineTo(this.circleCenterX + this.circleRadius * 2.0f, this.circleCenterY + this.circleRadius + 3.0f * this.unitHeight);
		canvas.drawTextOnPath("RAM", path, 0.0f, 0.0f, textPaint);
		textPaint.setTextSize(3.0f * this.unitHeight / 2.0f);
		canvas.drawTextOnPath((int)this.ramPercent + "%", path, 0.0f, 3.0f * this.unitHeight / 2.0f, textPaint);
		
		// Runs last, so whatever drawIcons paints lies over the gauges.
		this.drawIcons(canvas);
	}

	/**
	 * In edit mode every event goes to WidgetView's handler. Otherwise a tap, as judged by
	 * LauncherActions.isTapGesture, is routed by its down point. The upper-left quarter opens
	 * alarms and the upper-right runs addCalendarApps. The lower half is split at centerX − 5
	 * cellWidth and centerX + 10 cellWidth into power usage, storage settings and storage
	 * settings.
	 */
	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
			return super.onTouch(view, motionEvent);
		}
		// Actions other than ACTION_DOWN and ACTION_UP fall through. The method
		// returns false on every path.
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				this.downX = motionEvent.getX();
				this.downY = motionEvent.getY();
				break;
			}
			case MotionEvent.ACTION_UP: {
				final float upX
 = motionEvent.getX();
				final float upY = motionEvent.getY();
				if (LauncherActions.isTapGesture(this.downX, upX, this.downY, upY, false, false)) {
					// upper left: clock
					if (this.downX > super.rect.left && this.downX < super.rect.centerX() && this.downY > super.rect.top && this.downY < super.rect.centerY()) {
						LauncherActions.openAlarms(this.context);
						return false;
					}
					// upper right: calendar
					if (this.downX > super.rect.centerX() && this.downX < super.rect.right && this.downY > super.rect.top && this.downY < super.rect.centerY()) {
						LauncherActions.addCalendarApps();
						return false;
					}
					// lower part: battery, storage and RAM circles
					if (this.downX > super.rect.left && this.downX < super.rect.centerX() - this.cellWidth * 5.0f && this.downY > super.rect.centerY() && this.downY < super.rect.bottom) {
						LauncherActions.openPowerUsage(this.context);
						return false;
					}
					if (this.downX > super.rect.centerX() - this.cellWidth * 5.0f && this.downX < super.rect.centerX() + this.cellWidth * 10.0f && this.downY > super.rect.centerY() && this.downY < super.rect.bottom) {
						LauncherActions.openStorageSettings(this.context);
						return false;
					}
					if (this.downX > super.rect.centerX() + this.cellWidth * 10.0f && this.downX < super.rect.right && this.downY > super.rect.centerY() && this.downY < super.rect.bottom) {
						LauncherActions.openStorageSettings(this.context);
						return false;
					}
				}
				break;
			}
		}
		return false;
	}

	/**
	 * Records this view's kind as WidgetType.DIGITAL_CLOCK in the inherited widgetType field.
	 */
	@Override
	public final void setupContent() {
		super.widgetType = WidgetType.DIGITAL_CLOCK;
	}
}
