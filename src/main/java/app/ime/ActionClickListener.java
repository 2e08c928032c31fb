/*
 * Routes clicks from many launcher screens through one View.OnClickListener, where the integer
 * action picks the behaviour and owner and payload are cast to the types that action expects.
 * Actions 0 to 4 handle five things: a desktop tile tap, a popup menu choice, a settings row,
 * showing the all-apps list on the hidden-apps page, and placing a widget on the desktop. Any
 * other action builds the add-widget page. Settings rows go through dispatchSetting, which
 * switches on the payload string. Each row opens a page with LauncherActions.openPage, shows an
 * overlay on the SettingsFragment, or starts a system activity. The pages built here attach new
 * ActionClickListener instances of their own: the add-widget button feeds action 4 and the
 * hidden-apps add button feeds action 3. Most paths read or change state on the shared
 * Launcher.instance.
 */
package app.ime;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.MultiTaskRunnable;
import androidx.fragment.app.MultiRoleHolder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tiles.AppListAdapter;
import app.ui.LauncherContext;
import app.ui.ClickDispatcher;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropImageContractOptions;
import decoration.DividerDecoration;
import app.util.FontHolder;
import gridcolumns.GridSettingsPage;
import app.groups.AppGroup;
import hidden.HiddenAppsClickListener;
import iconpack2.IconPackFragment;
import app.iconsettings.IconSettingsPage;
import app.paging.PagerView;
import app.grid.SettingsPage;
import popup.ClickAction;
import popupmenu.MenuAdapter;
import popupmenu.MenuItem2;
import popupmenu.MenuSelection;
import app.settings.MenuClickListener;
import app.settings.NoOpCallback;
import app.settings.SettingsFragment;
import app.auth.AuthTask;
import icons.IconSelector;
import app.launcher.AppTile;
import app.launcher.CoroutineUtilsKt;
import app.launcher.LauncherActions;
import app.launcher.LauncherState;
import app.graphics.ItemFactory;
import app.graphics.LockScreen;
import app.graphics.LockedAppsView;
import app.graphics.PasswordView;
import app.weather.ui.WeatherFragment;
import app.desktop.DesktopPagerAdapter;
import app.launcher.widget.TileGroup;
import app.launcher.widget.WidgetPicker;
import app.utils.TaggedWrapper;

import com.canhub.cropper.CropImageOptions;
import com.google.android.gms.internal.consent_sdk.zza;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.LauncherBaseView;
import com.torribex.wintileslauncher.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds only its three final fields, so one instance serves every click on the view it is set on.
 * If an action is paired with owner or payload objects of the wrong type, the first cast in
 * onClick throws ClassCastException, not the constructor.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs
    public final int action;
    /**
     * Context object that depends on the action: a TaggedWrapper for 0, a MenuSelection for 1, a
     * SettingsFragment for 2, an AppGroup for 3 and a TileGroup for 4. The widget-page path for
     * other actions does not read it.
     */
    public final Object owner;
    /**
     * Data for the action: the AppTile for 0, the ClickAction for 1, a setting key String for 2, a
     * Context for 3, the PagerView for 4, and the widget category String for any other action.
     */
    public final Object payload;

    /**
     * Stores the three values unchecked; mismatched types only surface when onClick casts them.
     */
    public ActionClickListener(int action, Object owner, Object payload) {
        super();
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        switch(this.action) {
            case 0: {
                // A null tile makes the tap do nothing. Outside edit mode the app is launched
                // through launchIfUnlocked. In edit mode the tap instead passes the wrapped
                // TileView to scaleTilesOnEdit, on the folder pages or on the desktop grid.
                AppTile appTile = (AppTile)this.payload;
                if(appTile != null) {
                    if(!Launcher.instance.getLauncherBaseView().getInEditMode()) {
                        LauncherActions.launchIfUnlocked(appTile);
                    }
                    else {
                        Launcher launcher = Launcher.instance;
                        // While the folder view is animating, the same target TileView is passed
                        // to scaleTilesOnEdit on every page of the folder's desktop. The page list
                        // is fetched afresh on each pass of the loop.
                        if(launcher.folderView.animating) {
                            for(int i = 0; i < Launcher.instance.folderView.getDesktop().getPageViewList().size(); i++) {
                                Launcher.instance.folderView.getDesktop().getPageViewList().get(i).scaleTilesOnEdit((TileView)((TaggedWrapper)this.owner).target);
                            }
                        }
                        else {
                            // With a single page, the selection goes to the desktop grid.
                            TileGridLayout desktopGrid = launcher.desktopGrid;
                            TaggedWrapper wrapper = (TaggedWrapper)this.owner;
                            desktopGrid.scaleTilesOnEdit((TileView)wrapper.target);
                            // The animating flag was false when this branch was entered. So this
                            // loop runs only if the flag became true during the desktop-grid call,
                            // and then the folder pages receive the same tile as well.
                            if(Launcher.instance.folderView.animating) {
                                for(int i = 0; i < Launcher.instance.folderView.getDesktop().getPageViewList().size(); i++) {
                                    Launcher.instance.folderView.getDesktop().getPageViewList().get(i).scaleTilesOnEdit((TileView)wrapper.target);
                                }
                            }
                        }
                    }
                }

                return;
            }
            case 1: {
                // A null ClickAction returns here, before the dismissPopup call at the end of the
                // case, so the popup stays open.
                ClickAction clickAction = (ClickAction)this.payload;
                if(clickAction == null) {
                    return;
                }

                int position = ((MenuSelection)this.owner).getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which getAdapterPosition returns while the row
                // has no valid adapter position. Such clicks are dropped and, like the size check
                // below, leave the popup open.
                if(position == -1) {
                    return;
                }

                // MenuAdapter.items is a static list, so the position is checked against its
                // current size before it is read. For example, position 3 with only 3 items
                // returns here.
                if(MenuAdapter.items.size() <= position) {
                    return;
                }

                MenuItem2 menuItem = (MenuItem2)MenuAdapter.items.get(position);
                // dragItem is the tile the popup was opened for. When it is null no menu action
                // runs, but the popup is still dismissed at the end of the case.
                LauncherBaseView baseView = (LauncherBaseView)clickAction.baseView;
                AppTile dragItem = baseView.dragItem;
                if(dragItem != null) {
                    // Each actionId matches one popup entry. An id with no case here, such as 87,
                    // runs nothing and goes straight to the popup dismissal.
                    switch(menuItem.actionId) {
                        // Uninstall. An open folder is closed first. An app in the hidden set
                        // (keyed by its "package/activity" component) goes through the locked
                        // apps view in "uninstall" mode instead of being removed directly. Otherwise the package is uninstalled and the desktop
                        // saved. Edit mode is left on both paths.
                        case 83: {
                            Launcher.instance.folderView.close();
                            Launcher launcher = Launcher.instance;
                            HashSet hiddenApps = Launcher.instance.hiddenApps;
                            // The size test skips the lookup for an empty set, and a null set
                            // means no tile counts as hidden. Membership is tested with the tile's
                            // component value.
                            if(hiddenApps != null && hiddenApps.size() > 0 && Launcher.instance.hiddenApps.contains(dragItem.component)) {
                                LauncherActions.openPage(new LockedAppsView().createView(dragItem, "uninstall"), "LOCKED_SCREEN_VIEW");
                            }
                            else {
                                launcher.uninstallPackage(dragItem);
                                LauncherActions.saveDesktopState();
                            }

                            Launcher.instance.exitEditMode();
                            break;
                        }
                        case 84: {
                            int itemType = dragItem.type;
                            // App details open only for item types 1 and 2. For any other type
                            // this entry just leaves edit mode.
                            if(itemType == 2 || itemType == 1) {
                                LauncherActions.openAppDetails(Launcher.instance, dragItem);
                            }

                            Launcher.instance.exitEditMode();
                            break;
                        }
                        case 85: {
                            // dragView is read from the base view before dismissPopup runs, then
                            // handed to enableEditMode. Action 4 calls the same method with null
                            // instead.
                            View dragView = baseView.dragView;
                            Launcher.instance.getLauncherBaseView().dismissPopup();
                            Launcher.instance.enableEditMode(dragView);
                            break;
                        }
                        case 86: {
                            // removeShortcut receives the tile itself, and edit mode is left
                            // afterwards, as on the other removal path.
                            LauncherActions.removeShortcut(dragItem);
                            Launcher.instance.exitEditMode();
                            break;
                        }
                        case 88: {
                            Launcher.instance.exitEditMode();
                            LauncherActions.addSettingsWidget();
                            Launcher.instance.exitEditMode();
                            break;
                        }
                    }
                }

                ((LauncherBaseView)clickAction.baseView).dismissPopup();
                return;
            }
            case 2: {
                // Setting rows carry their key string in payload, and dispatchSetting switches on
                // that key.
                this.dispatchSetting();
                return;
            }
            case 3: {
                // Reached from the add button of the hidden-apps page built in dispatchSetting,
                // which passes its AppGroup and activity context. The case swaps the hidden list
                // for a list of appGroup.apps filled by a new AppListAdapter, sized with the
                // group's screen width and text colour.
                AppGroup appGroup = (AppGroup)this.owner;
                appGroup.hiddenAppsList.setVisibility(View.GONE);
                Context context = (Context)this.payload;
                AppListAdapter adapter = new AppListAdapter(context, appGroup.apps, appGroup.screenWidth, appGroup.textColor);
                appGroup.allAppsList.setAdapter(adapter);
                DividerDecoration decoration = new DividerDecoration(context);
                // The dark-mode preference defaults to true, so a missing value picks the dark
                // divider. A null drawable throws IllegalArgumentException instead of leaving the
                // decoration with no divider.
                if(appGroup.prefs.getBoolean(R.string.pref_key__dark_mode, true)) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.custom_divider_dark);
                    if(drawable != null) {
                        decoration.divider = drawable;
                    }
                    else {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }
                }
                else {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.custom_divider);
                    if(drawable != null) {
                        decoration.divider = drawable;
                    }
                    else {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }
                }

                appGroup.allAppsList.addItemDecoration(decoration);
                // After the swap only allAppsList is visible. The empty-state text and the add
                // button are set to GONE, so this button cannot be tapped again from the header.
                appGroup.allAppsList.setVisibility(View.VISIBLE);
                appGroup.emptyText.setVisibility(View.GONE);
                appGroup.addButton.setVisibility(View.GONE);
                return;
            }
            case 4: {
                PagerView pagerView = (PagerView)this.payload;
                // The pager's page index picks the tile directly: page n of the picker maps to
                // tiles.get(n). An index past the end of the list throws
                // IndexOutOfBoundsException.
                int currentItem = pagerView.getCurrentItem();
                AppTile tile = (AppTile)((TileGroup)this.owner).tiles.get(currentItem);
                // The widget is placed only while the launcher pager is on item 0. On any other
                // item the tap does nothing, and the picker stays open.
                if(Launcher.instance.pager.getCurrentItem() == 0) {
                    // findEmptySpot is read as an x and y pair. A -1 in either slot means no free
                    // area of spanX by spanY, so the tile goes through addItemAtEnd instead. For
                    // example, a result of {-1, -1} on a full grid appends the tile; {0, 2} sets x
                    // to 0 and y to 2 before addTile.
                    int[] spot = Launcher.instance.desktopGrid.findEmptySpot(tile.spanX, tile.spanY);
                    if(spot[0] == -1 || spot[1] == -1) {
                        Launcher.instance.desktopGrid.addItemAtEnd(tile);
                    }
                    else {
                        tile.x = spot[0];
                        tile.y = spot[1];
                        Launcher.instance.desktopGrid.addTile(0, tile);
                    }

                    // After placement the tiles are refreshed, edit mode is entered with no
                    // particular view, and the desktop state is saved so the new tile is written
                    // out with the rest.
                    LauncherActions.refreshTiles();
                    Launcher.instance.enableEditMode(null);
                    LauncherActions.saveDesktopState();
                }

                return;
            }
        }

        // Any other action opens the widget picker for the category in payload
        Launcher.instance.showInterstitialAd();
        TileGroup widgetGroup = new TileGroup();
        String category = (String)this.payload;
        Launcher launcher = Launcher.instance;
        // The header row height is an eighth of the screen width. On a 1080 px wide screen the row
        // is 135 px tall and the back arrow is a 135 by 135 square.
        widgetGroup.width = launcher.screenWidth;
        widgetGroup.launcher = launcher;
        widgetGroup.height = widgetGroup.width / 8;
        // CoroutineUtilsKt.backgroundColor and installSource are used as hex colours without the leading
        // '#'. A value that is not a colour makes Color.parseColor throw IllegalArgumentException.
        widgetGroup.subtitle = CoroutineUtilsKt.backgroundColor;
        // subtitle holds the background colour and title the text colour, both as hex strings.
        // subtitle goes to Color.parseColor for the header background, and title is passed to
        // styleText for the header text.
        widgetGroup.title = CoroutineUtilsKt.textColor;
        widgetGroup.layout = new LinearLayout(widgetGroup.launcher);
        widgetGroup.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Top padding equal to statusBarHgt starts the header just below the status bar area.
        widgetGroup.layout.setPadding(0, Launcher.instance.statusBarHgt, 0, 0);
        widgetGroup.layout.setOrientation(LinearLayout.VERTICAL);
        widgetGroup.layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewGroup layoutWidget = widgetGroup.layout;
        String headerTitle = widgetGroup.launcher.getResources().getString(R.string.add_widget);
        LinearLayout linearLayout = new LinearLayout(widgetGroup.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(widgetGroup.width, widgetGroup.height));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.parseColor("#" + widgetGroup.subtitle));
        ImageView arrowImage = new ImageView(widgetGroup.launcher);
        arrowImage.setLayoutParams(new LinearLayout.LayoutParams(widgetGroup.height, widgetGroup.height));
        arrowImage.setImageResource(R.drawable.setting_arrow);
        // The arrow drawable is rotated 180 degrees in place. Its clicks go to a ClickDispatcher
        // built with the group and code 18.
        arrowImage.setRotation(180f);
        linearLayout.addView(arrowImage);
        arrowImage.setOnClickListener(new ClickDispatcher(widgetGroup, 18));
        TextView textVw = new TextView(widgetGroup.launcher);
        // The title is the screen width less a twelfth, has weight 1, and has a right margin equal
        // to the arrow width. That balances the 135 px arrow on the left, so the centred text sits
        // in the middle of the row. At 1080 px the width is 990 and the margin 135.
        ViewGroup.MarginLayoutParams paramsText = new LinearLayout.LayoutParams(widgetGroup.width - widgetGroup.width / 12, widgetGroup.height, 1f);
        paramsText.setMargins(0, 0, widgetGroup.height, 0);
        textVw.setLayoutParams(paramsText);
        textVw.setText(headerTitle);
        LauncherActions.styleText(textVw, 18, 0, widgetGroup.title, null, 1);
        textVw.setGravity(Gravity.CENTER);
        linearLayout.addView(textVw);
        layoutWidget.addView(linearLayout);
        View view = new RelativeLayout(widgetGroup.launcher);
        // A full-width view one pixel tall with a fixed colour separates the header from the
        // widget pages.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundColor(Color.parseColor("#282828"));
        widgetGroup.layout.addView(view);
        // tiles is replaced just before the category switch, so the group holds only this
        // category's entries. A key that matches no case leaves it empty. A null category makes
        // the string switch throw NullPointerException.
        widgetGroup.tiles = new ArrayList<>();
        switch(category) {
            case "Analog Clock": {
                // Entries go into tiles in the order written here, and that order is what action 4
                // indexes by pager page.
                widgetGroup.addItem(2, 2, "Analog Clock", 201);
                widgetGroup.addItem(2, 2, "Analog Clock", 206);
                widgetGroup.addItem(2, 2, "Analog Clock", 219);
                widgetGroup.addItem(2, 2, "Analog Clock", 223);
                widgetGroup.addItem(2, 2, "Analog Clock", 224);
                widgetGroup.addItem(2, 2, "Analog Clock", 225);
                widgetGroup.addItem(2, 2, "Analog Clock", 226);
                break;
            }
            case "Battery": {
                widgetGroup.addItem(2, 2, "Battery", 3);
                widgetGroup.addItem(2, 2, "Battery", 4);
                widgetGroup.addItem(2, 2, "Battery", 8);
                widgetGroup.addItem(2, 2, "Battery", 10);
                widgetGroup.addItem(2, 2, "Battery", 16);
                widgetGroup.addItem(2, 2, "Battery", 17);
                widgetGroup.addItem(2, 2, "Battery", 18);
                break;
            }
            // Keys are matched exactly, case and spelling included, so this one must arrive in
            // payload spelled as written here.
            case "Calender": {
                widgetGroup.addItem(2, 2, "Calender", 401);
                widgetGroup.addItem(4, 2, "Calender", 402);
                widgetGroup.addItem(4, 2, "Calender", 403);
                widgetGroup.addItem(4, 2, "Calender", 404);
                widgetGroup.addItem(4, 2, "Calender", 405);
                widgetGroup.addItem(4, 2, "Calender", 406);
                widgetGroup.addItem(2, 2, "Calender", 407);
                widgetGroup.addItem(2, 1, "Calender", 411);
                widgetGroup.addItem(2, 2, "Calender", 414);
                widgetGroup.addItem(2, 2, "Calender", 415);
                widgetGroup.addItem(4, 2, "Calender", 416);
                break;
            }
            case "Digital Clock": {
                widgetGroup.addItem(2, 2, "Digital Clock", 102);
                widgetGroup.addItem(2, 1, "Digital Clock", 103);
                widgetGroup.addItem(2, 2, "Digital Clock", 105);
                widgetGroup.addItem(4, 2, "Digital Clock", 107);
                widgetGroup.addItem(4, 2, "Digital Clock", 108);
                widgetGroup.addItem(4, 2, "Digital Clock", 109);
                widgetGroup.addItem(4, 2, "Digital Clock", 110);
                widgetGroup.addItem(2, 2, "Digital Clock", 111);
                widgetGroup.addItem(4, 2, "Digital Clock", 116);
                widgetGroup.addItem(4, 2, "Digital Clock", 120);
                widgetGroup.addItem(4, 2, "Digital Clock", 122);
                widgetGroup.addItem(4, 2, "Digital Clock", 123);
                widgetGroup.addItem(4, 4, "Digital Clock", 124);
                break;
            }
            case "Google": {
                widgetGroup.addItem(2, 2, "Google", 501);
                widgetGroup.addItem(2, 2, "Google", 502);
                widgetGroup.addItem(2, 2, "Google", 503);
                widgetGroup.addItem(4, 2, "Google", 504);
                widgetGroup.addItem(4, 2, "Google", 505);
                widgetGroup.addItem(2, 2, "Google", 506);
                widgetGroup.addItem(4, 1, "Google", 507);
                widgetGroup.addItem(2, 2, "Google", 524);
                break;
            }
            case "Memory": {
                widgetGroup.addItem(2, 2, "Memory", 801);
                widgetGroup.addItem(4, 2, "Memory", 802);
                break;
            }
            case "Music Player": {
                widgetGroup.addItem(4, 2, "Music Player", 901);
                widgetGroup.addItem(4, 1, "Music Player", 906);
                widgetGroup.addItem(4, 2, "Music Player", 909);
                widgetGroup.addItem(2, 2, "Music Player", 910);
                widgetGroup.addItem(2, 2, "Music Player", 911);
                widgetGroup.addItem(2, 2, "Music Player", 912);
                widgetGroup.addItem(4, 2, "Music Player", 913);
                widgetGroup.addItem(4, 2, "Music Player", 914);
                break;
            }
            case "Network": {
                // The Network key passes the label "Network Info" to addItem, so the label need
                // not match the category key.
                widgetGroup.addItem(2, 2, "Network Info", 601);
                widgetGroup.addItem(4, 1, "Network Info", 602);
                break;
            }
            case "Weather": {
                widgetGroup.addItem(2, 2, "Weather", 301);
                widgetGroup.addItem(4, 2, "Weather", 302);
                widgetGroup.addItem(2, 2, "Weather", 304);
                widgetGroup.addItem(4, 2, "Weather", 305);
                widgetGroup.addItem(4, 2, "Weather", 306);
                widgetGroup.addItem(4, 2, "Weather", 308);
                widgetGroup.addItem(2, 3, "Weather", 310);
                widgetGroup.addItem(4, 2, "Weather", 311);
                widgetGroup.addItem(4, 2, "Weather", 312);
                widgetGroup.addItem(4, 2, "Weather", 313);
                widgetGroup.addItem(4, 2, "Weather", 314);
                widgetGroup.addItem(2, 2, "Weather", 317);
                widgetGroup.addItem(2, 2, "Weather", 318);
                widgetGroup.addItem(4, 2, "Weather", 319);
                widgetGroup.addItem(4, 4, "Weather", 320);
                break;
            }
        }

        ScrollView scrollView = new ScrollView(widgetGroup.launcher);
        LinearLayout.LayoutParams paramsRecylView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        // fillViewport stretches the pager to the scroll view's height even when its content is
        // shorter, so the weight-1 area under the header is filled.
        scrollView.setFillViewport(true);
        scrollView.setLayoutParams(paramsRecylView);
        widgetGroup.layout.addView(scrollView);
        PagerView viewPager = new PagerView(widgetGroup.launcher);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The adapter receives the whole group. This same viewPager is later given to the add
        // button, which is how action 4 learns which page is showing.
        viewPager.setAdapter(new DesktopPagerAdapter(widgetGroup));
        scrollView.addView(viewPager);
        PageIndicatorView indicatorView = new PageIndicatorView(widgetGroup.launcher);
        // Clears the skip-drawing flag so the indicator's own drawing code runs and can use the
        // paint set up below.
        indicatorView.setWillNotDraw(false);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorView.paint = paint;
        paint.setColor(Color.parseColor("#" + CoroutineUtilsKt.textColor));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 14 dp converted to pixels and
        // truncated to int. At density 3.0 that gives 42 px.
        int textSize = (int)TypedValue.applyDimension(1, 14f, indicatorView.getResources().getDisplayMetrics());
        paint.setTextSize((float)textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The indicator strip is 40 dp tall, full width, and bound to the pager so it follows page
        // changes.
        LinearLayout.LayoutParams paramsIndctrView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LauncherActions.dpToPx(40f));
        indicatorView.setLayoutParams(paramsIndctrView);
        indicatorView.setViewPager(viewPager);
        widgetGroup.layout.addView(indicatorView);
        RelativeLayout addButton = new RelativeLayout(widgetGroup.launcher);
        // The button is 85 percent of the screen width and 50 dp tall, with an 8 dp bottom margin.
        // On a 1080 px screen the width is 1080 * 85 / 100 = 918 px.
        RelativeLayout.LayoutParams paramsAddWidBtn = new RelativeLayout.LayoutParams(widgetGroup.width * 85 / 100, LauncherActions.dpToPx(50f));
        paramsAddWidBtn.setMargins(0, 0, 0, LauncherActions.dpToPx(8f));
        paramsAddWidBtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsAddWidBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addButton.setLayoutParams(paramsAddWidBtn);
        LauncherActions.setRoundedBackground(addButton, "282828", "00000000", 0, LauncherActions.dpToPx(28f));
        widgetGroup.layout.addView(addButton);
        TextView addText = new TextView(widgetGroup.launcher);
        addText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addText.setText("+ Add Widget");
        addText.setTextColor(Color.WHITE);
        addText.setGravity(Gravity.CENTER);
        addButton.addView(addText);
        // Action 4 gets the group as owner and the pager as payload, so a tap adds the tile for
        // whichever page is showing at that moment.
        addButton.setOnClickListener(new ActionClickListener(4, widgetGroup, viewPager));
        // The page is opened only after every child view is attached, so it appears fully built.
        LauncherActions.openPage(widgetGroup.layout, "ADD_WIDGET");
        return;
    }

    /**
     * Handles action 2. payload is cast to a String and switched on, and each case builds or opens
     * one settings screen and returns. Cases that read owner need a SettingsFragment there, while
     * others use only Launcher.instance. An unknown key does nothing, and a null key throws
     * NullPointerException from the string switch.
     */
    private void dispatchSetting() {
        String settingType = (String)this.payload;
        switch(settingType) {
            case "LOCKED_APPS": {
                // App-lock setup is tracked by a preference that defaults to false. Until it is
                // true the user is sent to a password page whose four text fields start empty;
                // after that, the locked-apps list opens instead.
                if(!((SettingsFragment)this.owner).prefs.getBoolean(R.string.pref_key__is_app_lock_done, false)) {
                    PasswordView passwordView = new PasswordView();
                    passwordView.enteredPassword = "";
                    passwordView.confirmedPassword = "";
                    passwordView.securityQuestion = "";
                    passwordView.securityAnswer = "";
                    LauncherActions.openPage(((ViewGroup)passwordView.createView()), "SET_PASSWORD_VIEW");
                    return;
                }

                // Opened with a null tile and the "locked_app_fragment" mode, unlike the uninstall
                // path in action 1, which passes the tile and "uninstall".
                LauncherActions.openPage(new LockedAppsView().createView(null, "locked_app_fragment"), "LOCKED_SCREEN_VIEW");
                return;
            }
            case "DARKMODE": {
                ((SettingsFragment)this.owner).showOverlay(((SettingsFragment)this.owner).createDarkModeDialog());
                return;
            }
            case "WIDGET": {
                LauncherActions.openPage(((ViewGroup)new WidgetPicker().createView()), "WIDGET");
                return;
            }
            case "THEME_COLOR": {
                LauncherActions.openPage(((ViewGroup)new IconSelector().createView()), "THEME_COLOR");
                return;
            }
            case "NOTIFICATION": {
                ((SettingsFragment)this.owner).showOverlay(((SettingsFragment)this.owner).createNotificationRow());
                return;
            }
            case "ICON_SETTINGS": {
                LauncherActions.openPage(new IconSettingsPage().createSettingsView(null), "ICON_SETTING");
                return;
            }
            case "GRID_SIZE": {
                LauncherActions.openPage(((ViewGroup)new GridSettingsPage().createContentView()), "GRID_SETTING");
                return;
            }
            case "WALLPAPER": {
                // SettingsPage builds both the WALLPAPER page, with argument 2, and the FONT page,
                // with argument 1, under different page tags.
                LauncherActions.openPage(((ViewGroup)new SettingsPage(2).createView()), "WALLPAPER");
                return;
            }
            case "WEATHER": {
                LauncherActions.openPage(((ViewGroup)new WeatherFragment().createView()), "WEATHER");
                return;
            }
            case "FONT": {
                LauncherActions.openPage(((ViewGroup)new SettingsPage(1).createView()), "FONT_SIZE");
                return;
            }
            case "ICONPACK": {
                IconPackFragment iconPackFragment = new IconPackFragment();
                // initialize runs before any of the fragment's fields below are read: launcher,
                // rootView, headerHeight, statusBarHeight, screenWidth and the colours.
                iconPackFragment.initialize();
                // Four six-digit hex colour strings without '#' are added to packNames before any
                // selector is created from the fragment.
                iconPackFragment.packNames.add("FF0000");
                iconPackFragment.packNames.add("FFCD02");
                iconPackFragment.packNames.add("0BD318");
                iconPackFragment.packNames.add("ffffff");
                RelativeLayout layout = new RelativeLayout(iconPackFragment.launcher);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // Top padding is the header height plus the status bar height, so the content
                // starts below the title area that setTitle fills.
                layout.setPadding(0, iconPackFragment.headerHeight + iconPackFragment.statusBarHeight, 0, 0);
                iconPackFragment.rootView.addView(layout);
                // The fragment is stored as the launcher's active dialog while its page is open;
                // the HIDDEN_APPS case does the same with its AppGroup.
                Launcher.instance.activeDialog = iconPackFragment;
                iconPackFragment.setTitle(iconPackFragment.launcher.getResources().getString(R.string.icon_pack));
                // This is iconpack2.MenuClickListener, named in full because the app.settings
                // MenuClickListener imported above shares the simple name but is a different
                // class.
                iconPackFragment.backButton.setOnClickListener(new iconpack2.MenuClickListener(iconPackFragment, 0));
                ScrollView scrollView = new ScrollView(iconPackFragment.launcher);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.addView(scrollView);
                LinearLayout container = new LinearLayout(iconPackFragment.launcher);
                container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                container.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(container);
                iconPackFragment.emptyLayout = new RelativeLayout(iconPackFragment.launcher);
                // The preview area is full width and three item heights tall; with itemHeight 200
                // that is 600 px.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconPackFragment.screenWidth, ((int) (((float) Launcher.instance.itemHeight) * 3f)));
                iconPackFragment.emptyLayout.setLayoutParams(layoutParams);
                iconPackFragment.emptyLayout.addView(iconPackFragment.createPreview());
                // Shifted down by 15 percent of the header height; with headerHeight 200 that is
                // 30 px.
                iconPackFragment.emptyLayout.setY(((float) (iconPackFragment.headerHeight * 15)) / 100f);
                container.addView(iconPackFragment.emptyLayout);
                iconPackFragment.optionsLayout = new LinearLayout(iconPackFragment.launcher);
                RelativeLayout.LayoutParams packsParams = new RelativeLayout.LayoutParams(iconPackFragment.screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                iconPackFragment.optionsLayout.setLayoutParams(packsParams);
                iconPackFragment.optionsLayout.setOrientation(LinearLayout.VERTICAL);
                // The explicit indices fix the row order: pack selector first, then shape, then
                // colour.
                iconPackFragment.optionsLayout.addView(iconPackFragment.createPackSelector(), 0);
                iconPackFragment.optionsLayout.addView(iconPackFragment.createShapeSelector(), 1);
                iconPackFragment.optionsLayout.addView(iconPackFragment.createColorSelector(), 2);
                container.addView(iconPackFragment.optionsLayout);
                // Color.parseColor accepts #AARRGGBB, so the two digits after '#' give the alpha
                // and backgroundColor must be six hex digits here. The loading view is added to
                // the RelativeLayout after the scroll view, so it draws on top of it, and it
                // starts GONE.
                iconPackFragment.loadingView = LauncherActions.createLoadingView(iconPackFragment.launcher, iconPackFragment.screenWidth, iconPackFragment.contentHeight, iconPackFragment.launcher.getResources().getString(R.string.please_wait), "#BF" + iconPackFragment.backgroundColor, "#" + iconPackFragment.textColor);
                layout.addView(iconPackFragment.loadingView);
                iconPackFragment.loadingView.setVisibility(View.GONE);
                LauncherActions.openPage(iconPackFragment.rootView, "ICONPACK");
                return;
            }
            case "TIME_FORMAT": {
                // The context comes from the SettingsFragment, and resolveActivity is asked
                // through its package manager before the date settings screen is started.
                Context context = ((SettingsFragment)this.owner).launcher;
                FontHolder fontHolder = LauncherActions.fontHolder;
                try {
                    // The resolveActivity check skips
                    // devices with no such screen. Any other exception is silently ignored.
                    Intent intent = new Intent("android.settings.DATE_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(context.getPackageManager().resolveActivity(intent, 0) != null) {
                        context.startActivity(intent);
                    }
                }
                catch(Exception ex) {
                }

                return;
            }
            case "DEFAULT_LAUNCHER": {
                try {
                    // Same guard as TIME_FORMAT, but through Launcher.instance, and a failure
                    // prints its stack trace instead of being ignored.
                    Intent intent = new Intent("android.settings.HOME_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                        Launcher.instance.startActivity(intent);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            case "HIDDEN_APPS": {
                AppGroup appGroup = new AppGroup();
                // filterText is set to an empty string before initialize runs. current then points
                // the group at itself, and the group becomes the launcher's active dialog.
                appGroup.filterText = "";
                appGroup.initialize();
                appGroup.current = appGroup;
                Launcher.instance.activeDialog = appGroup;
                appGroup.container = new RelativeLayout(appGroup.launcher);
                // backgroundColor and iconColor are joined to '#' for Color.parseColor, so each
                // must be six or eight hex digits or parseColor throws IllegalArgumentException.
                appGroup.container.setBackgroundColor(Color.parseColor("#" + appGroup.backgroundColor));
                // The container takes rootView's own LayoutParams object, so both views share it
                // and a change to it affects both.
                appGroup.container.setLayoutParams(appGroup.rootView.getLayoutParams());
                appGroup.container.setPadding(0, appGroup.statusBarHeight, 0, 0);
                appGroup.rootView.addView(appGroup.container);
                LinearLayout layout = new LinearLayout(appGroup.launcher);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                layout.setBackgroundColor(Color.parseColor("#" + appGroup.backgroundColor));
                layout.setOrientation(LinearLayout.VERTICAL);
                appGroup.container.addView(layout);
                LauncherContext activityContext = appGroup.launcher;
                // The header height is a sixth of the screen width, and icon padding is a third of
                // that. At 1080 px each header button is 180 px square with 60 px padding on all
                // sides, leaving a 60 px icon.
                int headerHeight = appGroup.screenWidth / 6;
                LinearLayout header = new LinearLayout(activityContext);
                header.setLayoutParams(new LinearLayout.LayoutParams(appGroup.screenWidth, headerHeight));
                header.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(header);
                int iconPadding = headerHeight / 3;
                ImageView backButton = new ImageView(activityContext);
                backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                backButton.setImageResource(R.drawable.ic_back);
                backButton.setColorFilter(Color.parseColor("#" + appGroup.iconColor));
                header.addView(backButton);
                // The back and menu buttons both use HiddenAppsClickListener, with codes 3 and 4
                // respectively.
                backButton.setOnClickListener(new HiddenAppsClickListener(appGroup, 3));
                TextView titleView = new TextView(activityContext);
                // The title starts at half the screen width with weight 1. At 1080 px the three
                // 180 px buttons leave exactly 540 px, so the title fills the space between them.
                ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(appGroup.screenWidth * 50 / 100, headerHeight, 1.0F);
                titleParams.setMargins(0, 0, 0, 0);
                titleView.setLayoutParams(titleParams);
                ItemFactory.setText(appGroup.launcher, R.string.hiddenApps, titleView);
                LauncherActions.styleText(titleView, 18, appGroup.fontType, appGroup.textColor, appGroup.typeface, 1);
                titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                header.addView(titleView);
                appGroup.addButton = new ImageView(activityContext);
                LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(headerHeight, headerHeight);
                appGroup.addButton.setLayoutParams(addParams);
                appGroup.addButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                appGroup.addButton.setImageDrawable(activityContext.getResources().getDrawable(R.drawable.add));
                appGroup.addButton.setColorFilter(Color.parseColor("#" + appGroup.iconColor));
                header.addView(appGroup.addButton);
                // Wires the add button to action 3 of this class. onClick's case 3 uses the
                // activity context from this listener to build the adapter and pick the divider
                // drawable.
                appGroup.addButton.setOnClickListener(new ActionClickListener(3, appGroup, activityContext));
                ImageView menuButton = new ImageView(activityContext);
                menuButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                menuButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                menuButton.setImageDrawable(activityContext.getResources().getDrawable(R.drawable.dots_vertical));
                menuButton.setColorFilter(Color.parseColor("#" + appGroup.iconColor));
                header.addView(menuButton);
                menuButton.setOnClickListener(new HiddenAppsClickListener(appGroup, 4));
                layout.addView(appGroup.createSeparator());
                appGroup.emptyText = new TextView(appGroup.launcher);
                // The empty text and hiddenAppsList both have height 0 and weight 1 and start
                // GONE, so whichever is made visible fills the space under the header.
                LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F);
                appGroup.emptyText.setLayoutParams(emptyParams);
                appGroup.emptyText.setGravity(Gravity.CENTER);
                appGroup.emptyText.setVisibility(View.GONE);
                appGroup.emptyText.setText(appGroup.launcher.getResources().getString(R.string.noHiddenApp));
                LauncherActions.styleText(appGroup.emptyText, 16, appGroup.fontType, appGroup.textColor, appGroup.typeface, 0);
                layout.addView(appGroup.emptyText);
                appGroup.hiddenAppsList = new RecyclerView(appGroup.launcher, null);
                LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F);
                appGroup.hiddenAppsList.setLayoutParams(listParams);
                appGroup.hiddenAppsList.setVisibility(View.GONE);
                appGroup.hiddenAppsList.setBackgroundColor(Color.TRANSPARENT);
                layout.addView(appGroup.hiddenAppsList);
                Launcher launcher = appGroup.launcher;
                // "#80" puts an alpha byte in front of the six-digit background colour under the
                // #AARRGGBB form. The view starts INVISIBLE and is added to the container after
                // the main layout, so it draws above it.
                appGroup.loadingView = LauncherActions.createLoadingView(launcher, appGroup.screenWidth, appGroup.contentHeight, launcher.getResources().getString(R.string.please_wait), "#80" + appGroup.backgroundColor, "#" + appGroup.textColor);
                appGroup.loadingView.setVisibility(View.INVISIBLE);
                appGroup.container.addView(appGroup.loadingView);
                // The hidden-app lock preference defaults to false. When it is true, a
                // MultiRoleHolder for the group is stored on the launcher and the device
                // credential prompt is started. The prompt's result is delivered to
                // appGroup.activity's onActivityResult with request code 241.
                if(appGroup.prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
                    // Ask for the device credential before the hidden apps are shown
                    Launcher.instance.pendingCredentialCheck = new MultiRoleHolder(appGroup);
                    KeyguardManager keyguardManager = (KeyguardManager)appGroup.activity.getSystemService(Context.KEYGUARD_SERVICE);
                    // With no KeyguardManager nothing more runs on this path: no prompt, no toast
                    // and no AuthTask. With an insecure keyguard only the toast is shown.
                    if(keyguardManager != null) {
                        if(keyguardManager.isKeyguardSecure()) {
                            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                            appGroup.activity.startActivityForResult(intent, 241);
                        }
                        else {
                            Toast.makeText(appGroup.activity, "No any security setup done by user(pattern or password or pin or fingerprint", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else {
                    // Without the lock, AuthTask runs with mode 1 and an empty argument array.
                    new AuthTask(appGroup, 1).execute(new String[0]);
                }

                // allAppsList reuses listParams, so it shares that object with hiddenAppsList, and
                // it stays GONE until action 3 makes it visible.
                appGroup.allAppsList = new RecyclerView(appGroup.launcher, null);
                appGroup.allAppsList.setLayoutParams(listParams);
                appGroup.allAppsList.setVisibility(View.GONE);
                layout.addView(appGroup.allAppsList);
                // A GridLayoutManager with a span count of 1 and vertical orientation lays the
                // apps out as one column of rows.
                LinearLayoutManager manager = new GridLayoutManager(appGroup.launcher, 1);
                manager.setOrientation(RecyclerView.VERTICAL);
                appGroup.allAppsList.setLayoutManager(manager);
                // The page opens only after the list, loading view and authentication request are
                // all set up.
                LauncherActions.openPage(appGroup.rootView, "HIDDEN_APP");
                return;
            }
            case "THEME": {
                // LockScreen built with argument 2 supplies the theme page through buildView.
                LauncherActions.openPage(((ViewGroup)new LockScreen(2).buildView()), "THEME");
                return;
            }
            // Opens this app's store listing via a market: URI. If no app handles it, the exception
            // is printed and nothing else happens.
            case "RS": {
                try {
                    ((SettingsFragment)this.owner).launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + Launcher.instance.getPackageName())));
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }

                return;
            }
            case "VS": {
                // Ten quick taps within the reset delay open the info dialog
                SettingsFragment settings = (SettingsFragment)this.owner;
                LauncherState tapCounter = settings.infoTapCounter;
                tapCounter.tapCount++;
                Handler handler = tapCounter.handler;
                MultiTaskRunnable resetTask = tapCounter.tapCountReset;
                // Each tap removes the pending tapCountReset and, while the count is under ten,
                // posts it again for 2000 ms, so the window restarts on every tap. Ten taps, each
                // less than two seconds after the one before, reach the code below. A pause of two
                // seconds lets tapCountReset run.
                handler.removeCallbacks(resetTask);
                if(tapCounter.tapCount < 10) {
                    handler.postDelayed(resetTask, 2000L);
                    return;
                }

                // The count goes back to zero as the dialog is built, so later taps start a fresh
                // count toward ten.
                tapCounter.tapCount = 0;
                // Sizes come from the screen width. At 1080 px: unit = 27, dialogWidth = 1080 -
                // 180 = 900, the rounding argument is 81 and the text margin is 21.
                int screenW = settings.screenWidth;
                int unit = screenW / 40;
                int dialogWidth = screenW - screenW / 6;
                RelativeLayout dialogView = new RelativeLayout(settings.launcher);
                dialogView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // The backdrop fills the screen and has its own MenuClickListener, code 4.
                // setClickable(true) on the box below makes taps inside it stop there instead of
                // reaching the backdrop.
                dialogView.setBackgroundColor(Color.parseColor("#000000"));
                dialogView.setOnClickListener(new MenuClickListener(settings, 4));
                LinearLayout dialogBox = new LinearLayout(settings.launcher);
                RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogBox.setLayoutParams(dialogParams);
                dialogBox.setClickable(true);
                dialogBox.setOrientation(LinearLayout.VERTICAL);
                LauncherActions.setRoundedBackground(dialogBox, "FFFFFF", "FFFFFF", 0, unit * 3);
                dialogView.addView(dialogBox);
                int margin = settings.screenWidth * 2 / 100;
                TextView headerView = new TextView(settings.launcher);
                // All five text views below share this one params object, so each later setMargins
                // and addRule changes it for every view that uses it.
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textParams.setMargins(margin, margin * 2, margin, margin);
                headerView.setLayoutParams(textParams);
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                headerView.setGravity(Gravity.CENTER_HORIZONTAL);
                // Each row's text comes from decryptWithPublicKey on a stored string. The rows get
                // MenuClickListener codes 5, 6, 7, 8, 9 and 11, in order.
                headerView.setText(CoroutineUtilsKt.decryptWithPublicKey("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
                headerView.setTextColor(Color.BLACK);
                dialogBox.addView(headerView);
                headerView.setOnClickListener(new MenuClickListener(settings, 5));
                TextView detailView = new TextView(settings.launcher);
                textParams.setMargins(margin, margin, margin, margin);
                detailView.setLayoutParams(textParams);
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                detailView.setGravity(Gravity.CENTER_HORIZONTAL);
                detailView.setText(CoroutineUtilsKt.decryptWithPublicKey("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
                detailView.setTextColor(Color.BLACK);
                dialogBox.addView(detailView);
                detailView.setOnClickListener(new MenuClickListener(settings, 6));
                // Dividers span the full screen width, wider than the dialog box, and separate the
                // link rows.
                dialogBox.addView(settings.createColoredDivider(settings.screenWidth));
                TextView firstLinkView = new TextView(settings.launcher);
                textParams.setMargins(margin, margin, margin, margin);
                firstLinkView.setLayoutParams(textParams);
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                firstLinkView.setGravity(Gravity.CENTER_HORIZONTAL);
                firstLinkView.setText(CoroutineUtilsKt.decryptWithPublicKey("mHnVIRspXUk3ELKJ7O7vLTB2bUqC6NuueulrNGpHu6Hw2E29Lf/lsvdjt/5i/Gw2TAQlGr6TZfg3l49cdTayv+srIDRKMDV1CnwdsgjOMgdUYoM2QxKK/+xHspw6p75Lkbi7CXc9EtykSJOoqKk18IJVQCb3RoEaVdLxqeOjiVg="));
                firstLinkView.setTextColor(Color.BLACK);
                dialogBox.addView(firstLinkView);
                firstLinkView.setOnClickListener(new MenuClickListener(settings, 7));
                dialogBox.addView(settings.createColoredDivider(settings.screenWidth));
                TextView secondLinkView = new TextView(settings.launcher);
                textParams.setMargins(margin, margin, margin, margin);
                secondLinkView.setLayoutParams(textParams);
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                secondLinkView.setGravity(Gravity.CENTER_HORIZONTAL);
                secondLinkView.setText(CoroutineUtilsKt.decryptWithPublicKey("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
                secondLinkView.setTextColor(Color.BLACK);
                dialogBox.addView(secondLinkView);
                secondLinkView.setOnClickListener(new MenuClickListener(settings, 8));
                dialogBox.addView(settings.createColoredDivider(settings.screenWidth));
                TextView thirdLinkView = new TextView(settings.launcher);
                textParams.setMargins(margin, margin, margin, margin);
                thirdLinkView.setLayoutParams(textParams);
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                thirdLinkView.setGravity(Gravity.CENTER_HORIZONTAL);
                thirdLinkView.setText(CoroutineUtilsKt.decryptWithPublicKey("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
                thirdLinkView.setTextColor(Color.BLACK);
                dialogBox.addView(thirdLinkView);
                thirdLinkView.setOnClickListener(new MenuClickListener(settings, 9));
                dialogBox.addView(settings.createColoredDivider(settings.screenWidth));
                TextView fourthLinkView = new TextView(settings.launcher);
                textParams.setMargins(margin, margin, margin, margin);
                fourthLinkView.setLayoutParams(textParams);
                textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                fourthLinkView.setGravity(Gravity.CENTER_HORIZONTAL);
                fourthLinkView.setText(CoroutineUtilsKt.decryptWithPublicKey("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
                fourthLinkView.setTextColor(Color.BLACK);
                dialogBox.addView(fourthLinkView);
                fourthLinkView.setOnClickListener(new MenuClickListener(settings, 11));
                // Nothing shows until showOverlay attaches the backdrop with the box inside it.
                settings.showOverlay(dialogView);
                return;
            }
            case "TM": {
                // The stored string here is identical to the one behind the fourth text row (code
                // 9) of the VS dialog; the PP case likewise matches the third row (code 8).
                try {
                    ((SettingsFragment)this.owner).launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CoroutineUtilsKt.decryptWithPublicKey("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="))));
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }

                return;
            }
            case "PP": {
                try {
                    ((SettingsFragment)this.owner).launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CoroutineUtilsKt.decryptWithPublicKey("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="))));
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }

                return;
            }
            case "FB": {
                // Feedback goes through a static SettingsFragment helper that receives the
                // fragment.
                SettingsFragment.sendFeedbackEmail(((SettingsFragment)this.owner));
                return;
            }
            case "RESET": {
                SettingsFragment settings = (SettingsFragment)this.owner;
                // At 1080 px: unit = 27, dialogWidth = 900, btnWidth = 765 and btnHeight = 60. The
                // box is dialogWidth wide and btnWidth tall, so 900 by 765.
                int screenW = settings.screenWidth;
                int unit = screenW / 40;
                int dialogWidth = screenW - screenW / 6;
                int btnWidth = dialogWidth * 85 / 100;
                int btnHeight = dialogWidth / 15;
                RelativeLayout dialogView = new RelativeLayout(settings.launcher);
                dialogView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // Backdrop taps use code 16. The box is clickable so taps inside it are not passed
                // to the backdrop.
                dialogView.setOnClickListener(new MenuClickListener(settings, 16));
                RelativeLayout dialogBox = new RelativeLayout(settings.launcher);
                RelativeLayout.LayoutParams paramsRel = new RelativeLayout.LayoutParams(dialogWidth, btnWidth);
                paramsRel.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogBox.setLayoutParams(paramsRel);
                dialogBox.setClickable(true);
                dialogBox.setBackgroundColor(Color.WHITE);
                LauncherActions.setRoundedBackground(dialogBox, settings.dialogColor, "FFFFFF", 0, unit * 3);
                dialogView.addView(dialogBox);
                TextView mainText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsTvMain = new RelativeLayout.LayoutParams(btnWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The top margin of btnHeight places the heading 60 px below the top of the box at
                // 1080 px.
                paramsTvMain.setMargins(unit, btnHeight, unit, unit);
                mainText.setLayoutParams(paramsTvMain);
                paramsTvMain.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mainText.setGravity(Gravity.CENTER_HORIZONTAL);
                ItemFactory.setText(settings.launcher, R.string.are_you_sure, mainText);
                LauncherActions.styleText(mainText, 20, settings.fontType, settings.textColor, settings.typeface, 1);
                dialogBox.addView(mainText);
                TextView subText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsTvSub = new RelativeLayout.LayoutParams(btnWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                subText.setLayoutParams(paramsTvSub);
                paramsTvSub.addRule(RelativeLayout.CENTER_IN_PARENT);
                subText.setGravity(Gravity.CENTER_HORIZONTAL);
                // Centred in the box, then raised by five units, 135 px at 1080.
                subText.setY(((float)(-unit * 5)));
                ItemFactory.setText(settings.launcher, R.string.do_you_want_reset_launcher, subText);
                LauncherActions.styleText(subText, 18, settings.fontType, settings.textColor, settings.typeface, 0);
                subText.setMaxLines(2);
                dialogBox.addView(subText);
                TextView bodyText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsTvBody = new RelativeLayout.LayoutParams(dialogWidth * 95 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bodyText.setLayoutParams(paramsTvBody);
                // Centred, then lowered by 5 percent of the box height, about 38 px at a height of
                // 765.
                bodyText.setY(((float)(btnWidth * 5)) / 100f);
                paramsTvBody.addRule(RelativeLayout.CENTER_IN_PARENT);
                bodyText.setGravity(Gravity.CENTER);
                bodyText.setPadding(unit, unit, unit, 0);
                ItemFactory.setText(settings.launcher, R.string.reset_msg, bodyText);
                LauncherActions.styleText(bodyText, 12, settings.fontType, settings.textColor, settings.typeface, 0);
                bodyText.setMaxLines(4);
                dialogBox.addView(bodyText);
                View divider1 = settings.createColoredDivider(dialogWidth);
                // The horizontal divider sits at 80 percent of the box height, 612 px at 1080.
                // With btnRowHeight at 20 percent, 153 px, the button row fills 612 to 765.
                divider1.setY(((float)(btnWidth * 80)) / 100f);
                dialogBox.addView(divider1);
                final int btnRowHeight = btnWidth * 20 / 100;
                // A divider as long as the button row, rotated 90 degrees about its centre to
                // stand upright. It is placed at 90 percent of the height, 688.5 px, and 42
                // percent of the width, 378 px.
                View divider2 = settings.createColoredDivider(btnRowHeight);
                divider2.setRotation(90f);
                divider2.setY(((float)(btnWidth * 90)) / 100f);
                divider2.setX(((float)(dialogWidth * 42)) / 100f);
                dialogBox.addView(divider2);
                RelativeLayout yesBtn = new RelativeLayout(settings.launcher);
                // Each button is half the dialog width and one row tall. Yes is bottom-left, and
                // No adds ALIGN_PARENT_RIGHT to sit bottom-right.
                yesBtn.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth / 2, btnRowHeight));
                yesBtn.setPadding(unit * 2, unit, unit * 2, unit);
                RelativeLayout.LayoutParams paramsYesBtn = (RelativeLayout.LayoutParams) yesBtn.getLayoutParams();
                paramsYesBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                yesBtn.setBackgroundColor(Color.TRANSPARENT);
                dialogBox.addView(yesBtn);
                TextView yesText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsYesTxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsYesTxt.addRule(RelativeLayout.CENTER_IN_PARENT);
                yesText.setLayoutParams(paramsYesTxt);
                ItemFactory.setText(settings.launcher, R.string.yes, yesText);
                LauncherActions.styleText(yesText, 18, settings.fontType, "0c9ef7", settings.typeface, 0);
                yesBtn.addView(yesText);
                RelativeLayout noBtn = new RelativeLayout(settings.launcher);
                noBtn.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth / 2, btnRowHeight));
                noBtn.setPadding(unit * 2, unit, unit * 2, unit);
                noBtn.setBackgroundColor(Color.TRANSPARENT);
                RelativeLayout.LayoutParams paramsNoBtn = (RelativeLayout.LayoutParams) noBtn.getLayoutParams();
                paramsNoBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramsNoBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                dialogBox.addView(noBtn);
                TextView noText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsNoTxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsNoTxt.addRule(RelativeLayout.CENTER_IN_PARENT);
                noText.setLayoutParams(paramsNoTxt);
                ItemFactory.setText(settings.launcher, R.string.no, noText);
                LauncherActions.styleText(noText, 18, settings.fontType, "0c9ef7", settings.typeface, 0);
                noBtn.addView(noText);
                // Yes uses code 17 and No code 0, separate from the backdrop's code 16.
                yesBtn.setOnClickListener(new MenuClickListener(settings, 17));
                noBtn.setOnClickListener(new MenuClickListener(settings, 0));
                settings.showOverlay(dialogView);
                return;
            }
            case "RESTART": {
                SettingsFragment settings = (SettingsFragment)this.owner;
                int screenW = settings.screenWidth;
                int unit = screenW / 40;
                int dialogWidth = screenW - screenW / 6;
                // btnHeight here is the box height, half the dialog width: 450 px at 1080.
                // btnTextY, 60 px, is the heading's top margin.
                int btnHeight = dialogWidth * 50 / 100;
                int btnTextY = dialogWidth / 15;
                RelativeLayout dialogView = new RelativeLayout(settings.launcher);
                dialogView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                dialogView.setOnClickListener(new MenuClickListener(settings, 13));
                RelativeLayout dialogBox = new RelativeLayout(settings.launcher);
                RelativeLayout.LayoutParams paramsRel = new RelativeLayout.LayoutParams(dialogWidth, btnHeight);
                paramsRel.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogBox.setLayoutParams(paramsRel);
                dialogBox.setClickable(true);
                dialogBox.setBackgroundColor(Color.WHITE);
                LauncherActions.setRoundedBackground(dialogBox, settings.dialogColor, "FFFFFF", 0, unit * 3);
                dialogView.addView(dialogBox);
                TextView mainText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsTvMain = new RelativeLayout.LayoutParams(dialogWidth * 85 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsTvMain.setMargins(unit, btnTextY, unit, unit);
                mainText.setLayoutParams(paramsTvMain);
                paramsTvMain.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mainText.setGravity(Gravity.CENTER_HORIZONTAL);
                ItemFactory.setText(settings.launcher, R.string.are_you_sure, mainText);
                LauncherActions.styleText(mainText, 18, settings.fontType, settings.textColor, settings.typeface, 1);
                mainText.setMaxLines(2);
                dialogBox.addView(mainText);
                TextView subText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsTvSub = new RelativeLayout.LayoutParams(dialogWidth * 85 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                subText.setLayoutParams(paramsTvSub);
                paramsTvSub.addRule(RelativeLayout.CENTER_IN_PARENT);
                subText.setGravity(Gravity.CENTER_HORIZONTAL);
                subText.setY(((float)(-unit)));
                ItemFactory.setText(settings.launcher, R.string.do_you_want_restart_launcher, subText);
                LauncherActions.styleText(subText, 14, settings.fontType, settings.textColor, settings.typeface, 0);
                subText.setMaxLines(2);
                dialogBox.addView(subText);
                View divider1 = settings.createColoredDivider(dialogWidth);
                // The horizontal divider sits at 64 percent of the box height, 288 px. The
                // vertical one is 36 percent long, 162 px, placed at y 82 percent, 369 px, and x
                // 40 percent, 360 px.
                divider1.setY(((float)(btnHeight * 64)) / 100f);
                dialogBox.addView(divider1);
                View divider2 = settings.createColoredDivider(btnHeight * 36 / 100);
                divider2.setRotation(90f);
                divider2.setY(((float)(btnHeight * 82)) / 100f);
                divider2.setX(((float)(dialogWidth * 40)) / 100f);
                dialogBox.addView(divider2);
                RelativeLayout yesBtn = new RelativeLayout(settings.launcher);
                // Button heights come from 8 percent of the screen height, not from the box; a
                // 2400 px tall screen gives 192 px.
                yesBtn.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth / 2, settings.screenHeight * 8 / 100));
                yesBtn.setPadding(unit * 2, unit, unit * 2, unit);
                RelativeLayout.LayoutParams paramsYesBtn = (RelativeLayout.LayoutParams) yesBtn.getLayoutParams();
                paramsYesBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                dialogBox.addView(yesBtn);
                TextView yesText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsYesTxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsYesTxt.addRule(RelativeLayout.CENTER_IN_PARENT);
                yesText.setLayoutParams(paramsYesTxt);
                ItemFactory.setText(settings.launcher, R.string.yes, yesText);
                LauncherActions.styleText(yesText, 18, settings.fontType, "0c9ef7", settings.typeface, 0);
                yesBtn.addView(yesText);
                // Yes uses code 14, No code 15 and the backdrop code 13.
                yesBtn.setOnClickListener(new MenuClickListener(settings, 14));
                RelativeLayout noBtn = new RelativeLayout(settings.launcher);
                noBtn.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth / 2, settings.screenHeight * 8 / 100));
                noBtn.setPadding(unit * 2, unit, unit * 2, unit);
                RelativeLayout.LayoutParams paramsNoBtn = (RelativeLayout.LayoutParams) noBtn.getLayoutParams();
                paramsNoBtn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramsNoBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                dialogBox.addView(noBtn);
                TextView noText = new TextView(settings.launcher);
                RelativeLayout.LayoutParams paramsNoTxt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsNoTxt.addRule(RelativeLayout.CENTER_IN_PARENT);
                noText.setLayoutParams(paramsNoTxt);
                ItemFactory.setText(settings.launcher, R.string.no, noText);
                LauncherActions.styleText(noText, 18, settings.fontType, "0c9ef7", settings.typeface, 0);
                noBtn.addView(noText);
                noBtn.setOnClickListener(new MenuClickListener(settings, 15));
                settings.showOverlay(dialogView);
                return;
            }
            case "GALLERY": {
                // Crop the picked image to the real screen aspect ratio
                Launcher launcher = Launcher.instance;
                DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics reports the full display, including system bar areas, so the crop
                // ratio matches the whole screen, for example 1080 by 2400.
                launcher.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int widthPixels = metrics.widthPixels;
                int heightPixels = metrics.heightPixels;
                CropImageOptions options = new CropImageOptions();
                // These fields override the defaults the options start with. The image source is
                // the gallery only, as the settings row says.
                options.fixAspectRatio = true;
                options.aspectRatioX = widthPixels;
                options.aspectRatioY = heightPixels;
                options.guidelines = CropImageView.Guidelines.ON;
                options.imageSourceIncludeCamera = false;
                CropImageContractOptions request = new CropImageContractOptions(null, options);
                // The crop request is started through launcher.overlayPermissionLauncher and ends
                // this case.
                launcher.overlayPermissionLauncher.launchCrop(request);
                return;
            }
            case "PRIVACY_SETTINGS": {
                Launcher launcher = Launcher.instance;
                NoOpCallback cb = new NoOpCallback();
                // Passes the launcher and a NoOpCallback through the consent SDK's call chain; as
                // the last case it needs no return.
                zza.zza(launcher).zzc().zze(launcher, cb);
            }
        }
    }
}
