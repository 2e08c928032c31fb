/*
 * Handles clicks on the mode 0 LockScreen, picking its job from the action code. It reads the
 * owner's content (the answer EditText), secondary (the hint TextView) and the saved security
 * answer from prefs. On a matching answer it pops the back stack and builds a PasswordScreen by
 * hand: it sets that screen's fields, calls setupBase, lays out a PIN box and a keypad whose keys
 * carry KeypadClickListener codes, then shows the screen as an overlay. On a mismatch it reveals
 * the hint view and shows a toast.
 */
package app.graphics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.util.Stack;

import app.launcher.LauncherActions;

// Click dispatcher for the password reset / security question flow inside LockScreen.
public final class ResetClickListener implements View.OnClickListener
{
    /**
     * The LockScreen whose content and secondary fields this listener reads; it must have been
     * built in mode 0.
     */
    public final LockScreen owner;
    /**
     * 0 shows the hint, 1 verifies the answer, and 2 or any other value navigates back.
     */
    public final int action;

    public ResetClickListener(LockScreen owner, int action)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                showAnswerHint(v);
                return;

            case 1:
                verifyAnswer(v);
                return;

            case 2:
            // Code 2 and any unknown code both fall through to navigateBack.
            default:
                Launcher.instance.navigateBack();
        }
    }

    // Reveals the first character of the saved security answer as a hint.
    private void showAnswerHint(View v)
    {
        LockScreen screen = owner;
        // The default is an empty string, and charAt(0) on an empty string throws
        // StringIndexOutOfBoundsException, so this path relies on an answer having been saved.
        String savedAnswer = screen.prefs.getString(R.string.pref_key__saved_security_answer, "");
        // For example, a saved answer of 1234 sets the hint text to the answerHint string followed
        // by a space and 1.
        String hint = screen.launcher.getResources().getString(R.string.answerHint) + " " + savedAnswer.charAt(0);
        ((TextView) screen.secondary).setText(hint);
    }

    // Verifies the security answer, pops the top of the back stack and opens the new password setup screen.
    private void verifyAnswer(View v)
    {
        LockScreen screen = owner;
        String savedAnswer = screen.prefs.getString(R.string.pref_key__saved_security_answer, "");
        // content must be the EditText that LockScreen.buildView stored in mode 0, or this cast
        // fails.
        String enteredAnswer = ((EditText) screen.content).getText().toString();

        // The comparison ignores case and uses the raw text without trimming. When no answer is
        // saved, an empty entry matches the empty default.
        if (savedAnswer.equalsIgnoreCase(enteredAnswer))
        {
            LauncherActions.hideKeyboard();
            // Pops exactly one entry, and only when the stack exists and is non-empty.
            final Stack stack = Launcher.backStack;

            if (stack != null && !stack.isEmpty())
            {
                stack.pop();
            }

            // The five texts are set blank and fullScreen is set to true before setupBase is
            // called; the layout below fills its own views.
            PasswordScreen passwordScreen = new PasswordScreen();
            passwordScreen.titleText = "";
            passwordScreen.subtitleText = "";
            passwordScreen.hintText = "";
            passwordScreen.buttonText = "";
            passwordScreen.footerText = "";
            passwordScreen.fullScreen = true;
            passwordScreen.setupBase();
            // Derived sizes for screenWidth 1080 and screenHeight 1920: keyMargin 36, fieldInset
            // 180, keyWidth 270 and keyHeight 240, so the four keypad rows together take half the
            // screen height.
            int textSize = passwordScreen.screenWidth / 30;
            passwordScreen.keyMargin = textSize;
            int spacing = passwordScreen.screenWidth / 10;
            passwordScreen.fieldInset = passwordScreen.screenWidth / 6;
            passwordScreen.keyWidth = passwordScreen.screenWidth / 4;
            passwordScreen.keyHeight = passwordScreen.screenHeight / 2 / 4;
            // From here on, Launcher.instance.activeDialog points at the new PasswordScreen, not
            // at the LockScreen.
            Launcher.instance.activeDialog = passwordScreen;
            Launcher ctx1 = passwordScreen.launcher;
            RelativeLayout root = new RelativeLayout(ctx1);
            root.setLayoutParams(passwordScreen.container.getLayoutParams());
            // The top padding is topOffset plus statusBarHeight, the same inset the theme page
            // uses, so the content starts below the title.
            int paddingTop = passwordScreen.topOffset + passwordScreen.statusBarHeight;
            root.setPadding(0, paddingTop, 0, 0);
            root.setBackgroundColor(Color.parseColor("#" + passwordScreen.bgColor));
            passwordScreen.container.addView(root);
            Launcher ctx2 = passwordScreen.launcher;
            RelativeLayout rl = new RelativeLayout(ctx2);
            RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rl.setLayoutParams(p1);
            root.addView(rl);
            final Launcher ctx = Launcher.instance;
            LinearLayout container = new LinearLayout(ctx);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The vertical column is centred inside rl, which fills the root.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.setLayoutParams(lp);
            container.setOrientation(LinearLayout.VERTICAL);
            rl.addView(container);
            final Launcher ctx_ = passwordScreen.launcher;
            // The ScrollView wraps both the PIN box and the keypad, so they can scroll when they
            // are taller than the space left.
            ScrollView scrollView = new ScrollView(ctx_);
            LinearLayout.LayoutParams sl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            scrollView.setLayoutParams(sl);
            container.addView(scrollView);
            final Launcher ctx__ = Launcher.instance;
            LinearLayout containerLesson = new LinearLayout(ctx__);
            LinearLayout.LayoutParams llesson = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerLesson.setLayoutParams(llesson);
            containerLesson.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(containerLesson);
            String resetPasswTitle = passwordScreen.launcher.getResources().getString(R.string.resetPassw);
            passwordScreen.setTitle(resetPasswTitle);
            Launcher ctx5 = passwordScreen.launcher;
            LinearLayout dialogContainer = new LinearLayout(ctx5);
            LinearLayout.LayoutParams lpDialog = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialogContainer.setLayoutParams(lpDialog);
            dialogContainer.setBackgroundColor(Color.TRANSPARENT);
            dialogContainer.setGravity(Gravity.CENTER);
            dialogContainer.setOrientation(LinearLayout.VERTICAL);
            // pinContainer holds the instruction text and the four-slot PIN box, and is stored on
            // the screen for later use.
            passwordScreen.pinContainer = dialogContainer;
            Launcher ctx4 = passwordScreen.launcher;
            TextView addTitle = new TextView(ctx4);
            LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpText.setMargins(0, passwordScreen.spacing, 0, 0);
            addTitle.setLayoutParams(lpText);
            addTitle.setGravity(Gravity.CENTER);
            String number = passwordScreen.accentColor;
            // The colour is set directly, and styleTextView is also given the same accentColor.
            addTitle.setTextColor(Color.parseColor("#" + number));
            LauncherActions.styleTextView(addTitle, 14, passwordScreen.fontSize, passwordScreen.accentColor, passwordScreen.typeface, Typeface.NORMAL);
            ItemFactory.setStringText(passwordScreen.launcher, R.string.enterNewPasstoset, addTitle);
            // paddingSide is half of keyMargin; 36 gives 18. It is used both as the title's bottom
            // padding and as the box's top margin.
            int paddingSide = (textSize / 2);
            addTitle.setPadding(0, 0, 0, paddingSide);
            passwordScreen.titleView = addTitle;
            passwordScreen.pinContainer.addView(passwordScreen.titleView);
            Launcher ctx3 = passwordScreen.launcher;
            LinearLayout hl = new LinearLayout(ctx3);
            // The box is screenWidth minus fieldInset wide and fieldInset/2 plus fieldInset/6
            // high. With fieldInset 180 that is 900 by 120 (90 + 30).
            LinearLayout.LayoutParams lpBody = new LinearLayout.LayoutParams(passwordScreen.screenWidth - passwordScreen.fieldInset, (passwordScreen.fieldInset / 2) + (passwordScreen.fieldInset / 6));
            lpBody.setMargins(0, paddingSide, 0, 0);
            hl.setLayoutParams(lpBody);
            hl.setGravity(Gravity.CENTER);
            hl.setOrientation(LinearLayout.HORIZONTAL);
            GradientDrawable border = new GradientDrawable();
            String value = passwordScreen.accentColor;
            border.setStroke(2, Color.parseColor("#" + value));
            // Shape 0 is GradientDrawable.RECTANGLE; with a corner radius of 10 and a 2-pixel
            // accent stroke it draws a rounded outline.
            border.setShape(0);
            border.setCornerRadius(10);
            hl.setBackgroundDrawable(border);
            passwordScreen.pinContainer.addView(hl);
            // Each of the four slots starts as an underscore and is stored on the screen as
            // pinDigit1 to pinDigit4.
            TextView pinDigit1 = new TextView(passwordScreen.launcher);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pinDigit1.setLayoutParams(lp1);
            pinDigit1.setGravity(Gravity.CENTER);
            LauncherActions.styleTextView(pinDigit1, 14, passwordScreen.fontSize, passwordScreen.accentColor, passwordScreen.typeface, Typeface.NORMAL);
            pinDigit1.setText("_");
            passwordScreen.pinDigit1 = pinDigit1;
            hl.addView(passwordScreen.pinDigit1);
            TextView pinDigit2 = new TextView(passwordScreen.launcher);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only slot 2 has margins on both sides and slot 3 has a right margin, so every gap
            // between the four slots is keyMargin wide.
            lp2.setMargins(textSize, 0, textSize, 0);
            pinDigit2.setLayoutParams(lp2);

            pinDigit2.setGravity(Gravity.CENTER);
            LauncherActions.styleTextView(pinDigit2, 14, passwordScreen.fontSize, passwordScreen.accentColor, passwordScreen.typeface, Typeface.NORMAL);
            pinDigit2.setText("_");
            passwordScreen.pinDigit2 = pinDigit2;
            hl.addView(passwordScreen.pinDigit2);
            TextView pinDigit3 = new TextView(passwordScreen.launcher);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp3.setMargins(0, 0, textSize, 0);
            pinDigit3.setLayoutParams(lp3);
            pinDigit3.setGravity(Gravity.CENTER);
            LauncherActions.styleTextView(pinDigit3, 14, passwordScreen.fontSize, passwordScreen.accentColor, passwordScreen.typeface, Typeface.NORMAL);
            pinDigit3.setText("_");
            passwordScreen.pinDigit3 = pinDigit3;
            hl.addView(passwordScreen.pinDigit3);
            TextView pinDigit4 = new TextView(passwordScreen.launcher);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp4.setMargins(0, 0, 0, 0);
            pinDigit4.setLayoutParams(lp4);
            pinDigit4.setGravity(Gravity.CENTER);
            LauncherActions.styleTextView(pinDigit4, 14, passwordScreen.fontSize, passwordScreen.accentColor, passwordScreen.typeface, Typeface.NORMAL);
            pinDigit4.setText("_");
            passwordScreen.pinDigit4 = pinDigit4;
            hl.addView(passwordScreen.pinDigit4);
            containerLesson.addView(passwordScreen.pinContainer);
            LinearLayout card = new LinearLayout(passwordScreen.launcher);
            LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            card.setLayoutParams(cp);
            card.setBackgroundColor(Color.TRANSPARENT);
            card.setOrientation(LinearLayout.VERTICAL);
            // The keypad is four horizontal rows, each screenWidth wide and keyHeight tall,
            // holding three keys of keyWidth each.
            passwordScreen.keypad = card;
            LinearLayout keypadRow1 = new LinearLayout(passwordScreen.launcher);
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(passwordScreen.screenWidth, passwordScreen.keyHeight);
            keypadRow1.setLayoutParams(param1);
            keypadRow1.setGravity(Gravity.CENTER);
            keypadRow1.setOrientation(LinearLayout.HORIZONTAL);
            passwordScreen.keypad.addView(keypadRow1);
            int keyWidth = passwordScreen.keyWidth;
            int keyHeight = passwordScreen.keyHeight;
            // Keys 1 to 8 use KeypadClickListener codes 6 to 13 in order. For example, key 5 is
            // code 10.
            View key = passwordScreen.createKey(keypadRow1, "1", keyWidth, keyHeight);
            KeypadClickListener digitClick = new KeypadClickListener(passwordScreen, 6);
            key.setOnClickListener(digitClick);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow1, "2", keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 7);
            key.setOnClickListener(digitClick);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow1, "3", keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 8);
            key.setOnClickListener(digitClick);
            LinearLayout keypadRow2 = new LinearLayout(passwordScreen.launcher);
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(passwordScreen.screenWidth, passwordScreen.keyHeight);
            keypadRow2.setLayoutParams(param2);
            keypadRow2.setGravity(Gravity.CENTER);
            keypadRow2.setOrientation(LinearLayout.HORIZONTAL);
            passwordScreen.keypad.addView(keypadRow2);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow2, "4", keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 9);
            key.setOnClickListener(digitClick);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow2, "5", keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 10);
            key.setOnClickListener(digitClick);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow2, "6", keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 11);
            key.setOnClickListener(digitClick);
            LinearLayout keypadRow3 = new LinearLayout(passwordScreen.launcher);
            LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(passwordScreen.screenWidth, passwordScreen.keyHeight);
            keypadRow3.setLayoutParams(param3);
            keypadRow3.setOrientation(LinearLayout.HORIZONTAL);
            keypadRow3.setGravity(Gravity.CENTER);
            passwordScreen.keypad.addView(keypadRow3);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow3, "7", keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 12);
            key.setOnClickListener(digitClick);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow3, "8", keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 13);
            key.setOnClickListener(digitClick);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow3, "9", keyWidth, keyHeight);
            // Key 9 uses code 0, which breaks the 6-to-13 run of the keys before it.
            digitClick = new KeypadClickListener(passwordScreen, 0);
            key.setOnClickListener(digitClick);
            LinearLayout keypadRow4 = new LinearLayout(passwordScreen.launcher);
            LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(passwordScreen.screenWidth, passwordScreen.keyHeight);
            keypadRow4.setLayoutParams(param4);
            keypadRow4.setGravity(Gravity.CENTER);
            keypadRow4.setOrientation(LinearLayout.HORIZONTAL);
            passwordScreen.keypad.addView(keypadRow4);
            String valueTwo = passwordScreen.launcher.getResources().getString(R.string.back);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow4, valueTwo, keyWidth, keyHeight);
            // The bottom row uses code 1 for the back-labelled key, 2 for the 0 key and 3 for the
            // clear key.
            digitClick = new KeypadClickListener(passwordScreen, 1);
            key.setOnClickListener(digitClick);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow4, "0", keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 2);
            key.setOnClickListener(digitClick);
            valueTwo = passwordScreen.launcher.getResources().getString(R.string.clr);
            keyWidth = passwordScreen.keyWidth;
            keyHeight = passwordScreen.keyHeight;
            key = passwordScreen.createKey(keypadRow4, valueTwo, keyWidth, keyHeight);
            digitClick = new KeypadClickListener(passwordScreen, 3);
            key.setOnClickListener(digitClick);
            containerLesson.addView(passwordScreen.keypad);
            // The success panel is added to rl after the scroll column and centred over it. It
            // starts as GONE and is filled with the message and the continue button.
            LinearLayout successPanel = new LinearLayout(passwordScreen.launcher);
            RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            sp.addRule(RelativeLayout.CENTER_IN_PARENT);
            successPanel.setLayoutParams(sp);
            successPanel.setBackgroundColor(Color.parseColor("#" + passwordScreen.bgColor));
            successPanel.setVisibility(View.GONE);
            successPanel.setGravity(Gravity.CENTER);
            successPanel.setOrientation(LinearLayout.VERTICAL);
            passwordScreen.successPanel = successPanel;
            rl.addView(successPanel);
            TextView passwordChangedText = new TextView(passwordScreen.launcher);
            // The message is 80% of screenWidth wide, so 1080 gives 864, and it wraps to at most
            // three lines.
            int width = passwordScreen.screenWidth * 80 / 100;
            RelativeLayout.LayoutParams passwordChangedLp = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            passwordChangedText.setLayoutParams(passwordChangedLp);
            passwordChangedLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            passwordChangedText.setPadding(0, 0, 0, passwordScreen.spacing * 2);
            String passwordChangedMessage = passwordScreen.launcher.getResources().getString(R.string.passChanged);
            passwordChangedText.setText(passwordChangedMessage);
            passwordChangedText.setGravity(Gravity.CENTER);
            LauncherActions.styleTextView(passwordChangedText, 20, passwordScreen.fontSize, passwordScreen.accentColor, passwordScreen.typeface, 0);
            successPanel.addView(passwordChangedText);
            passwordChangedText.setMaxLines(3);
            TextView btnContinue = new TextView(passwordScreen.launcher);
            // The continue button is 45% of the screen width by 7% of its height; 1080 by 1920
            // gives 486 by 134.
            RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(passwordScreen.screenWidth * 45 / 100, passwordScreen.screenHeight * 7 / 100);
            btnContinue.setLayoutParams(clp);
            clp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            String continueText = passwordScreen.launcher.getResources().getString(R.string.continu);
            btnContinue.setText(continueText);
            btnContinue.setGravity(Gravity.CENTER);
            LauncherActions.styleTextView(btnContinue, 16, passwordScreen.fontSize, passwordScreen.accentColor, passwordScreen.typeface, 0);
            successPanel.addView(btnContinue);
            // Code 4 is wired to the continue button and code 5 to the screen's inherited back
            // button.
            KeypadClickListener click = new KeypadClickListener(passwordScreen, 4);
            btnContinue.setOnClickListener(click);
            // The border stroke width is spacing/6, so a spacing under 6 gives a stroke width of
            // 0.
            LauncherActions.setRoundedBorder(btnContinue, passwordScreen.accentColor, passwordScreen.spacing / 6, 7);
            View bs = passwordScreen.backButton;
            click = new KeypadClickListener(passwordScreen, 5);
            bs.setOnClickListener(click);
            // The whole PasswordScreen container is shown as an overlay under the tag
            // RESET_PASSWORD.
            LauncherActions.showOverlayView(passwordScreen.container, "RESET_PASSWORD");
        }
        else
        {
            ((TextView) screen.secondary).setVisibility(View.VISIBLE);
            // On a wrong answer the hint TextView becomes visible so it can be tapped for the
            // first character, and a long toast is shown; the entered text and the keyboard are
            // left as they were.
            Toast.makeText(screen.context, screen.launcher.getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
        }
    }
}
