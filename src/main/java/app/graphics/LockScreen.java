/*
 * Builds one of three full-screen pages, chosen by the mode fixed at construction: a
 * security-question reset form (mode 0), a list page for locked apps (mode 1), or a 40-entry theme
 * grid (any other mode). buildView creates the views under the inherited container and stores key
 * widgets in the untyped content and secondary fields. ResetClickListener and saveLockedApps later
 * read those fields back by casting, so buildView must run before any of them, and each cast only
 * holds for the mode that set the field. dismiss and handleBack decide per mode whether a close or
 * back press is consumed, and mode 1 saves locked apps on the way out.
 */
package app.graphics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.util.ArrayList;

import app.page.BasePage;
import app.home.ThemeItem;
import app.launcher.AppTile;
import app.launcher.CoroutineUtilsKt;
import app.launcher.LauncherActions;
import app.ui.ClickDispatcher;
import app.auth.AuthTask;
import ui.theme.ThemeAdapter;
import app.navigation.BackHandler;

/**
 * Implements BackHandler so handleBack can consume a back press, and overrides dismiss for closing
 * the page; both branch on mode.
 */
public final class LockScreen extends BasePage implements BackHandler
{
    /**
     * Every switch in this class branches on this value. In buildView and handleBack any value
     * other than 0 or 1 acts like the theme picker, and in dismiss any value other than 1 acts
     * like 0.
     */
    public final int mode;
    /**
     * Holds the EditText in mode 0, the RecyclerView in mode 1, and the ArrayList of ThemeItem
     * otherwise; ResetClickListener casts it to EditText, so it is only valid there in mode 0.
     */
    public Object content;
    /**
     * Holds the hidden hint TextView in mode 0 and the theme RelativeLayout otherwise.
     * saveLockedApps casts it to an ArrayList of AppTile, and buildView leaves it unset in mode 1,
     * so it must hold that list before saveLockedApps runs.
     */
    public Object secondary;

    // mode 0: reset password, 1: locked apps, any other: theme picker
    public LockScreen(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final boolean dismiss()
    {
        // Stays false unless the mode 1 branch sets it, so modes 0, 2 and any other value report
        // the dismiss as not consumed.
        boolean handled = false;

        // The default label shares case 0's body, so any unlisted mode also clears the launcher
        // views.
        switch (mode)
        {
            default:
            case 0:
                LauncherActions.clearLauncherViews();
                break;

            case 1:
                // The static flag gates the save. It is cleared before saving, so a repeated
                // dismiss does not write locked apps twice, then the page navigates back.
                if (CoroutineUtilsKt.darkThemeEnabled)
                {
                    CoroutineUtilsKt.darkThemeEnabled = false;
                    handled = true;
                    saveLockedApps();
                    Launcher.instance.navigateBack();
                }
                else
                {
                    // Mode 1 reports the dismiss as consumed even when nothing was saved.
                    handled = true;
                }
                break;

            case 2:
                LauncherActions.clearLauncherViews();
                break;
        }
        return handled;
    }

    @Override
    public final boolean handleBack()
    {
        // Mode 0 leaves this false, so the caller falls back to its own back handling.
        boolean handled = false;

        switch (mode)
        {
            case 0:
                handled = false;
                break;

            case 1:
                // A visibility of 0 is View.VISIBLE. An open overlay is closed first, and that
                // back press is consumed and goes no further.
                if (overlayView.getVisibility() == 0)
                {
                    hideOverlay();
                    handled = true;
                }
                else
                {
                    // With the overlay hidden, handled stays false, so the back press still passes
                    // on. If the flag is set, it is cleared, locked apps are saved and an
                    // interstitial ad is shown first.
                    if (CoroutineUtilsKt.darkThemeEnabled)
                    {
                        CoroutineUtilsKt.darkThemeEnabled = false;
                        saveLockedApps();
                        Launcher.instance.showInterstitialAd();
                    }
                }
                break;

            default:
                // Other modes report whatever navigateBack returns.
                handled = Launcher.instance.navigateBack();
        }
        return handled;
    }

    /**
     * Each branch calls setupBase before using inherited fields such as container, backButton,
     * launcher and the size and colour values. Each branch returns container, not the inner layout
     * it adds.
     */
    public final View buildView()
    {
        switch (mode)
        {
            case 0:
                setupBase();

                LinearLayout mainContainer = new LinearLayout(launcher);
                mainContainer.setLayoutParams(container.getLayoutParams());
                mainContainer.setOrientation(LinearLayout.VERTICAL);
                // Copies the container's layout params and shifts down by topOffset so the form
                // starts below the title area.
                mainContainer.setY(topOffset);
                mainContainer.setBackgroundColor(Color.parseColor("#" + bgColor));
                container.addView(mainContainer);

                String resetPasswTitle = launcher.getResources().getString(R.string.resetPassw);
                setTitle(resetPasswTitle);

                TextView lucky_number = new TextView(launcher);
                LinearLayout.LayoutParams lLucky = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lucky_number.setLayoutParams(lLucky);
                ItemFactory.setStringText(launcher, R.string.lucky_number, lucky_number);
                // textSize is reused here as a padding unit of three spacings. For example,
                // spacing 10 gives padding of 30 left, 80 top, 10 right and 15 bottom.
                int textSize = spacing * 3;
                lucky_number.setPadding(textSize, spacing * 8, spacing, textSize / 2);
                mainContainer.addView(lucky_number);
                LauncherActions.styleTextView(lucky_number, 14, fontSize, accentColor, typeface, 0);

                TextView answer = new TextView(launcher);
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Integer maths for the top margin: spacing 10 gives 25, spacing 3 gives 7.
                lp2.setMargins(spacing, (spacing * 5) / 2, spacing, spacing);
                answer.setLayoutParams(lp2);
                ItemFactory.setStringText(launcher, R.string.answer, answer);
                mainContainer.addView(answer);

                LauncherActions.styleTextView(answer, 14, fontSize, accentColor, typeface, 0);
                int paddingNail = spacing;
                EditText editResetPass = new EditText(launcher);
                // Width is 90% of the screen and x is 5%, which centres the field. For example,
                // screenWidth 1080 gives width 972 and x 54.0.
                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams((screenWidth * 90) / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
                editResetPass.setPadding(paddingNail, paddingNail, paddingNail, paddingNail);
                editResetPass.setLayoutParams(lp3);
                editResetPass.setX((screenWidth * 5) / 100.0F);
                editResetPass.setHint(launcher.getResources().getString(R.string.writeAnswerHint));
                editResetPass.setHintTextColor(Color.GRAY);
                // Numeric input only. verifyAnswer compares the text ignoring case, which does not
                // matter for digits.
                editResetPass.setInputType(InputType.TYPE_CLASS_NUMBER);
                content = editResetPass;
                mainContainer.addView(editResetPass);
                LauncherActions.styleTextView(editResetPass, 14, fontSize, accentColor, typeface, Typeface.NORMAL);
                LauncherActions.setRoundedBorder(editResetPass, accentColor, 2, 10);

                TextView clueReset = new TextView(launcher);
                LinearLayout.LayoutParams lp4e = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                clueReset.setLayoutParams(lp4e);
                ItemFactory.setStringText(launcher, R.string.answerHintNeed, clueReset);

                // Starts hidden. verifyAnswer makes it visible after a wrong answer, and tapping
                // it (action 0) replaces its text with the first character of the saved answer.
                clueReset.setVisibility(TextView.GONE);
                clueReset.setGravity(Gravity.CENTER);
                secondary = clueReset;
                mainContainer.addView(clueReset);

                LauncherActions.styleTextView(clueReset, 14, fontSize, accentColor, typeface, Typeface.NORMAL);
                // ResetClickListener codes: 0 shows the hint, 1 checks the answer, 2 navigates
                // back.
                ResetClickListener infoClick = new ResetClickListener(this, 0);
                ((TextView) secondary).setOnClickListener(infoClick);

                LinearLayout navSlide = new LinearLayout(launcher);
                // The button row is screenWidth/6 tall, so 1080 gives 180. Its right gravity
                // pushes the Next button to the right edge.
                LinearLayout.LayoutParams q = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth / 6);
                navSlide.setLayoutParams(q);
                navSlide.setPadding(paddingNail, textSize / 2, textSize, paddingNail);
                mainContainer.addView(navSlide);

                navSlide.setGravity(Gravity.RIGHT);
                TextView padding = new TextView(launcher);
                LinearLayout.LayoutParams x = new LinearLayout.LayoutParams(screenWidth / 3, LinearLayout.LayoutParams.MATCH_PARENT);
                padding.setLayoutParams(x);
                TextView teriaButton = new TextView(launcher);

                // textSize is reassigned to screenHeight/25 as the button's side padding; 1920
                // gives 76.
                textSize = screenHeight / 25;
                int ppNail = spacing * 2;
                teriaButton.setPadding(textSize, ppNail, textSize, ppNail);
                teriaButton.setText(launcher.getResources().getString(R.string.next));
                navSlide.addView(teriaButton);
                LauncherActions.setRoundedBorder(teriaButton, accentColor, 2, 10);

                LauncherActions.styleTextView(teriaButton, 14, fontSize, accentColor, typeface, Typeface.NORMAL);
                ResetClickListener answerClick = new ResetClickListener(this, 1);
                teriaButton.setOnClickListener(answerClick);

                ResetClickListener backSpaceOnclick = new ResetClickListener(this, 2);
                // The inherited back button is rewired to navigateBack through code 2.
                backButton.setOnClickListener(backSpaceOnclick);
                return container;

            case 1:
                setupBase();
                Launcher.instance.activeDialog = this;
                RelativeLayout fcontainer = new RelativeLayout(Launcher.instance);
                fcontainer.setLayoutParams(container.getLayoutParams());
                // Top padding of statusBarHeight keeps the toolbar below the status bar.
                fcontainer.setPadding(0, statusBarHeight, 0, 0);
                container.addView(fcontainer);

                LinearLayout rl2 = new LinearLayout(Launcher.instance);
                RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rl2.setLayoutParams(lp7);
                rl2.setBackgroundColor(Color.parseColor("#" + bgColor));
                rl2.setOrientation(LinearLayout.VERTICAL);
                fcontainer.addView(rl2);

                // textPadding is both the toolbar height and the square size of each icon, and
                // layoutPad is a quarter of it. For example, 1080/6 gives 180, and 180/4 gives 45.
                int textPadding = Launcher.instance.screenWidth / 6;
                LinearLayout ly = new LinearLayout(Launcher.instance);
                LinearLayout.LayoutParams lp8f = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, textPadding);
                ly.setLayoutParams(lp8f);
                ly.setOrientation(LinearLayout.HORIZONTAL);
                ly.setBackgroundColor(Color.parseColor("#" + bgColor));
                rl2.addView(ly);
                int layoutPad = textPadding / 4;

                ImageView backEnd = new ImageView(Launcher.instance);
                LinearLayout.LayoutParams lba = new LinearLayout.LayoutParams(textPadding, textPadding);
                backEnd.setLayoutParams(lba);
                backEnd.setPadding(layoutPad, layoutPad, layoutPad, layoutPad);
                backEnd.setImageResource(R.drawable.ic_back);

                backEnd.setColorFilter(Color.parseColor("#" + iconColor));
                ly.addView(backEnd);
                AppLockClickListener appLockClickListener = new AppLockClickListener(this, 0);
                backEnd.setOnClickListener(appLockClickListener);
                TextView appName = new TextView(Launcher.instance);
                // The title takes the screen width minus a twelfth, with weight 1 and a right
                // margin of one icon size, so it fills the space between the two icons.
                LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(
                        Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12,
                        textPadding, 1.0f);
                lpl.setMargins(0, 0, textPadding, 0);
                appName.setLayoutParams(lpl);
                ItemFactory.setStringText(launcher, R.string.locked_app, appName);

                LauncherActions.styleTextView(appName, 18, fontSize, accentColor, typeface, Typeface.BOLD);
                appName.setGravity(Gravity.START | Gravity.CENTER);
                ly.addView(appName);

                ImageView moreImageView = new ImageView(Launcher.instance);
                LinearLayout.LayoutParams lp10i = new LinearLayout.LayoutParams(textPadding, textPadding);
                moreImageView.setLayoutParams(lp10i);
                moreImageView.setPadding(layoutPad, layoutPad, layoutPad, layoutPad);
                moreImageView.setImageResource(R.drawable.dots_vertical);
                moreImageView.setColorFilter(Color.parseColor("#" + iconColor));
                ly.addView(moreImageView);
                // AppLockClickListener codes: 0 for the back icon, 1 for the menu icon.
                AppLockClickListener menuClickListener = new AppLockClickListener(this, 1);
                moreImageView.setOnClickListener(menuClickListener);

                RelativeLayout separator = new RelativeLayout(Launcher.instance);
                RelativeLayout.LayoutParams lp11s = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                separator.setLayoutParams(lp11s);
                separator.setBackgroundColor(Color.parseColor("#" + dividerColor));
                rl2.addView(separator);

                RecyclerView rv = new RecyclerView(Launcher.instance, null);
                // A height of 0 with weight 1 lets the list fill whatever the toolbar and the
                // 1-pixel separator leave.
                LinearLayout.LayoutParams lp12rv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
                rv.setLayoutParams(lp12rv);
                rv.setY(((topOffset * 10) / 100.0F));
                content = rv;
                rl2.addView(rv);
                // A GridLayoutManager with a span count of 1 lays items out as a single vertical
                // column.
                LinearLayoutManager layoutManager = new GridLayoutManager(Launcher.instance, 1);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rv.setLayoutManager(layoutManager);
                // No adapter is attached here. The RecyclerView is exposed through content, and
                // AuthTask receives this page and is started with an empty argument array.
                AuthTask authTask = new AuthTask(this);
                authTask.execute(new String[0]);
                return container;

            default:
                setupBase();
                CoroutineUtilsKt.debugEnabled = false;
                Launcher.instance.activeDialog = this;
                RelativeLayout containerTheme = new RelativeLayout(launcher);

                RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                containerTheme.setLayoutParams(p1);
                // Padding of topOffset plus statusBarHeight keeps the grid below both the status
                // bar and the title.
                containerTheme.setPadding(0, topOffset + statusBarHeight, 0, 0);
                container.addView(containerTheme);
                secondary = containerTheme;

                setTitle(launcher.getResources().getString(R.string.themes));
                // ClickDispatcher code 15 handles the back button on the theme page.
                ClickDispatcher backHomeOnclick = new ClickDispatcher(this, 15);
                backButton.setOnClickListener(backHomeOnclick);
                content = new ArrayList();
                // Creates ThemeItems numbered 1 to 40 inclusive; this list is the adapter's data.
                for (int i = 1; i <= 40; i++)
                {
                    ThemeItem item = new ThemeItem();
                    item.number = i;
                    ((ArrayList) content).add(item);
                }
                final RecyclerView rv1 = new RecyclerView(launcher, null);
                LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                lp4.gravity = Gravity.CENTER_HORIZONTAL;
                lp4.setMargins(spacing * 5 / 2, spacing, spacing * 3 / 2, 0);
                rv1.setLayoutParams(lp4);
                ((RelativeLayout) secondary).addView(rv1);

                // Two columns, so the 40 items form 20 rows.
                GridLayoutManager layoutManager1 = new GridLayoutManager(launcher, 2);
                rv1.setLayoutManager(layoutManager1);
                ThemeAdapter themeAdapter = new ThemeAdapter(launcher, (ArrayList) content, screenWidth, fontSize, typeface, accentColor, prefs);
                rv1.setAdapter(themeAdapter);
                return container;
        }
    }

    /**
     * Replaces the whole TAB_LOCKED_APPS table with the tiles in secondary whose pinned flag is
     * set, then reloads Launcher.instance.hiddenApps from the data store.
     */
    public final void saveLockedApps()
    {
        // With an empty list nothing happens, not even the delete, so the stored table is left
        // untouched.
        if (((ArrayList) secondary).size() > 0)
        {
            ArrayList locked = new ArrayList();
            for (int i = 0; i < ((ArrayList) secondary).size(); i++)
            {
                if (((AppTile) ((ArrayList) secondary).get(i)).pinned)
                {
                    locked.add((AppTile) ((ArrayList) secondary).get(i));
                }
            }
            // Deleting before inserting drops apps that are no longer pinned. If none are pinned,
            // the table ends up empty and the insert is skipped.
            Launcher.dataStore.database.execSQL("delete from TAB_LOCKED_APPS");
            if (locked.size() > 0)
            {
                Launcher.dataStore.insertLockedApps(locked);
            }
            Launcher.instance.hiddenApps = Launcher.dataStore.getHiddenApps();
        }
    }
}
