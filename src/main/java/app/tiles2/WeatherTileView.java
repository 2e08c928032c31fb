/*
 * Draws a weather tile on the launcher canvas: a header with city, a small arrow, current
 * temperature, condition, high/low and a cloud icon, then a six-column daily strip and a five-row
 * list with min/max bars. loadWeatherData copies values from the shared LauncherPrefs into string
 * fields. onDraw paints those fields and also reads the prefs' raw day min/max values directly for
 * the bar lengths. The colour, typeface and weather callbacks redraw only while isAttached is
 * true, which onAttachedToWindow sets for non-preview tiles. Preview tiles instead get fixed
 * sample strings in the constructor and no click listener. Layout is derived from bounds, mostly
 * in units of one fortieth of its width and height.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;

import androidx.activity.result.ArithmeticStringHelpers;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.drawable.DrawableUtils;
import app.view.WidgetType;
import app.view.WidgetView;
import app.listener.WeatherListener;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class WeatherTileView extends WidgetView implements WeatherListener {
   public static final int DEFAULT_MODE = 0;
   /**
    * X of the first forecast column. It is 0 until onDraw sets it to bounds.left + 5 unitWidth on
    * each draw, so anything that reads it before the first draw, such as the constructor's
    * gradient, sees 0.
    */
   public int columnX;
   /**
    * One forecast column step, truncated to int. For example, a 400 px wide bounds gives (int)(400
    * / 6.5) = 61.
    */
   public final int columnWidth;
   /**
    * Vertical step between rows of the forecast list. A 400 px tall bounds gives (int)(400 / 11.5)
    * = 34.
    */
   public final int rowHeight;
   /**
    * Top offset of the section being drawn. onDraw reassigns it twice per draw, first to 35% for
    * the daily strip and then to 58% for the row list, so after a draw it holds the row list's
    * value.
    */
   public int headerTop;
   /**
    * Basic horizontal layout unit, one fortieth of the bounds width: 10 px for a 400 px wide tile.
    * unitHeight is the vertical counterpart.
    */
   public final float unitWidth;
   public final float unitHeight;
   public final TextPaint textPaint29;
   /**
    * These display strings stay empty until the preview branch or loadWeatherData fills them.
    * onDraw draws them exactly as stored, so an empty one draws nothing.
    */
   public String city = "";
   public String unit = "";
   public String mondayLabel = "";
   public String tuesdayLabel = "";
   public String wednesdayLabel = "";
   public String thursdayLabel = "";
   public String fridayLabel = "";
   /**
    * Values for the six daily strip columns. loadWeatherData fills each one with the integer mean
    * of that day's min and max.
    */
   public String firstColumnTopTemp = "";
   public String secondColumnTopTemp = "";
   public String thirdColumnTopTemp = "";
   public String fourthColumnTopTemp = "";
   public String fifthColumnTopTemp = "";
   public String currentTemp = "";
   public String highTemp = "";
   public String lowTemp = "";
   public String conditionText = "";
   public String saturdayLabel = "";
   public String sixthColumnTopTemp = "";
   /**
    * Values for the left temperature column of the five-row list. loadWeatherData fills them with
    * days 1 to 5 minimums.
    */
   public String firstColumnBottomTemp = "";
   public String secondColumnBottomTemp = "";
   public String thirdColumnBottomTemp = "";
   public String fourthColumnBottomTemp = "";
   public String fifthColumnBottomTemp = "";
   /**
    * Values for the right temperature column of the five-row list. loadWeatherData fills them with
    * days 1 to 5 maximums (getDayNMax), drawn past the right end of each bar.
    */
   public String firstColumnLowTemp = "";
   public String secondColumnLowTemp = "";
   public String thirdColumnLowTemp = "";
   public String fourthColumnLowTemp = "";
   public String fifthColumnLowTemp = "";
   /**
    * Scratch path reused for every text baseline and for the arrow shape. Each use starts with
    * reset so earlier segments are not carried into the next drawing.
    */
   public final Path textPath;
   /**
    * Scratch rectangle. After the city is measured it positions the arrow, then the current
    * temperature's measurement overwrites it.
    */
   public final Rect textBounds;
   /**
    * Shared settings object from DataStore. loadWeatherData reads it for the strings, and onDraw
    * reads it directly for bar lengths, so the bars follow the prefs even in preview mode where
    * the strings are sample values.
    */
   public final LauncherPrefs weatherData;
   public Typeface typeface;
   public final Drawable iconDrawable;
   /**
    * Half the side of each forecast icon, 1.5 unitWidth, so icons are 3 unitWidth square (30 px at
    * a 400 px width).
    */
   public final float iconHalfSize;
   public final boolean isPreview;
   /**
    * onDraw reads index 1 of this array for the arrow fill, the divider lines and the bar tracks.
    */
   public final String[] colorHexes;
   public final Paint paint;
   /**
    * Gate for listener-driven redraws. It is true only between onAttachedToWindow and
    * onDetachedFromWindow, and only for non-preview tiles.
    */
   public boolean isAttached = false;
   /**
    * Horizontal gradient for the temperature bars. It is built once and never rebuilt, so it keeps
    * the geometry of construction time.
    */
   public final LinearGradient tempGradient;

   /**
    * Sizes are computed once here from the bounds value at construction and stored in final
    * fields, so later draws keep using these numbers.
    */
   public WeatherTileView(Context context, AppTile tile, boolean large, boolean preview) {
      super(context, tile);
      this.context = context;
      this.isPreview = preview;
      RectF rect = this.bounds;
      this.unitWidth = rect.width() / 40.0F;
      this.unitHeight = rect.height() / 40.0F;
      this.columnWidth = (int)(rect.width() / 6.5F);
      this.rowHeight = (int)(rect.height() / 11.5F);
      // Initial value only. onDraw recomputes headerTop before each section that uses it.
      this.headerTop = (int)ArithmeticStringHelpers.scaledHeight(this.bounds, 35.0F, 100.0F);
      this.iconHalfSize = this.unitWidth * 1.5F;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.textPaint29 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      this.textPath = new Path();
      this.textBounds = new Rect();
      this.weatherData = DataStore.getInstance().settings;
      Launcher.instance.getThemeColor();
      Launcher launcher = Launcher.instance;
      this.typeface = Typeface.DEFAULT;
      this.iconDrawable = this.context.getResources().getDrawable(R.drawable.ic_cloud_white);
      this.colorHexes = new String[]{"596370", "FFFFFF"};
      // columnX is still 0 at this point, so the gradient runs from x = 2.5 to 5.5 column widths
      // from the canvas origin. With columnWidth 61 that is 152.5 to 335.5. The first colour holds
      // up to 60% (262.3), blends until 90% (317.2), and CLAMP extends the end colours beyond the
      // span.
      this.tempGradient = new LinearGradient((float)this.columnX + (float)this.columnWidth * 2.5F, (float)this.headerTop + (float)this.rowHeight * 3.0F, (float)this.columnX + (float)this.columnWidth * 5.5F, (float)this.headerTop + (float)this.rowHeight * 3.0F, new int[]{Color.parseColor("#ebcf49"), Color.parseColor("#fd8e07")}, new float[]{0.6F, 0.9F}, Shader.TileMode.CLAMP);
      // Preview tiles get fixed sample strings and never call loadWeatherData in the shown code.
      // The bars still read the live prefs.
      if (preview) {
         this.unit = "C";
         this.city = "New York";
         this.highTemp = "5°";
         this.lowTemp = "2°";
         this.conditionText = "Clear";
         this.currentTemp = "7°";
         this.mondayLabel = "Mon";
         this.tuesdayLabel = "Tue";
         this.wednesdayLabel = "Wed";
         this.thursdayLabel = "Thu";
         this.fridayLabel = "Fri";
         this.saturdayLabel = "Sat";
         this.firstColumnTopTemp = "6°";
         this.secondColumnTopTemp = "7°";
         this.thirdColumnTopTemp = "9°";
         this.fourthColumnTopTemp = "6°";
         this.fifthColumnTopTemp = "8°";
         this.sixthColumnTopTemp = "9°";
         this.firstColumnBottomTemp = "0°";
         this.secondColumnBottomTemp = "1°";
         this.thirdColumnBottomTemp = "2°";
         this.fourthColumnBottomTemp = "3°";
         this.fifthColumnBottomTemp = "4°";
         this.firstColumnLowTemp = "16°";
         this.secondColumnLowTemp = "17°";
         this.thirdColumnLowTemp = "18°";
         this.fourthColumnLowTemp = "19°";
         this.fifthColumnLowTemp = "15°";
      } else {
         // Only non-preview tiles respond to clicks.
         this.setOnClickListener(new TileClickListener2(28));
      }
   }

   /**
    * The colour argument is ignored. The next draw reads item.label and colorHexes again, so
    * invalidating is enough.
    */
   @Override
   public final void onColorChanged(String color) {
      if (this.isAttached) {
         this.invalidate();
      }
   }

   @Override
   public final void onTypefaceChanged(Typeface newTypeface) {
      // The typeface is stored even while detached, so the next draw uses it whether or not a
      // redraw happens now.
      this.typeface = newTypeface;
      if (this.isAttached) {
         this.invalidate();
      }
   }

   @Override
   public final void onWeatherChanged() {
      // Data is reloaded even while detached, so the fields are current when the tile is next
      // drawn.
      this.loadWeatherData();
      if (this.isAttached) {
         this.invalidate();
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (!this.isPreview) {
         // Preview tiles never set this flag, so listener callbacks never invalidate them.
         // Non-preview tiles also post a delayed redraw task 350 ms later.
         this.isAttached = true;
         (new Handler()).postDelayed((Runnable)(new ViewRedrawTask(this, 4)), 350L);
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      // The flag is cleared before the superclass detach, so callbacks arriving from then on no
      // longer invalidate.
      this.isAttached = false;
      super.onDetachedFromWindow();
   }

   @Override
   public final void setupContent() {
      // Tags this view as the weather widget type for the base WidgetView.
      this.widgetType = WidgetType.WEATHER;
   }

   /**
    * Paints in a fixed order: border and background, header, daily strip, dividers, row list, bar
    * tracks, coloured bars, then drawIcons on top. Later layers overdraw earlier ones, and shared
    * paint state carries from one step to the next, so reordering changes both stacking and
    * styles.
    */
   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.drawBorder(canvas);
      // The background rectangle is inset by half of this width on every side, so it sits inside
      // the border drawn just before.
      float borderWidth = this.scale2;
      // Tile background
      ArithmeticStringHelpers.setHexColor(ItemFactory.applyStyle(this.paint, Style.FILL, "#"), this.item.label, this.paint);
      canvas.drawRect(this.bounds.left + borderWidth / 2.0F, this.bounds.top + borderWidth / 2.0F, this.bounds.right - borderWidth / 2.0F, this.bounds.bottom - borderWidth / 2.0F, this.paint);
      Typeface currentTypeface = this.typeface;
      TextPaint textPaint = this.textPaint29;
      textPaint.setTypeface(currentTypeface);
      textPaint.setColor(Color.WHITE);
      // City text is 2 unitHeight tall and is drawn along a horizontal baseline at 4 unitHeight
      // from the top.
      textPaint.setTextSize(this.unitHeight * 2.0F);
      textPaint.setTextAlign(Align.LEFT);
      textPaint.setStyle(Style.FILL);
      this.textPath.reset();
      this.textPath.moveTo(this.bounds.left + this.unitWidth * 3.0F, this.bounds.top + this.unitHeight * 4.0F);
      this.textPath.lineTo(this.bounds.right - this.unitWidth * 2.0F, this.bounds.top + this.unitHeight * 4.0F);
      // The ellipsized result is stored back into city, so later draws start from the shortened
      // text until loadWeatherData reloads it. The allowed width is bounds width minus 7
      // unitWidth.
      this.city = (String)TextUtils.ellipsize(this.city, textPaint, this.bounds.width() - this.unitWidth * 7.0F, TruncateAt.END);
      // This measurement must come after ellipsizing and before the arrow, because the arrow's x
      // position is computed from the measured text width.
      textPaint.getTextBounds(this.city, 0, this.city.length(), this.textBounds);
      canvas.drawTextOnPath(this.city, this.textPath, 0.0F, 0.0F, textPaint);
      // Small arrow after the city name
      paint.setColor(Color.parseColor("#" + this.colorHexes[1]));
      paint.setStyle(Style.FILL);
      paint.setStrokeWidth(this.scale2 * 2.0F);
      this.textPath.reset();
      // Four points starting one unitWidth after the end of the city text form a small closed
      // shape between 2.5 and 3.6 unitHeight from the top. It is filled in colorHexes[1].
      this.textPath.moveTo(this.bounds.left + this.unitWidth * 3.0F + this.textBounds.width() + this.unitWidth, this.bounds.top + this.unitHeight * 3.0F);
      this.textPath.lineTo(this.bounds.left + this.unitWidth * 3.0F + this.textBounds.width() + this.unitWidth * 2.3F, this.bounds.top + this.unitHeight * 2.5F);
      this.textPath.lineTo(this.bounds.left + this.unitWidth * 3.0F + this.textBounds.width() + this.unitWidth * 1.5F, this.bounds.top + this.unitHeight * 3.6F);
      this.textPath.lineTo(this.bounds.left + this.unitWidth * 3.0F + this.textBounds.width() + this.unitWidth * 1.5F, this.bounds.top + this.unitHeight * 3.0F);
      this.textPath.close();
      canvas.drawPath(this.textPath, paint);
      // The current temperature is 5 unitHeight tall on a baseline at 10 unitHeight. The text size
      // stays at this value until it is changed at the next step.
      textPaint.setTextSize(this.unitHeight * 5.0F);
      textPaint.getTextBounds(this.currentTemp, 0, this.currentTemp.length(), this.textBounds);
      this.textPath.reset();
      this.textPath.moveTo(this.bounds.left + this.unitWidth * 3.0F, this.bounds.top + this.unitHeight * 10.0F);
      this.textPath.lineTo(this.bounds.right - this.unitWidth * 2.0F, this.bounds.top + this.unitHeight * 10.0F);
      canvas.drawTextOnPath(this.currentTemp, this.textPath, 0.0F, 0.0F, textPaint);
      // Right alignment ends the condition text and the H/L line at 3 unitWidth from the right
      // edge of the path.
      textPaint.setTextAlign(Align.RIGHT);
      textPaint.setTextSize(this.unitHeight * 1.5F);
      this.textPath.reset();
      this.textPath.moveTo(this.bounds.left + this.unitWidth * 3.0F, this.bounds.top + this.unitHeight * 7.0F);
      this.textPath.lineTo(this.bounds.right - this.unitWidth * 3.0F, this.bounds.top + this.unitHeight * 7.0F);
      canvas.drawTextOnPath(this.conditionText, this.textPath, 0.0F, 0.0F, textPaint);
      this.textPath.reset();
      this.textPath.moveTo(this.bounds.left + this.unitWidth * 3.0F, this.bounds.top + this.unitHeight * 7.0F);
      this.textPath.lineTo(this.bounds.right - this.unitWidth * 3.0F, this.bounds.top + this.unitHeight * 7.0F);
      // The same baseline is reused with a vertical offset of 2.8 unitHeight, which puts this line
      // under the condition. Loaded values already carry " °", giving for example "H:12 ° L:4 °",
      // while preview values give "H:5° L:2°".
      canvas.drawTextOnPath("H:" + this.highTemp + " L:" + this.lowTemp, this.textPath, 0.0F, this.unitHeight * 2.8F, textPaint);
      // The header icon is centred 4.5 unitWidth from the right and 3.5 unitHeight from the top,
      // with a half size of 2 unitHeight.
      float iconX = this.bounds.right - this.unitWidth * 4.5F;
      float iconY = this.bounds.top + this.unitHeight * 3.5F;
      if (this.iconDrawable != null) {
         float iconRadius = this.unitHeight * 2.0F;
         this.iconDrawable.setBounds((int)(iconX - iconRadius), (int)(iconY - iconRadius), (int)(iconX + iconRadius), (int)(iconY + iconRadius));
         DrawableUtils.setTint(this.iconDrawable, Color.parseColor("#FFFFFF"));
         this.iconDrawable.draw(canvas);
      }

      // Daily forecast columns
      textPaint.setTextAlign(Align.CENTER);
      // Columns are placed at columnX + k * columnWidth. With left 0, width 400 and columnWidth 61
      // they fall at 50, 111, 172, 233, 294 and 355. Text stays at the 1.5 unitHeight size set for
      // the condition.
      this.columnX = (int)(this.bounds.left + this.unitWidth * 5.0F);
      this.headerTop = (int)ArithmeticStringHelpers.scaledHeight(this.bounds, 35.0F, 100.0F);
      canvas.drawText(this.mondayLabel, this.columnX, this.bounds.top + this.headerTop, textPaint);
      canvas.drawText(this.tuesdayLabel, this.columnX + this.columnWidth, this.bounds.top + this.headerTop, textPaint);
      canvas.drawText(this.wednesdayLabel, this.columnX + this.columnWidth * 2.0F, this.bounds.top + this.headerTop, textPaint);
      canvas.drawText(this.thursdayLabel, this.columnX + this.columnWidth * 3.0F, this.bounds.top + this.headerTop, textPaint);
      canvas.drawText(this.fridayLabel, this.columnX + this.columnWidth * 4.0F, this.bounds.top + this.headerTop, textPaint);
      canvas.drawText(this.saturdayLabel, this.columnX + this.columnWidth * 5.0F, this.bounds.top + this.headerTop, textPaint);

      // Six icons, one per column, centred on each column x at 40% of the height, between the day
      // labels and the temperatures.
      for(int column = 0; column <= 5; ++column) {
         if (this.iconDrawable != null) {
            int iconCenterX = this.columnX + this.columnWidth * column;
            int iconTop = (int)(this.bounds.top + this.bounds.height() * 40.0F / 100.0F - this.iconHalfSize);
            int iconRight = (int)((float)iconCenterX + this.iconHalfSize);
            int iconBottom = (int)(this.bounds.top + this.bounds.height() * 40.0F / 100.0F + this.iconHalfSize);
            this.iconDrawable.setBounds((int)((float)iconCenterX - this.iconHalfSize), iconTop, iconRight, iconBottom);
            DrawableUtils.setTint(this.iconDrawable, Color.parseColor("#FFFFFF"));
            this.iconDrawable.draw(canvas);
         }
      }

      // The six mean temperatures sit at 48% of the height, below the icons.
      canvas.drawText(this.firstColumnTopTemp, (float)this.columnX, this.bounds.top + this.bounds.height() * 48.0F / 100.0F, textPaint);
      canvas.drawText(this.secondColumnTopTemp, (float)this.columnX + (float)this.columnWidth, this.bounds.top + this.bounds.height() * 48.0F / 100.0F, textPaint);
      canvas.drawText(this.thirdColumnTopTemp, (float)this.columnX + (float)this.columnWidth * 2.0F, this.bounds.top + this.bounds.height() * 48.0F / 100.0F, textPaint);
      canvas.drawText(this.fourthColumnTopTemp, (float)this.columnX + (float)this.columnWidth * 3.0F, this.bounds.top + this.bounds.height() * 48.0F / 100.0F, textPaint);
      canvas.drawText(this.fifthColumnTopTemp, (float)this.columnX + (float)this.columnWidth * 4.0F, this.bounds.top + this.bounds.height() * 48.0F / 100.0F, textPaint);
      canvas.drawText(this.sixthColumnTopTemp, (float)this.columnX + (float)this.columnWidth * 5.0F, this.bounds.top + this.bounds.height() * 48.0F / 100.0F, textPaint);
      // Two dividers frame the daily strip, at 31% and 54% of the height, inset 3 unitWidth from
      // each side.
      paint.setStyle(Style.STROKE);
      paint.setStrokeWidth(this.unitWidth / 5.0F);
      ArithmeticStringHelpers.setHexColor(new StringBuilder("#40"), this.colorHexes[1], this.paint);
      canvas.drawLine(this.bounds.left + this.unitWidth * 3.0F, ArithmeticStringHelpers.scaledHeight(this.bounds, 31.0F, 100.0F), this.bounds.right - this.unitWidth * 3.0F, ArithmeticStringHelpers.scaledHeight(this.bounds, 31.0F, 100.0F), this.paint);
      canvas.drawLine(this.bounds.left + this.unitWidth * 3.0F, ArithmeticStringHelpers.scaledHeight(this.bounds, 54.0F, 100.0F), this.bounds.right - this.unitWidth * 3.0F, ArithmeticStringHelpers.scaledHeight(this.bounds, 54.0F, 100.0F), this.paint);

      // Daily forecast rows
      textPaint.setTextAlign(Align.CENTER);
      this.columnX = (int)(this.bounds.left + this.unitWidth * 5.0F);
      // The row list starts at 58% of the height. Rows are rowHeight apart, 34 px for a 400 px
      // tall tile.
      this.headerTop = (int)ArithmeticStringHelpers.scaledHeight(this.bounds, 58.0F, 100.0F);
      canvas.drawText(this.mondayLabel, this.columnX, this.bounds.top + this.headerTop, textPaint);
      canvas.drawText(this.tuesdayLabel, (float)this.columnX, this.bounds.top + this.headerTop + (float)this.rowHeight, textPaint);
      canvas.drawText(this.wednesdayLabel, (float)this.columnX, this.bounds.top + this.headerTop + (float)this.rowHeight * 2.0F, textPaint);
      canvas.drawText(this.thursdayLabel, (float)this.columnX, this.bounds.top + this.headerTop + (float)this.rowHeight * 3.0F, textPaint);
      canvas.drawText(this.fridayLabel, (float)this.columnX, this.bounds.top + this.headerTop + (float)this.rowHeight * 4.0F, textPaint);

      // Each row's icon sits one column to the right of its day name, centred on the row's text
      // baseline.
      for(int row = 0; row <= 4; ++row) {
         if (this.iconDrawable != null) {
            float iconCenterX = (float)(this.columnX + this.columnWidth);
            float iconCenterY = (float)(this.rowHeight * row + this.headerTop);
            this.iconDrawable.setBounds((int)(iconCenterX - this.iconHalfSize), (int)(iconCenterY - this.iconHalfSize), (int)(iconCenterX + this.iconHalfSize), (int)(iconCenterY + this.iconHalfSize));
            DrawableUtils.setTint(this.iconDrawable, Color.parseColor("#FFFFFF"));
            this.iconDrawable.draw(canvas);
         }
      }

      // Minimums go in column 2 and maximums in column 5. The bars run between them, from column
      // 2.5 to 4.5.
      float textX = (float)this.columnX + (float)this.columnWidth * 2.0F;
      canvas.drawText(this.firstColumnBottomTemp, textX, this.bounds.top + this.headerTop, textPaint);
      canvas.drawText(this.secondColumnBottomTemp, textX, this.bounds.top + this.headerTop + (float)this.rowHeight, textPaint);
      canvas.drawText(this.thirdColumnBottomTemp, textX, this.bounds.top + this.headerTop + (float)this.rowHeight * 2.0F, textPaint);
      canvas.drawText(this.fourthColumnBottomTemp, textX, this.bounds.top + this.headerTop + (float)this.rowHeight * 3.0F, textPaint);
      canvas.drawText(this.fifthColumnBottomTemp, textX, this.bounds.top + this.headerTop + (float)this.rowHeight * 4.0F, textPaint);
      textX = (float)this.columnX + (float)this.columnWidth * 5.0F;
      canvas.drawText(this.firstColumnLowTemp, textX, this.bounds.top + this.headerTop, textPaint);
      canvas.drawText(this.secondColumnLowTemp, textX, this.bounds.top + this.headerTop + (float)this.rowHeight, textPaint);
      canvas.drawText(this.thirdColumnLowTemp, textX, this.bounds.top + this.headerTop + (float)this.rowHeight * 2.0F, textPaint);
      canvas.drawText(this.fourthColumnLowTemp, textX, this.bounds.top + this.headerTop + (float)this.rowHeight * 3.0F, textPaint);
      canvas.drawText(this.fifthColumnLowTemp, textX, this.bounds.top + this.headerTop + (float)this.rowHeight * 4.0F, textPaint);

      // Background tracks of the temperature bars
      paint.setStyle(Style.STROKE);
      paint.setStrokeWidth(this.unitWidth / 2.0F);
      ArithmeticStringHelpers.setHexColor(new StringBuilder("#1A"), this.colorHexes[1], this.paint);
      paint.setStrokeCap(Cap.ROUND);
      float barStartX = this.columnX + (float)this.columnWidth * 2.5F;
      float barEndX = this.columnX + (float)this.columnWidth * 4.5F;
      // Each bar is drawn 5 px below its row's text baseline. The tracks and the coloured bars
      // below use the same y values, so the bars lie on the tracks.
      float barY = (float)(this.headerTop + 5);
      canvas.drawLine(barStartX, barY, barEndX, barY, paint);
      barY = (float)(this.headerTop + this.rowHeight + 5);
      canvas.drawLine(barStartX, barY, barEndX, barY, paint);
      barY = (float)(this.headerTop + this.rowHeight * 2 + 5);
      canvas.drawLine(barStartX, barY, barEndX, barY, paint);
      barY = (float)(this.headerTop + this.rowHeight * 3 + 5);
      canvas.drawLine(barStartX, barY, barEndX, barY, paint);
      barY = (float)(this.headerTop + this.rowHeight * 4 + 5);
      canvas.drawLine(barStartX, barY, barEndX, barY, paint);

      // Temperature bars: maximum to the right of the center, minimum to the left
      paint.setStyle(Style.STROKE);
      paint.setStrokeWidth(this.unitWidth / 2.0F);
      paint.setColor(Color.parseColor("#000000"));
      paint.setStrokeCap(Cap.ROUND);
      paint.setShader(this.tempGradient);
      // Bars start at column 3.5, the centre of the track, and each degree is columnWidth / 60
      // wide. A value of 60 therefore reaches the track end one column away. With columnWidth 61,
      // a max of 20 extends about 20.3 px to the right.
      float barCenterX = this.columnX + (float)this.columnWidth * 3.5F;
      float degreeWidth = (float)this.columnWidth / 60.0F;
      barY = (float)(this.headerTop + 5);
      // The max extends right of the centre, and the min is subtracted to extend left. A negative
      // min such as -5 makes that segment extend right instead, overlapping the max segment.
      canvas.drawLine(barCenterX, barY, barCenterX + (float)this.weatherData.getDay1Max() * degreeWidth, barY, paint);
      canvas.drawLine(barCenterX, barY, barCenterX - (float)this.weatherData.getDay1Min() * degreeWidth, barY, paint);
      barY = (float)(this.headerTop + this.rowHeight + 5);
      canvas.drawLine(barCenterX, barY, barCenterX + (float)this.weatherData.getDay2Max() * degreeWidth, barY, paint);
      canvas.drawLine(barCenterX, barY, barCenterX - (float)this.weatherData.getDay2Min() * degreeWidth, barY, paint);
      barY = (float)(this.headerTop + this.rowHeight * 2 + 5);
      canvas.drawLine(barCenterX, barY, barCenterX + (float)this.weatherData.getDay3Max() * degreeWidth, barY, paint);
      canvas.drawLine(barCenterX, barY, barCenterX - (float)this.weatherData.getDay3Min() * degreeWidth, barY, paint);
      barY = (float)(this.headerTop + this.rowHeight * 3 + 5);
      canvas.drawLine(barCenterX, barY, barCenterX + (float)this.weatherData.getDay4Max() * degreeWidth, barY, paint);
      canvas.drawLine(barCenterX, barY, barCenterX - (float)this.weatherData.getDay4Min() * degreeWidth, barY, paint);
      barY = (float)(this.headerTop + this.rowHeight * 4 + 5);
      canvas.drawLine(barCenterX, barY, barCenterX + (float)this.weatherData.getDay5Max() * degreeWidth, barY, paint);
      canvas.drawLine(barCenterX, barY, barCenterX - (float)this.weatherData.getDay5Min() * degreeWidth, barY, paint);
      // reset clears the gradient shader, round cap, stroke width and the antialias flag, so they
      // do not leak into the next draw's background fill. Antialiasing is then turned back on.
      paint.reset();
      this.paint.setAntiAlias(true);
      // drawIcons runs last, so whatever it paints lands above all of the tile content.
      this.drawIcons(canvas);
   }

   /**
    * Refreshes every display string from the shared prefs and the day names. It is called from
    * onWeatherChanged, and onDraw only reads the fields it sets.
    */
   public final void loadWeatherData() {
      LauncherPrefs prefs = this.weatherData;
      this.unit = prefs.getTempUnit();
      this.city = prefs.getTempCity();
      this.conditionText = prefs.getTempCondition();
      this.mondayLabel = LauncherActions.getDayName(0);
      this.tuesdayLabel = LauncherActions.getDayName(1);
      this.wednesdayLabel = LauncherActions.getDayName(2);
      this.thursdayLabel = LauncherActions.getDayName(3);
      this.fridayLabel = LauncherActions.getDayName(4);
      this.saturdayLabel = LauncherActions.getDayName(5);
      // The match ignores case. Any other unit, including an empty string, takes the else branch,
      // which runs every value through packId.
      boolean celsius = "C".equalsIgnoreCase(this.unit);
      StringBuilder builder = new StringBuilder();
      int sum;
      if (celsius) {
         this.currentTemp = builder.append(prefs.getTempCurrent()).append("°").toString();
         sum = prefs.getDay1Min() + prefs.getDay1Max();
         // Integer division truncates toward zero. For example, min 3 and max 8 give 11 / 2 = 5,
         // and min -3 and max 0 give -3 / 2 = -1.
         this.firstColumnTopTemp = sum / 2 + "°";
         sum = prefs.getDay2Min() + prefs.getDay2Max();
         this.secondColumnTopTemp = sum / 2 + "°";
         sum = prefs.getDay3Min() + prefs.getDay3Max();
         this.thirdColumnTopTemp = sum / 2 + "°";
         sum = prefs.getDay4Min() + prefs.getDay4Max();
         this.fourthColumnTopTemp = sum / 2 + "°";
         sum = prefs.getDay5Min() + prefs.getDay5Max();
         this.fifthColumnTopTemp = sum / 2 + "°";
         sum = prefs.getDay6Min() + prefs.getDay6Max();
         this.sixthColumnTopTemp = sum / 2 + "°";
         this.firstColumnBottomTemp = prefs.getDay1Min() + "°";
         this.secondColumnBottomTemp = prefs.getDay2Min() + "°";
         this.thirdColumnBottomTemp = prefs.getDay3Min() + "°";
         this.fourthColumnBottomTemp = prefs.getDay4Min() + "°";
         this.fifthColumnBottomTemp = prefs.getDay5Min() + "°";
         // These fields take each day's maximum even though their names say low.
         this.firstColumnLowTemp = prefs.getDay1Max() + "°";
         this.secondColumnLowTemp = prefs.getDay2Max() + "°";
         this.thirdColumnLowTemp = prefs.getDay3Max() + "°";
         this.fourthColumnLowTemp = prefs.getDay4Max() + "°";
         this.fifthColumnLowTemp = prefs.getDay5Max() + "°";
         // A space is inserted before the degree sign here only, unlike the other fields.
         this.highTemp = prefs.getTempMax() + " °";
         this.lowTemp = prefs.getTempMin() + " °";
      } else {
         // Every temperature in this branch goes through LauncherActions.packId before the degree
         // sign is appended.
         this.currentTemp = builder.append(LauncherActions.packId(prefs.getTempCurrent())).append("°").toString();
         sum = prefs.getDay1Min() + prefs.getDay1Max();
         // The °C average of min and max is converted, as in the °C branch.
         this.firstColumnTopTemp = LauncherActions.packId(sum / 2) + "°";
         sum = prefs.getDay2Min() + prefs.getDay2Max();
         this.secondColumnTopTemp = LauncherActions.packId(sum / 2) + "°";
         sum = prefs.getDay3Min() + prefs.getDay3Max();
         this.thirdColumnTopTemp = LauncherActions.packId(sum / 2) + "°";
         sum = prefs.getDay4Min() + prefs.getDay4Max();
         this.fourthColumnTopTemp = LauncherActions.packId(sum / 2) + "°";
         sum = prefs.getDay5Min() + prefs.getDay5Max();
         this.fifthColumnTopTemp = LauncherActions.packId(sum / 2) + "°";
         sum = prefs.getDay6Min() + prefs.getDay6Max();
         this.sixthColumnTopTemp = LauncherActions.packId(sum / 2) + "°";
         this.firstColumnBottomTemp = LauncherActions.packId(prefs.getDay1Min()) + "°";
         this.secondColumnBottomTemp = LauncherActions.packId(prefs.getDay2Min()) + "°";
         this.thirdColumnBottomTemp = LauncherActions.packId(prefs.getDay3Min()) + "°";
         this.fourthColumnBottomTemp = LauncherActions.packId(prefs.getDay4Min()) + "°";
         this.fifthColumnBottomTemp = LauncherActions.packId(prefs.getDay5Min()) + "°";
         this.firstColumnLowTemp = LauncherActions.packId(prefs.getDay1Max()) + "°";
         this.secondColumnLowTemp = LauncherActions.packId(prefs.getDay2Max()) + "°";
         this.thirdColumnLowTemp = LauncherActions.packId(prefs.getDay3Max()) + "°";
         this.fourthColumnLowTemp = LauncherActions.packId(prefs.getDay4Max()) + "°";
         this.fifthColumnLowTemp = LauncherActions.packId(prefs.getDay5Max()) + "°";
         this.highTemp = LauncherActions.packId(prefs.getTempMax()) + " °";
         this.lowTemp = LauncherActions.packId(prefs.getTempMin()) + " °";
      }

   }
}
