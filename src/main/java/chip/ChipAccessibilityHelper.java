package chip;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.torribex.wintileslauncher.R;

import i0.c_2;
import i0.h_2;

import p0.b_2;

import chip.f_2;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends b_2 {

    public final Chip chip;

     public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList arrayList) {
        boolean z = false;
        // Virtual view 0, the chip body, is always listed.
        arrayList.add(0);
        Chip chip2 = this.chip;
        // Virtual view 1, the close icon, is listed only when c() is true, the drawable has N set,
        // and g is non-null.
        if (!chip2.c()) {
            return;
        }
        f_2 chipDrawable = chip2.d;
        if (chipDrawable != null && chipDrawable.N) {
            z = true;
        }
        if (z && chip2.g != null) {
            arrayList.add(1);
        }
    }

    @Override
    public final void o(int i, h_2 nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.a;
        Chip chip2 = this.chip;
        if (i == 1) {
            CharSequence closeIconContentDescription = chip2.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip2.getText();
                // Empty text is formatted as "", and trimming drops the whitespace that would
                // otherwise be left over.
                accessibilityNodeInfo.setContentDescription(chip2.getContext().getString(R.string.mtrl_chip_close_icon_content_description, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip2));
            nodeInfoCompat.b(c_2.e);
            accessibilityNodeInfo.setEnabled(chip2.isEnabled());
            return;
        }
        // Any id other than 1 gets an empty description and the bounds in Chip.v.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.v);
    }
}
