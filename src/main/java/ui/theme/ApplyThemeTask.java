/*
 * Applies a chosen theme off the UI thread while a modal progress card covers the theme page.
 * AsyncTask runs onPreExecute on the UI thread first: it stops any repository playback, sets the
 * dialog's loading flag and shows a dimmed overlay with a spinner and label. doInBackground then
 * calls LauncherActions.applyTheme with the dialog's prefs. onPostExecute, back on the UI thread,
 * clears the flag, hides the overlay, clears launcher views and sends the launcher home.
 */
package ui.theme;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.DataStore;
import app.launcher.LauncherActions;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

public final class ApplyThemeTask extends AsyncTask<Void,Void,Void> {
    public final ThemeDialog dialog;
    public final int themeNumber;

    public ApplyThemeTask(ThemeDialog dialog, int themeNumber) {
        this.dialog = dialog;
        this.themeNumber = themeNumber;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        // Runs on the worker thread, so no view may be touched here; all view work stays in
        // onPreExecute and onPostExecute.
        LauncherActions.applyTheme(themeNumber, dialog.prefs);
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Cleared first, because ThemeDialog.handleBack and dismiss return early for as long as it
        // is true.
        dialog.loading = false;
        dialog.hideContent();
        LauncherActions.clearLauncherViews();
        Launcher.instance.resetToHome();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        MediaPlayer repoMediaPlayer = DataStore.getInstance().repository.mediaPlayer;
        if (repoMediaPlayer != null && repoMediaPlayer.isPlaying()) {
            DataStore.getInstance().repository.stopPlayback();
        }

        // Set before the overlay appears, so back presses during the apply are swallowed by
        // ThemeDialog.handleBack.
        dialog.loading = true;
        dialog.hideContent();
        RelativeLayout overlay = new RelativeLayout(dialog.launcher);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(overlayParams);
        overlay.setBackgroundColor(Color.parseColor("#B9000000"));
        // Action 4 matches no case in ThemeClickListener and falls to default, so taps on the
        // dimmed backdrop do nothing and the overlay stays until the task ends.
        overlay.setOnClickListener(new ThemeClickListener(dialog, 4));

        // For width 1080: margin 27, cardWidth 972, cardHeight = 486 + 194 = 680.
        int cardWidth = dialog.width;
        int margin = cardWidth / 40;
        cardWidth = cardWidth - (4 * margin);
        int cardHeight = cardWidth / 2;
        int lentR = cardWidth / 5;
        cardHeight += lentR;

        RelativeLayout center = new RelativeLayout(dialog.launcher);
        RelativeLayout.LayoutParams paramsCenter = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        paramsCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsCenter.addRule(RelativeLayout.CENTER_VERTICAL);
        center.setLayoutParams(paramsCenter);
        // The margins go on the params object already handed to center, so they still take effect
        // at layout.
        paramsCenter.setMargins(0, 0, 0, dialog.bottomMargin);
        // Clickable, so taps on the card stop here and never reach the overlay's listener.
        center.setClickable(true);
        center.setBackgroundColor(Color.parseColor("#" + dialog.backgroundColor));
        LauncherActions.setRoundedBackground(center, dialog.fillColor, "FFFFFF", 0, 3 * dialog.unit);
        overlay.addView(center);

        ProgressBar progressBar = new ProgressBar(dialog.launcher);
        int sz = dialog.width / 6;
        RelativeLayout.LayoutParams paramsProgress = new RelativeLayout.LayoutParams(sz, sz);
        paramsProgress.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY tints the indeterminate spinner by multiplying its pixels with the text color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + dialog.textColor), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(paramsProgress);
        // width / 12 is integer division before the float conversion; for width 1080 the 180-pixel
        // spinner is lifted 90, so its lower edge meets the card's center.
        float y = -dialog.width / 12;
        progressBar.setY(y);
        center.addView(progressBar);

        TextView progressText = new TextView(dialog.launcher);
        RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsView.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressText.setLayoutParams(paramsView);
        progressText.setText(dialog.launcher.getResources().getString(R.string.applying));
        progressText.setTextColor(Color.parseColor("#" + dialog.textColor));
        progressText.setGravity(Gravity.CENTER);
        progressText.setTextSize(16F);
        // Moves the label down by width / 12 plus one unit (90 + unit for width 1080), so it sits
        // below the lifted spinner.
        float y2 = dialog.width / 12.0F + dialog.unit;
        progressText.setY(y2);
        center.addView(progressText);

        dialog.showContent(overlay);
    }
}
