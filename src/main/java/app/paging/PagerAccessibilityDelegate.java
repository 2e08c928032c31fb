/*
 * Each callback first lets the base delegate fill in its defaults, then adds what the mode needs.
 * For the pager, that is scroll state and forward/backward actions. For a toggle group, it is the
 * button's position among the visible buttons and its checked state. For the checkable controls,
 * it is the checkable and checked flags. For a snackbar, it is a dismiss action. Modes without
 * special handling fall through to the base behaviour.
 */
package app.paging;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import snackbar.CustomSnackbar;
import snackbar.SnackbarController;

/**
 * Accessibility delegate shared by several views; {@link #mode} selects which kind of view
 * {@link #target} is (0 pager, 1 toggle group, 2 checkable image button, 3 navigation menu item,
 * 4 snackbar).
 */
public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

	public final int mode;
	public final Object target;

	/**
	 * Initializes a new instance of the PagerAccessibilityDelegate class.
	 * @param target The view this delegate serves.
	 * @param mode The kind of view of <code>target</code>.
	 */
	public PagerAccessibilityDelegate(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
		// The platform node is used for the setters called directly below: scrollable, checkable,
		// checked and dismissable.
		AccessibilityNodeInfo nodeInfo = info.unwrap();
		switch (mode) {
			case 0: {
				super.onInitializeAccessibilityNodeInfo(view, info);
				info.setClassName(PagerView.class.getName());
				PagerView pagerView = (PagerView) target;
				PageAdapter adapter = pagerView.adapter;
				// Scrollable only when an adapter holds more than one page. A null adapter or one
				// with 0 or 1 pages gives false.
				boolean isScrollable = adapter != null && adapter.getCount() > 1;
				nodeInfo.setScrollable(isScrollable);
				// Direction 1 means forward and -1 backward, so the first page offers only the
				// forward action and the last page only the backward one.
				if (pagerView.canScrollHorizontally(1))
					info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);

				if (pagerView.canScrollHorizontally(-1))
					info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
				return;
			}
			case 1: {
				super.onInitializeAccessibilityNodeInfo(view, info);
				MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
				// Position of the button among the visible buttons of the group
				int index = -1;
				if (view instanceof MaterialButton) {
					int visibleIndex = 0;
					for (int i = 0; i < group.getChildCount(); i++) {
						if (group.getChildAt(i) == view) {
							index = visibleIndex;
							break;
						}
						// Only earlier MaterialButton children that are not GONE are
						// counted, so the first counted button gets index 0 and index stays -1 if
						// view is not found.
						if (group.getChildAt(i) instanceof MaterialButton && group.getChildAt(i).getVisibility() != View.GONE) {
							// For example, with children A (visible), B (GONE) and C, C gets
							// column index 1 and A gets 0.
							visibleIndex++;
						}
					}
				}
				// The item is reported as row 0 and column index, spanning one row and one column.
				// It is not a heading, and it is selected when the button is checked.
				info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, index, 1, false, ((MaterialButton) view).isChecked()));
				return;
			}
			case 2: {
				super.onInitializeAccessibilityNodeInfo(view, info);
				CheckableImageButton button = (CheckableImageButton) target;
				nodeInfo.setCheckable(button.isCheckable());
				nodeInfo.setChecked(button.isChecked());
				return;
			}
			case 3:
				super.onInitializeAccessibilityNodeInfo(view, info);
				nodeInfo.setCheckable(((NavigationMenuItemView) target).getItemData().isCheckable());
				return;
			default:
				super.onInitializeAccessibilityNodeInfo(view, info);
				info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
				nodeInfo.setDismissable(true);
				return;
		}
	}

	@Override
	public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
		switch (mode) {
			case 0: {
				super.onPopulateAccessibilityEvent(view, event);
				event.setClassName(PagerView.class.getName());
				PagerView pagerView = (PagerView) target;
				PageAdapter adapter = pagerView.adapter;
				event.setScrollable(adapter != null && adapter.getCount() > 1);
				// Item count and from/to indexes are filled only for scroll events with an adapter
				// present. From and to are both the current page.
				if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
					adapter = pagerView.adapter;
					if (adapter != null) {
						event.setItemCount(adapter.getCount());
						event.setFromIndex(pagerView.getCurrentItem());
						event.setToIndex(pagerView.getCurrentItem());
					}
				}
				return;
			}
			case 2:
				super.onPopulateAccessibilityEvent(view, event);
				event.setChecked(((CheckableImageButton) target).isChecked());
				return;
			default:
				super.onPopulateAccessibilityEvent(view, event);
				return;
		}
	}

	@Override
	public boolean performAccessibilityAction(View view, int action, Bundle args) {
		switch (mode) {
			case 0:
				// The base delegate gets first chance. The pager's own scroll actions run only if
				// the base did not handle the action.
				if (super.performAccessibilityAction(view, action, args)) return true;
				switch(action) {
					case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
						PagerView pagerView = (PagerView) target;
						if (pagerView.canScrollHorizontally(1)) {
							// The page moves by one only after canScrollHorizontally confirms that
							// direction. Otherwise false reports the action as not performed.
							pagerView.setCurrentItem(pagerView.getCurrentItem() + 1);
							return true;
						}

						return false;
					}
					case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
						PagerView pagerView = (PagerView) target;
						if (pagerView.canScrollHorizontally(-1)) {
							pagerView.setCurrentItem(pagerView.getCurrentItem() - 1);
							return true;
						}

						return false;
					}
				}

				return false;
			case 4:
				// The snackbar handles dismiss itself by passing 3 to dismiss and reporting
				// success. Every other action goes to the base delegate.
				if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
					((SnackbarController) (CustomSnackbar) target).dismiss(3);
					return true;
				}
				return super.performAccessibilityAction(view, action, args);
			default:
				return super.performAccessibilityAction(view, action, args);
		}
	}

}
