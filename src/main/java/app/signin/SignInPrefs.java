/*
 * Process-wide, lazily created holder for a private SharedPreferences file. Creation is guarded by
 * a static lock, so concurrent first calls share one instance. String reads are serialized by a
 * separate per-instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import d3.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock LOCK = new ReentrantLock();
    public static SignInPrefs instance;
    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.google.android.gms.signin",
                0);
    }

    public static SignInPrefs getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = LOCK;
        reentrantLock.lock();
        try {
            if (instance == null)
                instance = new SignInPrefs(context.getApplicationContext());

            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final String getString(String str) {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // Returns null when the key is absent.
            return prefs.getString(str, null);
        } finally {
            lock.unlock();
        }
    }
}
