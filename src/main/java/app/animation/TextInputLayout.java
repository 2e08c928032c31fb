package app.animation;

import android.content.Context;
import android.view.View;

import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Material's text input layout with the hint helper that TargetUpdateListener (a copy of the
 * library's hint animation) moves between expanded and collapsed. The library keeps its own helper
 * package-private, so this subclass holds the one the copy drives.
 */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public final CollapsingTextHelper y0;

    public TextInputLayout(Context context) {
        super(context);
        this.y0 = new CollapsingTextHelper(this);
        this.f = new EndLayout(findViewById(com.google.android.material.R.id.text_input_end_icon));
    }

    // The end layout and its end icon view (j), which the library keeps private; the posted
    // end-icon click (androidx.activity.MultiTaskRunnable code 13) clicks it.
    public final EndLayout f;

    public static final class EndLayout {
        public final View j;

        EndLayout(View endIcon) {
            this.j = endIcon;
        }
    }
}
