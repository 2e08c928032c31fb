package app.settings;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.grid.SettingsPage;

/**
 * Listener of one font size radio button (index 0 Small, 1 Medium, 2 Large). Checking it unchecks
 * the other two buttons and stores the size.
 */
public final class ButtonCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The stored font size is an offset in sp added to each text size. SettingsPage checks Small
     * for 0, Medium for 2 and Large for any other value, so the indexes map to 0, 2 and 4.
     */
    public static final int[] SIZE_OFFSETS = {0, 2, 4};

    public final SettingsPage page;
    public final RadioButton first;
    public final RadioButton second;
    public final int index;

    public ButtonCheckListener(SettingsPage page, RadioButton first, RadioButton second, int index) {
        this.page = page;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the others calls their listeners with false, which do nothing.
        if (isChecked) {
            this.first.setChecked(false);
            this.second.setChecked(false);
            SettingsPage.applyFontSize(this.page, SIZE_OFFSETS[this.index]);
        }
    }
}
