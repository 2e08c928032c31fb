package app.ui;

/**
 * A drop that arrived while tiles were still sliding: the drop target, the drop point and the
 * dragged item, kept on the grid until the last slide ends (DropAnimationListener) and then
 * delivered to the target. The tag names the target kind (14 = desktop drop target).
 */
public final class DragListener {
    public final Object target;
    public final Object point;
    public final Object item;
    public final int tag;

    public DragListener(Object target, Object point, Object item, int tag) {
        this.target = target;
        this.point = point;
        this.item = item;
        this.tag = tag;
    }
}
