package app.applist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.torribex.wintileslauncher.Launcher;

import java.util.HashMap;
import java.util.List;

import app.launcher.AppTile;
import app.launcher.CoroutineUtilsKt;
import app.launcher.DataStore;
import app.utils.TaggedWrapper;
import tiles.BaseTileView;

/**
 * One letter section of the drawer in list mode: the letter in a header column on the left, then
 * one row per app with its icon on a theme-coloured square, a notification badge and its title.
 * The sizes are set by launcher.ui.TileAdapter.
 */
public final class AppListView extends BaseTileView {
    public int viewWidth, contentWidth, horizontalPadding, iconSize, rowHeight, iconGap, textOffset;
    public Paint borderPaint;
    public TextPaint headerPaint, labelPaint, smallPaint;
    public RectF itemRect;
    public String alphabet;
    public List<AppTile> apps;
    /** The click object; its kind (25) is read back by the touch listeners. */
    public TaggedWrapper tag;
    public float touchX, touchY;
    /** Set by a long press, so the release that ends it is not taken as a tap. */
    public boolean pressed;

    public AppListView(Context context) {
        super(context);
    }

    /**
     * Index in apps of the row under the last touch point, or -1 when the touch is on the header
     * column, past the content or below the last row.
     */
    public static int indexAt(AppListView view) {
        if (view.apps == null || view.rowHeight <= 0 || view.touchX <= view.horizontalPadding
                || view.touchX >= view.viewWidth || view.touchY < 0) {
            return -1;
        }
        int index = (int) (view.touchY / view.rowHeight);
        return index < view.apps.size() ? index : -1;
    }

    /**
     * Unit 1 is dp; the launcher's font size offset is added before conversion.
     */
    public final void applyTextSize(TextPaint textPaint, int size) {
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                size + Launcher.instance.fontSize, getResources().getDisplayMetrics()));
    }

    /**
     * Expects "SECTION_LIST" and "SECTION_ALPHABET" in the map and layout params already set.
     */
    public void setApps(HashMap sectionData) {
        this.apps = (List<AppTile>) sectionData.get("SECTION_LIST");
        this.alphabet = (String) sectionData.get("SECTION_ALPHABET");
        getLayoutParams().width = this.viewWidth;
        getLayoutParams().height = this.apps.size() * this.rowHeight;
        requestLayout();
        invalidate();
    }

    public void setOnClickListener(TaggedWrapper tag) {
        this.tag = tag;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (apps == null) {
            return;
        }
        Typeface typeface = Typeface.DEFAULT;
        headerPaint.setTypeface(typeface);
        applyTextSize(headerPaint, 18);
        labelPaint.setTypeface(typeface);
        applyTextSize(labelPaint, 14);

        // The letter is centred in the header column, level with the first row's icon.
        float letterY = iconGap + iconSize / 2.0f + (headerPaint.descent() - headerPaint.ascent()) / 2.0f - headerPaint.descent();
        canvas.drawText(alphabet, horizontalPadding / 2.0f, letterY, headerPaint);

        int textWidth = contentWidth - iconSize - textOffset * 2;
        for (int i = 0; i < apps.size(); i++) {
            AppTile app = apps.get(i);
            float top = i * rowHeight + iconGap;
            itemRect.set(horizontalPadding, top, horizontalPadding + iconSize, top + iconSize);
            drawFrame(canvas, borderPaint, itemRect);
            Drawable icon = DataStore.getInstance().iconCache.getIcon(app.component);
            if (icon != null) {
                canvas.save();
                canvas.translate(itemRect.left + iconPadding / 2, itemRect.top + iconPadding / 2);
                icon.setBounds(0, 0, (int) (iconSize - iconPadding), (int) (iconSize - iconPadding));
                icon.draw(canvas);
                canvas.restore();
            }
            // Badge count from the notification listener, keyed by package name.
            Object count = app.packageName == null || CoroutineUtilsKt.notificationCounts == null
                    ? null : CoroutineUtilsKt.notificationCounts.get(app.packageName);
            if (count != null && (Integer) count > 0) {
                float radius = iconGap;
                borderPaint.setStyle(Paint.Style.FILL);
                borderPaint.setColor(Color.parseColor("#" + Launcher.instance.getNotificationColor()));
                canvas.drawCircle(itemRect.right - radius / 4, itemRect.top + radius / 4, radius, borderPaint);
                if (Launcher.instance.useNewLayout) {
                    canvas.drawText(String.valueOf(count), itemRect.right - radius / 4,
                            itemRect.top + radius / 4 + smallPaint.descent(), smallPaint);
                }
            }
            String title = TextUtils.ellipsize(app.title == null ? "" : app.title, labelPaint,
                    Math.max(0, textWidth), TextUtils.TruncateAt.END).toString();
            float textY = itemRect.centerY() + (labelPaint.descent() - labelPaint.ascent()) / 2.0f - labelPaint.descent();
            canvas.drawText(title, itemRect.right + textOffset, textY, labelPaint);
        }
    }
}
