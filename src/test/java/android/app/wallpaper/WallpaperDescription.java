package android.app.wallpaper;

/**
 * Host shim, not part of the launcher: Robolectric 4.18.1's wallpaper shadow names this SDK 36 type,
 * which SDK 35's android-all lacks, so without it every WallpaperManager call under the host fails
 * with NoClassDefFoundError. Nothing reads it; its presence is all the shadow needs.
 */
public final class WallpaperDescription {
}
