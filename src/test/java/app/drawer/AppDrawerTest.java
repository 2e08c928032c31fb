package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.launcher.AppTile;
import com.torribex.wintileslauncher.Launcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import launcher.ui.SearchBoxView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {
    private AppDrawer drawer;

    /**
     * Starts the launcher (onCreate stops at its setup check) and builds the drawer, which stops at
     * the same check after its views are built; the drawer is reached through its search box.
     */
    @Before
    public void buildDrawer() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        try {
            controller.setup();
            fail("the setup check let the package through");
        } catch (RuntimeException expected) {
        }
        Launcher launcher = controller.get();
        launcher.appListType = "GRID_TYPE";
        RelativeLayout parent = new RelativeLayout(launcher);
        try {
            new AppDrawer(parent);
            fail("the drawer got past the setup check");
        } catch (RuntimeException expected) {
        }
        ViewGroup appsContainer = (ViewGroup) parent.getChildAt(0);
        SearchBoxView searchBox = (SearchBoxView) appsContainer.getChildAt(0);
        drawer = ((SearchBoxController) searchBox.buttonsListener).drawer;
    }

    private static AppTile app(String title) {
        AppTile tile = new AppTile();
        tile.title = title;
        return tile;
    }

    @Test
    public void searchMatchesTitlesAnywhereIgnoringCase() {
        AppTile calendar = app("Calendar");
        AppTile calculator = app("Calculator");
        AppTile mail = app("Mail");
        drawer.updateSections(new ArrayList<>(Arrays.asList(calculator, calendar, mail)));
        SearchTextWatcher watcher = new SearchTextWatcher(new SearchBoxController(drawer), 0);

        watcher.afterTextChanged(new SpannableStringBuilder("  CAL "));
        assertEquals(Arrays.asList(calculator, calendar), drawer.searchAdapter.items);
        watcher.afterTextChanged(new SpannableStringBuilder("ai"));
        assertEquals(Arrays.asList(mail), drawer.searchAdapter.items);
        watcher.afterTextChanged(new SpannableStringBuilder(""));
        assertEquals(3, drawer.searchAdapter.items.size());
    }

    @Test
    public void sectionsGroupByFirstLetterDigitsAndEmptyTitles() {
        AppTile blank = app("");
        AppTile sevenZip = app("7-Zip");
        AppTile alpha = app("Alpha");
        AppTile amber = app("amber");
        AppTile beta = app("Beta");
        drawer.updateSections(new ArrayList<>(Arrays.asList(blank, sevenZip, alpha, amber, beta)));

        assertEquals(4, drawer.sections.size());
        String[] letters = {".", "#", "A", "B"};
        int[] firstIndex = {0, 1, 2, 4};
        for (int i = 0; i < 4; i++) {
            HashMap section = (HashMap) drawer.sections.get(i);
            assertEquals(letters[i], section.get("SECTION_ALPHABET"));
            assertEquals(firstIndex[i], section.get("ALPHABET_SECTION_INDEX"));
        }
        assertEquals(Arrays.asList(alpha, amber), ((HashMap) drawer.sections.get(2)).get("SECTION_LIST"));
        assertSame(drawer.sections, drawer.gridAdapter.items);
    }
}
