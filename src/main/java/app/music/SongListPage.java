/*
 * Builds the full-screen list of all songs on top of BasePage and stores itself as the Launcher's
 * active dialog. createView places a RecyclerView fed by SongListAdapter and a "no songs" message
 * in one container and shows only one of them. It also adds a refresh button with a
 * LoadingClickListener, and onSongsLoaded later updates the list and chooses between the list and
 * the message again. Back presses go to the Launcher's navigateBack.
 */
package app.music;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import com.torribex.wintileslauncher.musicplayer.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import app.launcher.LauncherActions;
import app.navigation.BackHandler;
import app.page.BasePage;
import app.ui.ClickDispatcher;
import iconpack2.LoadingClickListener;

public final class SongListPage extends BasePage implements BackHandler {
    public RecyclerView songRecycler;
    public WrapContentLinearLayoutManager layoutManager;
    /**
     * 14% of the screen width; it sizes the refresh button and pushes the empty message down.
     */
    public int headerHeight;
    /**
     * Shown in place of the list when there are no songs; createView and onSongsLoaded switch it.
     */
    public LinearLayout emptyView;
    /**
     * Null until createView runs; onSongsLoaded treats a null adapter as an empty list.
     */
    public SongListAdapter adapter = null;

    @Override
    public final boolean dismiss() {
        LauncherActions.clearLauncherViews();
        return false;
    }

    @Override
    public final boolean handleBack() {
        Launcher launcher = Launcher.instance;
        launcher.navigateBack();
        return true;
    }

    /**
     * Called by SongLoader after the refresh button reloaded the songs: takes the loading view
     * down and shows either the list (content) or the empty text.
     */
    public final void onSongsLoaded(Object content) {
        hideContent();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Emptiness is judged from the adapter's list, the same object passed to createView.
        boolean empty = adapter == null || adapter.songs.size() == 0;
        ((View) content).setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    public final RelativeLayout createView(ArrayList songs) {
        // setupBase runs before the inherited fields used below, such as context, pageView,
        // titleHeight, margin and contentHeight.
        this.setupBase();
        Launcher launcher = Launcher.instance;
        float screenWidth = launcher.screenWidth;
        // On a 1080-pixel screen this gives 151 pixels.
        headerHeight = (int) (0.14F * screenWidth);
        launcher.activeDialog = this;

        RelativeLayout songContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight);
        songContainer.setLayoutParams(containerParams);
        // The container starts just below the title bar and its margin.
        songContainer.setY(titleHeight + margin);
        pageView.addView(songContainer);

        LinearLayout contentLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        songContainer.addView(contentLayout);

        String backgroundText = context.getResources().getString(R.string.allsongs);
        setTitle(backgroundText);
        backButton.setOnClickListener(new ClickDispatcher(this, 10));

        songRecycler = new RecyclerView(context, null);
        RelativeLayout.LayoutParams recyclerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight);
        recyclerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        songRecycler.setLayoutParams(recyclerParams);
        songRecycler.setVerticalScrollBarEnabled(false);
        contentLayout.addView(songRecycler);

        (layoutManager = new WrapContentLinearLayoutManager(RecyclerView.VERTICAL)).setOrientation(RecyclerView.VERTICAL);
        songRecycler.setLayoutManager(layoutManager);

        // The adapter gets the same songs list, so its rows read entries straight from it, and
        // notifyDataSetChanged in onSongsLoaded redraws them.
        adapter = new SongListAdapter(context, songs, launcher.screenWidth, textColor, typeface);
        SongListAdapter songListAdapter = adapter;
        songRecycler.setAdapter(songListAdapter);

        emptyView = new LinearLayout(context);
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(emptyParams);
        // Placed one header height down from the top of the container.
        emptyView.setY(headerHeight);
        // The row is centred horizontally; the text below is centred both ways.
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setBackgroundColor(Color.TRANSPARENT);

        TextView emptyText = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        emptyText.setLayoutParams(textParams);
        emptyText.setText(context.getResources().getString(R.string.no_song_found_in_the_phone));
        emptyText.setGravity(Gravity.CENTER);
        int textPadding = this.textPadding;
        int textStyle = 0;
        String textColor = "888888";
        Typeface typeface = this.typeface;
        LauncherActions.styleTextView(emptyText, 20, textPadding, textColor, typeface, textStyle);
        emptyText.setMaxLines(2);
        emptyView.addView(emptyText);
        songContainer.addView(emptyView);

        // A null list counts as non-empty and shows the recycler.
        // Both views overlap inside songContainer, so exactly one is shown.
        if (songs != null && songs.size() == 0) {
            contentLayout.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }

        RelativeLayout refreshBtn = new RelativeLayout(context);
        RelativeLayout.LayoutParams refreshParam = new RelativeLayout.LayoutParams(headerHeight, headerHeight);
        refreshParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        refreshParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        refreshBtn.setLayoutParams(refreshParam);
        // Negative offsets from the bottom-right corner move the button half a margin left and up
        // by the title height plus one margin.
        refreshBtn.setX(-margin / 2.0F);
        refreshBtn.setY(-titleHeight - margin);

        LauncherActions.setRoundedBackground(refreshBtn, "444444", "00000000", 0, 40);
        songContainer.addView(refreshBtn);

        ImageView refreshIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(headerHeight, headerHeight);
        refreshIcon.setLayoutParams(iconParams);

        // The icon is inset 15% on each side; a 151-pixel button gives 22 pixels of padding.
        int iconPadding = (int) (headerHeight * 0.15);
        refreshIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        refreshIcon.setImageResource(R.drawable.ic_song_refresh);
        refreshBtn.addView(refreshIcon);

        refreshBtn.setOnClickListener(
                new LoadingClickListener(this, songs, contentLayout, 2));
        // Returns the inherited pageView, not songContainer, so the caller opens the whole page.
        return pageView;
    }
}
