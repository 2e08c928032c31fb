/*
 * Paints a two-part tile. The left half shows the battery level as a ring with a sweeping arc, a
 * charge or discharge icon and a text label. The right half shows the month name, weekday initials
 * and a day grid with today circled. refresh and onBatteryChanged read fresh battery and date
 * state through updateDate and updateBattery, then redraw only while attached; attaching also
 * schedules a delayed WidgetRefreshTask. onDraw rebuilds the day cells from the shared calendar
 * field on every pass, and taps open power usage on the left half or calendar apps on the right.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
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
import app.view.WidgetType;
import app.view.WidgetView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own touch listener, and all geometry is fixed once in the constructor from the
 * bounds that WidgetView has already set up.
 */
public final class BatteryCalendarWidget extends WidgetView implements CalendarListener, BatteryListener {

    public final Context context15;
    public final float widgetHeight;
    /**
     * Layout units derived from the tile bounds and truncated to whole pixels; the constructor
     * shows a worked example.
     */
    public final float cellMargin;
    public final float unitSize;
    public final int columnWidth;
    public final int rowHeight;
    public final int rowOffset;
    public final float circleRadius;

    public final TextPaint textPaint44;
    public final Paint paint;
    public final Path textPath;
    /**
     * Set on each updateDate call and used there to detect a day change between two clock reads.
     */
    public Date currentDate;
    public int gridLeftX;
    /**
     * One-based column of the month's first day, with Sunday as 1; the grid gets this value minus
     * one leading blanks.
     */
    public int firstWeekdayOffset;
    /**
     * Drawn in upper case above the grid; it stays empty until updateDate or the preview branch
     * fills it.
     */
    public String monthName="";
    public final SimpleDateFormat weekdayFormat;
    /**
     * Cell strings rebuilt on every onDraw: two-character entries, with blanks as two spaces,
     * always 38 long after the rebuild so the fixed indices 0 to 37 exist.
     */
    public final ArrayList dayCells;
    public final String sundayLabel;
    public final String mondayLabel;
    public final String tuesdayLabel;
    public final String thursdayLabel;
    public final String wednesdayLabel;
    public final String fridayLabel;
    public final String saturdayLabel;
    public final boolean isPreview;
    public final Drawable chargingDrawable;
    public final Drawable dischargingDrawable;
    /**
     * Points at one of the two icons after updateBattery; before that it holds a separately loaded
     * charging icon.
     */
    public Drawable batteryDrawable;
    /**
     * Arc length in degrees, equal to the level times 3.6, so 100 percent is a full 360-degree
     * circle.
     */
    public double batterySweepAngle;
    public int batteryLevel;
    /**
     * Next free position while onDraw fills dayCells; equals 38 when the fill ends.
     */
    public int cellIndex;
    public int monthDayCount;

    public SimpleDateFormat dayOfMonthFormat;
    public SimpleDateFormat dayNumberFormat;
    /**
     * Position of the last ACTION_DOWN; onTouch picks the tapped half from this point, not from
     * where the finger lifts.
     */
    public float touchDownX;
    public float touchDownY;
    public final String batteryLabel;
    public Calendar calendar;
    /**
     * Today's day of month without padding, for example "7"; it is compared against trimmed cell
     * text to find the cell to circle.
     */
    public  String todayText;
    /**
     * True only between attach and detach of a non-preview widget; it gates every invalidate
     * issued from the callbacks.
     */
    public boolean isAttached=false;



    public BatteryCalendarWidget(final Context context, final AppTile tile, final boolean isMediumSize, final boolean isPreview) {
        super(context, tile);
        this.isPreview = isPreview;
        this.context15 = context;
        float widgetWidth = bounds.width();
        widgetHeight = bounds.height();
        // With a 600 by 300 tile this gives cellMargin 20, unitSize 10, columnWidth 37 (37.5
        // truncated), rowHeight 30, rowOffset 90 and circleRadius 70. The weekday header sits at y
        // = rowOffset, and day rows follow one rowHeight apart.
        cellMargin = (int) (widgetWidth / 30.0F);
        unitSize = (int) (widgetHeight / 30.0F);
        columnWidth = (int) (widgetWidth / 16.0F);
        rowHeight = (int) (widgetHeight / 10.0F);
        rowOffset = (int) (3.0F * widgetHeight / 10.0F);
        circleRadius = 7.0F * unitSize;
        textPaint44 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();
        currentDate = new Date();
        calendar = Calendar.getInstance();
        dayOfMonthFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        weekdayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
        // Computed here so drawDayCell has a value before the first updateDate, which replaces it.
        todayText = dayOfMonthFormat.format(calendar.getTime());
        Log.d("hii",""+todayText);
        dayNumberFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        dayCells = new ArrayList();
        sundayLabel = "SUN";
        mondayLabel = "MON";
        tuesdayLabel = "TUE";
        wednesdayLabel = "WED";
        thursdayLabel = "THU";
        fridayLabel = "FRI";
        saturdayLabel = "SAT";

        chargingDrawable = context.getResources().getDrawable(R.drawable.battery_charge);
        dischargingDrawable = context.getResources().getDrawable(R.drawable.battery_discharge);
        batteryDrawable = context.getResources().getDrawable(R.drawable.battery_charge);


        batteryLabel = context.getResources().getString(R.string.battery);
        // Sample values for a preview; 70 percent gives a 252-degree arc. A later refresh or
        // onBatteryChanged still replaces them, since only the redraw is gated on isAttached.
        if (this.isPreview) {
            todayText="1";
            monthName = "December";
            batteryLevel = 70;
            batterySweepAngle = (double) batteryLevel * 3.6D;
            // WidgetView listens to every tile; a preview must not open power usage or calendars.
            setOnTouchListener(null);
        } else {
            setOnTouchListener(this);
        }
    }

    @Override
    public void onColorChanged(final String date) {

    }

    @Override
    public void onTypefaceChanged(final Typeface typeface) {

    }

    @Override
    public void refresh() {
        // Same sequence as onBatteryChanged: the date and battery state are refreshed first, so
        // the redraw that follows uses them.
        updateDate();
        updateBattery();
        if (isAttached) {
            invalidate();
        }
    }

    @Override
    public void onBatteryChanged() {
        updateDate();
        updateBattery();
        if (isAttached) {
            invalidate();
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A preview never sets isAttached, so it never schedules the refresh task and its
        // callbacks never invalidate.
        if (!isPreview) {
            isAttached = true;
            // The no-argument Handler binds to the calling thread's looper, and the task is posted
            // to run 350 ms after attach.
            new Handler().postDelayed(new WidgetRefreshTask(this, 2), 350);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before the superclass detach, so callbacks that arrive afterwards skip
        // invalidate.
        isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        // item.label is parsed as a hex colour without its leading #, and Color.parseColor throws
        // IllegalArgumentException for text it cannot parse. The same colour fills both the
        // background and the inner disc.
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds,paint);
        paint.setColor(Color.parseColor("#"+ item.label));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(unitSize/4.0f);
        // Ring centre: a quarter of the width in from the left and three units above the vertical
        // centre. The disc at 82 percent of the radius sits inside the translucent ring drawn
        // next.
        canvas.drawCircle(bounds.left+bounds.width()/4.0f,bounds.centerY()-3*unitSize,(82*circleRadius)/100,paint);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        paint.setStrokeWidth((4*unitSize)/3.0f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(bounds.left+bounds.width()/4.0f,bounds.centerY()-3*unitSize,circleRadius,paint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        // Starts at -90 degrees (twelve o'clock) and sweeps clockwise; at 45 percent the sweep is
        // 162 degrees.
        canvas.drawArc(bounds.left+bounds.width()/4.0f-circleRadius, bounds.centerY()-3*unitSize-circleRadius, bounds.left+bounds.width()/4.0f+circleRadius,bounds.centerY()-3*unitSize+circleRadius, -90.0F, (float) batterySweepAngle, false, paint);
        if(batteryDrawable!=null) {
            // A square of side circleRadius centred in the ring, tinted semi-transparent black;
            // with a radius of 70 the icon is 70 by 70.
            batteryDrawable.setBounds((int) (bounds.left + bounds.width() / 4.0f - circleRadius / 2), (int) (bounds.centerY() - 3 * unitSize - circleRadius / 2),
                    (int) (bounds.left + bounds.width() / 4.0f + circleRadius / 2), (int) (bounds.centerY() - 3 * unitSize + circleRadius / 2));
            DrawableUtils.setTint(batteryDrawable, Color.parseColor("#99000000"));
            batteryDrawable.draw(canvas);
        }

        textPaint44.setStyle(Paint.Style.FILL);
        textPaint44.setTextAlign(Paint.Align.CENTER);
        textPaint44.setColor(Color.WHITE);
        textPaint44.setTypeface(Typeface.create((Typeface) null, Typeface.BOLD));
        textPaint44.setTextSize(3 * unitSize);
        textPath.reset();
        // Horizontal path from the left edge to the centre line, six units above the bottom; with
        // CENTER alignment the label is centred in the left half.
        textPath.moveTo(this.bounds.left, this.bounds.bottom - unitSize * 6);
        textPath.lineTo(this.bounds.centerX(), this.bounds.bottom - unitSize * 6);
        canvas.drawTextOnPath(batteryLabel + ": " + batteryLevel + "%", textPath, 0.0F, 0.0F, this.textPaint44);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unitSize / 4.0f);
        // Vertical divider on the centre line, 22 units tall and centred vertically.
        canvas.drawLine(bounds.centerX(), bounds.centerY()-11*unitSize, bounds.centerX(), bounds.centerY() + 11 * unitSize, paint);

        // x of the first column's centre, taken as bounds.left plus centerX plus one and a half
        // margins. Every header letter, number and today circle is placed at this value plus a
        // multiple of columnWidth.
        gridLeftX = (int) (bounds.left+bounds.centerX()+3 * cellMargin / 2);
        textPaint44.setStyle(Paint.Style.FILL);
        textPaint44.setTextAlign(Paint.Align.LEFT);
        textPaint44.setColor(Color.WHITE);
        textPaint44.setTypeface(null);
        textPaint44.setTextSize(2 * unitSize);
        textPath.reset();
        textPath.moveTo(gridLeftX - cellMargin/2.0F, widgetHeight/5);
        textPath.lineTo(bounds.right, widgetHeight/5);
        // The negative vOffset lifts the month name one unit above the path, which runs at a fifth
        // of the widget height.
        canvas.drawTextOnPath(monthName.toUpperCase(), textPath, 0.0F, -unitSize , this.textPaint44);
        textPaint44.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint44.setColor(Color.WHITE);
        textPaint44.setTextAlign(Paint.Align.CENTER);
        textPaint44.setTextSize(2 * unitSize);

        // weekday initials above the day grid
        canvas.drawText(sundayLabel != null ? String.valueOf(sundayLabel.charAt(0)) : " ", gridLeftX, rowOffset, this.textPaint44);
        canvas.drawText(mondayLabel != null ? String.valueOf(mondayLabel.charAt(0)) : " ", gridLeftX + columnWidth, rowOffset, this.textPaint44);
        canvas.drawText(tuesdayLabel != null ? String.valueOf(tuesdayLabel.charAt(0)) : " ", gridLeftX + 2 * columnWidth, rowOffset, this.textPaint44);
        canvas.drawText(wednesdayLabel != null ? String.valueOf(wednesdayLabel.charAt(0)) : " ", gridLeftX + 3 * columnWidth, rowOffset, this.textPaint44);
        canvas.drawText(thursdayLabel != null ? String.valueOf(thursdayLabel.charAt(0)) : " ", gridLeftX + 4 * columnWidth, rowOffset, this.textPaint44);
        canvas.drawText(fridayLabel != null ? String.valueOf(fridayLabel.charAt(0)) : " ", 5.1F * columnWidth + gridLeftX, rowOffset, this.textPaint44);
        canvas.drawText(saturdayLabel != null ? String.valueOf(saturdayLabel.charAt(0)) : " ", 6.1F * columnWidth + gridLeftX, rowOffset, this.textPaint44);

        // Mutates the shared calendar: after these steps it points at the month's last day until
        // updateDate resets it. Only the month matters here, so a repeat draw that starts from
        // that last day builds the same grid.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String monthFirstDay1 = weekdayFormat.format(calendar.getTime());
        firstWeekdayOffset = 3;
        Log.d("monthFirstDay", "monthFirstDay:- " + monthFirstDay1);
        // Sunday maps to 1 and Saturday to 7. A month that starts on a Wednesday gets offset 4,
        // three blanks, and day 1 at index 3 under the W column. English "EEE" output always
        // matches one of the cases, so the default of 3 is only a fallback.
        switch (monthFirstDay1) {
            case "Mon":
                firstWeekdayOffset = 2;
                break;
            case "Tue":
                firstWeekdayOffset = 3;
                break;
            case "Wed":
                firstWeekdayOffset = 4;
                break;
            case "Thu":
                firstWeekdayOffset = 5;
                break;
            case "Fri":
                firstWeekdayOffset = 6;
                break;
            case "Sat":
                firstWeekdayOffset = 7;
                break;
            case "Sun":
                firstWeekdayOffset = 1;
                break;
        }
        // Jumping to the actual maximum and reading its day number gives the month length, for
        // example 29 in a leap-year February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
         monthDayCount = Integer.parseInt(dayNumberFormat.format(calendar.getTime()));
        // blanks before the first day, then the days, padded to 38 cells
        dayCells.clear();
        cellIndex = 0;
        for (int startDay = 1; startDay < firstWeekdayOffset; startDay++) {
            dayCells.add(cellIndex, "  ");
            cellIndex++;
        }
        // Single digits get a leading space so every cell is two characters; drawDayCell trims
        // before it compares.
        for (int startDay = 1; startDay <= monthDayCount; startDay++) {
            if (startDay > 0 && startDay < 10) {
                dayCells.add(cellIndex, " " + startDay);
            } else {
                dayCells.add(cellIndex, startDay + "");
            }
            cellIndex++;

        }
        // Padding to 38 keeps indices 0 to 37 valid. At most 6 blanks plus 31 days use 37 cells,
        // so at least one pad is always added.
        for (int i = cellIndex; i < 38; i++) {
            dayCells.add(cellIndex, "  ");
            cellIndex++;
        }

        // Paint for the today circle in drawDayCell; textPaint44 keeps the CENTER alignment and
        // 2-unit size set for the header row.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(unitSize/4.0f);
        // Five full rows of seven, then three cells on a sixth row, matching the 38 entries. Every
        // real day lands at index 36 or lower, so no day falls off the grid.
        drawDayCell(canvas, (String) dayCells.get(0), gridLeftX, rowOffset + rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(1), gridLeftX + columnWidth, rowOffset + rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(2), gridLeftX + 2 * columnWidth, rowOffset + rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(3), gridLeftX + 3 * columnWidth, rowOffset + rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(4), gridLeftX + 4 * columnWidth, rowOffset + rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(5), gridLeftX + 5 * columnWidth, rowOffset + rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(6), gridLeftX + 6 * columnWidth, rowOffset + rowHeight, paint);

        drawDayCell(canvas, (String) dayCells.get(7), gridLeftX, rowOffset + 2 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(8), gridLeftX + columnWidth, rowOffset + 2 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(9), gridLeftX + 2 * columnWidth, rowOffset + 2 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(10), gridLeftX + 3 * columnWidth, rowOffset + 2 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(11), gridLeftX + 4 * columnWidth, rowOffset + 2 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(12), gridLeftX + 5 * columnWidth, rowOffset + 2 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(13), gridLeftX + 6 * columnWidth, rowOffset + 2 * rowHeight, paint);

        drawDayCell(canvas, (String) dayCells.get(14), gridLeftX, rowOffset + 3 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(15), gridLeftX + columnWidth, rowOffset + 3 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(16), gridLeftX + 2 * columnWidth, rowOffset + 3 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(17), gridLeftX + 3 * columnWidth, rowOffset + 3 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(18), gridLeftX + 4 * columnWidth, rowOffset + 3 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(19), gridLeftX + 5 * columnWidth, rowOffset + 3 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(20), gridLeftX + 6 * columnWidth, rowOffset + 3 * rowHeight, paint);

        drawDayCell(canvas, (String) dayCells.get(21), gridLeftX, rowOffset + 4 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(22), gridLeftX + columnWidth, rowOffset + 4 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(23), gridLeftX + 2 * columnWidth, rowOffset + 4 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(24), gridLeftX + 3 * columnWidth, rowOffset + 4 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(25), gridLeftX + 4 * columnWidth, rowOffset + 4 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(26), gridLeftX + 5 * columnWidth, rowOffset + 4 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(27), gridLeftX + 6 * columnWidth, rowOffset + 4 * rowHeight, paint);

        drawDayCell(canvas, (String) dayCells.get(28), gridLeftX, rowOffset + 5 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(29), gridLeftX + columnWidth, rowOffset + 5 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(30), gridLeftX + 2 * columnWidth, rowOffset + 5 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(31), gridLeftX + 3 * columnWidth, rowOffset + 5 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(32), gridLeftX + 4 * columnWidth, rowOffset + 5 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(33), gridLeftX + 5 * columnWidth, rowOffset + 5 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(34), gridLeftX + 6 * columnWidth, rowOffset + 5 * rowHeight, paint);

        drawDayCell(canvas, (String) dayCells.get(35), gridLeftX, rowOffset + 6 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(36), gridLeftX + columnWidth, rowOffset + 6 * rowHeight, paint);
        drawDayCell(canvas, (String) dayCells.get(37), gridLeftX + 2 * columnWidth, rowOffset + 6 * rowHeight, paint);
        drawIcons(canvas);

    }

    @Override
    public boolean onTouch(final View v, final MotionEvent ev) {
        // In edit mode the event goes to WidgetView's own handling instead of opening anything.
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            return super.onTouch(v, ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;

            case MotionEvent.ACTION_UP:
                boolean isTap;
                float currentX = ev.getX();
                float currentY = ev.getY();
                isTap = LauncherActions.isTapGesture(touchDownX, currentX, touchDownY, currentY, false, false);
                if (isTap) {
                    // The inequalities are strict, so a tap exactly on the centre line or an edge
                    // opens neither target.
                    if (touchDownX > bounds.left && touchDownX < bounds.centerX() && touchDownY > bounds.top && touchDownY < bounds.bottom) {
                        LauncherActions.openPowerUsage(context15);
                        return false;
                    }
                    if (touchDownX > bounds.centerX() && touchDownX < bounds.right && touchDownY > bounds.top && touchDownY < bounds.bottom) {
                        LauncherActions.addCalendarApps();
                        return false;
                    }
                }
                break;
        }
        return false;

    }

    @Override
    public void setupContent() {
        widgetType = WidgetType.BATTERY;
    }

    public void drawDayCell(final Canvas canvas, final String day, final int x, final int y, final Paint paint) {
        boolean isCurrentDay;

        // Blank cells trim to nothing and never match. Because todayText has no padding, "7"
        // matches the cell " 7".
        isCurrentDay = todayText.equalsIgnoreCase(day.trim());

        if (isCurrentDay){
            // Uses the caller's white fill paint for a circle of radius 1.5 units, then draws the
            // number in black on top of it.
            canvas.drawCircle(x,y,unitSize*3.0f/2.0f,paint);
            textPaint44.setColor(Color.BLACK);
        }
        else{
            textPaint44.setColor(Color.WHITE);
        }
        // The drop of two thirds of a unit moves the baseline so the digits sit roughly centred on
        // y and on its circle.
        canvas.drawText(day, x, y + unitSize * 2 / 3.0f, textPaint44);

    }

    public void updateBattery() {
        // The level is truncated to an int before the sweep is derived, and the icon follows the
        // charging state.
        batteryLevel = (int) LauncherActions.getBatteryLevel(context15);
        batterySweepAngle = (double) batteryLevel * 3.6D;
        if (LauncherActions.isCharging(context15)) {
            batteryDrawable = chargingDrawable;
        } else {
            batteryDrawable = dischargingDrawable;
        }
    }

    public void updateDate() {
        currentDate = new Date();
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // Resets the calendar that onDraw left on the month's last day.
        calendar.setTimeInMillis(System.currentTimeMillis());
        dayOfMonthFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        dayNumberFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        todayText = dayOfMonthFormat.format(calendar.getTime());

        // currentDate was read just before the clock read above. If the two fall on different
        // days, midnight passed in between, and the widget is redrawn when attached.
        calendar.setTime(currentDate);
        String c = dayOfMonthFormat.format(calendar.getTime());
        if (todayText!=null && !todayText.trim().equals(c.trim())) {
            if (isAttached){
                invalidate();
            }
        }
        // The month name is formatted from the current time by LauncherActions, independent of the
        // calendar field.
        monthName= LauncherActions.formatNow("MMMM");

    }
}
