/*
 * Draws a search tile: background from item.label, a white rounded bar holding a small stroked
 * glyph and hint text, and above it the first six characters of letters, each in its own colour.
 * unit is one fortieth of the frame height; iconSize is reused, first as the bar size and then as
 * the glyph radius, so the order of steps in onDraw matters. Outside edit mode a click goes
 * through TileClickListener2 code 15.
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
import android.text.TextPaint;

import app.launcher.AppTile;
import app.view.WidgetType;
import app.view.WidgetView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class SearchTile extends WidgetView
{
    public static final int TYPE_ID = 0;
    
    public final Paint paint;
    public final float unit;
    public final Rect textRect;
    public final Path path;
    public final TextPaint textPaint33;
    /**
     * onDraw reads indices 0 to 5, so the resource text needs at least six characters.
     */
    public final char[] letters;
    /**
     * Six hex colour strings without "#", paired with letters by index.
     */
    public final String[] colors;
    public final String googleText;
    public final String searchText;
    public final RectF bounds;
    public float iconSize;
    public final Typeface typeface;
    public float iconX;
    public float iconY;


    public SearchTile(Context context, AppTile appTile, boolean isSelected, boolean editMode)
    {
        super(context, appTile);
        unit = frame.height() / 40.0F;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint33 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp1.ttf");
        googleText = context.getResources().getString(R.string.google);
        searchText = context.getResources().getString(R.string.search);
        bounds = new RectF();
        textRect = new Rect();
        Launcher.instance.getThemeColor();
        colors = new String[]{"4285f4", "ea4335", "fbbc05", "4285f4", "34a853", "ea4335"};
        letters = googleText.toCharArray();
        if (!editMode)
            setOnClickListener(new TileClickListener2(15));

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
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(0.0f);
        paint.setStyle(Paint.Style.FILL);
        iconSize = 12.0f * unit;
        // The bar's centre line sits a fifth of the frame height below the frame centre; the glyph
        // and hint text share it.
        iconY = frame.centerY() + frame.height() / 5.0f;
        // With iconSize at 12 units the bar is inset 6 units on each side and 2*(3+2.4) = 10.8
        // units tall; the corner radius equals the half-height, so the ends are fully rounded.
        bounds.set(frame.left + iconSize / 2.0f, iconY - iconSize / 4.0f - iconSize / 5.0f, frame.right - iconSize / 2.0f, iconY + iconSize / 4.0f + iconSize / 5.0f);
        canvas.drawRoundRect(bounds, iconSize / 5.0f + iconSize / 4.0f, iconSize / 5.0f + iconSize / 4.0f, paint);
        // iconX must be taken while iconSize is still 12 units, putting the glyph 12 units from
        // the right edge, before iconSize shrinks to the 2-unit glyph radius.
        iconX = frame.right - iconSize;
        iconSize = unit * 2.0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-7829368);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(unit*3.0f/4.0f);
        bounds.set(iconX - iconSize, iconY - iconSize, iconX + iconSize, iconY + iconSize);
        canvas.drawArc(bounds, 10.0f, 160.0f, false, paint);
        canvas.drawLine(iconX, iconY + iconSize, iconX, iconY + 3.0f * iconSize / 2.0f, paint);
        // With iconSize at 2 units this stroke is 1.75 units wide.
        paint.setStrokeWidth(iconSize - unit / 4.0f);
        canvas.drawLine(iconX, iconY, iconX, iconY - iconSize, paint);
        textPaint33.setStyle(Paint.Style.FILL);
        textPaint33.setTextSize(unit * 15.0f);
        textPaint33.setTextAlign(Paint.Align.CENTER);
        textPaint33.setTypeface(typeface);
        textPaint33.setLetterSpacing(0.1f);
        textPaint33.getTextBounds(googleText, 0, googleText.length(), textRect);
        // Slot width for one letter, truncated to whole pixels.
        int letterOffset = textRect.width() / 6;
        // Each of the six logo letters is drawn in its own colour
        for(int i = 0; i < 6; i++)
        {
            textPaint33.setColor(Color.parseColor("#" + colors[i]));
            String textPart = String.valueOf(letters[i]);
            // Each letter is centre-aligned in the middle of its slot: for a 120 px wide string
            // the step is 20, so letter 0 lands at centerX-50 and letter 5 at centerX+50.
            canvas.drawText(textPart, frame.centerX() - textRect.width() / 2.0F - textRect.width() / 6.0F / 2.0F + letterOffset, frame.centerY() - 4.0F * unit, textPaint33);
            letterOffset += textRect.width() / 6;
        }
        
        textPaint33.setTextSize(unit * 5.0f);
        textPaint33.setTextAlign(Paint.Align.LEFT);
        textPaint33.setColor(-7829368);
        // Spacing is reset because the same paint is reused for the hint text.
        textPaint33.setLetterSpacing(0.0F);
        path.reset();
        // The hint starts 5 glyph radii (10 units) from the left edge and is lowered by a third of
        // its size to centre it on the bar.
        path.moveTo(frame.left + 5.0f * iconSize, iconY);
        path.lineTo(frame.right, iconY);
        canvas.drawTextOnPath(searchText + "...", path, 0.0f, unit * 5.0f / 3.0f, textPaint33);
        
        drawIcons(canvas);
    }
    
    @Override
    public final void setupContent()
    {
        widgetType = WidgetType.CUSTOMVIEW;
    }
}
