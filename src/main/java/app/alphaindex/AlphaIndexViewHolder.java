/*
 * A holder that carries one AlphaIndexView in its sectionView field.
 */
package app.alphaindex;

import android.view.View;

import app.recycler.ViewHolderBase;

public final class AlphaIndexViewHolder extends ViewHolderBase {
    public AlphaIndexView sectionView;

    public AlphaIndexViewHolder(View view) {
        super(view);
    }
}
