/*
 * Feeds a PagerView in one of two modes, fixed by whichever constructor runs. Mode 0 wraps a
 * DesktopPager and hands out its existing TileGridLayout pages. Mode 1 wraps a TileGroup, builds
 * one widget per tile at construction, and shows each widget in its own RelativeLayout with a text
 * label. source holds the wrapped object, and each method casts it according to mode.
 */
package app.desktop;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.ime.TileGridLayout;
import app.launcher.AppTile;
import app.launcher.AppUtils;
import app.launcher.DataStore;
import app.launcher.widget.TileGroup;
import app.paging.PageAdapter;
import app.view.WidgetView;


public final class DesktopPagerAdapter extends PageAdapter {

    /**
     * Set only by the constructors: 0 for a DesktopPager source, 1 for a TileGroup source.
     */
    public final int mode;
    public final Object source;

    /**
     * Clears the pager's page list, so pages must be added after this adapter exists.
     */
    public DesktopPagerAdapter(final DesktopPager desktopPager) {
        super();

        this.mode = 0;
        this.source = desktopPager;

        desktopPager.pageViews.clear();
    }

    @Override
    public void destroyItem(final ViewGroup container, final Object item) {
        // Both modes only detach the view; mode 0 pages stay in pageViews and can be attached
        // again later.
        switch (mode) {
            default:
                break;
        }

        container.removeView((View) item);
    }

    @Override
    public int getCount() {
        switch (mode) {
            default:
                return ((DesktopPager) source).pageViews.size();
            case 1:
                return ((TileGroup) source).tiles.size();
        }
    }

    /**
     * Left empty; DesktopPager.addPage notifies the observer and the observable itself.
     */
    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        switch (mode) {
            default:
                // The stored page is reused, so it must have no parent when the pager asks for it,
                // since addView rejects a child that already has one.
                TileGridLayout view = (TileGridLayout) ((DesktopPager) source).pageViews.get(position);
                container.addView(view);
                return view;
            case 1:
                final TileGroup tileGroup = (TileGroup) source;

                RelativeLayout relativeLayout = new RelativeLayout(tileGroup.launcher);
                relativeLayout.setLayoutParams(
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                );

                ((RelativeLayout.LayoutParams) relativeLayout.getLayoutParams())
                        .addRule(RelativeLayout.ALIGN_PARENT_TOP);

                container.addView(relativeLayout);

                // With fewer widgets than the position, the empty layout is returned.
                if (tileGroup.entries.size() > position) {
                    WidgetView widgetView = (WidgetView) tileGroup.entries.get(position);

                    // Widget size is itemWidth per span cell on each axis; for example, itemWidth
                    // 100 with a 2x1 tile gives 200 by 100.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            Launcher.instance.itemWidth * widgetView.getItem().spanX,
                            widgetView.getItem().spanY * Launcher.instance.itemWidth
                    );
                    widgetView.setLayoutParams(layoutParams);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    TextView textView = new TextView(tileGroup.launcher);
                    textView.setLayoutParams(
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                            )
                    );
                    textView.setText(widgetView.getClass().getSimpleName());
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    // Places the label at half the group's height.
                    textView.setY(tileGroup.height / 2);

                    final int fontSize = DataStore.getInstance().settings.getInt(
                            R.string.pref_key__font_size,
                            0
                    );

                    Launcher launcher = Launcher.instance;
                    // The assignment inside the call also sets the launcher's shared typeface to
                    // the default.
                    AppUtils.styleTextView(
                            textView,
                            18,
                            fontSize,
                            tileGroup.title,
                            launcher.typeface = Typeface.DEFAULT,
                            1
                    );

                    relativeLayout.addView(textView);

                    // Clear the widget's previous parent before re-attaching it
                    ViewGroup oldParent = (RelativeLayout) widgetView.getParent();
                    // A view can have only one parent, so it is detached first; removeAllViews
                    // also drops the old layout's label.
                    if (oldParent != null) {
                        oldParent.removeAllViews();
                    }
                    relativeLayout.addView(widgetView);
                }

                return relativeLayout;
        }
    }

    @Override
    public boolean isViewFromObject(final View view, final Object item) {
        boolean isFromObject = false;

        switch (mode) {
            default:
                if (view == item) {
                    isFromObject = true;
                }
                break;
            case 1:
                if (view == item) {
                    isFromObject = true;
                }
                break;
        }

        return isFromObject;
    }

    /**
     * Builds one widget per tile, in tile order, passing each tile's order value as the first
     * factory argument. entries is appended to, so index i lines up with tile i only if entries
     * starts empty.
     */
    public DesktopPagerAdapter(final TileGroup tileGroup) {
        super();

        this.mode = 1;
        this.source = tileGroup;

        for (int i = 0; i < tileGroup.tiles.size(); i++) {
            tileGroup.entries.add(
                    w4.WidgetFactory.createWidget(
                            ((AppTile) tileGroup.tiles.get(i)).order,
                            tileGroup.launcher,
                            (AppTile) tileGroup.tiles.get(i),
                            true,
                            true
                    )
            );
        }
    }
}
