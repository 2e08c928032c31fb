package com.torribex.wintileslauncher.util;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import h1.e1_2;
import h1.z0_2;

public class WrapContentGridLayoutManager extends GridLayoutManager {
    private static final String TAG = "TAG";

    public WrapContentGridLayoutManager(int orientation) {
        super(orientation);
    }

    /**
     * An IndexOutOfBoundsException from the superclass's b0 is logged and dropped; every other
     * exception propagates.
     */
    @Override
    public final void b0(z0_2 recycler, e1_2 state) {
        try {
            super.b0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "meet a IOOBE in RecyclerView");
        }
    }
}
