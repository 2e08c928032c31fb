/*
 * LruCache of bitmaps whose budget is counted in kilobytes, so maxSize must also be given in
 * kilobytes.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class TileBitmapCache extends LruCache<String, Bitmap> {

    public TileBitmapCache(int maxSize) {
        super(maxSize);
    }

    // Size in kilobytes
    @Override
    public final int sizeOf(String key, Bitmap value) {
        // Uses integer division: a 100x100 ARGB_8888 bitmap (400 row bytes) counts as 39, and one
        // under 1024 bytes counts as 0.
        return value.getRowBytes() * value.getHeight() / 1024;
    }
}
