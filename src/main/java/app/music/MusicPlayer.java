/*
 * Plays music for the launcher's music tiles through one Android MediaPlayer and a list of Song
 * objects loaded in the background by a SongLoader task. The tile actions check the Launcher's
 * edit mode and the audio-read permission: READ_MEDIA_AUDIO on API 33 and up,
 * READ_EXTERNAL_STORAGE below. When the permission is missing they request it with code 23;
 * otherwise they call playNext, playPrevious, playOrResume, seekToPercent or showSongList. Those
 * methods choose songIndex and call playSong, which takes audio focus; prepareSong then resets the
 * player, seeks to the saved position, loads album art and notifies each TouchListener. The index
 * and seek position are stored in LauncherPrefs, and restoreState reads them back when a listener
 * is added to an empty or missing list.
 */
package app.music;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import app.launcher.CoroutineUtilsKt;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.launcher.PrefsHelper;
import app.media.ThumbnailHelper;
import app.utils.TaggedWrapper;

public final class MusicPlayer implements MediaPlayer.OnCompletionListener {
    public static MusicPlayer instance;
    public final Context context;
    /**
     * Created once in restoreState, with this object as its completion listener. It stays null
     * until then, which updateProgress and pause check.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The SongLoader run last started by loadSongs, kept so a later call can see its status and
     * replace it.
     */
    public AsyncTask loadTask;
    /**
     * TouchListener objects told of song and play-state changes. The list is null until the first
     * addListener, which also runs restoreState.
     */
    public ArrayList listeners;
    public AudioManager audioManager;
    public AudioFocusListener audioFocusListener;
    public LauncherPrefs prefs;
    /**
     * Art of the current song set by prepareSong, or null when it could not be loaded.
     */
    public Bitmap albumArt;
    /**
     * Milliseconds into the song where prepareSong starts playback. It is read from the seek-timer
     * preference and set to 0 by next, previous, repeat and row taps.
     */
    public long seekPosition = 0;
    /**
     * Position of the current song in songs, saved under the song-index preference.
     */
    public int songIndex = 0;
    /**
     * The same list object is handed to the song list page and its adapter, so their rows match
     * these entries by index.
     */
    public final ArrayList songs = new ArrayList();
    public TaggedWrapper callback;
    /**
     * Runs ticker one second after playback starts; pause removes a pending ticker.
     */
    public final Handler handler = new Handler();

    public String title;
    public String artist;
    /**
     * Percent of the current song played, set by updateProgress.
     */
    public int progress;
    /** Music stream volume in percent, read in restoreState and set by setVolume. */
    public int volume;

    /**
     * Posted on handler by playSong and by row taps, and removed again by pause.
     */
    public final PlaybackTicker ticker = new PlaybackTicker(this, 1);

    public MusicPlayer(Context context) {
        // Title and artist read "Unknown" until prepareSong sets them from the current song.
        this.title = "Unknown";
        this.artist = "Unknown";
        this.progress = 0;
        this.context = context;
    }

    /**
     * Updates the playback progress percentage and posts a ticker run on the Launcher UI thread.
     */
    public final void updateProgress() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            long currentPosition = mediaPlayer.getCurrentPosition();
            long duration = this.mediaPlayer.getDuration();

            // Both times are cut to whole seconds first. For example, 99.9 s into a 200 s song
            // gives 99 / 200 = 0.495 and progress 49.
            long currentSeconds = (int) (currentPosition / 1000L);
            long totalSeconds = (int) (duration / 1000L);
            double ratio = (double) currentSeconds / (double) totalSeconds;

            this.progress = (int) (ratio * 100.0);

            Launcher launcher = Launcher.instance;
            launcher.runOnUiThread(new PlaybackTicker(this, 0));
        }
    }

    /**
     * Loads songs in background using AsyncTask. If the previous task is already running,
     * it will be cancelled and restarted.
     */
    public final void loadSongs() {
        // A task that is still PENDING passes both checks and is left alone; a missing or FINISHED
        // one is replaced.
        AsyncTask task = this.loadTask;

        if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
            this.loadTask = new SongLoader(this).execute(new Void[0]);
            return;
        }

        if (this.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            // cancel(false) does not interrupt the running loader's thread, and the new SongLoader
            // starts at once.
            this.loadTask.cancel(false);
            this.loadTask = new SongLoader(this).execute(new Void[0]);
        }
    }

    /**
     * Restores player state from preferences, requests audio focus,
     * and ensures MediaPlayer is initialized. Also loads songs if permission is granted.
     */
    public final void restoreState() {
        DataStore dataStore = DataStore.getInstance();
        // Every playback and seek method below reads prefs, and this is the only place it is set,
        // so restoreState has to run before them.
        this.prefs = dataStore.settings;
        // One focus listener is kept for the player: a request under a new one would take the
        // focus from the old one, which pauses the song.
        if (this.audioFocusListener == null) {
            this.audioFocusListener = new AudioFocusListener(this);
        }

        Context context = this.context;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = audioManager;

        if (audioManager != null) {
            // Asks for focus on STREAM_MUSIC (3) with AUDIOFOCUS_GAIN (1). The result is not
            // checked here; playSong makes and checks its own request.
            audioManager.requestAudioFocus(this.audioFocusListener, 3, 1);
            // Volume as a floored percent of the stream maximum, e.g. level 7 of 15 gives 700 / 15
            // = 46. Math.max stops a zero maximum from causing a division by zero.
            this.volume = audioManager.getStreamVolume(3) * 100 / Math.max(1, audioManager.getStreamMaxVolume(3));
        }

        // With nothing saved, the first song is current.
        this.songIndex = this.prefs.getInt(R.string.pref_key__song_index, 0);

        PrefsHelper prefsHelper = this.prefs;
        SharedPreferences[] preferences = new SharedPreferences[0];
        String seekKey = prefsHelper.context.getString(R.string.pref_key__seek_timer);
        long savedSeek = 0L;
        // A value stored under this key with another type throws ClassCastException, and the seek
        // then stays 0.
        try {
            savedSeek = prefsHelper.getPreferences(preferences).getLong(seekKey, 0L);
        } catch (ClassCastException ignored) {
        }
        this.seekPosition = savedSeek;

        // The player is made once and reused for every song; prepareSong resets it each time.
        if (this.mediaPlayer == null) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            this.mediaPlayer = mediaPlayer;
            mediaPlayer.setOnCompletionListener(this);
        }

        // Songs load here only when the permission is already granted. No request is made from
        // this method; the tile actions ask for it.
        if (Build.VERSION.SDK_INT >= 33) {
            int permissionStatus = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO");
            if (permissionStatus == 0) {
                loadSongs();
            }
        } else {
            int permissionStatus = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            if (permissionStatus == 0) {
                loadSongs();
            }
        }
    }


    /**
     * Prepares a song for playback (the first song if it has no URI), seeks to the saved
     * position, loads the album art and notifies the listeners.
     * @param song The song to prepare.
     */
    public final void prepareSong(Song song) throws IOException {
        long savedSeek = 0L;
        Uri songUri = song.uri;

        // A song without a URI falls back to the first entry and starts at 0. With an empty songs
        // list this throws IndexOutOfBoundsException, which playSong and SongViewHolder catch.
        if (songUri == null) {
            this.songIndex = 0;
            this.seekPosition = 0L;
            songUri = ((Song) this.songs.get(0)).uri;
        } else {
            // Otherwise the seek is read from preferences again, so a position stored by pause or
            // seekToPercent carries over into the new playback.
            PrefsHelper prefsHelper = this.prefs;
            SharedPreferences[] preferences = new SharedPreferences[0];
            String seekKey = prefsHelper.context.getString(R.string.pref_key__seek_timer);
            try {
                savedSeek = prefsHelper.getPreferences(preferences).getLong(seekKey, 0L);
            } catch (ClassCastException ignored) {
            }
            this.seekPosition = savedSeek;
        }

        // reset puts the player back in the idle state, where setDataSource is allowed. prepare is
        // synchronous and blocks until the source is ready.
        this.mediaPlayer.reset();
        this.mediaPlayer.setDataSource(this.context, songUri);
        this.mediaPlayer.prepare();
        this.mediaPlayer.seekTo((int) this.seekPosition);

        this.prefs.setSongIndex(this.songIndex);

        // Metadata is read through songIndex. Every caller shown sets songIndex to the passed
        // song's position before calling, so this is the same song.
        Song currentSong = (Song) this.songs.get(this.songIndex);
        try {
            // API 29 and up ask the content resolver for a 192x192 thumbnail of the song. Older
            // versions open the album-art content URI built from albumId and decode the stream.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver contentResolver = this.context.getContentResolver();
                Uri songUri2 = currentSong.uri;
                Size size = new Size(192, 192);
                this.albumArt = ThumbnailHelper.loadThumbnail(contentResolver, songUri2, size);
            } else {
                long albumId = currentSong.albumId;
                Uri albumArtUri = ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"), albumId);
                ContentResolver contentResolver = this.context.getContentResolver();
                try (InputStream inputStream = contentResolver.openInputStream(albumArtUri)) {
                    this.albumArt = BitmapFactory.decodeStream(inputStream);
                }
            }
        } catch (Exception exception) {
            this.albumArt = null;
        }
        if (((Song) this.songs.get(this.songIndex)).title != null) {
            this.title = ((Song) this.songs.get(this.songIndex)).title;
        } else {
            this.title = "Unknown";
        }
        if (((Song) this.songs.get(this.songIndex)).artist != null) {
            this.artist = ((Song) this.songs.get(this.songIndex)).artist;
        } else {
            this.artist = "Unknown";
        }

        TouchListener listener;
        // The listeners list must already exist, which addListener ensures.
        for (Object obj : this.listeners) {
            listener = (TouchListener) obj;
            // When called from playSong, isPlaying is still false here because start runs only
            // after prepareSong returns.
            if (listener != null && this.mediaPlayer != null)
                listener.onSongChanged(this.title, this.artist, this.albumArt, this.mediaPlayer.isPlaying());
        }
    }

    /**
     * Does nothing in edit mode. Without the permission it only requests it; this call does not
     * play a song after the grant.
     */
    public final void playNextWithPermission() {
        Launcher launcher = Launcher.instance;
        if (!launcher.getLauncherBaseView().getInEditMode())
            if (Build.VERSION.SDK_INT >= 33) {
                int permissionStatus = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_MEDIA_AUDIO");
                if (permissionStatus != 0) {
                    String[] permission = {"android.permission.READ_MEDIA_AUDIO"};
                    ActivityCompat.requestPermissions(launcher, permission, 23);
                } else {
                    playNext();
                }
            } else {
                int permissionStatus = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE");
                if (permissionStatus != 0) {
                    // Below API 33 the request uses the storagePermissions array, not only the
                    // single permission checked above.
                    String[] permission = CoroutineUtilsKt.storagePermissions;
                    ActivityCompat.requestPermissions(launcher, permission, 23);
                } else {
                    playNext();
                }
            }
    }

    /**
     * Plays the next song in the list. Handles shuffle mode and out-of-range indexes.
     * Resets seek timer and updates shared preferences. Displays a toast if no song is available.
     */
    public final void playNext() {
        int index;

        // Next always starts at 0, both in memory and in the saved seek timer, so prepareSong
        // reads 0 back.
        this.seekPosition = 0;
        LauncherPrefs prefsHelper = this.prefs;
        prefsHelper.setSeekTimer(0);

        boolean shuffle = this.prefs.getBoolean(R.string.pref_key__is_shuffle_on, false);
        int listSize = this.songs.size();

        // Shuffle draws uniformly over all indexes and may pick the current song again; with 5
        // songs it picks 0 to 4. The index is stored by prepareSong, not here.
        if (shuffle && 0 < listSize) {
            Random random = new Random();
            index = random.nextInt(listSize);

            if (index <= listSize && index >= 0) {
                this.songIndex = index;
                if (this.songs.size() > 0 && this.songIndex < this.songs.size()) {
                    Song song = (Song) this.songs.get(this.songIndex);
                    playSong(song);
                }
            }
            return;
        }

        int nextIndex = this.songIndex + 1;
        Context context = this.context;
        // Passing the end wraps around: with 5 songs and songIndex 4, nextIndex is 5 and the first
        // song plays.
        if (nextIndex >= this.songs.size()) {
            if (this.songs.size() > 0) {
                this.songIndex = 0;
                LauncherPrefs prefs = this.prefs;
                prefs.setSongIndex(0);

                Song firstSong = (Song) this.songs.get(this.songIndex);
                playSong(firstSong);
            } else {
                Resources resources = context.getResources();
                String msg = resources.getString(R.string.Nosongtoplaynext);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        this.songIndex = nextIndex;
        if (this.songs.size() > 0 && this.songIndex >= 0) {
            Song nextSong = (Song) this.songs.get(this.songIndex);
            playSong(nextSong);
            return;
        }
        Resources resources = context.getResources();
        String msg = resources.getString(R.string.Nosongtoplaynext);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Seeks the current song to a given percentage (0-100) of its total duration.
     *
     * @param percentage The percentage to seek to.
     */
    public final void seekToPercent(int percentage) {
        MediaPlayer player = this.mediaPlayer;
        // Duration and target are both cut to whole seconds. For example, 50% of a 205 s song is
        // 102.5 s, which becomes 102 s and a seek to 102000 ms.
        int totalSeconds = player.getDuration() / 1000;
        int seekSeconds = (int) ((percentage / 100.0) * totalSeconds);
        int seekMillis = seekSeconds * 1000;
        player.seekTo(seekMillis);
        // Stored so that the next prepareSong of this song resumes from this point.
        this.prefs.setSeekTimer(seekMillis);
    }

    public final void seekWithPermission(int percentage) {
        Launcher launcher = Launcher.instance;
        if (!launcher.getLauncherBaseView().getInEditMode()) {
            Context context;
            String permission;

            if (Build.VERSION.SDK_INT >= 33) {
                context = this.context;
                permission = Manifest.permission.READ_MEDIA_AUDIO;
                int permissionStatus = ContextCompat.checkSelfPermission(context, permission);

                if (permissionStatus != 0) {
                    String[] permissions = {permission};
                    ActivityCompat.requestPermissions(launcher, permissions, 23);
                } else {
                    seekToPercent(percentage);
                }
            } else {
                // Below API 33 the check uses the application context, but the request is still
                // made through the Launcher activity.
                context = this.context.getApplicationContext();
                permission = "android.permission.READ_EXTERNAL_STORAGE";
                int permissionCheckResult = ContextCompat.checkSelfPermission(context, permission);

                if (permissionCheckResult != 0) {
                    String[] permissions = {permission};
                    ActivityCompat.requestPermissions(launcher, permissions, 23);
                } else {
                    seekToPercent(percentage);
                }
            }
        }
    }

    public final void showSongList() {
        Launcher launcher = Launcher.instance;
        if (!launcher.getLauncherBaseView().getInEditMode()) {
            int sdkInt = Build.VERSION.SDK_INT;
            int permissionStatus;
            String[] permissions;
            ArrayList songs;

            if (sdkInt >= 33) {
                songs = this.songs;
                permissionStatus = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_MEDIA_AUDIO);
                if (permissionStatus != 0) {
                    permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                    ActivityCompat.requestPermissions(launcher, permissions, 23);
                } else {
                    // A new page is built on each call from the current songs list and opened
                    // under the name SONG_LIST.
                    RelativeLayout pageView = new SongListPage().createView(songs);
                    LauncherActions.openPage(pageView, "SONG_LIST");
                }
            } else {
                songs = this.songs;
                permissionStatus = ContextCompat.checkSelfPermission(
                        this.context.getApplicationContext(),
                        "android.permission.READ_EXTERNAL_STORAGE");
                if (permissionStatus != 0) {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(launcher, permissions, 23);
                } else {
                    RelativeLayout pageView = new SongListPage().createView(songs);
                    LauncherActions.openPage(pageView, "SONG_LIST");
                }
            }
        }
    }

    public final void pause() {
        MediaPlayer player = this.mediaPlayer;
        // Position and index are saved only while something is playing. The ticker is removed and
        // focus is abandoned in every case.
        if (player != null && player.isPlaying()) {
            LauncherPrefs prefsHelper = this.prefs;
            long currentPosition = this.mediaPlayer.getCurrentPosition();
            prefsHelper.setSeekTimer(currentPosition);
            LauncherPrefs songPrefs = this.prefs;
            songPrefs.setSongIndex(this.songIndex);
            this.mediaPlayer.pause();
            TouchListener listener;
            for (Object obj : this.listeners) {
                listener = (TouchListener) obj;
                if (listener != null && this.mediaPlayer != null)
                    listener.onPlayStateChanged(this.mediaPlayer.isPlaying());
            }
        }

        this.handler.removeCallbacks(this.ticker);
        if (this.audioManager != null)
            this.audioManager.abandonAudioFocus(this.audioFocusListener);
    }

    /**
     * Entry point for the play/pause tile. It goes through the same edit-mode and permission gate
     * as the other actions, then lets playOrResume decide.
     */
    public final void togglePlay() {
        Launcher launcher = Launcher.instance;
        if (!launcher.getLauncherBaseView().getInEditMode()) {
            int permissionStatus;
            if (Build.VERSION.SDK_INT >= 33) {
                permissionStatus = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_MEDIA_AUDIO);
                if (permissionStatus != 0) {
                    String[] permissions = {Manifest.permission.READ_MEDIA_AUDIO};
                    ActivityCompat.requestPermissions(launcher, permissions, 23);
                } else {
                    playOrResume();
                }
            } else {
                permissionStatus = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE");
                if (permissionStatus != 0) {
                    String[] permissions = CoroutineUtilsKt.storagePermissions;
                    ActivityCompat.requestPermissions(launcher, permissions, 23);
                } else {
                    playOrResume();
                }
            }
        }
    }


    /**
     * Toggles playback between play and pause. If currently playing, pauses playback and updates
     * listeners and preferences. If paused or stopped, plays the current song.
     * Displays a toast if there are no songs to play.
     */
    public final void playOrResume() {
        MediaPlayer player = this.mediaPlayer;

        if (player != null && player.isPlaying()) {
            pause();
            pause();
        } else {
            ArrayList songs = this.songs;

            if (songs.size() > 0) {
                // An out-of-range index, such as one saved from a longer list, restarts at the
                // first song.
                if (this.songIndex < 0 || this.songIndex >= songs.size()) {
                    this.songIndex = 0;
                }
                Song song = (Song) this.songs.get(this.songIndex);
                // playSong keeps seekPosition and prepareSong reads the saved seek timer again, so
                // a paused song resumes where pause stored it.
                playSong(song);

                return;
            }

            Context context = this.context;
            Resources resources = context.getResources();
            String header = resources.getString(R.string.Nosongtoplay);
            Toast.makeText(context, header, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plays the given song if audio focus is granted and schedules periodic
     * position updates using the handler.
     *
     * @param song The song to play.
     */
    public final void playSong(Song song) {
        try {
            AudioManager audioManager = this.audioManager;

            // Nothing plays without an AudioManager or without focus granted (result 1,
            // AUDIOFOCUS_REQUEST_GRANTED).
            if (audioManager != null &&
                    audioManager.requestAudioFocus(
                            this.audioFocusListener, 3, 1) == 1) {
                this.prepareSong(song);
                this.mediaPlayer.start();
                this.updateProgress();
                // The first tick comes one second after start, while updateProgress has already
                // set the starting percent.
                this.handler.postDelayed(this.ticker, 1000L);
            }
        } catch (IllegalArgumentException | IllegalStateException
                 | IOException | IndexOutOfBoundsException ex) {
            // Failures in preparing or starting are only logged, with no toast shown and no retry.
            ex.printStackTrace();
        }
    }

    public final void playPreviousWithPermission() {
        Launcher launcher = Launcher.instance;
        if (!launcher.getLauncherBaseView().getInEditMode())
            if (Build.VERSION.SDK_INT >= 33) {
                int permissionCheck = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_MEDIA_AUDIO);
                if (permissionCheck != 0) {
                    String[] permissions = {Manifest.permission.READ_MEDIA_AUDIO};
                    ActivityCompat.requestPermissions(launcher, permissions, 23);
                } else {
                    playPrevious();
                }
            } else {
                int permissionCheck = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permissionCheck != 0) {
                    String[] permissions = CoroutineUtilsKt.storagePermissions;
                    ActivityCompat.requestPermissions(launcher, permissions, 23);
                } else {
                    playPrevious();
                }
            }
    }

    /**
     * Plays the previous song in the list. Handles shuffle mode, bounds checking, and updates
     * song index, shared preferences, and UI accordingly. Displays a toast if playback is not possible.
     */
    public final void playPrevious() {
        int savedIndex;
        this.seekPosition = 0;
        LauncherPrefs prefsHelper = this.prefs;
        prefsHelper.setSeekTimer(0);

        boolean shuffle = this.prefs.getBoolean(R.string.pref_key__is_shuffle_on, false);
        int lastIndex;
        // Unlike playNext, the shuffled index is stored here before playSong; prepareSong stores
        // it again.
        if (shuffle && 0 < this.songs.size()) {
            lastIndex = this.songs.size();
            Random random = new Random();
            int randomIndex = random.nextInt(lastIndex);

            if (randomIndex <= this.songs.size() && randomIndex >= 0) {
                this.songIndex = randomIndex;
                if (this.songs.size() > 0 && this.songIndex < this.songs.size()) {
                    LauncherPrefs prefs = this.prefs;
                    prefs.setSongIndex(this.songIndex);

                    Song song = (Song) this.songs.get(this.songIndex);
                    playSong(song);
                }
            }
            return;
        }

        int previousIndex = this.songIndex - 1;
        Context context = this.context;

        // Going back from the first song wraps to the last: songIndex 0 with 5 songs plays index
        // 4.
        if (previousIndex < 0) {
            lastIndex = this.songs.size();

            if (lastIndex > 0) {
                this.songIndex = this.songs.size() - 1;

                LauncherPrefs songPrefs = this.prefs;
                int lastSongIndex = this.songIndex;
                songPrefs.setSongIndex(lastSongIndex);

                Song song = (Song) this.songs.get(this.songIndex);
                playSong(song);
                return;
            }

            Resources resources = context.getResources();
            String text = resources.getString(R.string.Noprevioussongtoplay);
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            return;
        }

        lastIndex = this.songs.size();
        if (lastIndex > 0) {
            // min keeps an index past the end inside the list: songIndex 7 with 5 songs steps to
            // 4, and songIndex 3 steps to 2.
            this.songIndex = Math.min(this.songIndex, lastIndex) - 1;
            LauncherPrefs songPrefs = this.prefs;
            savedIndex = this.songIndex;
            songPrefs.setSongIndex(savedIndex);

            Song song = (Song) this.songs.get(this.songIndex);
            playSong(song);
            return;
        }
        Resources resources = context.getResources();
        String text = resources.getString(R.string.Nosongtoplay);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Called when the current song finishes playing.
     * If repeat mode is enabled, replays the current song from the beginning.
     * Otherwise, attempts to play the next song if permissions allow.
     *
     * @param mp The MediaPlayer that has completed playback.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        boolean isRepeatOn = this.prefs.getBoolean(R.string.pref_key__is_repeat_on, false);

        if (isRepeatOn) {
            // Repeat replays the same index from 0 without the edit-mode and permission checks
            // that the next-song path makes.
            if (this.songs.size() > 0 && this.songIndex < this.songs.size()) {
                this.seekPosition = 0;
                LauncherPrefs songPrefs = this.prefs;
                songPrefs.setSeekTimer(0);
                songPrefs = this.prefs;
                songPrefs.setSongIndex(this.songIndex);
                Song song = (Song) this.songs.get(this.songIndex);
                this.playSong(song);
            }
        } else {
            // In edit mode playNextWithPermission does nothing, so playback stops at the end of
            // the song.
            this.playNextWithPermission();
        }
    }

    /**
     * Adds a listener to receive playback state updates.
     * Initializes the listeners list and restores player state
     * if it was empty or uninitialized.
     *
     * @param listener The listener to add.
     */
    public final void addListener(TouchListener listener) {
        ArrayList list = this.listeners;

        if (list == null) {
            this.listeners = new ArrayList();
            // restoreState also runs again whenever the list has become empty, so a tile added
            // after all others were removed reloads preferences and songs.
            this.restoreState();
        } else if (list.size() == 0)
            this.restoreState();

        ArrayList lNull = this.listeners;
        lNull.add(listener);
    }

    /**
     * Takes a listener off, as its view leaves the window. Returns whether it was on the list.
     */
    public final boolean removeListener(TouchListener listener) {
        // Removing the last listener neither pauses playback nor releases the player.
        return this.listeners != null && this.listeners.remove(listener);
    }

    /**
     * Stops what is playing before the launcher resets or changes theme: pause saves the position
     * and index and tells the listeners.
     */
    public final void stopPlayback() {
        pause();
    }

    /**
     * Sets the music stream volume, in percent of its maximum.
     */
    public final void setVolume(int percent) {
        this.volume = percent;
        if (this.audioManager != null) {
            int max = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Integer math floors the level: 50% of a maximum of 15 sets level 7. Flag 0 requests
            // no system volume UI, and percent is stored as given.
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * percent / 100, 0);
        }
    }

    // The names the music tiles use for the actions above.
    public final void togglePlayback() {
        togglePlay();
    }

    public final void togglePlayPause() {
        togglePlay();
    }

    public final void playPause() {
        togglePlay();
    }

    public final void next() {
        playNextWithPermission();
    }

    public final void skipNext() {
        playNextWithPermission();
    }

    public final void previous() {
        playPreviousWithPermission();
    }

    public final void skipPrevious() {
        playPreviousWithPermission();
    }

    /**
     * The percentage passes the edit-mode and permission checks before seekToPercent runs.
     */
    public final void seekTo(int percentage) {
        seekWithPermission(percentage);
    }

    public final void openSongList() {
        showSongList();
    }

    public final void openPlaylist() {
        showSongList();
    }

    public final void openList() {
        showSongList();
    }
}
