/*
 * Tracks snackbar timeouts for one current record and one queued next record, each holding its
 * target weakly. Timeouts are main-looper messages whose obj is the record, so
 * removeCallbacksAndMessages(record) cancels that record's pending timeout. Pause and resume act
 * only on the current record and run under lock. Showing and hiding are requested by posting the
 * target's owner to NavigationTarget.mainHandler.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.internal.d0_2;

public final class SnackbarManager {
    public static SnackbarManager instance;
    public final Object lock;
    public final Handler handler;
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public SnackbarManager() {
        this.lock = new Object();
        this.handler = new Handler(Looper.getMainLooper(), new d0_2(this));
    }

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Returns false if the target has been collected. Otherwise it cancels the record's pending
     * timeout and posts message 1 with event as arg1.
     */
    public final boolean handleTimeout(SnackbarRecord record, int event) {
        SnackbarTarget target = (SnackbarTarget) record.contentRef.get();
        if (target != null) {
            this.handler.removeCallbacksAndMessages(record);
            Handler handler = NavigationTarget.mainHandler;
            handler.sendMessage(handler.obtainMessage(1, event, 0, target.owner));
            return true;
        }
        return false;
    }

    public final boolean isCurrent(SnackbarTarget target) {
        SnackbarRecord current = this.currentRecord;
        // Compares the weakly held target by identity, so a null argument or a collected target is
        // never current.
        return current != null && target != null && current.contentRef.get() == target;
    }

    public final void pauseTimeout(SnackbarTarget target) {
        synchronized (this.lock) {
            if (isCurrent(target)) {
                SnackbarRecord record = this.currentRecord;
                // The flag stops a repeated pause from doing anything and tells resumeTimeout
                // whether to restart the timer.
                if (!record.paused) {
                    record.paused = true;
                    this.handler.removeCallbacksAndMessages(record);
                }
            }
        }
    }

    public final void resumeTimeout(SnackbarTarget target) {
        synchronized (this.lock) {
            if (!isCurrent(target)) {
                return;
            }
            SnackbarRecord current = this.currentRecord;
            if (current.paused) {
                current.paused = false;
                scheduleTimeout(current);
            }
        }
    }

    public final void scheduleTimeout(SnackbarRecord record) {
        int duration = record.durationMs;
        // -2 never times out; other non-positive durations fall back to a short or long default
        if (duration == -2) {
            return;
        }
        if (duration <= 0) {
            // For example, -1 gives 1500 ms, 0 or -3 gives 2750 ms, and 4000 stays 4000 ms.
            duration = duration == -1 ? 1500 : 2750;
        }
        // Cancelling first keeps a record from having two pending timeouts.
        this.handler.removeCallbacksAndMessages(record);
        Handler handler = this.handler;
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    public final void showNext() {
        SnackbarRecord next = this.nextRecord;
        if (next != null) {
            this.currentRecord = next;
            this.nextRecord = null;
            SnackbarTarget target = (SnackbarTarget) next.contentRef.get();
            if (target != null) {
                Handler handler = NavigationTarget.mainHandler;
                handler.sendMessage(handler.obtainMessage(0, target.owner));
                return;
            }
            // If the next target was already collected, nothing is shown and the current slot is
            // left empty.
            this.currentRecord = null;
        }
    }

}
