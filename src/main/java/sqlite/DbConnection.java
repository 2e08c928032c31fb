package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Room's framework SQLite connection: one writable database and its transaction calls.
 */
public final class DbConnection {
    public final SQLiteDatabase sqlDb;

    public DbConnection(SQLiteDatabase sqlDb) {
        this.sqlDb = sqlDb;
    }

    public void beginTransaction() {
        this.sqlDb.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.sqlDb.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.sqlDb.endTransaction();
    }

    /** Room's open helper: hands out the connection of the database it opens. */
    public static final class OpenHelper {
        private final SQLiteOpenHelper helper;
        private DbConnection connection;

        public OpenHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public synchronized DbConnection getWritableConnection() {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (this.connection == null || this.connection.sqlDb != db) {
                this.connection = new DbConnection(db);
            }
            return this.connection;
        }
    }
}
