/*
 * Holds a cell view and the layout params it should be dropped at.
 */
package app.ime;

public final class PendingDrop {
    public PendingDrop() {
    }

    public CellView cell;
    public CellLayoutParams target;
}
