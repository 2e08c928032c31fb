package app.applist;

import android.view.View;

import app.recycler.ViewHolderBase;

/**
 * Holder of one letter section of the drawer in list mode; appListView is set by the adapter.
 */
public final class AppListHolder extends ViewHolderBase {
    public AppListView appListView;

    public AppListHolder(View itemView) {
        super(itemView);
    }
}
