/*
 * A grid cell holder for a wallpaper, which on click builds and shows the apply screen for that
 * wallpaper. onClick reads the number tagged by WallpaperAdapter and creates a fresh
 * WallpaperPanel, sets it as the launcher's active dialog and shows an interstitial ad. It then
 * builds the page: a title, a scrolling column with a dark band holding a framed 55% preview, and
 * a row with the "Wallpaper N" label and a green Apply button wired to ActionClickListener action
 * 2. The back button is finally bound to action 1 before the panel is shown.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.recycler.ViewHolderBase;

import app.launcher.AppUtils;
import app.launcher.CoroutineUtilsKt;
import app.launcher.TileFrameView;

public final class WallpaperSelectHandler extends ViewHolderBase implements View.OnClickListener {
    public TextView label;
    public ImageView preview;

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer set by WallpaperAdapter. A missing tag fails on unboxing.
        int intValue = (Integer) view.getTag(R.string.TAG_WALLPAPER_NUMBER);
        WallpaperPanel wallpaperPanel = new WallpaperPanel();
        wallpaperPanel.preserveUi = false;
        wallpaperPanel.wallpaperNumber = intValue;
        // initialize runs before any of the panel's launcher, layout, preference or size fields
        // are read below.
        wallpaperPanel.initialize();
        Launcher.instance.activeDialog = wallpaperPanel;
        wallpaperPanel.preferences.getInt(R.string.pref_key__wallpaper_number, 24);
        Launcher.instance.showInterstitialAd();
        LinearLayout linearLayout = new LinearLayout(wallpaperPanel.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The top padding equals the title height plus the status bar height, so content starts
        // below the panel's title area.
        linearLayout.setPadding(0, wallpaperPanel.titleHeight + wallpaperPanel.statusBarHeight, 0, 0);
        wallpaperPanel.rootLayout.addView(linearLayout);
        wallpaperPanel.setTitleText(wallpaperPanel.launcher.getResources().getString(R.string.apply_wallpaper));
        wallpaperPanel.backButton.setOnClickListener(new ActionClickListener(wallpaperPanel, 0));
        ScrollView scrollView = new ScrollView(wallpaperPanel.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(scrollView);
        LinearLayout linearLayout2 = new LinearLayout(wallpaperPanel.launcher);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(linearLayout2);
        // The preview is 55% of the screen, and its height includes 1.5 * statusBarHgt. A 1080x2340
        // screen with statusBarHgt 120 gives 594 x 1386.
        int previewWidth = (wallpaperPanel.screenWidth * 55) / 100;
        int previewHeight = (wallpaperPanel.screenHeight + (Launcher.instance.statusBarHgt * 3) / 2) * 55 / 100;
        RelativeLayout relativeLayout = new RelativeLayout(wallpaperPanel.launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperPanel.screenWidth, previewHeight));
        // This band is a translucent black strip the full screen wide, with the preview centred in
        // it.
        relativeLayout.setBackgroundColor(Color.parseColor("#B3000000"));
        linearLayout2.addView(relativeLayout);
        RelativeLayout relativeLayout2 = new RelativeLayout(wallpaperPanel.launcher);
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(previewWidth, previewHeight));
        relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout2.setBackgroundResource(CoroutineUtilsKt.getWallpaperResId(wallpaperPanel.wallpaperNumber));
        // The wallpaper resource is drawn into a preview-sized layout and captured. The resulting
        // bitmap is kept on the panel and handed to TileFrameView through its icon, width and
        // height fields.
        wallpaperPanel.wallpaperBitmap = AppUtils.captureLayoutBitmap(relativeLayout2, previewWidth, previewHeight);
        Launcher launcher = wallpaperPanel.launcher;
        Bitmap bitmap = wallpaperPanel.wallpaperBitmap;
        TileFrameView tileFrameView = new TileFrameView(launcher);
        tileFrameView.icon = bitmap;
        tileFrameView.width = previewWidth;
        tileFrameView.height = previewHeight;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tileFrameView.setLayoutParams(layoutParams);
        tileFrameView.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.addView(tileFrameView);
        LinearLayout linearLayout3 = new LinearLayout(wallpaperPanel.launcher);
        // The label row is 11 units tall. The label takes the spare width with weight 1, leaving
        // the button at its fixed width.
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, wallpaperPanel.unit * 11));
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.addView(linearLayout3);
        TextView textView = new TextView(wallpaperPanel.launcher);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        int unit = wallpaperPanel.unit;
        layoutParams2.setMargins(unit * 2, unit, unit, unit);
        textView.setLayoutParams(layoutParams2);
        AppUtils.styleTextView(textView, 17, wallpaperPanel.textSize, wallpaperPanel.textColor, wallpaperPanel.typeface, 1);
        int textPadding = wallpaperPanel.unit;
        textView.setPadding(textPadding, textPadding, textPadding, textPadding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(wallpaperPanel.launcher.getResources().getString(R.string.wallpaper) + " " + wallpaperPanel.wallpaperNumber);
        linearLayout3.addView(textView);
        Launcher launcher2 = wallpaperPanel.launcher;
        Typeface typeface = wallpaperPanel.typeface;
        int buttonUnit = wallpaperPanel.unit;
        int buttonWidth = wallpaperPanel.screenWidth / 3;
        // container must be created before addOptionRow, which adds the check icon and "Apply"
        // label into it.
        wallpaperPanel.container = new LinearLayout(launcher2);
        // The button is a third of the screen wide and six units tall, with a double margin on its
        // right.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(buttonWidth, buttonUnit * 6);
        layoutParams3.setMargins(buttonUnit, buttonUnit, buttonUnit * 2, buttonUnit);
        wallpaperPanel.container.setLayoutParams(layoutParams3);
        wallpaperPanel.container.setGravity(Gravity.CENTER);
        wallpaperPanel.container.setBackgroundResource(R.drawable.rounded_corner_green);
        // Tapping the button runs ApplyWallpaperTask for this panel.
        wallpaperPanel.container.setOnClickListener(new ActionClickListener(wallpaperPanel, 2));
        wallpaperPanel.addOptionRow(launcher2, typeface, buttonUnit, launcher2.getResources().getString(R.string.apply));
        linearLayout3.addView(wallpaperPanel.container);
        // This replaces the action-0 listener set earlier, so the back button closes the active
        // page directly instead of going through handleBack.
        wallpaperPanel.backButton.setOnClickListener(new ActionClickListener(wallpaperPanel, 1));
        // The rootLayout is shown under the "APPLY_WALLPAPER" name.
        AppUtils.showPanel(wallpaperPanel.rootLayout, "APPLY_WALLPAPER");
    }

    public WallpaperSelectHandler(View view) {
        super(view);
    }
}
