/*
 * Holds one row of the app checklist and handles taps on it, flipping the hidden flag of the row's
 * app through the tags that AppListAdapter.onBindViewHolder puts on the row.
 */
package app.tiles;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.torribex.wintileslauncher.R;

import app.recycler.ViewHolderBase;

public final class AppRowHolder extends ViewHolderBase implements View.OnClickListener,
    View.OnLongClickListener
{
  public final AppListAdapter adapter;
  public final CompactTileView tile;
  public final CheckBox checkBox;

  public AppRowHolder(AppListAdapter adapter, LinearLayout container)
  {
    super(container);
    this.adapter = adapter;
    // Child order follows AppListAdapter.onCreateViewHolder: the tile is first and the checkbox
    // second.
    tile = (CompactTileView)container.getChildAt(0);
    checkBox = (CheckBox)container.getChildAt(1);
    container.setOnClickListener(this);
    container.setOnLongClickListener(this);
  }

  @Override
  public final boolean onLongClick(View view)
  {
    // Consuming the long press means lifting the finger afterwards does not also fire onClick.
    return true;
  }

  // Toggles the checkbox and the hidden flag of the app in this row
  @Override
  public final void onClick(View view)
  {
    AppListAdapter adapter = this.adapter;
    CheckBox checkBox = this.checkBox;
    try {
      int pos = (Integer) view.getTag(R.string.TAG_POSITION);
      checkBox.setTag(pos);
      checkBox.setChecked(!checkBox.isChecked());
      boolean hide = (Boolean) view.getTag(R.string.TAG_TRUE_FALSE);
      // The new flag is the opposite of the tag, not of the list entry; a tag of false makes the
      // app hidden and leaves the checkbox checked.
      adapter.apps.get(pos).hidden = !hide;
      // Writing the tag back lets the next tap flip the flag again.
      itemView.setTag(R.string.TAG_TRUE_FALSE, adapter.apps.get(pos).hidden);
    } catch (Exception ignored) {}
  }
}
