/*
 * Builds a settings screen that previews one launcher item in a small grid and lets the user
 * recolor it from a palette and change its alpha with a slider. createSettingsView copies the
 * chosen item into editItem and lays out the preview grid, palette and slider, with their
 * listeners given this page. The item's label is handled as a hex color string of six or eight
 * characters, where eight means a two-character alpha prefix. applyColor and prependAlpha write
 * that label, getColorAlpha reads the alpha back for the slider, and applyColor saves the desktop
 * state.
 */
package app.iconsettings;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.ime.CellLayoutParams;
import app.ime.CellView;
import app.ime.TileGridLayout;
import app.ime.TileView;

import app.launcher.AppTile;
import app.launcher.AppUtils;
import app.launcher.PanelType;

import app.graphics.ItemFactory;
import app.ui.ClickDispatcher;
import app.utils.TaggedWrapper;
import launcher.ui.GestureListener;
import app.view.WidgetView;

import database.SeedBase;

import app.page.BasePage;
import app.navigation.BackHandler;
import app.anim.AnimationHolder;
import colorpicker.ColorPickerDialog;
import types.ItemTypes;
import actions.ClickAction;

import java.util.ArrayList;

public final class IconSettingsPage extends BasePage implements BackHandler {
    /**
     * Separate AppTile filled from the selected view's item by createSettingsView and placed at
     * cell (0,0) of the preview grid.
     */
    public AppTile editItem;
    public IconGridView iconGrid;
    public AnimationHolder animator;
    public ColorPickerDialog colorPickerDialog;
    /**
     * The view being edited; applyColor writes the new color into its item as well as into the
     * preview.
     */
    public CellView selectedView;
    /**
     * Pixel size of one grid cell, copied from Launcher.instance.itemWidth; the preview grid's
     * height and horizontal centering are derived from it.
     */
    public int cellSize;

    /**
     * Writes a two-character alpha into editItem.label and returns the new label. A one-character
     * alpha is zero-padded, so "A" becomes "0A". A six-character label gets the alpha prepended,
     * so "123456" with "80" becomes "80123456". An eight-character label loses its old
     * two-character prefix, and the remaining six characters are passed with the alpha to
     * ItemFactory.replaceAlpha. Labels of any other length stay as they are.
     */
    public static String prependAlpha(IconSettingsPage instance, AppTile editItem, String alpha) {
        if (alpha.length() < 2) {
            alpha = "0"+alpha;
        }

        if (editItem.label.length() == 6) {
            editItem.label = alpha + editItem.label;
        } else if (editItem.label.length() == 8) {
            editItem.label = ItemFactory.replaceAlpha(alpha, editItem.label.substring(2));
        }
        return editItem.label;
    }

    //region Sel Theme Color
    public static void applyColor(IconSettingsPage instance, String col, TransparencySlider colorSlider) {
        // Puts a chosen color string into the edit copy, into the selected view's item and into
        // each TileView or WidgetView in the preview grid. Each of those views is invalidated so
        // it redraws with the new label. The slider is then reset to the new color's alpha, and
        // the desktop state is saved.
        instance.editItem.label = col;
        if (instance.selectedView instanceof TileView) {

            ((TileView) instance.selectedView).item.label = col;
            ((TileView) instance.selectedView).invalidate();

        } else if (instance.selectedView instanceof WidgetView) {
            ((WidgetView) instance.selectedView).item.label = col;
            ((WidgetView) instance.selectedView).invalidate();

        } else if (instance.selectedView instanceof app.launcher.tile.TileView) {
            // left unchanged
        }
        // Preview children are checked by type; children of any other type keep their label.
        for (int i = 0; i < instance.iconGrid.getChildCount(); i++) {
            if (instance.iconGrid.getChildAt(i) instanceof TileView) {
                TileView tileView = (TileView) instance.iconGrid.getChildAt(i);
                tileView.item.label = col;
                tileView.invalidate();
            } else if (instance.iconGrid.getChildAt(i) instanceof WidgetView) {
                WidgetView widgetView = (WidgetView) instance.iconGrid.getChildAt(i);
                widgetView.item.label = col;
                widgetView.invalidate();
            } else if (instance.iconGrid.getChildAt(i) instanceof app.launcher.tile.TileView) {
                // left unchanged
            }
        }

        // The alpha is read after the label is replaced. This keeps the slider in step with colors
        // that carry their own alpha prefix, while a six-character color moves it to "FF".
        colorSlider.setIconTransparency(getColorAlpha(instance.editItem));
        AppUtils.saveDesktopState();
    }

    /**
     * Returns the first two characters of an eight-character label. Every other length gives "FF",
     * so a six-character color such as "123456" reports full opacity.
     */
    public static String getColorAlpha(AppTile editItem) {
        if (editItem.label.length() == 6) {
            return "FF";
        } else if (editItem.label.length() == 8) {
            return editItem.label.substring(0, 2);
        }
        return "FF";
    }
    //endregion


    @Override
    public final boolean dismiss() {
        // The animation is cancelled only when an animator was set, and before the launcher views
        // are cleared. Returns true.
        if (animator != null) {
            animator.animation.cancel();
        }
        AppUtils.clearLauncherViews();
        return true;
    }

    /**
     * Back clears the launcher views, asks the launcher to show an interstitial ad, and returns
     * true.
     */
    @Override
    public final boolean handleBack() {
        AppUtils.clearLauncherViews();
        Launcher.instance.showInterstitialAd();
        return true;
    }

    /**
     * Builds the whole page and returns rootView, onto which the vertical mainLayout is added. The
     * current page is hidden and this page is registered as the active dialog first, and
     * selectedView and editItem are set before any listener is attached. applyColor relies on
     * both.
     */
    public final RelativeLayout createSettingsView(CellView view) {
        hideCurrentPage();
        Launcher.instance.activeDialog = this;
        selectedView = view;
        editItem = new AppTile();
        // Copies the item field by field into a new AppTile. x and y are set to 0 because the
        // preview grid is exactly the item's span, so the icon has to start at its top-left cell.
        editItem.order = view.getItem().order;
        editItem.type = view.getItem().type;
        editItem.label = view.getItem().label;
        editItem.title = view.getItem().title;
        editItem.setComponentName(view.getItem().component);
        editItem.spanX = view.getItem().spanX;
        editItem.spanY = view.getItem().spanY;
        editItem.x = 0;
        editItem.y = 0;

        LinearLayout mainLayout = new LinearLayout(launcher);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // Top padding clears the status bar and title bar, so the content starts below them.
        mainLayout.setPadding(0, statusBarHeight + titleBarHeight, 0, 0);
        rootView.addView(mainLayout);

        // Set the page title
        setTitle(launcher.getResources().getString(R.string.iconSetting));

        // Back button click handling
        backButton.setOnClickListener(new ClickDispatcher( this, 13));

        LinearLayout previewColorLineLayout = new LinearLayout(launcher);
        previewColorLineLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        previewColorLineLayout.setOrientation(LinearLayout.VERTICAL);
        // The preview strip holds a title line and the grid on a dark gray band, with 5dp of
        // bottom padding.
        previewColorLineLayout.setPadding(0, 0, 0, AppUtils.dpToPx(5));
        previewColorLineLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        previewColorLineLayout.setBackgroundColor(Color.DKGRAY);
        mainLayout.addView(previewColorLineLayout);

        int titleHeight = AppUtils.dpToPx(40);

        //region Preview Title
        var previewTitle = new TextView(launcher);
        previewTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleHeight));
        previewColorLineLayout.addView(previewTitle);
        previewTitle.setTextSize(14);
        previewTitle.setGravity(Gravity.CENTER);
        previewTitle.setTextColor(Color.WHITE);
        previewTitle.setText("Icons Preview");
        //endregion

        cellSize = Launcher.instance.itemWidth;

        int udx = 0;

        java.util.ArrayList<AppTile> atlist = new java.util.ArrayList<>();
        for (int pi = 0; pi < Launcher.instance.desktopGrid.getChildCount(); pi++) {
            View jn = Launcher.instance.desktopGrid.getChildAt(pi);
            if (jn instanceof TileView) {
                if (atlist.size() >= 5) {
                    break;
                }
                AppTile tile = ((TileView) jn).getItem();
                if (ItemTypes.matches(tile.type, 2)) {
                    AppTile t = new AppTile();
                    t.type = 2;
                    t.label = Launcher.instance.getThemeColor();
                    t.title = tile.title;
                    t.setComponentName(tile.component);
                    t.spanX = 1;
                    t.spanY = 1;
                    t.x = udx;
                    t.y = 0;
                    atlist.add(t);
                    udx++;
                }
            }
        }
        while (atlist.size() < 5) {
            AppTile t = new AppTile();
            t.label = Launcher.instance.getThemeColor();
            t.type = 7;
            t.x = udx;
            t.y = 0;
            t.title = "Launcher Settings";
            atlist.add(t);
            udx++;
        }

        //region Preview Layout
        iconGrid = new IconGridView(launcher);
        new Point(-1, -1);
        new Point(-1, -1);
        new Point(-1, -1);
        iconGrid.setWillNotDraw(false);
        new RectF();
        new Paint();
        int spacing = Launcher.instance.iconSpacing / 2;
        // The grid is exactly as tall as the item, cellSize times spanY; a spanY of 2 with 250px
        // cells gives 500px.
        ViewGroup.LayoutParams onpf = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (cellSize * editItem.spanY) + 0);
        iconGrid.setLayoutParams(onpf);
        previewColorLineLayout.addView(iconGrid);
        int w = Launcher.instance.screenWidth;
        AppTile editTile = editItem;
        TileGridLayout grid = iconGrid;
        int itemWidth = cellSize;

        int columns = editTile.spanX;
        int rows = editTile.spanY;
        // Side padding centers the item horizontally. On a 1080px screen, with spanX 2 and 250px
        // cells, (1080 - 500) / 2 gives 290px on each side.
        int marginLeft = (w - columns * itemWidth) / 2;
        // layoutHeight is given the same value as the LayoutParams height above, so both agree on
        // the item's height.
        grid.layoutHeight = (cellSize * editTile.spanY) + 0;

        int vertSpacing = 0;
        grid.setPadding(marginLeft, vertSpacing, marginLeft, 0);
        // The grid has just the item's columns and rows, so the single icon at (0,0) with its full
        // span fills it.
        grid.setGridSize(columns, rows);
        grid.setShowGrid(true);

        // Earlier children are cleared so only the fresh icon shows. owner is set to IconSetting
        // before createIconView receives the tile.
        grid.removeAllViews();
        editTile.owner = PanelType.IconSetting;
        View icon = SeedBase.createIconView(grid.getContext(), grid, 1, editTile, Launcher.instance.isAppNameVisible);
        // createIconView may return null, and then the grid stays empty.
        if (icon != null) {
            // These layout params place the icon at editTile's cell (0,0) at its full spanX by
            // spanY size.
            icon.setLayoutParams(new CellLayoutParams(CellLayoutParams.WRAP_CONTENT, CellLayoutParams.WRAP_CONTENT, editTile.x, editTile.y, editTile.spanX, editTile.spanY));
            grid.addView(icon);
        }
        //endregion

        LinearLayout rubLiner = new LinearLayout(launcher);
        // rubLiner holds a ScrollView whose content, dtLiner, is shifted down by contentTop and
        // stacks the palette above the slider.
        rubLiner.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        rubLiner.setOrientation(LinearLayout.VERTICAL);

        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rubLiner.addView(scrollView);


        LinearLayout dtLiner = new LinearLayout(launcher);
        dtLiner.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        dtLiner.setY(contentTop);
        dtLiner.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(dtLiner);

        int topSpacing = AppUtils.dpToPx(20);

        //region Sel Theme Color
        int pw = Launcher.instance.screenWidth ;
        // The palette is the full screen width and 75 percent of it in height, so 1080 by 810px on
        // a 1080px screen.
        int ph = (Launcher.instance.screenWidth * 75) / 100;

        ColorPaletteView colorPalette = new ColorPaletteView(launcher);
        colorPalette.colorNames = new ArrayList<>();
        colorPalette.setWillNotDraw(false);
        colorPalette.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPalette.paint.setColor(Color.WHITE);
        colorPalette.paint.setStyle(Paint.Style.STROKE);
        colorPalette.paint.setStrokeWidth(3.0f);
        colorPalette.bounds = new RectF();
        colorPalette.cellRect = new RectF();
        colorPalette.moreButton = new RectF();
        colorPalette.width = pw;
        colorPalette.height = ph;
        // Thirty-five six-character hex colors, the form that getColorAlpha treats as fully
        // opaque.
        colorPalette.colorNames.add("FF0000");
        colorPalette.colorNames.add("FFCD02");
        colorPalette.colorNames.add("0BD318");
        colorPalette.colorNames.add("87CEFA");
        colorPalette.colorNames.add("01FDD7");
        colorPalette.colorNames.add("FF2D55");
        colorPalette.colorNames.add("C86EDF");
        colorPalette.colorNames.add("808000");
        colorPalette.colorNames.add("E91E63");
        colorPalette.colorNames.add("F0A30A");
        colorPalette.colorNames.add("A04000");
        colorPalette.colorNames.add("647687");
        colorPalette.colorNames.add("EF4DB6");
        colorPalette.colorNames.add("b3ffb3");
        colorPalette.colorNames.add("6A00FF");
        colorPalette.colorNames.add("A20025");
        colorPalette.colorNames.add("FFFFFF");
        colorPalette.colorNames.add("CCCCCC");
        colorPalette.colorNames.add("76608A");
        colorPalette.colorNames.add("87794E");
        colorPalette.colorNames.add("D80073");
        colorPalette.colorNames.add("6D8764");
        colorPalette.colorNames.add("825A2C");
        colorPalette.colorNames.add("4d79ff");
        colorPalette.colorNames.add("ff6600");
        colorPalette.colorNames.add("AA00FF");
        colorPalette.colorNames.add("1BA1E2");
        colorPalette.colorNames.add("026911");
        colorPalette.colorNames.add("82305f");
        colorPalette.colorNames.add("9e8c00");
        colorPalette.colorNames.add("f5b66e");
        colorPalette.colorNames.add("d3fc19");
        colorPalette.colorNames.add("b0e69a");
        colorPalette.colorNames.add("217f8a");
        colorPalette.colorNames.add("abe7eb");
        // bounds becomes a square an eighth of the screen width on each side, placed an eighth of
        // the palette height down. For a 1080px screen, ph is 810, which gives (0, 101.25, 135,
        // 236.25).
        float bdd = ph * 0.125f;
        float vsss = pw * 0.125f;
        colorPalette.bounds.set(0, bdd, vsss, bdd + vsss);

        colorPalette.setOnTouchListener(new GestureListener(launcher, colorPalette, 11));
        int width = Launcher.instance.screenWidth;
        int height = (Launcher.instance.screenWidth * 75) / 100;
        // These layout params repeat the pw by ph sizes computed above.
        colorPalette.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        dtLiner.addView(colorPalette);
        //endregion


        int sliderWidth = Launcher.instance.screenWidth;
        TransparencySlider colorSlider = new TransparencySlider(launcher);
        colorSlider.setWillNotDraw(false);
        colorSlider.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorSlider.paint.setColor(Color.WHITE);
        colorSlider.paint.setStyle(Paint.Style.STROKE);
        colorSlider.paint.setStrokeWidth(3.0f);

        colorSlider.bounds = new RectF();

        colorSlider.titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        colorSlider.titlePaint.setColor(Color.WHITE);

        // The title size is 14dp converted to pixels and truncated to an int; the percent text
        // below uses 10dp the same way. At a density of 3 these are 42px and 30px.
        int titleTs = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, colorSlider.getResources().getDisplayMetrics());
        colorSlider.titlePaint.setTextSize(titleTs);
        colorSlider.titlePaint.setTextAlign(Paint.Align.LEFT);

        // Initialize other variables specific to TransparencySlider
        colorSlider.percentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        colorSlider.percentPaint.setColor(Color.WHITE);

        int percentTs = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, colorSlider.getResources().getDisplayMetrics());
        colorSlider.percentPaint.setTextSize(percentTs);
        colorSlider.percentPaint.setTextAlign(Paint.Align.CENTER);

        // Slider bar inset by 5% of the screen width on each side
        int margin = (int) (sliderWidth * 0.05f);
        float x1 = margin;
        // The bar's top sits 1.7 margins down, the knob radius is half a margin and the bar is
        // three radii tall. For a 1080px screen, a margin of 54 gives a radius of 27 and bounds of
        // (54, 91.8, 1026, 172.8).
        float y1 = 1.7f * x1;
        colorSlider.radius = 0.5f * x1;
        colorSlider.bounds.set(x1, y1, sliderWidth - margin, colorSlider.radius * 3.0f + y1);

        colorSlider.setOnTouchListener(new GestureListener(launcher,  colorSlider, 10));
        width = Launcher.instance.screenWidth;
        // The slider view is 20 percent of the screen width tall, which is 216px on a 1080px
        // screen and below the 172.8px bar bottom.
        height = (Launcher.instance.screenWidth * 20) / 100;
        colorSlider.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        // The starting position comes from the copied label's alpha: an eight-character label
        // starts at its own prefix, and any other label starts at "FF".
        colorSlider.setIconTransparency(getColorAlpha(editItem));
        dtLiner.addView(colorSlider);

        // Listeners for transparency and color changes
        colorSlider.setOnTileTransparencyChangeListener(new TaggedWrapper(this, 29));
        // The palette's listener is given the slider, so the slider has to exist before this line.
        colorPalette.setOnColorChangeListener(new ClickAction(this, colorSlider, 28));

        // rubLiner is added after the preview strip, so the scrollable controls sit below the
        // preview in the vertical mainLayout.
        mainLayout.addView(rubLiner);

        // rootView is returned rather than mainLayout, which was added to it near the start.
        return rootView;
    }
}
