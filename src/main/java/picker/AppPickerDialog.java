package picker;

import android.widget.LinearLayout;

/**
 * A list of app rows of which one is selected at a time.
 */
public final class AppPickerDialog {
    public LinearLayout selected;

    /**
     * Marks the tapped row as the selected one.
     */
    public final void select(LinearLayout row) {
        if (selected != null) {
            selected.setSelected(false);
        }
        selected = row;
        row.setSelected(true);
    }
}
