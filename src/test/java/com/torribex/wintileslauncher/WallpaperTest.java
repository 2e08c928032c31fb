/*
 * Robolectric tests of the two ways the launcher sets the wallpaper: a built-in thumbnail applied
 * from Settings, and a gallery image returned by the cropper activity. Both read the resulting
 * system bitmap from the WallpaperManager shadow and the stored wallpaper number, which is the
 * thumbnail's number for a built-in wallpaper and -1 for a gallery image.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.idle;
import static com.torribex.wintileslauncher.LauncherHost.openSettings;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import com.canhub.cropper.CropImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class WallpaperTest {

    private static View text(Launcher launcher, String text) {
        return findText(launcher.getWindow().getDecorView(), text);
    }

    private static Bitmap wallpaper(Launcher launcher) {
        // Reads the bitmap the shadow holds for the system wallpaper slot.
        return shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** The wallpaper grid's thumbnail of this wallpaper number. */
    private static View thumbnail(View root, int number) {
        // Integer.valueOf(number).equals(tag) is false for a null or non-Integer tag, so untagged
        // views never match.
        return LauncherHost.find(root, view -> Integer.valueOf(number).equals(view.getTag(R.string.TAG_WALLPAPER_NUMBER)));
    }

    @Test
    public void aBuiltInWallpaperIsSetAndItsNumberKept() {
        // The wallpaper is applied in an AsyncTask; run its work on the tapping thread, in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher launcher = start();
        acceptTerms(launcher);
        Bitmap before = wallpaper(launcher);
        openSettings(launcher);
        tapOnScreen(text(launcher, "Wallpaper"));
        tapOnScreen(thumbnail(launcher.fragmentHolder, 3));
        // Selecting a thumbnail shows its preview titled with its number before anything is
        // applied.
        assertNotNull(text(launcher, "Wallpaper 3"));

        tapOnScreen(text(launcher, "Apply"));
        // Applying runs posted work, so the looper is drained before the bitmap is read.
        idle();
        assertNotNull(wallpaper(launcher));
        // assertNotSame compares identity, so any newly set bitmap passes.
        assertNotSame(before, wallpaper(launcher));
        // The default of 0 is distinct from both expected values, so an unset preference fails the
        // check.
        assertEquals(3, launcher.preferences.getIntPref(R.string.pref_key__wallpaper_number, 0));
        assertTrue(Launcher.backStack.isEmpty());
    }

    @Test
    public void aGalleryImageCroppedBecomesTheWallpaper() throws IOException {
        Launcher launcher = start();
        acceptTerms(launcher);
        openSettings(launcher);
        tapOnScreen(text(launcher, "Select gallery (Wallpaper)"));
        // The gallery entry starts the cropper for a result; the captured request is answered
        // below as if the cropper had finished.
        ShadowActivity.IntentForResult cropper = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals("com.canhub.cropper.CropImageActivity", cropper.intent.getComponent().getClassName());

        // A solid 36x80 image is saved as a PNG in the cache directory so the launcher can read it
        // through a file URI.
        Bitmap cropped = Bitmap.createBitmap(36, 80, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.rgb(20, 120, 200));
        File file = new File(launcher.getCacheDir(), "cropped.png");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Rect whole = new Rect(0, 0, 36, 80);
        Uri picked = Uri.parse("content://media/external/images/1");
        // The result carries the picked image's URI, the saved file's URI, no error, and
        // rectangles covering the whole 36x80 image with no rotation.
        CropImage.ActivityResult result =
                new CropImage.ActivityResult(picked, Uri.fromFile(file), null, new float[8], whole, 0, whole, 1);
        // The result travels under the CROP_IMAGE_EXTRA_RESULT extra.
        Intent data = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result);
        // Delivered with RESULT_OK against the same intent the launcher started.
        shadowOf(launcher).receiveResult(cropper.intent, Activity.RESULT_OK, data);
        idle();

        // sameAs compares pixels, so the wallpaper must be exactly the cropped image, unscaled.
        assertTrue(cropped.sameAs(wallpaper(launcher)));
        assertEquals(-1, launcher.preferences.getIntPref(R.string.pref_key__wallpaper_number, 0));
    }
}
