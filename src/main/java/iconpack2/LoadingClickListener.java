package iconpack2;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.recycler.AdapterBase;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.music.MusicPlayer;
import app.music.SongListPage;
import app.utils.TaggedWrapper;
import app.page.BasePage;

import java.io.Serializable;
import java.util.List;

/**
 * Actions 0 and 1 both apply an icon pack, so the host must be a IconPackFragment and list and
 * extra must be Strings. Any other action reloads songs, so the host must be a SongListPage and
 * list a List or null.
 */
public final class LoadingClickListener implements View.OnClickListener {
    public final int action;
    public final BasePage host;
    public final Object list;
    public final Object extra;

    public LoadingClickListener(BasePage page, Serializable text, Object pkg, int action) {
        this.action = action;
        this.host = page;
        this.list = text;
        this.extra = pkg;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        Object extra = this.extra;
        BasePage holder = this.host;
        Object list = this.list;

        if (action != 0) {
            if (action != 1) {
                List<Object> items = (List<Object>) list;

                if (items != null) {
                    // The list is cleared in place and the adapter is notified, so the page shows
                    // empty while the loading view is up.
                    items.clear();
                }

                SongListPage page = (SongListPage) holder;

                AdapterBase adapter = page.adapter;
                if (adapter != null) {
                    adapter.notifyChanged();
                }
                RelativeLayout layout2 = new RelativeLayout(page.launcher);
                // The loading view is centred over the whole page.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                layout2.setLayoutParams(params);

                Launcher context = page.launcher;

                int font = page.fontSize;
                Typeface typeface = page.typeface;
                String loading = context.getResources().getString(R.string.loading);
                String color1 = "#80000000";
                String color2 = "#FFFFFF";

                // The view spans the screen width, as for the other loading views; the font size
                // offset moves the text down as it grows.
                View view = LauncherActions.createLoadingView(context, page.screenWidth, font, loading, color1, color2);
                layout2.addView(view);

                page.showContent(layout2);

                // The callback is assigned before playback state is reset and restored, so it is
                // already in place during restoreState.
                DataStore.getInstance().repository.callback = new TaggedWrapper(this, 27);
                MusicPlayer player = DataStore.getInstance().repository;

                MediaPlayer mediaPlayer = player.mediaPlayer;
                // The player is paused only when one exists and is playing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    player.pause();
                }

                // Playback is reset to the first song at position 0, both in memory and in
                // preferences, before restoreState reads it back.
                player.songIndex = 0;
                player.seekPosition = 0L;

                player.prefs.setSongIndex(0);

                player.prefs.setSeekTimer(player.seekPosition);

                player.restoreState();

            } else {
                IconPackFragment applyTask = (IconPackFragment) holder;
                IconPackFragment.applyIconPack(applyTask, (String) list, (String) extra);
            }
        } else {
            IconPackFragment applyTask = (IconPackFragment) holder;
            IconPackFragment.applyIconPack(applyTask, (String) list, (String) extra);
        }
    }
}
