// A shrunk class that R8 merged under a Play services name (Play services is not a dependency
// here). Its role here: snackbar.SnackbarManager's handler callback, where message 0 is a record's
// timeout and dismisses it with event 2 (timeout) if it is still current or next.
package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Message;

import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;

public final class d0_2 implements Handler.Callback {
    public final SnackbarManager manager;

    public d0_2(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        SnackbarRecord record = (SnackbarRecord) message.obj;
        synchronized (this.manager.lock) {
            if (this.manager.currentRecord == record || this.manager.nextRecord == record) {
                this.manager.handleTimeout(record, 2);
            }
        }
        return true;
    }
}
