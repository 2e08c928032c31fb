package app.tiles;

/**
 * A home-screen tile of an app or folder. CellView already provides both methods: refreshCell
 * reloads what the tile shows (icon, badge), redrawCell draws it again, e.g. after a font change.
 */
public interface Tile {
    void refreshCell();

    void redrawCell();
}
