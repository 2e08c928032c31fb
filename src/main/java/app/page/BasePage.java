package app.page;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppUtils;
import app.launcher.DataStore;
import app.launcher.LauncherPrefs;
import app.launcher.ThemeColors;

/**
 * The base of the full-screen pages shown over the launcher (settings, themes, wallpapers, icon
 * packs, locked apps, songs). Its init (setUpPage, under the names the pages call it by) reads the
 * screen, theme and font of the launcher, and builds the page root: a full-screen layout with a
 * header (back arrow and title) below the status bar, and an overlay layer on top for cards and
 * dialogs.
 *
 * The pages name the same values differently; each group of fields below holds one value under
 * those names.
 */
public abstract class BasePage {
    /** The launcher activity. */
    public Launcher launcher;
    public Launcher activity;
    public Launcher context;
    /** The launcher preferences. */
    public LauncherPrefs prefs;
    public LauncherPrefs preferences;
    /** The page root that pages add their content to and return. */
    public RelativeLayout pageView;
    public RelativeLayout container;
    public RelativeLayout contentLayout;
    public RelativeLayout rootView;
    public RelativeLayout rootLayout;
    /** The layer over the page for cards and dialogs; gone while empty. */
    public RelativeLayout overlayContainer;
    public RelativeLayout overlayLayout;
    public RelativeLayout overlayView;
    public ImageView backButton;
    public TextView titleView;
    /** Status bar height: the header starts below it. */
    public int statusBarHeight;
    public int topInset;
    public int topPadding;
    public int topOffset;
    /** Header height: content starts at statusBarHeight + headerHeight. */
    public int headerHeight;
    public int titleBarHeight;
    public int titleHeight;
    public int bottomInset;
    public float contentTop;
    /** Screen size in pixels. */
    public int screenWidth;
    public int pageWidth;
    public int width;
    public int screenHeight;
    public int pageHeight;
    public int height;
    /** The height left below the header. */
    public int contentHeight;
    /** A fortieth of the screen width, the unit the pages size their parts in. */
    public int unit;
    /** A sixtieth of the screen width, for paddings and margins. */
    public int spacing;
    public int margin;
    public int iconPadding;
    public int bottomPadding;
    public int bottomMargin;
    /** Pixels per dp, at least 1. */
    public int density;
    /** The user's font size offset in sp, added to each text size by styleTextView. */
    public int fontSize;
    public int fontType;
    public int selectedSize;
    public int textSize;
    public int textPadding;
    /** The typeface style for styleTextView (Typeface.NORMAL). */
    public int textStyle;
    public Typeface typeface;
    /** Theme colours, hex without '#'. */
    public String textColor;
    public String fontColor;
    public String iconColor;
    public String backgroundColor;
    public String bgColor;
    public String cardColor;
    public String fillColor;
    public String dialogColor;
    public String dividerColor;
    /** The user's theme (tile) colour. */
    public String accentColor;

    /**
     * Reads the launcher's screen, theme and font and builds the page root with its header and
     * overlay layer.
     */
    public void setUpPage() {
        Launcher launcher = Launcher.instance;
        this.launcher = this.activity = this.context = launcher;
        this.prefs = this.preferences = DataStore.getInstance().settings;
        this.screenWidth = this.pageWidth = this.width = launcher.screenWidth;
        this.screenHeight = this.pageHeight = this.height = launcher.screenHeight;
        this.statusBarHeight = this.topInset = this.topPadding = this.topOffset = Math.max(launcher.statusBarHgt, 0);
        this.headerHeight = this.titleBarHeight = this.titleHeight = this.bottomInset = screenWidth / 8;
        this.contentTop = statusBarHeight + headerHeight;
        this.contentHeight = screenHeight - statusBarHeight - headerHeight;
        this.unit = screenWidth / 40;
        this.spacing = this.margin = this.iconPadding = screenWidth / 60;
        this.bottomPadding = this.bottomMargin = spacing;
        this.density = Math.max(1, (int) launcher.getResources().getDisplayMetrics().density);
        this.fontSize = this.fontType = this.selectedSize = this.textSize = this.textPadding = launcher.fontSize;
        this.textStyle = Typeface.NORMAL;
        this.typeface = launcher.typeface;
        this.textColor = this.fontColor = this.iconColor = ThemeColors.textColor;
        this.backgroundColor = this.bgColor = this.cardColor = ThemeColors.backgroundColor;
        this.fillColor = this.dialogColor = ThemeColors.secondaryBackground;
        this.dividerColor = ThemeColors.dividerColor;
        this.accentColor = launcher.getThemeColor();

        RelativeLayout root = new RelativeLayout(launcher);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        this.pageView = this.container = this.contentLayout = this.rootView = this.rootLayout = root;

        LinearLayout header = new LinearLayout(launcher);
        header.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight));
        header.setY(statusBarHeight);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(header);

        backButton = new ImageView(launcher);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        int arrowPadding = headerHeight / 4;
        backButton.setPadding(arrowPadding, arrowPadding, arrowPadding, arrowPadding);
        backButton.setImageResource(R.drawable.setting_arrow);
        // The arrow drawable points right; turned round it points back.
        backButton.setRotation(180);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        header.addView(backButton);

        titleView = new TextView(launcher);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        AppUtils.styleTextView(titleView, 20, fontSize, textColor, typeface, Typeface.BOLD);
        header.addView(titleView);

        RelativeLayout overlay = new RelativeLayout(launcher);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setVisibility(View.GONE);
        root.addView(overlay);
        this.overlayContainer = this.overlayLayout = this.overlayView = overlay;
    }

    public void init() {
        setUpPage();
    }

    public void initPage() {
        setUpPage();
    }

    public void initView() {
        setUpPage();
    }

    public void initialize() {
        setUpPage();
    }

    public void setupBase() {
        setUpPage();
    }

    public void hideCurrentPage() {
        setUpPage();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /**
     * Shows the view alone on the overlay layer, over the page.
     */
    public void showOverlay(View view) {
        overlayContainer.removeAllViews();
        overlayContainer.addView(view);
        overlayContainer.setVisibility(View.VISIBLE);
        overlayContainer.bringToFront();
    }

    public void showContent(View view) {
        showOverlay(view);
    }

    /**
     * Empties and hides the overlay layer.
     */
    public void dismissOverlay() {
        overlayContainer.removeAllViews();
        overlayContainer.setVisibility(View.GONE);
    }

    public void hideContent() {
        dismissOverlay();
    }

    public void hideOverlay() {
        dismissOverlay();
    }

    public void closeSettings() {
        dismissOverlay();
    }

    /**
     * Leaves the page, as Back does.
     */
    public void closePage() {
        Launcher.instance.navigateBack();
    }
}
