/*
 * Shows an open tile folder over the desktop and animates it back into its tile when closed.
 * animateOpen is reached from close, clearSelection and onClick. It saves the edited name, hides
 * the editor and label, and then shrinks and moves groupBackDesign toward its target over 200 ms;
 * LaunchAnimationListener finishes by refreshing the folder tile and hiding this view. close acts
 * only while animating is true, and the views, item and sizes must be set before any of these
 * methods run. Name edits go through beginEditing, which shows nameEditor, and saveLabel, which
 * writes the new name to the item, its label view and the home table.
 */
package app.desktop;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;

import app.db.LauncherDatabase;
import app.ime.CellView;
import app.launcher.AppTile;
import app.launcher.AppUtils;

public final class FolderView
        extends RelativeLayout
        implements View.OnClickListener {

    public float dragX;
    public float dragY;
    public float tileSize;
    public float targetSize;
    public int originX;
    public int originY;
    public int originalWidth;
    public int originalHeight;
    public float pivotX;
    public float pivotY;
    public int dragOffsetX;
    public int dragOffsetY;

    public String originalLabel;
    public boolean animating;

    public ImageView iconView;
    public RelativeLayout contentLayout;
    public GroupBackDesignView groupBackDesign;
    public EditText nameEditor;
    public TextView labelView;

    public DesktopPager desktop;
    public CellView targetView;
    public CellView itemViewGroup;

    public View leftDragView;
    public View rightDragView;

    public AppTile item;
    public PageIndicatorView pageIndicator;

    /** Sizes the Launcher works the folder frame out from: one cell, the dot band, the side strips. */
    public int cellSize;
    public int indicatorHeight;
    public int edgeWidth;

    public FolderView(final Context context) {
        super(context);
    }

    /**
     * Scales width by iconSize / tileSize and height by iconSize / targetSize about pivotX,
     * pivotY; for example, icon 48 and tile 192 give 0.25. At the same time it translates by
     * target minus pivot, and fill-after keeps the shrunken frame on screen.
     */
    public final void animateOpen() {
        animating = false;
        AppUtils.hideKeyboard();
        Launcher.instance.pager.setPagingEnabled(true);


        GroupBackDesignView backDesign = groupBackDesign;
        CellView targetView = this.targetView;
        float pivotX = this.pivotX;
        float pivotY = this.pivotY;

        float standardSize = Launcher.instance.iconSize;

        float targetSize = this.tileSize;
        float startSize = this.targetSize;
        ImageView iconView = this.iconView;

        // The name is saved before showLabel and the hides below, while the editor still holds the
        // typed text.
        saveLabel();
        backDesign.setVisibility(INVISIBLE);
        showLabel();
        labelView.setVisibility(GONE);
        contentLayout.setVisibility(GONE);

        float scaleX = standardSize / targetSize;
        float scaleY = standardSize / startSize;

        backDesign.outAnimation = new ScaleAnimation(
                1f,
                scaleX,
                1f,
                scaleY,
                Animation.ABSOLUTE,
                pivotX,
                Animation.ABSOLUTE,
                pivotY
        );

        TranslateAnimation moveAnim = new TranslateAnimation(
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                backDesign.targetX - pivotX,
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                backDesign.targetY - pivotY
        );

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(backDesign.outAnimation);
        animationSet.addAnimation(moveAnim);
        animationSet.setFillAfter(true);
        animationSet.setDuration(200);

        backDesign.startAnimation(animationSet);

        // Shows the home container again while the folder shrinks.
        Launcher.instance.homeContainer.setVisibility(View.VISIBLE);

        animationSet.setAnimationListener(new LaunchAnimationListener(iconView, targetView, this));
    }

    // Stores the edited folder name, falling back to "Folder" for blank input
    public final void saveLabel() {
        // Does nothing when the editor is missing or empty, or when the name matches the item's
        // title, so no database write happens for an unchanged name.
        EditText editor = nameEditor;
        if (editor != null && !editor.getText().toString().isEmpty()) {
            String label = nameEditor.getText().toString();
            if (label.trim().equals("") || label.trim().isEmpty()) {
                label = "Folder";
            }
            if (!label.equals(item.title)) {
                labelView.setText(label);
                item.title = label;
                LauncherDatabase database = Launcher.dataStore;
                // sqlEscapeString quotes and escapes both the label and the id before they go into
                // the statement.
                String escapedLabel = DatabaseUtils.sqlEscapeString(label);
                String id = item.uniqueId;
                String sql = "update home set label = " + escapedLabel
                        + " where id = " + DatabaseUtils.sqlEscapeString(id) + ";";
                database.database.execSQL(sql);
            }
        }
    }

    /**
     * Shows the editor filled with the stored label. Text size shrinks as columns grow: 7 or more
     * gives 11, 5 or 6 gives 14, and fewer gives 17.
     */
    public final void beginEditing() {
        labelView.setVisibility(GONE);
        nameEditor.setText(originalLabel);
        nameEditor.setPadding(0, 0, 0, 0);

        if (Launcher.instance.getColumnCount() >= 7) {
            nameEditor.setTextSize(11f);
        } else if (Launcher.instance.getColumnCount() >= 5) {
            nameEditor.setTextSize(14f);
        } else {
            nameEditor.setTextSize(17f);
        }

        contentLayout.setVisibility(VISIBLE);
    }

    /**
     * Either view may be null. The label is reset to originalLabel, not to the last saved name.
     */
    public final void showLabel() {
        if (contentLayout != null) {
            contentLayout.setVisibility(GONE);
        }

        if (labelView != null) {
            labelView.setVisibility(VISIBLE);
            labelView.setText(originalLabel);
        }
    }

    /**
     * Closes the folder when it is open; animating is the "folder open" flag, set when a folder
     * tile opens it and cleared by animateOpen.
     */
    public final void close() {
        if (animating) {
            animateOpen();
        }
    }

    /**
     * Behaves exactly like close.
     */
    public final void clearSelection() {
        close();
    }

    public DesktopPager getDesktop() {
        return desktop;
    }

    public GroupBackDesignView getGroupBackDesign() {
        return groupBackDesign;
    }

    public AppTile getItem() {
        return item;
    }

    public View getItemViewGrp() {
        return itemViewGroup;
    }

    public View getLeftDragViewGrp() {
        return leftDragView;
    }

    public View getRightDragViewGrp() {
        return rightDragView;
    }

    /**
     * Any click on the folder closes it through animateOpen.
     */
    @Override
    public final void onClick(final View v) {
        animateOpen();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }
}
