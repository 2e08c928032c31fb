/*
 * Draws a page label centered in the view for the pager it is attached to, and redraws as that
 * pager scrolls. setViewPager moves its listener registration from the old pager to the new one.
 * Page selection and scroll start are ignored, and every touch is swallowed.
 */
package app.ime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.paging.PageChangeListener;
import app.paging.PagerView;

public final class PageIndicatorView extends View implements PageChangeListener {

    public PagerView viewPager;
    public Paint paint;

    public PageIndicatorView(Context context) {
        super(context);
    }

    @Override
    public final void onScrollStarted() {
    }

    @Override
    public final void onPageSelected(int pos) {
    }

    @Override
    public final void onPageScrolled(float ofs, int pxl) {
        invalidate();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent evt) {
        /* consumes every touch event */
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final PagerView localViewPager = viewPager;
        if (localViewPager == null) {
            return;
        }
        // With one page or none, nothing is drawn. The page shown is the current item plus one, so
        // item 1 of 2 pages reads "1 - 2 of 2".
        int count = localViewPager.getAdapter()
                .getCount();
        if (count > 1) {
            int page = viewPager.getCurrentItem() + 1;
            String title = "1 - " + page + " of " + count;
            // Uses the paint field, which is not assigned in this class; the text baseline sits at
            // half the height.
            canvas.drawText(title, getWidth() / 2, getHeight() / 2, paint);
        }
    }

    public void setViewPager(PagerView newPager) {
        final PagerView oldPager = viewPager;
        // Passing null detaches this view from the old pager. Passing a pager first removes the
        // view from any old pager's listeners, so it listens to at most one pager.
        if (newPager == null && oldPager != null) {
            if (oldPager.onPageChangeListeners != null) {
                oldPager.onPageChangeListeners
                        .remove(this);
            }
            viewPager = null;
        } else {
            if (oldPager != null && oldPager.onPageChangeListeners != null) {
                oldPager.onPageChangeListeners
                        .remove(this);
            }
            viewPager = newPager;
            if (newPager != null) {
                newPager.addOnPageChangeListener(this);
            }
        }
        invalidate();
    }
}
