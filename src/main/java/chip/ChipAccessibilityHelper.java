/*
 * Exposes a Material Chip to accessibility services as two virtual views: id 0 for the chip body
 * and id 1 for its close icon. getVisibleVirtualViews decides whether the close icon is listed.
 * onPopulateNodeForVirtualView fills the close icon's node with a description, touch bounds, a
 * click action and the chip's enabled state.
 */
package chip;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.torribex.wintileslauncher.R;

import i0.AccessibilityActionCompat;
import i0.AccessibilityNodeInfoCompat;

import p0.ExploreByTouchHelper;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {

    public final Chip chip;

     /**
      * The host handed to the base helper is chip2, while every lookup below reads chip.
      */
     public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        boolean z = false;
        // The body is always listed; id 1 is added only when a close icon exists, the chip
        // drawable reports it visible and the chip reports it enabled.
        arrayList.add(0);
        Chip chip2 = this.chip;
        if (chip2.getCloseIcon() == null) {
            return;
        }
        ChipDrawable chipDrawable = (ChipDrawable) chip2.getChipDrawable();
        if (chipDrawable != null && chipDrawable.isCloseIconVisible()) {
            z = true;
        }
        // Chip keeps its close-icon click listener private; its public isCloseIconEnabled stands
        // in for the listener check.
        if (z && chip2.isCloseIconEnabled()) {
            arrayList.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.a;
        Chip chip2 = this.chip;
        if (i == 1) {
            CharSequence closeIconContentDescription = chip2.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip2.getText();
                // Without an explicit close-icon description, the chip's text is formatted into a
                // fallback string, with an empty string for empty text, and the result is trimmed.
                accessibilityNodeInfo.setContentDescription(chip2.getContext().getString(R.string.mtrl_chip_close_icon_content_description, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            accessibilityNodeInfo.setBoundsInParent(closeIconTouchBounds(chip2));
            nodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip2.isEnabled());
            return;
        }
        // Id 0 and any other id get an empty description and zero-size bounds.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(new Rect());
    }

    /** The close icon's touch bounds, as Chip computes them privately from its drawable. */
    private static Rect closeIconTouchBounds(Chip chip) {
        RectF bounds = new RectF();
        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getCloseIconTouchBounds(bounds);
        }
        // Casting truncates toward zero, so a bound of 10.7 becomes 10; with no chip drawable the
        // rectangle stays all zero.
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
