/*
 * One click listener serves many controls: the constructor stores a target object and an integer
 * type, and onClick switches on the type, casts the target to the class that branch expects and
 * runs its action. Most branches forward to a page's handleBack or handleClick. The rest post a
 * handler message, switch a picker mode, save preferences, leave edit mode, or open a tile group
 * as a paged folder through the shared Launcher.instance. The type must match the target's class
 * or the cast fails, and any type outside 0 to 18 takes the default branch, which treats the
 * target as a WidgetPicker.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import app.desktop.DesktopPager;
import app.desktop.DesktopPagerAdapter;
import app.desktop.FolderView;
import app.desktop.GroupBackDesignView;
import app.desktop.PageIndicatorView;
import app.grid.SettingsPage;
import app.graphics.LockScreen;
import app.graphics.SecurityAnswerPage;
import app.iconsettings.IconSettingsPage;
import app.ime.CellLayoutParams;
import app.ime.CellView;
import app.ime.TileGridLayout;
import app.ime.TileView;
import app.launcher.AppTile;
import app.launcher.DataStore;
import app.launcher.LauncherActions;
import app.launcher.PanelType;
import app.launcher.PrefsHelper;
import app.launcher.widget.TileGroup;
import app.launcher.widget.WidgetPicker;
import app.music.SongListPage;
import app.utils.TaggedWrapper;
import database.SeedBase;
import gridcolumns.GridSettingsPage;
import snackbar.CustomSnackbar;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.util.List;
import java.util.Stack;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch branch; set once at construction.
     */
    public final int type;
    /**
     * Object the chosen branch casts and acts on; branches 4, 6, 7 and 8 never read it, and branch
     * 3 reads it only in edit mode.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                AppAdapter adapter = (AppAdapter)target;
                Handler handler = adapter.handler;
                // The message carries what 1 and the adapter's payload and is queued on the
                // adapter's handler, so its handling runs after this click returns.
                final Message message = handler.obtainMessage(1, adapter.payload);
                message.sendToTarget();
                return;

            case 1:
                zzm overlay = (zzm)target;
                overlay.y = 2;
                overlay.d.finish();
                return;

            case 2:
                com.google.android.material.datepicker.PickerCalendar picker = (com.google.android.material.datepicker.PickerCalendar)target;
                int mode = picker.a0;
                // A value of 2 selects mode 1 and a value of 1 selects mode 2; any other value
                // leaves the picker unchanged.
                if (mode == 2) {
                    picker.setSelectorMode(1);
                } else {
                    if (mode == 1) {
                        picker.setSelectorMode(2);
                    }
                }
                return;

            case 3:
                // With no launcher the click is ignored; outside edit mode it opens the group as a
                // folder, and inside edit mode it scales tiles.
                if (Launcher.instance != null) {
                    if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
                        FolderView folderView = Launcher.instance.folderView;
                        // The clicked view itself, not the target, is the group cell; it is
                        // recorded as the folder's origin and hidden while the folder is open.
                        CellView cellView = (CellView)view;
                        folderView.targetView = cellView;
                        folderView.itemViewGroup = cellView;
                        AppTile item = cellView.getItem();
                        folderView.item = item;
                        folderView.originalLabel = item.title;
                        folderView.nameEditor.setText(folderView.originalLabel);
                        folderView.labelView.setText(folderView.originalLabel);
                        cellView.setVisibility(View.INVISIBLE);
                        if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
                            folderView.showLabel();
                        } else {
                            folderView.beginEditing();
                        }
                        GroupBackDesignView groupBackDesignView = folderView.groupBackDesign;
                        String label = folderView.item.label;
                        groupBackDesignView.setBGColor(label);
                        DesktopPager desktopPager = folderView.desktop;
                        // Half of originY pads all four sides, e.g. originY 40 gives padding 20 on
                        // each side.
                        int padding = folderView.originY / 2;
                        PageIndicatorView pageIndicatorView = folderView.pageIndicator;
                        int spacing = folderView.originX;
                        List<AppTile> list = folderView.item.children;
                        desktopPager.gridRows = 3;
                        desktopPager.gridColumns = 3;
                        desktopPager.paddingTop = padding;
                        desktopPager.paddingLeft = padding;
                        desktopPager.paddingRight = padding;
                        desktopPager.paddingBottom = padding;
                        desktopPager.cellSpacing = spacing;
                        desktopPager.adapter = new DesktopPagerAdapter(desktopPager);
                        desktopPager.setAdapter(desktopPager.adapter);
                        // An empty group gives lastIndex -1, so the loop below adds no page.
                        int lastIndex = list.size() - 1;
                        int itemIndex = 0;
                        int pageIndex = 0;
                        // Lay the group's tiles out on as many 3x3 pages as needed
                        while (itemIndex <= lastIndex) {
                            desktopPager.addPage();
                            // Each new page is emptied before it is filled.
                            desktopPager.getPageViewList().get(pageIndex).removeAllViews();
                            for (int rowIndex = 0; rowIndex < 3; rowIndex++) {
                                for (int columnIndex = 0; columnIndex < 3; columnIndex++) {
                                    if (itemIndex <= lastIndex) {
                                        // x holds the column and y the row, set before the view is
                                        // built so the view's cell matches.
                                        list.get(itemIndex).x = columnIndex;
                                        list.get(itemIndex).y = rowIndex;
                                        AppTile appTile = list.get(itemIndex);
                                        // A null view leaves that slot empty, but the index still
                                        // advances and the tile keeps its new position.
                                        View itemView = SeedBase.createItemView(desktopPager.getContext(), desktopPager, 3, appTile, Boolean.TRUE);
                                        if (itemView != null) {
                                            // Only tiles that got a view are marked as owned by
                                            // the group.
                                            appTile.owner = PanelType.Group;
                                            TileGridLayout gridLayout = (TileGridLayout)desktopPager.pageViews.get(pageIndex);
                                            int cellX = appTile.x;
                                            int cellY = appTile.y;
                                            int spanX = appTile.spanX;
                                            int spanY = appTile.spanY;
                                            itemView.setLayoutParams(new CellLayoutParams(CellLayoutParams.WRAP_CONTENT, CellLayoutParams.WRAP_CONTENT, cellX, cellY, spanX, spanY));
                                            gridLayout.addView(itemView);
                                        }
                                        itemIndex++;
                                    }
                                }
                            }
                            pageIndex++;
                        }
                        // The indicator is attached after all pages exist, and the pager starts on
                        // the first page.
                        pageIndicatorView.setViewPager(desktopPager);
                        desktopPager.setCurrentItem(0);
                        folderView.setVisibility(View.VISIBLE);
                        folderView.desktop.setVisibility(View.VISIBLE);
                        // Only groups owned by the desktop recompute the pivot; for other owners
                        // the previous dragX and dragY are reused.
                        if (folderView.item.owner.equals(PanelType.Desktop)) {
                            TileGridLayout tileLayout = Launcher.instance.desktopGrid;
                            AppTile appTile2 = folderView.item;
                            float cellLeft = tileLayout.cellRects[appTile2.x][appTile2.y].left;
                            // e.g. a cell left of 120 and a view center of 60 give dragX 180.
                            float centerX = cellView.getViewCenterX() + cellLeft;
                            folderView.dragX = centerX;
                            TileGridLayout gridLayout2 = Launcher.instance.desktopGrid;
                            AppTile appTile3 = folderView.item;
                            float cellTop = gridLayout2.cellRects[appTile3.x][appTile3.y].top;
                            // Adds the scroll container's top padding and subtracts the home
                            // scroll offset to get the on-screen Y; center 60, cell top 300,
                            // padding 50 and scroll 100 give 310.
                            float centerY = cellView.getViewCenterY() + cellTop + (float)Launcher.instance.scrollContainer.getPaddingTop();
                            folderView.dragY = centerY - (float)Launcher.instance.homeScroll.getScrollY();
                        }
                        folderView.animating = true;
                        GroupBackDesignView groupBackDesignView2 = folderView.groupBackDesign;
                        float pivotX = folderView.dragX;
                        float pivotY = folderView.dragY;
                        groupBackDesignView2.targetX = pivotX;
                        groupBackDesignView2.targetY = pivotY;
                        // Pivot type 0 is absolute, so the background grows from 0 to full size
                        // around the tapped tile's point over 200 ms, and fillAfter keeps it at
                        // full size.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0, pivotX, 0, pivotY);
                        groupBackDesignView2.inAnimation = scaleAnimation;
                        scaleAnimation.setDuration(200L);
                        groupBackDesignView2.inAnimation.setFillAfter(true);
                        groupBackDesignView2.setAnimation(groupBackDesignView2.inAnimation);
                        // The home screen is hidden while the folder covers it.
                        Launcher.instance.homeContainer.setVisibility(View.INVISIBLE);
                        // The last argument is a third of originalHeight truncated to int, e.g.
                        // 301 gives 99.
                        LauncherActions.setRoundedBackground(folderView.contentLayout, "99" + Launcher.instance.getThemeColor(), "99" + Launcher.instance.getThemeColor(), 0, (int)((float)folderView.originalHeight * 0.33f));
                        return;
                    }
                    // In edit mode the target wraps the TileView to scale; the desktop grid is
                    // scaled, and while a folder is animating every folder page is scaled too.
                    TileGridLayout tileGridLayout = Launcher.instance.desktopGrid;
                    tileGridLayout.scaleTilesOnEdit((TileView)((TaggedWrapper)target).target);
                    if (Launcher.instance.folderView.animating) {
                        for (int page = 0; page < Launcher.instance.folderView.getDesktop().getPageViewList().size(); page++) {
                            Launcher.instance.folderView.getDesktop().getPageViewList().get(page).scaleTilesOnEdit((TileView)((TaggedWrapper)target).target);
                        }
                        return;
                    }
                    return;
                }
                return;

            case 4:
                // Launcher.instance must be set here; outside edit mode the click does nothing.
                if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                    Launcher.instance.exitEditMode();
                    return;
                }
                return;

            case 5:
                ((SettingsPage)target).handleBack();
                return;

            case 6:
                // The flag is cleared before the launcher views are cleared.
                DataStore.getInstance().settings.putBooleanPref(R.string.pref_key__is_term_condition_dialog_open, false);
                LauncherActions.clearLauncherViews();
                return;

            case 7:
                // Ignored when there is no launcher or it is in edit mode.
                if (Launcher.instance != null && !Launcher.instance.getLauncherBaseView().getInEditMode()) {
                    LauncherActions.addSettingsWidget();
                    return;
                }
                return;

            case 8:
                if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                    Launcher.instance.exitEditMode();
                    return;
                }
                return;

            case 9:
                FolderView folderView2 = (FolderView)target;
                // The editor is emptied first, so saveLabel runs with an empty name, and then the
                // label replaces the edit content.
                folderView2.nameEditor.setText("");
                folderView2.saveLabel();
                folderView2.contentLayout.setVisibility(View.GONE);
                folderView2.labelView.setVisibility(View.VISIBLE);
                return;

            case 10:
                ((SongListPage)target).handleBack();
                return;

            case 11:
                // The temporary view is removed before the settings page handles back.
                Launcher.instance.removeTempView();
                ((SettingsPage)target).handleBack();
                return;

            case 12:
                ((GridSettingsPage)target).handleBack();
                return;

            case 13:
                ((IconSettingsPage)target).handleBack();
                return;

            case 14:
                SecurityAnswerPage securePage = (SecurityAnswerPage)target;
                // An empty answer only shows a prompt and saves nothing; a whitespace-only answer
                // is not empty and is accepted.
                if (securePage.answerInput.getText().toString().equals("")) {
                    LauncherContext context = securePage.context;
                    Toast.makeText(context, context.getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
                    return;
                }
                PrefsHelper prefsHelper = securePage.prefs;
                // The answer is saved, then three completion flags are set to true.
                prefsHelper.putStringPref(R.string.pref_key__saved_security_answer, securePage.answerInput.getText().toString());
                LauncherContext context2 = securePage.context;
                Toast.makeText(context2, context2.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
                securePage.prefs.putBooleanPref(R.string.pref_key__is_app_lock_done, true);
                securePage.prefs.putBooleanPref(R.string.pref_key__is_first_time_initialize, true);
                securePage.prefs.putBooleanPref(R.string.pref_key__is_password_changed, true);
                // The top back-stack entry is popped when one exists, and a new lock screen built
                // with 1 is shown as an overlay under its key.
                Stack<?> stack = Launcher.backStack;
                if (stack != null && !stack.isEmpty()) {
                    stack.pop();
                }
                LauncherActions.showOverlayView((ViewGroup)(new LockScreen(1)).buildView(), "SETTING_LOCKED_APP_VIEW");
                return;

            case 15:
                ((LockScreen)target).handleBack();
                return;

            case 16:
                ((SettingsPage)target).handleBack();
                return;

            case 17:
                ((CustomSnackbar)target).dispatchDismiss(3);
                return;

            case 18:
                ((TileGroup)target).handleClick();
                return;

            // Every type not matched above, including values past 18, ends here.
            default:
                ((WidgetPicker)target).handleClick();
        }
    }
}
