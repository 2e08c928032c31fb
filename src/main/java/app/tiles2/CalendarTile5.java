/*
 * Draws a launcher tile that shows today's date in one of two layouts, chosen by the mode given to
 * the constructor: a month layout with the month name, the weekday and a large day number, or a
 * default layout with the weekday centred above the full date. When a non-preview tile is
 * attached, it sets the attached flag and posts a WidgetRefreshTask 350 ms later. refresh()
 * rewrites the shared text fields through updateMonthText or updateDateText, and onDraw reads them
 * back. The attached flag gates every invalidate, so these callbacks never redraw a preview tile.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;

import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listeners.CalendarListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.util.Calendar;
import java.util.Date;

public final class CalendarTile5 extends WidgetView implements CalendarListener
{
   /**
    * Layout selector. The constructor builds the month layout only for 1, while refresh, drawing
    * and scheduling take the month path for any value other than MODE_DEFAULT.
    */
   public final int mode;
   public final boolean preview;
   public final Paint paint;
   public String topText = "";
   public String bottomText = "";
   /**
    * In the month layout this holds the day-of-month number. In the default layout it holds the
    * theme color string from the constructor and onColorChanged, and it is not drawn.
    */
   public String dayText = "";
   public Calendar calendar;
   public final Path textPath;
   public final TextPaint textPaint48;
   /**
    * Layout step: the tile width divided by 30 and truncated to a whole number, so a 300 px wide
    * tile gives 10.
    */
   public final float unit;
   /**
    * True only between attach and detach of a non-preview tile; it gates invalidation and refresh
    * posting.
    */
   public boolean attached = false;

   public CalendarTile5(final int displayMode, final Context context, final AppTile appTile, final boolean squareSize, final boolean preview) {
      super(context, appTile);
      mode = displayMode;
      // Only mode 1 builds the month layout; every other mode builds the date layout
      if (displayMode == 1) {
         this.preview = preview;
         // The month layout also stores the step in scale2, which onDraw uses for a left text
         // margin of half a step.
         scale2 = unit = (int) (bounds.width() / 30.0f);
         textPath = new Path();
         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         Launcher.instance.getThemeColor();
         calendar = Calendar.getInstance();
         textPaint48 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
         // Preview tiles get fixed sample text and no click listener; live tiles start with empty
         // text until refresh() fills it.
         if (preview) {
            topText = "June";
            dayText = "2";
            bottomText = "Friday";
         }
         else {
            setOnClickListener(new TileClickListener2(8));
         }
      }
      else {
         topText = "";
         bottomText = "";
         attached = false;
         this.preview = preview;
         unit = (int) (bounds.width() / 30.0f);
         textPath = new Path();
         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         dayText = Launcher.instance.getThemeColor();
         textPaint48 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
         context.getString(R.string.calendar);
         calendar = Calendar.getInstance();
         if (preview) {
            bottomText = "02 March 2023";
            topText = "Friday";
         }
         else {
            setOnClickListener(new TileClickListener2(7));
         }
      }
   }

   @Override
   public final void onColorChanged(final String s) {
      final int mode = this.mode;
      // Only the default layout stores the new color; the month layout just redraws.
      if (mode != MODE_DEFAULT) {
         if (attached) {
            invalidate();
         }
      }
      else {
         dayText = s;
         if (attached) {
            invalidate();
         }
      }
   }

   @Override
   public final void onTypefaceChanged(final Typeface typeface) {
      final int mode = this.mode;
      if (mode != MODE_DEFAULT) {
         if (attached) {
            invalidate();
         }
      }
      else if (attached) {
         invalidate();
      }
   }

   @Override
   public final void refresh() {
      final int mode = this.mode;
      // The texts are rewritten even when the tile is detached; only the invalidate waits for
      // attached.
      if (mode != MODE_DEFAULT) {
         updateMonthText();
         if (attached) {
            invalidate();
         }
      }
      else {
         updateDateText();
         if (attached) {
            invalidate();
         }
      }
   }

   @Override
   public final void onAttachedToWindow() {
      final int mode = this.mode;
      if (mode != MODE_DEFAULT) {
         super.onAttachedToWindow();
         if (!preview) {
            // attached must be set before scheduleRefresh, which posts nothing while it is false.
            // Preview tiles skip both steps, so they never schedule a refresh.
            attached = true;
            scheduleRefresh();
         }
      }
      else {
         super.onAttachedToWindow();
         if (!preview) {
            attached = true;
            scheduleRefresh();
         }
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      final int mode = this.mode;
      if (mode != MODE_DEFAULT) {
         super.onDetachedFromWindow();
         // Clearing the flag stops later callbacks from invalidating and makes scheduleRefresh
         // post nothing.
         attached = false;
      }
      else {
         super.onDetachedFromWindow();
         attached = false;
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      final Path textPath = this.textPath;
      final TextPaint textPaint = textPaint48;
      final RectF bounds = this.bounds;
      final Paint paint = this.paint;
      final int mode = this.mode;
      final float unit = this.unit;
      if (mode != MODE_DEFAULT) {
         super.onDraw(canvas);
         drawBorder(canvas);
         // item.label must hold hex color digits; Color.parseColor throws IllegalArgumentException
         // for anything else.
         paint.setColor(Color.parseColor("#" + item.label));
         paint.setStyle(Paint.Style.FILL);
         canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 0, 0, paint);
         textPaint.setTextAlign(Paint.Align.LEFT);
         textPaint.setTextSize(unit * 2);
         textPaint.setColor(Color.WHITE);
         textPath.reset();
         // Month texts run along horizontal paths from half a step inside the left edge to the
         // centre. With unit 10, the month name at size 20 sits on y = bottom - 40 and the weekday
         // on y = bottom - 10.
         textPath.moveTo(bounds.left + scale2 / 2, bounds.bottom - unit * 4);
         textPath.lineTo(bounds.centerX(), bounds.bottom - unit * 4);
         canvas.drawTextOnPath(topText, textPath, 0, 0, textPaint);
         textPath.reset();
         textPath.moveTo(bounds.left + scale2 / 2, bounds.bottom - unit);
         textPath.lineTo(bounds.centerX(), bounds.bottom - unit);
         canvas.drawTextOnPath(bottomText, textPath, 0, 0, textPaint);
         // The day number is right-aligned to the end of its path at six steps tall. With unit 10
         // it is drawn at size 60 and ends at right - 10.
         textPaint.setTextAlign(Paint.Align.RIGHT);
         textPaint.setTextSize(unit * 6);
         textPath.reset();
         textPath.moveTo(bounds.right - unit * 6, bounds.bottom - unit);
         textPath.lineTo(bounds.right - unit, bounds.bottom - unit);
         canvas.drawTextOnPath(dayText, textPath, 0, 0, textPaint);
         drawIcons(canvas);
      }
      else {
         super.onDraw(canvas);
         drawBorder(canvas);
         paint.setColor(Color.parseColor("#" + item.label));
         paint.setStyle(Paint.Style.FILL);
         canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 0, 0, paint);
         textPaint.setTextAlign(Paint.Align.LEFT);
         // The default layout uses three steps for both lines, which is 30 px on a 300 px tile.
         final float textSize = unit * 3;
         textPaint.setTextSize(textSize / 2);
         textPaint.setColor(Color.WHITE);
         textPath.reset();
         textPaint.setTextAlign(Paint.Align.CENTER);
         textPaint.setTextSize(textSize);
         final String topText = this.topText;
         final float centerX = bounds.centerX();
         final float centerY = bounds.centerY();
         final float descent = textPaint.descent();
         // The baseline moves by half of ascent plus descent. Ascent is negative, so with ascent
         // -28 and descent 7 the baseline lands 10.5 px above the centre and the weekday sits
         // above the middle.
         canvas.drawText(topText, centerX, centerY + (descent + textPaint.ascent()) / 2.0f, textPaint);
         final String bottomText = this.bottomText;
         final float centerX2 = bounds.centerX();
         final float centerY2 = bounds.centerY();
         // The date line is anchored 10% of the tile height below the centre, which is 30 px on a
         // 300 px tall tile.
         final float bottomY = bounds.height() * 10 / 100 + centerY2;
         canvas.drawText(bottomText, centerX2, ItemFactory.baselineY(textPaint, textPaint.descent(), 2, bottomY), textPaint);
         drawIcons(canvas);
      }
   }

   @Override
   public final void setupContent() {
      final int mode = this.mode;
      if (mode != MODE_DEFAULT) {
         widgetType = WidgetType.CALENDER;
      }
      else {
         widgetType = WidgetType.CALENDER;
      }
   }

   /**
    * Mode value of the default layout; any other value selects the month path in the methods of
    * this class.
    */
   public static final int MODE_DEFAULT = 0;

   /**
    * Fills the default layout: the weekday name on top, then day, month name and year below, each
    * requested from LauncherActions.formatNow with a date pattern. The calendar is recreated if
    * null and set to now, but the texts come from formatNow rather than from it.
    */
   public final void updateDateText() {
      final Date date = new Date();
      if (calendar == null) {
         calendar = Calendar.getInstance();
      }
      calendar.setTime(date);
      topText = LauncherActions.formatNow("EEEE");
      bottomText = LauncherActions.formatNow("dd MMMM yyyy");
   }

   /**
    * Fills the month layout through formatNow: the month name on top, the weekday below and the
    * two-digit day in dayText.
    */
   public final void updateMonthText() {
      final Date date = new Date();
      if (calendar == null) {
         calendar = Calendar.getInstance();
      }
      calendar.setTime(date);
      topText = LauncherActions.formatNow("MMMM");
      bottomText = LauncherActions.formatNow("EEEE");
      dayText = LauncherActions.formatNow("dd");
   }

   /**
    * Posts one WidgetRefreshTask 350 ms ahead, tagged 7 for the month layout and 6 for the default
    * layout, and only while attached. The no-argument Handler binds to the calling thread's
    * Looper, which is the UI thread when this runs from onAttachedToWindow.
    */
   public final void scheduleRefresh() {
      final int mode = this.mode;
      if (mode != MODE_DEFAULT) {
         if (attached) {
            new Handler().postDelayed(new WidgetRefreshTask(this, 7), 350L);
         }
      }
      else if (attached) {
         new Handler().postDelayed(new WidgetRefreshTask(this, 6), 350L);
      }
   }
}
