/*
 * A GridLayoutManager with no Context whose layout pass survives an index error from the
 * superclass, ending that pass instead of throwing.
 */
package com.torribex.wintileslauncher.util;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class WrapContentGridLayoutManager extends GridLayoutManager {
    private static final String TAG = "TAG";

    public WrapContentGridLayoutManager(int spanCount) {
        // Orientation is the superclass default, vertical, so spanCount sets how many cells share
        // a row.
        super(null, spanCount);
    }

    /**
     * An IndexOutOfBoundsException from the superclass's onLayoutChildren is logged and dropped; every other
     * exception propagates.
     */
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "meet a IOOBE in RecyclerView");
        }
    }
}
