/*
 * Responds when an asynchronously loaded font arrives or fails, in one of two modes chosen by
 * type. Mode 0 makes a Chip re-apply its text and lay itself out again. Every other mode updates a
 * TextDrawableHelper and, when its delegate is still available, tells that ChipDrawable to
 * recompute its text size and redraw.
 */
package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.resources.TextAppearanceFontCallback;

import w3.TextDrawableDelegate;
import w3.TextDrawableHelper;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final Object target;
    public final int type;

    public ChipFontCallback(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // Type 0 expects a Chip as the target, and every other type expects a TextDrawableHelper.
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                // With no chip drawable, the chip's own current text is re-applied instead.
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // Setting the text again and requesting layout makes the chip re-measure with the
                // new typeface.
                // Chip keeps shouldDrawText private; both of its branches read the drawable's text
                // while the chip has one.
                chip.setText(chipDrawable != null ? chipDrawable.getText() : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // With z true this mode returns without changes.
                if (!z) {
                    TextDrawableHelper fontLoadState = (TextDrawableHelper) this.target;
                    fontLoadState.d = true;
                    // e.get() may give null, in which case only d is set; a non-null delegate must
                    // be a ChipDrawable or the cast throws.
                    TextDrawableDelegate drawableCallback = (TextDrawableDelegate) fontLoadState.e.get();
                    if (drawableCallback != null) {
                        ChipDrawable chipDrawable2 = (ChipDrawable) drawableCallback;
                        chipDrawable2.onTextSizeChange();
                        chipDrawable2.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.type) {
            case 0:
                // A failed load leaves a chip in mode 0 untouched; other modes do the same refresh
                // as a successful load with z false.
                break;
            default:
                TextDrawableHelper fontLoadState = (TextDrawableHelper) this.target;
                fontLoadState.d = true;
                TextDrawableDelegate drawableCallback = (TextDrawableDelegate) fontLoadState.e.get();
                if (drawableCallback != null) {
                    ChipDrawable chipDrawable = (ChipDrawable) drawableCallback;
                    chipDrawable.onTextSizeChange();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
