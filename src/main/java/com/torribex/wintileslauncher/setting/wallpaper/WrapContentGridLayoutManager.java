/*
 * A GridLayoutManager created with no Context and the given span count, adding nothing else.
 */
package com.torribex.wintileslauncher.setting.wallpaper;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Wrapper around standard RecyclerView GridLayoutManager.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }
}
