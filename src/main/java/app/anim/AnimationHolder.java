package app.anim;

import android.animation.Animator;
import android.content.Context;

import colorpicker.ColorPickerDialog;
import colorpicker.ColorPickerListener;

/**
 * The colour picker as the pages hold it: IconPackFragment keeps the one it opens in dialogHolder
 * and cancels its dialog on back. IconSettingsPage cancels a running animation held here before
 * its views are cleared.
 */
public final class AnimationHolder extends ColorPickerDialog {
    public Animator animation;

    public AnimationHolder(Context context, ColorPickerListener listener) {
        super(context, listener);
    }
}
