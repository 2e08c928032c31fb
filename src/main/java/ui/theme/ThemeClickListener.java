/*
 * Handles taps on the apply-theme page by an integer action fixed at construction. Action 1 builds
 * a confirmation card in code, stores its backdrop in dialog.overlay and hands it to
 * dialog.showContent. It wires the backdrop to action 2 and the button row to action 3, both of
 * which call hideContent, while the Yes label sends the theme number on to ActionClickListener.
 * Any other action, including the 4 used by ApplyThemeTask, reaches default and does nothing.
 */
package ui.theme;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.graphics.ItemFactory;

import com.torribex.wintileslauncher.R;

import iconpack2.ActionClickListener;

import app.launcher.LauncherActions;

/**
 * Click handler of the apply-theme page: 0 goes back, 1 opens the confirmation dialog,
 * 2 and 3 close it.
 */
public final class ThemeClickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so each view that needs a different behavior gets its own listener.
     */
    public final int action;
    public final ThemeDialog dialog;

    public ThemeClickListener(ThemeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.handleBack();
                break;
            case 1:
                int n = dialog.themeNumber;
                // Every size is derived from dialog.width. For 1080: padding 27, width2 900,
                // height 450 and marging 60, so the message is 225 tall and the button row 135.
                int padding = dialog.width / 40;
                int width2 = dialog.width - dialog.width / 6;
                int height = width2 * 50 / 100;
                int marging = width2 / 15;
                dialog.overlay = new RelativeLayout(dialog.launcher);
                dialog.overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // Tapping the dim area outside the card runs action 2 and closes the confirmation.
                dialog.overlay.setOnClickListener(new ThemeClickListener(dialog, 2));

                LinearLayout linearLayout = new LinearLayout(dialog.launcher);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                linearLayout.setLayoutParams(layoutParams);
                // Clickable, so taps inside the card stop here and do not reach the backdrop's
                // closing listener.
                linearLayout.setClickable(true);
                // -1 is opaque white in ARGB.
                linearLayout.setBackgroundColor(-1);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                LauncherActions.setRoundedBackground(linearLayout, dialog.fillColor, "FFFFFF", 0, 3 * padding);
                dialog.overlay.addView(linearLayout);

                TextView textView = new TextView(dialog.launcher);
                RelativeLayout.LayoutParams paramsText = new RelativeLayout.LayoutParams(width2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsText.setMargins(padding, marging, padding, padding);
                textView.setLayoutParams(paramsText);
                paramsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                ItemFactory.setTextResource(dialog.launcher, R.string.are_you_sure, textView);
                LauncherActions.styleTextView(textView, 18, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.BOLD);
                textView.setMaxLines(2);
                linearLayout.addView(textView);

                TextView textView2 = new TextView(dialog.launcher);
                RelativeLayout.LayoutParams paramsText2 = new RelativeLayout.LayoutParams(width2, (height / 2));
                textView2.setLayoutParams(paramsText2);
                textView2.setGravity(Gravity.CENTER_HORIZONTAL);
                ItemFactory.setTextResource(dialog.launcher, R.string.do_you_want_apply_theme, textView2);
                LauncherActions.styleTextView(textView2, 14, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.NORMAL);
                linearLayout.addView(textView2);

                linearLayout.addView(dialog.createSeparator(width2));
                LinearLayout lButtons = new LinearLayout(dialog.launcher);
                LinearLayout.LayoutParams lpButtons = new LinearLayout.LayoutParams(width2, (height * 30) / 100);
                lButtons.setLayoutParams(lpButtons);
                lButtons.setOrientation(LinearLayout.HORIZONTAL);
                lButtons.setGravity(Gravity.CENTER);
                // Fully transparent, so the card's own background shows behind the buttons.
                lButtons.setBackgroundColor(0x00000000);
                linearLayout.addView(lButtons);

                // Two buttons and the 3-pixel divider take 447 + 3 + 447 = 897 of the 900 pixels
                // of width2 when width is 1080.
                final int buttonWidth = width2 / 2 - 3;

                TextView tvNo = new TextView(dialog.launcher);
                RelativeLayout.LayoutParams paramsNo = new RelativeLayout.LayoutParams(buttonWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                tvNo.setGravity(Gravity.CENTER);
                tvNo.setLayoutParams(paramsNo);
                ItemFactory.setTextResource(dialog.launcher, R.string.no, tvNo);
                LauncherActions.styleTextView(tvNo, 18, dialog.textSize, "0c9ef7", dialog.typeface, Typeface.NORMAL);
                lButtons.addView(tvNo);
                // The listener sits on the whole row, not on tvNo, so a tap on No or anywhere in
                // the row outside Yes bubbles up here and closes the confirmation.
                lButtons.setOnClickListener(new ThemeClickListener(dialog, 3));

                TextView textView3 = new TextView(dialog.launcher);
                // The divider is 3 pixels wide, matching the 3-pixel thickness of createSeparator.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(3, LinearLayout.LayoutParams.MATCH_PARENT);
                textView3.setBackgroundColor(Color.parseColor("#" + dialog.accentColor));
                textView3.setLayoutParams(layoutParams2);
                LauncherActions.styleTextView(textView3, 18, dialog.textSize, "0c9ef7", dialog.typeface, Typeface.NORMAL);
                lButtons.addView(textView3);

                TextView tvYes = new TextView(dialog.launcher);
                RelativeLayout.LayoutParams paramsYes = new RelativeLayout.LayoutParams(buttonWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                tvYes.setGravity(Gravity.CENTER);
                tvYes.setLayoutParams(paramsYes);
                ItemFactory.setTextResource(dialog.launcher, R.string.yes, tvYes);
                LauncherActions.styleTextView(tvYes, 18, dialog.textSize, "0c9ef7", dialog.typeface, Typeface.NORMAL);
                lButtons.addView(tvYes);
                // A listener of its own makes Yes handle its taps itself, so they never reach the
                // row's closing listener. It passes the theme number n and action 1 to
                // ActionClickListener.
                tvYes.setOnClickListener(new ActionClickListener(dialog, n, 1));

                dialog.showContent(dialog.overlay);
                break;
            case 2:
                dialog.hideContent();
                break;
            case 3:
                dialog.hideContent();
                break;
            // Taps from ApplyThemeTask's progress backdrop (action 4) land here, so that overlay
            // stays in place.
            default:
                break;
        }
    }
}
