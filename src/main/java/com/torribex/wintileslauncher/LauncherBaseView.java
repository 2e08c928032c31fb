/*
 * Hosts drag-and-drop of app tiles across registered drop targets and shows a popup action menu
 * for the pressed tile. onInterceptTouchEvent records the down position and the live touch point
 * until startDrag sets dragging. From then on every event goes to onTouchEvent. startDrag fills
 * and places the menu and recomputes each target's flags. On move, onTouchEvent fires the targets'
 * start, enter, over and exit callbacks and can dismiss the menu and enter edit mode. Release
 * leads to dropDraggedItem and then endDrag. The pieces share mutable state: touchLocation,
 * itemStates and the reused dropOffset and dropPoint buffers. Targets must be registered before
 * startDrag, and touchLocation must already hold the current touch when it runs.
 */
package com.torribex.wintileslauncher;

import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import popup.ClickAction;

import app.animation.TargetUpdateListener;

import app.drag.DropTarget;

import app.ime.CellView;
import app.ime.DragOverlayView;
import app.ime.StateFlags;

import types.ItemTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.launcher.AppTile;
import app.launcher.LauncherActions;

import app.paging.PagerView;

import decoration.DividerDecoration;
import popupmenu.MenuAdapter;
import popupmenu.MenuItem2;

/**
 * Every coordinate field below is in this view's own coordinate space unless a method converts it
 * to a target's space.
 */
public final class LauncherBaseView extends FrameLayout {
    /**
     * Fixed pixel distance, measured on each axis separately from touchDownLocation, that a drag
     * must exceed before targets get onDragStart.
     */
    public final float touchSlop = 20.0f;
    /**
     * One flag set per registered target. outside makes onDragEnter and onDragExit fire once per
     * crossing, and inactive excludes the target from all drag callbacks. A HashMap gives no fixed
     * order for callbacks across targets.
     */
    public final HashMap<DropTarget, StateFlags> itemStates = new HashMap<>();
    public final DragOverlayView overlay;
    /**
     * Latest position of pointer 0. onInterceptTouchEvent writes it while not dragging, and
     * onTouchEvent writes it while dragging.
     */
    public final PointF touchLocation = new PointF();
    /**
     * Scratch buffer: the touch point expressed in the coordinates of the target most recently
     * passed to updateDropOffset.
     */
    public final PointF dropOffset = new PointF();
    /**
     * The same Point instance goes to every onDrop and onDragOver call and is overwritten on the
     * next one, so a target that keeps it must copy it.
     */
    public final Point dropPoint = new Point();
    public final int[] locationBuffer = new int[2];
    public final PointF touchDownLocation = new PointF();
    /**
     * Finger position minus the drag view's top-left corner, captured in startDrag.
     */
    public final PointF dragOffset;
    public final RecyclerView menuList;
    /**
     * Menu base position computed in startDrag. Finger-following translations are offsets from it,
     * and endDrag restores it.
     */
    public final PointF menuTranslation;
    public final Paint paint;
    /**
     * Backing list of the popup. The constructor and startDrag both assign it to the static
     * MenuAdapter.items, so clearing that static list empties this one too.
     */
    public final ArrayList menuItems = new ArrayList();
    public final MenuAdapter menuAdapter;
    /**
     * Menu entries are created once and reused; startDrag only re-adds these same instances.
     */
    public final MenuItem2 uninstallItem = new MenuItem2(R.string.popup_uninstall, R.drawable.ic_delete, 83);
    public final MenuItem2 infoItem = new MenuItem2(R.string.popup_info, R.drawable.ic_info, 84);
    public final MenuItem2 editItem = new MenuItem2(R.string.popup_edit, R.drawable.ic_edit, 85);
    public final MenuItem2 removeItem = new MenuItem2(R.string.popup_remove, R.drawable.ic_close, 86);
    public final MenuItem2 settingItem = new MenuItem2(R.string.popup_setting, R.drawable.ic_setting, 88);

    public View dragView;
    public float startY;
    public float startX;
    /**
     * Caller-supplied position used to place the menu: index 0 is x and index 1 is y.
     */
    public int[] anchorLocation;
    /**
     * offsetX and offsetY are the finger's distance from the drag cell's centre. Subtracting them
     * makes targets receive the cell centre rather than the finger position.
     */
    public int offsetX;
    public int offsetY;
    public boolean placeViewAnimationRunning;
    public boolean inEditMode = false;
    public boolean dragging;
    public AppTile dragItem;
    /**
     * Set once the slop is exceeded. It ensures onDragStart fires at most once per drag.
     */
    public boolean hasMoved;
    /**
     * Reference point from the last ACTION_DOWN. moveDx and moveDy are absolute distances from it.
     */
    public float actionDownX;
    public float actionDownY;
    public float moveDy;
    public float moveDx;
    public boolean popupShown;
    /**
     * True while startDrag has hidden the pager; dismissPopup makes the pager visible again and
     * clears the flag.
     */
    public boolean launcherHidden;

    public LauncherBaseView(Context c, AttributeSet attr) {
        super(c, attr);

        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        overlay = new DragOverlayView(this);
        // The overlay is added first and fills the view. Later additions trigger onViewAdded,
        // which raises it back above them.
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dragOffset = new PointF();
        menuAdapter = new MenuAdapter();
        menuAdapter.context = c;
        MenuAdapter.items = menuItems;
        menuList = new RecyclerView(c, null);
        // The menu starts hidden and fully transparent, and stays that way until startDrag shows
        // it.
        menuList.setVisibility(View.INVISIBLE);
        menuList.setAlpha(0.0F);
        menuList.setOverScrollMode(OVER_SCROLL_NEVER);
        menuList.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.VERTICAL, false));
        menuList.setAdapter(menuAdapter);
        addView(menuList, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        menuTranslation = new PointF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Brings the overlay above the menu on every call, but only does the rest when a popup is
     * shown. It clears the shared menu list, notifies the desktop grid outside edit mode, and
     * restores the pager if startDrag hid it.
     */
    public final void dismissPopup() {
        overlay.bringToFront();

        if (popupShown) {
            if (!getInEditMode()) {
                Launcher.instance.desktopGrid.onPopupClosed();
            }

            popupShown = false;
            overlay.invalidate();
            menuList.setVisibility(View.INVISIBLE);
            MenuAdapter.items.clear();

            if (launcherHidden) {
                Launcher.instance.pager.setVisibility(View.VISIBLE);
                launcherHidden = false;
                overlay.invalidate();
            }
        }
    }

    /**
     * Converts touchLocation into the given view's coordinates using both screen positions.
     * Example: this view at screen (0,100), target at (0,300), touch (50,400) gives (50,200).
     */
    public final void updateDropOffset(View view) {
        int[] ownLocation = new int[2];
        int[] viewLocation = new int[2];
        this.getLocationOnScreen(ownLocation);
        view.getLocationOnScreen(viewLocation);
        PointF offset = this.dropOffset;
        float dx = (float) (ownLocation[0] - viewLocation[0]);
        PointF touch = this.touchLocation;
        offset.set(dx + touch.x, (float) (ownLocation[1] - viewLocation[1]) + touch.y);
    }

    /**
     * Builds, but does not start, a 100 ms x/y animation from startX and startY to the target. The
     * caller must set those fields first. The running flag is raised as soon as the animator is
     * created.
     */
    public final ValueAnimator createPlaceAnimator(float targetX, float targetY, AnimatorListenerAdapter listener) {
        this.placeViewAnimationRunning = true;
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("x", new float[]{this.startX, targetX});
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat("y", new float[]{this.startY, targetY});
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{xHolder, yHolder});
        animator.setDuration(100L);
        animator.addUpdateListener(new TargetUpdateListener(this, 2));
        animator.addListener(listener);
        return animator;
    }

    /**
     * dragging is cleared before the callbacks run. Every active target whose bounds contain the
     * touch gets onDrop, so overlapping targets can each receive it. endDrag then runs for all
     * active targets, including those that just received a drop.
     */
    public final void dropDraggedItem() {
        this.dragging = false;

        for (Map.Entry<DropTarget, StateFlags> entry : this.itemStates.entrySet()) {
            if (!entry.getValue().inactive) {
                View targetView = entry.getKey().getView();
                PointF touch = this.touchLocation;
                if (isPointInView(targetView, (int) touch.x, (int) touch.y)) {
                    this.updateDropOffset(entry.getKey().getView());
                    DropTarget target = entry.getKey();
                    Point point = this.dropPoint;
                    PointF offset = this.dropOffset;
                    // Example: touch 150 in target space with a cell whose centre is 10 px left of
                    // the finger gives a drop x of 140, the cell centre.
                    point.set((int) (offset.x - this.offsetX), (int) (offset.y - this.offsetY));
                    target.onDrop(point, this.dragItem);
                }
            }
        }

        this.endDrag();
    }

    /** All active targets get onDragEnd, and a still-visible menu returns to its base position. */
    public final void endDrag() {
        for (Map.Entry<DropTarget, StateFlags> entry : this.itemStates.entrySet()) {
            if (!entry.getValue().inactive) {
                entry.getKey().onDragEnd(this.dragItem);
            }
        }

        // After dismissPopup the menu is hidden, so the translation is only restored while it is
        // still showing.
        if (this.popupShown) {
            View menu = this.menuList;
            PointF translation = this.menuTranslation;
            menu.setTranslationX(translation.x);
            menu.setTranslationY(translation.y);
        }
    }

    /**
     * Bounds are converted into this view's coordinates and both edges count as inside. It writes
     * into the shared locationBuffer, so the result must be read before the next call.
     */
    public final boolean isPointInView(View view, int x, int y) {
        int[] location = this.locationBuffer;
        int[] ownLocation = new int[2];
        this.getLocationOnScreen(ownLocation);
        view.getLocationOnScreen(location);
        int left = location[0] - ownLocation[0];
        int top = location[1] - ownLocation[1];
        int width = view.getWidth();
        int height = view.getHeight();
        // Example: left 10, width 100 treats x = 10 and x = 110 both as inside.
        return x >= left && x <= left + width && y >= top && y <= top + height;
    }

    /**
     * Adds a target as outside. Registering the same target again replaces its flags with fresh
     * ones.
     */
    public final void registerTarget(DropTarget target) {
        StateFlags state = new StateFlags();
        state.outside = true;
        itemStates.put(target, state);
    }

    /**
     * Unregistered targets are ignored. startDrag overwrites inactive from isDropEnabled, so a
     * value set before a drag starts does not survive it.
     */
    public final void setTargetActive(DropTarget target, boolean active) {
        if (this.itemStates.get(target) != null) {
            StateFlags state = this.itemStates.get(target);
            if (state != null) {
                state.inactive = !active;
            }
        }
    }

    /**
     * Returns a new PointF each time, so callers may modify it freely.
     */
    public PointF getActionDownLocation() {
        PointF point = new PointF();
        point.set(actionDownX, actionDownY);
        return point;
    }

    /**
     * Preconditions: view must be a CellView or the cast below throws. Outside edit mode, anchor
     * must hold at least two values. touchLocation must hold the current touch. The menu is built
     * only outside edit mode, and target flags are reset in every mode.
     */
    public final void startDrag(View view, AppTile appTile, int position, int[] anchor, boolean hideLauncher) {
        this.placeViewAnimationRunning = false;
        this.dragging = true;
        this.hasMoved = false;
        this.dragView = view;
        this.dragItem = appTile;
        this.anchorLocation = anchor;
        this.launcherHidden = hideLauncher;
        PointF offset = this.dragOffset;
        PointF touch = this.touchLocation;
        // The slop test in onTouchEvent measures from here.
        this.touchDownLocation.set(touch.x, touch.y);
        offset.set(touch.x - view.getX(), touch.y - this.dragView.getY());
        CellView cell = (CellView) this.dragView;
        this.offsetX = (int) (touch.x - (cell.getX() + cell.getViewCenterX()));
        this.offsetY = (int) (touch.y - (cell.getY() + cell.getViewCenterY()));
        if (!this.getInEditMode()) {
            Launcher launcher = Launcher.instance;
            RecyclerView menu = this.menuList;
            menu.bringToFront();
            menu.setBackgroundColor(Color.RED);
            ArrayList menuItems = this.menuItems;
            menuItems.clear();
            // With the launcher hidden, only info and uninstall are offered, whatever the item
            // type.
            if (this.launcherHidden) {
                menuItems.add(this.infoItem);
                menuItems.add(this.uninstallItem);
            } else {
                // Ordinals 0 and 1 get all five entries, 2 and 3 get remove and edit, 5 gets
                // remove, edit and setting, and 6 gets setting and edit. Any other ordinal leaves
                // the list empty, yet the menu is still shown.
                int itemType = ItemTypes.ordinal(this.dragItem.type);
                if (itemType != 0 && itemType != 1) {
                    if (itemType != 2 && itemType != 3) {
                        if (itemType != 5) {
                            if (itemType == 6) {
                                menuItems.add(this.settingItem);
                                menuItems.add(this.editItem);
                            }
                        } else {
                            menuItems.add(this.removeItem);
                            menuItems.add(this.editItem);
                            menuItems.add(this.settingItem);
                        }
                    } else {
                        menuItems.add(this.removeItem);
                        menuItems.add(this.editItem);
                    }
                } else {
                    menuItems.add(this.removeItem);
                    menuItems.add(this.infoItem);
                    menuItems.add(this.uninstallItem);
                    menuItems.add(this.editItem);
                    menuItems.add(this.settingItem);
                }
            }

            // The menu sits 10 dp above the anchor and is 46 dp tall per entry. Example: five
            // entries put its top 240 dp above anchorY.
            int halfSpacing = Launcher.instance.iconSpacing / 2;
            int popupWidth = LauncherActions.dpToPx(200.0F);
            int margin = LauncherActions.dpToPx(10.0F);
            int anchorX = this.anchorLocation[0];
            int anchorY = this.anchorLocation[1];
            float menuX;
            float menuY;
            if (this.launcherHidden) {
                menuX = (float) (anchorX + halfSpacing);
                // Both branches place the menu the same way; this branch also hides the pager.
                menuY = (float) (anchorY - margin - LauncherActions.dpToPx(menuItems.size() * 46));
                Launcher.instance.pager.setVisibility(View.INVISIBLE);
            } else {
                menuX = (float) (anchorX + halfSpacing);
                menuY = (float) (anchorY - margin - LauncherActions.dpToPx(menuItems.size() * 46));
            }

            // Menu would run past the right edge: align it to the tile's right side instead
            if (popupWidth + menuX + halfSpacing > this.getWidth()) {
                // Moves the menu left so its right edge lines up with the tile's right edge.
                // Example: itemWidth 100, spanX 2, halfSpacing 8, 200 dp = 400 px gives menuX −
                // 216.
                menuX = menuX + Launcher.instance.itemWidth * this.dragItem.spanX - LauncherActions.dpToPx(200.0F) - halfSpacing * 2;
            }

            // No room above the tile: place the menu below it
            if (menuY < 0.0F) {
                Launcher current = Launcher.instance;
                int padding = current.iconPadding;
                int rowHeight = current.itemHeight;
                // Places the menu below the last row of the tile, minus the space under its icon.
                // Example: rowHeight 200, padding 10, iconSize 150, spanY 1, anchorY 50, margin 20
                // gives 160 + 80 = 240.
                menuY = this.dragItem.spanY * rowHeight - (rowHeight - (padding + current.iconSize)) + (anchorY + margin + padding);
            }

            this.menuTranslation.set(menuX, menuY);
            ClickAction clickAction = new ClickAction(this, launcher, 24);
            // When the popup is already shown it keeps its adapter settings and moves to the new
            // base. The shared item list has already been refilled above.
            if (!this.popupShown) {
                this.popupShown = true;
                menu.setVisibility(View.VISIBLE);
                menu.setX(menuX);
                menu.setY(menuY);
                menu.setBackgroundColor(Color.YELLOW);
                menu.setAlpha(1.0F);
                Context context = Launcher.instance;
                DividerDecoration divider = new DividerDecoration();
                divider.divider = context.getResources().getDrawable(R.drawable.recycler_horizontal_divider);
                // One divider per list; adding one on every show would stack their offsets.
                if (menu.getItemDecorationCount() == 0) {
                    menu.addItemDecoration(divider);
                }
                menu.setBackgroundResource(R.drawable.round_corner_popup);
                MenuAdapter adapter = this.menuAdapter;
                MenuAdapter.items = menuItems;
                adapter.listener = clickAction;
                adapter.notifyDataSetChanged();
            } else {
                menu.setX(menuX);
                menu.setY(menuY);
                this.menuAdapter.notifyDataSetChanged();
            }
        }

        // Recomputes outside and inactive for every target. Targets get no onDragStart here; that
        // waits for the slop check in onTouchEvent.
        Set<Map.Entry<DropTarget, StateFlags>> entries = this.itemStates.entrySet();

        for (Map.Entry<DropTarget, StateFlags> entry : entries) {
            this.updateDropOffset(entry.getKey().getView());
            StateFlags state = entry.getValue();
            DropTarget target = entry.getKey();
            View targetView = entry.getKey().getView();
            PointF touchPoint = this.touchLocation;
            state.outside = !this.isPointInView(targetView, (int) touchPoint.x, (int) touchPoint.y);
            state.inactive = !target.isDropEnabled();
        }

        this.overlay.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Any event with more than one pointer is intercepted, so children never see it;
        // onTouchEvent then tracks pointer 0 only.
        if (event != null && event.getPointerCount() > 1) {
            return true;
        } else {
            // The down position is the reference for moveDx
            // and moveDy and for getActionDownLocation.
            if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                this.actionDownX = event.getX();
                this.actionDownY = event.getY();
            } else if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
                this.moveDx = Math.abs(event.getX() - this.actionDownX);
                this.moveDy = Math.abs(event.getY() - this.actionDownY);
                StringBuilder sb = new StringBuilder();
                sb.append("ACTION:").append(event.getAction());
                sb.append(", Current dx: ").append(moveDx).append(", dy: ").append(moveDy);
                sb.append(" actionDownX: ").append(actionDownX).append(" actionDownY: ").append(actionDownY);

                Log.d("Morgan: ", sb.toString());
            }

            // A release seen here while dragging drops the item. With dragging now false, the
            // event then falls through to the superclass.
            if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (this.dragging) {
                    this.dropDraggedItem();
                }
            }

            // Once dragging, every later event in the gesture is routed to this view's
            // onTouchEvent.
            if (this.dragging) {
                return true;
            } else {
                if (event != null) {
                    // Kept up to date only while not dragging, so a drag started from a child's
                    // handler sees the last position intercepted here.
                    this.touchLocation.set(event.getX(0), event.getY(0));
                }

                return super.onInterceptTouchEvent(event);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Events that arrive while not dragging go straight to the superclass.
        if (event != null && this.dragging) {
            PointF touch = this.touchLocation;
            touch.set(event.getX(0), event.getY(0));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    this.dropDraggedItem();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture drops nothing: the targets only end the drag, as after a
                    // release outside all of them, and the menu returns to its base position.
                    this.dragging = false;
                    this.endDrag();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: touchDown (100,100) and a move to (115,125): dy is 25, above the
                    // slop of 20, so each active target gets onDragStart once.
                    if (!this.hasMoved) {
                        float distanceX = Math.abs(this.touchDownLocation.x - touch.x);
                        float slop = this.touchSlop;
                        if (distanceX > slop || Math.abs(this.touchDownLocation.y - touch.y) > slop) {
                            this.hasMoved = true;
                            for (Map.Entry<DropTarget, StateFlags> entry : this.itemStates.entrySet()) {
                                if (!entry.getValue().inactive) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("LauncherBaseView.handleMovement() method called:").append(hasMoved);

                                    Log.d("Morgan: ", sb.toString());
                                    this.updateDropOffset(entry.getKey().getView());
                                    entry.getKey().onDragStart();
                                }
                            }
                        }
                    }

                    // These distances are measured from the ACTION_DOWN point, not
                    // touchDownLocation. The 30 px threshold is above the slop, so between roughly
                    // 20 and 30 px the menu still follows the finger.
                    float dx = Math.abs(touch.x - this.actionDownX);
                    this.moveDx = dx;
                    float dy = Math.abs(touch.y - this.actionDownY);
                    this.moveDy = dy;
                    if (this.hasMoved && (dx > 30.0F || dy > 30.0F)) {
                        // dismissPopup resets launcherHidden, so the pager is moved back only on
                        // the first qualifying move.
                        if (this.launcherHidden) {
                            PagerView pager = Launcher.instance.pager;
                            pager.autoScroll = false;
                            pager.moveTo(0, 0, true, false);
                        }

                        if (!this.getInEditMode()) {
                            Launcher.instance.enableEditMode(this.dragView);
                        }

                        this.dismissPopup();
                    } else {
                        // Let the popup menu follow the finger
                        if (this.actionDownX <= touch.x) {
                            this.menuList.setTranslationX(this.menuTranslation.x + this.moveDx);
                        } else {
                            this.menuList.setTranslationX(this.menuTranslation.x - this.moveDx);
                        }

                        if (this.actionDownY <= touch.y) {
                            this.menuList.setTranslationY(this.menuTranslation.y + this.moveDy);
                        } else {
                            this.menuList.setTranslationY(this.menuTranslation.y - this.moveDy);
                        }
                    }

                    // On the move that enters a target, onDragOver runs before onDragEnter.
                    // onDragOver then repeats on every move inside, and onDragExit fires once on
                    // leaving.
                    for (Map.Entry<DropTarget, StateFlags> entry : this.itemStates.entrySet()) {
                        DropTarget target = entry.getKey();
                        StateFlags state = entry.getValue();
                        if (!state.inactive) {
                            this.updateDropOffset(entry.getKey().getView());
                            View targetView = entry.getKey().getView();
                            if (this.isPointInView(targetView, (int) touch.x, (int) touch.y)) {
                                Point point = this.dropPoint;
                                PointF offset = this.dropOffset;
                                point.set((int) (offset.x - this.offsetX), (int) (offset.y - this.offsetY));
                                target.onDragOver(point, this.dragItem, this.dragView);
                                if (state.outside) {
                                    state.outside = false;
                                    entry.getKey().onDragEnter();
                                }
                            } else if (!state.outside) {
                                state.outside = true;
                                entry.getKey().onDragExit(this.dragItem);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            // After ACTION_UP or ACTION_CANCEL, dragging is false and the event passes to the
            // superclass.
            if (this.dragging) {
                return true;
            }

            return super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public final void onViewAdded(View view) {
        super.onViewAdded(view);
        overlay.bringToFront();
    }

    public boolean getInEditMode() {
        return inEditMode;
    }

    public void setInEditMode(boolean b) {
        inEditMode = b;
    }

    public boolean getPlaceViewAnimationRunning() {
        return placeViewAnimationRunning;
    }

    public void setPlaceViewAnimationRunning(boolean b) {
        placeViewAnimationRunning = b;
    }

    /**
     * Changes only the flag: offsets, the drag item and the target flags are not reset as
     * startDrag resets them.
     */
    public void setIsDragging(boolean b) {
        dragging = b;
    }

    public void setDragView(View view) {
        dragView = view;
    }
}
