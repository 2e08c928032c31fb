/*
 * Checks switching icon packs end to end. A fake pack that answers the THEMES intent is installed,
 * with its resource lookups mapped onto the launcher's own appfilter and icon drawable. Picking it
 * in settings makes the home tile's badge and the drawer's first icon the pack's bitmap, with no
 * color filter. Picking "White icon" brings back the bundled white asset, this time with a color
 * filter. Bitmaps are compared pixel by pixel with sameAs, and the drawer is opened, drawn and
 * closed again for each read.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.back;
import static com.torribex.wintileslauncher.LauncherHost.draw;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.openSettings;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.tapOnScreen;
import static com.torribex.wintileslauncher.LauncherHost.toolbarIcon;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import app.alphaindex.AlphaIndexView;
import app.ime.TileView;
import java.io.IOException;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class IconPackTest {
    /**
     * The expected white icon is read from the asset white/camera.png.
     */
    private static final String CAMERA = "com.android.camera2/com.android.camera2.Main";
    private static final String PACK = "com.example.glassicons";

    /**
     * Installs an icon pack that answers org.adw.launcher.THEMES. Robolectric can't load a second
     * APK's resources, so the pack's resources are the launcher's own: its appfilter is the
     * launcher's white_appfilter and every icon it names is the launcher's icon_themes drawable.
     */
    private static void installPack() {
        // The pack is registered as the answer to the THEMES intent, so a query for that intent
        // lists it with the label "Glass icons".
        ResolveInfo answer = new ResolveInfo();
        answer.activityInfo = LauncherHost.installPackage(PACK, "Glass icons");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), answer);
        Resources own = RuntimeEnvironment.getApplication().getResources();
        packages.setApplicationIcon(PACK, own.getDrawable(R.drawable.icon_themes, null));
        // Whatever name is asked for, an xml lookup resolves to white_appfilter and any other type
        // to icon_themes, both looked up in the launcher's own package.
        Resources pack = new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                String ownName = "xml".equals(type) ? "white_appfilter" : "icon_themes";
                return own.getIdentifier(ownName, type, LauncherHost.PACKAGE);
            }
        };
        // The map is keyed by the pack's package name, so lookups of the pack's resources get this
        // object.
        ShadowPackageManager.resources.put(PACK, pack);
    }

    private static Bitmap bitmap(Drawable icon) {
        // Assumes a BitmapDrawable; any other drawable type throws ClassCastException here.
        return ((BitmapDrawable) icon).getBitmap();
    }

    /** The camera's icon as the drawer draws it (the camera is the drawer's first app). */
    private static Drawable drawerIcon(Launcher launcher) {
        // Icon 2 shows the app list. Drawing the window once lays the section out and gives its
        // icon a value; the Back at the end closes the drawer, so the caller is on home again.
        tap(toolbarIcon(launcher, 2));
        draw(launcher.getWindow().getDecorView());
        View section = ((ViewGroup) launcher.appDrawer.appGrid).getChildAt(0);
        Drawable icon = ((AlphaIndexView) section).icon;
        back(launcher);
        return icon;
    }

    @Test
    public void aPickedPackRedrawsTheAppIconsAndTheWhitePackBringsItsOwnBack() throws IOException {
        // The pack is applied by reloading the apps in an AsyncTask; run it on the tapping thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.android.camera2", "Camera");
        installPack();
        Launcher launcher = start();
        acceptTerms(launcher);
        Bitmap white;
        // try-with-resources closes the asset stream even if decoding fails.
        try (InputStream asset = launcher.getAssets().open("white/camera.png")) {
            white = BitmapFactory.decodeStream(asset);
        }
        Bitmap glass = bitmap(launcher.getResources().getDrawable(R.drawable.icon_themes, null));
        TileView camera = (TileView) homeTile(launcher, CAMERA);
        // Before any pack is picked, the badge matches the bundled white asset.
        assertTrue(bitmap(camera.badgeIcon).sameAs(white));

        openSettings(launcher);
        // tapOnScreen sends the touch through the window, so the row that lies there takes it. The
        // two Back presses that follow close the pack list and the settings overlay.
        tapOnScreen(findText(launcher.getWindow().getDecorView(), "Icon pack"));
        tapOnScreen(findText(launcher.getWindow().getDecorView(), "Glass icons"));
        back(launcher);
        back(launcher);
        // The same TileView found before is read again: its badge changes in place, without the
        // tile being replaced.
        assertTrue(bitmap(camera.badgeIcon).sameAs(glass));
        // Pack icons carry no color filter, while the white icon does, as checked below after
        // switching back.
        assertNull(camera.badgeIcon.getColorFilter());
        assertTrue(bitmap(drawerIcon(launcher)).sameAs(glass));

        openSettings(launcher);
        tapOnScreen(findText(launcher.getWindow().getDecorView(), "Icon pack"));
        tapOnScreen(findText(launcher.getWindow().getDecorView(), "White icon"));
        back(launcher);
        back(launcher);
        assertTrue(bitmap(camera.badgeIcon).sameAs(white));
        assertNotNull(camera.badgeIcon.getColorFilter());
        // The drawer's icon is only checked to be no longer the pack's bitmap.
        assertFalse(bitmap(drawerIcon(launcher)).sameAs(glass));
    }
}
