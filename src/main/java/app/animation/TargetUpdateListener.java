/*
 * One update listener serves three kinds of animation, chosen by animationType, and target must be
 * of the matching type or the cast fails. Type 0 writes the animated float into the scaleY of a
 * BottomSheetBehavior's SearchBoxView state. Type 1 feeds it as the expansion fraction of a
 * TextInputLayout's y0. Any other type copies the animated "x" and "y" values into a
 * LauncherBaseView and redraws its overlay.
 */
package app.animation;

import android.animation.ValueAnimator;

import iconpack.TintDrawableState;
import iconpack.SearchBoxView;

import com.torribex.wintileslauncher.LauncherBaseView;

public final class TargetUpdateListener
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{
    public final int animationType;
    public final Object target;

    public TargetUpdateListener(Object obj, int i)
    {
        animationType = i;
        target = obj;
    }

    public final void onAnimationUpdate(ValueAnimator valueanimator)
    {
        switch (animationType)
        {
        default:
            LauncherBaseView view = (LauncherBaseView)target;
            // The animator must define float properties named "x" and "y"; otherwise
            // getAnimatedValue returns null and unboxing throws.
            view.startX = ((Float)valueanimator.getAnimatedValue("x")).floatValue();
            view.startY = ((Float)valueanimator.getAnimatedValue("y")).floatValue();
            view.overlay.invalidate();
            return;

        case 0:
            float f1 = ((Float)valueanimator.getAnimatedValue()).floatValue();
            SearchBoxView drawable = ((BottomSheetBehavior)target).i;
            if (drawable != null)
            {
                TintDrawableState state = drawable.drawableState;
                // When the value has not changed, no redraw happens. Otherwise pathDirty is set
                // before invalidateSelf, so the next draw sees the new scale flagged.
                if (state.scaleY != f1)
                {
                    state.scaleY = f1;
                    drawable.pathDirty = true;
                    drawable.invalidateSelf();
                    return;
                }
            }
            break;

        case 1:
            ((TextInputLayout)target).y0.setExpansionFraction(((Float)valueanimator.getAnimatedValue()).floatValue());
            break;
        }
    }
}
