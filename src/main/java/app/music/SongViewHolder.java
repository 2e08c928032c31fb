/*
 * Holds the three text views of one song row and, as the row's click listener, plays the tapped
 * song on the shared MusicPlayer taken from DataStore. The click repeats playSong's steps inline:
 * take audio focus, reset the saved seek, set songIndex to the row's adapter position, then
 * prepare, start, update progress and post the ticker.
 */
package app.music;

import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import app.recycler.ViewHolderBase;

import java.io.IOException;

import app.launcher.DataStore;
import app.launcher.LauncherPrefs;

public final class SongViewHolder extends ViewHolderBase implements View.OnClickListener {
    public TextView titleView;
    public TextView artistView;
    public TextView durationView;

    public SongViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View v) {
        DataStore dataStore = DataStore.getInstance();
        MusicPlayer repository = dataStore.repository;
        int position = this.getAdapterPosition();

        try {
            AudioManager audioManager = repository.audioManager;
            if (audioManager != null &&
                    audioManager.requestAudioFocus(
                            repository.audioFocusListener, 3, 1) == 1) {
                // The seek is reset before prepareSong so the tapped song starts at the beginning
                // and not at a saved position.
                repository.seekPosition = 0;
                LauncherPrefs prefs = repository.prefs;
                prefs.setSeekTimer(0);

                repository.songIndex = position;
                Song song = (Song) repository.songs.get(position);

                repository.prepareSong(song);
                repository.mediaPlayer.start();
                repository.updateProgress();
                repository.handler.postDelayed(repository.ticker, 1000L);
            }
        } catch (IllegalArgumentException | IllegalStateException
                 | IOException | IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
