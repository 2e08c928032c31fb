/*
 * Wraps one TileView for TileAdapter and gives the tile a ClickAction, which TileView keeps in its
 * clickListener field.
 */
package app.tiles;

import app.recycler.ViewHolderBase;

import actions.ClickAction;

public final class TileHolder extends ViewHolderBase {
    public final TileAdapter adapter;
    public final TileView tileView;

    public TileHolder(final TileAdapter adapter, final TileView view) {
        super(view);
        this.adapter = adapter;
        this.tileView = view;

        view.setOnClickListener(new ClickAction(this, adapter, 27));
    }
}
