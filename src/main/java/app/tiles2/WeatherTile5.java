/*
 * Draws a weather tile with these parts: the city name and a small marker, the current
 * temperature, the condition, the high and low, a large cloud drawable, and a six-column row of
 * day names, icons and daily temperatures. Preview tiles use fixed sample strings. Live tiles
 * start with empty strings, and refreshData fills them when onWeatherChanged fires; redraws happen
 * only while attached. Layout is based on cellWidth and cellHeight, a fortieth of the bounds width
 * and height. The day columns start five cells from the left and are daySpacing apart. Typeface
 * callbacks replace the text typeface used on the next draw.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.drawable.DrawableUtils;
import app.listener.WeatherListener;
import app.graphics.ItemFactory;
import app.view.WidgetType;
import app.view.WidgetView;

public final class WeatherTile5 extends WidgetView implements WeatherListener {
    public static final int DEFAULT_MODE = 0;

    public final boolean preview;
    /**
     * One and a half cellWidth; each forecast icon is 2 * iconRadius wide, which is 30 px on a 400
     * px wide tile.
     */
    public final float iconRadius;
    public final float cellWidth;
    public final float cellHeight;
    /**
     * Width divided by 6.5, truncated to an int. With width 400 it is 61, placing the six columns
     * at 50, 111, 172, 233, 294 and 355 px from the left edge.
     */
    public final int daySpacing;
    public final int dayLabelOffset;

    public final LauncherPrefs weatherSource;

    public String cityName = "";
    public String unit = "";
    public String condition = "";
    public String currentTemp = "";
    public String highTemp = "";
    public String lowTemp = "";

    public String mondayLabel = "", tuesdayLabel = "", wednesdayLabel = "";
    public String thursdayLabel = "", fridayLabel = "", saturdayLabel = "";
    public String temp1 = "", temp2 = "", temp3 = "", temp4 = "", temp5 = "", temp6 = "";

    public final Drawable icon;
    public final Rect textBounds;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Path path;
    public final String[] colors;
    public Typeface typeface;

    public int dayX;
    /**
     * Set only for live tiles in onAttachedToWindow; every callback checks it before invalidating.
     */
    public boolean attached = false;

    public WeatherTile5(Context context, AppTile tile, boolean attached, boolean preview) {
        super(context, tile);
        this.context = context;
        this.preview = preview;
        RectF rectF = bounds;
        cellWidth = rectF.width() / 40.0f;
        cellHeight = rectF.height() / 40.0f;
        daySpacing = (int) (rectF.width() / 6.5f);
        dayLabelOffset = (int) androidx.activity.result.ArithmeticStringHelpers.scaledHeight(rectF, 62.0f, 100.0f);
        iconRadius = cellWidth * 1.5f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        textBounds = new Rect();
        weatherSource = DataStore.getInstance().settings;
        Launcher.instance.getThemeColor();
        // Sets both this tile's typeface and the launcher-wide Launcher.instance.typeface to
        // Typeface.DEFAULT.
        typeface = Launcher.instance.typeface = Typeface.DEFAULT;
        // A single drawable serves the large icon and all six forecast icons; onDraw sets its
        // bounds and tint again before each draw.
        icon = context.getResources().getDrawable(R.drawable.ic_cloud_white);
        colors = new String[]{ "596370", "FFFFFF" };
        if (preview) {
            unit = "C";
            cityName = "New York";
            highTemp = "5°";
            lowTemp = "2°";
            temp1 = "6°";
            temp2 = "7°";
            temp3 = "9°";
            temp4 = "6°";
            temp5 = "8°";
            temp6 = "5°";
            condition = "Clear";
            mondayLabel = "Mon";
            tuesdayLabel = "Tue";
            wednesdayLabel = "Wed";
            thursdayLabel = "Thu";
            fridayLabel = "Fri";
            saturdayLabel = "Sat";
        } else {
            setOnClickListener(new TileClickListener2(26));
        }
    }

    @Override
    public final void setupContent() {
        widgetType = WidgetType.WEATHER;
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public final void onColorChanged(String city) {
        if (attached) invalidate();
    }

    @Override
    public final void onWeatherChanged() {
        // Data is refreshed even while detached, so the next draw after attachment shows current
        // values.
        refreshData();
        if (attached) invalidate();
    }

    /**
     * Reads every displayed value from the settings store. Day labels come from offsets 0 to 5.
     * Each daily temperature is the midpoint of that day's min and max, so a min of 2 and a max of
     * 8 shows as 5°.
     */
    public final void refreshData() {
        unit = weatherSource.getTempUnit();
        cityName = weatherSource.getTempCity();
        condition = weatherSource.getTempCondition();
        mondayLabel = LauncherActions.getDayName(0);
        tuesdayLabel = LauncherActions.getDayName(1);
        wednesdayLabel = LauncherActions.getDayName(2);
        thursdayLabel = LauncherActions.getDayName(3);
        fridayLabel = LauncherActions.getDayName(4);
        saturdayLabel = LauncherActions.getDayName(5);

        // The match ignores case, so "c" and "C" both show the stored numbers directly; any other
        // unit, including an empty one, goes through packId. High and low get a space before the
        // degree sign, while current and daily values do not.
        if ("C".equalsIgnoreCase(unit)) {
            currentTemp = weatherSource.getTempCurrent() + "°";
            temp1 = (weatherSource.getDay1Min() + weatherSource.getDay1Max()) / 2 + "°";
            temp2 = (weatherSource.getDay2Min() + weatherSource.getDay2Max()) / 2 + "°";
            temp3 = (weatherSource.getDay3Min() + weatherSource.getDay3Max()) / 2 + "°";
            temp4 = (weatherSource.getDay4Min() + weatherSource.getDay4Max()) / 2 + "°";
            temp5 = (weatherSource.getDay5Min() + weatherSource.getDay5Max()) / 2 + "°";
            temp6 = (weatherSource.getDay6Min() + weatherSource.getDay6Max()) / 2 + "°";
            highTemp = weatherSource.getTempMax() + " °";
            lowTemp = weatherSource.getTempMin() + " °";
        } else {
            currentTemp = LauncherActions.packId(weatherSource.getTempCurrent()) + "°";
            // The °C average of min and max is converted, as in the °C branch.
            temp1 = LauncherActions.packId((weatherSource.getDay1Min() + weatherSource.getDay1Max()) / 2) + "°";
            temp2 = LauncherActions.packId((weatherSource.getDay2Min() + weatherSource.getDay2Max()) / 2) + "°";
            temp3 = LauncherActions.packId((weatherSource.getDay3Min() + weatherSource.getDay3Max()) / 2) + "°";
            temp4 = LauncherActions.packId((weatherSource.getDay4Min() + weatherSource.getDay4Max()) / 2) + "°";
            temp5 = LauncherActions.packId((weatherSource.getDay5Min() + weatherSource.getDay5Max()) / 2) + "°";
            temp6 = LauncherActions.packId((weatherSource.getDay6Min() + weatherSource.getDay6Max()) / 2) + "°";
            highTemp = LauncherActions.packId(weatherSource.getTempMax()) + " °";
            lowTemp = LauncherActions.packId(weatherSource.getTempMin()) + " °";
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            // The redraw task is posted 350 ms after attachment on a Handler tied to the calling
            // thread's looper.
            new Handler().postDelayed(new ViewRedrawTask(this, 2), 350L);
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

        Paint paint = this.paint;
        androidx.activity.result.ArithmeticStringHelpers.setHexColor(ItemFactory.styledBuilder(paint, Paint.Style.FILL, "#"), item.label, paint);
        // Background inset by half the border width
        float inset = scale2 / 2.0f;
        canvas.drawRect(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset, paint);

        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(cellHeight * 4.0f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);

        Path path = this.path;
        path.reset();
        path.moveTo(bounds.left + (cellWidth * 3.0f), bounds.top + (cellHeight * 8.0f));
        path.lineTo(bounds.right - (cellWidth * 2.0f), bounds.top + (cellHeight * 8.0f));
        // The shortened result overwrites cityName, so the field keeps the truncated text until
        // refreshData runs again. The available width is the tile width minus seven cells.
        cityName = (String) TextUtils.ellipsize(cityName, textPaint, bounds.width() - (cellWidth * 7.0f), TextUtils.TruncateAt.END);
        // textBounds now holds the drawn name's size, and the marker below is positioned from its
        // width.
        textPaint.getTextBounds(cityName, 0, cityName.length(), textBounds);
        canvas.drawTextOnPath(cityName, path, 0.0f, 0.0f, textPaint);

        // Small marker right after the city name
        paint.setColor(Color.parseColor("#" + colors[1]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(scale2 * 2.0f);
        path.reset();
        // The marker's corners lie 1, 2 and 1.5 cell widths past the end of the name (iconRadius
        // equals 1.5 cell widths), between 6 and 8 cell heights from the top.
        path.moveTo(bounds.left + (cellWidth * 3.0f) + textBounds.width() + cellWidth, bounds.top + (cellHeight * 7.0f));
        path.lineTo(bounds.left + (cellWidth * 3.0f) + textBounds.width() + (cellWidth * 2.0f), bounds.top + (cellHeight * 6.0f));
        path.lineTo(bounds.left + (cellWidth * 3.0f) + textBounds.width() + iconRadius, bounds.top + (cellHeight * 8.0f));
        path.lineTo(bounds.left + (cellWidth * 3.0f) + textBounds.width() + iconRadius, bounds.top + (cellHeight * 7.0f));
        path.close();
        canvas.drawPath(path, paint);

        // The current temperature is 10 cells tall and left aligned, with its baseline one cell
        // above the vertical centre.
        textPaint.setTextSize(cellHeight * 10.0f);
        textPaint.getTextBounds(currentTemp, 0, currentTemp.length(), textBounds);
        path.reset();
        path.moveTo(bounds.left + (cellWidth * 3.0f), bounds.centerY() - cellHeight);
        path.lineTo(bounds.right - (cellWidth * 2.0f), bounds.centerY() - cellHeight);
        canvas.drawTextOnPath(currentTemp, path, 0.0f, 0.0f, textPaint);

        // Right alignment makes the condition and the H/L line end three cells from the right
        // edge.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(cellHeight * 3.5f);
        path.reset();
        path.moveTo(bounds.left + (cellWidth * 3.0f), bounds.top + (cellHeight * 13.5f));
        path.lineTo(bounds.right - (cellWidth * 3.0f), bounds.top + (cellHeight * 13.5f));
        canvas.drawTextOnPath(condition, path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(bounds.left + (cellWidth * 3.0f), bounds.centerY());
        path.lineTo(bounds.right - (cellWidth * 3.0f), bounds.centerY());
        // A vOffset of -cellHeight lifts the H/L baseline one cell above the centre, level with
        // the current temperature.
        canvas.drawTextOnPath("H:" + highTemp + " L:" + lowTemp, path, 0.0f, -cellHeight, textPaint);

        // The large icon is centred 4.5 cells from the right and 6.5 cells from the top, spanning
        // 8 cell heights on each side.
        float iconX = bounds.right - (cellWidth * 4.5f);
        float iconY = bounds.top + (cellHeight * 6.5f);
        Drawable icon = this.icon;
        if (icon != null) {
            icon.setBounds((int) (iconX - cellHeight * 4.0f), (int) (iconY - cellHeight * 4.0f),
                    (int) (iconX + cellHeight * 4.0f), (int) (iconY + cellHeight * 4.0f));
            DrawableUtils.setTint(icon, Color.parseColor("#FFFFFF"));
            icon.draw(canvas);
        }

        // Day labels and daily temperatures keep the 3.5-cell text size and are centred on each
        // column's x. Labels sit at dayLabelOffset, icons at 72% of the height and temperatures at
        // 89%.
        textPaint.setTextAlign(Paint.Align.CENTER);
        dayX = (int) (bounds.left + (cellWidth * 5.0f));
        canvas.drawText(mondayLabel, dayX, bounds.top + dayLabelOffset, textPaint);
        canvas.drawText(tuesdayLabel, dayX + daySpacing, bounds.top + dayLabelOffset, textPaint);
        canvas.drawText(wednesdayLabel, dayX + (daySpacing * 2), bounds.top + dayLabelOffset, textPaint);
        canvas.drawText(thursdayLabel, dayX + (daySpacing * 3), bounds.top + dayLabelOffset, textPaint);
        canvas.drawText(fridayLabel, dayX + (daySpacing * 4), bounds.top + dayLabelOffset, textPaint);
        canvas.drawText(saturdayLabel, dayX + (daySpacing * 5), bounds.top + dayLabelOffset, textPaint);

        // The loop runs six times, for day 0 to 5; bounds and tint are set again each time because
        // the same drawable is drawn in every column.
        for (int day = 0; day <= 5; day++) {
            if (icon != null) {
                icon.setBounds((int) (dayX + (daySpacing * day) - iconRadius),
                        (int) (bounds.top + (bounds.height() * 72.0f) / 100.0f - iconRadius),
                        (int) (dayX + (daySpacing * day) + iconRadius),
                        (int) (bounds.top + (bounds.height() * 72.0f) / 100.0f + iconRadius));
                DrawableUtils.setTint(icon, Color.parseColor("#FFFFFF"));
                icon.draw(canvas);
            }
        }

        canvas.drawText(temp1, dayX, bounds.top + (bounds.height() * 89.0f) / 100.0f, textPaint);
        canvas.drawText(temp2, dayX + daySpacing, bounds.top + (bounds.height() * 89.0f) / 100.0f, textPaint);
        canvas.drawText(temp3, dayX + (daySpacing * 2), bounds.top + (bounds.height() * 89.0f) / 100.0f, textPaint);
        canvas.drawText(temp4, dayX + (daySpacing * 3), bounds.top + (bounds.height() * 89.0f) / 100.0f, textPaint);
        canvas.drawText(temp5, dayX + (daySpacing * 4), bounds.top + (bounds.height() * 89.0f) / 100.0f, textPaint);
        canvas.drawText(temp6, dayX + (daySpacing * 5), bounds.top + (bounds.height() * 89.0f) / 100.0f, textPaint);

        drawIcons(canvas);
    }
}
