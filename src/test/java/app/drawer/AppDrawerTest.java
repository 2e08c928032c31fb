/*
 * Robolectric tests of the app drawer on a 411 by 731 dp screen. startWithApps installs the
 * sixteen apps in APPS and starts the launcher past its terms, and openDrawer taps toolbar icon 2
 * and draws the search box; the tests then tap, swipe and type through LauncherHost helpers while
 * reading the drawer's views. They cover the lettered sections and index bar, the grid or list
 * choice kept across starts, case-insensitive search and a press on the list-type selector that
 * slides off.
 */
package app.drawer;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.back;
import static com.torribex.wintileslauncher.LauncherHost.draw;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.idle;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.settle;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.swipe;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.tapAt;
import static com.torribex.wintileslauncher.LauncherHost.toolbarIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import app.alphaindex.AlphaIndexView;
import app.applist.AppListView;
import app.grid.ListTypeSelectorView;
import app.launcher.AppTile;
import app.tiles.TileView;
import com.torribex.wintileslauncher.Launcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import launcher.ui.AlphabetScrollBar;
import launcher.ui.SearchBoxView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AppDrawerTest {
    /**
     * A digit-led name lands in the # section and the lowercase podcasts is sorted under P, as the
     * assertions below expect.
     */
    private static final String[] APPS = {"2048", "Calculator", "Calendar", "Camera", "Clock", "Contacts",
            "Files", "Gallery", "Mail", "Maps", "Music", "Notes", "Phone", "podcasts", "Sports", "Weather"};

    private static Launcher startWithApps() {
        for (String app : APPS) {
            // Each package is com.example followed by the lowercase name, which the
            // started-package assertions compare against.
            install("com.example." + app.toLowerCase(Locale.ROOT), app);
        }
        Launcher launcher = start();
        acceptTerms(launcher);
        return launcher;
    }

    /** The app-list icon under the home grid. */
    private static AppDrawer openDrawer(Launcher launcher) {
        tap(toolbarIcon(launcher, 2));
        settle();
        AppDrawer drawer = launcher.appDrawer;
        // A device draws the search bar before a finger reaches it; its buttons are placed there.
        draw(drawer.searchBox);
        return drawer;
    }

    /** The letters of the sections laid out in the list, top to bottom. */
    private static List<String> shownSections(AppDrawer drawer) {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < drawer.appGrid.getChildCount(); i++) {
            View child = drawer.appGrid.getChildAt(i);
            // Every child of appGrid is expected to be an AlphaIndexView in grid mode or an
            // AppListView in list mode; any other child type makes the cast throw
            // ClassCastException.
            letters.add(child instanceof AlphaIndexView ? ((AlphaIndexView) child).alphabet : ((AppListView) child).alphabet);
        }
        return letters;
    }

    private static AlphaIndexView section(AppDrawer drawer, String letter) {
        for (int i = 0; i < drawer.appGrid.getChildCount(); i++) {
            View child = drawer.appGrid.getChildAt(i);
            if (child instanceof AlphaIndexView && letter.equals(((AlphaIndexView) child).alphabet)) {
                return (AlphaIndexView) child;
            }
        }
        return null;
    }

    private static void tapRect(View view, RectF rect) {
        tapAt(view, rect.centerX(), rect.centerY());
    }

    private static List<String> titles(ViewGroup results) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            titles.add(((TileView) results.getChildAt(i)).app.title);
        }
        return titles;
    }

    private static String startedPackage(Launcher launcher) {
        // getNextStartedActivity removes the recorded start it returns, so each call reads the
        // next activity started; with none recorded this throws NullPointerException.
        return shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName();
    }

    @Test
    public void drawerShowsLetterSectionsAndStartsATappedApp() {
        Launcher launcher = startWithApps();
        AppDrawer drawer = openDrawer(launcher);

        assertEquals(1, launcher.pager.getCurrentItem());
        AlphabetScrollBar index = drawer.alphabetBar;
        List<String> letters = new ArrayList<>();
        for (Object section : index.sections) {
            letters.add((String) ((HashMap) section).get("SECTION_ALPHABET"));
        }
        // Titles sort and group ignoring case ("podcasts" under P); the launcher lists itself too.
        assertEquals(Arrays.asList("#", "C", "F", "G", "M", "N", "P", "S", "T", "W"), letters);
        // Only the first six laid-out sections are compared; T is shown to be absent further down
        // until its index letter is tapped.
        assertEquals(Arrays.asList("#", "C", "F", "G", "M", "N"), shownSections(drawer).subList(0, 6));
        assertEquals("2048", ((AppTile) section(drawer, "#").sections.get(0)).title);

        // Camera is the third app of the C section.
        AlphaIndexView c = section(drawer, "C");
        // x passes the section's header and two and a half item widths, the centre of the third
        // item in its first row, and y is half an item down; with a 100-pixel header and 200-pixel
        // items, x = 100 + 200 × 2.5 = 600.
        tapAt(c, c.headerWidth + c.itemWidth * 2.5f, c.itemHeight / 2f);
        assertEquals("com.example.camera", startedPackage(launcher));

        // A tap on a letter of the index brings its section into view.
        assertFalse(shownSections(drawer).contains("T"));
        // The index height is split into equal slots, one per letter, and the tap goes to the
        // centre of T's slot near the right edge: with 10 letters on a 1000-pixel bar, T at
        // position 8 is tapped at y = 100 × 8 + 50 = 850.
        float slot = (float) index.getHeight() / letters.size();
        tapAt(index, index.getWidth() - index.letterWidth / 2f, slot * letters.indexOf("T") + slot / 2);
        assertTrue(shownSections(drawer).contains("T"));
    }

    @Test
    public void theListViewIsKeptOnASecondStart() {
        Launcher launcher = startWithApps();
        AppDrawer drawer = openDrawer(launcher);
        tapRect(drawer.searchBox, drawer.searchBox.listRect);
        assertTrue(drawer.appGrid.getChildAt(0) instanceof AppListView);

        // The second launcher must come up in list mode, so the choice has to outlive the first
        // launcher.
        Launcher second = start();
        AppDrawer again = openDrawer(second);
        assertEquals("LIST_TYPE", again.searchBox.layoutType);
        assertTrue(again.appGrid.getChildAt(0) instanceof AppListView);
        assertEquals("#", shownSections(again).get(0));
    }

    @Test
    public void searchFiltersTitlesIgnoringCaseAndAResultStartsItsApp() {
        Launcher launcher = startWithApps();
        AppDrawer drawer = openDrawer(launcher);
        SearchBoxView box = drawer.searchBox;
        tapRect(box, box.contentRect);
        assertEquals(View.VISIBLE, drawer.searchContainer.getVisibility());

        box.searchInput.setText("ca");
        idle();
        // Matching is a case-insensitive substring test on titles: ca matches podcasts as well as
        // the names starting Ca, and NOTE matches Notes.
        assertEquals(Arrays.asList("Calculator", "Calendar", "Camera", "podcasts"), titles(drawer.searchResults));
        box.searchInput.setText("NOTE");
        idle();
        assertEquals(Arrays.asList("Notes"), titles(drawer.searchResults));
        box.searchInput.setText("xyz");
        idle();
        assertEquals(0, drawer.searchResults.getChildCount());

        box.searchInput.setText("cam");
        idle();
        // Camera is the only title containing cam, so it is the first result.
        tap(drawer.searchResults.getChildAt(0));
        assertEquals("com.example.camera", startedPackage(launcher));
    }

    @Test
    public void aPressOnListTypeThatSlidesOffBeforeLiftingKeepsTheGrid() {
        Launcher launcher = startWithApps();
        AppDrawer drawer = openDrawer(launcher);
        // The whole window is drawn so the selector found in fragmentHolder has a size and bounds
        // before they are read.
        tapRect(drawer.searchBox, drawer.searchBox.settingsRect);
        draw(launcher.getWindow().getDecorView());
        ListTypeSelectorView selector = findView(launcher.fragmentHolder, ListTypeSelectorView.class);
        assertEquals("GRID_TYPE", selector.listType);

        // The finger goes down on "List Type", then slides down off the selector and lifts there.
        float x = (selector.bounds.left + selector.bounds.width() * 0.8f) / selector.getWidth();
        swipe(selector, x, selector.bounds.centerY() / selector.getHeight(), x, 1.5f);
        assertEquals("GRID_TYPE", selector.listType);

        back(launcher);
        // After back the drawer is still a grid, and a fresh start reports GRID_TYPE, so the press
        // that slid off stored nothing.
        assertTrue(drawer.appGrid.getChildAt(0) instanceof AlphaIndexView);
        assertEquals("GRID_TYPE", start().appDrawer.searchBox.layoutType);
    }
}
