/*
 * Routes every touch on a family of launcher views through one listener: the subclass is also a
 * GestureListener carrying a numeric type and a wrapped view, and onTouch switches on that type to
 * cast the view and run its handler. Most handlers store the press point on ACTION_DOWN, and on
 * ACTION_UP ask LauncherActions.isTapGesture whether press and release form a tap before
 * hit-testing rectangles kept on the view. Slider-style views instead move their pointer on
 * ACTION_MOVE and commit the chosen value to Launcher preferences on release. After the switch,
 * each event also goes to the shared GestureDetector, whose answer is returned.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ClickAction;
import app.alphaindex.AlphaIndexView;
import callbacks.ViewCallback;
import colorpicker.ColorPickerDialog;
import app.drawer.AppDrawer;
import app.drawer.SearchBoxController;
import app.drawer.SearchTextWatcher;
import app.grid.GridColumnPicker;
import app.grid.IconPaddingSlider;
import grid.ListTypeChangeListener;
import app.grid.ListTypeSelectorView;
import app.grid.SettingsPage;
import gridcolumns.GridColumnSelector;
import app.applist.AppListView;
import tiles.BaseTileView;
import iconsettings.ColorListener;
import app.iconsettings.ColorPaletteView;
import app.iconsettings.IconSettingsPage;
import iconsettings.TransparencyListener;
import app.iconsettings.TransparencySlider;
import picker.AppPickerDialog;
import picker.AppRowView;
import app.tiles.CompactTileView;
import app.tiles.TileView;
import launcher.ui.GestureListener;
import launcher.ui.SearchBoxView;
import launcher.ui.SearchBoxButtonsListener;
import app.utils.TaggedWrapper;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

/**
 * Abstract base whose onTouch is final, so concrete listeners change behaviour only through their
 * type, wrapped view and the gesture callbacks, never by overriding the routing below.
 */
public abstract class BaseTouchListener implements View.OnTouchListener {
    /**
     * Built once in the constructor around a TileGestureListener that is handed this listener, so
     * the detector and the switch in onTouch work on the same object.
     */
    public final GestureDetector gestureDetector;

    /**
     * The context is used only to build the gesture detector.
     */
    public BaseTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new TileGestureListener(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every concrete subclass must also be a GestureListener; otherwise this cast throws
        // ClassCastException on the first touch.
        GestureListener gestureListener = (GestureListener) this;
        // The type selects which kind of view wrappedView is
        switch (gestureListener.type) {
            // Tile view: on press the point is stored and active is cleared, so only a value set
            // during this gesture reaches the tap check on release.
            case 0:
                // Any other action, such as a cancel, skips this handling.
                switch (event.getAction()) {
                    // The press coordinates are kept on the view itself because the release
                    // handler compares them with the release point.
                    case MotionEvent.ACTION_DOWN:
                        ((TileView) gestureListener.wrappedView).touchX = event.getX();
                        ((TileView) gestureListener.wrappedView).touchY = event.getY();
                        ((TileView) gestureListener.wrappedView).active = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        TileView v = (TileView) gestureListener.wrappedView;
                        // The start and end x, start and end y and the active flag all go to
                        // isTapGesture; only a reported tap leads to a launch.
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, v.active, false)) {
                            // findTouchedApp resolves the app under the stored press point; null
                            // means the press fell outside every app, and the release is ignored.
                            AppTile touchedApp = TileView.findTouchedApp(v);
                            if (touchedApp != null) {
                                // clickListener must be a TaggedWrapper or this cast throws;
                                // whatever its kind, the touched app is passed to
                                // launchIfUnlocked.
                                switch (((TaggedWrapper) v.clickListener).kind) {
                                    case 24:
                                        LauncherActions.launchIfUnlocked(touchedApp);
                                        break;
                                    default:
                                        LauncherActions.launchIfUnlocked(touchedApp);
                                        break;
                                }
                            }
                        }
                        break;
                }
                break;
            // Search box header: only the press point is stored, since this view keeps no flag for
            // isTapGesture and passes false instead.
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((SearchBoxView) gestureListener.wrappedView).touchX = event.getX();
                        ((SearchBoxView) gestureListener.wrappedView).touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        SearchBoxView v = (SearchBoxView) gestureListener.wrappedView;
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, false, false)) {
                            // Hit tests below use the stored press point, not the release point,
                            // and every bound is strict: with a rectangle from left 10 to right
                            // 50, tapX 10 or 50 misses and 10.5 hits.
                            float tapX = v.touchX;
                            float tapY = v.touchY;
                            // While search is open only the clear icon (right) and close icon
                            // (left) are tested; every other button is ignored until the box
                            // closes again.
                            if (v.searchOpen) {
                                RectF clearRect = v.rightIconRect;
                                if (tapX > clearRect.left && tapX < clearRect.right && tapY > clearRect.top && tapY < clearRect.bottom) {
                                    // Clearing the text keeps the box open, and the break skips
                                    // the close test so one tap cannot do both.
                                    v.searchInput.setText("");
                                    break;
                                }
                                RectF closeRect = v.leftIconRect;
                                if (tapX > closeRect.left && tapX < closeRect.right && tapY > closeRect.top && tapY < closeRect.bottom) {
                                    v.closeSearchBox();
                                }
                                break;
                            }
                            // With search closed the rectangles are tried in the order content,
                            // grid, list, refresh, settings, and each hit breaks out, so the first
                            // match wins.
                            RectF searchRect = v.contentRect;
                            if (tapX > searchRect.left && tapX < searchRect.right && tapY > searchRect.top && tapY < searchRect.bottom) {
                                // searchOpen is set before the input is built so the next tap
                                // takes the open branch above.
                                v.searchOpen = true;
                                Context context = v.context;
                                // A fresh EditText is created on every open and only becomes
                                // visible once added as a child below.
                                v.searchInput = new EditText(context);
                                v.searchInput.setBackgroundColor(Color.TRANSPARENT);
                                TextView input = v.searchInput;
                                Launcher launcher = Launcher.instance;
                                // Typeface.DEFAULT is written to the launcher's shared typeface
                                // field as well as applied to the input, so this tap also changes
                                // launcher state.
                                input.setTypeface(launcher.typeface = Typeface.DEFAULT);
                                v.searchInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                                v.searchInput.setTextSize(14.0F);
                                v.searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                v.searchInput.setHint(R.string.search);
                                v.searchInput.setMaxLines(1);
                                // Left, top and right padding keep their current values; only the
                                // bottom padding drops to 0.
                                v.searchInput.setPadding(v.searchInput.getPaddingLeft(), v.searchInput.getPaddingTop(),
                                        v.searchInput.getPaddingRight(), 0);
                                v.addView(v.searchInput);
                                v.invalidate();
                                v.searchInput.setText("");
                                // Focus is requested first because showSoftInput acts on the
                                // focused view.
                                v.searchInput.requestFocus();
                                // getSystemService may return null, so the keyboard is requested
                                // only when a manager exists.
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v.searchInput, InputMethodManager.SHOW_IMPLICIT);
                                }
                                SearchBoxButtonsListener buttonsListener = v.buttonsListener;
                                // buttonsListener must be a SearchBoxController; its drawer
                                // supplies the containers, adapter and app list used below.
                                SearchBoxController controller = (SearchBoxController) buttonsListener;
                                Log.d("Robin", "Search box searchBoxOpen");
                                AppDrawer drawer = controller.drawer;
                                // The list goes INVISIBLE, so the header keeps its space, and the
                                // search view VISIBLE. The list is reset to all apps before any
                                // typing filters it.
                                drawer.listContainer.setVisibility(View.INVISIBLE);
                                drawer.searchContainer.setVisibility(View.VISIBLE);
                                drawer.searchAdapter.setItems(drawer.apps);
                                v.searchInput.addTextChangedListener(new SearchTextWatcher(controller, 0));
                                break;
                            }
                            RectF gridRect = v.gridRect;
                            if (tapX > gridRect.left && tapX < gridRect.right && tapY > gridRect.top && tapY < gridRect.bottom) {
                                // The layout is switched only when it differs from the current
                                // one, so tapping the active button rebuilds nothing; the view's
                                // own layoutType and the launcher setting are both updated before
                                // the drawer adapter is rebuilt.
                                if (!Launcher.instance.getAppListType().equals("GRID_TYPE")) {
                                    v.layoutType = "GRID_TYPE";
                                    Launcher.instance.setAppListType("GRID_TYPE");
                                    SearchBoxController controller = (SearchBoxController) v.buttonsListener;
                                    Log.d("Robin", "Grid button clicked");
                                    controller.drawer.updateAdapter();
                                    v.invalidate();
                                }
                                break;
                            }
                            RectF listRect = v.listRect;
                            if (tapX > listRect.left && tapX < listRect.right && tapY > listRect.top && tapY < listRect.bottom) {
                                // Mirrors the grid branch for the list layout.
                                if (!Launcher.instance.getAppListType().equals("LIST_TYPE")) {
                                    v.layoutType = "LIST_TYPE";
                                    Launcher.instance.setAppListType("LIST_TYPE");
                                    SearchBoxController controller = (SearchBoxController) v.buttonsListener;
                                    Log.d("Robin", "List button clicked");
                                    controller.drawer.updateAdapter();
                                    v.invalidate();
                                }
                                break;
                            }
                            RectF refreshRect = v.refreshRect;
                            if (tapX > refreshRect.left && tapX < refreshRect.right && tapY > refreshRect.top && tapY < refreshRect.bottom) {
                                SearchBoxController controller = (SearchBoxController) v.buttonsListener;
                                Log.d("Robin", "Refresh button clicked");
                                // The loading view is shown before the icon cache starts reloading
                                // apps; nothing in this branch hides it again.
                                controller.drawer.loadingView.setVisibility(View.VISIBLE);
                                DataStore.getInstance().iconCache.reloadApps();
                                break;
                            }
                            RectF settingsRect = v.settingsRect;
                            if (tapX > settingsRect.left && tapX < settingsRect.right && tapY > settingsRect.top && tapY < settingsRect.bottom) {
                                // Opens a new SettingsPage as an overlay under the
                                // ALL_APPS_SETTING key.
                                LauncherActions.showOverlayView((ViewGroup) new SettingsPage().createView(), "ALL_APPS_SETTING");
                            }
                        }
                        break;
                }
                break;
            // Alphabet index view: the press clears selected, which then gates the tap check on
            // release.
            case 2:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((AlphaIndexView) gestureListener.wrappedView).touchX = event.getX();
                        ((AlphaIndexView) gestureListener.wrappedView).touchY = event.getY();
                        ((AlphaIndexView) gestureListener.wrappedView).selected = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        AlphaIndexView v = (AlphaIndexView) gestureListener.wrappedView;
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, v.selected, false)) {
                            int pos = AlphaIndexView.getTouchedItemIndex(v);
                            // Any index outside 0 to size minus 1 gives no element; with 26
                            // sections, 26 and -1 both yield null, while 0 to 25 read a section,
                            // which must be an AppTile.
                            AppTile el = (pos < 0 || pos >= ((AlphaIndexView) gestureListener.wrappedView).sections.size()) ? null : (AppTile) v.sections.get(pos);
                            if (el != null) {
                                LauncherActions.launchIfUnlocked(el);
                                break;
                            }
                        }
                        break;
                }
                break;
            // App list view: the press clears pressed, which then gates the tap check on release.
            case 3:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((AppListView) gestureListener.wrappedView).touchX = event.getX();
                        ((AppListView) gestureListener.wrappedView).touchY = event.getY();
                        ((AppListView) gestureListener.wrappedView).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        AppListView v = (AppListView) gestureListener.wrappedView;
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, v.pressed, false)) {
                            int pos = AppListView.indexAt(v);
                            // The same range guard applies: an index equal to apps.size() or
                            // negative leaves el null and nothing launches.
                            AppTile el = (pos < 0 || pos >= v.apps.size()) ? null : v.apps.get(pos);
                            if (el != null) {
                                // Whatever the tag kind, the chosen app goes to launchIfUnlocked.
                                switch (v.tag.kind) {
                                    case 24:
                                        LauncherActions.launchIfUnlocked(el);
                                        break;
                                    default:
                                        LauncherActions.launchIfUnlocked(el);
                                        break;
                                }
                            }
                        }
                        break;
                }
                break;
            // Drawer column picker: moves update the pointer from x, and release commits whatever
            // selectedValue the last move left, so a release with no move commits the current
            // value.
            case 4:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        GridColumnPicker picker = (GridColumnPicker) gestureListener.wrappedView;
                        int columns = picker.selectedValue;
                        Launcher launcher = Launcher.instance;
                        // The count is saved under the drawer-grid key, mirrored in
                        // allAppsColumnCount, and then the drawer adapter is rebuilt.
                        launcher.preferences.putIntPref(R.string.pref_key__all_apps_grid_col, columns);
                        launcher.allAppsColumnCount = columns;
                        Launcher.instance.appDrawer.updateAdapter();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        GridColumnPicker.updatePointer((GridColumnPicker) gestureListener.wrappedView, event.getX());
                        break;
                }
                break;
            // Icon padding slider: handled like the column picker, but the value is a float saved
            // under the icon-padding key and mirrored in allAppsIconPadding.
            case 5:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        IconPaddingSlider slider = (IconPaddingSlider) gestureListener.wrappedView;
                        float padding = slider.value;
                        Launcher launcher = Launcher.instance;
                        launcher.preferences.putFloatPref(R.string.pref_key__all_apps_icon_padding, padding);
                        launcher.allAppsIconPadding = padding;
                        Launcher.instance.appDrawer.updateAdapter();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        IconPaddingSlider.selectPointer((IconPaddingSlider) gestureListener.wrappedView, event.getX());
                        break;
                }
                break;
            // List type selector: one row with a grid zone near the left edge and a list zone
            // starting at the xAtFraction point for 0.5.
            case 6:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ListTypeSelectorView) gestureListener.wrappedView).touchX = event.getX();
                        ((ListTypeSelectorView) gestureListener.wrappedView).touchY = event.getY();
                        // A press only stores its point; the release decides whether it was a tap.
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        ListTypeSelectorView v = (ListTypeSelectorView) gestureListener.wrappedView;
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, false, false)) {
                            float tapX = v.touchX;
                            RectF bounds = v.bounds;
                            float left = bounds.left;
                            // The grid zone is strictly between bounds.left and the x that
                            // xAtFraction returns for 0.35; the y test then requires the press
                            // inside the bounds vertically.
                            if (tapX > left && tapX < androidx.activity.result.ArithmeticStringHelpers.xAtFraction(bounds, 0.35F, left)) {
                                float tapY = v.touchY;
                                if (tapY > bounds.top && tapY < bounds.bottom) {
                                    v.listType = "GRID_TYPE";
                                    v.invalidate();
                                    ListTypeChangeListener listener = v.listTypeListener;
                                    String listType = v.listType;
                                    ((ClickAction) listener).setListType(listType);
                                    // The break skips the list zone test once the grid zone has
                                    // matched.
                                    break;
                                }
                            }
                            if (v.touchX > androidx.activity.result.ArithmeticStringHelpers.xAtFraction(bounds, 0.5F, bounds.left)) {
                                float rightTapX = v.touchX;
                                float half = androidx.activity.result.ArithmeticStringHelpers.xAtFraction(bounds, 0.5F, bounds.left);
                                float rightLeft = bounds.left;
                                // The list zone ends 0.35 of the width past the half point plus
                                // bounds.left: with left 0 and width 200 the limit is 70 plus that
                                // point, so the zone spans 70 pixels.
                                if (rightTapX < bounds.width() * 0.35F + rightLeft + half) {
                                    float tapY = v.touchY;
                                    if (tapY > bounds.top && tapY < bounds.bottom) {
                                        v.listType = "LIST_TYPE";
                                        v.invalidate();
                                        ListTypeChangeListener listener = v.listTypeListener;
                                        String listType = v.listType;
                                        ((ClickAction) listener).setListType(listType);
                                    }
                                }
                            }
                        }
                        break;
                }
                break;
            // Home grid column selector: unlike the drawer picker, release sets columnCount before
            // saving it and rebuilds no adapter.
            case 7:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        GridColumnSelector selector = (GridColumnSelector) gestureListener.wrappedView;
                        int columns = selector.gridColumnNumber;
                        Launcher launcher = Launcher.instance;
                        launcher.columnCount = columns;
                        launcher.preferences.putIntPref(R.string.pref_key__col_count, columns);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        GridColumnSelector.selectPointer((GridColumnSelector) gestureListener.wrappedView, event.getX());
                        break;
                }
                break;
            // Tile view variant that launches the touched app directly, without consulting its
            // click listener.
            case 8:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((TileView) gestureListener.wrappedView).touchX = event.getX();
                        ((TileView) gestureListener.wrappedView).touchY = event.getY();
                        ((TileView) gestureListener.wrappedView).active = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        TileView v = (TileView)gestureListener.wrappedView;
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, v.active, false)) {
                            AppTile touchedApp = TileView.findTouchedApp(v);
                            if (touchedApp != null) {
                                LauncherActions.launchIfUnlocked(touchedApp);
                            }
                        }
                        break;
                }
                break;
            // Compact tile view: the press stores the point and clears pressed, which gates the
            // tap check on release.
            case 9:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((CompactTileView) gestureListener.wrappedView).touchX = event.getX();
                        ((CompactTileView) gestureListener.wrappedView).touchY = event.getY();
                        ((CompactTileView) gestureListener.wrappedView).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        CompactTileView v = (CompactTileView) gestureListener.wrappedView;
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, v.pressed, false)) {
                            int index = v.margin / 2;
                        }
                        break;
                }
                break;
            // Transparency slider: each move places the pointer and sets active, and release acts
            // only when active is set and a listener exists, so a plain tap with no drag changes
            // nothing.
            case 10:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        TransparencySlider slider = (TransparencySlider) gestureListener.wrappedView;
                        TransparencyListener listener = slider.listener;
                        if (listener != null && slider.active) {
                            // The listener must be a TaggedWrapper whose target is the
                            // IconSettingsPage.
                            IconSettingsPage page = (IconSettingsPage) ((TaggedWrapper) listener).target;
                            // An app.ime.TileView or a WidgetView gets the edit item's label
                            // copied into its own item and redraws; any other selected view gets
                            // no copy.
                            app.ime.CellView tileView = page.selectedView;
                            if (tileView instanceof app.ime.TileView) {
                                app.ime.TileView iconTile = (app.ime.TileView) tileView;
                                String color = page.editItem.label;
                                iconTile.item.label = color;
                                iconTile.invalidate();
                            } else if (tileView instanceof app.view.WidgetView) {
                                app.view.WidgetView liveTile = (app.view.WidgetView) tileView;
                                String color = page.editItem.label;
                                liveTile.item.label = color;
                                liveTile.invalidate();
                            } else {
                                boolean isFolderTile = tileView instanceof app.launcher.tile.TileView;
                            }
                            // The tiles are refreshed whichever branch ran above.
                            LauncherActions.refreshTiles();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        TransparencySlider.selectPointer((TransparencySlider) gestureListener.wrappedView, event.getX());
                        ((TransparencySlider) gestureListener.wrappedView).active = true;
                        break;
                }
                break;
            // Color palette: the "more" button is tested before the palette cells.
            case 11:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ColorPaletteView) gestureListener.wrappedView).touchX = event.getX();
                        ((ColorPaletteView) gestureListener.wrappedView).touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        ColorPaletteView v = (ColorPaletteView) gestureListener.wrappedView;
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, false, false)) {
                            float tapX = v.touchX;
                            RectF moreRect = v.moreButton;
                            // A hit on the more button hides the ad view and opens a color picker
                            // dialog stored on the owning IconSettingsPage; the break follows even
                            // without a listener, so the palette is not scanned.
                            if (tapX > moreRect.left && tapX < moreRect.right) {
                                float tapY = v.touchY;
                                if (tapY > moreRect.top && tapY < moreRect.bottom) {
                                    ColorListener listener = v.colorListener;
                                    if (listener != null) {
                                        ClickAction action = (ClickAction) listener;
                                        Log.d("Robin_color",
                                                "onMoreColorClicked " + Integer.toHexString(127) + ", "
                                                + Integer.parseInt("7f", 16));
                                        Launcher.instance.hideAdView();
                                        IconSettingsPage page = (IconSettingsPage) action.owner;
                                        // The dialog is kept on the page and shown through that
                                        // stored reference.
                                        page.colorPickerDialog = new ColorPickerDialog(page.context, new androidx.fragment.app.MultiRoleHolder(action));
                                        ((IconSettingsPage) action.owner).colorPickerDialog.dialog.show();
                                    }
                                    break;
                                }
                            }
                            // Find the cell of the 4 x 8 palette under the touch point
                            int index = 0;
                            // index runs in row-major order, equal to row * 8 + col, so row 1 col
                            // 2 is entry 10 of colorNames; the list must hold an entry for every
                            // index reached.
                            boolean found = false;
                            for (int row = 0; row < 4; row++) {
                                for (int col = 0; col < 8; col++) {
                                    // Each cell is recomputed into the shared hitRect, with left =
                                    // width * col and top = bounds.top + height * row. For 40 x
                                    // 30 cells with top 100, row 1 col 2 starts at x 80, y 130 and
                                    // ends at x 120.
                                    RectF hitRect = v.cellRect;
                                    RectF bounds = v.bounds;
                                    float width = bounds.width();
                                    float colF = col;
                                    float top = bounds.top;
                                    float height = bounds.height();
                                    float rowF = row;
                                    float left = bounds.width() * colF;
                                    float right = bounds.width() + left;
                                    float cellTop = androidx.activity.result.ArithmeticStringHelpers.yAtFraction(bounds, rowF, bounds.top);
                                    hitRect.set(width * colF, height * rowF + top, right, bounds.height() + cellTop);
                                    float hitX = v.touchX;
                                    if (hitX > hitRect.left && hitX < hitRect.right) {
                                        float hitY = v.touchY;
                                        if (hitY > hitRect.top && hitY < hitRect.bottom) {
                                            String color = (String) v.colorNames.get(index);
                                            ColorListener listener = v.colorListener;
                                            if (listener != null) {
                                                ClickAction action = (ClickAction) listener;
                                                Log.d("Robin_color", "Color:" + color);
                                                // The color name is applied through the action's
                                                // owner page, with the action's extra, which must be
                                                // a TransparencySlider.
                                                IconSettingsPage.applyColor((IconSettingsPage) action.owner, color, (TransparencySlider) action.extra);
                                                // found is set only when a listener exists; a
                                                // matching cell with no listener lets the scan
                                                // continue through the later cells.
                                                found = true;
                                                break;
                                            }
                                        }
                                    }
                                    index++;
                                }
                                // Stops the outer row loop once a cell has been applied.
                                if (found) {
                                    break;
                                }
                            }
                        }
                        break;
                }
                break;
            // Every other type is an app row in the picker dialog.
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((AppRowView) gestureListener.wrappedView).touchX = event.getX();
                        ((AppRowView) gestureListener.wrappedView).touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        AppRowView v = (AppRowView) gestureListener.wrappedView;
                        if (LauncherActions.isTapGesture(v.touchX, x, v.touchY, y, false, false)) {
                            AppTile el = null;
                            float tapX = v.touchX;
                            // A row hit needs x strictly between half of startPadding and rowWidth
                            // and y strictly inside the item: with startPadding 32, rowWidth 300,
                            // itemTop 10 and itemHeight 40, x must lie above 16 and below 300 and
                            // y above 10 and below 50.
                            if (tapX > v.startPadding / 2.0F && tapX < v.rowWidth) {
                                float tapY = v.touchY;
                                int itemTop = v.itemTop;
                                if (tapY > itemTop && tapY < itemTop + v.itemHeight) {
                                    el = v.app;
                                }
                            }
                            if (el != null) {
                                // The callback must be a ViewCallback whose owner is the
                                // AppPickerDialog and whose view is the row layout; select is
                                // given that layout, not the app.
                                ViewCallback callback = (ViewCallback) v.callback;
                                AppPickerDialog dialog = (AppPickerDialog) callback.owner;
                                LinearLayout row = (LinearLayout) callback.view;
                                dialog.select(row);
                            }
                        }
                        break;
                }
                break;
        }
        // The detector sees every event, including ones already handled above, and only its answer
        // is returned; when it does not consume ACTION_DOWN, false lets the view's own
        // onTouchEvent decide whether the later moves and releases still arrive.
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        event.getAction();
        return false;
    }
}
