package app.music;

import android.media.MediaPlayer;

/**
 * Mode 1 is the once-a-second tick that MusicPlayer posts while a song plays; mode 0 hands the
 * current progress to the listeners on the UI thread.
 */
public final class PlaybackTicker implements Runnable {
    public final MusicPlayer player;
    public final int mode;

    public PlaybackTicker(MusicPlayer player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mode == 1) {
            // The tick stops by itself once playback is paused or has ended.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                player.updateProgress();
                player.handler.postDelayed(this, 1000L);
            }
            return;
        }
        if (player.listeners == null) {
            return;
        }
        boolean playing = mediaPlayer != null && mediaPlayer.isPlaying();
        for (Object obj : player.listeners) {
            TouchListener listener = (TouchListener) obj;
            if (listener != null) {
                listener.onProgressChanged(player.progress, playing);
            }
        }
    }
}
