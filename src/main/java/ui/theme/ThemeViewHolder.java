/*
 * Holds one theme row and, when tapped, builds and shows the full apply-theme page for that row's
 * theme. onClick reads the theme number tagged by ThemeAdapter, creates and initializes a
 * ThemeDialog and makes it the launcher's active dialog. It then fills the dialog's container with
 * a large preview, a separator and a button whose action 1 listener opens the confirmation. The
 * finished page is shown last through LauncherActions.showOverlayView.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.CoroutineUtilsKt;
import app.launcher.LauncherActions;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.recycler.ViewHolderBase;

import java.io.IOException;
import java.io.InputStream;

public final class ThemeViewHolder extends ViewHolderBase implements View.OnClickListener {
    /**
     * Set by ThemeAdapter.onCreateViewHolder right after the holder is constructed, and null until
     * then.
     */
    public TextView titleView;
    public ImageView previewView;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View v) {
        ThemeDialog dialog = new ThemeDialog();
        // The tag is set in ThemeAdapter.onBindViewHolder; the cast requires it to be an Integer.
        int themeNumber = ((Integer) v.getTag(R.string.TAG_THEME_NUMBER)).intValue();
        // Assigned before init and before any view is built, because the preview path and the
        // button label below read it.
        dialog.themeNumber = themeNumber;
        dialog.init();
        // Cleared so that ThemeDialog.handleBack takes its navigateBack branch for this page.
        CoroutineUtilsKt.debugEnabled = false;
        Launcher.instance.activeDialog = dialog;
        Launcher.instance.showInterstitialAd();

        dialog.themeContainer = new RelativeLayout(dialog.launcher);
        RelativeLayout.LayoutParams paramsLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.themeContainer.setLayoutParams(paramsLayout);
        // Only top padding is set, equal to both insets combined.
        dialog.themeContainer.setPadding(0, dialog.topInset + dialog.bottomInset, 0, 0);

        dialog.container.addView(dialog.themeContainer);
        dialog.setTitle(dialog.launcher.getResources().getString(R.string.apply) + " " + dialog.launcher.getResources().getString(R.string.themes));
        dialog.backButton.setOnClickListener(new ThemeClickListener(dialog,0));

        ViewGroup content = dialog.themeContainer;

        final LinearLayout layoutContainer = new LinearLayout(dialog.launcher);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialog.height * 70 / 100);
        layoutContainer.setLayoutParams(params);
        layoutContainer.setOrientation(LinearLayout.VERTICAL);
        layoutContainer.setY(3 * dialog.unit);

        int lG = (dialog.width * 40 / 100);

        RelativeLayout rG = new RelativeLayout(dialog.launcher);
        // The frame is 2.37 times lG tall and the image 2.16 times, which leaves 0.21 lG of room
        // for the image's downward shift. Width 1080 gives lG 432, a frame 1023 tall and an image
        // 933 tall.
        RelativeLayout.LayoutParams lpRG = new RelativeLayout.LayoutParams(dialog.width, (lG * 237 / 100));
        rG.setLayoutParams(lpRG);
        layoutContainer.addView(rG);

        ImageView imageView = new ImageView(dialog.launcher);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(lG, (lG * 216 / 100));
        imageView.setLayoutParams(layoutParams2);
        String theme = "ss/theme" + dialog.themeNumber + ".jpg";
        Drawable drawable = null;
        Context context = dialog.launcher;
        try {
            InputStream is = context.getAssets().open(theme);
            Drawable loaded = Drawable.createFromStream(is, null);
            is.close();
            // loaded is kept only once close succeeds; an IOException from open or close leaves
            // drawable null and the preview blank.
            drawable = loaded;
        } catch (IOException ignored) {
        }

        imageView.setImageDrawable(drawable);
        // The rule is added after setLayoutParams, but on the same params object, so it still
        // applies.
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        float y = (2 * dialog.unit);
        imageView.setY(y);
        int padding = (dialog.unit / 4);
        imageView.setPadding(0, padding, 0, padding);
        LauncherActions.setRoundedBorder(imageView, "ffffff", 1, 5);
        rG.addView(imageView);

        layoutContainer.addView(dialog.createSeparator(dialog.width));

        String textTheme = "Apply Theme " + dialog.themeNumber;

        LinearLayout linearLayout = new LinearLayout(dialog.launcher);
        // The button is 35% of the width wide and 5% of the height tall, placed at 60% of the
        // width; for width 1080 it spans x 648 to 1026.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((dialog.width * 35 / 100), (dialog.height * 5 / 100));
        linearLayout.setLayoutParams(layoutParams3);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.RED);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setX(dialog.width * 60 / 100.0F);
        linearLayout.setY(3 * dialog.unit);
        linearLayout.setBackgroundResource(R.drawable.rounded_corner_green);
        // Action 1 opens the Yes/No confirmation that ThemeClickListener builds.
        linearLayout.setOnClickListener(new ThemeClickListener(dialog,1));

        TextView textView = new TextView(dialog.launcher);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams4.setMargins((dialog.unit / 2), 0, 0, 0);
        textView.setLayoutParams(layoutParams4);
        textView.setText(textTheme);
        textView.setGravity(Gravity.CENTER);

        LauncherActions.styleTextView(textView, 14, dialog.textSize, "ffffff", dialog.typeface, Typeface.BOLD);
        linearLayout.addView(textView);
        layoutContainer.addView(linearLayout);

        content.addView(layoutContainer);
        // Called only after every child is attached, so the page appears complete.
        LauncherActions.showOverlayView(dialog.container, "APPLY_THEME");
    }
}
