package iconpack;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.drawable.Drawable;

import app.launcher.AppTile;
import com.torribex.wintileslauncher.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IconPackManagerTest {
    private static AppTile app(String component) {
        AppTile tile = new AppTile();
        tile.setComponentName(component);
        return tile;
    }

    @Test
    public void whitePackMapsAppsToItsAssetIcons() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        try {
            controller.setup();
            fail("the setup check let the package through");
        } catch (RuntimeException expected) {
        }
        Launcher launcher = controller.get();
        IconPackManager.loaded = false;

        // No pack chosen: the launcher's own package selects the built-in white appfilter.
        Drawable settings = IconPackManager.getIconForComponent(launcher, app("com.android.settings/.Settings"));
        assertTrue(IconPackManager.loaded);
        assertNotNull(settings);
        // Component keys are matched without regard to case.
        assertNotNull(IconPackManager.getIconForComponent(launcher, app("com.Android.Chrome/com.google.Main")));
        assertNull(IconPackManager.getIconForComponent(launcher, app("org.example.unknown/.Main")));
    }
}
