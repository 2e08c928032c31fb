/*
 * Callbacks a drop surface gets during a tile drag: start, enter, hover, exit, drop and end, plus
 * an enable check and its view.
 */
package app.drag;

import android.graphics.Point;
import android.view.View;

import app.launcher.AppTile;

public interface DropTarget {
    void onDrop(Point location, AppTile item);
    void onDragOver(Point location, AppTile item, View view);
    void onDragExit(AppTile item);
    void onDragEnter();

    boolean isDropEnabled();
    void onDragEnd(AppTile item);
    void onDragStart();

    View getView();
}
