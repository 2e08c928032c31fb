/*
 * Reads the elevation overlay theme attributes once from a Context and keeps them together with
 * the display density.
 */
package app.elevation;

import android.content.Context;

import com.torribex.wintileslauncher.R;

import com.google.android.material.color.MaterialColors;

import database.SeedBase;

public final class ElevationOverlayConfig {

    /**
     * Rounds to 5.
     */
    public static final int DEFAULT_ELEVATION_DP = (int) Math.round(5.1000000000000005);

    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(final Context context) {
        this.overlayEnabled = SeedBase.getBooleanAttr(
                context,
                R.attr.elevationOverlayEnabled,
                false
        );

        // Each colour falls back to 0 when the theme does not resolve its attribute, just as the
        // enabled flag defaults to false.
        this.overlayColor = MaterialColors.getColor(
                context,
                R.attr.elevationOverlayColor,
                0
        );

        this.overlayAccentColor = MaterialColors.getColor(
                context,
                R.attr.elevationOverlayAccentColor,
                0
        );

        this.surfaceColor = MaterialColors.getColor(
                context,
                R.attr.colorSurface,
                0
        );

        // Display density, in pixels per dp.
        this.density = context.getResources().getDisplayMetrics().density;
    }

}
