package app.paging;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class providing the adapter to populate pages inside of a
 * PageView.
 */
public abstract class PageAdapter {

	/**
	 * Created once per adapter and never replaced, so observers registered on it stay attached for
	 * the adapter's whole lifetime.
	 */
	public final DataSetObservable observable = new DataSetObservable();
	/**
	 * Kept apart from observable; nothing in this class registers it there or calls it.
	 */
	public DataSetObserver observer;

	/**
	 * Return the number of views available.
	 */
	public abstract int getCount();

	/**
	 * Create the content object at the specified location.
	 * @param container The containing View in which the object will be placed.
	 * @param position The position of the object to create
	 * @return Return an Object representing the new object. This does not need to be a View, but can
	 * be some other container of the view.
	 */
	public abstract Object instantiateItem(ViewGroup container, int position);

	/**
	 * Remove a object that was previously added via {@link #instantiateItem(ViewGroup, int)}.
	 * @param container The containing View from which the object will be removed.
	 * @param object The object to be removed.
	 */
	public abstract void destroyItem(ViewGroup container, Object object);

	/**
	 * Determine whether a page View is associated with a specific key object as returned by
	 * {@link #instantiateItem(ViewGroup, int)}.
	 * @param view Page View to check for association with <code>object</code>
	 * @param object Object to check for association with <code>view</code>
	 * @return true if <code>view</code> is associated with the key object <code>object</code>
	 */
	public abstract boolean isViewFromObject(View view, Object object);

	/**
	 * Signals that the underlying data has been changed.
	 */
	public abstract void notifyDataSetChanged();

}
