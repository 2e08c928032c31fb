/*
 * Draws a month calendar tile: a month heading, a row of weekday initials, and a grid of day
 * numbers in which today's number sits inside a white circle. Layout sizes are fixed from the tile
 * bounds in the constructor. Every onDraw rebuilds the day grid from the shared calendar field.
 * refreshDate resets that calendar to the current time and updates today and monthName. The attach
 * state decides whether callbacks invalidate. Preview instances show a fixed date and never
 * schedule refreshes.
 */
package app.tiles2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarView extends WidgetView implements CalendarListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Position at which the next cell string is inserted while onDraw rebuilds cells. At most 6
     * blanks plus 31 days come before the padding loop, so it always ends a draw at 38.
     */
    public int cellIndex;
    public final TextPaint textPaint;
    public final Paint paint;
    /**
     * X of the first column's centre, recomputed on every draw. Weekday letters and day numbers
     * are centre-aligned on this x plus multiples of columnWidth.
     */
    public int gridX;
    public final Path clipPath;
    /**
     * Day of the month as text without a leading zero, such as "5". drawDayCell compares it with
     * trimmed cell labels to find the cell to highlight.
     */
    public String today;
    /**
     * Gates every invalidate call made by callbacks. It is only set for non-preview views that are
     * on screen.
     */
    public boolean attached = false;
    public Date now;
    /**
     * Shared by onDraw and refreshDate. onDraw moves it to the first and last days of the month,
     * so it does not hold the current date between refreshes.
     */
    public Calendar calendar;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat dateFormat;
    public final SimpleDateFormat weekdayFormat;
    /**
     * Weekday of the month's first day, from 1 for Sunday to 7 for Saturday. The grid starts with
     * firstWeekday - 1 blank cells.
     */
    public int firstWeekday;
    /**
     * One string per grid slot, read in rows of 7. Blanks are two spaces, and one-digit days carry
     * a leading space.
     */
    public final ArrayList cells;
    /**
     * Number of days in the displayed month, for example 30 for April.
     */
    public int dayCount;
    public String monthName = "";
    public final Typeface typeface;
    public final String sunLabel, monLabel, tueLabel, wedLabel, thuLabel, friLabel, satLabel;
    public final boolean preview;
    /**
     * columnWidth, rowHeight, headerY and the paddings are final, so they keep the size the bounds
     * had at construction.
     */
    public final int columnWidth;
    public final float padding;
    public final float smallPadding;
    public final int rowHeight;
    public final int headerY;
    public final float viewHeight;

    public CalendarView(Context context, AppTile appTile, boolean isAppDrawer, boolean isPreview) {
        super(context, appTile);
        this.preview = isPreview;

        // Worked sizes for 300x300 bounds: padding 10, smallPadding 10, columnWidth (int)40.0 =
        // 40, rowHeight 30, headerY (int)96.0 = 96.
        float viewWidth = this.bounds.width();
        viewHeight = this.bounds.height();

        padding = ((int) (viewWidth / 30));
        smallPadding = (int) (viewHeight/30);
        columnWidth = (int) (viewWidth / 7.5F);
        rowHeight = (int) (viewHeight / 10);
        headerY = (int) (viewHeight * 3.2 / 10);

        Launcher.instance.getThemeColor();

        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        paint = new Paint(TextPaint.ANTI_ALIAS_FLAG);
        this.clipPath = new Path();

        AssetManager assetManager = context.getAssets();
        // Asset font used only for the month heading. The weekday and day text switch to the
        // default typeface.
        this.typeface = Typeface.createFromAsset(assetManager, "fonts/tp1.ttf");

        this.now = new Date();
        this.calendar = Calendar.getInstance();
        this.dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        this.weekdayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);

        SimpleDateFormat simpleDateFormat = this.dayFormat;
        Calendar calendar = this.calendar;
        // Initial today from the device time at construction. refreshDate recomputes it later.
        this.today = simpleDateFormat.format(calendar.getTime());

        this.dateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        this.cells = new ArrayList();

        this.sunLabel = "SUN";
        this.monLabel = "MON";
        this.tueLabel = "TUE";
        this.wedLabel = "WED";
        this.thuLabel = "THU";
        this.friLabel = "FRI";
        this.satLabel = "SAT";

        // Preview tiles keep this fixed day and month. They get no click listener, and
        // onAttachedToWindow schedules no refresh for them. Outside preview, monthName stays empty
        // until refreshDate runs, so the heading is blank until then.
        if (preview) {
            this.today = "15";
            this.monthName = "December";
        } else {
            setOnClickListener(new TileClickListener2(3));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Preview views never become attached, so none of the callbacks invalidate them.
        if (!this.preview) {
            this.attached = true;

            new Handler().postDelayed(new WidgetRefreshTask(this, 1), 350L);
        }
    }

    @Override
    public final void onColorChanged(String color) {
        // The colour argument is ignored. onDraw reads the tile colour again on each redraw.
        if (this.attached) invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before detaching so that later refresh or colour callbacks skip invalidate while
        // the view is off screen.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBorder(canvas);
        // Fills the whole tile with this.paint after setHexColor has been given item.label and the
        // paint. The same paint is later recoloured white for the today circle, and the
        // setHexColor call sets it again on the next draw.
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(this.paint, Paint.Style.FILL, "#"),
                this.item.label, this.paint);

        canvas.drawRect(this.bounds, this.paint);

        // With the 300-pixel example and bounds.left 0, gridX = (int)(0 + 28.0) = 28.
        this.gridX = (int) (this.bounds.left + this.padding * 2.8);

        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.padding * 2f);

        this.clipPath.reset();
        // The heading runs along a horizontal path at y = viewHeight / 4.5, measured from the
        // canvas origin and not from bounds.top. The path starts one padding left of the first
        // column. The -smallPadding offset lifts the text above the path; for 300 pixels the path
        // is at about 66.7 and the baseline at about 56.7.
        this.clipPath.moveTo(this.gridX - this.padding, this.viewHeight / 4.5f);
        this.clipPath.lineTo(this.bounds.right, this.viewHeight / 4.5f);

        String toUpperCase = this.monthName.toUpperCase();
        canvas.drawTextOnPath(toUpperCase, this.clipPath, 0.0f, -smallPadding, this.textPaint);

        // The default font with centre alignment makes each weekday initial and day number sit
        // centred on its column x.
        this.textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(padding * 2f);

        // Only the first letter of each label is drawn, and a null label falls back to a blank.
        String sunStr = this.sunLabel != null ? String.valueOf(this.sunLabel.charAt(0)) : " ";
        canvas.drawText(sunStr, this.gridX, this.headerY, this.textPaint);

        String monStr = this.monLabel != null ? String.valueOf(this.monLabel.charAt(0)) : " ";
        canvas.drawText(monStr, this.gridX + this.columnWidth, this.headerY, this.textPaint);

        String tueStr = this.tueLabel != null ? String.valueOf(this.tueLabel.charAt(0)) : " ";
        canvas.drawText(tueStr, this.gridX + this.columnWidth * 2, this.headerY, this.textPaint);

        String wedStr = this.wedLabel != null ? String.valueOf(this.wedLabel.charAt(0)) : " ";
        canvas.drawText(wedStr, this.gridX + this.columnWidth * 3, this.headerY, this.textPaint);

        String thuStr = this.thuLabel != null ? String.valueOf(this.thuLabel.charAt(0)) : " ";
        canvas.drawText(thuStr, this.gridX + this.columnWidth * 4, this.headerY, this.textPaint);

        String friStr = this.friLabel != null ? String.valueOf(this.friLabel.charAt(0)) : " ";
        // Friday and Saturday initials sit at 5.1 and 6.1 column widths, while the day cells below
        // them use exactly 5 and 6.
        canvas.drawText(friStr, this.gridX + this.columnWidth * 5.1f, this.headerY, this.textPaint);

        String satStr = this.satLabel != null ? String.valueOf(this.satLabel.charAt(0)) : " ";
        canvas.drawText(satStr, this.gridX + this.columnWidth * 6.1f, this.headerY, this.textPaint);
        // This moves the shared calendar to the 1st so its
        // weekday can be read. After the next steps the calendar is left on the month's last day,
        // and refreshDate resets it to now.
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);

        Date firstDayOfMonth = this.calendar.getTime();
        String monthFirstDay = this.weekdayFormat.format(firstDayOfMonth);
        // Stays 3 if the formatted weekday matches none of the cases below.
        this.firstWeekday = 3;
        Log.d("monthFirstDay", "monthFirstDay:- " + monthFirstDay);

        // With Locale.ENGLISH, "EEE" yields these three-letter names. The numbers follow
        // Calendar's SUNDAY = 1 to SATURDAY = 7 order. A month starting on a Thursday gives 5,
        // which means four leading blanks.
        switch (monthFirstDay) {
            case "Mon":
                this.firstWeekday = 2;
                break;
            case "Tue":
                this.firstWeekday = 3;
                break;
            case "Wed":
                this.firstWeekday = 4;
                break;
            case "Thu":
                this.firstWeekday = 5;
                break;
            case "Fri":
                this.firstWeekday = 6;
                break;
            case "Sat":
                this.firstWeekday = 7;
                break;
            case "Sun":
                this.firstWeekday = 1;
                break;
        }
        // getActualMaximum gives the month's real length, so the calendar lands on the last day.
        // Leap-year February lands on the 29th.
        this.calendar.set(Calendar.DAY_OF_MONTH, this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        Date lastDayOfMonth = this.calendar.getTime();
        // The day is read back by formatting the last day as "dd" and parsing it; "29" becomes 29.
        this.dayCount = Integer.parseInt(this.dateFormat.format(lastDayOfMonth));
        // Cleared on every draw so the list is rebuilt rather than appended to.
        this.cells.clear();

        // Blank cells before the first weekday of the month
        this.cellIndex = 0;
        for (int i = 1; i < this.firstWeekday; i++) {
            // cellIndex always equals the list size here, so each add appends.
            this.cells.add(this.cellIndex, "  ");
            this.cellIndex++;
        }

        for (int i2 = 1; i2 <= this.dayCount; i2++) {
            // The first branch only ever runs for days 10 and above. Days 1 to 9 get a leading
            // space, so 7 becomes " 7", which keeps every label two characters wide.
            if (i2 <= 0 || i2 >= 10) {
                this.cells.add(this.cellIndex, String.valueOf(i2));
            } else {
                this.cells.add(this.cellIndex, " " + i2);
            }
            this.cellIndex++;
        }

        // Fill the grid up to the 38 drawn cells
        for (int i4 = this.cellIndex; i4 < 38; i4++) {
            this.cells.add(this.cellIndex, "  ");
            this.cellIndex++;
        }

        // White fill-and-stroke paint that drawDayCell uses for the circle behind today's number.
        this.paint.setColor(Color.parseColor("#ffffff"));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(this.smallPadding / 4);

        // Cell k is drawn at column k % 7 and row k / 7 + 1 below headerY, and only indices 0 to
        // 37 are drawn, so the sixth row shows three cells. With the example sizes, cell 0 is
        // centred at (28, 126) and cell 7 at (28, 156).
        drawDayCell(canvas, (String) this.cells.get(0), this.gridX, this.headerY + this.rowHeight, this.paint);
        drawDayCell(canvas, (String) this.cells.get(1), this.gridX + this.columnWidth, this.headerY + this.rowHeight, this.paint);
        drawDayCell(canvas, (String) this.cells.get(2), this.gridX + this.columnWidth * 2, this.headerY + this.rowHeight, this.paint);
        drawDayCell(canvas, (String) this.cells.get(3), this.gridX + this.columnWidth * 3, this.headerY + this.rowHeight, this.paint);
        drawDayCell(canvas, (String) this.cells.get(4), this.gridX + this.columnWidth * 4, this.headerY + this.rowHeight, this.paint);
        drawDayCell(canvas, (String) this.cells.get(5), this.gridX + this.columnWidth * 5, this.headerY + this.rowHeight, this.paint);
        drawDayCell(canvas, (String) this.cells.get(6), this.gridX + this.columnWidth * 6, this.headerY + this.rowHeight, this.paint);
        drawDayCell(canvas, (String) this.cells.get(7), this.gridX, this.headerY + this.rowHeight * 2, this.paint);
        drawDayCell(canvas, (String) this.cells.get(8), this.gridX + this.columnWidth, this.headerY + this.rowHeight * 2, this.paint);
        drawDayCell(canvas, (String) this.cells.get(9), this.gridX + this.columnWidth * 2, this.headerY + this.rowHeight * 2, this.paint);
        drawDayCell(canvas, (String) this.cells.get(10), this.gridX + this.columnWidth * 3, this.headerY + this.rowHeight * 2, this.paint);
        drawDayCell(canvas, (String) this.cells.get(11), this.gridX + this.columnWidth * 4, this.headerY + this.rowHeight * 2, this.paint);
        drawDayCell(canvas, (String) this.cells.get(12), this.gridX + this.columnWidth * 5, this.headerY + this.rowHeight * 2, this.paint);
        drawDayCell(canvas, (String) this.cells.get(13), this.gridX + this.columnWidth * 6, this.headerY + this.rowHeight * 2, this.paint);
        drawDayCell(canvas, (String) this.cells.get(14), this.gridX, this.headerY + this.rowHeight * 3, this.paint);
        drawDayCell(canvas, (String) this.cells.get(15), this.gridX + this.columnWidth, this.headerY + this.rowHeight * 3, this.paint);
        drawDayCell(canvas, (String) this.cells.get(16), this.gridX + this.columnWidth * 2, this.headerY + this.rowHeight * 3, this.paint);
        drawDayCell(canvas, (String) this.cells.get(17), this.gridX + this.columnWidth * 3, this.headerY + this.rowHeight * 3, this.paint);
        drawDayCell(canvas, (String) this.cells.get(18), this.gridX + this.columnWidth * 4, this.headerY + this.rowHeight * 3, this.paint);
        drawDayCell(canvas, (String) this.cells.get(19), this.gridX + this.columnWidth * 5, this.headerY + this.rowHeight * 3, this.paint);
        drawDayCell(canvas, (String) this.cells.get(20), this.gridX + this.columnWidth * 6, this.headerY + this.rowHeight * 3, this.paint);
        drawDayCell(canvas, (String) this.cells.get(21), this.gridX, this.headerY + this.rowHeight * 4, this.paint);
        drawDayCell(canvas, (String) this.cells.get(22), this.gridX + this.columnWidth, this.headerY + this.rowHeight * 4, this.paint);
        drawDayCell(canvas, (String) this.cells.get(23), this.gridX + this.columnWidth * 2, this.headerY + this.rowHeight * 4, this.paint);
        drawDayCell(canvas, (String) this.cells.get(24), this.gridX + this.columnWidth * 3, this.headerY + this.rowHeight * 4, this.paint);
        drawDayCell(canvas, (String) this.cells.get(25), this.gridX + this.columnWidth * 4, this.headerY + this.rowHeight * 4, this.paint);
        drawDayCell(canvas, (String) this.cells.get(26), this.gridX + this.columnWidth * 5, this.headerY + this.rowHeight * 4, this.paint);
        drawDayCell(canvas, (String) this.cells.get(27), this.gridX + this.columnWidth * 6, this.headerY + this.rowHeight * 4, this.paint);
        drawDayCell(canvas, (String) this.cells.get(28), this.gridX, this.headerY + this.rowHeight * 5, this.paint);
        drawDayCell(canvas, (String) this.cells.get(29), this.gridX + this.columnWidth, this.headerY + this.rowHeight * 5, this.paint);
        drawDayCell(canvas, (String) this.cells.get(30), this.gridX + this.columnWidth * 2, this.headerY + this.rowHeight * 5, this.paint);
        drawDayCell(canvas, (String) this.cells.get(31), this.gridX + this.columnWidth * 3, this.headerY + this.rowHeight * 5, this.paint);
        drawDayCell(canvas, (String) this.cells.get(32), this.gridX + this.columnWidth * 4, this.headerY + this.rowHeight * 5, this.paint);
        drawDayCell(canvas, (String) this.cells.get(33), this.gridX + this.columnWidth * 5, this.headerY + this.rowHeight * 5, this.paint);
        drawDayCell(canvas, (String) this.cells.get(34), this.gridX + this.columnWidth * 6, this.headerY + this.rowHeight * 5, this.paint);
        drawDayCell(canvas, (String) this.cells.get(35), this.gridX, this.headerY + this.rowHeight * 6, this.paint);
        drawDayCell(canvas, (String) this.cells.get(36), this.gridX + this.columnWidth, this.headerY + this.rowHeight * 6, this.paint);
        drawDayCell(canvas, (String) this.cells.get(37), this.gridX + this.columnWidth * 2, this.headerY + this.rowHeight * 6, this.paint);

        // Called last so that the icons are painted over the calendar.
        drawIcons(canvas);
    }

    /**
     * Draws one grid cell centred at (x, y). It relies on onDraw having already set the text
     * paint's size, typeface and centre alignment.
     */
    public final void drawDayCell(Canvas canvas, String label, int x, int y, Paint bgPaint) {
        // Trimming lets " 5" match a today of "5". Blank cells trim to an empty string, which a
        // formatted day never equals.
        if (this.today.equalsIgnoreCase(label.trim())) {
            this.textPaint.setColor(Color.BLACK);

            // Circle radius is padding * 4 / 3, about 13.3 for a padding of 10. It is drawn before
            // the text so that the black number shows on top.
            canvas.drawCircle(x, y, this.padding * 4 / 3, bgPaint);
        } else {
            this.textPaint.setColor(Color.WHITE);
        }

        // The baseline is dropped by two thirds of smallPadding so the digits sit roughly centred
        // on y and inside the circle.
        canvas.drawText(label, x, y + smallPadding * 2 / 3, this.textPaint);
    }

    /**
     * Typeface changes are ignored: the heading always uses the asset font loaded in the
     * constructor.
     */
    @Override
    public final void onTypefaceChanged(Typeface typeface) {

    }

    @Override
    public final void refresh() {
        // Updates the date fields first, then redraws if attached. refreshDate may already have
        // invalidated, and a second invalidate only requests the same redraw.
        refreshDate();
        if (this.attached) invalidate();
    }

    public final void refreshDate() {
        // now is taken before the calendar is set to the current millis, so the two readings
        // differ only by the time between these lines.
        this.now = new Date();

        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        // Resets the calendar that onDraw left on the month's last day, so the next draw starts
        // from the current month.
        this.calendar.setTimeInMillis(System.currentTimeMillis());

        this.dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        this.dateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);

        SimpleDateFormat simpleDateFormat = this.dayFormat;
        Calendar calendar = this.calendar;
        this.today = simpleDateFormat.format(calendar.getTime());

        // The day formatted from now is compared with the day from the later millis reading. They
        // differ only when midnight passes between the two reads, and that case forces a redraw.
        this.calendar.setTime(this.now);
        SimpleDateFormat simpleDateFormat2 = this.dayFormat;
        Calendar calendar3 = this.calendar;

        String format = simpleDateFormat2.format(calendar3.getTime());

        if (this.today != null && !this.today.trim().equals(format.trim()) && this.attached)
            invalidate();

        // The heading text comes from LauncherActions.formatNow with the "MMMM" pattern. onDraw
        // upper-cases it.
        this.monthName = LauncherActions.formatNow("MMMM");
    }

    @Override
    public final void setupContent() {
        // Marks this tile as the calendar widget type.
        this.widgetType = WidgetType.CALENDER;
    }
}
