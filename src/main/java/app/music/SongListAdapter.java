/*
 * Builds the rows of the song list page in code and fills them from a shared list of Song objects.
 * onCreateViewHolder lays out an icon, a column holding the title and artist, and a duration
 * label, then gives them to a SongViewHolder that also receives the row's clicks. onBindViewHolder
 * writes one song's text into those views by adapter position and formats the duration with
 * formatDuration.
 */
package app.music;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.recycler.AdapterBase;
import app.recycler.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

import app.launcher.LauncherActions;


public final class SongListAdapter extends AdapterBase {
    public final String textColor;
    public final Typeface typeface;
    /**
     * Always 8; passed as the third styleTextView argument for each row label.
     */
    public final int textPadding;
    /**
     * Width given by the page; icon size and padding are fractions of it.
     */
    public final int width;
    /**
     * The same list object the player holds, so binding reads its current entries without a copy.
     */
    public final List songs;
    public final Context context;

    public SongListAdapter(Launcher context, ArrayList songs, int width, String textColor, Typeface typeface) {
        this.context = context;
        this.songs = songs;
        this.width = width;
        this.textPadding = 8;
        this.typeface = typeface;
        this.textColor = textColor;
    }

    /**
     * Turns milliseconds into m:ss, or h:m:ss from one hour up. Minutes are not zero-padded, so
     * 3,725,000 ms gives 1:2:05 and 65,000 ms gives 1:05.
     */
    public static String formatDuration(long duration) {
        long hours = duration / 3600000L;
        long remaining = duration % 3600000L;
        long minutes = remaining / 60000L;
        long seconds = (remaining % 60000L) / 1000L;
        String prefix = "";

        if (hours > 0L)
            prefix = hours + ":";

        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(minutes);
        builder.append(":");

        if (seconds < 10L) {
            builder.append("0");
            builder.append(seconds);
        } else
            builder.append(seconds);

        return builder.toString();
    }


    @Override
    public final int getItemCount() {
        return songs.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        SongViewHolder viewHolder = (SongViewHolder) holder;
        // Uses the holder's own adapter position. The range check skips a holder with no position
        // (NO_POSITION is -1) and any index past the list's end.
        int objPosition = viewHolder.getAdapterPosition();

        TextView durationTextView = viewHolder.durationView;
        List songs = this.songs;

        if (songs != null && objPosition >= 0 && objPosition < songs.size()) {
            String titleText = ((Song) songs.get(objPosition)).title;
            viewHolder.titleView.setText(titleText);

            String artistText = ((Song) songs.get(objPosition)).artist;
            viewHolder.artistView.setText(artistText);

            try {
                // The int duration is widened to long, and formatDuration treats it as
                // milliseconds.
                long duration = ((Song) songs.get(objPosition)).duration;
                String formattedDuration = formatDuration(duration);
                durationTextView.setText(formattedDuration);
            } catch (NumberFormatException e) {
                String fallbackFormattedDuration = formatDuration(3L);
                durationTextView.setText(fallbackFormattedDuration);
            }

        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int type) {
        // With a width of 1080 this gives 18-pixel icon padding, and below it a 135-pixel square
        // icon.
        int padding = width / 60;

        Context context = this.context;
        int horizontalMargin = 30;
        int verticalMargin = 15;

        LinearLayout rootLayout = new LinearLayout(context);

        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

        int iconSize = width / 8;
        ImageView iconView = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(iconParams);
        iconView.setBackgroundColor(-12303292);
        iconView.setPadding(padding, padding, padding, padding);

        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        int drawableId = R.drawable.music_ic_song_list;
        Drawable iconDrawable = ResourcesCompat.getDrawable(resources, drawableId, theme);
        iconView.setImageDrawable(iconDrawable);
        rootLayout.addView(iconView);

        LinearLayout textLayout = new LinearLayout(context);

        // Width 0 with weight 1 lets the text column take all the space the icon and duration
        // label leave free.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        textLayout.setLayoutParams(textParams);
        textParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        textLayout.setGravity(Gravity.CENTER);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(textLayout);

        TextView titleText = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleParams);
        int textColorRes = textPadding;
        LauncherActions.styleTextView(titleText, 8, textColorRes, textColor, typeface, 0);
        titleText.setMaxLines(2);
        textLayout.addView(titleText);

        TextView artistText = new TextView(context);
        RelativeLayout.LayoutParams artistParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        artistText.setLayoutParams(artistParams);
        textLayout.addView(artistText);
        LauncherActions.styleTextView(artistText, 4, textColorRes, textColor, typeface, 0);

        TextView durationText = new TextView(context);
        RelativeLayout.LayoutParams durationParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        durationText.setLayoutParams(durationParams);
        rootLayout.addView(durationText);
        durationText.setGravity(Gravity.CENTER);
        LauncherActions.styleTextView(durationText, 6, textColorRes, textColor, typeface, 0);

        SongViewHolder holder = new SongViewHolder(rootLayout);

        // Children are read back by index, so the order of the addView calls above decides which
        // view is the title, the artist and the duration.
        ImageView childView = (ImageView) rootLayout.getChildAt(0);
        LinearLayout subLayout = (LinearLayout) rootLayout.getChildAt(1);

        holder.titleView = (TextView) subLayout.getChildAt(0);
        holder.artistView = (TextView) subLayout.getChildAt(1);
        holder.durationView = (TextView) rootLayout.getChildAt(2);

        // The holder is the row's click listener, so a tap plays the song at that holder's adapter
        // position.
        rootLayout.setOnClickListener(holder);
        return holder;
    }
}
