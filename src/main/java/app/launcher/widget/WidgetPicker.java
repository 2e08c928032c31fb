/*
 * Builds the widget-picker page: a header with a back arrow and title, a one-pixel separator, and
 * a scrolling list of widget previews in rows of one or two. createView must run first. It sets
 * the launcher, colour and size fields and the tiles list that addTile, addRow and addSingleRow
 * rely on, and it registers the page as the launcher's active dialog. Each preview click goes
 * through ActionClickListener with code 5 and the tile's title. Back and the header arrow both
 * navigate back; dismiss clears the launcher views.
 */
package app.launcher.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ArithmeticStringHelpers;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.util.ArrayList;

import app.ime.ActionClickListener;
import app.ui.ClickDispatcher;

import app.launcher.AppTile;
import app.launcher.CoroutineUtilsKt;
import app.launcher.LauncherActions;

import app.navigation.BackHandler;

/*
 * Class for widget picker
 */
public final class WidgetPicker implements BackHandler {
    public Launcher launcher;
    public RelativeLayout root;
    public ArrayList tiles;
    public String textColor;
    public String accentColor;
    public int gridWidth;
    public int screenWidth;
    public int itemHeight;
    public Typeface typeface;

    /**
     * Puts two previews side by side in one row. Only the first item's spanY sets the row height,
     * so a pair should share a height. Each cell is itemWidth times its spanX wide: with itemWidth
     * 100, two 2-wide tiles give two 200 px cells centred in the row. Here the click listeners go
     * on the two preview views, so each half of the row reacts separately.
     */
    public final void addRow(LinearLayout layout, AppTile item, AppTile item2) {
        LinearLayout row = new LinearLayout(launcher);
        int rowUnit;
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ArithmeticStringHelpers.mulDivAdd(rowUnit = Launcher.instance.itemHeight, 50, 100, item.spanY * rowUnit)));
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(row);
        LinearLayout cell = new LinearLayout(launcher);
        cell.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.itemWidth * item.spanX, LinearLayout.LayoutParams.WRAP_CONTENT));
        cell.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        cell.setOrientation(LinearLayout.VERTICAL);
        row.addView(cell);
        // The tile's order value is passed to the factory together with the tile itself to build
        // the preview view.
        View v1 = w4.WidgetFactory.createWidget(item.order, launcher, item, true, true);
        cell.addView(v1);
        LinearLayout cell2 = new LinearLayout(launcher);
        cell2.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.itemWidth * item2.spanX, LinearLayout.LayoutParams.WRAP_CONTENT));
        cell2.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        cell2.setOrientation(LinearLayout.VERTICAL);
        row.addView(cell2);
        View v2 = w4.WidgetFactory.createWidget(item2.order, launcher, item2, true, true);
        cell2.addView(v2);
        v1.setOnClickListener(new ActionClickListener(5, this, item.title));
        v2.setOnClickListener(new ActionClickListener(5, this, item2.title));
    }

    @Override
    public final boolean dismiss() {
        LauncherActions.clearLauncherViews();
        return false;
    }

    @Override
    public final boolean handleBack() {
        Launcher.instance.navigateBack();
        return true;
    }

    /**
     * The page's back arrow does what Back does.
     */
    public final void handleClick() {
        handleBack();
    }

    /**
     * Every picker tile is two units tall. Unlike TileGroup.addItem, no type or owner is set here.
     * The label gets the theme colour.
     */
    public final void addTile(int wide, String name, int order) {
        AppTile currentView = new AppTile();
        currentView.spanX = wide;
        currentView.spanY = 2;
        currentView.order = order;
        currentView.title = name;
        currentView.label = Launcher.instance.getThemeColor();
        tiles.add(currentView);
    }

    /**
     * No orientation is set, so the row keeps LinearLayout's default horizontal layout. The whole
     * row, not just the preview, gets the click listener, so a tap anywhere across the width
     * selects the tile.
     */
    public final void addSingleRow(LinearLayout layout, AppTile item) {
        LinearLayout row = new LinearLayout(launcher);
        int rowUnit;
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ArithmeticStringHelpers.mulDivAdd(rowUnit = Launcher.instance.itemHeight, 50, 100, item.spanY * rowUnit)));
        row.setGravity(Gravity.CENTER);
        layout.addView(row);
        LinearLayout cell = new LinearLayout(launcher);
        cell.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.itemWidth * item.spanX, LinearLayout.LayoutParams.WRAP_CONTENT));
        cell.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        cell.setOrientation(LinearLayout.VERTICAL);
        row.addView(cell);
        View v = w4.WidgetFactory.createWidget(item.order, launcher, item, true, true);
        cell.addView(v);
        row.setOnClickListener(new ActionClickListener(5, this, item.title));
    }

    public final View createView() {
        launcher = Launcher.instance;
        screenWidth = Launcher.instance.screenWidth;
        // Colours are hex strings without '#', which the code adds before parsing. The header
        // background uses textColor, which holds the background colour, and the title uses
        // accentColor, which holds the text colour.
        textColor = CoroutineUtilsKt.backgroundColor;
        accentColor = CoroutineUtilsKt.textColor;
        // With a screen width of 1080: padding is 18, padding25 is 86 (8% of the width) and
        // gridWidth is 135. gridWidth is the header height and the back icon's size.
        int padding = screenWidth / 60;
        int padding25 = screenWidth * 8 / 100;
        gridWidth = screenWidth / 8;
        Launcher launcher = Launcher.instance;
        typeface = Launcher.instance.typeface = Typeface.DEFAULT;
        itemHeight = Launcher.instance.fontSize;
        // Registers this page as the launcher's active dialog.
        launcher.activeDialog = this;

        root = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(params);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Top padding of the status bar height keeps the header below the status bar.
        root.setPadding(0, Launcher.instance.statusBarHgt, 0, 0);

        RelativeLayout container = root;
        String label = launcher.getResources().getString(R.string.widget_category);
        LinearLayout header = new LinearLayout(launcher);
        header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, gridWidth));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + textColor));

        ImageView backIcon = new ImageView(launcher);
        backIcon.setLayoutParams(new LinearLayout.LayoutParams(gridWidth, gridWidth));
        backIcon.setImageResource(R.drawable.setting_arrow);
        // Turning the arrow 180 degrees makes it point the other way for use as a back arrow.
        backIcon.setRotation(180);
        header.addView(backIcon);
        backIcon.setOnClickListener(new ClickDispatcher(this, 19));

        TextView labelView = new TextView(launcher);
        // The right margin matches the back icon's width, gridWidth, so the centred title sits at
        // the middle of the screen. The weight lets it fill the rest of the row.
        labelView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - screenWidth / 12, gridWidth, 1));
        ((LinearLayout.LayoutParams) labelView.getLayoutParams()).setMargins(0, 0, gridWidth, 0);
        labelView.setText(label);
        LauncherActions.styleTextView(labelView, 18, itemHeight, accentColor, typeface, 1);
        labelView.setGravity(Gravity.CENTER);
        header.addView(labelView);
        container.addView(header);

        View separator = new RelativeLayout(this.launcher);
        separator.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        separator.setBackgroundColor(Color.parseColor("#282828"));
        // Places the one-pixel line at the header's height.
        separator.setY(gridWidth);
        root.addView(separator);

        // The list is rebuilt on each call, and the rows below fetch tiles by index, so the order
        // of these calls sets the page layout. Indices 0 and 1 (Battery, Digital Clock) form a
        // pair, 3 (Weather, 4 wide) gets its own row, 2 and 4 form a pair, and 5 to 8 each get a
        // row.
        tiles = new ArrayList();
        addTile(2, "Battery", 3);
        addTile(2, "Digital Clock", 102);
        addTile(2, "Analog Clock", 201);
        addTile(4, "Weather", 302);
        addTile(2, "Calender", 401);
        addTile(4, "Music Player", 901);
        addTile(2, "Google", 501);
        addTile(2, "Memory", 801);
        addTile(2, "Network", 601);

        ScrollView scrollView = new ScrollView(launcher);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollParams);
        // The top margin keeps the list clear of the header.
        scrollParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        scrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        // The top margin is gridWidth plus padding25/8. At a width of 1080 that is 135 + 10 = 145
        // px.
        scrollParams.setMargins(0, gridWidth + padding25 / 8, 0, 0);
        scrollView.setVerticalScrollBarEnabled(false);
        root.addView(scrollView);

        LinearLayout scrollContent = new LinearLayout(launcher);
        scrollContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollContent);

        addRow(scrollContent, (AppTile) tiles.get(0), (AppTile) tiles.get(1));
        addSingleRow(scrollContent, (AppTile) tiles.get(3));
        addRow(scrollContent, (AppTile) tiles.get(2), (AppTile) tiles.get(4));
        addSingleRow(scrollContent, (AppTile) tiles.get(5));
        addSingleRow(scrollContent, (AppTile) tiles.get(6));
        addSingleRow(scrollContent, (AppTile) tiles.get(7));
        addSingleRow(scrollContent, (AppTile) tiles.get(8));

        // Returns the built tree; the caller attaches it.
        return root;
    }
}
