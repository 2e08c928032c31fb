/*
 * Page adapter that serves the views stored in a LauncherPager's pagesViewList. instantiateItem
 * adds the stored view to the container and returns it, destroyItem removes it, and a page matches
 * its object by identity. The constructor fills the list with two entries picked by the pagesAdded
 * counter, and getCount reports the list's size.
 */
package app.ime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.paging.PageAdapter;

import java.util.List;

public final class PagesAdapter extends PageAdapter {

    public final LauncherPager pager;

    /**
     * The first pager gets the second page and supplies its pagesAdded counter. The list filled is
     * the second pager's, which getCount and instantiateItem also read.
     */
    public PagesAdapter(LauncherPager pager, LauncherPager pager2, RelativeLayout firstPage, RelativeLayout secondPage) {
        LauncherPager launcherPager = pager;
        this.pager = pager2;
        launcherPager.secondPageView = secondPage;
        pager2.getPagesViewList().clear();
        List<RelativeLayout> pages = pager2.getPagesViewList();
        int i = launcherPager.pagesAdded;
        RelativeLayout page2 = null;
        RelativeLayout page;
        // pagesAdded 0 picks firstPage then secondPage and ends at 2; 1 picks secondPage then
        // null; 2 or more adds null twice and leaves the counter unchanged.
        if (i == 0) {
            launcherPager.pagesAdded = i + 1;
            page = firstPage;
        } else if (i == 1) {
            launcherPager.pagesAdded = i + 1;
            page = launcherPager.secondPageView;
        } else {
            page = null;
        }
        pages.add(page);
        List<RelativeLayout> pages2 = pager2.getPagesViewList();
        int i2 = launcherPager.pagesAdded;
        if (i2 == 0) {
            launcherPager.pagesAdded = i2 + 1;
            page2 = firstPage;
        } else if (i2 == 1) {
            launcherPager.pagesAdded = i2 + 1;
            page2 = launcherPager.secondPageView;
        }
        pages2.add(page2);
    }

    @Override
    public final void destroyItem(ViewGroup container, Object item) {
        container.removeView((View) item);
    }

    @Override
    public final int getCount() {
        return pager.getPagesViewList().size();
    }

    /**
     * Overridden to do nothing, so calls here never reach the base adapter's change handling.
     */
    @Override
    public final void notifyDataSetChanged() {
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int i) {
        RelativeLayout view = pager.getPagesViewList().get(i);
        container.addView(view);
        return view;
    }


    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
