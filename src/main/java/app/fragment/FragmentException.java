/*
 * Base exception that keeps the fragment it concerns; the constructor rejects a null fragment
 * before storing it.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base class for fragment related exceptions.
 */
public abstract class FragmentException extends RuntimeException {

    public final Fragment fragment;

    public FragmentException(Fragment fragment, String str) {
        super(str);
        w4.WidgetFactory.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
