/*
 * Keeps one ContextService for the whole process: getDatabase creates it on the first call and
 * returns that same object to every later caller.
 */
package database;

import android.content.Context;

import services.ContextService;

public final class DatabaseHolder {
    public static final DatabaseHolder instance;
    public ContextService database;

    static {
        DatabaseHolder databaseHolder = new DatabaseHolder();
        databaseHolder.database = null;
        instance = databaseHolder;
    }

    public static ContextService getDatabase(Context context) {
        ContextService result;
        DatabaseHolder databaseHolder = instance;
        // The holder's monitor stops two simultaneous first calls from each creating a service,
        // and the application context is used instead of the passed one whenever it is non-null.
        synchronized (databaseHolder) {
            if (databaseHolder.database == null) {
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                databaseHolder.database = new ContextService(context);
            }
            result = databaseHolder.database;
        }
        return result;
    }
}
