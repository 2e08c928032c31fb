/*
 * Drives the launcher's music tile against a fake MediaStore of three songs and a Robolectric
 * media player that has a length registered for each song. Before every test the permission,
 * provider and media info are put in place, the launcher is started, and the test waits until the
 * player's song list holds all three. Tests then tap the button rectangles the tile places when
 * drawn, and check three things together: the drawn title, the tile's playing flag and the real
 * player's state. The cases cover play, next, previous and pause, the song list page and its
 * refresh, a tile replaced by a drag, the wide style's drawing, and a stored index past the last
 * song.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.await;
import static com.torribex.wintileslauncher.LauncherHost.drawnText;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import app.launcher.LauncherPrefs;
import app.music.MusicPlayer;
import app.tiles2.MusicPlayerTile;
import app.tiles2.MusicTile3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class MusicTileTest {
    /**
     * Order fixes the ids: Alpha gets id 1, Beta 2 and Gamma 3, the same ids that startWithSongs
     * registers with the media player.
     */
    private static final String[] TITLES = {"Alpha", "Beta", "Gamma"};

    /** The device's music as MediaStore shows it: three songs, by title. */
    public static class Songs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns come from the caller's projection, but each row always carries the same five
            // values. A MatrixCursor throws when a row's length differs from its column count, so
            // a query must ask for exactly five columns. Selection and sort order are ignored, so
            // every query returns all three songs in TITLES order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < TITLES.length; i++) {
                // i + 1L makes each id a long starting at 1. The 180000 here matches the length
                // registered for each song in startWithSongs.
                cursor.addRow(new Object[]{i + 1L, TITLES[i], "Band", 1L, 180000});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing; the rows are fixed by TITLES.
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

    private Launcher launcher;
    private MusicPlayerTile tile;

    @Before
    public void startWithSongs() {
        // Granted before the launcher starts, so the permission is already held when the launcher
        // reads audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Registers Songs under the MediaStore authority, so queries on media URIs such as the
        // external audio URI reach it.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        for (int i = 1; i <= TITLES.length; i++) {
            // Builds the same content URIs, ids 1 to 3, that Songs returns. The shadow player
            // looks up media info by data source, here a 180000 ms length with no preparation
            // delay.
            Uri song = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, i);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), song),
                    new ShadowMediaPlayer.MediaInfo(180000, 0));
        }
        launcher = start();
        acceptTerms(launcher);
        // Takes the first MusicPlayerTile found on the home grid, so each test works on the tile
        // of the default home screen.
        tile = findView(launcher.desktopGrid, MusicPlayerTile.class);
        // The songs load in the background.
        await(() -> MusicPlayer.instance.songs.size() == TITLES.length);
    }

    /** A tap on one of the tile's buttons; drawing the tile first places them. */
    private void tapButton(RectF button) {
        drawnText(tile);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one time and one point, so the pair reads as a tap and not as a
            // long press or a drag.
            MotionEvent event = MotionEvent.obtain(now, now, action, button.centerX(), button.centerY(), 0);
            tile.dispatchTouchEvent(event);
            event.recycle();
        }
        LauncherHost.idle();
    }

    /** The song the tile shows, and whether it shows playing, and whether the player plays. */
    private void assertShows(String title, boolean playing) {
        // The drawn text is passed as the failure message, so a mismatch shows what the tile
        // actually drew.
        assertTrue(drawnText(tile).toString(), drawnText(tile).contains(title));
        assertEquals(playing, tile.playing);
        assertEquals(playing, MusicPlayer.instance.mediaPlayer.isPlaying());
    }

    @Test
    public void tilePlaysGoesNextAndBackAndPauses() {
        // Trace: play starts the first song, Alpha; next moves to Beta; previous returns to Alpha;
        // a second play pauses it while Alpha stays shown.
        tapButton(tile.playRect);
        assertShows("Alpha", true);
        tapButton(tile.nextRect);
        assertShows("Beta", true);
        tapButton(tile.previousRect);
        assertShows("Alpha", true);
        tapButton(tile.playRect);
        assertShows("Alpha", false);
    }

    private static View refreshButton(View root) {
        // Finds the ImageView whose drawable came from ic_song_refresh and returns that image's
        // parent, the view that receives the tap.
        return (View) LauncherHost.find(root, view -> view instanceof ImageView
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.drawable.ic_song_refresh).getParent();
    }

    @Test
    public void songListPlaysTheChosenRowAndItsRefreshLeavesTheTilePaused() {
        tapButton(tile.songListRect);
        LauncherHost.tapOnScreen(findText(launcher.fragmentHolder, "Gamma"));
        assertShows("Gamma", true);

        LauncherHost.tapOnScreen(refreshButton(launcher.fragmentHolder));
        // Waits until a Gamma row is present again after the refresh, then checks that both the
        // player and the tile's flag show paused.
        await(() -> findText(launcher.fragmentHolder, "Gamma") != null);
        assertFalse(MusicPlayer.instance.mediaPlayer.isPlaying());
        assertFalse(tile.playing);
    }

    @Test
    public void theViewALongPressReplacesIsNoLongerToldOfPlayback() {
        // Keeps the replaced view so the test can check later that playback no longer sets its
        // playing flag.
        MusicPlayerTile before = tile;
        // The long-press picks the tile up; the lift puts it back as a new view.
        LauncherHost.drag(tile, LauncherHost.pointIn(tile, 0.5f, 0.5f), 0);
        LauncherHost.back(launcher);
        tile = findView(launcher.desktopGrid, MusicPlayerTile.class);
        tapButton(tile.playRect);
        assertShows("Alpha", true);
        assertFalse(before.playing);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWideTileDrawsItsPreviousButtonOverItsArt() {
        // The music category's seventh style is the wide tile with round art on its left.
        LauncherHost.addWidget(launcher, MusicPlayerTile.class, 6);
        LauncherHost.pressHome();
        MusicTile3 wide = findView(launcher.desktopGrid, MusicTile3.class);

        Bitmap frame = LauncherHost.draw(wide);
        // Pixel (4, 4) of the previous-button drawable must match the frame's pixel at the centre
        // of prevRect. Native graphics mode gives real pixels for this.
        int button = BitmapFactory.decodeResource(launcher.getResources(), R.drawable.previous).getPixel(4, 4);
        assertEquals(button, frame.getPixel((int) wide.prevRect.centerX(), (int) wide.prevRect.centerY()));
    }

    @Test
    public void aStoredSongIndexPastTheLastSongPlaysTheFirstSong() {
        // A past session stopped at the fifth song; songs were deleted since.
        LauncherPrefs.INSTANCE.setSongIndex(4);
        // Starts again with the out-of-range index stored. With three songs, an index of 4 has no
        // song, and the play tap below must fall back to Alpha.
        launcher = start();
        tile = findView(launcher.desktopGrid, MusicPlayerTile.class);
        await(() -> MusicPlayer.instance.songs.size() == TITLES.length);

        tapButton(tile.playRect);
        assertShows("Alpha", true);
    }
}
