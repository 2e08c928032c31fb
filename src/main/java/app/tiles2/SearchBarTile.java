/*
 * Draws a search bar tile: background from item.label, a white stroked glyph near the right edge
 * and a text label, and outside edit mode opens search on click through TileClickListener2 code
 * 17. Every size derives from unit, one fortieth of the frame height.
 */
package app.tiles2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import app.launcher.AppTile;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class SearchBarTile extends WidgetView
{
    public static final int TYPE_ID = 0;
    
    public final Paint paint;
    public final float unit;
    public final String googleText;
    public final Path path;
    public final TextPaint textPaint34;
    public final RectF bounds;
    public float iconSize;
    public float iconX;
    public float iconY;


    public SearchBarTile(Context context, AppTile appTile, boolean isSelected, boolean editMode)
    {
        super(context, appTile);
        // With a 200 px tall frame unit is 5, giving iconSize 30, iconX 90 px left of the right
        // edge and a text size of 75.
        unit = frame.height() / 40.0F;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        textPaint34 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        googleText = context.getResources().getString(R.string.google);
        bounds = new RectF();
        Launcher.instance.getThemeColor();
        if (!editMode)
            setOnClickListener(new TileClickListener2(17));
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }
    
    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }
    
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawBorder(canvas);
        paint.setColor(Color.parseColor("#" + item.label));
        paint.setStrokeWidth(0.0f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.bottom, paint);
        // Icon geometry is recomputed on every draw from unit and the current frame.
        iconSize = 6.0f * unit;
        iconX = frame.right - 3.0f * iconSize;
        iconY = frame.centerY();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(unit*2.0f);
        bounds.set(iconX - iconSize, iconY - iconSize, iconX + iconSize, iconY + iconSize);
        // The arc sweeps 160 degrees clockwise from 10 degrees, the lower part of a circle of
        // radius iconSize around (iconX, iconY); a short stem follows below it.
        canvas.drawArc(bounds, 10.0f, 160.0f, false, paint);
        canvas.drawLine(iconX, iconY + iconSize, iconX, iconY + 3.0f * iconSize / 2.0f, paint);
        // A wider round-capped stroke runs from the circle centre up to its top.
        paint.setStrokeWidth(5.0f * unit);
        canvas.drawLine(iconX, iconY, iconX, iconY - iconSize, paint);
       
        textPaint34.setTextSize(unit * 15.0f);
        textPaint34.setTextAlign(Paint.Align.LEFT);
        textPaint34.setColor(Color.WHITE);
        path.reset();
        path.moveTo(frame.left + 2.0f * iconSize, iconY);
        path.lineTo(frame.right, iconY);
        // Text starts two icon sizes in from the left; a vOffset of one third of the text size
        // lowers the baseline so the text sits roughly on the icon's centre line.
        canvas.drawTextOnPath(googleText, path, 0.0f, unit * 15.0f / 3.0f, textPaint34);
        drawIcons(canvas);
    }
    
    @Override
    public final void setupContent()
    {
        widgetType = WidgetType.CUSTOMVIEW;
    }
}
