package invalidation;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import observers.ObserverSet;
import sqlite.DbConnection;
import support.ClickAction;

/**
 * Room's InvalidationTracker as its refresh runnable (MultiTaskRunnable code 5) reads it: the database, the
 * pending-refresh flag, the observers, and the statement that clears the modification log once
 * the invalidated table ids have been read.
 */
public final class TrackerHolder {
    public final Database database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ObserverSet observers = new ObserverSet();
    public final CleanupStatement observerNotifier = new CleanupStatement();
    public volatile boolean initialized;

    public TrackerHolder(Database database) {
        this.database = database;
    }

    // Ready once the tracker has been set up on an open database.
    public boolean isReady() {
        return this.initialized && this.database.openHelper.getWritableConnection().sqlDb.isOpen();
    }

    /** RoomDatabase: its close lock, its open helper and the query entry point. */
    public static final class Database {
        public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        public final DbConnection.OpenHelper openHelper;
        public final boolean useTransactions;

        public Database(DbConnection.OpenHelper openHelper, boolean useTransactions) {
            this.openHelper = openHelper;
            this.useTransactions = useTransactions;
        }

        public Cursor query(ClickAction query) {
            String[] args = null;
            if (query.bindArgs != null) {
                args = new String[query.bindArgs.length];
                for (int i = 0; i < args.length; i++) {
                    args[i] = String.valueOf(query.bindArgs[i]);
                }
            }
            return this.openHelper.getWritableConnection().sqlDb.rawQuery(query.sql, args);
        }
    }

    /** Clears the invalidated flags that the refresh has just read. */
    public final class CleanupStatement {

        public void dispatch() {
            TrackerHolder.this.database.openHelper.getWritableConnection().sqlDb.execSQL(
                    "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
    }
}
