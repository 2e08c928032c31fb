package app.paging;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Horizontal pager of the launcher (home and drawer), of an open folder's pages and of the widget
 * picker. Paging, touch, fling and snapping are ViewPager's; the pages come from a PageAdapter and
 * page events go to PageChangeListeners.
 */
public class PagerView extends ViewPager {
    /** The adapter the pages come from; null until setAdapter. */
    public PageAdapter adapter;
    public final ArrayList onPageChangeListeners = new ArrayList();
    /**
     * Cleared by callers before moveTo, as ViewPager clears its pending-populate flag before a
     * programmatic move; a move here always brings the target page in.
     */
    public boolean autoScroll;
    public int scrollState = SCROLL_STATE_IDLE;
    /** Shows the PageAdapter's pages to ViewPager. */
    public final PagerAdapter pages = new PagerAdapter() {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        /**
         * Page objects are the page views themselves and carry no position, so after a change
         * every page is taken out and the current set is brought in again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public PagerView(Context context) {
        super(context);
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < onPageChangeListeners.size(); i++) {
                    ((PageChangeListener) onPageChangeListeners.get(i)).onPageScrolled(positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < onPageChangeListeners.size(); i++) {
                    ((PageChangeListener) onPageChangeListeners.get(i)).onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setScrollState(state);
            }
        });
    }

    /**
     * The adapter's observer is set to this pager, so a change the adapter reports refreshes the
     * pages.
     */
    public void setAdapter(PageAdapter pageAdapter) {
        adapter = pageAdapter;
        if (pageAdapter != null) {
            pageAdapter.observer = new AdapterDataObserver(this);
        }
        super.setAdapter(pageAdapter == null ? null : pages);
    }

    public void addOnPageChangeListener(PageChangeListener listener) {
        onPageChangeListeners.add(listener);
    }

    /** Goes to the page; velocity and the always flag are ViewPager's own business here. */
    public void moveTo(int item, int velocity, boolean smoothScroll, boolean always) {
        setCurrentItem(item, smoothScroll);
    }

    /** Takes in a change of the adapter's page list. */
    public void dataSetChanged() {
        pages.notifyDataSetChanged();
    }

    /** Listeners hear onScrollStarted when the pager leaves the idle state. */
    public void setScrollState(int state) {
        if (scrollState == SCROLL_STATE_IDLE && state != SCROLL_STATE_IDLE) {
            for (int i = 0; i < onPageChangeListeners.size(); i++) {
                ((PageChangeListener) onPageChangeListeners.get(i)).onScrollStarted();
            }
        }
        scrollState = state;
    }

    /** After a scroll ends: lays the pages out again around the current one. */
    public void resetScroll() {
        requestLayout();
    }
}
