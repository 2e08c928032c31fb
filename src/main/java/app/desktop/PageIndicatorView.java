/*
 * Draws a page indicator for a PagerView, as a row of dots in mode 0 or a sliding line in mode 1.
 * setViewPager registers it as a page change listener. onPageScrolled stores the scroll position
 * and offset that the line follows, and onDraw reads the page count and current item from the
 * pager. Dot size comes from the view height in onLayout, and onDraw itself asks for more redraws
 * while a dot change or a scroll is still moving.
 */
package app.desktop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.paging.PageChangeListener;
import app.paging.PagerView;

public final class PageIndicatorView
        extends View
        implements PageChangeListener {

    public Paint dotPaint;
    public Paint selectedPaint;
    public float dotSize;
    public float dotPadding;

    public PagerView pager;

    public int mode;

    /**
     * Last scroll position and offset from onPageScrolled, used only by mode 1.
     */
    public int scrollPosition;
    public float scrollOffset;

    /**
     * Step values for a dot change: selectedScale rises for the current dot, and fadingScale falls
     * for highlightIndex, the previously highlighted dot.
     */
    public float selectedScale;
    public int highlightIndex;
    public float fadingScale;
    public int currentPage;

    public PageIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onPageSelected(final int position) {
    }

    @Override
    public final void onScrollStarted() {
    }

    @Override
    public final void onPageScrolled(final float offset, final int position) {
        scrollOffset = offset;
        scrollPosition = position;
        invalidate();
    }

    /**
     * Reports every touch as handled without acting on it.
     */
    @Override
    public final boolean dispatchTouchEvent(final MotionEvent ev) {
        return true;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (pager == null) {
            return;
        }

        int count = pager.getAdapter().getCount();

        float shiftToWarpEffectPercent;

        switch (mode) {
            case 0:
                float space = dotPadding * 2.0F;
                float dotWidth = dotSize;
                // Centers the row. For example, width 400, dotSize 10, dotPadding 5 and 3 pages
                // give 20 per dot and left = 200 - 30 = 170, with dot centers at 10, 30 and 50
                // after the shift.
                float left = ((float) (getWidth() / 2)) - ((dotWidth + space) * (float) count) / 2.0F;
                canvas.translate(left, 0.0F);
                // A new current page restarts the rise from 1.
                if (currentPage != pager.getCurrentItem()) {
                    selectedScale = 1f;
                    this.currentPage = pager.getCurrentItem();
                }

                if (count > 1) {
                    for (int position = 0; position < count; ++position) {
                        if (position == pager.getCurrentItem()) {
                            if (highlightIndex == -1) {
                                highlightIndex = position;
                            }

                            // Steps by 0.05 per draw and is clamped, so it lands on exactly 1.5
                            // after about ten draws and the redraws stop.
                            selectedScale = selectedScale + 0.05F;
                            selectedScale = Math.max(1.0F,
                                    Math.min(1.5F,
                                            selectedScale));
                            canvas.drawCircle(
                                    (dotSize + space) * (float) position
                                            + (dotSize / 2.0F + dotPadding),
                                    (float) (getHeight() / 2), dotSize / 2.0F,
                                    this.selectedPaint
                            );
                            if (selectedScale != 1.5F) {
                                invalidate();
                            }
                        } else if (position != pager.getCurrentItem()
                                && position == highlightIndex) {
                            // Counts down to 1, then resets to 1.5 and clears highlightIndex, so
                            // the next current dot becomes the highlight.
                            fadingScale = fadingScale - 0.05F;
                            fadingScale = Math.max(1.0F,
                                    Math.min(1.5F,
                                            fadingScale));

                            canvas.drawCircle(
                                    (dotSize + space) * (float) position
                                            + (dotSize / 2.0F + this.dotPadding),
                                    (float) (this.getHeight() / 2), dotSize / 2.0F,
                                    dotPaint
                            );
                            if (this.fadingScale != 1.0F) {
                                invalidate();
                            } else {
                                this.fadingScale = 1.5F;
                                highlightIndex = -1;
                            }
                        } else {
                            canvas.drawCircle(
                                    (dotSize + space) * (float) position
                                            + (dotSize / 2.0F + dotPadding),
                                    (float) (getHeight() / 2), dotSize / 2.0F,
                                    dotPaint
                            );
                        }
                    }
                } else {
                    // With one page or none, no dots are drawn, yet another draw is still
                    // requested.
                    invalidate();
                }
                break;
            case 1:
                // Segment width is width / count in integer math. With count 0 nothing is
                // drawn. E.g. width 300 and 3 pages give 100, and position 1 at
                // offset 0.5 starts at 150.
                if (count == 0) {
                    break;
                }
                shiftToWarpEffectPercent = (float) (getWidth() / count);
                float startX = (float) scrollPosition;
                float xOffset = (startX + scrollOffset) * shiftToWarpEffectPercent;
                float yOffset = (float) (getHeight() / 2);
                canvas.drawLine(xOffset, yOffset, xOffset + shiftToWarpEffectPercent, yOffset, dotPaint);
                // Keeps redrawing while the pager sits between pages.
                if (scrollOffset != 0f) {
                    invalidate();
                }
                break;
        }
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Half the height in integer math: height 24 gives dotSize 12 and a radius of 6.
        dotSize = (float) (getHeight() / 2);
        super.onLayout(changed, left, top, right, bottom);
    }

    public final void setMode(final int value) {
        mode = value;
        invalidate();
    }

    /**
     * Passing null unhooks the view from the old pager. Otherwise the listener moves from any
     * previous pager to the new one, and either way a redraw follows.
     */
    public final void setViewPager(final PagerView pager) {
        if (pager == null) {
            PagerView oldPager = this.pager;
            if (oldPager != null) {
                ArrayList list = oldPager.onPageChangeListeners;
                if (list != null) {
                    list.remove(this);
                }

                this.pager = null;
            }
        } else {
            if (this.pager != null && this.pager.onPageChangeListeners != null) {
                this.pager.onPageChangeListeners.remove(this);
            }
            this.pager = pager;
            if (pager != null) {
                this.pager.addOnPageChangeListener(this);
            }
        }

        invalidate();
    }
}
