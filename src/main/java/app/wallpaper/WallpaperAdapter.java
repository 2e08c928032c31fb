/*
 * Feeds a RecyclerView with one cell per wallpaper number. Each cell shows a thumbnail from a
 * shared LruCache keyed by number, or a loading image while a TileBitmapLoader fetches it, plus a
 * "Wallpaper N" label. Cells are built in code with sizes taken as percentages of the screen. Each
 * bound cell is tagged with its number and lock state, which WallpaperSelectHandler.onClick reads
 * to open the apply screen.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.MultiRoleHolder;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.util.ArrayList;

import app.recycler.AdapterBase;
import app.recycler.ViewHolderBase;

import app.launcher.AppUtils;
import app.launcher.TileBitmapLoader;

public final class WallpaperAdapter extends AdapterBase {
    public final MultiRoleHolder bitmapCache;
    public final Context context;
    public final ArrayList numbers;
    public final int screenHeight;
    public final int screenWidth;
    public final String textColor;
    public final int textSize;
    public final Typeface typeface;

    public WallpaperAdapter(Launcher context, Launcher launcher, ArrayList arrayList, int size, int size2, String s, String textColor, int textSize, Typeface typeface) {
        this.context = context;
        this.numbers = arrayList;
        this.screenWidth = size;
        this.screenHeight = size2;
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = typeface;
        // MultiRoleHolder.f is created on first use and then shared by every adapter, so
        // thumbnails cached by one adapter are reused by later ones.
        if (MultiRoleHolder.f == null) {
            MultiRoleHolder.f = new MultiRoleHolder(0);
        }
        this.bitmapCache = MultiRoleHolder.f;
        // ensureThumbnailCache runs here, before any bind reads cached bitmaps.
        bitmapCache.ensureThumbnailCache();
    }

    @Override
    public final int getItemCount() {
        return numbers.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        WallpaperSelectHandler wallpaperSelectHandler = (WallpaperSelectHandler) viewHolderBase;
        // The holder's current adapter position is used instead of the passed index. The range
        // check skips binding when it is -1 or beyond the list.
        int position = wallpaperSelectHandler.getAdapterPosition();
        ArrayList arrayList = this.numbers;
        if (arrayList != null && position >= 0 && position < arrayList.size()) {
            // The cache key is the list entry followed by "_wallpaper"; for example, 7 gives
            // "7_wallpaper".
            String key = arrayList.get(position) + "_wallpaper";
            MultiRoleHolder cache = this.bitmapCache;
            Bitmap bitmap;
            if (key != null) {
                bitmap = (Bitmap) ((LruCache) cache.d).get(key);
            } else {
                bitmap = null;
            }
            ImageView imageView = wallpaperSelectHandler.preview;
            Context context = this.context;
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.ic_loading);
                // On a cache miss, the loader gets the adapter, a target size of 28% of each
                // screen dimension and the cache key. On a 1080x2340 screen that is 302 x 655.
                new TileBitmapLoader(this, this.screenWidth * 28 / 100, this.screenHeight * 28 / 100, context).execute(new String[]{key});
            }
            String str = context.getResources().getString(R.string.wallpaper) + " " + arrayList.get(position);
            wallpaperSelectHandler.label.setText(str);
            Object number = arrayList.get(position);
            View view = wallpaperSelectHandler.itemView;
            // onClick casts this tag to Integer, so the list entries must be Integers.
            view.setTag(R.string.TAG_WALLPAPER_NUMBER, number);
            view.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup recyclerView, int type) {
        Context context = this.context;
        LinearLayout linearLayout = new LinearLayout(context);
        // Each cell is 33% by 35% of the screen and its image 30% by 30%. On a 1080x2340 screen
        // that gives a 356 x 819 cell and a 324 x 702 image.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams((this.screenWidth * 33) / 100, (this.screenHeight * 35) / 100));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams((this.screenWidth * 30) / 100, (this.screenHeight * 30) / 100));
        linearLayout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.LEFT);
        AppUtils.styleTextView(textView, 9, this.textSize, this.textColor, this.typeface, 0);
        textView.setPadding((this.screenWidth * 2) / 100, this.screenWidth / 100, 0, 0);
        linearLayout.addView(textView);
        WallpaperSelectHandler wallpaperSelectHandler = new WallpaperSelectHandler(linearLayout);
        // The image and label are fetched by child index, so they must stay added in this order:
        // image first, then label.
        wallpaperSelectHandler.preview = (ImageView) linearLayout.getChildAt(0);
        wallpaperSelectHandler.label = (TextView) linearLayout.getChildAt(1);
        // The holder doubles as the cell's click listener.
        linearLayout.setOnClickListener(wallpaperSelectHandler);
        return wallpaperSelectHandler;
    }
}
