package app.music;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongLoaderTest {
    /** The device's media store as input: two songs, and the query it was asked. */
    public static class MediaProvider extends ContentProvider {
        static String selection;
        static String[] selectionArgs;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MediaProvider.selection = selection;
            MediaProvider.selectionArgs = selectionArgs;
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7L, "Alpha", "Band", 3L, 185000});
            cursor.addRow(new Object[]{9L, "Beta", null, 4L, 61000});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void loadsMusicFromTheMediaStoreIntoThePlayerList() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MusicPlayer player = new MusicPlayer(RuntimeEnvironment.getApplication());
        player.songs.add(new Song());
        SongLoader loader = new SongLoader(player);

        loader.onPostExecute(loader.doInBackground());

        assertEquals(MediaStore.Audio.Media.IS_MUSIC + " != ?", MediaProvider.selection);
        assertEquals(Arrays.asList("0"), Arrays.asList(MediaProvider.selectionArgs));
        ArrayList songs = player.songs;
        assertEquals(2, songs.size());
        Song first = (Song) songs.get(0);
        assertEquals("Alpha", first.title);
        assertEquals("Band", first.artist);
        assertEquals(3L, first.albumId);
        assertEquals(185000, first.duration);
        assertEquals(Uri.parse("content://media/external/audio/media/7"), first.uri);
        assertEquals(null, ((Song) songs.get(1)).artist);
    }
}
