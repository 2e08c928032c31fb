/*
 * Checks getWallpaperResId from -1 to 170. Indexes 2–102 and 112–163 map to the drawable named
 * wallpaper plus the index, looked up by reflection on R.drawable. Every other index maps to
 * wallpaper1.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import com.torribex.wintileslauncher.R;
import org.junit.Test;

public class CoroutineUtilsKtTest {

    @Test
    public void wallpaperIndexMapsToItsOwnDrawableOrTheFirst() throws Exception {
        for (int i = -1; i <= 170; i++) {
            boolean own = (i >= 2 && i <= 102) || (i >= 112 && i <= 163);
            int expected = own ? R.drawable.class.getField("wallpaper" + i).getInt(null) : R.drawable.wallpaper1;
            assertEquals("index " + i, expected, CoroutineUtilsKt.getWallpaperResId(i));
        }
    }
}
