package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Grid of colour swatches for ColorPickerDialog. Columns are 12 hues, 30 degrees apart. Rows 0 to
 * 5 run from pale to deep: saturation rises to full over the first four rows, then the value
 * falls. Row 6 is a grey ramp from black to white.
 */
public final class ColorSpectrumView extends View {
    public static final int COLUMNS = 12;
    public static final int ROWS = 7;
    private static final float[] SATURATION = {0.25f, 0.5f, 0.75f, 1f, 1f, 1f};
    private static final float[] VALUE = {1f, 1f, 1f, 1f, 0.75f, 0.5f};

    public final ColorPickerDialog picker;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSpectrumView(Context context, ColorPickerDialog picker) {
        super(context);
        this.picker = picker;
    }

    /**
     * Colour of the swatch at a column and row; rows past the spectrum are the grey ramp.
     */
    public static int colorAt(int column, int row) {
        if (row >= SATURATION.length) {
            int grey = column * 255 / (COLUMNS - 1);
            return Color.rgb(grey, grey, grey);
        }
        return Color.HSVToColor(new float[]{column * 360f / COLUMNS, SATURATION[row], VALUE[row]});
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                paint.setColor(colorAt(column, row));
                canvas.drawRect(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight, paint);
            }
        }
    }

    /**
     * A touch picks the swatch under the point where the finger is lifted.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = (int) (event.getX() * COLUMNS / getWidth());
            int row = (int) (event.getY() * ROWS / getHeight());
            if (column >= 0 && column < COLUMNS && row >= 0 && row < ROWS) {
                picker.pick(colorAt(column, row));
            }
        }
        return true;
    }
}
