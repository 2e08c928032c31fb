package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The "More Colors" dialog: a spectrum of swatches. A tap on a swatch closes the dialog and passes
 * its colour to the listener. The dialog is built here and shown by the caller through dialog.
 */
public class ColorPickerDialog {
    public final Dialog dialog;
    public final ColorPickerListener listener;

    public ColorPickerDialog(Context context, ColorPickerListener listener) {
        this.listener = listener;
        this.dialog = new Dialog(context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The spectrum is 90% of the screen width wide and, for 12 x 7 square swatches, 7/12 of
        // that high. A 1080 px screen gives 972 x 567.
        int width = context.getResources().getDisplayMetrics().widthPixels * 90 / 100;
        int height = width * ColorSpectrumView.ROWS / ColorSpectrumView.COLUMNS;
        ColorSpectrumView spectrum = new ColorSpectrumView(context, this);
        spectrum.setBackgroundColor(Color.BLACK);
        this.dialog.setContentView(spectrum, new ViewGroup.LayoutParams(width, height));
    }

    /**
     * Closes the dialog first, so the listener may open other views.
     */
    public final void pick(int color) {
        this.dialog.dismiss();
        this.listener.c(color);
    }
}
