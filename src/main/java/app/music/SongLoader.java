package app.music;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

import app.utils.TaggedWrapper;
import iconpack2.LoadingClickListener;

/**
 * Reads the device's music through MediaStore into MusicPlayer.songs. The list is filled in place
 * on the UI thread, because the song list page and its adapter hold that same object.
 */
public final class SongLoader extends AsyncTask<Void, Void, ArrayList> {
    public final MusicPlayer player;

    public SongLoader(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final ArrayList doInBackground(Void... params) {
        ArrayList found = new ArrayList();
        ContentResolver resolver = player.context.getContentResolver();
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION};
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"},
                MediaStore.Audio.Media.TITLE + " ASC");
        if (cursor == null) {
            return found;
        }
        try {
            while (cursor.moveToNext() && !isCancelled()) {
                Song song = new Song();
                long id = cursor.getLong(0);
                song.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                song.title = cursor.getString(1);
                song.artist = cursor.getString(2);
                song.albumId = cursor.getLong(3);
                song.duration = cursor.getInt(4);
                found.add(song);
            }
        } finally {
            cursor.close();
        }
        return found;
    }

    @Override
    public final void onPostExecute(ArrayList found) {
        player.songs.clear();
        player.songs.addAll(found);

        // Set by the song list's refresh button: its page takes the loading view down and shows
        // the new list.
        TaggedWrapper callback = player.callback;
        if (callback != null) {
            player.callback = null;
            LoadingClickListener listener = (LoadingClickListener) callback.target;
            ((SongListPage) listener.host).onSongsLoaded(listener.extra);
        }
    }
}
