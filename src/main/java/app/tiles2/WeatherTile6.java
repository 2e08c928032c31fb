/*
 * Draws a weather tile: background from item.label, a gradient highlight over the upper-right
 * half, city and condition lines, a large current temperature with its degree suffix, a low/high
 * column split by a short rule, and a title caption. Text fields come from loadWeather, which
 * reads the shared settings store, or from fixed placeholders in edit mode. onWeatherChanged
 * reloads and, like onColorChanged, redraws only while refreshing is true, which the shown code
 * sets solely on attach outside edit mode. Sizes use unitWidth and unitHeight, a fortieth of the
 * frame width and height.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;

import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class WeatherTile6 extends WidgetView implements WeatherListener
{
    public static final int TYPE_ID = 0;

    public final Paint fillPaint;
    /**
     * Centred on the frame's top-right corner with a radius of 30 unitHeight, fading from the
     * given colour to transparent; CLAMP keeps it transparent beyond that radius.
     */
    public final RadialGradient gradient;
    public final float unitWidth;
    public final float unitHeight;
    /**
     * Shared settings from DataStore holding the latest weather values, read on each loadWeather.
     */
    public final LauncherPrefs weatherData;
    public final TextPaint textPaint;
    public final boolean inEditMode;
    public final Path path;
    public final Rect textBounds;
    public String cityText = "";
    public String conditionText = "";
    public String tempText = "";
    public String unitText = "";
    public String degreeText = "";
    public String highText = "";
    public String lowText = "";
    public String titleText = "";
    /**
     * True only between attach (outside edit mode) and detach; gates invalidate in both callbacks.
     */
    public boolean refreshing = false;

    public WeatherTile6(Context context, AppTile appTile, boolean isSelected, boolean editMode)
    {
        super(context, appTile);
        titleText = "";
        cityText = "";
        conditionText = "";
        tempText = "";
        unitText = "";
        degreeText = "";
        highText = "";
        lowText = "";
        refreshing = false;
        this.context = context;
        inEditMode = editMode;
        unitWidth = frame.width() / 40.0F;
        unitHeight = frame.height() / 40.0F;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        textBounds = new Rect();
        weatherData = DataStore.getInstance().settings;
        
        Launcher.instance.getThemeColor();
        gradient = new RadialGradient(frame.right, frame.top, unitHeight * 30.0F, new int[]{Color.parseColor("#B3FFFFFF"), 0}, null, Shader.TileMode.CLAMP);
        
        titleText = context.getResources().getString(R.string.weather);
        
        // Edit mode fills every text field with fixed sample values and attaches no click handler,
        // so the preview renders without weather data.
        if (editMode)
        {
            unitText = "C";
            cityText = "New York";
            conditionText = "Clear";
            tempText = "7";
            degreeText = "°C";
            highText = "5°C";
            lowText = "2°C";
        } else
        {
            // Code 29 falls into TileClickListener2's default branch, which adds the weather
            // widget.
            setOnClickListener(new TileClickListener2(29));
        }
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if(!inEditMode){
            refreshing = true;
            new Handler()
                .postDelayed(new ViewRedrawTask(this, 5), 350L);
        }
    }
    
    @Override
    public final void onDetachedFromWindow()
    {
        refreshing = false;
        super.onDetachedFromWindow();
    }
    
    public final void loadWeather()
    {
        unitText = weatherData.getTempUnit();
        cityText = weatherData.getTempCity();
        conditionText = weatherData.getTempCondition();
        // For unit "C" in any case the stored numbers are shown as they are; any other unit, null
        // included, passes current, high and low through LauncherActions.packId first, while
        // degreeText is "°" plus the unit in both branches.
        if ("C".equalsIgnoreCase(unitText))
        {
            degreeText = "°" + unitText;
            tempText = "" + weatherData.getTempCurrent();
            highText = weatherData.getTempMax() + " °";
            lowText = weatherData.getTempMin() + " °";
        } else
        {
            degreeText = "°" + unitText;
            tempText = "" + LauncherActions.packId(weatherData.getTempCurrent());
            highText = LauncherActions.packId(weatherData.getTempMax()) + " °";
            lowText = LauncherActions.packId(weatherData.getTempMin()) + " °";
        }
    }
    
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        super.onDraw(canvas);
        drawBorder(canvas);
        fillPaint.setColor(Color.parseColor("#" + item.label));
        fillPaint.setStrokeWidth(2.0F);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(frame, fillPaint);
        fillPaint.setStrokeWidth(unitWidth / 4.0F);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The shader stays set on fillPaint until the reset further down, so everything drawn with
        // it before then is shaded by the gradient.
        fillPaint.setShader(gradient);
        path.reset();
        // The triangle joins the top-right, top-left and bottom-right corners, covering the half
        // of the tile above the diagonal.
        path.moveTo(frame.right, frame.top);
        path.lineTo(frame.left, frame.top);
        path.lineTo(frame.right, frame.bottom);
        path.close();
        canvas.drawPath(path, fillPaint);
        
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(3.4F * unitWidth);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(frame.left + 2.0F * unitWidth, frame.top + 6.0F * unitHeight);
        path.lineTo(frame.right - 2.0F * unitWidth, frame.top + 6.0F * unitHeight);
        // The shortened city is written back into cityText and stays shortened until loadWeather
        // replaces it; the width limit matches the path's 2-unit inset on each side.
        cityText = (String)TextUtils.ellipsize(cityText, textPaint, frame.width()- 4.0F * unitWidth, TextUtils.TruncateAt.END);
        canvas.drawTextOnPath(cityText, path, 0.0F, 0.0F, textPaint);
        textPaint.setTypeface(Typeface.defaultFromStyle(0));
        // Condition shares the city path, 5 unitHeight lower.
        canvas.drawTextOnPath(conditionText, path, 0.0F, unitHeight * 5.0F, textPaint);
        textPaint.setTypeface(null);
        textPaint.setTextSize(12.0F * unitWidth);
        // The temperature's measured width sets the x positions of the degree suffix and of the
        // low/high column.
        textPaint.getTextBounds(tempText, 0, tempText.length(), textBounds);
        path.reset();
        path.moveTo(2.0F * unitWidth + frame.left, frame.centerY() );
        path.lineTo(frame.right - 2.0F * unitWidth, frame.centerY() );
        canvas.drawTextOnPath(tempText, path, 0.0F, unitHeight * 8.0F, textPaint);
        textPaint.setTextSize(4.5F * unitWidth);
        // The suffix starts 2 unitWidth past the temperature's width and sits higher, 2.5
        // unitHeight below the centre line instead of 8.
        canvas.drawTextOnPath(degreeText, path, 2.0F * unitWidth + textBounds.width(), 2.5F * unitHeight, textPaint);
        textPaint.setTextSize(3.0F * unitWidth);
        path.reset();
        // The column starts 12 unitWidth plus the temperature width from the left edge; with a 400
        // px frame (unitWidth 10) and a 40 px wide temperature that is left+160.
        path.moveTo(3.0F * unitWidth + frame.left + textBounds.width() + 9.0F * unitWidth, frame.centerY() );
        path.lineTo(frame.right - 2.0F * unitWidth, frame.centerY());
        canvas.drawTextOnPath(lowText, path, 0.0F, unitHeight + unitHeight / 2.0F, textPaint);
        canvas.drawTextOnPath(highText, path, 0.0F, unitHeight * 8.0F, textPaint);
        // Resetting clears the gradient shader so the divider is plain white.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(unitWidth / 4.0F);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.STROKE);
        path.reset();
        // The divider runs 5 unitWidth from the column start, 3.5 unitHeight below the centre,
        // between low at 1.5 and high at 8; in the example above from left+160 to left+210.
        path.moveTo(3.0F * unitWidth + frame.left + textBounds.width() +  9.0F * unitWidth, frame.centerY() + 3.5F * unitHeight);
        path.lineTo(frame.left + textBounds.width() + 3.0F * unitWidth + 14.0F * unitWidth, frame.centerY() + 3.5F * unitHeight);
        canvas.drawPath(path, fillPaint);
        
        textPaint.setTypeface(Typeface.defaultFromStyle(0));
        textPaint.setTextSize(4.0F * unitWidth);
        path.reset();
        path.moveTo(frame.left +  2.0F * unitWidth, frame.bottom - 3.0F * unitHeight);
        path.lineTo(frame.right - 2.0F * unitWidth, frame.bottom - 3.0F * unitHeight);
        canvas.drawTextOnPath(titleText, path, 0.0F, 0.0F, textPaint);
        drawIcons(canvas);
    }
    
    @Override
    public final void setupContent()
    {
        widgetType = WidgetType.WEATHER;
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface)
    {
    }
    
    @Override
    public final void onWeatherChanged()
    {
        loadWeather();
        if(refreshing)
            invalidate();
    }
    
    @Override
    public final void onColorChanged(String s)
    {
        // The colour argument is not stored; the redraw takes its background colour from
        // item.label.
        if(refreshing)
            invalidate();
    }
}
