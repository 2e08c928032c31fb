/*
 * Draws a battery tile: a coloured background, a vertical battery outline filled to the current
 * charge percentage, the percentage as a large number and a charging or discharging caption.
 * Geometry is fixed in the constructor from the inherited frame, while level, statusText and
 * levelText change through the battery and colour callbacks. Those callbacks call invalidate only
 * while refreshing is true, which the shown code sets solely on attach outside edit mode, so an
 * edit-mode preview keeps its fixed values.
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

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.listener.BatteryListener;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class BatteryTile3 extends WidgetView implements BatteryListener
{
    public static final int TYPE_ID = 0;
    
    /**
     * Horizontal centre of the battery icon; for a 400 px wide frame iconSize is 12, so iconX sits
     * 48 px left of the right edge.
     */
    public final float iconX;
    /**
     * Vertical centre of the icon, lifted two icon units above the frame centre; the outline
     * extends 7 icon units above and below it.
     */
    public final float iconY;
    public final Paint fillPaint;
    public final Path path;
    public final float iconSize;
    public final TextPaint textPaint;
    public final RectF rect;
    public final boolean inEditMode;
    public final Context context;
    public String statusText = "";
    public String chargingText = "";
    public String dischargingText = "";
    /**
     * Theme colour as hex digits without the leading hash; onDraw prefixes "#", so it must be a
     * form Color.parseColor accepts.
     */
    public String levelText;
    public int level;
    /**
     * True only between attach (outside edit mode) and detach; gates every invalidate from the
     * callbacks.
     */
    public boolean refreshing = false;


    public BatteryTile3(Context context, AppTile appTile, boolean isSelected, boolean editMode)
    {
        super(context, appTile);
        this.context = context;
        inEditMode = editMode;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        scale = frame.width() / 40.0F;
        iconSize = frame.width() * 3.0F / 100.0F;
        iconX = frame.right - 4.0F * iconSize;
        iconY = frame.centerY() - iconSize * 2.0F;
        rect = new RectF();
        levelText = Launcher.instance.getThemeColor();
        context.getResources().getString(R.string.battery);
        chargingText = context.getResources().getString(R.string.is_charging);
        dischargingText = context.getResources().getString(R.string.disCharging);
        
        // Edit mode shows a fixed preview at 70 per cent, discharging, and attaches no click
        // handler.
        if (editMode)
        {
            level = 70;
            statusText = dischargingText;
        }
        else
        {
            setOnClickListener(new TileClickListener(context, 13));
        }
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if(!inEditMode){
            refreshing = true;
            new Handler()
                .postDelayed(new androidx.activity.TileTickRunnable(this, 26), 350L);
        }
    }
    
    @Override
    public final void onDetachedFromWindow()
    {
        // Cleared before detaching so later callbacks still update fields but no longer invalidate
        // a detached view.
        refreshing = false;
        super.onDetachedFromWindow();
    }
    
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawBorder(canvas);
        // item.label is parsed as a colour after adding "#"; a value parseColor does not recognise
        // throws IllegalArgumentException while drawing.
        fillPaint.setColor(Color.parseColor("#" + item.label));
        fillPaint.setStrokeWidth(2.0F);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(frame, fillPaint);
        // Fill height is level per cent of the 14-unit outline height: with iconSize 12 and level
        // 70, 14*12/100*70 = 117.6, truncated to 117 px of 168.
        int levelHeight = (int)(14.0F * iconSize / 100.0F * level);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(scale / 3.0F);
        fillPaint.setColor(Color.parseColor("#" + levelText));
        // The fill is anchored at the outline's bottom edge and grows upward; it is drawn before
        // the white outline so the stroke stays on top.
        rect.set(iconX - iconSize, iconY + 7.0F * iconSize - levelHeight, iconX + iconSize, iconY + 7.0F * iconSize);
        canvas.drawRect(rect, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor("#FFFFFF"));
        path.reset();
        rect.set(iconX - iconSize, iconY - 7.0F * iconSize, iconX + iconSize, iconY + 7.0F * iconSize);
        canvas.drawRect(rect, fillPaint);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.defaultFromStyle(0));
        textPaint.setTextSize(scale * 18.0F);
        path.reset();
        // The number is centre-aligned on a segment running from 2 scale units in from the left to
        // 10 units in from the right, placing it left of centre, clear of the icon.
        path.moveTo(scale * 2.0F + frame.left, scale * 4.0F + frame.centerY());
        path.lineTo(frame.right - scale * 10.0F, scale * 4.0F + frame.centerY());
        canvas.drawTextOnPath(level + "", path, 0.0F, 0.0F, textPaint);
        textPaint.setTextSize(scale * 4.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(scale * 2.0F + frame.left, frame.bottom - scale * 3.0F);
        path.lineTo(frame.right - scale * 2.0F, frame.bottom - scale * 3.0F);
        canvas.drawTextOnPath(statusText, path, 0.0F, 0.0F, textPaint);
        drawIcons(canvas);
    }
    
    @Override
    public final void setupContent()
    {
        widgetType = WidgetType.BATTERY;
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface)
    {
    }
    
    @Override
    public final void onBatteryChanged()
    {
        // The int cast drops any fractional part of the reported level.
        level = (int) LauncherActions.getBatteryLevel(context);
        
        if(LauncherActions.isCharging(context))
        {
            statusText = chargingText;
        }
        else
        {
            statusText = dischargingText;
        }
        if(refreshing)
            invalidate();
    }
    
    @Override
    public final void onColorChanged(String s)
    {
        // Stores the new theme colour; it takes effect at the next onDraw.
        levelText = s;
        if(refreshing)
            invalidate();
    }
}
