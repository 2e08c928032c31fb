/*
 * Binds a list of ThemeItem entries to RecyclerView rows, each a vertical stack of a preview image
 * over a title. onCreateViewHolder builds the row in code and makes the holder itself the row's
 * click listener. onBindViewHolder loads the preview from the asset ss/theme<number>.jpg and sets
 * the title from the themes string plus the number. It also tags the row with that number, which
 * ThemeViewHolder.onClick reads to open the apply page.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ThemeItem;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.recycler.ViewHolderBase;
import app.recycler.AdapterBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ThemeAdapter extends AdapterBase {

    public final Context context;
    public final int padding;
    public final int width;
    public final int textSize;
    /**
     * Raw list; every element is cast to ThemeItem on bind, so it must hold only ThemeItem
     * objects.
     */
    public final ArrayList themes;
    public final Typeface typeface;
    public final String textColor;

    public ThemeAdapter(Launcher context, ArrayList themes, int width, int textSize, Typeface typeface, String textColor, LauncherPrefs prefs) {
        this.context = context;
        this.themes = themes;
        this.width = width;
        // Shared spacing for rows; width 1080 gives padding 18.
        this.padding = width / 60;
        this.textSize = textSize;
        this.typeface = typeface;
        this.textColor = textColor;
        prefs.getInt(R.string.pref_key__theme_number, 5);
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder)holder;
        Drawable dr = null;
        // The image is decoded on every bind, on the UI thread. An IOException from open or close
        // jumps to the catch, which sets dr to null even if decoding had succeeded.
        try {
            String theme = "ss/theme" + ((ThemeItem) themes.get(position)).number + ".jpg";
            InputStream is = context.getAssets().open(theme);
            dr = Drawable.createFromStream(is, null);
            is.close();
        } catch (IOException ignored) {
            dr = null;
        }

        // A null drawable also removes the ic_loading placeholder set in onCreateViewHolder,
        // leaving the preview blank.
        themeViewHolder.previewView.setImageDrawable(dr);

        String title = context.getResources().getString(R.string.themes) + " " + ((ThemeItem) themes.get(position)).number;
        themeViewHolder.titleView.setText(title);
        // ThemeViewHolder.onClick casts this tag to Integer, so it must be set on every bind
        // before the row can be tapped.
        themeViewHolder.itemView.setTag(R.string.TAG_THEME_NUMBER, ((ThemeItem) themes.get(position)).number);
        // Stored as null on every bind, so a recycled row keeps no value from an earlier position.
        themeViewHolder.itemView.setTag(R.string.TAG_THEME_LOCKED, null);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int type) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0, padding);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(padding, 0, padding, padding);
        linearLayout.setGravity(Gravity.LEFT);

        // The preview is 40% of width wide and 2.16 times that tall; width 1080 gives 432 by 933.
        int lengthT = (width*40/100);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(lengthT, (lengthT*216)/100);
        imageView.setLayoutParams(layoutParams2);
        imageView.setImageResource(R.drawable.ic_loading);
        // The image gets a quarter of padding top and bottom and the title half of it on all
        // sides: 4 and 9 pixels for width 1080.
        int margin = (padding/4);
        imageView.setPadding(0, margin, 0, margin);
        LauncherActions.setRoundedBorder(imageView, "ffffff", 1, 5);
        linearLayout.addView(imageView);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((width* 80 /100),LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams3);
        margin = (padding/2);
        textView.setPadding(margin, margin, margin, margin);
        textView.setGravity(Gravity.LEFT);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherActions.styleTextView(textView, 12, textSize, textColor, typeface, Typeface.NORMAL);
        linearLayout.addView(textView);

        ThemeViewHolder themeViewHolder = new ThemeViewHolder(linearLayout);
        // Children are fetched by index, so the image must be added before the title; reversing
        // the addView order would break both casts.
        themeViewHolder.titleView = (TextView) linearLayout.getChildAt(1);
        themeViewHolder.previewView = (ImageView) linearLayout.getChildAt(0);
        // With the holder as listener, onClick receives the tapped row, whose tags were set in
        // onBindViewHolder.
        linearLayout.setOnClickListener(themeViewHolder);
        return themeViewHolder;
    }
}
