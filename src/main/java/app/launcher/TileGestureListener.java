/*
 * Gesture callbacks for launcher views, dispatched on the wrapped view's type in onLongPress.
 * Depending on the type, a long press marks the view pressed, launches the touched app (vibrating
 * first for one wrapper kind), or builds a popup card. The popup holds a snapshot of the tile, its
 * title and hide and app-info actions, and is handed to the group to show. onFling only reports
 * whether a swipe was long and fast enough and performs no action itself.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppUtils;
import app.alphaindex.AlphaIndexView;
import app.applist.AppListView;
import app.tiles.CompactTileView;
import app.tiles.TileAdapter;
import app.tiles.TileHolder;
import app.tiles.TileView;
import app.ui.MenuController;
import app.utils.TaggedWrapper;
import launcher.ui.GestureListener;
import app.groups.AppGroup;
import menus.ClickAction;
import menus.MenuAction;

public final class TileGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BaseTouchListener host;

    public TileGestureListener(BaseTouchListener host) {
        this.host = host;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes GestureDetector report the down event as consumed. If the host
        // returns that from its touch handler, the view keeps getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Taps are reported as consumed but trigger nothing here.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The host must be a GestureListener, and type must match the type of its view, or the
        // casts throw ClassCastException.
        GestureListener listener = (GestureListener) host;
        // Each case reads fields of its own view class. The touched item comes from that view's
        // own lookup, and a null or out-of-range result leaves only the pressed, active or
        // selected flag set.
        switch (listener.type) {
            // Compact tiles only get their pressed flag; no menu or launch follows.
            case 9:
                ((CompactTileView) listener.wrappedView).pressed = true;
                int offset = ((CompactTileView) listener.wrappedView).margin / 2;
                break;
            case 8:
                TileView tileView = (TileView) listener.wrappedView;
                tileView.active = true;
                AppTile tile = TileView.findTouchedApp(tileView);
                if (tile != null) {
                    // The tile view's click listener must be a ClickAction whose owner is the
                    // TileHolder; that chain leads to the adapter, its group and the available
                    // width.
                    TileHolder holder = (TileHolder) ((actions.ClickAction) tileView.clickListener).owner;
                    TileAdapter adapter = holder.adapter;
                    AppGroup group = adapter.appGroup;
                    int width = adapter.width;
                    // All sizes derive from the adapter width. For 600 px: spacing 15, card 500 x
                    // 500, action width 350, label height 71 and icon 140.
                    int spacing = width / 40;
                    int itemWidth = width - width / 6;
                    int itemHeight = itemWidth * 100 / 100;
                    int foregroundWidth = itemWidth * 70 / 100;
                    int labelHeight = itemWidth / 7;
                    int iconSize = itemWidth * 28 / 100;

                    RelativeLayout overlay = new RelativeLayout(group.context);
                    group.overlay = overlay;
                    overlay.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    ));
                    overlay.setOnClickListener(new ClickAction(group, 5));

                    RelativeLayout content = new RelativeLayout(group.context);
                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                            itemWidth, itemHeight
                    );
                    contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    content.setLayoutParams(contentParams);
                    content.setBackgroundColor(0xFFFFFFFF);
                    // Making the card clickable lets it consume taps inside it, so only taps on
                    // the backdrop reach the overlay's click listener.
                    content.setClickable(true);

                    LauncherActions.setRoundedBackground(
                            content,
                            group.overlayColor,
                            "FFFFFF",
                            spacing / 5,
                            0
                    );

                    overlay.addView(content);

                    ImageView preview = new ImageView(group.context);
                    // For 600 px, the preview is 155 px square and sits 15 px below the card top.
                    RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(
                            iconSize + spacing,
                            iconSize + spacing
                    );
                    previewParams.setMargins(0, spacing, 0, 0);
                    previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    preview.setLayoutParams(previewParams);

                    View tileCard = holder.tileView;
                    tileCard.setDrawingCacheEnabled(true);
                    // The snapshot is copied while the drawing cache is enabled, before it is
                    // switched off again, so the popup shows the tile as currently drawn.
                    Bitmap tileBitmap = Bitmap.createBitmap(tileCard.getDrawingCache());
                    tileCard.setDrawingCacheEnabled(false);

                    preview.setImageBitmap(tileBitmap);
                    content.addView(preview);

                    TextView title = new TextView(group.context);
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    // A top margin of icon size plus spacing places the title just below the
                    // preview: 155 px for a 600 px width.
                    titleParams.setMargins(spacing, iconSize + spacing, spacing, spacing);
                    title.setLayoutParams(titleParams);
                    // Adding the rule after setLayoutParams still takes effect, because the view
                    // holds this same params object and has not been laid out yet.
                    titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    title.setText(tile.title);
                    title.setGravity(Gravity.CENTER);
                    LauncherActions.styleTextView(title, 16, group.fontType, group.textColor, group.typeface, 1);

                    content.addView(title);

                    // Action rows are 130% of the label height, giving 92 px for a label height of
                    // 71.
                    int itemHeightWithMargin = labelHeight * 130 / 100;
                    View hideOption = group.createActionView(
                            spacing,
                            foregroundWidth,
                            itemHeightWithMargin,
                            R.drawable.set_hideapp,
                            group.context.getResources().getString(R.string.unHideApp)
                    );
                    // setY places each row relative to the card's top edge. For the 600 px
                    // numbers, hide goes to -164 and info to -56.
                    hideOption.setY((float) (-labelHeight * 2 - (spacing * 6) / 4));
                    content.addView(hideOption);

                    View infoOption = group.createActionView(
                            spacing,
                            foregroundWidth,
                            itemHeightWithMargin,
                            R.drawable.ic_appinfo,
                            group.context.getResources().getString(R.string.appInfo)
                    );
                    infoOption.setY((float) (-labelHeight + spacing));
                    content.addView(infoOption);

                    // Both rows share the group and tile and differ only in the code passed: 0 for
                    // hide and 1 for info.
                    hideOption.setOnClickListener(new MenuAction(group, tile, 0));
                    infoOption.setOnClickListener(new MenuAction(group, tile, 1));

                    group.showOverlay(group.overlay);
                }
                break;
            case 3:
                AppListView gridHolder = (AppListView) listener.wrappedView;
                gridHolder.pressed = true;
                // The index is checked against the app list before use, so a touch outside any
                // item launches nothing.
                int gridIndex = AppListView.indexAt(gridHolder);
                AppTile gridTile = null;
                if (gridIndex >= 0 && gridIndex < gridHolder.apps.size()) {
                    gridTile = gridHolder.apps.get(gridIndex);
                }
                if (gridTile != null) {
                    // Wrapper kind 24 vibrates before launching; every other kind launches without
                    // vibrating.
                    switch (gridHolder.tag.kind) {
                        case 24:
                            AppUtils.vibrate(gridHolder);
                            AppUtils.launchIfUnlocked(gridTile);
                            break;
                        default:
                            AppUtils.launchIfUnlocked(gridTile);
                            break;
                    }
                }
                break;
            case 2:
                AlphaIndexView indexView = (AlphaIndexView) listener.wrappedView;
                indexView.selected = true;
                int indexPosition = AlphaIndexView.getTouchedItemIndex(indexView);
                AppTile indexTile = null;
                if (indexPosition >= 0 && indexPosition < indexView.sections.size()) {
                    // Sections are read as AppTile, so each entry must be one or the cast throws.
                    indexTile = (AppTile) indexView.sections.get(indexPosition);
                }
                if (indexTile != null) {
                    // The cast requires the click listener to be a MenuController, and the
                    // getClass call throws NullPointerException when it is null, before any
                    // launch.
                    MenuController controller = (MenuController) indexView.clickListener;
                    controller.getClass();
                    AppUtils.launchIfUnlocked(indexTile);
                }
                break;
            case 0:
                TileView appTileView = (TileView) listener.wrappedView;
                appTileView.active = true;
                AppTile tile2 = TileView.findTouchedApp(appTileView);
                if (tile2 != null) {
                    // Here the click listener must be a TaggedWrapper, whose kind picks the same
                    // vibrate-then-launch rule as the list case.
                    TaggedWrapper taggedWrapper = (TaggedWrapper) appTileView.clickListener;
                    switch (taggedWrapper.kind) {
                        case 24:
                            AppUtils.vibrate(appTileView);
                            AppUtils.launchIfUnlocked(tile2);
                            break;
                        default:
                            AppUtils.launchIfUnlocked(tile2);
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // The base implementation runs after every case, including unknown types.
        super.onLongPress(e);
    }

    // A fling counts only when both distance and velocity along the main axis exceed 100
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Example: a drag 150 px right and 40 px down at -300 px/s horizontally is judged on
            // the horizontal axis and counts, while 80 px right at any speed does not. When the
            // distances are equal, the vertical axis is used.
            float deltaY = e2.getY() - e1.getY();
            float deltaX = e2.getX() - e1.getX();
            float velocityAbsX = Math.abs(velocityX);
            float velocityAbsY = Math.abs(velocityY);

            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                if (Math.abs(deltaX) > 100.0F && velocityAbsX > 100.0F) {
                    return true;
                }
            } else {
                if (Math.abs(deltaY) > 100.0F && velocityAbsY > 100.0F) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null first event, is logged and the gesture is reported as
            // not a fling.
            e.printStackTrace();
        }
        return false;
    }
}
