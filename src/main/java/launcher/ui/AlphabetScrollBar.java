package launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedList;

import app.utils.TaggedWrapper;

/**
 * The drawer's A-Z bar. The letters of the sections run down the rightmost letterWidth of the
 * view; while a finger is on them the touched letter is also shown large in a bubble to its left,
 * and the listener scrolls the app list to that section.
 */
public final class AlphabetScrollBar extends View implements View.OnTouchListener {
    public int currentIndex;
    public int letterWidth;
    public String currentLetter;
    public boolean touching;
    public Paint strokePaint;
    public TextPaint letterPaint;
    public TextPaint largeLetterPaint;
    public Path path;
    public Rect textBounds;
    public Rect largeTextBounds;
    public RectF bounds;
    public LinkedList sections = new LinkedList();
    public TaggedWrapper alphabetListener;

    public AlphabetScrollBar(Context context) {
        super(context);
    }

    public void setOnAllAppsAlphabetListener(TaggedWrapper listener) {
        this.alphabetListener = listener;
    }

    /**
     * Keeps the drawer's section list itself, so later rebuilds of it show on the next draw.
     */
    public void setAlphabetList(LinkedList sections) {
        this.sections = sections;
        invalidate();
    }

    /** Height of one letter's slot. */
    private float slotHeight() {
        return sections.size() == 0 ? 0 : (float) getHeight() / sections.size();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.size() == 0) {
            return;
        }
        float slot = slotHeight();
        float centerX = getWidth() - letterWidth / 2.0f;
        for (int i = 0; i < sections.size(); i++) {
            String letter = (String) ((HashMap) sections.get(i)).get("SECTION_ALPHABET");
            letterPaint.getTextBounds(letter, 0, letter.length(), textBounds);
            float baseline = slot * i + slot / 2 + textBounds.height() / 2.0f;
            letterPaint.setColor(touching && i == currentIndex ? Color.GRAY : Color.WHITE);
            canvas.drawText(letter, centerX, baseline, letterPaint);
        }
        if (touching && currentLetter != null && currentLetter.length() > 0) {
            // The bubble is two letter widths square, beside the letter column and level with the
            // touched letter, kept inside the view.
            float size = letterWidth * 2;
            float top = Math.max(0, Math.min(getHeight() - size, slot * currentIndex + slot / 2 - size / 2));
            float left = getWidth() - letterWidth - size - letterWidth / 2.0f;
            bounds.set(left, top, left + size, top + size);
            path.reset();
            path.addRoundRect(bounds, size / 4, size / 4, Path.Direction.CW);
            canvas.drawPath(path, strokePaint);
            largeLetterPaint.getTextBounds(currentLetter, 0, currentLetter.length(), largeTextBounds);
            canvas.drawText(currentLetter, bounds.centerX(), bounds.centerY() + largeTextBounds.height() / 2.0f, largeLetterPaint);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches left of the letter column fall through to the list under the bar.
                if (event.getX() < getWidth() - letterWidth || sections.size() == 0) {
                    return false;
                }
                touching = true;
                select(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    select(event.getY());
                }
                return touching;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                currentLetter = "";
                invalidate();
                return true;
            default:
                return touching;
        }
    }

    private void select(float y) {
        int index = (int) (y / slotHeight());
        index = Math.max(0, Math.min(sections.size() - 1, index));
        if (index != currentIndex || !((HashMap) sections.get(index)).get("SECTION_ALPHABET").equals(currentLetter)) {
            currentIndex = index;
            currentLetter = (String) ((HashMap) sections.get(index)).get("SECTION_ALPHABET");
            if (alphabetListener != null) {
                alphabetListener.onAlphabetSelected(index);
            }
        }
        invalidate();
    }
}
