/*
 * Builds and drives the all-apps screen inside a given parent layout. The constructor sizes
 * everything from the launcher's screen, status bar and navigation bar measurements. It stacks
 * three parts: a search bar, a hidden search container with a header and a four-column results
 * grid, and a list container holding a one-column app list, an alphabet bar on the right and a
 * loading overlay. App lists arrive through updateSections, which rebuilds the letter sections
 * shared by the list adapter and the alphabet bar, then passes them on through updateAdapter.
 * refreshVisibleItems redraws on-screen rows without rebinding them, and scrollToSection jumps the
 * list to one section.
 */
package app.drawer;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import com.torribex.wintileslauncher.util.WrapContentGridLayoutManager;

import app.utils.TaggedWrapper;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.graphics.ItemFactory;
import app.alphaindex.AlphaIndexViewHolder;
import app.applist.AppListHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import launcher.ui.AlphabetScrollBar;
import launcher.ui.AppTileHolder;
import launcher.ui.GestureListener;
import launcher.ui.SearchBoxView;
import launcher.ui.TileAdapter;

/**
 * Controls the view containing all the apps.
 */
public final class AppDrawer {

    /**
     * The search box on top of the screen that includes the close, search icon and search text box.
     */
    public final SearchBoxView searchBox;

    /**
     * Holds the recent apps header and the search results; hidden at start.
     */
    public final RelativeLayout searchContainer;

    // Grid Type
    public final RelativeLayout listContainer;
    /**
     * 92% of the screen width; the app list uses it as its width and both adapters receive it as
     * their first argument.
     */
    public final int listWidth;
    public final RecyclerView appGrid;
    public final WrapContentGridLayoutManager gridLayoutManager;
    /**
     * Only one of gridAdapter and listAdapter is kept at a time: updateAdapter nulls whichever
     * does not match the current list type.
     */
    public TileAdapter gridAdapter;
    public TileAdapter listAdapter;

    public final AlphabetScrollBar alphabetBar;
    public final LoadingView loadingView;
    // Search Results
    public final RecyclerView searchResults;
    /**
     * Four tiles per row in the search results, against one row per position in the app list.
     */
    public final WrapContentGridLayoutManager searchLayoutManager;
    public final TileAdapter searchAdapter;

    public final TextView headerText;
    /**
     * One HashMap per first-letter section, in order of first appearance, each with the keys
     * ALPHABET_SECTION_INDEX, SECTION_ALPHABET and SECTION_LIST; the same list object goes to the
     * adapters and the alphabet bar, so updateSections clears and refills it in place.
     */
    public final LinkedList sections = new LinkedList<>();
    /**
     * Letters that already have a section; the result of add decides when updateSections opens a
     * new section.
     */
    public final LinkedHashSet sectionKeys = new LinkedHashSet<>();
    /**
     * The last non-null list given to updateSections.
     */
    public List apps;
    public final ArrayList history = new ArrayList<>();
    /** The vibration a long press on a drawer app gives before the app launches. */
    public final Feedback feedback = new Feedback();

    /**
     * Wraps the drawer's vibration call, using listContainer as the view it goes through.
     */
    public final class Feedback {
        public final void perform() {
            LauncherActions.vibrate(listContainer);
        }
    }

    /**
     * Reads the launcher through its static instance, so that instance and its screen metrics must
     * be set before a drawer is built.
     */
    public AppDrawer(RelativeLayout parent) {
        Launcher context = Launcher.instance;

        // View containing all apps
        RelativeLayout appsContainer = new RelativeLayout(context);
        appsContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        parent.addView(appsContainer);

        // Example for a 2000 px tall screen with a 60 px status bar and a 120 px navigation bar:
        // boxHeight = 120 and appsHeight = 2000 - 60 - 120 - 120 = 1700, the height shared by the
        // search and list containers.
        int boxHeight = Launcher.instance.screenHeight * 6 / 100;
        int appsHeight = Launcher.instance.screenHeight - Launcher.instance.statusBarHgt - Launcher.instance.navigationBarHgt - boxHeight;

        SearchBoxView searchBar = new SearchBoxView(context);
        searchBar.searchOpen = false;
        searchBar.context = context;
        // Turns on onDraw for this view, which Android skips for views flagged as not drawing.
        searchBar.setWillNotDraw(false);
        TextPaint hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        searchBar.textPaint = hintPaint;
        int hintSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, searchBar.getResources().getDisplayMetrics());
        hintPaint.setColor(Color.parseColor("#E8E8E8"));
        hintPaint.setTextSize(hintSize);
        hintPaint.setTextAlign(Paint.Align.LEFT);
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        searchBar.paint = borderPaint;
        borderPaint.setStrokeWidth(2.0F);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        searchBar.contentRect = new RectF();
        searchBar.leftIconRect = new RectF();
        searchBar.rightIconRect = new RectF();
        searchBar.gridRect = new RectF();
        searchBar.listRect = new RectF();
        searchBar.settingsRect = new RectF();
        searchBar.refreshRect = new RectF();
        searchBar.title = context.getResources().getString(R.string.search);
        searchBar.menuIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.search, null);
        searchBar.closeIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_cancel, null);
        searchBar.backIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_back, null);
        searchBar.gridIconSelected = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_grid_apps_active, null);
        searchBar.gridIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_grid_apps, null);
        searchBar.listIconSelected = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_list_apps_active, null);
        searchBar.listIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_list_apps, null);
        searchBar.refreshIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_refresh, null);
        searchBar.settingsIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_overflow_settings, null);
        // Takes the same list type string that chooses the app list adapter further down.
        searchBar.layoutType = Launcher.instance.getAppListType();
        searchBar.setOnTouchListener(new GestureListener(context, searchBar, 1));

        searchBox = searchBar;
        searchBox.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, boxHeight));
        // Placed just under the status bar; both containers below start at statusBarHgt +
        // boxHeight so they sit directly beneath it.
        searchBox.setY(Launcher.instance.statusBarHgt);
        appsContainer.addView(searchBox);

        searchContainer = new RelativeLayout(context);
        searchContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, appsHeight));
        searchContainer.setY(Launcher.instance.statusBarHgt + boxHeight);
        appsContainer.addView(searchContainer);
        // Same position and size as listContainer, so when made visible it covers the app list
        // exactly.
        searchContainer.setVisibility(View.GONE);

        int recentAppBarHeight = LauncherActions.dpToPx(30.0F);

        headerText = new TextView(context);
        headerText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, recentAppBarHeight));
        headerText.setGravity(Gravity.CENTER_VERTICAL);
        headerText.setTextSize(11);
        // Left padding is three quarters of the 30 dp header height, 22.5 dp before truncation to
        // whole pixels.
        headerText.setPadding((int) (0.75f * recentAppBarHeight), 0, 0, 0);
        // The assignment also stores the default typeface in the launcher's shared typeface field,
        // so any code reading that field sees this value.
        headerText.setTypeface(Launcher.instance.typeface = Typeface.DEFAULT);
        ItemFactory.setText(Launcher.instance, R.string.recent_apps, headerText);
        searchContainer.addView(headerText);

        searchResults = new RecyclerView(context, null);
        // Fills the container below the header: appsHeight minus the header height, shifted down
        // by that same height.
        searchResults.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, appsHeight - recentAppBarHeight));
        searchResults.setY(recentAppBarHeight);
        searchContainer.addView(searchResults);

        searchLayoutManager = new WrapContentGridLayoutManager(4);
        searchLayoutManager.setOrientation(RecyclerView.VERTICAL);
        searchResults.setLayoutManager(searchLayoutManager);

        searchAdapter = new TileAdapter();
        searchResults.setAdapter(searchAdapter);

        // The search bar's buttons call back into this drawer through a controller that holds it.
        searchBox.setOnSearchBoxButtonsListener(new SearchBoxController(this));

        // List view containing all apps
        listContainer = new RelativeLayout(context);
        listContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, appsHeight));
        listContainer.setY(Launcher.instance.statusBarHgt + boxHeight);
        appsContainer.addView(listContainer);

        // For a 1080 px wide screen this is 1080 * 92 / 100 = 993 px after integer division.
        listWidth = Launcher.instance.screenWidth * 92 / 100;

        appGrid = new RecyclerView(context, null);
        appGrid.setLayoutParams(new RelativeLayout.LayoutParams(listWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        listContainer.addView(appGrid);

        // A single span, so each adapter position is one full-width row; scrollToSection passes a
        // section index directly as that position.
        gridLayoutManager = new WrapContentGridLayoutManager(1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        appGrid.setLayoutManager(gridLayoutManager);
        // Only the strings GRID_TYPE and LIST_TYPE create an adapter; any other value leaves the
        // list without one until updateAdapter runs with a matching type.
        if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {
            gridAdapter = new TileAdapter(listWidth, 1, sections);
            appGrid.setAdapter(gridAdapter);
        } else if (Launcher.instance.getAppListType().equals("LIST_TYPE")) {
            listAdapter = new TileAdapter(listWidth, 2, sections);
            appGrid.setAdapter(listAdapter);
        }

        // 8% of the width, 86 px on a 1080 px screen, stored as the bar's per-letter width.
        int alphaWidth = (Launcher.instance.screenWidth * 8) / 100;

        AlphabetScrollBar scrollBar = new AlphabetScrollBar(context);
        scrollBar.currentIndex = 0;
        scrollBar.currentLetter = "";
        scrollBar.touching = false;
        scrollBar.letterWidth = alphaWidth;
        Paint scrollBarStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollBar.strokePaint = scrollBarStroke;
        scrollBarStroke.setStrokeWidth(2.0F);
        scrollBarStroke.setStyle(Paint.Style.STROKE);
        scrollBarStroke.setColor(Color.WHITE);
        TextPaint letterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        scrollBar.letterPaint = letterPaint;
        int letterSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.0F, scrollBar.getResources().getDisplayMetrics());
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextSize(letterSize);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        TextPaint largeLetterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        scrollBar.largeLetterPaint = largeLetterPaint;
        int largeLetterSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17.0F, scrollBar.getResources().getDisplayMetrics());
        largeLetterPaint.setColor(Color.WHITE);
        largeLetterPaint.setTextSize(largeLetterSize);
        largeLetterPaint.setTextAlign(Paint.Align.CENTER);
        scrollBar.path = new Path();
        scrollBar.textBounds = new Rect();
        scrollBar.largeTextBounds = new Rect();
        scrollBar.bounds = new RectF();
        // The bar handles its own touches.
        scrollBar.setOnTouchListener(scrollBar);

        alphabetBar = scrollBar;
        // Four letter widths wide (344 px in the example) and pinned to the right edge at x = 1080
        // - 344 = 736, so it covers the right part of the 993 px list.
        alphabetBar.setLayoutParams(new ViewGroup.LayoutParams(alphaWidth * 4, ViewGroup.LayoutParams.MATCH_PARENT));
        listContainer.addView(alphabetBar);
        alphabetBar.setX(Launcher.instance.screenWidth - (alphaWidth * 4));
        alphabetBar.setOnAllAppsAlphabetListener(new TaggedWrapper(this, 23));

        LoadingView loading = new LoadingView(context);
        loading.setWillNotDraw(false);
        TextPaint loadingPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        loading.textPaint = loadingPaint;
        int loadingTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, loading.getResources().getDisplayMetrics());
        loadingPaint.setColor(Color.WHITE);
        loadingPaint.setTextSize(loadingTextSize);
        loadingPaint.setTextAlign(Paint.Align.CENTER);
        Paint loadingStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        loadingStroke.setStrokeWidth(5.0F);
        loadingStroke.setStyle(Paint.Style.STROKE);
        loadingStroke.setColor(Color.WHITE);

        loadingView = loading;
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, appsHeight));
        // Being clickable, the overlay takes touches while it is visible so they do not reach the
        // list beneath it.
        loadingView.setClickable(true);
        listContainer.addView(loadingView);

        // Runs only after loadingView, alphabetBar and appGrid exist, since updateSections uses
        // them; if the cache has no list yet it returns early and the overlay stays visible.
        updateSections(DataStore.getInstance().iconCache.apps);
        // The app cache is reloaded only when the launcher has no pending intents queued.
        if (Launcher.instance.pendingIntents.size() == 0) {
            DataStore.getInstance().iconCache.reloadApps();
        }
        // When the launcher returns an object here, that object gets a reference back to this
        // drawer.
        if (Launcher.instance.clearDesktopCache() != null) {
            Launcher.instance.clearDesktopCache().appDrawer = this;
        }
        // A second, separate controller becomes the cache's listener, so cache updates reach this
        // drawer through it.
        DataStore.getInstance().iconCache.listener = new SearchBoxController(this);
    }


    /**
     * Groups the apps into sections by first letter and updates the list and the alphabet bar.
     */
    public final void updateSections(List apps) {
        // A null list changes nothing, so a loading overlay that is showing stays up.
        if (apps != null) {
            loadingView.setVisibility(View.INVISIBLE);

            this.apps = apps;
            // Both the key set and the shared section list are emptied first, so calling this
            // again with the same apps does not duplicate sections.
            sectionKeys.clear();
            sections.clear();

            int sectionIndex = 0;
            HashMap sectionData;
            List filteredList = null;

            String alphabet;

            Pattern numericPattern = Pattern.compile("[0-9]");

            // An empty list leaves zero sections; the adapter and alphabet bar are still updated
            // below, so they show nothing.
            if (apps.size() > 0) {

                // Group the apps into sections by their first letter
                for (int i = 0; i < apps.size(); i++) {

                    AppTile appItemData = (AppTile) apps.get(i);
                    // Apps with a null or empty title go under the "." section.
                    if ((appItemData.title == null || appItemData.title.isEmpty())) {

                        alphabet = ".";

                    } else {
                        // The key is the first UTF-16 character, uppercased, so "maps" and "Mail"
                        // share section M.
                        alphabet = appItemData.title.substring(0, 1);
                        alphabet = alphabet.toUpperCase();
                    }

                    // If alphabet/string is a number
                    if (numericPattern.matcher(alphabet).matches()) {
                        alphabet = "#";
                    }

                    // add() returns true only for a letter that has no section yet
                    if (sectionKeys.add(alphabet)) {

                        // filteredList always points at the newest section and each app is
                        // appended there, so the apps must arrive grouped by key; with titles
                        // Apple, Bolt, Atlas, the key A for Atlas already exists and Atlas lands
                        // in the B section.
                        filteredList = new ArrayList<>();

                        sectionData = new HashMap<>();
                        // Stores i, the position of the section's first app in apps, not the
                        // section number.
                        sectionData.put("ALPHABET_SECTION_INDEX", i);
                        sectionData.put("SECTION_ALPHABET", alphabet);
                        sectionData.put("SECTION_LIST", filteredList);
                        // sectionIndex always equals sections.size() at this point, so this
                        // appends.
                        sections.add(sectionIndex, sectionData);

                        sectionIndex++;
                    }

                    // Not null inside the loop, because the first app always opens a section.
                    if (filteredList != null) {
                        filteredList.add(appItemData);
                    }

                }

            }

            // The adapter is refreshed before the alphabet bar receives the same section list.
            this.updateAdapter();
            alphabetBar.setAlphabetList(sections);
        }
    }

    /**
     * Redraws the on-screen rows for the current list type, then the search tiles, by invalidating
     * views without rebinding data.
     */
    public final void refreshVisibleItems() {

        if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {
            if (appGrid != null && gridLayoutManager != null) {
                int first = gridLayoutManager.findFirstVisibleItemPosition();
                int last = gridLayoutManager.findLastVisibleItemPosition();
                for (int i = first; i <= last; i++) {
                    View view;

                    // A position with no attached holder yields null, which fails instanceof, so
                    // it is skipped.
                    if (appGrid.findViewHolderForAdapterPosition(i) instanceof AlphaIndexViewHolder) {
                        AlphaIndexViewHolder itemViewHolder;
                        itemViewHolder = (AlphaIndexViewHolder) appGrid.findViewHolderForAdapterPosition(i);
                        if (itemViewHolder != null && itemViewHolder.sectionView != null) {
                            view = itemViewHolder.sectionView;
                            view.invalidate();
                        }
                    }
                }
            }
        } else if (Launcher.instance.getAppListType().equals("LIST_TYPE")) {
            if (appGrid != null && gridLayoutManager != null) {
                int first = gridLayoutManager.findFirstVisibleItemPosition();
                int last = gridLayoutManager.findLastVisibleItemPosition();
                for (int i = first; i <= last; i++) {
                    View view;

                    // In list mode only AppListHolder rows are redrawn; other holder types in
                    // range are left alone.
                    if (appGrid.findViewHolderForAdapterPosition(i) instanceof AppListHolder) {
                        AppListHolder itemViewHolder;
                        itemViewHolder = (AppListHolder) appGrid.findViewHolderForAdapterPosition(i);
                        if (itemViewHolder != null && itemViewHolder.appListView != null) {
                            view = itemViewHolder.appListView;
                            view.invalidate();
                        }
                    }
                }
            }
        }

        // Search Results
        if (searchAdapter != null && searchResults != null && searchLayoutManager != null) {
            // Search tiles are redrawn whatever the list type, even while their container is
            // hidden.
            int first = searchLayoutManager.findFirstVisibleItemPosition();
            int last = searchLayoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                View view;

                if (searchResults.findViewHolderForAdapterPosition(i) instanceof AppTileHolder) {
                    AppTileHolder itemViewHolder;
                    itemViewHolder = (AppTileHolder) searchResults.findViewHolderForAdapterPosition(i);
                    if (itemViewHolder != null && itemViewHolder.tileView != null) {
                        view = itemViewHolder.tileView;
                        view.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Brings a letter section to the top of the app list; each section is one row of the list.
     */
    public final void scrollToSection(int sectionIndex) {
        // Indexes outside 0 to sections.size() - 1 are ignored, so with 5 sections both 5 and -1
        // do nothing; offset 0 puts the target row at the top edge.
        if (sectionIndex >= 0 && sectionIndex < sections.size()) {
            gridLayoutManager.scrollToPositionWithOffset(sectionIndex, 0);
        }
    }

    /**
     * Makes appGrid show the adapter for the current list type, reusing and reloading it if it
     * exists, or creating it from sections otherwise; an unknown type string changes nothing.
     */
    public final void updateAdapter() {
        if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {
            if (gridAdapter != null) {
                // setAdapter runs even on reuse, so the adapter is reattached after a switch from
                // the other type.
                appGrid.setAdapter(gridAdapter);
                gridAdapter.setItems(sections);
            } else {
                gridAdapter = new TileAdapter(listWidth, 1, sections);
                appGrid.setAdapter(gridAdapter);
            }
            // Dropping the other type's adapter means a later switch back builds a fresh one.
            listAdapter = null;
        } else if (Launcher.instance.getAppListType().equals("LIST_TYPE")) {
            if (listAdapter != null) {
                appGrid.setAdapter(listAdapter);
                listAdapter.setItems(sections);
            } else {
                listAdapter = new TileAdapter(listWidth, 2, sections);
                appGrid.setAdapter(listAdapter);
            }
            gridAdapter = null;
        }
    }
}
