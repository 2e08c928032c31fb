package app.music;

import android.graphics.Bitmap;

/**
 * Playback callbacks of {@link MusicPlayer}, implemented by the music tiles. A tile registers
 * itself with MusicPlayer.addListener and is told when the song, the play state or the progress
 * changes.
 */
public interface TouchListener {

    /** A song was prepared: its title, artist, album art (may be null) and whether it plays. */
    void onSongChanged(String title, String artist, Bitmap albumArt, boolean playing);

    /** Playback was started or paused. */
    void onPlayStateChanged(boolean playing);

    /** Playback progress in percent (0 to 100) and whether the player is playing. */
    void onProgressChanged(int progress, boolean playing);
}
