package app.graphics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.LauncherActions;
import app.navigation.BackHandler;
import app.page.BasePage;
import app.ui.ClickDispatcher;

/**
 * Asks the security question of the app lock (the lucky number) after a new password is set.
 * Save is ClickDispatcher 14, which stores the answer and opens the locked apps list; the answer
 * later lets LockScreen(0) reset a forgotten password.
 */
public final class SecurityAnswerPage extends BasePage implements BackHandler {
    public EditText answerInput;

    public final RelativeLayout createView() {
        setupBase();
        Launcher.instance.activeDialog = this;
        setTitle(launcher.getResources().getString(R.string.resetPassw));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.instance.navigateBack();
            }
        });

        LinearLayout column = new LinearLayout(launcher);
        column.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(spacing * 3, statusBarHeight + headerHeight + spacing * 4, spacing * 3, 0);
        container.addView(column);

        TextView question = new TextView(launcher);
        question.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ItemFactory.setStringText(launcher, R.string.lucky_number, question);
        LauncherActions.styleTextView(question, 14, fontSize, accentColor, typeface, Typeface.NORMAL);
        question.setMaxLines(3);
        column.addView(question);

        answerInput = new EditText(launcher);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(0, spacing * 2, 0, spacing * 2);
        answerInput.setLayoutParams(inputParams);
        answerInput.setPadding(spacing, spacing, spacing, spacing);
        answerInput.setHint(launcher.getResources().getString(R.string.writeAnswerHint));
        answerInput.setHintTextColor(Color.GRAY);
        answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        LauncherActions.styleTextView(answerInput, 14, fontSize, accentColor, typeface, Typeface.NORMAL);
        LauncherActions.setRoundedBorder(answerInput, accentColor, 2, 10);
        column.addView(answerInput);

        TextView save = new TextView(launcher);
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        saveParams.gravity = Gravity.END;
        save.setLayoutParams(saveParams);
        save.setPadding(spacing * 3, spacing * 2, spacing * 3, spacing * 2);
        save.setText(launcher.getResources().getString(R.string.next));
        LauncherActions.styleTextView(save, 14, fontSize, accentColor, typeface, Typeface.NORMAL);
        LauncherActions.setRoundedBorder(save, accentColor, 2, 10);
        save.setOnClickListener(new ClickDispatcher(this, 14));
        column.addView(save);
        return container;
    }

    @Override
    public final boolean dismiss() {
        LauncherActions.clearLauncherViews();
        return false;
    }

    @Override
    public final boolean handleBack() {
        return Launcher.instance.navigateBack();
    }
}
