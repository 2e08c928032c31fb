package h0;

import android.view.View;

/**
 * androidx.core WindowInsetsControllerCompat.Impl20: the insets controller for a view before
 * API 30.
 */
public class e0_2 {
    public final View view;

    public e0_2(View view) {
        this.view = view;
    }
}
