/*
 * Lays out a PIN entry page in code on top of the BasePage frame and drives it from keypad taps.
 * Each key's KeypadClickListener calls onKey with a fixed code, and addDigit collects digits in
 * pin. The fourth digit hands the PIN to onPinEntered, which subclasses override, and showDigits
 * keeps the four fields in step with pin after every change. buildPinPage must run before any key
 * is handled, since it creates the digit fields, keypad and sizes used elsewhere.
 */
package app.graphics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.LauncherActions;
import app.navigation.BackHandler;
import app.page.BasePage;

/**
 * A 4-digit PIN page with a keypad. As built by ResetClickListener it sets a new app-lock
 * password after the security answer was given; PasswordView and LockedAppsView build the same
 * page with buildPinPage and decide what a full PIN does in onPinEntered.
 */
public class PasswordScreen extends BasePage implements BackHandler {
    public String titleText, subtitleText, hintText, buttonText, footerText;
    public boolean fullScreen;
    /**
     * Set in buildPinPage from the screen size; createKey relies on keyMargin.
     */
    public int keyMargin, fieldInset, keyWidth, keyHeight;
    public LinearLayout pinContainer, keypad, successPanel;
    public TextView pinDigit1, pinDigit2, pinDigit3, pinDigit4;
    /** The digits typed so far, at most four. */
    public String pin = "";

    /**
     * Adds a keypad key with the given label to the row and returns it.
     */
    public View createKey(LinearLayout row, String label, int width, int height) {
        TextView key = new TextView(launcher);
        // Each key is shrunk by keyMargin and gets half of it as margin on every side, so it still
        // takes width by height. With width 270 and keyMargin 36, that is a 234-wide key plus 18
        // on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - keyMargin, height - keyMargin);
        params.setMargins(keyMargin / 2, keyMargin / 2, keyMargin / 2, keyMargin / 2);
        key.setLayoutParams(params);
        key.setGravity(Gravity.CENTER);
        key.setText(label);
        LauncherActions.styleTextView(key, 22, fontSize, textColor, typeface, Typeface.NORMAL);
        LauncherActions.setRoundedBorder(key, dividerColor, 2, 10);
        row.addView(key);
        return key;
    }

    /**
     * Keypad codes, as KeypadClickListener passes them: 6 to 13 are the digits 1 to 8, 0 is 9 and
     * 2 is 0; 1 deletes the last digit, 3 clears, 4 is Continue on the success panel and 5 the
     * page's back arrow.
     */
    public void onKey(int code) {
        // For example, the key labelled 5 sends code 10, which reaches the default branch as digit
        // 10 - 5 = 5. Codes 0 and 2 need their own cases because 9 and 0 do not follow that
        // offset.
        switch (code) {
            case 0:
                addDigit(9);
                break;
            case 1:
                // Deleting with no digits typed leaves pin empty and only redraws.
                if (pin.length() > 0) {
                    pin = pin.substring(0, pin.length() - 1);
                }
                showDigits();
                break;
            case 2:
                addDigit(0);
                break;
            case 3:
                pin = "";
                showDigits();
                break;
            case 4:
            // Continue and the header back arrow leave the page the same way.
            case 5:
                Launcher.instance.navigateBack();
                break;
            default:
                addDigit(code - 5);
                break;
        }
    }

    private void addDigit(int digit) {
        // A fifth digit is ignored, though pin is normally emptied as soon as it reaches four.
        if (pin.length() >= 4) {
            return;
        }
        pin = pin + digit;
        showDigits();
        if (pin.length() == 4) {
            // pin is emptied before onPinEntered runs, so an override that calls showDigits shows
            // four blanks and the keypad is ready for a fresh entry.
            String entered = pin;
            pin = "";
            onPinEntered(entered);
        }
    }

    /**
     * Shows a star for each digit typed and '_' for the rest.
     */
    public void showDigits() {
        TextView[] digits = {pinDigit1, pinDigit2, pinDigit3, pinDigit4};
        for (int i = 0; i < digits.length; i++) {
            // Fields that are still null, before buildPinPage has run, are skipped.
            if (digits[i] != null) {
                digits[i].setText(i < pin.length() ? "*" : "_");
            }
        }
    }

    /**
     * The reset flow: the PIN becomes the new password and the success panel replaces the keypad.
     */
    public void onPinEntered(String entered) {
        // Overwrites any earlier password and records that it has been changed.
        prefs.putStringPref(R.string.pref_key__saved_password, entered);
        prefs.putBooleanPref(R.string.pref_key__is_password_changed, true);
        showDigits();
        // Needs successPanel to be set, and buildPinPage does not create it.
        pinContainer.setVisibility(View.GONE);
        keypad.setVisibility(View.GONE);
        successPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the page for PasswordView and LockedAppsView: the prompt, the four digit fields and
     * the keypad, centred below the header. Returns the page root.
     */
    public RelativeLayout buildPinPage(String title, String prompt) {
        setupBase();
        Launcher.instance.activeDialog = this;
        // For a 1080 by 2400 screen: keyMargin 36, fieldInset 180, keyWidth 270 and keyHeight 300,
        // so the four keypad rows fill half the screen height.
        keyMargin = screenWidth / 30;
        fieldInset = screenWidth / 6;
        keyWidth = screenWidth / 4;
        keyHeight = screenHeight / 2 / 4;
        setTitle(title);
        // The header back arrow sends code 5, taking the same path as Continue.
        backButton.setOnClickListener(new KeypadClickListener(this, 5));

        LinearLayout column = new LinearLayout(launcher);
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        column.setLayoutParams(columnParams);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // The top padding pushes the content below the status bar and the header.
        column.setPadding(0, statusBarHeight + headerHeight, 0, 0);
        container.addView(column);

        pinContainer = new LinearLayout(launcher);
        pinContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pinContainer.setOrientation(LinearLayout.VERTICAL);
        pinContainer.setGravity(Gravity.CENTER);
        column.addView(pinContainer);

        // Reuses the base titleView to show the prompt text.
        titleView = new TextView(launcher);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(prompt);
        LauncherActions.styleTextView(titleView, 14, fontSize, accentColor, typeface, Typeface.NORMAL);
        titleView.setPadding(0, 0, 0, keyMargin / 2);
        pinContainer.addView(titleView);

        LinearLayout field = new LinearLayout(launcher);
        // The field box is screenWidth less fieldInset wide and fieldInset / 2 + fieldInset / 6
        // tall, which is 900 by 120 for a 1080-wide screen.
        LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(screenWidth - fieldInset, fieldInset / 2 + fieldInset / 6);
        field.setLayoutParams(fieldParams);
        field.setGravity(Gravity.CENTER);
        field.setOrientation(LinearLayout.HORIZONTAL);
        LauncherActions.setRoundedBorder(field, accentColor, 2, 10);
        pinContainer.addView(field);
        TextView[] digits = new TextView[4];
        for (int i = 0; i < 4; i++) {
            digits[i] = new TextView(launcher);
            LinearLayout.LayoutParams digitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            digitParams.setMargins(keyMargin / 2, 0, keyMargin / 2, 0);
            digits[i].setLayoutParams(digitParams);
            LauncherActions.styleTextView(digits[i], 14, fontSize, accentColor, typeface, Typeface.NORMAL);
            digits[i].setText("_");
            field.addView(digits[i]);
        }
        // Kept in fields so that showDigits can reach them.
        pinDigit1 = digits[0];
        pinDigit2 = digits[1];
        pinDigit3 = digits[2];
        pinDigit4 = digits[3];

        keypad = new LinearLayout(launcher);
        keypad.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        keypad.setOrientation(LinearLayout.VERTICAL);
        keypad.setPadding(0, keyMargin, 0, 0);
        column.addView(keypad);
        String[][] labels = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"},
                {launcher.getResources().getString(R.string.back), "0", launcher.getResources().getString(R.string.clr)}};
        // Codes match the labels cell by cell; the bottom row's Back, 0 and Clr keys send 1, 2 and
        // 3.
        int[][] codes = {{6, 7, 8}, {9, 10, 11}, {12, 13, 0}, {1, 2, 3}};
        for (int r = 0; r < labels.length; r++) {
            LinearLayout row = new LinearLayout(launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
            row.setGravity(Gravity.CENTER);
            row.setOrientation(LinearLayout.HORIZONTAL);
            keypad.addView(row);
            for (int c = 0; c < 3; c++) {
                createKey(row, labels[r][c], keyWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, codes[r][c]));
            }
        }
        // bgColor is hex without the '#'.
        container.setBackgroundColor(Color.parseColor("#" + bgColor));
        return container;
    }

    @Override
    public boolean dismiss() {
        LauncherActions.clearLauncherViews();
        return false;
    }

    @Override
    public boolean handleBack() {
        // The Back key returns navigateBack's result unchanged.
        return Launcher.instance.navigateBack();
    }
}
