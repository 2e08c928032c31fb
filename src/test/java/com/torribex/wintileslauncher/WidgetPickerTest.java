/*
 * Robolectric tests of the widget picker. The first adds a battery and a weather tile and checks
 * that each sits in cells no other grid tile uses, that its stored row holds the same cells, and
 * that this still holds after a fresh start. The second draws each category preview into a bitmap
 * and counts its colours. The third swipes the battery style pager and reads the page label.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.toolbarIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import app.ime.PageIndicatorView;
import app.launcher.AppTile;
import app.paging.PagerView;
import app.tiles2.BatteryTile;
import app.tiles2.BatteryView;
import app.tiles2.WeatherTile;
import app.tiles2.WeatherView2;
import app.view.WidgetView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class WidgetPickerTest {

    /**
     * Searches the data store's home items for the given order value and returns null when none
     * has it, which then fails inside cells.
     */
    private static AppTile row(int order) {
        for (Object item : Launcher.dataStore.getHomeItems()) {
            if (((AppTile) item).order == order) {
                return (AppTile) item;
            }
        }
        return null;
    }

    /**
     * Cells as a Rect with exclusive right and bottom edges; Rect.intersects is false for edges
     * that only touch, so a 2-wide tile at x 0 and a tile at x 2 do not clash.
     */
    private static Rect cells(AppTile tile) {
        return new Rect(tile.x, tile.y, tile.x + tile.spanX, tile.y + tile.spanY);
    }

    /** The tile is on the grid alone in its cells, and its database row holds the same cells. */
    private static void assertPlaced(Launcher launcher, View view, int order) {
        assertNotNull(view);
        // The view's tag must be its AppTile.
        AppTile tile = (AppTile) view.getTag();
        assertEquals(order, tile.order);
        for (int i = 0; i < launcher.desktopGrid.getChildCount(); i++) {
            View other = launcher.desktopGrid.getChildAt(i);
            // Skips the view itself and children that carry no AppTile tag.
            if (other != view && other.getTag() instanceof AppTile) {
                assertFalse(Rect.intersects(cells(tile), cells((AppTile) other.getTag())));
            }
        }
        // The stored row must hold the same cells as the tile on the grid.
        assertEquals(cells(tile), cells(row(order)));
    }

    @Test
    public void tilesAddedFromThePickerTakeFreeCellsAndStay() {
        Launcher launcher = start();
        acceptTerms(launcher);

        // The battery category's second style, then the weather category's first.
        LauncherHost.addWidget(launcher, BatteryView.class, 1);
        // Returning home between additions starts the second addition from the home screen.
        LauncherHost.pressHome();
        LauncherHost.addWidget(launcher, WeatherTile.class, 0);
        LauncherHost.pressHome();

        // Orders 4 and 301 are the values the two added tiles are expected to carry.
        assertPlaced(launcher, findView(launcher.desktopGrid, BatteryTile.class), 4);
        assertPlaced(launcher, findView(launcher.desktopGrid, WeatherView2.class), 301);

        // A fresh start rebuilds the grid from storage, so the same checks show the placement was
        // saved.
        Launcher second = start();
        assertPlaced(second, findView(second.desktopGrid, BatteryTile.class), 4);
        assertPlaced(second, findView(second.desktopGrid, WeatherView2.class), 301);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachCategoryPreviewPaintsAFace() {
        Launcher launcher = start();
        acceptTerms(launcher);
        // The first toolbar icon opens the widget picker.
        tap(toolbarIcon(launcher, 0));

        List<WidgetView> previews = new ArrayList<>();
        // Nine category previews are expected in the picker.
        collect(launcher.fragmentHolder, previews);
        assertEquals(9, previews.size());
        for (WidgetView preview : previews) {
            // The host never draws the window, so each preview is drawn here as the screen would.
            Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
            preview.draw(new Canvas(bitmap));
            // Beyond the tile colour and its border, the face adds colours of its own.
            HashSet<Integer> colours = new HashSet<>();
            for (int x = 0; x < bitmap.getWidth(); x++) {
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    colours.add(bitmap.getPixel(x, y));
                }
            }
            // The message names the preview class and its colour count.
            assertTrue(preview.getClass().getSimpleName() + " drew " + colours.size() + " colours", colours.size() > 3);
        }
    }

    @Test
    public void variantPagerLabelShowsThePageBeforeTheCount() {
        Launcher launcher = start();
        acceptTerms(launcher);
        // The battery category has seven styles; one swipe shows the second.
        tap(toolbarIcon(launcher, 0));
        // Tapping the battery preview opens its styles; the swipe then drags from 90% to 10% of
        // the pager's width.
        LauncherHost.tapOnScreen(findView(launcher.fragmentHolder, BatteryView.class));
        LauncherHost.swipe(findView(launcher.fragmentHolder, PagerView.class), 0.9f, 0.5f, 0.1f, 0.5f);

        PageIndicatorView indicator = findView(launcher.fragmentHolder, PageIndicatorView.class);
        // The label reads the first page, the page now shown and the total of 7.
        assertEquals(Collections.singletonList("1 - 2 of 7"), LauncherHost.drawnText(indicator));
    }

    /**
     * A depth-first search; it stops descending at a WidgetView, so views nested inside one are
     * not collected.
     */
    private static void collect(View root, List<WidgetView> found) {
        if (root instanceof WidgetView) {
            found.add((WidgetView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), found);
            }
        }
    }
}
