package app.animation;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class ImeTranslationHelper
{
    public final int location[];
    public int offset;
    public int lastBottomInset;
    public WindowInsets insets;
    public final View view;

    public ImeTranslationHelper(View view1)
    {
        view = view1;
        location = new int[2];
    }

    /**
     * Sets translationY from offset towards 0 by the animation's interpolated fraction.
     */
    public final void applyImeTranslation(WindowInsetsCompat windowInsets, List list)
    {
        for (Object item : list)
        {
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat)item;
            // Only the first animation whose type mask has bit 8 set moves the view
            if ((animation.getTypeMask() & 8) != 0)
            {
                int i = offset;
                float f = AnimationUtils.lerp(i, 0, animation.getInterpolatedFraction());
                view.setTranslationY(f);
                // Later matching animations are ignored. With no match the translation is left as
                // it was.
                return;
            }
        }

    }
}
