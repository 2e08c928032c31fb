/*
 * Callback through which a drag hands over the tile and view it picked up.
 */
package app.ime;

import android.view.View;

import app.launcher.AppTile;

public interface DragListener {
    void setPendingDrag(AppTile itemInfo, View child);
}
