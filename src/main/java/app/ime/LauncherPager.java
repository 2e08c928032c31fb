/*
 * Pager that holds the launcher's page views and has a switch that stops it from taking touch
 * gestures. pagesAdded is advanced by PagesAdapter as it picks pages.
 */
package app.ime;

import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.paging.PagerView;
import com.torribex.wintileslauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

/** The launcher's pager; paging can be switched off and stays off on the first page while the desktop locks it. */
public final class LauncherPager extends PagerView {
    public int pagesAdded;
    public RelativeLayout secondPageView;
    public boolean pagingEnabled;
    public final ArrayList pagesViewList;

    public LauncherPager(Launcher context) {
        super(context);
        pagesAdded = 0;
        pagingEnabled = true;
        pagesViewList = new ArrayList();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent evt) {
        // Paging is turned off when a folder animates on the first page, and nothing in this class
        // turns it back on except setPagingEnabled.
        if (getCurrentItem() == 0 && Launcher.instance.folderView.animating) {
            pagingEnabled = false;
        }
        try {
            return pagingEnabled && super.onInterceptTouchEvent(evt);
        } catch (Exception e) {
            // An exception from the base intercept makes the pager claim the gesture.
            return true;
        }
    }


    public void setPagingEnabled(boolean b) {
        pagingEnabled = b;
    }

    public final RelativeLayout getCurrentPageView() {
        // Indexes pagesViewList by the current item, so the list needs an entry for every page the
        // pager can show.
        return ((RelativeLayout) pagesViewList.get(getCurrentItem()));
    }

    public final List<RelativeLayout> getPagesViewList() {
        return pagesViewList;
    }
}
