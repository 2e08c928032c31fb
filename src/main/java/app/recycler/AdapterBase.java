package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the project's RecyclerView adapters; every one of them binds into a ViewHolderBase.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {

    /**
     * The name callers use for notifyDataSetChanged.
     */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }
}
