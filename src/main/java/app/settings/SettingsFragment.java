/*
 * Builds the launcher's settings page and two overlay cards, all sized from the inherited
 * screenWidth and screenHeight and styled with the inherited cardColor, textColor, fontSize and
 * typeface. buildSettingsView calls setUpPage, then fills pageView with a header, a back button
 * and a scroll view of four rounded category cards. Those cards are made from addSettingItem rows
 * separated by createDivider lines, and each row hands a fixed action string to
 * ActionClickListener. createDarkModeDialog and createNotificationRow each return a full-screen
 * layer holding a centred card: a light/dark radio group, or a switch showing whether NLService
 * has notification access. Two static helpers open a feedback mail chooser and the system
 * notification listener settings. handleBack uses overlayContainer and a dark-mode-changed
 * preference to decide whether a back press closes an overlay, reapplies the theme or leaves the
 * page.
 */
package app.settings;

import android.R.attr;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import com.torribex.wintileslauncher.notificationcount.NLService;

import auth.result.ConsentStatus;

import app.launcher.CoroutineUtilsKt;
import app.launcher.LauncherActions;
import app.launcher.LauncherState;
import app.graphics.ItemFactory;
import app.ime.ActionClickListener;

import app.page.BasePage;
import app.navigation.BackHandler;

/**
 * Settings page that also acts as the launcher's back handler; buildSettingsView registers it as
 * Launcher.instance.activeDialog each time it runs.
 */
public final class SettingsFragment extends BasePage implements BackHandler {
    /**
     * Assigned in buildSettingsView, which pads it below the status bar and header, places it
     * inside pageView and puts the scroll view in it.
     */
    public LinearLayout rootLayout;
    /**
     * Holds the shared LauncherState.INSTANCE, reassigned on every call to buildSettingsView.
     */
    public LauncherState infoTapCounter;

    /**
     * Builds a diagnostic mail body, wraps it with a subject and a recipient in a mailto URI, and
     * shows a chooser only if some app can handle it. The page's activity supplies resources, the
     * package manager and startActivity.
     */
    public static void sendFeedbackEmail(SettingsFragment settingsActivity) {
        try {
            StringBuffer stringBuffer;
            // From API 28 the body uses HTML break tags inside an html element, and older versions
            // use newline characters; both branches write the same diagnostic lines in the same
            // order, so any edit must be made in both.
            if (Build.VERSION.SDK_INT >= 28) {
                stringBuffer = new StringBuffer();
                stringBuffer.append("<html>");
                stringBuffer.append("</br>");
                stringBuffer.append("</br>");
                stringBuffer.append("</br>");
                stringBuffer.append("</br>");
                stringBuffer.append("---------------------------------------");
                stringBuffer.append("</br>");
                stringBuffer.append(
                        "Do not delete the following information. It will help us locate the problem."
                );
                stringBuffer.append("</br>");
                stringBuffer.append("---------------------------------------");
                stringBuffer.append("</br>");
                // The version text is a fixed literal, not read from package info; the last row of
                // the settings list also shows a hard-coded 6, so the two are kept in step by
                // hand.
                stringBuffer.append("Version Code: 6.0");
                stringBuffer.append("</br>");
                stringBuffer.append("Package Name: com.torribex.wintileslauncher");
                stringBuffer.append("</br>");
                stringBuffer.append("Phone: ");
                // Manufacturer, model and SDK level come from Build at call time, so the report
                // describes the device that sends it.
                stringBuffer.append(Build.MANUFACTURER);
                stringBuffer.append(", ");
                stringBuffer.append(Build.MODEL);
                stringBuffer.append("</br>");
                stringBuffer.append("System Version : ");
                stringBuffer.append(Build.VERSION.SDK_INT);
                stringBuffer.append("</br>");
                stringBuffer.append(" </html>");
            } else {
                stringBuffer = new StringBuffer();
                stringBuffer.append("\n\n\n");
                stringBuffer.append("---------------------------------------");
                stringBuffer.append("\n");
                stringBuffer.append(
                        "Do not delete the following information. It will help us locate the problem."
                );
                stringBuffer.append("\n");
                stringBuffer.append("---------------------------------------");
                stringBuffer.append("\n");
                stringBuffer.append("Version Code: 6.0");
                stringBuffer.append("\n");
                stringBuffer.append("Package Name: com.torribex.wintileslauncher");
                stringBuffer.append("\n");
                stringBuffer.append("Phone: ");
                stringBuffer.append(Build.MANUFACTURER);
                stringBuffer.append(", ");
                stringBuffer.append(Build.MODEL);
                stringBuffer.append("\n");
                stringBuffer.append("System Version : ");
                stringBuffer.append(Build.VERSION.SDK_INT);
                stringBuffer.append("\n");
            }

            // SENDTO with a mailto URI restricts the candidates to apps that handle mail links,
            // not every app that accepts shared text.
            Intent intent = new Intent("android.intent.action.SENDTO");
            StringBuilder sb = new StringBuilder();
            // The subject is the feedback string, then ": ", then the app name string, all from
            // resources, so it follows the device language.
            sb.append("mailto:?subject=");
            sb.append(settingsActivity.activity.getResources().getString(R.string.feedback));
            sb.append(": ");
            sb.append(settingsActivity.activity.getResources().getString(R.string.app_name));
            sb.append("&body=");
            sb.append(stringBuffer.toString());
            sb.append("&to=");
            // The recipient is not written in this code; it is produced at run time by passing the
            // launcher's cipherTextA field to decryptWithPublicKey.
            sb.append(CoroutineUtilsKt.decryptWithPublicKey(Launcher.instance.cipherTextA));
            intent.setData(Uri.parse(sb.toString()));

            // A null result from resolveActivity means no installed app takes the intent; the
            // chooser is then skipped without any message, so startActivity never throws
            // ActivityNotFoundException from here.
            if (settingsActivity.activity.getPackageManager().resolveActivity(intent, 0) != null) {
                settingsActivity.activity.startActivity(
                        Intent.createChooser(
                                intent,
                                settingsActivity.activity.getResources().getString(R.string.feedback)
                        )
                );
            }

        } catch (Exception e) {
            // Any exception while building or launching the mail is printed and swallowed, so a
            // failed attempt leaves the page unchanged and does not crash the launcher.
            e.printStackTrace();
        }
    }

    /**
     * Opens the system screen where notification listener access is granted, which NLService needs
     * before createNotificationRow can report it as enabled.
     */
    public static void openNotificationSettings(SettingsFragment settingsActivity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // NEW_TASK lets the settings screen start in its own task, separate from the launcher's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (settingsActivity.activity.getPackageManager().resolveActivity(intent, 0) != null) {
            // The overlay is dismissed only after a handler is known to exist, so on devices
            // without this screen nothing on the page changes.
            settingsActivity.dismissOverlay();
            settingsActivity.activity.startActivity(intent);
        }
    }

    /**
     * Returns false on every call; closing the page and its overlays is done in handleBack.
     */
    @Override
    public final boolean dismiss() {
        return false;
    }

    /**
     * Returns true on every call, so the page always consumes the back press. When an overlay is
     * open it is either closed or used to apply a pending dark mode change; otherwise the launcher
     * navigates back.
     */
    @Override
    public final boolean handleBack() {
        // The overlay counts as open only when it is shown and holds
        // at least one child view.
        if (overlayContainer.getVisibility() == View.VISIBLE && overlayContainer.getChildCount() > 0) {
            // After a dark mode change the flag is cleared first, so a later back press does not
            // apply the theme again. The theme is then applied and the launcher views are cleared,
            // and this branch does not call dismissOverlay.
            if (prefs.getBoolean(R.string.pref_key__is_dark_mode_changed, false)) {
                prefs.putBoolean(R.string.pref_key__is_dark_mode_changed, false);
                Launcher.applyTheme();
                LauncherActions.clearLauncherViews();
            } else {
                dismissOverlay();
            }
            return true;
        }
        Launcher.instance.navigateBack();
        return true;
    }

    /**
     * Builds the light/dark picker overlay. All sizes come from screenWidth; for example,
     * screenWidth 1080 gives margin 27, dialogWidth 1080 - 180 = 900, dialogHeight 85% of 900 =
     * 765 and titleTop 900 / 15 = 60.
     */
    public final RelativeLayout createDarkModeDialog() {
        int width = screenWidth;
        int margin = width / 40;
        int dialogWidth = (width - (width / 6));
        int dialogHeight = (85 * dialogWidth) / 100;
        int titleTop = dialogWidth / 15;
        RelativeLayout relativeLayout = new RelativeLayout(activity);

        relativeLayout.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        );
        // Taps on the full-screen outer layer go to MenuClickListener code 1. The inner card below
        // is set clickable, so taps inside the card are consumed there and never reach this
        // listener.
        relativeLayout.setOnClickListener(
                new MenuClickListener(this, 1)
        );

        RelativeLayout relativeLayout2 = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout2.setLayoutParams(layoutParams);
        relativeLayout2.setClickable(true);

        // The rounded background for the card gets cardColor, a hex string, 0 and three margins
        // (81 at screenWidth 1080).
        LauncherActions.setRoundedBackground(
                relativeLayout2,
                cardColor,
                "FFFFFF",
                0,
                margin * 3
        );
        relativeLayout.addView(relativeLayout2);

        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(dialogHeight, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(margin, titleTop, margin, margin);
        textView.setLayoutParams(layoutParams2);
        // Adding the rule after setLayoutParams still works because the
        // view holds this same params object.
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        ItemFactory.setText(activity, R.string.dark_mode, textView);
        LauncherActions.styleTextView(textView, 20, fontSize, textColor, typeface, 1);
        relativeLayout2.addView(textView);

        // The radio group is placed with setX/setY instead of layout rules. Its width is the card
        // width less six margins (900 - 162 = 738), its height half the card (382), x is three
        // margins (81) and y is 30% of dialogHeight (229.5 for 765), which keeps it below the
        // title.
        RadioGroup radioGroup = new RadioGroup(Launcher.instance);
        radioGroup.setLayoutParams(
                new RadioGroup.LayoutParams(
                        dialogWidth - 6 * margin,
                        dialogHeight / 2
                )
        );
        radioGroup.setX(margin * 3);
        radioGroup.setY((30 * dialogHeight) / 100.0f);
        radioGroup.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout2.addView(radioGroup);

        AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(Launcher.instance);
        appCompatRadioButton.setLayoutParams(
                new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                )
        );
        appCompatRadioButton.setText(activity.getResources().getString(R.string.light_mode));
        LauncherActions.styleTextView(appCompatRadioButton, 16, fontSize, textColor, typeface, 0);
        radioGroup.addView(appCompatRadioButton);

        AppCompatRadioButton appCompatRadioButton2 = new AppCompatRadioButton(Launcher.instance);
        appCompatRadioButton2.setLayoutParams(
                new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                )
        );
        // Only the second button is shifted down, by 4% of dialogHeight (30.6 for 765), which
        // opens a gap between the two options.
        appCompatRadioButton2.setY((4 * dialogHeight) / 100.0f);
        appCompatRadioButton2.setText(activity.getResources().getString(R.string.dark_mode));
        LauncherActions.styleTextView(appCompatRadioButton2, 16, fontSize, textColor, typeface, 0);
        radioGroup.addView(appCompatRadioButton2);

        // Both buttons are cleared and then exactly one is checked from launcher.darkMode, so the
        // picker always opens with a single selection that matches the current mode.
        appCompatRadioButton.setChecked(false);
        appCompatRadioButton2.setChecked(false);

        // A true in-memory value is kept as it is; only a false value is reloaded from the dark
        // mode preference, which counts as true when unset.
        Launcher launcher = Launcher.instance;
        if (!launcher.darkMode) {
            launcher.darkMode = launcher.preferences.getBoolean(R.string.pref_key__dark_mode, true);
        }

        if (launcher.darkMode) {
            appCompatRadioButton2.setChecked(true);
        } else {
            appCompatRadioButton.setChecked(true);
        }

        // Each button gets its own MenuClickListener code, 2 for light and 3 for dark; the
        // RadioGroup itself has no change listener, so the choice is acted on through these
        // clicks.
        appCompatRadioButton.setOnClickListener(
                new MenuClickListener(this, 2)
        );
        appCompatRadioButton2.setOnClickListener(
                new MenuClickListener(this, 3)
        );

        // ColorStateList uses the first state set that matches, so the disabled entry has to come
        // before the enabled one. Both buttons share this one list.
        int[][] states = new int[][]{
                new int[]{-attr.state_enabled},
                new int[]{attr.state_enabled}
        };
        int[] colors = new int[]{-256, -16776961};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        appCompatRadioButton2.setSupportButtonTintList(colorStateList);
        appCompatRadioButton.setSupportButtonTintList(colorStateList);

        return relativeLayout;
    }

    public final RelativeLayout createDivider() {
        RelativeLayout divider = new RelativeLayout(activity);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (screenWidth * 80 / 100),
                1
        );

        divider.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        divider.setX((screenWidth * 14) / 100.0f);
        divider.setBackgroundColor(Color.parseColor("#F0EFF5"));

        return divider;
    }

    /**
     * Builds a 3-pixel bar of the given width in the accent color. accentColor must be a hex
     * colour string without the leading '#', because Color.parseColor throws
     * IllegalArgumentException on text it cannot parse.
     */
    public final RelativeLayout createColoredDivider(int width) {
        RelativeLayout divider = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, 3);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(Color.parseColor("#" + accentColor));
        return divider;
    }

    /**
     * Builds the notification-access overlay: a full-screen layer holding a card half as tall as
     * it is wide (450 by 900 at screenWidth 1080), with a label, a status text and a switch.
     */
    public final RelativeLayout createNotificationRow() {
        int width = screenWidth;
        int margin = width / 40;
        int dialogWidth = (width - (width / 6));
        int dialogHeight = (50 * dialogWidth) / 100;
        int titleTop = dialogWidth / 15;

        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        );
        // The outer layer takes MenuClickListener code 12. The card is clickable, so taps on the
        // card do not trigger the outer listener.
        relativeLayout.setOnClickListener(
                new MenuClickListener(this, 12)
        );

        RelativeLayout card = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(layoutParams);
        card.setClickable(true);
        card.setBackgroundColor(Color.WHITE);

        LauncherActions.setRoundedBackground(
                card,
                cardColor,
                "FFFFFF",
                0,
                margin * 3
        );

        relativeLayout.addView(card);

        TextView label = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((dialogWidth * 60 / 100), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(margin * 3, titleTop + (margin * 3), margin, margin);
        label.setLayoutParams(layoutParams2);
        // The status text and the
        // switch both sit on the right edge, and the switch is moved left by one margin.
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        ItemFactory.setText(activity, R.string.notification, label);
        LauncherActions.styleTextView(label, 16, fontSize, textColor, typeface, 0);
        card.addView(label);

        // The status starts with the disabled string and changes to the enabled string only when
        // the listener check below passes.
        TextView status = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(margin, titleTop + (margin * 3), (margin * 3) / 2, margin);
        status.setLayoutParams(layoutParams3);
        status.setY(titleTop);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ItemFactory.setText(activity, R.string.disabled, status);
        LauncherActions.styleTextView(status, 12, fontSize, textColor, typeface, 0);
        card.addView(status);

        SwitchCompat switchCompat = new SwitchCompat(Launcher.instance);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        switchCompat.setLayoutParams(layoutParams4);
        switchCompat.setX(-margin);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        card.addView(switchCompat);

        // Access is detected by searching the enabled_notification_listeners secure setting for
        // NLService's component name in flattened package/class form.
        ComponentName componentName = new ComponentName(activity, NLService.class);
        String string = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");

        // A null setting counts as disabled. The test is a substring match on the flattened name,
        // so the switch is checked only when that exact component text appears.
        if (!(string != null && string.contains(componentName.flattenToString()))) {
            switchCompat.setChecked(false);
        } else {
            status.setText(activity.getResources().getString(R.string.enabled));
            switchCompat.setChecked(true);
        }

        // Three state sets are checked in order: disabled, checked, and then the empty set as a
        // catch-all. The thumb and track colour arrays follow the same order, so entry i of each
        // array applies to state set i.
        int[][] states = new int[][]{
                new int[]{-attr.state_enabled},
                new int[]{attr.state_checked},
                new int[0]
        };

        int[] thumbColors = new int[]{-1, Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
        ColorStateList thumbColorStateList = new ColorStateList(states, thumbColors);

        int[] trackColors = new int[]{-7829368, -16711936, -7829368};
        ColorStateList trackColorStateList = new ColorStateList(states, trackColors);

        // Tints are set on the thumb and track drawables returned by the switch, which are the
        // drawables it draws.
        switchCompat.getThumbDrawable().setTintList(thumbColorStateList);
        switchCompat.getTrackDrawable().setTintList(trackColorStateList);
        // The listener is attached after setChecked has run above, so setting the initial state
        // does not call it; only later user toggles do.
        switchCompat.setOnCheckedChangeListener(
                new DarkModeSwitchListener(this)
        );

        return relativeLayout;
    }

    /**
     * Appends one tappable row to the given layout: icon, title and a trailing arrow, side by
     * side. With screenWidth 1080 and screenHeight 2160 the row is 1080 by 129, each icon box is
     * 120 square and the title is 712 wide.
     */
    public final void addSettingItem(LinearLayout linearLayout, String title, int iconRes, String action) {
        int height = screenHeight * 6 / 100;
        LinearLayout innerLayout = new LinearLayout(activity);

        innerLayout.setLayoutParams(
                new LinearLayout.LayoutParams(screenWidth, height)
        );

        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The row is added to the parent before its children are built, so rows appear in the same
        // order as the addSettingItem calls.
        linearLayout.addView(innerLayout);

        int iconSize = screenWidth / 9;
        int padding = iconPadding;

        ImageView imageView = new ImageView(activity);
        RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(iconSize, iconSize);
        imageView.setLayoutParams(imageLayout);
        // iconPadding is used as the side margin and as inner padding on all four sides. A larger
        // value therefore shrinks the visible icon inside its fixed iconSize box rather than
        // growing the row.
        imageLayout.setMargins(padding, 0, padding, 0);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(iconRes);
        innerLayout.addView(imageView);

        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams layoutParamsTv = new RelativeLayout.LayoutParams(
                (66 * screenWidth) / 100,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        textView.setLayoutParams(layoutParamsTv);
        textView.setText(title);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        innerLayout.addView(textView);
        LauncherActions.styleTextView(textView, 16, fontSize, textColor, typeface, 0);

        ImageView imageView2 = new ImageView(activity);
        RelativeLayout.LayoutParams layoutParamsIv2 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        imageView2.setLayoutParams(layoutParamsIv2);
        layoutParamsIv2.setMargins(0, 0, 0, 0);
        imageView2.setPadding(padding, padding, padding, padding);
        imageView2.setImageResource(R.drawable.setting_arrow);
        innerLayout.addView(imageView2);

        // The action string goes unchanged to ActionClickListener, with 2 as the first argument
        // and this page as the second. The whole row is clickable, not only the arrow.
        ActionClickListener clickListener = new ActionClickListener(2, this, action);
        innerLayout.setOnClickListener(clickListener);
    }

    /**
     * Builds the whole settings page into pageView and returns it. Category cards are stacked in a
     * scroll view and each is filled with rows in a fixed order.
     */
    public final View buildSettingsView() {
        // setUpPage runs before any use of pageView, backButton, setHeaderTitle or the header
        // sizes below.
        setUpPage();
        // Each build registers this page again as the launcher's active dialog.
        Launcher.instance.activeDialog = this;
        infoTapCounter = LauncherState.INSTANCE;

        rootLayout = new LinearLayout(activity);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // Top padding is the status bar height plus the header height, so the scroll area begins
        // under the header instead of behind it.
        rootLayout.setPadding(0, statusBarHeight + headerHeight, 0, 0);
        pageView.addView(rootLayout);

        setHeaderTitle(activity.getResources().getString(R.string.settings));

        ImageView imageView = backButton;
        // The back button shares MenuClickListener with code 10.
        imageView.setOnClickListener(
                new MenuClickListener(this, 10)
        );

        ScrollView scrollView = new ScrollView(activity);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.setVerticalScrollBarEnabled(false);
        rootLayout.addView(scrollView);

        LinearLayout scrollContent = new LinearLayout(activity);

        scrollContent.setLayoutParams(
                new LinearLayout.LayoutParams(
                        (screenWidth * 90 / 100),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );

        scrollContent.setOrientation(LinearLayout.VERTICAL);
        // The content is 90% of the screen wide and shifted right by 5%, which leaves equal 5%
        // gaps on both sides; at screenWidth 1080 it is 972 wide starting at x 54.
        scrollContent.setX((5 * screenWidth) / 100.0f);
        // Top padding of 4% of screenHeight (86 for 2160) separates the first card from the
        // header.
        scrollContent.setPadding(0, (screenHeight * 4 / 100), 0, 0);
        scrollView.addView(scrollContent);

        LinearLayout categoryOne = new LinearLayout(activity);

        categoryOne.setLayoutParams(
                new LinearLayout.LayoutParams(
                        (screenWidth * 90 / 100),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );

        categoryOne.setOrientation(LinearLayout.VERTICAL);
        categoryOne.setBackgroundColor(Color.TRANSPARENT);
        scrollContent.addView(categoryOne);

        LauncherActions.setRoundedBackground(categoryOne, cardColor, "00000000", 0, 20);

        // Resolving a MAIN/HOME intent with MATCH_DEFAULT_ONLY gives the current default home
        // activity. When its package is not this app's, an extra first row offers to make this
        // launcher the default. If no default is set, Android resolves to its own chooser, which
        // also differs, so the row shows in that case too.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");

        ResolveInfo resolveInfo = Launcher.instance.getPackageManager().resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
        );

        if (!Launcher.instance.getPackageName().equals(
                resolveInfo.activityInfo.packageName
        )) {
            String defaultLauncher = activity.getResources().getString(R.string.make_default_launcher);
            String defaultLauncherMsg = activity.getResources().getString(R.string.make_default_msg);
            int height = screenHeight * 6 / 100;
            LinearLayout rowLayout = new LinearLayout(activity);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            categoryOne.addView(rowLayout);

            int iconSize = screenWidth / 9;
            int padding = iconPadding;

            ImageView iconIv = new ImageView(activity);
            RelativeLayout.LayoutParams layoutParamsIcon = new RelativeLayout.LayoutParams(iconSize, iconSize);
            iconIv.setLayoutParams(layoutParamsIcon);
            layoutParamsIcon.setMargins(padding, 0, padding, 0);
            iconIv.setPadding(padding, padding, padding, padding);
            iconIv.setImageResource(R.drawable.icon_default_home);
            rowLayout.addView(iconIv);

            // The title and message are stacked in a vertical sub-layout, so this row shows two
            // lines of text while addSettingItem rows show one.
            LinearLayout textLayout = new LinearLayout(activity);
            textLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            (66 * screenWidth) / 100,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    )
            );

            textLayout.setOrientation(LinearLayout.VERTICAL);
            textLayout.setGravity(Gravity.CENTER_VERTICAL);
            rowLayout.addView(textLayout);

            TextView textView2 = new TextView(activity);
            RelativeLayout.LayoutParams layoutParamsTv2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView2.setLayoutParams(layoutParamsTv2);
            textView2.setText(defaultLauncher);
            textView2.setGravity(Gravity.CENTER_VERTICAL);
            textLayout.addView(textView2);
            LauncherActions.styleTextView(textView2, 16, fontSize, textColor, typeface, 0);

            TextView textView3 = new TextView(activity);
            // Both text views share one LayoutParams instance, so any change to it affects both
            // lines.
            textView3.setLayoutParams(layoutParamsTv2);
            textView3.setText(defaultLauncherMsg);
            textView3.setGravity(Gravity.CENTER_VERTICAL);
            textLayout.addView(textView3);
            LauncherActions.styleTextView(textView3, 12, fontSize, textColor, typeface, 0);

            ImageView imgArrow = new ImageView(activity);
            RelativeLayout.LayoutParams layoutParamsIv3 = new RelativeLayout.LayoutParams(iconSize, iconSize);
            imgArrow.setLayoutParams(layoutParamsIv3);
            layoutParamsIv3.setMargins(0, 0, 0, 0);
            imgArrow.setPadding(padding, padding, padding, padding);
            imgArrow.setImageResource(R.drawable.setting_arrow);
            rowLayout.addView(imgArrow);

            // This row is built inline instead of through addSettingItem because it has a second
            // line. Its divider is added right after it, so it is separated from the themes row.
            rowLayout.setOnClickListener(new ActionClickListener(2, this, "DEFAULT_LAUNCHER"));
            categoryOne.addView(createDivider());
        }

        // Within a card, rows and createDivider lines alternate, with a divider only between rows,
        // so no card ends with a divider.
        addSettingItem(
                categoryOne,
                activity.getResources().getString(R.string.themes),
                R.drawable.icon_themes,
                "THEME"
        );

        categoryOne.addView(createDivider());
        addSettingItem(
                categoryOne,
                activity.getResources().getString(R.string.widgets),
                R.drawable.setting_widgets,
                "WIDGET"
        );

        categoryOne.addView(createDivider());
        addSettingItem(
                categoryOne,
                activity.getResources().getString(R.string.wallpaper),
                R.drawable.setting_wallpaper,
                "WALLPAPER"
        );

        categoryOne.addView(createDivider());
        addSettingItem(
                categoryOne,
                activity.getResources().getString(R.string.select_gallery) + " (" +
                        activity.getResources().getString(R.string.wallpaper) + ")",
                R.drawable.setting_select_from_gallery,
                "GALLERY"
        );

        categoryOne.addView(createDivider());
        addSettingItem(
                categoryOne,
                activity.getResources().getString(R.string.icon_pack),
                R.drawable.setting_icon_pack,
                "ICONPACK"
        );

        LinearLayout categoryTwo = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParamsCat2 = new LinearLayout.LayoutParams(
                (screenWidth * 90 / 100),
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // The top margin is set after setLayoutParams on the same params object and still takes
        // effect, because the view keeps that object. It puts 4% of screenHeight between this card
        // and the one above.
        categoryTwo.setLayoutParams(layoutParamsCat2);
        categoryTwo.setOrientation(LinearLayout.VERTICAL);
        categoryTwo.setBackgroundColor(Color.TRANSPARENT);
        layoutParamsCat2.setMargins(0, (screenHeight * 4 / 100), 0, 0);
        scrollContent.addView(categoryTwo);

        LauncherActions.setRoundedBackground(categoryTwo, cardColor, "00000000", 0, 20);
        addSettingItem(
                categoryTwo,
                activity.getResources().getString(R.string.gridSize),
                R.drawable.icon_grid_size,
                "GRID_SIZE"
        );

        categoryTwo.addView(createDivider());
        addSettingItem(
                categoryTwo,
                activity.getResources().getString(R.string.notification),
                R.drawable.setting_notification,
                "NOTIFICATION"
        );

        categoryTwo.addView(createDivider());
        addSettingItem(
                categoryTwo,
                activity.getResources().getString(R.string.weather),
                R.drawable.setting_weather,
                "WEATHER"
        );

        categoryTwo.addView(createDivider());
        addSettingItem(
                categoryTwo,
                activity.getResources().getString(R.string.font_size),
                R.drawable.setting_font,
                "FONT"
        );

        categoryTwo.addView(createDivider());
        addSettingItem(
                categoryTwo,
                activity.getResources().getString(R.string.dark_mode),
                R.drawable.icon_themes,
                "DARKMODE"
        );

        categoryTwo.addView(createDivider());
        addSettingItem(
                categoryTwo,
                activity.getResources().getString(R.string.hiddenApps),
                R.drawable.icon_hidden_apps,
                "HIDDEN_APPS"
        );

        categoryTwo.addView(createDivider());
        addSettingItem(
                categoryTwo,
                activity.getResources().getString(R.string.locked_app),
                R.drawable.icon_locked_apps,
                "LOCKED_APPS"
        );

        LinearLayout categoryThree = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParamsCat3 = new LinearLayout.LayoutParams(
                (screenWidth * 90 / 100),
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        categoryThree.setLayoutParams(layoutParamsCat3);
        categoryThree.setOrientation(LinearLayout.VERTICAL);
        categoryThree.setBackgroundColor(Color.TRANSPARENT);
        layoutParamsCat3.setMargins(0, (screenHeight * 4 / 100), 0, 0);
        scrollContent.addView(categoryThree);

        LauncherActions.setRoundedBackground(categoryThree, cardColor, "00000000", 0, 20);
        addSettingItem(
                categoryThree,
                activity.getResources().getString(R.string.restart),
                R.drawable.setting_restart_launcher,
                "RESTART"
        );

        categoryThree.addView(createDivider());
        addSettingItem(
                categoryThree,
                activity.getResources().getString(R.string.reset),
                R.drawable.setting_reset_launcher,
                "RESET"
        );

        LinearLayout categoryFour = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParamsCat4 = new LinearLayout.LayoutParams(
                (90 * screenWidth) / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        categoryFour.setLayoutParams(layoutParamsCat4);
        categoryFour.setOrientation(LinearLayout.VERTICAL);
        categoryFour.setBackgroundColor(Color.TRANSPARENT);

        // The last card gets the 4% spacing below as well as above, leaving room under the final
        // row at the end of the scroll.
        int margin = (screenHeight * 4 / 100);
        layoutParamsCat4.setMargins(0, margin, 0, margin);
        scrollContent.addView(categoryFour);

        LauncherActions.setRoundedBackground(categoryFour, cardColor, "00000000", 0, 20);
        addSettingItem(
                categoryFour,
                activity.getResources().getString(R.string.rateUs),
                R.drawable.setting_rateus,
                "RS"
        );

        categoryFour.addView(createDivider());
        addSettingItem(
                categoryFour,
                activity.getResources().getString(R.string.feedback),
                R.drawable.setting_feedback,
                "FB"
        );

        categoryFour.addView(createDivider());
        addSettingItem(
                categoryFour,
                activity.getResources().getString(R.string.privacy_policy),
                R.drawable.setting_privacy,
                "PP"
        );

        categoryFour.addView(createDivider());
        addSettingItem(
                categoryFour,
                activity.getResources().getString(R.string.terms_and_conditions_setting),
                R.drawable.setting_termsandcondition,
                "TM"
        );

        categoryFour.addView(createDivider());
        // The version shown is the resource string plus a literal " 6", matching the fixed 6.0 in
        // the feedback mail body.
        addSettingItem(
                categoryFour,
                activity.getResources().getString(R.string.version_setting) + " 6",
                R.drawable.setting_version,
                "VS"
        );

        // The privacy settings row and its divider are added only when the privacy options
        // requirement status equals ConsentStatus.REQUIRED; for any other status the card ends
        // with the version row.
        if (((zzj) Launcher.instance.consentManager.d).getPrivacyOptionsRequirementStatus() == ConsentStatus.REQUIRED) {
            categoryFour.addView(createDivider());
            addSettingItem(
                    categoryFour,
                    activity.getResources().getString(R.string.privacy_setting),
                    R.drawable.setting_privacy_setting,
                    "PRIVACY_SETTINGS"
            );
        }

        // Returns pageView, the page root that holds rootLayout, not rootLayout itself.
        return pageView;
    }

}
