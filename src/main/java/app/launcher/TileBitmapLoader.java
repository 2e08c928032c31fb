/*
 * Renders a tile background off the main thread and shares the results through a cache reached via
 * a shared MultiRoleHolder. doInBackground takes a key whose first underscore-separated part is an
 * integer seed. It turns the seed into a background resource id, lays out a throwaway layout at
 * the requested size and clips it to a rounded tile. onPostExecute stores the bitmap under the key
 * and asks the adapter to refresh.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import app.recycler.AdapterBase;
import androidx.fragment.app.MultiRoleHolder;

public final class TileBitmapLoader extends AsyncTask<String, Void, Bitmap> {
    public final AdapterBase callback;
    public final Context context;
    public final MultiRoleHolder cache;
    public String key;
    public final int width;
    public final int height;

    public Bitmap bitmap = null;

    public TileBitmapLoader(AdapterBase callback, int width, int height, Context context) {
        this.callback = callback;
        // The shared holder is created on first use, so every loader reads and writes the same
        // cache.
        if (MultiRoleHolder.f == null) {
            MultiRoleHolder.f = new MultiRoleHolder(0);
        }
        this.cache = MultiRoleHolder.f;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    public static Bitmap renderLayoutToBitmap(RelativeLayout layout, int tileWidth, int tileHeight) {
        Bitmap bitmap = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        layout.setDrawingCacheEnabled(true);
        // The layout has no parent, so it is measured with EXACTLY specs and laid out by hand to
        // match the bitmap before its drawing cache is read.
        layout.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY)
        );
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, tileWidth, tileHeight);
        RectF rectF = new RectF(rect);
        // A tile 280 px wide gets corners of radius 20.
        float cornerRadius = tileWidth / 14.0F;

        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        // The opaque rounded rectangle acts as a mask: with SRC_IN, the layout drawn next keeps
        // only the pixels inside it.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(layout.getDrawingCache(), rect, rect, paint);

        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0F);
        // The paint still uses SRC_IN, so the border lands only on pixels already drawn, and the
        // half of the stroke outside the rectangle is dropped.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        return bitmap;
    }

    @Override
    public final Bitmap doInBackground(String[] strings) {
        key = strings[0];
        String cachedKey = key;

        Bitmap cached;
        if (cachedKey != null) {
            cached = (Bitmap) ((LruCache) cache.d).get(cachedKey);
        } else {
            cached = null;
        }

        // On a cache hit the last rendered bitmap of this task is returned
        if (cached == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;

            try {
                String keySource = cachedKey;
                // A key such as "3_x" gives seed 3. A null key or a non-numeric first part throws
                // here; the exception is swallowed and the task yields the bitmap field instead.
                String[] parts = keySource.split("_");

                RelativeLayout layout = new RelativeLayout(context);
                layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                layout.setBackgroundColor(Color.TRANSPARENT);

                int seed = Integer.parseInt(parts[0]);
                int wallpaperRes = CoroutineUtilsKt.getWallpaperResId(seed);
                layout.setBackgroundResource(wallpaperRes);

                Bitmap rendered = renderLayoutToBitmap(layout, width, height);
                bitmap = rendered;
                return rendered;
            } catch (Exception ignored) {
            }
        }

        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // A failed render returns null, so nothing is cached and the adapter is not notified.
        if (result != null) {
            LruCache lruCache = (LruCache) cache.d;
            // An entry already cached under the key, possibly by another loader, is kept rather
            // than replaced.
            if (lruCache != null && lruCache.get(key) == null) {
                ((LruCache) cache.d).put(key, result);
            }
            AdapterBase cb = callback;
            if (cb != null) {
                cb.notifyChanged();
            }
        }
    }
}
