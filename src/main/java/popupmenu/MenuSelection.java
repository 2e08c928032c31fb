package popupmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one popup menu row; its adapter position tells the click handler which MenuItem2 of
 * MenuAdapter.items was chosen.
 */
public final class MenuSelection extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;

    public MenuSelection(View itemView, ImageView icon, TextView title) {
        super(itemView);
        this.icon = icon;
        this.title = title;
    }
}
