/*
 * Draws a drawer header bar in one of two states chosen by searchOpen. When closed, it shows a
 * rounded bar with a menu icon and a title, plus four icon buttons to its right. When open, the
 * bar is wider, shows back and close icons, and hosts the searchInput EditText. onDraw recomputes
 * the paddings, tints the icons with the launcher's theme color and stores every rectangle it uses
 * in fields, which onLayout then reads to place searchInput. closeSearchBox returns to the closed
 * state and, through the listener cast to SearchBoxController, shows the drawer's list again and
 * hides its search results.
 */
package launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torribex.wintileslauncher.Launcher;

import app.drawer.AppDrawer;
import app.drawer.SearchBoxController;
import app.launcher.AppUtils;

public final class SearchBoxView extends ViewGroup {
    /**
     * Shared by the fill and stroke passes of onDraw, which reset style and color before each use.
     * The constructor does not create it, so it must be assigned before the first draw, as must
     * textPaint.
     */
    public Paint paint;
    public Context context;
    public TextPaint textPaint;
    public EditText searchInput;
    public String title;
    public int verticalPadding ;
    public int horizontalPadding ;
    /**
     * Scratch rectangles rewritten on every draw. None is allocated here, so all must be set
     * before drawing. onLayout reuses contentRect and leftIconRect as the last draw left them.
     */
    public RectF contentRect, leftIconRect, rightIconRect;

    public Drawable menuIcon, closeIcon, gridIcon, listIcon, refreshIcon, settingsIcon,
            gridIconSelected, listIconSelected, backIcon;

    /**
     * Compared against the literal strings GRID_TYPE and LIST_TYPE to pick the highlighted button
     * icon; any other value highlights neither button.
     */
    public String layoutType;
    public int iconPixelSize;
    public float touchY, touchX;

    /**
     * Selects the branch of onDraw, and gates both onLayout and closeSearchBox.
     */
    public boolean searchOpen;

    /**
     * Hit areas of the four buttons as placed by the most recent closed-state draw; the open state
     * leaves them unchanged.
     */
    public RectF gridRect, listRect, refreshRect, settingsRect;
    public float buttonsWidth, buttonIconSize;

    /**
     * closeSearchBox casts this to SearchBoxController, so it must be that type by the time the
     * box is closed.
     */
    public SearchBoxButtonsListener buttonsListener;

    public SearchBoxView(Context context) {
        super(context);

    }

    /**
     * Does nothing unless the box is open, so repeat calls are no-ops. It clears the text before
     * removing the input, hides the keyboard, and calls invalidate so the next draw takes the
     * closed branch.
     */
    public final void closeSearchBox() {
        if (searchOpen) {
            searchInput.setText("");
            searchOpen = false;
            removeView(searchInput);
            AppUtils.hideKeyboard();
            invalidate();
            // Restore the drawer's normal content and hide the search results.
            SearchBoxController controller = (SearchBoxController) buttonsListener;
            Log.d("Devon", "Search box searchBoxClose");
            // A listener of another type makes the cast above throw ClassCastException, and a null
            // listener makes this field read throw NullPointerException.
            AppDrawer drawer = controller.drawer;
            drawer.listContainer.setVisibility(View.VISIBLE);
            drawer.searchContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paddings scale with the view and lose fractions to integer division: a view 100 px tall
        // and 1000 px wide gets 14 and 50.
        verticalPadding = getHeight() * 14 / 100;
        horizontalPadding = getWidth() * 5 / 100;

        // Back, menu and close icons get a fixed light gray multiply filter that slightly dims
        // white artwork, while the button icons below take the theme color. Each tint is skipped
        // for a null icon, but the drawing branches use the icons without null checks.
        if (menuIcon != null)
        menuIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        if(closeIcon != null)
        closeIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        if (backIcon != null)
        backIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);

        // getThemeColor is expected to return bare hex digits, since '#' is prepended here;
        // parseColor throws IllegalArgumentException on a malformed result.
        if (gridIconSelected != null)
        gridIconSelected.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (gridIcon != null)
        gridIcon.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (listIconSelected != null )
        listIconSelected.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (listIcon != null)
        listIcon.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (refreshIcon != null)
        refreshIcon.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        if (settingsIcon != null)
        settingsIcon.setColorFilter(Color.parseColor("#"+Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);

        // This also stores Typeface.DEFAULT into the launcher's typeface on every draw, not only
        // into the text paint.
        textPaint.setTypeface(Launcher.instance.typeface = Typeface.DEFAULT);

        if(searchOpen){
            // The open bar spans the full width minus one padding on each side, and its corner
            // radius is half the bar's width.
            contentRect.set(horizontalPadding,verticalPadding,getWidth() - horizontalPadding,getHeight() - verticalPadding);
            paint.setStyle(Paint.Style.FILL);
            // Prefixing 80 adds an alpha byte of 0x80, so with a six-digit theme color the fill is
            // about half transparent, while the stroke drawn next is opaque.
            paint.setColor(Color.parseColor("#80"+Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(contentRect,contentRect.width()/2,contentRect.width()/2,paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(Color.parseColor("#"+Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(contentRect,contentRect.width()/2,contentRect.width()/2,paint);
            //--------------------------LEFT ICON------------------------------------------------------------//
            leftIconRect.set(contentRect.left,contentRect.top,contentRect.left + horizontalPadding * (2.2f),contentRect.bottom);
            // The icon is half the bar's height and is centered in a slot 2.2 paddings wide. With
            // bar height 72 and padding 50, the slot is 110 wide, the icon is 36, and it is drawn
            // from left + 55 - 18 = left + 37.
            iconPixelSize = (int) (contentRect.height() * 0.50f);
            canvas.save();
            canvas.translate(leftIconRect.left + (leftIconRect.width() / 2) - (iconPixelSize / 2), leftIconRect.top + (leftIconRect.height() / 2) - (iconPixelSize / 2));
            backIcon.setBounds(0, 0, iconPixelSize, iconPixelSize);
            backIcon.draw(canvas);
            canvas.restore();
            //--------------------------LEFT ICON------------------------------------------------------------//
            //--------------------------RIGHT ICON------------------------------------------------------------//

            rightIconRect.set(contentRect.right - horizontalPadding * (2.2f),contentRect.top,contentRect.right,contentRect.bottom);
            // The close icon is larger, at 60% of the bar's height, and is centered the same way
            // in a matching slot at the bar's right end.
            iconPixelSize = (int) (contentRect.height() * 0.60f);
            canvas.save();
            canvas.translate(rightIconRect.left + (rightIconRect.width() / 2) - (iconPixelSize / 2), rightIconRect.top + (rightIconRect.height() / 2) - (iconPixelSize / 2));
            closeIcon.setBounds(0, 0, iconPixelSize, iconPixelSize);
            closeIcon.draw(canvas);
            canvas.restore();

            //--------------------------RIGHT ICON------------------------------------------------------------//
        }else{
            // Closed state: the right 40% holds four equal buttons. For width 1000 and padding 50,
            // the bar ends at 550, the buttons start at 575, each is 100 wide, and the last ends
            // at 975. menuIcon, all button icons, layoutType and title must be non-null here.
            buttonsWidth = getWidth() * 0.4f;
            contentRect.set(horizontalPadding,verticalPadding,getWidth() - buttonsWidth - horizontalPadding ,getHeight() - verticalPadding);
            // The buttons are chained left to right in the order grid, list, refresh, settings, each
            // starting at the previous one's right edge.
            gridRect.set(contentRect.right + (horizontalPadding * 0.5f),verticalPadding,contentRect.right + (horizontalPadding * 0.5f) + (buttonsWidth/4),getHeight() - verticalPadding);
            listRect.set(gridRect.right,verticalPadding,gridRect.right + (buttonsWidth/4),getHeight() - verticalPadding);
            refreshRect.set(listRect.right,verticalPadding,listRect.right + (buttonsWidth/4),getHeight() - verticalPadding);
            settingsRect.set(refreshRect.right,verticalPadding,refreshRect.right + (buttonsWidth/4),getHeight() - verticalPadding);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#80"+Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(contentRect,contentRect.width()/2,contentRect.width()/2,paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(Color.parseColor("#"+Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(contentRect,contentRect.width()/2,contentRect.width()/2,paint);
            //--------------------------LEFT ICON------------------------------------------------------------//
            leftIconRect.set(contentRect.left,contentRect.top,contentRect.left + horizontalPadding * (2.2f),contentRect.bottom);
            iconPixelSize = (int) (contentRect.height() * 0.50f);
            canvas.save();
            canvas.translate(leftIconRect.left + (leftIconRect.width() / 2) - (iconPixelSize / 2), leftIconRect.top + (leftIconRect.height() / 2) - (iconPixelSize / 2));
            menuIcon.setBounds(0, 0, iconPixelSize, iconPixelSize);
            menuIcon.draw(canvas);
            // The title is drawn next, starting at the menu slot's right edge. Its baseline,
            // getHeight()/2 + (descent - ascent)/2 - descent, centers it vertically: with ascent
            // -20 and descent 5 on a 100 px view, that is 50 + 12.5 - 5 = 57.5.
            canvas.restore();
            //--------------------------LEFT ICON------------------------------------------------------------//
            canvas.drawText(title, leftIconRect.right, getHeight() / 2 + (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent(), textPaint);
            //--------------------------BUTTONS------------------------------------------------------------//
            buttonIconSize = gridRect.width() * 0.78f;
            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.translate(gridRect.left + gridRect.width() / 2 - (buttonIconSize / 2), gridRect.top + gridRect.height() / 2 - (buttonIconSize / 2));
            // layoutType is compared as a string, and only grid and list have selected variants;
            // refresh and settings always use their plain icons.
            if (layoutType.equals("GRID_TYPE")) {
                gridIconSelected.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
                gridIconSelected.draw(canvas);
            } else {
                gridIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
                gridIcon.draw(canvas);
            }
            canvas.restore();

            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.translate(listRect.left + listRect.width() / 2 - (buttonIconSize / 2), listRect.top + listRect.height() / 2 - (buttonIconSize / 2));
            if (layoutType.equals("LIST_TYPE")) {
                listIconSelected.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
                listIconSelected.draw(canvas);
            } else {
                listIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
                listIcon.draw(canvas);
            }
            canvas.restore();

            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.translate(refreshRect.left + refreshRect.width() / 2 - (buttonIconSize / 2), refreshRect.top + refreshRect.height() / 2 - (buttonIconSize / 2));
            refreshIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
            refreshIcon.draw(canvas);
            canvas.restore();

            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.translate(settingsRect.left + settingsRect.width() / 2 - (buttonIconSize / 2), settingsRect.top + settingsRect.height() / 2 - (buttonIconSize / 2));
            settingsIcon.setBounds(0, 0, (int) buttonIconSize, (int) buttonIconSize);
            settingsIcon.draw(canvas);
            canvas.restore();
            //--------------------------BUTTONS------------------------------------------------------------//
        }

    }

    /**
     * Only stores the listener; closeSearchBox later reads it back as a SearchBoxController.
     */
    public void setOnSearchBoxButtonsListener(SearchBoxButtonsListener listener){
        this.buttonsListener = listener;
    }

    @Override
    public final void onLayout(final boolean changed, int l, int t, int r, int b) {
        // Positions searchInput only while the box is open and the input exists. The sizes come
        // from fields that onDraw set, so they reflect whichever state was drawn last.
        if (searchOpen && searchInput != null ) {
            searchInput.measure((int) contentRect.width() - (3 * horizontalPadding),(int) contentRect.height());
            // The input runs from the back icon's slot to contentRect.width() minus 1.3 paddings,
            // between the bar's top and bottom. For a 900 wide bar starting at 50 with padding 50,
            // that is 160 to 835.
            searchInput.layout((int) leftIconRect.right, (int) contentRect.top,(int) (contentRect.width() - (1.3f * horizontalPadding)), (int) contentRect.bottom);
        }

    }

}
