/*
 * Builds the grid size settings page: a vertical column inside the inherited content layout,
 * holding a scroll view with a GridPreview above a GridColumnSelector. Both views start from the
 * launcher's current column count. The selector is linked to the preview through a ClickAction
 * built with the preview, so a new selection reaches it. Closing the page by dismiss or back
 * clears the launcher views and returns home, and back also shows an interstitial ad.
 */
package gridcolumns;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import actions.ClickAction;
import launcher.ui.GestureListener;
import app.navigation.BackHandler;
import app.launcher.LauncherActions;
import app.page.BasePage;
import app.ui.ClickDispatcher;

public final class GridSettingsPage extends BasePage implements BackHandler {

    public final View createContentView() {
        initView();
        // Registers this page as the launcher's active dialog before any views are built.
        Launcher.instance.activeDialog = this;
        // This local shadows the inherited contentLayout field. It is nested inside that field,
        // and the method returns the field.
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Top padding of topPadding plus headerHeight places the content below the header area.
        contentLayout.setPadding(0, topPadding + headerHeight, 0, 0);
        this.contentLayout.addView(contentLayout);
        setTitle(context.getResources().getString(R.string.gridSize));
        backButton.setOnClickListener(new ClickDispatcher(this, 12));
        ScrollView contentSimpleScrollView = new ScrollView(this.context);
        contentSimpleScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(contentSimpleScrollView);
        LinearLayout newLayout = new LinearLayout(this.context);
        newLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        newLayout.setOrientation(LinearLayout.VERTICAL);
        contentSimpleScrollView.addView(newLayout);
        LauncherActions.dpToPx(180.0f);
        final GridPreview preview = new GridPreview(this.context);
        preview.cellRect = new RectF();
        preview.cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // setGridColumns below overwrites both values, setting rowCount to 1 and columnCount from
        // the launcher.
        preview.rowCount = 8;
        preview.columnCount = 5;
        TextPaint centeredPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        int centeredSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, preview.getResources().getDisplayMetrics());
        centeredPaint.setColor(Color.WHITE);
        centeredPaint.setTextSize(centeredSize);
        centeredPaint.setTextAlign(Paint.Align.CENTER);
        // GridPreview.onDraw replaces this left alignment with center before it draws the caption.
        preview.labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        int labelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, preview.getResources().getDisplayMetrics());
        preview.labelPaint.setColor(Color.WHITE);
        preview.labelPaint.setTextSize(labelSize);
        preview.labelPaint.setTextAlign(Paint.Align.LEFT);
        preview.setWillNotDraw(false);
        // Layout params must be set before setGridColumns, which writes width and height into
        // them.
        preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        int displayWidth = Launcher.instance.getColumnCount();
        // The value passed here is the launcher's column count, which becomes the preview's
        // starting column count.
        preview.setGridColumns(displayWidth);
        newLayout.addView(preview);
        int paddingHorizontal = LauncherActions.dpToPx(20.0f);
        // The selector is the screen width less 20 dp on each side, and its height is a quarter of
        // that. If dpToPx(20) gives 60 on a 1080-wide screen, gridWidth is 960 and the height is
        // 240.
        int gridWidth = Launcher.instance.screenWidth - paddingHorizontal * 2;
        Launcher launcherActivity = this.context;
        GridColumnSelector gridColumnsSelector = new GridColumnSelector(launcherActivity);
        gridColumnsSelector.setWillNotDraw(false);
        // Sets the starting knob position without the side effects of setValue.
        gridColumnsSelector.setGridColumnNumber(Launcher.instance.getColumnCount());
        Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.WHITE);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3f);
        gridColumnsSelector.trackPaint = trackPaint;

        // The paints and trackRect must be assigned before the selector's first draw, because
        // onDraw uses them without creating them.
        gridColumnsSelector.trackRect = new RectF();
        gridColumnsSelector.titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        int tt = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, gridColumnsSelector.getResources().getDisplayMetrics());
        gridColumnsSelector.titlePaint.setColor(Color.WHITE);
        gridColumnsSelector.titlePaint.setTextSize(tt);
        gridColumnsSelector.titlePaint.setTextAlign(Paint.Align.LEFT);
        gridColumnsSelector.labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        int l = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, gridColumnsSelector.getResources().getDisplayMetrics());
        gridColumnsSelector.labelPaint.setColor(Color.WHITE);
        gridColumnsSelector.labelPaint.setTextSize(l);
        gridColumnsSelector.labelPaint.setTextAlign(Paint.Align.CENTER);
        gridColumnsSelector.setOnTouchListener(new GestureListener(launcherActivity, gridColumnsSelector, 7));
        RelativeLayout.LayoutParams slLp = new RelativeLayout.LayoutParams(gridWidth, gridWidth * 25 / 100);
        slLp.setMargins(paddingHorizontal, LauncherActions.dpToPx(30.0f), 0, LauncherActions.dpToPx(30.0f));
        gridColumnsSelector.setLayoutParams(slLp);
        newLayout.addView(gridColumnsSelector);
        // The listener is set last. The preview passed here is the object setValue expects to find
        // as the action's extra.
        gridColumnsSelector.setOnGridColsNumberChange(new ClickAction(this, preview, 26));
        return this.contentLayout;
    }

    @Override
    public final boolean dismiss() {
        // Clears the launcher views and resets to home, the same steps handleBack takes before its
        // ad.
        LauncherActions.clearLauncherViews();
        Launcher.instance.resetToHome();
        return false;
    }

    @Override
    public final boolean handleBack() {
        LauncherActions.clearLauncherViews();
        Launcher.instance.resetToHome();
        Launcher.instance.showInterstitialAd();
        return false;
    }
}
