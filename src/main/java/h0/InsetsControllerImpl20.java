package h0;

import android.view.View;

/**
 * androidx.core WindowInsetsControllerCompat.Impl20: the insets controller for a view before
 * API 30.
 */
public class InsetsControllerImpl20 {
    public final View view;

    public InsetsControllerImpl20(View view) {
        this.view = view;
    }
}
