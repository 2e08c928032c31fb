package app.music;

import android.media.AudioManager;

/**
 * Pauses the player when another app takes the audio focus.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MusicPlayer player;

    public AudioFocusListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // A loss that lets the player duck keeps it playing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            player.pause();
        }
    }
}
