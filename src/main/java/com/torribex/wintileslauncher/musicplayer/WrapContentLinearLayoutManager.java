/*
 * Lays out a RecyclerView as a LinearLayoutManager does, but ends a layout pass quietly when the
 * superclass throws an index error.
 */
package com.torribex.wintileslauncher.musicplayer;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wrapper around standard RecyclerView LinearLayoutManager that logs an
 * IndexOutOfBoundsException from the superclass instead of crashing.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "TAG";

    public WrapContentLinearLayoutManager(int orientation) {
        // No Context is given and reverseLayout is false, so items run from the start in the given
        // orientation.
        super(null, orientation, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "meet a IOOBE in RecyclerView");
        }
    }
}
