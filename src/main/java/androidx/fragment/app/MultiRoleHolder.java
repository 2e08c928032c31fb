package androidx.fragment.app;

import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import actions.ClickAction;
import app.iconsettings.IconSettingsPage;
import app.iconsettings.TransparencySlider;
import app.ime.TileView;
import app.listener.AppsListener;
import colorpicker.ColorPickerListener;
import iconpack2.IconPackFragment;
import app.launcher.TileBitmapCache;

import java.util.ArrayList;

/**
 * Not a library class: the project's own multi-role holder, kept under the name it was merged
 * into. Every role keeps its object in d:
 * - wallpaper thumbnail cache: the shared instance f; d is an LruCache of thumbnail bitmaps keyed
 *   "N_wallpaper", created by ensureThumbnailCache();
 * - consent holder: the shared instance e (Launcher.consentManager); d is the consent information;
 * - auth callback: d is the AppGroup waiting for the device credential (Launcher.pendingCredentialCheck);
 * - icon-pack reload callback: d is the IconPackFragment whose pack is being applied;
 * - colour-picker callback: d is the colour palette's ClickAction on the icon settings page.
 * A method of one role casts d to its own type, so it must only be called in that role.
 */
public final class MultiRoleHolder implements AppsListener, ColorPickerListener {
    public static MultiRoleHolder e;
    public static MultiRoleHolder f;
    public Object d;

    /**
     * An empty holder; the role that creates it fills d.
     */
    public MultiRoleHolder(int kind) {
    }

    public MultiRoleHolder(Object d) {
        this.d = d;
    }

    /**
     * Creates the thumbnail cache on first use. It holds up to an eighth of the heap, counted in
     * kilobytes of bitmap data.
     */
    public final void ensureThumbnailCache() {
        if (this.d == null) {
            int maxKilobytes = (int) (Runtime.getRuntime().maxMemory() / 1024);
            this.d = new TileBitmapCache(maxKilobytes / 8);
        }
    }

    /**
     * Runs when the apps have been reloaded with the newly applied icon pack: the icon pack page
     * drops its loading view and rebuilds its preview and options, so they show the new icons and
     * the new tick, and the home tiles reload their icons.
     */
    @Override
    public final void onAppsLoaded(ArrayList apps) {
        IconPackFragment page = (IconPackFragment) this.d;
        page.loadingView.setVisibility(View.GONE);
        page.emptyLayout.removeAllViews();
        page.emptyLayout.addView(page.createPreview());
        page.optionsLayout.removeAllViews();
        page.optionsLayout.addView(page.createPackSelector(), 0);
        page.optionsLayout.addView(page.createShapeSelector(), 1);
        page.optionsLayout.addView(page.createColorSelector(), 2);
        for (int i = 0; i < Launcher.instance.desktopGrid.getChildCount(); i++) {
            View child = Launcher.instance.desktopGrid.getChildAt(i);
            if (child instanceof TileView) {
                ((TileView) child).updateIcons();
            }
        }
    }

    /**
     * A colour from the "More Colors" dialog is applied like a palette swatch. The alpha byte is
     * dropped, so 0xFF3366CC gives "3366CC".
     */
    @Override
    public final void c(int color) {
        ClickAction action = (ClickAction) this.d;
        String hex = String.format("%06X", Integer.valueOf(color & 16777215));
        IconSettingsPage.applyColor((IconSettingsPage) action.owner, hex, (TransparencySlider) action.extra);
    }
}
