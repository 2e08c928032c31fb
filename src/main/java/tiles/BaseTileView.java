package tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.PrefsHelper;

/**
 * Base of the views that draw app icons on theme-coloured squares (drawer sections, search
 * results, hidden-apps grid and rows, icon-pack previews).
 */
public class BaseTileView extends View {
    /** Scratch rectangle for the subclasses' drawing. */
    public RectF bounds = new RectF();

    /**
     * Inset of the icon inside its square. It starts as the all-apps icon padding fraction (pref
     * all_apps_icon_padding, 0.3 when unset); the adapters then multiply it by the icon size once
     * per view, which makes it pixels.
     */
    public float iconPadding;

    public BaseTileView(Context context) {
        super(context);
        this.iconPadding = allAppsIconPadding();
    }

    /**
     * Read once and cached on the launcher in allAppsIconPadding, where -1 means not read yet (the settings
     * slider updates the cache).
     */
    public static float allAppsIconPadding() {
        Launcher launcher = Launcher.instance;
        if (launcher == null) {
            return 0.3f;
        }
        if (launcher.allAppsIconPadding == -1.0f) {
            PrefsHelper preferences = launcher.preferences;
            float padding = 0.3f;
            try {
                padding = preferences.prefs.getFloat(preferences.context.getString(R.string.pref_key__all_apps_icon_padding), 0.3f);
            } catch (ClassCastException e) {
                // a stored value of another type keeps the default
            }
            launcher.allAppsIconPadding = padding;
        }
        return launcher.allAppsIconPadding;
    }

    /**
     * Fills the icon square with the theme colour. The paint's style and colour are set here on
     * every call, since callers reuse it for other marks (the drawer's notification badges).
     */
    public final void drawFrame(Canvas canvas, Paint paint, RectF rect) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        canvas.drawRect(rect, paint);
    }
}
