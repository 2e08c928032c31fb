/*
 * Opens the launcher database and gathers the shared LauncherPrefs, AppCache and MusicPlayer
 * instances into one object. The constructor does not publish itself: getInstance throws until
 * some caller assigns the static instance field.
 */
package app.launcher;

import app.db.LauncherDatabase;
import app.music.MusicPlayer;
import com.torribex.wintileslauncher.Launcher;

public final class DataStore {

    public final LauncherDatabase database;
    public final LauncherPrefs settings;
    public final AppCache iconCache;
    public final MusicPlayer repository;
    /** The same player as repository, under the names the music tiles read it by. */
    public final MusicPlayer repo;
    public final MusicPlayer musicRepository;
    public final MusicPlayer musicController;
    public static DataStore instance;

    public DataStore(Launcher context) {
        LauncherDatabase db = new LauncherDatabase(context, "com_torribex_wintileslauncherr.db", null, 96);
        // The writable handle is opened once here and kept on the helper itself, where other code
        // reaches it through the database field.
        db.database = db.getWritableDatabase();
        database = db;
        settings = LauncherPrefs.INSTANCE;
        AppCache cache = AppCache.INSTANCE;
        // An existing app cache is reused; otherwise one is created and published, so every later
        // DataStore shares the same cache. The music player below follows the same pattern.
        if (cache == null) {
            cache = new AppCache(context);
            AppCache.INSTANCE = cache;
        }
        iconCache = cache;
        MusicPlayer repo = MusicPlayer.instance;
        if (repo == null) {
            repo = new MusicPlayer(context);
            MusicPlayer.instance = repo;
        }
        repository = repo;
        this.repo = repo;
        musicRepository = repo;
        musicController = repo;
    }

    public static DataStore getInstance() {
        DataStore instance = DataStore.instance;
        if (instance == null) {
            throw new RuntimeException("Setup has not been initialised!");
        }
        return instance;
    }
}
