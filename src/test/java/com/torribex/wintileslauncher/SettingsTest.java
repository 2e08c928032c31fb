/*
 * Drives the launcher's settings through its UI with taps on text, taps at coordinates, and drags
 * sent as raw MotionEvents. Each test checks the visible effect, and most then check that it
 * survives a fresh start(). The cases are: a larger font grows the drawer's index labels; light
 * mode changes the page colour; the notification switch opens the listener settings; more grid
 * columns shrink home cells; the drawer's list type; and a tile's colour and transparency written
 * into the data store. Several tests draw the window before reading rectangles or views, because
 * those are placed by drawing or by the last layout.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.back;
import static com.torribex.wintileslauncher.LauncherHost.draw;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.idle;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.openSettings;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.tapOnScreen;
import static com.torribex.wintileslauncher.LauncherHost.toolbarIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import androidx.appcompat.widget.SwitchCompat;
import app.alphaindex.AlphaIndexView;
import app.applist.AppListView;
import app.grid.ListTypeSelectorView;
import app.iconsettings.ColorPaletteView;
import app.iconsettings.TransparencySlider;
import app.ime.TileView;
import app.launcher.AppTile;
import gridcolumns.GridColumnSelector;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SettingsTest {
    /**
     * Flattened component of the camera app that install() adds, used to find both its home tile
     * and its stored AppTile.
     */
    private static final String CAMERA = "com.example.camera/com.example.camera.Main";

    private static View text(Launcher launcher, String text) {
        // Searches the activity's whole window rather than one fragment, so text on any page or
        // overlay in that window is found.
        return findText(launcher.getWindow().getDecorView(), text);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the view the event is dispatched to, and the down time
        // equals the event time.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tapAt(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void drag(View view, float fromX, float toX) {
        // The drag runs along the view's vertical middle, so only x changes and the points stay
        // inside the view's height.
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, y);
        touch(view, MotionEvent.ACTION_UP, toX, y);
        idle();
    }

    private static int pageColour(Launcher launcher) {
        // Reads the background of the first child in fragmentHolder. The cast throws a
        // ClassCastException if that background is not a plain ColorDrawable.
        return ((ColorDrawable) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getBackground()).getColor();
    }

    private static float drawerLabelSize(Launcher launcher) {
        // Toolbar icon 2 opens the app drawer, as every drawer test here uses it.
        tap(toolbarIcon(launcher, 2));
        // The drawer's sections come with the app list, which loads in the background.
        LauncherHost.await(() -> {
            draw(launcher.getWindow().getDecorView());
            return findView(launcher.appListLayout, AlphaIndexView.class) != null;
        });
        // A section that came with the last layout has not been drawn yet; a frame sizes its labels.
        draw(launcher.getWindow().getDecorView());
        // Reads the index's label paint after that frame, so the size reflects the current font
        // setting.
        return findView(launcher.appListLayout, AlphaIndexView.class).labelPaint.getTextSize();
    }

    @Test
    public void largeFontGrowsTheDrawerLabelsAndIsKept() {
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        // Measured before the font change and used as the baseline for the later comparison.
        float before = drawerLabelSize(launcher);
        back(launcher);

        openSettings(launcher);
        tapOnScreen(text(launcher, "Font size"));
        tapOnScreen(text(launcher, "Large"));
        back(launcher);
        back(launcher);
        float large = drawerLabelSize(launcher);
        assertTrue(large > before);

        // A fresh start must give exactly the same size (delta 0), which shows that the setting
        // was stored.
        assertEquals(large, drawerLabelSize(start()), 0f);
    }

    @Test
    public void theDarkModeRowTurnsThePagesLightAndIsKept() {
        Launcher launcher = start();
        acceptTerms(launcher);
        openSettings(launcher);
        // The default page colour before the mode row is used; after the switch below, the
        // expected value becomes 0xFFFFFFFF.
        assertEquals(0xFF252326, pageColour(launcher));

        tapOnScreen(text(launcher, "Dark mode"));
        tapOnScreen(text(launcher, "Light mode"));
        back(launcher);
        openSettings(launcher);
        assertEquals(0xFFFFFFFF, pageColour(launcher));

        // A second launcher started after the change must show the same page colour, so the mode
        // was kept.
        Launcher second = start();
        openSettings(second);
        assertEquals(0xFFFFFFFF, pageColour(second));
    }

    @Test
    public void theNotificationSwitchStartsTheListenerSettings() {
        // Registered before the launcher starts, so the listener-settings intent resolves to an
        // activity on the shadow package manager.
        ResolveInfo listenerSettings = new ResolveInfo();
        listenerSettings.activityInfo = new ActivityInfo();
        listenerSettings.activityInfo.packageName = "com.android.settings";
        listenerSettings.activityInfo.name = "com.android.settings.NotificationAccess";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), listenerSettings);
        Launcher launcher = start();
        acceptTerms(launcher);
        openSettings(launcher);

        tapOnScreen(text(launcher, "Notification"));
        // The row reads Disabled before the switch is tapped.
        assertNotNull(text(launcher, "Disabled"));
        tap(findView(launcher.fragmentHolder, SwitchCompat.class));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started.getAction());
    }

    @Test
    public void moreHomeColumnsMakeSmallerCellsAndAreKept() {
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        int cell = homeTile(launcher, CAMERA).getWidth();
        openSettings(launcher);
        tapOnScreen(text(launcher, "Grid size"));
        draw(launcher.getWindow().getDecorView());
        GridColumnSelector columns = findView(launcher.fragmentHolder, GridColumnSelector.class);
        // Drags from the middle to one pixel short of the right edge, which stays inside the view
        // while moving the selector toward its right end.
        drag(columns, columns.getWidth() / 2f, columns.getWidth() - 1f);

        launcher.onBackPressed();
        // Going home starts the hidden folder's closing animation, which the host runs though
        // nothing draws it (a device doesn't); it is ended here without its listener.
        Animation folderClose = launcher.folderView.groupBackDesign.getAnimation();
        folderClose.setAnimationListener(null);
        launcher.folderView.groupBackDesign.clearAnimation();
        // Runs 10 ms of main-looper work so the pending return home finishes before the cell is
        // measured.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        int smaller = homeTile(Launcher.instance, CAMERA).getWidth();
        assertTrue(smaller < cell);

        // A fresh start must give the same cell width, so the column count was stored.
        assertEquals(smaller, homeTile(start(), CAMERA).getWidth());
    }

    @Test
    public void theDrawerListTypeFromItsSettingsIsKept() {
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        tap(toolbarIcon(launcher, 2));
        draw(launcher.getWindow().getDecorView());
        // settingsRect is read only after the draw above, since drawing places it.
        RectF settingsIcon = launcher.appDrawer.searchBox.settingsRect;
        tapAt(launcher.appDrawer.searchBox, settingsIcon.centerX(), settingsIcon.centerY());
        draw(launcher.getWindow().getDecorView());
        ListTypeSelectorView listType = findView(launcher.fragmentHolder, ListTypeSelectorView.class);
        // Taps 80% of the way across the selector's bounds, a point on its right side. After going
        // back, an AppListView must be present in the app list layout.
        tapAt(listType, listType.bounds.left + listType.bounds.width() * 0.8f, listType.bounds.centerY());
        back(launcher);
        assertNotNull(findView(launcher.appListLayout, AppListView.class));

        Launcher second = start();
        tap(toolbarIcon(second, 2));
        // The list comes with the app load, in the background.
        LauncherHost.await(() -> findView(second.appListLayout, AppListView.class) != null);
        assertNotNull(findView(second.appListLayout, AppListView.class));
    }

    @Test
    public void aTileColourAndTransparencyAreStored() {
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        TileView camera = (TileView) homeTile(launcher, CAMERA);
        int[] at = new int[2];
        camera.getLocationInWindow(at);
        View window = camera.getRootView();
        // Events go to the root view, so the tile's centre is given in window coordinates. Holding
        // the down past the long-press timeout plus 100 ms lets the long press fire before the
        // lift.
        touch(window, MotionEvent.ACTION_DOWN, at[0] + camera.getWidth() / 2f, at[1] + camera.getHeight() / 2f);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        touch(window, MotionEvent.ACTION_UP, at[0] + camera.getWidth() / 2f, at[1] + camera.getHeight() / 2f);
        idle();
        tapOnScreen(findText(launcher.getLauncherBaseView().menuList, "Edit"));
        // The tapped point is half a handle size in from the tile's top-left corner, in window
        // coordinates.
        tapAt(window, at[0] + camera.handleSize / 2f, at[1] + camera.handleSize / 2f);
        draw(launcher.getWindow().getDecorView());

        ColorPaletteView palette = findView(launcher.fragmentHolder, ColorPaletteView.class);
        RectF swatch = palette.bounds;
        // x is 2.5 swatch widths from the left, the middle of the third swatch-wide cell. The
        // camera tile's label then holds the picked colour code.
        tapAt(palette, swatch.width() * 2.5f, swatch.centerY());
        assertEquals("0BD318", camera.item.label);
        TransparencySlider transparency = findView(launcher.fragmentHolder, TransparencySlider.class);
        // Dragging the slider from 90% to 50% of its width must put the 7f prefix before the
        // colour code in the label.
        drag(transparency, transparency.getWidth() * 0.9f, transparency.getWidth() / 2f);
        assertEquals("7f0BD318", camera.item.label);
        back(launcher);
        back(launcher);

        // Checks the stored home items, not just the view. Every item is cast to AppTile, so any
        // other kind of item would throw a ClassCastException here.
        for (Object item : Launcher.dataStore.getHomeItems()) {
            if (CAMERA.equals(((AppTile) item).component)) {
                assertEquals("7f0BD318", ((AppTile) item).label);
            }
        }
    }
}
