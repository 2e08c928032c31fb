/*
 * Forwards both change and invalidation notifications from a data set to the given PagerView's
 * dataSetChanged, treating the two alike.
 */
package app.paging;

import android.database.DataSetObserver;

public final class AdapterDataObserver extends DataSetObserver
{

	public AdapterDataObserver(PagerView pagerView) {
		this.pagerView = pagerView;
	}

	@Override
	public void onChanged() { pagerView.dataSetChanged(); }

	@Override
	public void onInvalidated() { pagerView.dataSetChanged(); }

	public final PagerView pagerView;

}
