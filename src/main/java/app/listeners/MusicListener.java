package app.listeners;

/**
 * A music tile: told when the theme colour changes. Playback changes reach it through
 * app.music.TouchListener.
 */
public interface MusicListener {
    void onColorChanged(String color);
}
