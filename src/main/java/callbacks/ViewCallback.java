package callbacks;

import android.view.View;

/**
 * The callback of an app picker row: the dialog that owns the row and the row's view.
 */
public final class ViewCallback {
    public final Object owner;
    public final View view;

    public ViewCallback(Object owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
