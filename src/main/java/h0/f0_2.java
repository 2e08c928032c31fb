package h0;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * androidx.core WindowInsetsControllerCompat.Impl30: wraps the platform insets controller (s) and
 * the view it came from (r, may be null).
 */
public class f0_2 extends e0_2 {
    public View r;
    public WindowInsetsController s;

    public f0_2(View view) {
        super(view);
    }
}
