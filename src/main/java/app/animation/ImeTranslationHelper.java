package app.animation;

import android.view.View;
import android.view.WindowInsets;

import insets.InsetsAnimation;
import insets.WindowInsetsState;
import motion.AnimationMath;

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
     * Sets translationY from AnimationMath.lerp of the animation fraction, offset and 0.
     */
    public final void applyImeTranslation(WindowInsetsState windowInsets, List list)
    {
        for (Object item : list)
        {
            InsetsAnimation animation = (InsetsAnimation)item;
            // Only the first animation whose type mask has bit 8 set moves the view
            if ((animation.impl.typeMask() & 8) != 0)
            {
                int i = offset;
                float f = AnimationMath.lerp(animation.impl.fraction(), i, 0);
                view.setTranslationY(f);
                // Later matching animations are ignored. With no match the translation is left as
                // it was.
                return;
            }
        }

    }
}
