package h0;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * androidx.core WindowInsetsControllerCompat.Impl30: wraps the platform insets controller (s) and
 * the view it came from (r, may be null).
 */
public class InsetsControllerImpl30 extends InsetsControllerImpl20 {
    public View r;
    public WindowInsetsController s;

    public InsetsControllerImpl30(View view) {
        super(view);
    }
}
