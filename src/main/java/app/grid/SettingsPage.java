/*
 * Builds one of three launcher settings pages, chosen by pageType. Page 0 is the all-apps page
 * with list-type, column and icon-padding controls. Page 1 is a font-size page with a sample-text
 * preview and Small/Medium/Large radio buttons. Any other value gives a scrolling wallpaper list.
 * createView assembles the chosen page into contentLayout and registers the page as the launcher's
 * activeDialog, and dismiss and handleBack switch on the same pageType. Control changes come back
 * through listener objects that are handed this page, and applyFontSize pushes a stored font size
 * out to the desktop's widgets, drawer and tiles.
 */
package app.grid;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.MultiRoleHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import com.torribex.wintileslauncher.setting.wallpaper.WrapContentGridLayoutManager;

import app.page.BasePage;

import app.launcher.AppUtils;
import app.launcher.PrefsHelper;
import app.launcher.WidgetCollector;
import app.drawer.AppDrawer;
import app.ui.ClickDispatcher;
import app.ui.MenuController;
import app.utils.TaggedWrapper;
import app.wallpaper.WallpaperAdapter;

import app.settings.ButtonCheckListener;

import app.callbacks.ListTypeHandler;

import launcher.ui.GestureListener;

import app.listener.BatteryListener;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import app.widgets.TypefaceListener;
import app.listener.WeatherListener;

import app.navigation.BackHandler;
import app.tiles.Tile;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsPage extends BasePage implements BackHandler {
    /**
     * Fixed at construction and read by every switch in the class: 0 and 1 pick specific pages,
     * and anything else picks the wallpaper page.
     */
    public final int pageType;
    /**
     * Holds a page-specific object. It is an empty list from the no-argument constructor, the
     * sample-text TextView on page 1, or the shared thumbnail holder on the wallpaper page.
     */
    public Object currentView;

    /**
     * Leaves currentView null until createView assigns it, and the page 0 branch never assigns it.
     */
    public SettingsPage(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Same as pageType 0, but currentView starts as an empty list instead of null.
     */
    public SettingsPage() {
        this.pageType = 0;
        this.currentView = new ArrayList<>();
    }

    /**
     * Saves fontSizeIndex on the launcher and in preferences, then rebuilds the desktop cache and
     * walks the collector it returns. Each non-null listener list (clock, calendar, battery,
     * weather, memory) gets onTypefaceChanged with the launcher's typeface. The drawer then
     * refreshes and redraws, and every app tile redraws. A null list is skipped, so with nothing
     * registered the call does little beyond the preference write.
     */
    public static void applyFontSize(SettingsPage page, int fontSizeIndex) {
        Launcher launcher = Launcher.instance;
        launcher.fontSize = fontSizeIndex;
        launcher.preferences.putIntPref(R.string.pref_key__font_size, fontSizeIndex);
        Launcher launcher2 = Launcher.instance;
        // The collector returned here supplies every listener list and drawer view refreshed
        // below.
        WidgetCollector orCreateCache = launcher2.clearDesktopCache();
        String str = Launcher.instance.fontColor;
        // The typeface is read once here, before the drawer branch can reset the launcher's
        // typeface to DEFAULT. The widget listeners therefore receive the value as it stood on
        // entry.
        Typeface typeface = launcher2.typeface;
        ArrayList arrayList = orCreateCache.clockListeners;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) ((ClockListener) it.next()).onTypefaceChanged(typeface);
        }
        ArrayList arrayList2 = orCreateCache.calendarListeners;
        if (arrayList2 != null) {
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) ((CalendarListener) it2.next()).onTypefaceChanged(typeface);
        }
        ArrayList arrayList3 = orCreateCache.batteryListeners;
        if (arrayList3 != null) {
            Iterator it3 = arrayList3.iterator();
            while (it3.hasNext()) ((BatteryListener) it3.next()).onTypefaceChanged(typeface);
        }
        ArrayList arrayList4 = orCreateCache.weatherWidgets;
        if (arrayList4 != null) {
            Iterator it4 = arrayList4.iterator();
            while (it4.hasNext()) ((WeatherListener) it4.next()).onTypefaceChanged(typeface);
        }
        ArrayList arrayList5 = orCreateCache.memoryListeners;
        if (arrayList5 != null) {
            Iterator it5 = arrayList5.iterator();
            while (it5.hasNext()) ((TypefaceListener) it5.next()).onTypefaceChanged(typeface);
        }
        AppDrawer appDrawer = orCreateCache.appDrawer;
        if (appDrawer != null) {
            appDrawer.refreshVisibleItems();
            View view = appDrawer.searchBox;
            if (view != null) view.invalidate();
            TextView textView = appDrawer.headerText;
            if (textView != null) {
                // Setting the header to DEFAULT also overwrites the launcher-wide typeface. Later
                // reads of launcher.typeface see DEFAULT, not the value sent to the listeners
                // above.
                Launcher launcher3 = Launcher.instance;
                launcher3.typeface = Typeface.DEFAULT;
                textView.setTypeface(Typeface.DEFAULT);
                appDrawer.headerText.invalidate();
            }
            View view2 = appDrawer.alphabetBar;
            if (view2 != null) view2.invalidate();
        }
        // Tiles redraw last, after any typeface reset in the drawer branch.
        ArrayList arrayList6 = orCreateCache.appIcons;
        if (arrayList6 != null) {
            Iterator it6 = arrayList6.iterator();
            while (it6.hasNext()) ((Tile) it6.next()).redrawCell();
        }
    }

    /**
     * Page 0 clears the launcher views and returns true. Page 1 clears them but returns false, and
     * any other page returns false without clearing anything.
     */
    @Override
    public final boolean dismiss() {
        switch (this.pageType) {
            case 0:
                AppUtils.clearLauncherViews();
                return true;
            case 1:
                AppUtils.clearLauncherViews();
                return false;
            default:
                return false;
        }
    }

    /**
     * Every page navigates back and reports the back press as handled. Page 1 first asks the
     * launcher to show an interstitial ad.
     */
    @Override
    public final boolean handleBack() {
        switch (this.pageType) {
            case 0:
                Launcher launcher = Launcher.instance;
                launcher.navigateBack();
                return true;
            case 1:
                Launcher.instance.showInterstitialAd();
                Launcher launcher1 = Launcher.instance;
                launcher1.navigateBack();
                return true;
            default:
                // launcher1 is declared in the case 1 block, but switch cases share one scope, so
                // it can be reused here because it is assigned before use.
                launcher1 = Launcher.instance;
                launcher1.navigateBack();
                return true;
        }
    }

    /**
     * Builds the view tree for pageType and returns contentLayout in every branch. Each branch
     * calls initPage first, before touching contentLayout or titleView, and makes this page the
     * launcher's activeDialog.
     */
    public final View createView() {
        switch (this.pageType) {
            case 0: {
                initPage();
                Launcher launcher = Launcher.instance;
                launcher.activeDialog = this;
                LinearLayout linearLayout = new LinearLayout(this.context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Top padding of topInset plus headerHeight keeps the controls below the page
                // header.
                linearLayout.setPadding(0, this.topInset + this.headerHeight, 0, 0);
                this.contentLayout.addView(linearLayout);
                setTitle(this.context.getResources().getString(R.string.allAppsSetting));
                this.titleView.setOnClickListener(new ClickDispatcher(this, 5));
                ScrollView scrollView = new ScrollView(this.context);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                linearLayout.addView(scrollView);
                LinearLayout linearLayout2 = new LinearLayout(this.context);
                // The inner column is exactly one screen wide, the width that rowWidth's margins
                // are subtracted from.
                linearLayout2.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(linearLayout2);
                // rowWidth is the width of each control row: the screen width minus a 15dp margin on
                // each side. For example, 1080px at density 3 gives a 45px margin and 1080 - 90 =
                // 990.
                int dpToPx = AppUtils.dpToPx(15.0f);
                int screenWidth = Launcher.instance.screenWidth;
                int horizontalMargins = dpToPx * 2;
                int rowWidth = screenWidth - horizontalMargins;
                Launcher selectorContext = this.context;
                final ListTypeSelectorView listTypeSelectorView = new ListTypeSelectorView(selectorContext);
                // setWillNotDraw(false) makes sure the selector's onDraw is called, since all of
                // its content is painted there.
                listTypeSelectorView.setWillNotDraw(false);
                Paint selectorStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The selector's constructor assigns no paints or bounds, so each is created here
                // before the view is added and drawn.
                listTypeSelectorView.strokePaint = selectorStrokePaint;
                selectorStrokePaint.setColor(Color.WHITE);
                Paint.Style style = Paint.Style.STROKE;
                selectorStrokePaint.setStyle(style);
                selectorStrokePaint.setStrokeWidth(3.0f);
                listTypeSelectorView.bounds = new RectF();
                TextPaint selectorTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                listTypeSelectorView.titleTextPaint = selectorTitlePaint;
                // applyDimension converts 14dp to pixels and the cast truncates. At density 2.75
                // the title is 38px, not 38.5.
                int selectorTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, listTypeSelectorView.getResources().getDisplayMetrics());
                selectorTitlePaint.setColor(Color.WHITE);
                selectorTitlePaint.setTextSize(selectorTitleSize);
                Paint.Align alignLeft = Paint.Align.LEFT;
                selectorTitlePaint.setTextAlign(alignLeft);
                TextPaint selectorSubtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                listTypeSelectorView.subtitleTextPaint = selectorSubtitlePaint;
                int selectorSubtitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, listTypeSelectorView.getResources().getDisplayMetrics());
                selectorSubtitlePaint.setColor(Color.WHITE);
                selectorSubtitlePaint.setTextSize(selectorSubtitleSize);
                selectorSubtitlePaint.setTextAlign(alignLeft);
                // Each control gets its own GestureListener, built from the context, the view and
                // a distinct integer: 6 here, 4 for the picker and 5 for the slider.
                listTypeSelectorView.setOnTouchListener(new GestureListener(selectorContext, listTypeSelectorView, 6));
                // Each row is 20% of the screen width tall, so a 1080px screen gives 216px. It is
                // rowWidth wide, with 15dp margins on the left, top and right.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rowWidth, (Launcher.instance.screenWidth * 20) / 100);
                layoutParams.setMargins(dpToPx, dpToPx, dpToPx, 0);
                listTypeSelectorView.setLayoutParams(layoutParams);
                linearLayout2.addView(listTypeSelectorView);
                Launcher pickerContext = this.context;
                final GridColumnPicker gridColumnPicker = new GridColumnPicker(pickerContext);
                // The picker's selectedValue starts at 0 and its paints and trackBounds are set
                // here, in the same way as the selector above.
                gridColumnPicker.selectedValue = 0;
                gridColumnPicker.setWillNotDraw(false);
                Paint pickerStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                gridColumnPicker.linePaint = pickerStrokePaint;
                pickerStrokePaint.setColor(Color.WHITE);
                pickerStrokePaint.setStyle(style);
                pickerStrokePaint.setStrokeWidth(3.0f);
                gridColumnPicker.trackBounds = new RectF();
                TextPaint pickerTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                gridColumnPicker.titlePaint = pickerTitlePaint;
                int pickerTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, gridColumnPicker.getResources().getDisplayMetrics());
                pickerTitlePaint.setColor(Color.WHITE);
                pickerTitlePaint.setTextSize(pickerTitleSize);
                pickerTitlePaint.setTextAlign(alignLeft);
                TextPaint pickerValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                gridColumnPicker.labelPaint = pickerValuePaint;
                int pickerValueSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, gridColumnPicker.getResources().getDisplayMetrics());
                pickerValuePaint.setColor(Color.WHITE);
                pickerValuePaint.setTextSize(pickerValueSize);
                Paint.Align alignCenter = Paint.Align.CENTER;
                pickerValuePaint.setTextAlign(alignCenter);
                gridColumnPicker.setOnTouchListener(new GestureListener(pickerContext, gridColumnPicker, 4));
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(rowWidth, (Launcher.instance.screenWidth * 20) / 100);
                layoutParams2.setMargins(dpToPx, dpToPx, dpToPx, 0);
                Launcher launcher2 = Launcher.instance;
                // -1 marks a column count not yet loaded. It is read once from preferences with a
                // default of 4 and cached on the launcher, so later visits skip the preference
                // read.
                if (-1 == launcher2.allAppsColumnCount) {
                    launcher2.allAppsColumnCount = launcher2.preferences.getIntPref(R.string.pref_key__all_apps_grid_col, 4);
                }
                // The stored count is applied before the change listener is attached a few lines
                // below.
                gridColumnPicker.setColumnCountSilently(launcher2.allAppsColumnCount);
                gridColumnPicker.setLayoutParams(layoutParams2);
                linearLayout2.addView(gridColumnPicker);
                gridColumnPicker.setonAllAppsIconGridColChange(new MenuController(this, 28));
                // getAppListType is read again for each comparison below. GRID_TYPE shows the
                // column picker, and LIST_TYPE hides it with GONE so it takes no space and the
                // slider moves up.
                listTypeSelectorView.setListType(Launcher.instance.getAppListType());
                // Any other list type leaves the picker at its default
                // visibility.
                if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {
                    gridColumnPicker.setVisibility(View.VISIBLE);
                } else if (Launcher.instance.getAppListType().equals("LIST_TYPE")) {
                    gridColumnPicker.setVisibility(View.GONE);
                }
                // The list-type handler receives the picker as well as this page.
                listTypeSelectorView.setOnListTypeChangeListener(new ListTypeHandler(this, gridColumnPicker, 25));
                Launcher sliderContext = this.context;
                final IconPaddingSlider iconPaddingSlider = new IconPaddingSlider(sliderContext);
                iconPaddingSlider.setWillNotDraw(false);
                Paint sliderStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                iconPaddingSlider.paint = sliderStrokePaint;
                sliderStrokePaint.setColor(Color.WHITE);
                sliderStrokePaint.setStyle(style);
                sliderStrokePaint.setStrokeWidth(3.0f);
                iconPaddingSlider.trackRect = new RectF();
                TextPaint sliderTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                iconPaddingSlider.titlePaint = sliderTitlePaint;
                int sliderTitleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, iconPaddingSlider.getResources().getDisplayMetrics());
                sliderTitlePaint.setColor(Color.WHITE);
                sliderTitlePaint.setTextSize(sliderTitleSize);
                sliderTitlePaint.setTextAlign(alignLeft);
                TextPaint sliderValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                iconPaddingSlider.labelPaint = sliderValuePaint;
                int sliderValueSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, iconPaddingSlider.getResources().getDisplayMetrics());
                sliderValuePaint.setColor(Color.WHITE);
                sliderValuePaint.setTextSize(sliderValueSize);
                sliderValuePaint.setTextAlign(alignCenter);
                iconPaddingSlider.setOnTouchListener(new GestureListener(sliderContext, iconPaddingSlider, 5));
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(rowWidth, (Launcher.instance.screenWidth * 20) / 100);
                // This row's right margin is twice the others, 30dp instead of 15dp, while its
                // width stays rowWidth.
                layoutParams3.setMargins(dpToPx, dpToPx, horizontalMargins, 0);
                Launcher launcher3 = Launcher.instance;
                // -1.0f is the same not-loaded marker used for the column count. The float is
                // fetched through selectPreferences over the single prefs instance, defaulting to
                // 0.3, and cached on the launcher.
                if (-1.0f == launcher3.allAppsIconPadding) {
                    PrefsHelper preferences = launcher3.preferences;
                    String key = preferences.context.getString(R.string.pref_key__all_apps_icon_padding);
                    SharedPreferences[] preferencesArray = {preferences.prefs};
                    float f = 0.3f;
                    try {
                        f = preferences.selectPreferences(preferencesArray).getFloat(key, 0.3f);
                    } catch (ClassCastException e) {
                        // a stored value of another type keeps the default
                    }
                    launcher3.allAppsIconPadding = f;
                }
                // As with the picker, the slider takes its stored value before its change listener
                // is attached.
                iconPaddingSlider.setIconPaddingValue(launcher3.allAppsIconPadding);
                iconPaddingSlider.setLayoutParams(layoutParams3);
                linearLayout2.addView(iconPaddingSlider);
                iconPaddingSlider.setOnIconPaddingChange(new TaggedWrapper(this, 26));
                return this.contentLayout;
            }
            case 1: {
                initPage();
                Launcher launcher4 = Launcher.instance;
                launcher4.activeDialog = this;
                LinearLayout linearLayout = new LinearLayout(this.context);
                // Wrap-content height lets this column size itself to the preview and option area
                // instead of filling the screen.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(0, this.topInset + this.headerHeight, 0, this.bottomPadding);
                linearLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
                this.contentLayout.addView(linearLayout);
                setTitle(this.context.getResources().getString(R.string.font_size));
                this.titleView.setOnClickListener(new ClickDispatcher(this, 11));
                RelativeLayout relativeLayout = new RelativeLayout(this.context);
                // The preview area is 15% of pageHeight tall, for example 300px on a 2000px page.
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.pageHeight * 15 / 100));
                LinearLayout linearLayout3 = new LinearLayout(this.context);
                linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                relativeLayout.addView(linearLayout3);
                int padding = this.bottomPadding;
                relativeLayout.setPadding(padding, padding, padding, padding);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                View textView = new TextView(this.context);
                // currentView now holds the sample TextView, and the casts below rely on that.
                this.currentView = textView;
                textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout3.addView((TextView) this.currentView);
                ((TextView) this.currentView).setPadding(this.bottomPadding * 2, this.bottomPadding * 3, this.bottomPadding * 2, this.bottomPadding * 2);
                ((TextView) this.currentView).setText(this.context.getResources().getString(R.string.sample_text));
                ((TextView) this.currentView).setLineSpacing(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, this.context.getResources().getDisplayMetrics()),
                        0.8f);
                ((TextView) this.currentView).setGravity(Gravity.CENTER);
                // The preview's styleTextView call receives selectedSize, while each radio
                // button's call passes 0 in that position.
                AppUtils.styleTextView((TextView) this.currentView, 22, this.selectedSize, this.textColor, this.typeface, 0);
                ((TextView) this.currentView).setMaxLines(Integer.MAX_VALUE);
                View divider = new RelativeLayout(this.context);
                // The divider is one sixth of bottomPadding tall (3px when bottomPadding is 18,
                // with integer division) and as wide as the page.
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(this.pageWidth, this.bottomPadding / 6);
                divider.setLayoutParams(layoutParams5);
                layoutParams5.setMargins(0, this.bottomPadding * 3, 0, 0);
                divider.setBackgroundColor(
                        Color.parseColor("#" + this.dividerColor));
                relativeLayout.addView(divider);
                // ALIGN_PARENT_BOTTOM pins the divider to the bottom of the
                // preview area.
                layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Inserting the preview at index 0, and later adding the option area at index 1,
                // keeps the preview on top.
                linearLayout.addView(relativeLayout, 0);
                RelativeLayout relativeLayout3 = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(this.pageWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                relativeLayout3.setBackgroundColor(Color.TRANSPARENT);
                relativeLayout3.setLayoutParams(layoutParams6);
                ScrollView scrollView = new ScrollView(this.context);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(this.pageWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                relativeLayout3.addView(scrollView);
                RelativeLayout relativeLayout2 = new RelativeLayout(this.context);
                relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(this.pageWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
                relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
                scrollView.addView(relativeLayout2);
                // The radio group is shifted right by three bottomPaddings through setX, not
                // through a layout margin.
                RadioGroup radioGroup = new RadioGroup(this.context);
                radioGroup.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                radioGroup.setX((float) (this.bottomPadding * 3));
                relativeLayout2.addView(radioGroup);
                AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(this.context);
                appCompatRadioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                appCompatRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + this.textColor)));
                appCompatRadioButton.setChecked(false);
                appCompatRadioButton.setText(this.context.getResources().getString(R.string.small));
                appCompatRadioButton.setPadding(this.bottomPadding, 0, 0, 0);
                AppUtils.styleTextView(appCompatRadioButton, 12, 0, this.textColor, this.typeface, 0);
                radioGroup.addView(appCompatRadioButton);
                AppCompatRadioButton materialRadioButton = new AppCompatRadioButton(this.context);
                RadioGroup.LayoutParams layoutParams8 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                // Medium and Large each sit 50 raw pixels below the previous button; the value is
                // not converted from dp.
                layoutParams8.setMargins(0, 50, 0, 0);
                materialRadioButton.setLayoutParams(layoutParams8);
                materialRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + this.textColor)));
                materialRadioButton.setChecked(false);
                materialRadioButton.setText(this.context.getResources().getString(R.string.medium));
                materialRadioButton.setPadding(this.bottomPadding, 0, 0, 0);
                AppUtils.styleTextView(materialRadioButton, 14, 0, this.textColor, this.typeface, 0);
                radioGroup.addView(materialRadioButton);
                AppCompatRadioButton materialRadioButton2 = new AppCompatRadioButton(this.context);
                RadioGroup.LayoutParams layoutParams9 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams9.setMargins(0, 50, 0, 0);
                materialRadioButton2.setLayoutParams(layoutParams9);
                materialRadioButton2.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + this.textColor)));
                materialRadioButton2.setChecked(false);
                materialRadioButton2.setText(this.context.getResources().getString(R.string.large));
                materialRadioButton2.setPadding(this.bottomPadding, 0, 0, 0);
                AppUtils.styleTextView(materialRadioButton2, 16, 0, this.textColor, this.typeface, 0);
                radioGroup.addView(materialRadioButton2);
                // selectedSize 0 checks Small, 2 checks Medium, and any other value, 1 included,
                // checks Large.
                if (this.selectedSize == 0) {
                    appCompatRadioButton.setChecked(true);
                } else if (this.selectedSize == 2) {
                    materialRadioButton.setChecked(true);
                } else {
                    materialRadioButton2.setChecked(true);
                }
                // Listeners are attached only after the initial check, so that setChecked call
                // does not reach them. Each listener gets this page, the other two buttons and its
                // own index: 0 for Small, 1 for Medium and 2 for Large.
                appCompatRadioButton.setOnCheckedChangeListener(new ButtonCheckListener(this, materialRadioButton2, materialRadioButton, 0));
                materialRadioButton.setOnCheckedChangeListener(new ButtonCheckListener(this, appCompatRadioButton, materialRadioButton2, 1));
                materialRadioButton2.setOnCheckedChangeListener(new ButtonCheckListener(this, appCompatRadioButton, materialRadioButton, 2));
                // The two state sets map to accentColor and textColor in that order, and the same
                // list is applied to all three buttons after their earlier setButtonTintList
                // calls.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842910}}, new int[]{Color.parseColor("#" + this.accentColor), Color.parseColor("#" + this.textColor)});
                materialRadioButton2.setSupportButtonTintList(colorStateList);
                appCompatRadioButton.setSupportButtonTintList(colorStateList);
                materialRadioButton.setSupportButtonTintList(colorStateList);
                // Added last at index 1, so the option area sits directly below the preview.
                linearLayout.addView(relativeLayout3, 1);
                return this.contentLayout;
            }
            default: {
                initPage();
                Launcher launcher5 = Launcher.instance;
                launcher5.activeDialog = this;
                // Wallpaper numbers shown in the grid: 1-102 and 112-163
                ArrayList arrayList = new ArrayList<>();
                // The list holds 154 entries in all: 102 from the loop plus the 52 values from 112
                // to 163.
                for (int i3 = 1; i3 <= 102; i3++) {
                    arrayList.add(Integer.valueOf(i3));
                }
                arrayList.add(Integer.valueOf(112));
                arrayList.add(Integer.valueOf(113));
                arrayList.add(Integer.valueOf(114));
                arrayList.add(Integer.valueOf(115));
                arrayList.add(Integer.valueOf(116));
                arrayList.add(Integer.valueOf(117));
                arrayList.add(Integer.valueOf(118));
                arrayList.add(Integer.valueOf(119));
                arrayList.add(Integer.valueOf(120));
                arrayList.add(Integer.valueOf(121));
                arrayList.add(Integer.valueOf(122));
                arrayList.add(Integer.valueOf(123));
                arrayList.add(Integer.valueOf(124));
                arrayList.add(Integer.valueOf(125));
                arrayList.add(Integer.valueOf(126));
                arrayList.add(Integer.valueOf(127));
                arrayList.add(Integer.valueOf(128));
                arrayList.add(Integer.valueOf(129));
                arrayList.add(Integer.valueOf(130));
                arrayList.add(Integer.valueOf(131));
                arrayList.add(Integer.valueOf(132));
                arrayList.add(Integer.valueOf(133));
                arrayList.add(Integer.valueOf(134));
                arrayList.add(Integer.valueOf(135));
                arrayList.add(Integer.valueOf(136));
                arrayList.add(Integer.valueOf(137));
                arrayList.add(Integer.valueOf(138));
                arrayList.add(Integer.valueOf(139));
                arrayList.add(Integer.valueOf(140));
                arrayList.add(Integer.valueOf(141));
                arrayList.add(Integer.valueOf(142));
                arrayList.add(Integer.valueOf(143));
                arrayList.add(Integer.valueOf(144));
                arrayList.add(Integer.valueOf(145));
                arrayList.add(Integer.valueOf(146));
                arrayList.add(Integer.valueOf(147));
                arrayList.add(Integer.valueOf(148));
                arrayList.add(Integer.valueOf(149));
                arrayList.add(Integer.valueOf(150));
                arrayList.add(Integer.valueOf(151));
                arrayList.add(Integer.valueOf(152));
                arrayList.add(Integer.valueOf(153));
                arrayList.add(Integer.valueOf(154));
                arrayList.add(Integer.valueOf(155));
                arrayList.add(Integer.valueOf(156));
                arrayList.add(Integer.valueOf(157));
                arrayList.add(Integer.valueOf(158));
                arrayList.add(Integer.valueOf(159));
                arrayList.add(Integer.valueOf(160));
                arrayList.add(Integer.valueOf(161));
                arrayList.add(Integer.valueOf(162));
                arrayList.add(Integer.valueOf(163));
                // The holder is created only when the static field is still null, and later visits
                // reuse the same instance.
                if (MultiRoleHolder.f == null) {
                    MultiRoleHolder.f = new MultiRoleHolder(0);
                }
                MultiRoleHolder thumbnailCache = MultiRoleHolder.f;
                // The holder is kept in currentView, and ensureThumbnailCache runs before the
                // adapter is built below.
                this.currentView = thumbnailCache;
                thumbnailCache.ensureThumbnailCache();
                final RecyclerView recyclerView = new RecyclerView(this.context, null);
                // A weight of 1 with MATCH_PARENT height lets the list take the remaining height
                // of its parent.
                LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                layoutParams9.gravity = Gravity.CENTER_HORIZONTAL;
                recyclerView.setLayoutParams(layoutParams9);
                // Top padding starts the first row below the header, matching the offset used by
                // the other pages.
                recyclerView.setPadding(0, this.topInset + this.headerHeight, 0, 0);
                // setHasFixedSize tells RecyclerView that adapter content changes do not alter the
                // view's own size, so those updates need no full relayout.
                recyclerView.setHasFixedSize(true);
                this.contentLayout.addView(recyclerView);
                setTitle(this.context.getResources().getString(R.string.wallpaper));
                this.titleView.setOnClickListener(new ClickDispatcher(this, 16));
                // The layout manager is constructed with 3 and scrolls vertically.
                LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(3);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // The adapter receives the wallpaper number list along with the page's size,
                // colours, selected size and typeface.
                recyclerView.setAdapter(new WallpaperAdapter(this.context, this.launcher, arrayList, this.pageWidth, this.pageHeight, this.backgroundColor, this.textColor, this.selectedSize, this.typeface));
                return this.contentLayout;
            }
        }
    }
}
