/*
 * Runs the home-screen activity. onCreate builds the whole interface in code: a scrolling home
 * page with the tile grid and an action row, a pager whose adapter also gets the app list layout,
 * a folder overlay, invisible drop bands and six drag listeners. Settings come from the DataStore
 * singleton and are cached lazily in fields, and the static instance, backStack and mainHandler
 * are shared with the rest of the program. Overlay pages live in fragmentHolder and are tracked by
 * string tags in backStack, which navigateBack, onBackPressed, onNewIntent and clearFragmentHolder
 * unwind. Each onResume then chooses between the terms dialog, an interstitial ad and a rating
 * dialog, and ads load only after the consent check made in onCreate.
 */
package com.torribex.wintileslauncher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ForwardingResultLauncher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import wallpaper.ClickAction;
import app.auth.AuthTask;
import app.navigation.BackHandler;
import app.connection.ConnectionInfo;
import app.consent.ConsentInfoListener;
import app.contract.ActivityContract;
import androidx.activity.result.contract.ActivityResultContracts;
import app.db.LauncherDatabase;
import app.desktop.DesktopPager;
import app.desktop.FolderView;
import app.desktop.GroupBackDesignView;
import app.desktop.PageIndicatorView;
import app.dialog.ListHost;
import app.drag.DesktopDragListener;
import app.drag.DesktopDropTarget;
import app.drag.DragController;
import app.drag.SideDragListener;
import app.drawer.AppDrawer;
import app.errors.ConsentErrorListener;
import app.graphics.ItemFactory;
import app.graphics.LockScreen;
import app.grid.SettingsPage;
import app.groups.AppGroup;
import app.ime.ActionClickListener2;
import app.ime.AdInitListener;
import app.ime.ClockTicker;
import app.ime.ConsentLayoutListener;
import app.ime.DragInfo;
import app.ime.EditModeLongClickListener;
import app.ime.InterstitialLoadCallback;
import app.ime.LauncherCallback;
import app.ime.LauncherPager;
import app.ime.PagesAdapter;
import app.ime.StatusBarPageListener;
import app.ime.TileView;
import androidx.core.view.ViewCompat;
import app.launcher.AppCache;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.launcher.ThemeColors;
import app.launcher.WidgetCollector;
import app.music.MusicPlayer;
import app.palette.RatingCardView;
import app.settings.SettingsFragment;
import app.signin.SignInPayload;
import app.ui.ClickDispatcher;
import app.ui.LauncherContext;
import app.ui.PackageChangeReceiver;
import app.utils.TaggedWrapper;
import app.view.WidgetView;
import app.launcher.widget.WidgetPicker;
import androidx.core.view.WindowCompat;
import auth.result.ResultPayload;
import database.SeedBase;
import launcher.ui.SearchBoxView;
import widget.ActionClickListener;
import widget.CornerBorderView;
import widget.UrlClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Methods that read preferences, pager, folderView or desktopGrid need onCreate to have run first,
 * because onCreate is the only method in this class that sets those fields; the static fields
 * outlive any one instance.
 */
public class Launcher extends LauncherContext {
    /**
     * Set as the first step of onCreate, before super.onCreate, so it points at the Launcher
     * created last; applyTheme and many instance methods reach fields through it rather than
     * through this.
     */
    public static Launcher instance;
    /**
     * The LauncherDatabase taken from DataStore in onCreate; onCreate reads hidden apps and home
     * items from it.
     */
    public static LauncherDatabase dataStore;
    public static int savedCountA;
    public static int savedCountB;
    public static int savedCountC;
    public static boolean flagA;
    public static boolean flagB;
    public static boolean flagC;
    public static boolean flagD;
    public static boolean flagE;
    public static boolean flagF;
    public static boolean flagG;
    public static boolean flagH;
    /**
     * Tags of the overlay pages stacked over the home screen, with the last pushed on top, such as
     * "WIDGET", "SETTING", "WALLPAPER" and "THEME". It is static, so every Launcher shares it, and
     * it is raw, so navigateBack casts entries back to String.
     */
    public static final Stack backStack = new Stack();
    /**
     * Filter for packageChangeReceiver, built once in the static block and registered at the end
     * of onCreate.
     */
    public static final IntentFilter connectivityFilter;
    /**
     * Created in the static block with no Looper argument, so it posts to the Looper of the thread
     * that loads this class; onPause removes delayedRunnable from it.
     */
    public static final Handler mainHandler;
    public static int savedCountD;

    static {
        // A single filter carries the connectivity action and the two package actions; the package
        // data scheme lets package broadcasts, whose data is a package: URI, match it.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityFilter = intentFilter;
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        intentFilter.addDataScheme("package");

        mainHandler = new Handler();

        savedCountD = 0;
    }

    public AdView bannerAd;
    /**
     * itemWidth, itemHeight and dockHeight hold the same square cell size and are set together in
     * computeLayoutSizes.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * 2% of the screen width; computeLayoutSizes takes it off the width before splitting cells,
     * and the folder layout in onCreate uses it for its top offset.
     */
    public int iconSpacing;
    public ScrollView homeScroll;
    /**
     * Cell size minus iconPadding, where iconPadding is 8% of the cell, both from
     * computeLayoutSizes.
     */
    public int iconSize;
    public View topDropZone;
    public View bottomDropZone;
    /**
     * Bottom padding for the terms sheet and the banner ad row, so both sit above the navigation
     * bar.
     */
    public int navigationBarHgt;
    public String cipherTextA;
    public int iconPadding;
    public String cipherTextB;
    public String cipherTextC;
    public boolean isAppNameVisible;
    public int screenWidth;
    public int screenHeight;
    /**
     * Cached by clearDesktopCache on its first call and null until then.
     */
    public WidgetCollector desktopModel;
    public FolderView folderView;
    public int dockHeight;
    public boolean darkMode;
    /**
     * Built in onCreate; page 0 is the home page, which Back and new intents return to.
     */
    public LauncherPager pager;
    public ForwardingResultLauncher overlayPermissionLauncher;
    public androidx.fragment.app.MultiRoleHolder consentManager;
    public RelativeLayout appListLayout;
    public RelativeLayout tempLayout;
    public Typeface typeface;
    public int fontSize;
    public String fontColor;
    public String packageName;
    public String themeColor;
    /**
     * May be null; onBackPressed and onNewIntent check it before they touch its searchBox.
     */
    public AppDrawer appDrawer = null;
    public LauncherPrefs preferences;
    public MusicPlayer musicPlayer;
    public String appListType;
    public DragInfo desktopGrid;
    public RelativeLayout scrollContainer;
    /**
     * Read from dataStore in onCreate; when it is null there, the defaults of themeSeed are
     * applied first and it is read again.
     */
    public ArrayList homeItems = null;
    public HashSet hiddenApps;
    public RelativeLayout fragmentHolder;
    public RelativeLayout adLayout;
    /**
     * Back handler of the overlay currently shown. onBackPressed asks it first, the terms and
     * rating dialogs set it, clearFragmentHolder drops it and onNewIntent dismisses it.
     */
    public BackHandler activeDialog = null;
    public LinearLayout fragmentHolderBase;
    /**
     * Set by uninstallPackage just before the uninstall screen is launched.
     */
    public AppTile pendingUninstallPackage;
    /**
     * Registered in onCreate with the StartActivityForResult contract and a TaggedWrapper
     * callback; uninstallPackage launches through it.
     */
    public ForwardingResultLauncher permissionLauncher;
    public String notificationColor;
    /**
     * The three wobble animations are loaded in onCreate, and the null checks there keep any
     * animation already loaded.
     */
    public Animation wobbleIconAnim;
    public Animation wobbleWidgetAnim;
    public Animation wobbleWidgetFullAnim;
    /**
     * onActivityResult hands the group this holds to AuthTask once the hidden-app lock has been
     * set up; null means there is nothing to check.
     */
    public androidx.fragment.app.MultiRoleHolder pendingCredentialCheck;
    /**
     * Theme defaults built from the stored theme number, 5 when unset; onCreate applies them when
     * the database has no home items.
     */
    public SeedBase themeSeed;
    public LinearLayout homeContainer;
    public InterstitialAd interstitialAd;
    public int statusBarHgt = -1;
    /**
     * -1 means not read yet, and getColumnCount then loads the preference; onCreate's first-run
     * path writes the field directly.
     */
    public int columnCount = -1;
    public final int maxItemCount = 10;
    public float iconPaddingFactor = -1.0F;
    public int allAppsColumnCount = -1;
    public float allAppsIconPadding = -1.0F;
    public int iconShapeNumber = -1;
    public final boolean useNewLayout = true;
    public final ArrayList pendingIntents = new ArrayList();
    public int wallpaperNumber = -1;
    public boolean isSwitching = false;
    public final int overlayMode = 1;
    public boolean isCreated = false;
    /**
     * Registered with connectivityFilter at the end of onCreate and unregistered in onDestroy.
     */
    public final PackageChangeReceiver packageChangeReceiver = new PackageChangeReceiver(this, 5);
    public boolean isDetached = false;
    /**
     * Run directly on every onResume and removed from mainHandler's queue on every onPause.
     */
    public final ClockTicker delayedRunnable = new ClockTicker(this);
    public final AtomicBoolean consentChecked = new AtomicBoolean(false);
    /**
     * getAndSet in initAds lets its body run only once per Launcher, however often it is called.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * True on each new Launcher, so the first insets pass builds the home grid even when the
     * bottom inset equals the stored navigation bar height (or both are 0).
     */
    public boolean forceInsetsUpdate = true;
    /** Set when the insets pass had to move tiles that no longer fit the grid. */
    public boolean tilesRelocated = false;

    public Launcher() {
        LauncherActions.dpToPx(25.0F);
    }

    /**
     * Static: it reads and writes through instance, so onCreate must already have set instance and
     * preferences. Once darkMode is true it stays true, because the preference is only read while
     * the field is false.
     */
    public static void applyTheme() {
        if (!instance.darkMode) {
            instance.darkMode = instance.preferences.getBooleanPref(R.string.pref_key__dark_mode, true);
        }
        if (instance.darkMode) {
            // Colors are stored as hex without '#', so callers can put an alpha in front, as
            // showTermsDialog does with "#80".
            ThemeColors.backgroundColor = "252326";
            ThemeColors.secondaryBackground = "000000";
            ThemeColors.textColor = "FFFFFF";
            ThemeColors.secondaryText = "D3D3D3";
            ThemeColors.dividerColor = "282828";
            LauncherActions.hideSystemUi();
        } else {
            ThemeColors.backgroundColor = "FFFFFF";
            ThemeColors.secondaryBackground = "F0EFF5";
            ThemeColors.textColor = "000000";
            ThemeColors.secondaryText = "000000";
            ThemeColors.dividerColor = "d3d3d3";
            int i;
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is available from API 26, so older releases get
            // only the light status bar flag.
            if (Build.VERSION.SDK_INT >= 26) {
                i = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                i = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // setSystemUiVisibility replaces the whole flag set, so any flags set earlier on the
            // decor view are dropped here.
            instance.getWindow().getDecorView().setSystemUiVisibility(i);
            WindowCompat.setDecorFitsSystemWindows(instance.getWindow(), false);
        }
    }

    /**
     * Shows the held interstitial and restarts the resume count at 1, so onResume then waits until
     * the count climbs back to 15.
     */
    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        if (interstitialAd != null) {
            interstitialAd.show(instance);
            preferences.putIntPref(R.string.pref_key__ads_count_value_key, 1);
            preferences.putBooleanPref(R.string.pref_key__can_show_ads, false);
        } else {
            // With no ad loaded yet, this chance to show is dropped and a load starts, so a later
            // eligible resume can show it.
            preferences.putBooleanPref(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }

    }

    /**
     * Lazy read with -1 as the not-read mark and 5 as the default; later preference writes are not
     * seen while a cached value stands.
     */
    public final int getColumnCount() {
        if (columnCount == -1) {
            final int value = preferences.getIntPref(R.string.pref_key__col_count, 5);
            columnCount = value;
            return value;
        } else {
            return columnCount;
        }
    }

    /**
     * Only the first call per Launcher empties the listener lists of the shared
     * WidgetCollector.INSTANCE and caches it; later calls return the cached object without
     * clearing. Each list is checked for null because any of them may not have been created.
     */
    public final WidgetCollector clearDesktopCache() {
        if (desktopModel == null) {
            final WidgetCollector instance = WidgetCollector.INSTANCE;
            if (instance.clockListeners != null) {
                instance.clockListeners.clear();
            }
            if (instance.analogFaceListeners != null) {
                instance.analogFaceListeners.clear();
            }
            if (instance.calendarListeners != null) {
                instance.calendarListeners.clear();
            }
            if (instance.batteryListeners != null) {
                instance.batteryListeners.clear();
            }
            if (instance.weatherWidgets != null) {
                instance.weatherWidgets.clear();
            }
            if (instance.memoryListeners != null) {
                instance.memoryListeners.clear();
            }
            if (instance.musicListeners != null) {
                instance.musicListeners.clear();
            }
            if (instance.appIcons != null) {
                instance.appIcons.clear();
            }
            if (instance.networkListeners != null) {
                instance.networkListeners.clear();
            }
            desktopModel = instance;
        }
        return desktopModel;
    }

    /**
     * Looked up by id on each call, so it returns null before setContentView in onCreate.
     */
    public final LauncherBaseView getLauncherBaseView() {
        return findViewById(R.id.launcherBase);
    }

    /**
     * Lazy, with default "FF0000"; read through DataStore's settings, the same object that
     * onCreate stores in preferences.
     */
    public final String getNotificationColor() {
        if (notificationColor == null) {
            final String stringPref = DataStore.getInstance().settings.getStringPref(R.string.pref_key__notification_color, "FF0000");
            notificationColor = stringPref;
            return stringPref;
        } else {
            return notificationColor;
        }
    }

    /**
     * Lazy, with default "GRID_TYPE"; setAppListType updates both the field and the preference so
     * they stay equal.
     */
    public final String getAppListType() {
        if (appListType == null) {
            final String stringPref = preferences.getStringPref(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
            appListType = stringPref;
            return stringPref;
        } else {
            return appListType;
        }
    }

    /**
     * Lazy, with default "008080"; onCreate also reloads the field directly from the same
     * preference.
     */
    public final String getThemeColor() {
        if (themeColor == null) {
            final String stringPref = preferences.getStringPref(R.string.pref_key__theme_color, "008080");
            themeColor = stringPref;
            return stringPref;
        } else {
            return themeColor;
        }
    }


    /**
     * Acts only when the first child of adLayout is an AdView: it hides the ad, paints the row
     * black and drops the bottom padding. refreshAdView undoes each of these steps.
     */
    public final void hideAdView() {
        if (adLayout != null &&
                adLayout.getChildCount() > 0) {
            if (adLayout.getChildAt(0) instanceof AdView) {
                final AdView ad = (AdView) adLayout.getChildAt(0);
                ad.setVisibility(View.GONE);
                adLayout.setBackgroundColor(Color.BLACK);
                adLayout.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Needs preferences and instance, and columnCount must be positive or the cell division
     * throws. Example: a width of 1080 and 5 columns give iconSpacing (int) 21.6 = 21, cell (1080
     * - 21) / 5 = 211, iconPadding 211 * 8 / 100 = 16 and iconSize 195.
     */
    public final void computeLayoutSizes() {
        screenWidth = LauncherActions.getScreenWidth(instance);
        screenHeight = LauncherActions.getScreenHeight(instance, instance);
        int padding = screenWidth / 60;
        // Reads the cached count, so a count written by onCreate's first-run path is the one used.
        columnCount = getColumnCount();
        iconSpacing = (int) (screenWidth * 0.02F);
        isAppNameVisible = preferences.getBooleanPref(R.string.pref_key__is_app_name_visible, true);
        // Cells are square and share the width left after the spacing
        int cellSize = (screenWidth - iconSpacing) / columnCount;
        itemWidth = cellSize;
        itemHeight = cellSize;
        dockHeight = cellSize;

        iconPadding = cellSize * 8 / 100;
        iconSize = cellSize - iconPadding;

    }

    /**
     * Shown on each call while the terms preference is true, which is its default, so a first run
     * starts with it; this method does not clear that flag.
     */
    public final void showTermsDialog() {
        if (preferences.getBooleanPref(R.string.pref_key__is_term_condition_dialog_open, true)) {
            // The ListHost becomes activeDialog, so Back goes to it first; the continue button
            // passes it to ClickDispatcher with code 6.
            final ListHost dialogHost = new ListHost(3);
            Launcher launcher = instance;
            launcher.activeDialog = dialogHost;
            // On a 1080 px screen the unit is 27 px, and the margins and paddings below are
            // multiples of it.
            int padding = launcher.screenWidth / 40;
            launcher.typeface = Typeface.DEFAULT;
            int fontSize = instance.fontSize;
            RelativeLayout mainFrame = new RelativeLayout(launcher);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(launcher.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            mainFrame.setLayoutParams(relativeParams);
            mainFrame.setGravity(Gravity.BOTTOM);
            // Clickable, so taps on the backdrop are consumed here and do not reach the home
            // screen beneath.
            mainFrame.setClickable(true);
            // Bottom padding of navigationBarHgt keeps the card above the navigation bar, because
            // the window draws behind the system bars.
            mainFrame.setPadding(0, 0, 0, instance.navigationBarHgt);
            // The 80 prefix is an alpha of about 50% on the theme's secondary background.
            mainFrame.setBackgroundColor(Color.parseColor("#80" + ThemeColors.secondaryBackground));
            LinearLayout card = new LinearLayout(launcher);
            ViewGroup.LayoutParams cardParams = new LinearLayout.LayoutParams(launcher.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            card.setLayoutParams(cardParams);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER_VERTICAL);
            card.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mainFrame.addView(card);

            TextView welcomeText = new TextView(launcher);
            ViewGroup.MarginLayoutParams welcomeParams = new LinearLayout.LayoutParams(launcher.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            welcomeText.setLayoutParams(welcomeParams);
            welcomeParams.setMargins(0, padding * 3, 0, 0);
            ItemFactory.applyText(launcher, R.string.lwsipl, welcomeText);
            LauncherActions.styleTextView(welcomeText, 18, fontSize, "000000", Typeface.DEFAULT, 1);
            welcomeText.setPadding(padding * 2, 0, padding * 2, 0);
            card.addView(welcomeText);

            TextView termsText = new TextView(launcher);
            ViewGroup.MarginLayoutParams termsParams = new LinearLayout.LayoutParams(launcher.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            termsText.setLayoutParams(termsParams);
            termsParams.setMargins(0, padding / 2, 0, padding * 2);
            ItemFactory.applyText(launcher, R.string.terms_and_conditions, termsText);
            LauncherActions.styleTextView(termsText, 15, fontSize, "000000", Typeface.DEFAULT, 0);
            termsText.setPadding(padding * 2, 0, padding * 2, 0);
            card.addView(termsText);

            TextView summaryText = new TextView(launcher);
            ViewGroup.MarginLayoutParams summaryParams = new LinearLayout.LayoutParams(launcher.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            summaryText.setLayoutParams(summaryParams);
            summaryParams.setMargins(0, padding * 2, 0, 0);
            summaryText.setText("This App " + launcher.getResources().getString(R.string.do_not_fetch_any_contacts));
            summaryText.setLineSpacing(TypedValue.applyDimension(1, 10.0f, launcher.getResources().getDisplayMetrics()), 0.8f);
            LauncherActions.styleTextView(summaryText, 14, fontSize, "000000", Typeface.DEFAULT, 0);
            summaryText.setPadding(padding * 2, 0, padding * 2, 0);
            summaryText.setMaxLines(Integer.MAX_VALUE);
            card.addView(summaryText);

            LinearLayout termsContainer = new LinearLayout(launcher);
            ViewGroup.MarginLayoutParams termsContainerParams = new LinearLayout.LayoutParams(launcher.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            termsContainer.setLayoutParams(termsContainerParams);
            termsContainerParams.setMargins(0, padding * 2, 0, 0);
            termsContainer.setOrientation(LinearLayout.HORIZONTAL);
            card.addView(termsContainer);

            TextView agreePrefix = new TextView(launcher);
            agreePrefix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            agreePrefix.setPadding(padding * 2, 0, 0, 0);
            LauncherActions.styleTextView(agreePrefix, 14, fontSize, "000000", Typeface.DEFAULT, 0);
            agreePrefix.setText(launcher.getResources().getString(R.string.by_continuing_you_agree));
            termsContainer.addView(agreePrefix);

            TextView termsLink = new TextView(launcher);
            termsLink.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            termsLink.setText(" " + launcher.getResources().getString(R.string.terms_and_conditions));
            LauncherActions.styleTextView(termsLink, 14, fontSize, "000000", Typeface.DEFAULT, 0);
            termsLink.setPadding(0, 0, padding * 2, 0);
            termsLink.setTextColor(Color.parseColor("#FE4D00"));
            termsContainer.addView(termsLink);
            // UrlClickListener tells the two links apart by this code: 0 here and 1 for the
            // privacy link.
            termsLink.setOnClickListener(new UrlClickListener(launcher, 0));

            LinearLayout privacyContainer = new LinearLayout(launcher);
            privacyContainer.setLayoutParams(new LinearLayout.LayoutParams(launcher.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            privacyContainer.setOrientation(LinearLayout.HORIZONTAL);
            card.addView(privacyContainer);
            TextView andLink = new TextView(launcher);
            andLink.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            andLink.setPadding(padding * 2, 0, 0, 0);
            andLink.setText(launcher.getResources().getString(R.string.and) + " ");
            LauncherActions.styleTextView(andLink, 14, fontSize, "000000", Typeface.DEFAULT, 0);
            privacyContainer.addView(andLink);

            TextView privacyLink = new TextView(launcher);
            privacyLink.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            privacyLink.setText(launcher.getResources().getString(R.string.privacy_policy));
            LauncherActions.styleTextView(privacyLink, 14, fontSize, "000000", Typeface.DEFAULT, 0);
            privacyLink.setPadding(0, 0, padding * 2, 0);
            privacyLink.setTextColor(Color.parseColor("#FE4D00"));
            privacyContainer.addView(privacyLink);
            privacyLink.setOnClickListener(new UrlClickListener(launcher, 1));

            LinearLayout actionContainer = new LinearLayout(launcher);
            ViewGroup.MarginLayoutParams actionParams = new LinearLayout.LayoutParams(launcher.screenWidth - padding * 4, LinearLayout.LayoutParams.WRAP_CONTENT);
            actionContainer.setLayoutParams(actionParams);
            actionParams.setMargins(0, padding * 2, padding * 2, padding * 4);
            // The button sits at the end of a row that is 4 paddings
            // narrower than the screen and keeps a 2-padding end margin.
            actionContainer.setGravity(Gravity.END);
            actionContainer.setBackgroundColor(Color.TRANSPARENT);
            card.addView(actionContainer);
            TextView continueButton = new TextView(launcher);
            continueButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            continueButton.setText(launcher.getResources().getString(R.string.continu));
            continueButton.setPadding(padding * 3, 0, padding * 3, 0);
            LauncherActions.styleTextView(continueButton, 14, fontSize, instance.fontColor, Typeface.DEFAULT, 0);
            continueButton.setBackgroundColor(Color.parseColor("#FE4D00"));
            continueButton.setTextColor(Color.WHITE);
            continueButton.setPadding(padding, padding, padding, padding);
            continueButton.setGravity(Gravity.CENTER);
            actionContainer.addView(continueButton);
            continueButton.setOnClickListener(new ClickDispatcher(dialogHost, 6));
            // The sheet opens under the tag "TERM_COND_DIALOG", and the banner is hidden while it
            // is up; refreshAdView can show the banner again.
            LauncherActions.showOverlay(mainFrame, "TERM_COND_DIALOG");
            instance.hideAdView();
        }
    }

    /**
     * The body does nothing unless ads are enabled in preferences, but the flag is set either way,
     * so a call made while ads are off blocks every later call on this Launcher.
     */
    public final void initAds() {
        if (adsInitialized.getAndSet(true)) {
            return;
        } else {
            if (this.preferences.getBooleanPref(R.string.pref_key__show_ads_key, false)) {
                // MobileAds is initialized before the first interstitial load, and the chance to
                // show is cleared so the first ad waits for onResume's count.
                MobileAds.initialize(this, new AdInitListener());
                loadInterstitialAd();
                preferences.putBooleanPref(R.string.pref_key__can_show_ads, false);
            }
        }

    }

    /**
     * Pops the page on top, then rebuilds the page now on top from its tag and returns true. It
     * returns false when the stack was already empty or when the pop emptied it, and in the second
     * case it also clears the overlay holder. Example: ["SETTING", "WALLPAPER"] pops WALLPAPER,
     * removes SETTING and reopens the settings view under that tag.
     */
    public final boolean navigateBack() {
        if (!backStack.isEmpty()) {
            backStack.pop();

            if (!backStack.isEmpty()) {
                String topFragment = (String) backStack.lastElement();
                switch (topFragment) {
                    case "WIDGET":
                        // remove drops the first matching tag before showOverlay is given the same
                        // tag again.
                        backStack.remove("WIDGET");
                        WidgetPicker dragSourceFragment = new WidgetPicker();
                        LauncherActions.showOverlay((ViewGroup) dragSourceFragment.createView(), "WIDGET");
                        break;

                    case "SETTING":
                        backStack.remove("SETTING");
                        LauncherActions.showOverlay((ViewGroup) new SettingsFragment().buildSettingsView(), "SETTING");
                        break;

                    case "NOTIFICATION":
                        // A notification page under the top is popped as well, without being
                        // rebuilt.
                        backStack.pop();
                        break;

                    case "WALLPAPER":
                        backStack.remove("WALLPAPER");
                        LauncherActions.showOverlay((ViewGroup) new SettingsPage(2).createView(), "WALLPAPER");
                        break;

                    case "THEME":
                        backStack.remove("THEME");
                        LauncherActions.showOverlay((ViewGroup) new LockScreen(2).buildView(), "THEME");
                        break;

                    // Any other tag is left as it is, and the method still returns true.
                    default:
                        break;
                }

                return true;
            }
            // The last page was popped, so the holder is emptied and Back falls through to the
            // home-screen handling.
            clearFragmentHolder();
        }
        return false;
    }

    /**
     * Drops every overlay tag, clears the launcher views, hides the temp layout and calls
     * folderView.animateOpen. It then posts MultiTaskRunnable with code 16, 5 ms later, on a
     * Handler for the current thread.
     */
    public final void resetLauncherState() {
        if (backStack != null) {
            backStack.clear();
        }
        LauncherActions.clearLauncherViews();
        removeTempView();
        folderView.animateOpen();
        new Handler().postDelayed(new androidx.activity.MultiTaskRunnable(this, 16), 5L);
    }

    /** Back to a fresh home screen: the same as resetLauncherState. */
    public final void resetToHome() {
        resetLauncherState();
    }

    /** Closes the overlay page on top, as Back does for the page that holds activeDialog. */
    public final void closeActivePage() {
        navigateBack();
    }

    /** Lays the home grid out again after the insets pass changed its size in place. */
    public final void updateLayout() {
        desktopGrid.requestLayout();
    }

    public final void setAppListType(String type) {
        appListType = type;
        preferences.putStringPref(R.string.pref_key__selected_app_list_type, type);
    }

    /**
     * The package: URI names the app to remove, and EXTRA_RETURN_RESULT asks the system to report
     * the outcome back through permissionLauncher's callback.
     */
    public final void uninstallPackage(AppTile info) {
        Uri packageUri = Uri.parse("package:" + info.packageName);
        Intent uninstallIntent = new Intent("android.intent.action.UNINSTALL_PACKAGE", packageUri);
        // Stored before the launch, so it is already set when a result arrives.
        pendingUninstallPackage = info;
        uninstallIntent.putExtra("android.intent.extra.RETURN_RESULT", true);
        permissionLauncher.launchIntent(uninstallIntent);
    }

    /**
     * Makes an existing banner visible and restores the navigation bar padding. With no banner
     * yet, a new one is loaded only while an overlay page is open.
     */
    public final void refreshAdView() {
        if (this.adLayout != null &&
                this.adLayout.getChildCount() > 0) {
            if (this.adLayout.getChildAt(0) instanceof AdView) {
                AdView ad = (AdView) this.adLayout.getChildAt(0);
                if (ad.getVisibility() != View.VISIBLE) {
                    ad.setVisibility(View.VISIBLE);
                }
                adLayout.setPadding(0, 0, 0, navigationBarHgt);
            }
        } else {
            if (backStack != null &&
                    backStack.size() > 0) {
                loadBannerAd();
            }
        }
    }

    /**
     * Turns edit mode on for the pressed view. It pauses any music that is playing, starts edit on
     * the home grid, and puts an animating folder into edit with each of its pages scaling its
     * other tiles. Last, it sets the view's own edit state by type; exitEditMode reverses these
     * steps.
     */
    public void enableEditMode(View view) {
        if (!getLauncherBaseView().getInEditMode())
            getLauncherBaseView().setInEditMode(true);
        MediaPlayer mediaPlayer = DataStore.getInstance().repository.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            DataStore.getInstance().repository.pause();
        }
        desktopGrid.startEdit(view);
        if (folderView.animating) {
            folderView.beginEditing();
            int idx = 0;
            for (; idx < folderView.getDesktop().getPageViewList().size(); idx++) {
                folderView.getDesktop().getPageViewList().get(idx).scaleOtherTiles(view);
            }
        }
        if (view instanceof TileView) {
            ((TileView) view).enterEditState();
        } else if (view instanceof WidgetView) {
            ((WidgetView) view).showEditIcons();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != -1 || requestCode != 241) {
            navigateBack();
            return;
        }

        // The first success only confirms that the hidden-app lock is set and records that; later
        // successes run AuthTask for the group in pendingCredentialCheck.
        if (!preferences.getBooleanPref(R.string.pref_key__is_hidden_app_lock_done, false)) {
            Launcher activity = instance;
            Toast.makeText(activity, activity.getResources().getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
            preferences.putBooleanPref(R.string.pref_key__is_hidden_app_lock_done, true);
        } else {
            if (pendingCredentialCheck != null) {
                new AuthTask((AppGroup) pendingCredentialCheck.d, 1).execute(new String[0]);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("ThreadCheck", "Start");
        // isDetached follows window attachment: false here and true in onDetachedFromWindow.
        isDetached = false;
    }

    @Override
    public final void onBackPressed() {
        if (!backStack.isEmpty()) {
            // The active dialog gets the first chance; if it does not consume Back, navigateBack
            // tries to show the page below. When both return false, the last page is gone and
            // handling goes on.
            if (activeDialog != null && activeDialog.handleBack() || navigateBack()) {
                return;
            }
        }

        // clearFragmentHolder does nothing when the holder is already empty, so calling it again
        // here changes nothing in that case.
        clearFragmentHolder();

        // Edit mode is left only when no place-view animation is running, so a placement in
        // progress is not cut short.
        if (!instance.getLauncherBaseView().getPlaceViewAnimationRunning()) {
            exitEditMode();
        }

        removeTempView();

        if (folderView != null && folderView.animating) {
            folderView.animateOpen();
        } else if (appDrawer != null && appDrawer.searchBox != null && appDrawer.searchBox.searchOpen) {
            appDrawer.searchBox.closeSearchBox();
        } else if (pager.getCurrentItem() == 2 && getLauncherBaseView().popupShown) {
            getLauncherBaseView().dismissPopup();
        } else {
            // Otherwise the pager returns to the first page and any popup there is closed.
            if (pager != null && pager.getCurrentItem() != 0) {
                pager.setCurrentItem(0);
            }
            if (getLauncherBaseView().popupShown) {
                getLauncherBaseView().dismissPopup();
            }
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        isCreated = true;
        // Set before super.onCreate, so code run during the superclass setup already sees this
        // Launcher through instance.
        instance = this;
        super.onCreate(bundle);

        // The window draws behind the status and navigation bars, which are painted black, so
        // insets have to be applied by the views themselves.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = instance.getWindow();
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);
        screenWidth = LauncherActions.getScreenWidth(instance);
        screenHeight = LauncherActions.getScreenHeight(instance, instance);
        packageName = "com.torribex.wintileslauncher";
        // A DataStore is created only when none exists yet; the static instance then carries over
        // to later Launchers.
        if (DataStore.instance == null) {
            DataStore db = new DataStore(this);
            // The data store is only published when the package name matches the encoded one
            if (instance.packageName.equals(ThemeColors.decrypt("cry30rx/6zzzd0PYXPHy8dqaYmv3z6ky+s3ZhmFGjs00hV0bwjuO5Xo5c5qvjnUqmnNwSMch3WcR3CBqJiPSvfdIe6E1a5Ahr+/O0oFQpybPc7VYDnn8R0qtlz2uuiZJKeiyxurFcS8fW93Bv2goFIhaswz08A7rzcnNCm4v32E="))) {
                DataStore.instance = db;
            }
        }
        // From here on, the shared DataStore is assumed to be present, and its database, settings
        // and music repository are cached in fields.
        dataStore = DataStore.getInstance().database;
        this.preferences = DataStore.getInstance().settings;
        musicPlayer = DataStore.getInstance().repository;
        if (wobbleIconAnim == null)
            wobbleIconAnim = AnimationUtils.loadAnimation(this, R.anim.wobble_icon);
        if (wobbleWidgetAnim == null)
            wobbleWidgetAnim = AnimationUtils.loadAnimation(this, R.anim.wobble_widget);
        if (wobbleWidgetFullAnim == null)
            wobbleWidgetFullAnim = AnimationUtils.loadAnimation(this, R.anim.wobble_widget_full);

        // applyTheme needs instance and preferences, both of which are set above.
        applyTheme();
        LauncherActions.hideSystemUi();

        ActivityResultContracts.StartActivityForResult requestPermissionContract = new ActivityResultContracts.StartActivityForResult();
        // Used by uninstallPackage; the callback is TaggedWrapper with code 22.
        permissionLauncher = registerForResult(new TaggedWrapper(this, 22), requestPermissionContract);
        themeSeed = ListHost.createTheme(DataStore.getInstance().settings.getIntPref(R.string.pref_key__theme_number, 5));
        // The app list reloads when the reload flag asks for it (true on a first run) or when the
        // icon cache is empty. The flag is then cleared, so later starts reuse the cache.
        if (preferences.getBooleanPref(R.string.pref_key__reload_list, true) || DataStore.getInstance().iconCache.apps.size() == 0) {
            Log.d("LAUNCHER_LOG", "On create: Reloading list");
            // AppCache is a singleton, created on first need and shared across Launchers.
            AppCache appCache = AppCache.INSTANCE;
            if (appCache == null) {
                appCache = new AppCache(this);
                AppCache.INSTANCE = appCache;
            }
            appCache.loadApps();
            preferences.putBooleanPref(R.string.pref_key__reload_list, false);
        }

        cipherTextA = "Qz4zc0nwJ8lGM9WBYUHpjCzVbNDhL2yQuHbijiRdRT+lNfOvM8pPBc/AOe3rq1fFnQKLrlAgtvmsxhh11pZzmTaR6pjHG8mSBqIeI1VC9ZCa5Dow7ACNHHPEUnJQf1mWXO/3LBXJQ9qncS0jTZV2kbOA7cgyCns+sx8OaUf1uco=";
        cipherTextB = "NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=";
        cipherTextC = "jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=";
        hiddenApps = dataStore.getHiddenApps();
        // Everything below that calls findViewById or getLauncherBaseView depends on this layout
        // being set.
        setContentView(R.layout.activity_main);
        fragmentHolder = findViewById(R.id.fragment_holder);
        fragmentHolderBase = findViewById(R.id.fragment_holder_base);
        adLayout = findViewById(R.id.advLayout);
        themeColor = instance.getThemeColor();
        typeface = Typeface.DEFAULT;
        // Font color, font size and theme color come straight from settings, with defaults
        // "ffffff", 0 and "008080".
        fontColor = DataStore.getInstance().settings.getStringPref(R.string.pref_key__font_color, "ffffff");
        fontSize = DataStore.getInstance().settings.getIntPref(R.string.pref_key__font_size, 0);
        themeColor = DataStore.getInstance().settings.getStringPref(R.string.pref_key__theme_color, "008080");


        // Runs on the first start and whenever the installed version code is higher than the
        // stored one, and resets the column count from the screen's physical width.
        if (preferences.getBooleanPref(R.string.pref_key__is_first_time_initialization, true) || LauncherActions.getVersionCode() > preferences.getIntPref(R.string.pref_key__app_store_version_code, 1)) {
            Log.d("LAUNCHER_LOG", "On create: Version change or first time installation.");
            preferences.putBooleanPref(R.string.pref_key__is_first_time_initialization, false);
            preferences.putIntPref(R.string.pref_key__app_store_version_code, LauncherActions.getVersionCode());
            float widthInches;
            // Below API 30 the real display metrics give the width; from API 30 the window bounds
            // give it. In both cases the width is divided by the display's horizontal dpi.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                widthInches = dm.widthPixels / dm.xdpi;
            }
            else {
                WindowMetrics wm = getWindowManager().getCurrentWindowMetrics();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                widthInches = wm.getBounds().width() / dm.xdpi;
            }

            // One column per half inch, clamped to 4..8. Example: 1080 px at 420 dpi is about 2.57
            // in, which gives 5 columns; a screen 1.8 in wide gives 3, which is raised to 4.
            float iconWidthInches = 0.5f;
            int columns = (int)(widthInches / iconWidthInches);
            if (columns < 4)
                columns = 4;
            if (columns > 8)
                columns = 8;
            // Written to both the field and the preference, so computeLayoutSizes uses it at once.
            columnCount = columns;
            preferences.putIntPref(R.string.pref_key__col_count, columns);
        }
        // No stored home items means a fresh database: the theme defaults fill it, and then the
        // items are read again.
        if ((this.homeItems = dataStore.getHomeItems()) == null) {
            LauncherActions.applySettings(themeSeed);
            this.homeItems = dataStore.getHomeItems();
        }

        // Runs after the column count is settled, because every size below is derived from the
        // cell size.
        computeLayoutSizes();
        // The full-screen temp layout starts hidden; removeTempView hides it again and brings the
        // pager back.
        tempLayout = new RelativeLayout(this);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tempLayout.setLayoutParams(layoutParams);
        getLauncherBaseView().addView(tempLayout);
        tempLayout.setVisibility(View.GONE);
        // Home page tree: scrollContainer holds homeScroll, which holds the vertical homeContainer
        // with the tile grid on top and the action row under it.
        this.scrollContainer = new RelativeLayout(this);
        this.scrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.homeScroll = new ScrollView(this);
        this.homeScroll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.homeScroll.setVerticalScrollBarEnabled(false);
        // fillViewport stretches homeContainer to the viewport height when its content is shorter,
        // so taps on empty space still reach homeContainer's click listener.
        this.homeScroll.setFillViewport(true);
        this.scrollContainer.addView(this.homeScroll);
        this.homeContainer = new LinearLayout(this);
        this.homeContainer.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        this.homeContainer.setOrientation(LinearLayout.VERTICAL);
        this.homeContainer.setGravity(Gravity.TOP);
        this.homeScroll.addView(this.homeContainer);
        // Taps on empty home space go to ActionClickListener2 with code 0; the three icons below
        // use codes 1 to 3.
        this.homeContainer.setOnClickListener(new ActionClickListener2(this, 0));

        this.desktopGrid = new DragInfo(this);
        FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.desktopGrid.setLayoutParams(groupParams);
        this.homeContainer.addView(this.desktopGrid);
        LinearLayout linearLayout = new LinearLayout(this);
        FrameLayout.LayoutParams lineLayoutParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The vertical padding is 8% of the width and each icon is 10%; on a 1080 px screen that
        // is 86 px above and below, with 108 px icons aligned right.
        int lineHeight = 8 * screenWidth / 100;
        linearLayout.setPadding(0, lineHeight, 0, lineHeight);
        linearLayout.setLayoutParams(lineLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.BLACK);
        linearLayout.setGravity(Gravity.RIGHT);
        homeContainer.addView(linearLayout);
        int dialogHeadTextSize = (int) (screenWidth * 0.10d);

        ImageView addWidget = new ImageView(this);
        LinearLayout.LayoutParams addWidgetLayoutParams = new LinearLayout.LayoutParams(dialogHeadTextSize, dialogHeadTextSize);
        addWidgetLayoutParams.setMargins(0, 0, 0, LauncherActions.dpToPx(3.0f));
        addWidget.setLayoutParams(addWidgetLayoutParams);
        addWidget.setImageResource(R.drawable.icon_add_widget);
        linearLayout.addView(addWidget);
        addWidget.setOnClickListener(new ActionClickListener2(this, 1));

        ImageView settingsIcon = new ImageView(this);
        LinearLayout.LayoutParams settingsLayoutParams = new LinearLayout.LayoutParams(dialogHeadTextSize, dialogHeadTextSize);
        settingsLayoutParams.setMargins(LauncherActions.dpToPx(20.0f), 0, 0, LauncherActions.dpToPx(3.0f));
        settingsIcon.setLayoutParams(settingsLayoutParams);
        settingsIcon.setImageResource(R.drawable.icon_settings);
        linearLayout.addView(settingsIcon);
        settingsIcon.setOnClickListener(new ActionClickListener2(this, 2));

        ImageView appListIcon = new ImageView(this);
        LinearLayout.LayoutParams appListLayoutParams = new LinearLayout.LayoutParams(dialogHeadTextSize, dialogHeadTextSize);
        appListLayoutParams.setMargins(LauncherActions.dpToPx(20.0f), 0, LauncherActions.dpToPx(10.0f), LauncherActions.dpToPx(3.0f));
        appListIcon.setLayoutParams(appListLayoutParams);
        appListIcon.setImageResource(R.drawable.applist_right);
        linearLayout.addView(appListIcon);
        appListIcon.setOnClickListener(new ActionClickListener2(this, 3));
        this.appListLayout = new RelativeLayout(this);
        this.appListLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The pager covers the base view, and its adapter receives the home tree and the app list
        // layout. Offscreen limit 2 keeps up to two pages on each side alive instead of rebuilding
        // them on each swipe.
        this.pager = new LauncherPager(instance);
        this.pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getLauncherBaseView().addView(this.pager);
        pager.setAdapter(new PagesAdapter(pager, pager, this.scrollContainer, this.appListLayout));
        pager.setCurrentItem(0);
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new StatusBarPageListener());

        // Two invisible bands, each 20% of the width tall: topDropZone is placed along the bottom
        // of the screen and bottomDropZone along the top. Example: 1080 x 2340 gives 216 px bands,
        // with the first at y 2124.
        topDropZone = new View(this);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(screenWidth, (int) (0.2f * screenWidth));
        topDropZone.setLayoutParams(topParams);
        topDropZone.setAlpha(0);
        topDropZone.setY(screenHeight - screenWidth * 0.2f);
        getLauncherBaseView().addView(topDropZone);
        bottomDropZone = new View(this);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(screenWidth, (int)(0.2f * screenWidth));
        bottomDropZone.setLayoutParams(bottomParams);
        bottomDropZone.setAlpha(0);
        bottomDropZone.setY(0);
        getLauncherBaseView().addView(bottomDropZone);

        // The folder overlay starts invisible and handles its own clicks; its grid, back frame and
        // two side edges are created here and sized below.
        FolderView newFolderView = new FolderView(this);
        newFolderView.originalLabel = "";
        (newFolderView.iconView = new ImageView(this)).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        newFolderView.addView(newFolderView.iconView);
        newFolderView.desktop = new DesktopPager(this);
        newFolderView.groupBackDesign = new GroupBackDesignView(this);
        newFolderView.leftDragView = new View(this);
        newFolderView.rightDragView = new View(this);
        newFolderView.setOnClickListener(newFolderView);
        newFolderView.setVisibility(View.INVISIBLE);
        folderView = newFolderView;
        folderView.setLayoutParams(new FrameLayout.LayoutParams(instance.screenWidth, instance.screenHeight));
        getLauncherBaseView().addView(folderView);

        // Lay out the folder frame, its grid, side edges, page indicator and title editor
        FolderView folder = folderView;
        int folderAreaWidth = instance.screenWidth;
        int folderAreaHeight = instance.screenHeight;
        // Folder frame math with cell 211 and spacing 21: originY = 35 + 63 = 98, frame = 3 * 211
        // + 98 = 731, and edgeWidth = (int) 78.4 = 78. The frame is centred on the screen centre
        // and is indicatorHeight taller than it is wide, so the indicator fits under the 731 px
        // square grid.
        folder.cellSize = instance.itemWidth;
        folder.originY = folder.cellSize / 6 + instance.iconSpacing * 3;
        folder.pivotX = folderAreaWidth / 2.0F;
        folder.pivotY = folderAreaHeight / 2.0F;
        folder.indicatorHeight = LauncherActions.dpToPx(15.0F);
        int frameSize = folder.cellSize * 3 + folder.originY;
        folder.tileSize = frameSize;
        folder.targetSize = folder.tileSize + folder.indicatorHeight;
        folder.originX = frameSize;
        folder.edgeWidth = (int) (folder.originY * 0.8F);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams((int) folder.tileSize, (int) folder.targetSize);
        folder.groupBackDesign.setLayoutParams(frameParams);
        folder.groupBackDesign.setX(folder.pivotX - folder.tileSize / 2.0F);
        folder.groupBackDesign.setY(folder.pivotY - folder.targetSize / 2.0F);
        folder.addView(folder.groupBackDesign);
        folder.groupBackDesign.setClickable(true);
        // The grid is square, originX on each side, and sits at the frame's top left.
        RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(folder.originX, folder.originX);
        folder.desktop.setLayoutParams(gridParams);
        folder.groupBackDesign.addView(folder.desktop);
        RelativeLayout.LayoutParams edgeParams = new RelativeLayout.LayoutParams(folder.edgeWidth, (int) folder.targetSize);
        folder.leftDragView.setLayoutParams(edgeParams);
        folder.groupBackDesign.addView(folder.leftDragView);
        folder.rightDragView.setLayoutParams(edgeParams);
        // The right edge starts at the frame width minus the edge width, 731 - 78 = 653 in the
        // example.
        folder.rightDragView.setX(folder.tileSize - folder.edgeWidth);
        folder.groupBackDesign.addView(folder.rightDragView);
        PageIndicatorView indicator = new PageIndicatorView(folder.getContext(), null);
        // The inactive dots use white at 0x80 alpha, about 50%.
        Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicator.dotPaint = inactivePaint;
        Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicator.selectedPaint = activePaint;
        indicator.currentPage = 0;
        indicator.highlightIndex = -1;
        indicator.selectedScale = 1.0F;
        indicator.fadingScale = 1.5F;
        indicator.setWillNotDraw(false);
        indicator.dotSize = LauncherActions.dpToPx(4.0F);
        inactivePaint.setColor(Color.parseColor("#80FFFFFF"));
        inactivePaint.setStrokeWidth(LauncherActions.dpToPx(4.0F));
        inactivePaint.setAntiAlias(true);
        activePaint.setColor(Color.WHITE);
        activePaint.setStrokeWidth(LauncherActions.dpToPx(4.0F));
        activePaint.setAntiAlias(true);
        indicator.setWillNotDraw(false);
        indicator.dotSize = LauncherActions.dpToPx(4.0F);
        inactivePaint.setColor(Color.parseColor("#80ffffff"));
        inactivePaint.setStrokeWidth(LauncherActions.dpToPx(4.0F));
        inactivePaint.setAntiAlias(true);
        activePaint.setColor(Color.parseColor("#ffffff"));
        activePaint.setStrokeWidth(LauncherActions.dpToPx(4.0F));
        activePaint.setAntiAlias(true);
        folder.pageIndicator = indicator;
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(folder.originX, folder.indicatorHeight);
        folder.pageIndicator.setLayoutParams(indicatorParams);
        // The indicator is centred across the frame and overlaps the grid's bottom edge by half
        // its own height, which the extra indicatorHeight in targetSize leaves room for.
        folder.pageIndicator.setX(folder.tileSize / 2.0F - folder.originX / 2);
        folder.pageIndicator.setY(folder.tileSize - folder.indicatorHeight / 2);
        folder.groupBackDesign.addView(folder.pageIndicator);
        // The title row is 20% of the frame high, 146 px in the example, and is placed 0.4 frame
        // widths above the frame's top.
        folder.originalHeight = (int) (folder.tileSize * 0.2F);
        (folder.labelView = new TextView(folder.getContext())).setTextSize(26.0F);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams((int) folder.tileSize, folder.originalHeight);
        folder.labelView.setLayoutParams(titleParams);
        folder.labelView.setGravity(Gravity.CENTER);
        folder.labelView.setX(folder.pivotX - folder.tileSize / 2.0F);
        folder.labelView.setY(folder.pivotY - folder.targetSize / 2.0F - folder.tileSize * 0.4F);
        folder.labelView.setTextColor(Color.WHITE);
        folder.labelView.setMaxLines(1);
        folder.labelView.setEllipsize(TextUtils.TruncateAt.END);
        folder.addView(folder.labelView);
        folder.labelView.setOnLongClickListener(new EditModeLongClickListener(folder, 2));
        // The name editor row takes the title's place and stays hidden until editing. Its
        // background is the theme color at alpha 0x99, with a corner radius of a third of its
        // height.
        folder.contentLayout = new RelativeLayout(folder.getContext());
        RelativeLayout.LayoutParams editorParams = new RelativeLayout.LayoutParams((int) folder.tileSize, folder.originalHeight);
        folder.contentLayout.setLayoutParams(editorParams);
        LauncherActions.setRoundedBackground(folder.contentLayout, "99" + instance.getThemeColor(), "99" + instance.getThemeColor(), 0, (int) (folder.originalHeight * 0.33F));
        folder.contentLayout.setX(folder.pivotX - folder.tileSize / 2.0F);
        folder.contentLayout.setY(folder.pivotY - folder.targetSize / 2.0F - folder.tileSize * 0.4F);
        folder.addView(folder.contentLayout);
        folder.contentLayout.setVisibility(View.GONE);
        int iconInset = folder.originalHeight * 18 / 100;
        folder.nameEditor = new EditText(folder.getContext());
        int inputHeight = folder.originalHeight;
        // The editor width leaves room for the done icon: 146 * 90 / 100 = 131, times 1.5 is
        // 196.5, so 731 - 196.5 gives 534 px.
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams((int) (folder.tileSize
                - inputHeight * 90 / 100 * 1.5F), inputHeight);
        inputParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        folder.nameEditor.setLayoutParams(inputParams);
        folder.nameEditor.setBackgroundColor(Color.TRANSPARENT);
        folder.nameEditor.setGravity(Gravity.CENTER);
        folder.nameEditor.setTextSize(26.0F);
        // 1 is InputType.TYPE_CLASS_TEXT, plain text.
        folder.nameEditor.setInputType(1);
        folder.nameEditor.setMaxLines(1);
        folder.contentLayout.addView(folder.nameEditor);
        ImageView doneIcon = new ImageView(folder.getContext());
        int doneIconSize = folder.originalHeight * 90 / 100;
        RelativeLayout.LayoutParams doneParams = new RelativeLayout.LayoutParams(doneIconSize, doneIconSize);
        doneIcon.setLayoutParams(doneParams);
        doneParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        doneParams.addRule(RelativeLayout.CENTER_VERTICAL);
        doneIcon.setPadding(iconInset, iconInset, iconInset, iconInset);
        // Code 9 sends the done tap to the folder through ClickDispatcher.
        doneIcon.setOnClickListener(new ClickDispatcher(folder, 9));
        doneIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        folder.contentLayout.addView(doneIcon);

        // Insets reach the base view through LauncherCallback, since the window no longer fits the
        // system windows.
        ViewCompat.setOnApplyWindowInsetsListener(getLauncherBaseView(), new LauncherCallback(this));
        // One DragController owns six listeners. Each of the three Handlers is shared by one pair
        // of them, and every listener is registered with the base view.
        DragController dragController = new DragController();
        Launcher launcher = instance;
        Handler h1 = new Handler();
        Handler h2 = new Handler();
        Handler h3 = new Handler();
        dragController.fallbackSource =
                new DesktopDragListener(dragController, launcher, h1, 0);

        dragController.fallbackTarget =
                new DesktopDragListener(dragController, launcher, h1, 1);

        dragController.groupTarget =
                new SideDragListener(launcher, h2, 0);

        dragController.hotseatTarget =
                new SideDragListener(launcher, h2, 1);

        dragController.desktopSource =
                new DesktopDragListener(dragController, launcher, h3, 2);

        dragController.desktopTarget =
                new DesktopDropTarget(dragController, launcher, h3);
        launcher.getLauncherBaseView().registerTarget(dragController.desktopSource);
        launcher.getLauncherBaseView().registerTarget(dragController.desktopTarget);
        launcher.getLauncherBaseView().registerTarget(dragController.groupTarget);
        launcher.getLauncherBaseView().registerTarget(dragController.hotseatTarget);
        launcher.getLauncherBaseView().registerTarget(dragController.fallbackSource);
        launcher.getLauncherBaseView().registerTarget(dragController.fallbackTarget);
        // Ads are switched on and test ads off on every start, so the consent branch below always
        // runs.
        preferences.putBooleanPref(R.string.pref_key__show_ads_key, true);
        preferences.putBooleanPref(R.string.pref_key__show_test_ads, false);
        if (preferences.getBooleanPref(R.string.pref_key__show_ads_key, false)) {
            Context context = getApplicationContext();
            // The consent holder in MultiRoleHolder.e is created once from the application context
            // and reused by every later Launcher.
            if (androidx.fragment.app.MultiRoleHolder.e == null) {
                androidx.fragment.app.MultiRoleHolder consentLibInstance = new androidx.fragment.app.MultiRoleHolder(0);
                consentLibInstance.d = zza.zza(context).zzb();
                androidx.fragment.app.MultiRoleHolder.e = consentLibInstance;
            }
            androidx.fragment.app.MultiRoleHolder consentLibInstance2 = androidx.fragment.app.MultiRoleHolder.e;
            consentManager = consentLibInstance2;

            LauncherCallback consentActionCallback = new LauncherCallback(this);
            ConnectionInfo connectionInfo = new ConnectionInfo(this);
            connectionInfo.debugGeography = 1;
            ((List) connectionInfo.testDeviceIds).add("YOUR_TEST_DEVICE_HASHED_ID");
            connectionInfo.build();
            SignInPayload connectionAdv = new SignInPayload(1);
            // The consent update reports through ConsentInfoListener or ConsentErrorListener, and
            // both are given the same LauncherCallback.
            ResultPayload debugSettings = new ResultPayload(connectionAdv);
            ((zzj) consentLibInstance2.d).requestConsentInfoUpdate(this, debugSettings, new ConsentInfoListener(this, consentActionCallback), new ConsentErrorListener(consentActionCallback));
            // When consent from an earlier session already allows ad requests, ads start now
            // instead of waiting for the update; initAds ignores any second call.
            if (((zzj) consentManager.d).canRequestAds()) {
                initAds();
            }

            final View rootView = adLayout;
            // ConsentLayoutListener is called on each global layout pass of adLayout's view tree.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ConsentLayoutListener(this));
        }
        // Moves the overlay holder to the top of its parent's drawing order, above siblings that
        // were added earlier.
        fragmentHolderBase.bringToFront();

        ClickAction clickAction = new ClickAction(this);
        ActivityContract startActivityContract = new ActivityContract(3);
        // A second result launcher, using ActivityContract code 3 with ClickAction wrapped in
        // LauncherCallback.
        overlayPermissionLauncher = registerForResult(new LauncherCallback(clickAction), startActivityContract);

        try {
            // A failed registration is printed and start-up goes on; onDestroy handles the missing
            // receiver the same way.
            instance.registerReceiver(packageChangeReceiver, connectivityFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("ThreadCheck", "Stop");
        isDetached = true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            intent.getFlags();
        }
        // Dismissing here does not null activeDialog; clearFragmentHolder below does that when the
        // holder has children.
        if (this.activeDialog != null)
            this.activeDialog.dismiss();
        clearFragmentHolder();
        removeTempView();
        if (getLauncherBaseView().popupShown)
            getLauncherBaseView().dismissPopup();
        if (appDrawer != null) {
            SearchBoxView searchBar = appDrawer.searchBox;
            if (searchBar != null && searchBar.searchOpen) {
                searchBar.closeSearchBox();
            }
        }
        if (pager != null && pager.getCurrentItem() != 0) {
            // The scroll to the top happens only when the pager switches from another page.
            pager.setCurrentItem(0);
            instance.homeScroll.fullScroll(View.FOCUS_UP);
        }
        if (!instance.getLauncherBaseView().getPlaceViewAnimationRunning())
            exitEditMode();
        LauncherActions.hideKeyboard();
    }

    @Override
    public final void onPause() {
        // Stops the queued delayedRunnable while the activity is paused; onResume runs it again.
        mainHandler.removeCallbacks(delayedRunnable);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The receiver registered at the end of onCreate goes with this activity. When onCreate
        // stopped before it, or its registration failed, there is none to take off.
        try {
            unregisterReceiver(packageChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (permission.equals("android.permission.READ_EXTERNAL_STORAGE") || permission.equals("android.permission.READ_MEDIA_AUDIO")) {
                    if (grantResults.length > i && grantResults[i] == 0) {
                        musicPlayer.restoreState();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        if (preferences.getBooleanPref(R.string.pref_key__is_term_condition_dialog_open, true)) {
            showTermsDialog();
        } else {
            if (instance.fragmentHolder != null && instance.fragmentHolder.getChildCount() == 0 && preferences.getBooleanPref(R.string.pref_key__show_ads_key, false)) {
                // Because the default is -12, a fresh install needs 27 counting resumes before the
                // stored value reaches 15.
                final int adsCount = preferences.getIntPref(R.string.pref_key__ads_count_value_key, -12);
                final boolean canShowAds = preferences.getBooleanPref(R.string.pref_key__can_show_ads, false);
                Log.d("Checkads", "Ads, CountVal=" + adsCount + ", canShowAds=" + canShowAds);
                // Both conditions must hold; this class only ever stores false for canShowAds.
                if (adsCount >= 15 && canShowAds) {
                    if (interstitialAd == null) {
                        Log.d("Checkads", "Ads object become null");
                        loadInterstitialAd();
                    }
                    showInterstitialAd();
                } else {
                    // On the counting path the count goes up by one and the chance to show is
                    // cleared.
                    preferences.putIntPref(R.string.pref_key__ads_count_value_key, adsCount + 1);
                    preferences.putBooleanPref(R.string.pref_key__can_show_ads, false);

                    if (!DataStore.getInstance().settings.getBooleanPref(R.string.pref_key__is_rating_done, false)) {
                        int keyboardNumber = DataStore.getInstance().settings.getIntPref(R.string.pref_key__keyboard_number, 1);
                        int appRaterTarget = DataStore.getInstance().settings.getIntPref(R.string.pref_key__app_rater_target_index, 15);
                        // The rating prompt appears when the stored counter reaches the target, 15
                        // by default; otherwise the counter is passed on plus one.
                        if (keyboardNumber >= appRaterTarget) {
                            LauncherActions.applyKeyboardPrefs(0, 4);
                            final ListHost dialogHost = new ListHost(2);
                            Launcher launcher = instance;
                            launcher.activeDialog = dialogHost;
                            // Dialog geometry on a 1080 px screen: unit 27, card 1080 - 81 = 999
                            // wide and 864 high, corner radius 999 / 20 = 49.95.
                            int mainFrameWidth = launcher.screenWidth - launcher.screenWidth / 40 * 3;
                            final int mainFrameHeight = launcher.screenWidth * 80 / 100;
                            final RelativeLayout mainFrame = new RelativeLayout(instance);
                            mainFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            mainFrame.setBackgroundColor(Color.parseColor("#" + ThemeColors.secondaryBackground));
                            // Tapping the backdrop sends code 0 to ActionClickListener; the card
                            // itself is clickable, so taps on it stop there.
                            mainFrame.setOnClickListener(new ActionClickListener(dialogHost, 0));
                            String themeColor = instance.getThemeColor();

                            RatingCardView dialogFrame = new RatingCardView(instance);
                            float width = mainFrameWidth;
                            float height = mainFrameHeight;

                            // The drawing fields are set only for a non-zero size, which any
                            // positive screen width produces.
                            if (width != 0 || height != 0) {
                                dialogFrame.cardWidth = width;
                                dialogFrame.cardHeight = height;
                                dialogFrame.color = themeColor;
                                dialogFrame.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                dialogFrame.path = new Path();
                                dialogFrame.cornerRadius = width / 20.0F;
                            }

                            ViewGroup.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(mainFrameWidth, mainFrameHeight);
                            dialogFrame.setLayoutParams(dialogLayoutParams);
                            ((RelativeLayout.LayoutParams) dialogLayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                            dialogFrame.setBackgroundColor(Color.TRANSPARENT);
                            dialogFrame.setClickable(true);
                            TextView titleText = new TextView(instance);
                            // In the example the title is 783 x 123 at x 108, y 78.
                            titleText.setLayoutParams(new RelativeLayout.LayoutParams(mainFrameWidth - 8 * (launcher.screenWidth / 40), mainFrameHeight / 7));
                            titleText.setText(instance.getResources().getString(R.string.rateUs));
                            titleText.setX(4 * (launcher.screenWidth / 40));
                            titleText.setY(mainFrameHeight / 11);
                            titleText.setGravity(Gravity.CENTER);
                            titleText.setMaxLines(1);
                            titleText.setPadding(10, 0, 10, 0);
                            int fontSize = instance.fontSize;
                            instance.typeface = Typeface.DEFAULT;
                            LauncherActions.styleTextView(titleText, 18, fontSize, "FFFFFF", Typeface.DEFAULT, 0);
                            dialogFrame.addView(titleText);
                            TextView messageText = new TextView(instance);
                            messageText.setLayoutParams(new LinearLayout.LayoutParams(mainFrameWidth - 10 * (launcher.screenWidth / 40), LinearLayout.LayoutParams.WRAP_CONTENT));
                            ItemFactory.applyText(instance, R.string.rateOurApp, messageText);
                            messageText.setLineSpacing(TypedValue.applyDimension(1, 10.0f, instance.getResources().getDisplayMetrics()), 0.8f);
                            messageText.setX(5 * (launcher.screenWidth / 40));
                            // In the example the message is 729 wide at x 135, y 432 - 297 / 2 =
                            // 284.
                            messageText.setY(mainFrameHeight / 2 - (11 * (launcher.screenWidth / 40)) / 2);
                            messageText.setTextColor(Color.WHITE);
                            messageText.setEllipsize(TextUtils.TruncateAt.END);
                            messageText.setGravity(Gravity.START);
                            messageText.setPadding(20, 15, 15, 15);
                            int fontSize2 = instance.fontSize;
                            instance.typeface = Typeface.DEFAULT;
                            LauncherActions.styleTextView(messageText, 14, fontSize2, "FFFFFF", Typeface.DEFAULT, 0);
                            messageText.setMaxLines(5);
                            dialogFrame.addView(messageText);
                            // Buttons in the example: buttonWidth is 499 and each button 499 - 124
                            // = 375 by 124; y = 864 - 186 - 54 = 624; left x = 124 - 27 = 97 and
                            // right x = 499 + 27 = 526.
                            int buttonWidth = mainFrameWidth / 2;
                            String layoutColor = instance.getThemeColor();

                            CornerBorderView leftButtonContainer = new CornerBorderView(instance, layoutColor);

                            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(buttonWidth - mainFrameWidth / 8, mainFrameWidth / 8);
                            leftButtonContainer.setLayoutParams(buttonLayoutParams);
                            leftButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
                            float buttonY = height - ((mainFrameWidth / 8) * 1.5f) - (2 * (launcher.screenWidth / 40));
                            leftButtonContainer.setY(buttonY);
                            leftButtonContainer.setX((buttonWidth - (buttonWidth - mainFrameWidth / 8)) - (launcher.screenWidth / 40));
                            leftButtonContainer.setGravity(Gravity.CENTER_VERTICAL);
                            leftButtonContainer.setBackgroundColor(Color.TRANSPARENT);
                            dialogFrame.addView(leftButtonContainer);
                            TextView leftButtonText = new TextView(instance);
                            leftButtonText.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth - mainFrameWidth / 8, mainFrameWidth / 8));
                            leftButtonText.setText(instance.getResources().getString(R.string.remindLater));
                            leftButtonText.setGravity(Gravity.CENTER);
                            int fontSize4 = instance.fontSize;
                            instance.typeface = Typeface.DEFAULT;
                            LauncherActions.styleTextView(leftButtonText, 14, fontSize4, "FFFFFF", Typeface.DEFAULT, 0);
                            leftButtonContainer.addView(leftButtonText);
                            // Remind later sends code 1 and rate sends code 2, both to the same
                            // dialogHost.
                            leftButtonText.setOnClickListener(new ActionClickListener(dialogHost, 1));
                            String backgroundColor = instance.getThemeColor();
                            CornerBorderView rightButtonContainer = new CornerBorderView(instance, backgroundColor);
                            rightButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth - mainFrameWidth / 8, mainFrameWidth / 8));
                            rightButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
                            rightButtonContainer.setY(buttonY);
                            rightButtonContainer.setX(buttonWidth + (launcher.screenWidth / 40));
                            rightButtonContainer.setGravity(Gravity.CENTER_VERTICAL);
                            rightButtonContainer.setBackgroundColor(Color.TRANSPARENT);
                            dialogFrame.addView(rightButtonContainer);
                            TextView rightButtonText = new TextView(instance);
                            rightButtonText.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth - mainFrameWidth / 8, mainFrameWidth / 8));
                            rightButtonText.setText(instance.getResources().getString(R.string.rateUs));
                            rightButtonText.setGravity(Gravity.CENTER);
                            int fontSize6 = instance.fontSize;
                            instance.typeface = Typeface.DEFAULT;
                            LauncherActions.styleTextView(rightButtonText, 14, fontSize6, "FFFFFF", Typeface.DEFAULT, 1);
                            rightButtonContainer.addView(rightButtonText);
                            rightButtonText.setOnClickListener(new ActionClickListener(dialogHost, 2));
                            mainFrame.addView(dialogFrame);
                            LauncherActions.showOverlay(mainFrame, "APP_RATER_DIALOG");
                        } else {
                            LauncherActions.applyKeyboardPrefs(1 + keyboardNumber, 0);
                        }
                    }

                }

            }
        }
        // Runs before super.onResume on every resume, whichever path was taken above.
        delayedRunnable.run();
        super.onResume();
    }

    /**
     * Builds the banner only once. When adLayout has no child yet, it gets the navigation bar
     * padding and a new AdView; when a child is already there, refreshAdView shows it again.
     */
    public final void loadBannerAd() {
        if (preferences.getBooleanPref(R.string.pref_key__show_ads_key, false)) {
            if (adLayout != null && adLayout.getChildCount() == 0) {
                adLayout.setPadding(0, 0, 0, navigationBarHgt);
                bannerAd = new AdView(instance);
                // The test preference picks the test ad unit; onCreate sets that preference to
                // false.
                if (preferences.getBooleanPref(R.string.pref_key__show_test_ads, false))
                    bannerAd.setAdUnitId(instance.getResources().getString(R.string.all_apps_banner_ads_test));
                else
                    bannerAd.setAdUnitId(instance.getResources().getString(R.string.all_apps_banner_ads));
                adLayout.addView(bannerAd);
                AdRequest request = new AdRequest.Builder().build();
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;
                float adWidthPixels = outMetrics.widthPixels;
                // Adaptive banners take the width in dp: 1080 px at density 2.625 gives 411.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize
                        .getCurrentOrientationAnchoredAdaptiveBannerAdSize(instance, adWidth);
                // Size and unit id are both set before loadAd, which the Mobile Ads SDK requires.
                bannerAd.setAdSize(adSize);
                bannerAd.loadAd(request);
            } else {
                refreshAdView();
            }
        }
    }

    /**
     * Acts only when the holder has children: it empties and hides the holder and its base, hides
     * the system UI, drops activeDialog and forgets every overlay tag. An empty holder leaves
     * backStack as it is.
     */
    public final void clearFragmentHolder() {
        if (fragmentHolder != null && fragmentHolder.getChildCount() != 0) {
            fragmentHolder.removeAllViews();
            fragmentHolder.setVisibility(View.INVISIBLE);
            instance.fragmentHolderBase.setVisibility(View.INVISIBLE);
            LauncherActions.hideSystemUi();
            this.activeDialog = null;
            if (backStack != null &&
                    backStack.size() > 0) {
                backStack.clear();
            }
        }

    }

    public final void removeTempView() {
        // Only a visible temp layout is torn down; after that the pager is shown again and the
        // keyboard hidden.
        if (this.tempLayout != null && this.tempLayout.getVisibility() == View.VISIBLE) {
            this.tempLayout.removeAllViews();
            this.tempLayout.setVisibility(View.GONE);
            instance.pager.setVisibility(View.VISIBLE);
            LauncherActions.hideKeyboard();
        }
    }

    /**
     * Starts a load only while no ad is held. The result goes asynchronously to
     * InterstitialLoadCallback, and this method itself never sets interstitialAd.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            String adUnitId;
            if (preferences.getBooleanPref(R.string.pref_key__show_test_ads, false))
                adUnitId = instance.getResources().getString(R.string.ads_interstitial_id_test);
            else
                adUnitId = instance.getResources().getString(R.string.ads_interstitial_id);

            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(instance, adUnitId, adRequest,
                    new InterstitialLoadCallback(this));
        }
    }

    public final void exitEditMode() {
        // Nothing happens outside edit mode or while a drag is in progress, so a drop can finish
        // first.
        if (instance.getLauncherBaseView().getInEditMode() && !instance.getLauncherBaseView().dragging) {
            if (folderView.animating) {
                folderView.animateOpen();
                folderView.showLabel();
                for (int index = 0; index < folderView.getDesktop().getPageViewList().size(); index++) {
                    folderView.getDesktop().getPageViewList().get(index).resetTileScales();
                }
            }

            // The home grid leaves edit and refreshes its tiles when it has any; paging is turned
            // back on and the tiles are restored before the edit flag is cleared.
            desktopGrid.stopEdit();
            if (desktopGrid.getChildCount() > 0) {
                desktopGrid.refreshTiles();
            }
            pager.setPagingEnabled(true);
            instance.desktopGrid.restoreTiles();
            getLauncherBaseView().setInEditMode(false);

            // Saved last, so the stored desktop reflects the finished edit.
            LauncherActions.saveDesktopState();
        }
    }
}
