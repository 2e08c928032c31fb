/*
 * Holds one track's content URI, title, artist, album id and duration for playback and the song
 * list.
 */
package app.music;

import android.net.Uri;

import java.io.Serializable;

public final class Song implements Serializable {
    public Uri uri;
    public String title;
    public String artist;
    public long albumId;
    public int duration;
}
