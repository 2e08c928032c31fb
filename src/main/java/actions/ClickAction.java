package actions;

import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import app.grid.GridColumnPicker;
import app.grid.ListTypeListener;
import app.iconsettings.ColorChangeListener;
import gridcolumns.ClockClickListener;

/**
 * Callback object of the settings controls. kind records the role; owner is the page that built
 * the control and extra the second object the role needs:
 * 25 list type selector (extra: the GridColumnPicker it shows or hides),
 * 26 grid column selector (extra: the GridPreview it refreshes),
 * 28 colour palette (owner: the IconSettingsPage, extra: its TransparencySlider).
 */
public class ClickAction implements ListTypeListener, ColorChangeListener, ClockClickListener {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public ClickAction(Object owner, Object extra, int kind) {
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
    }

    /**
     * Stores the new all-apps list type. The column picker only applies to the grid, so it is
     * shown for GRID_TYPE and hidden for LIST_TYPE; the drawer is then rebuilt in the new type.
     */
    @Override
    public final void setListType(String listType) {
        Launcher launcher = Launcher.instance;
        launcher.setAppListType(listType);
        GridColumnPicker picker = (GridColumnPicker) this.extra;
        if (listType.equals("GRID_TYPE")) {
            picker.setVisibility(View.VISIBLE);
        } else if (listType.equals("LIST_TYPE")) {
            picker.setVisibility(View.GONE);
        }
        launcher.appDrawer.updateAdapter();
    }
}
