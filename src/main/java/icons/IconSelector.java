/*
 * Builds the theme colour page. createView stores 21 fixed colours in iconPacks and lays them out
 * five to a row in a scroll view under the header. Each swatch gets an ActionClickListener holding
 * its index. dismiss and handleBack both consult loading, which IconApplyTask sets in onPreExecute
 * and clears in onPostExecute.
 */
package icons;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppUtils;
import app.navigation.BackHandler;
import app.page.BasePage;
import iconpack2.ActionClickListener;

import java.util.ArrayList;

/**
 * The theme colour page: a grid of tile colours, the current one ticked. A tap applies the colour
 * with IconApplyTask. loading is true while that task runs, and Back is ignored meanwhile.
 */
public final class IconSelector extends BasePage implements BackHandler {
    /** The colours offered, hex without '#', in grid order. */
    public final ArrayList iconPacks = new ArrayList();
    /**
     * Written only by IconApplyTask around the background save.
     */
    public boolean loading = false;

    @Override
    public final boolean dismiss() {
        if (loading) {
            // Refuses to close the page while the colour is being applied.
            return false;
        }
        AppUtils.clearLauncherViews();
        return true;
    }

    @Override
    public final boolean handleBack() {
        if (loading) {
            // Reports Back as consumed, so it goes nowhere while loading.
            return true;
        }
        return Launcher.instance.navigateBack();
    }

    public final View createView() {
        // Called before rootView, backButton and the size fields below are used.
        setUpPage();
        // Makes this page the launcher's active dialog, the one that takes Back steps.
        Launcher.instance.activeDialog = this;
        // Twenty-one colours give four full rows and a fifth row holding one swatch.
        String[] colors = {"008080", "1BA1E2", "0050EF", "6A00FF", "AA00FF", "F472D0", "D80073",
                "A20025", "E51400", "FA6800", "F0A30A", "E3C800", "A4C400", "60A917", "008A00",
                "00ABA9", "825A2C", "6D8764", "647687", "76608A", "87794E"};
        for (String color : colors) {
            iconPacks.add(color);
        }
        setTitle(launcher.getResources().getString(R.string.theme_color));
        backButton.setOnClickListener(new PageBackListener(this));

        ScrollView scrollView = new ScrollView(launcher);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight);
        scrollView.setLayoutParams(scrollParams);
        // Places the scroll view just below the status bar and header. A 63 px status bar and a
        // 150 px header put it at y 213.
        scrollView.setY(statusBarHeight + headerHeight);
        rootView.addView(scrollView);
        LinearLayout grid = new LinearLayout(launcher);
        grid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        grid.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(grid);

        // Five swatches a row. Each cell is a fifth of the screen width and its swatch 70% of
        // that, so 1080 px gives 216 px cells and 151 px swatches.
        int cellSize = screenWidth / 5;
        int swatchSize = cellSize * 70 / 100;
        String current = Launcher.instance.getThemeColor();
        LinearLayout row = null;
        for (int i = 0; i < iconPacks.size(); i++) {
            // Starts a row at indices 0, 5, 10, 15 and 20. Index 0 creates the first row, so row
            // is never null below.
            if (i % 5 == 0) {
                row = new LinearLayout(launcher);
                row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cellSize));
                row.setOrientation(LinearLayout.HORIZONTAL);
                grid.addView(row);
            }
            String color = (String) iconPacks.get(i);
            RelativeLayout cell = new RelativeLayout(launcher);
            cell.setLayoutParams(new LinearLayout.LayoutParams(cellSize, cellSize));
            row.addView(cell);
            RelativeLayout swatch = new RelativeLayout(launcher);
            RelativeLayout.LayoutParams swatchParams = new RelativeLayout.LayoutParams(swatchSize, swatchSize);
            swatchParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            swatch.setLayoutParams(swatchParams);
            AppUtils.setCircleBackground(swatch, color, density);
            // Passes the index, which is the colour's position in iconPacks, and mode 2.
            swatch.setOnClickListener(new ActionClickListener(this, i, 2));
            cell.addView(swatch);
            // Compared without case, so a stored "1ba1e2" still ticks "1BA1E2".
            if (color.equalsIgnoreCase(current)) {
                ImageView tick = new ImageView(launcher);
                // The tick is half the swatch and centred, so a 151 px swatch gets a 75 px tick.
                RelativeLayout.LayoutParams tickParams = new RelativeLayout.LayoutParams(swatchSize / 2, swatchSize / 2);
                tickParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                tick.setLayoutParams(tickParams);
                tick.setImageResource(R.drawable.right_check);
                tick.setColorFilter(Color.WHITE);
                swatch.addView(tick);
            }
        }
        return rootView;
    }

    /**
     * The header's back arrow: leaves the page as Back does.
     */
    public static final class PageBackListener implements View.OnClickListener {
        public final IconSelector page;

        public PageBackListener(IconSelector page) {
            this.page = page;
        }

        @Override
        public final void onClick(View view) {
            // Goes through handleBack, so the arrow does nothing while loading.
            page.handleBack();
        }
    }
}
