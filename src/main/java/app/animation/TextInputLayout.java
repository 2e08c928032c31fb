package app.animation;

import android.content.Context;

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
    }
}
