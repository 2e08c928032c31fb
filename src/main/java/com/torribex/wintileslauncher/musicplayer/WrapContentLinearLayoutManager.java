package com.torribex.wintileslauncher.musicplayer;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import h1.e1_2;
import h1.z0_2;

/**
 * Wrapper around standard RecyclerView LinearLayoutManager that logs an
 * IndexOutOfBoundsException from the superclass instead of crashing.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "TAG";

    public WrapContentLinearLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void b0(z0_2 recycler, e1_2 state) {
        try {
            super.b0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "meet a IOOBE in RecyclerView");
        }
    }
}
