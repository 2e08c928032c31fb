package app.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Thrown when a fragment is added through a &lt;fragment&gt; tag or to a container
 * that is not a FragmentContainerView.
 */
public final class FragmentContainerException extends FragmentException {

    public ViewGroup container;

    /**
     * containerType becomes the exception message as given.
     */
    public FragmentContainerException(Fragment fragment, String containerType) {
        super(fragment, containerType);
    }

    /**
     * arg 1 gives the "not a FragmentContainerView" message; any other value gives the
     * fragment-tag message. Only arg 1 passes container through w4.WidgetFactory.checkNotNullParameter.
     */
    public FragmentContainerException(Fragment fragment, ViewGroup container, int arg) {
        super(fragment, arg == 1
                ? "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView"
                : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        if (arg == 1) w4.WidgetFactory.checkNotNullParameter(container, "container");
        this.container = container;
    }
}
