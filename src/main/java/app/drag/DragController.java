/*
 * Holds the drag targets and listeners for the desktop, group and hotseat, plus a static drop
 * flag.
 */
package app.drag;

import app.ime.DragInfo;

public final class DragController {
    public DesktopDropTarget desktopTarget;
    public DesktopDragListener desktopSource;

    public static boolean dropCalled;

    public DesktopDragListener fallbackSource;
    public DesktopDragListener fallbackTarget;

    public SideDragListener groupTarget;
    public SideDragListener hotseatTarget;

    /**
     * Cancels the overlap fix, then restores shifted views only if there are any.
     */
    public static void resetDropState(DragInfo dragInfo) {
        dragInfo.cancelOverlapFix();

        if (dragInfo.shiftedViews.size() > 0) {
            dragInfo.restoreShiftedViews(-1, -1, 0, 0);
        }
    }
}
