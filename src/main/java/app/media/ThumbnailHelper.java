package app.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.IOException;

/**
 * Album art for a song from API 29 on, where the album-art provider is no longer readable.
 */
public final class ThumbnailHelper {

    private ThumbnailHelper() {
    }

    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size) throws IOException {
        return resolver.loadThumbnail(uri, size, null);
    }
}
