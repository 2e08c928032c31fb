/*
 * Maps app components to icon-pack drawables, and also carries static helpers for lifecycle
 * reporting and emoji-aware deletion plus no-op interface methods. getIconForComponent fills the
 * static componentToDrawable map once, with saved default entries first and then the pack's
 * appfilter XML. It then looks an app up by its full component key before trying its package-only
 * key. loadIconDrawable picks the source by appFilterFile: the context's assets for the white and
 * ios filter names, tinted for white, or else the pack's drawable resources. All this state is
 * static and shared, and loadIconDrawable needs a prior load to have set it.
 */
package iconpack;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiReplacementSpan;
import androidx.fragment.app.FragmentStateViewModel;
import androidx.lifecycle.LifecycleReportCallbacks;
import androidx.lifecycle.LifecycleReportFragment;
import androidx.lifecycle.BaseViewModel;
import androidx.lifecycle.ViewModelFactory;

import app.launcher.AppTile;
import app.launcher.LauncherPrefs;

import callbacks.StateCallback;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPackManager implements StateCallback, ViewModelFactory {
    public static IconPackManager instance = null;

    public static String appFilterFile;
    public static String iconPackPackage;
    public static String whiteIconColor;
    public static String defaultComponentInfo;
    public static Resources iconPackResources = null;
    /**
     * Keys are lower-cased strings such as componentinfo{com.a/com.a.main} or the package-only
     * componentinfo{com.a/}, and values are lower-cased drawable names; the first entry stored for
     * a key wins, so saved defaults override the appfilter.
     */
    public static HashMap componentToDrawable = null;
    public static LauncherPrefs settings = null;
    public static PackageManager packageManager = null;
    /**
     * Set only when a load ends without a caught exception; while it stays false, each call to
     * getIconForComponent rebuilds the map and retries the pack, for example after a
     * NameNotFoundException.
     */
    public static boolean loaded = false;
    public static String iosAppFilter;
    public static String whiteAppFilter;
    public static boolean tintEnabled = false;

    /**
     * Ignores variant; all icon state lives in the static fields.
     */
    public IconPackManager(int variant) {}

    /**
     * Returns null when neither key is mapped, when the mapped drawable cannot be produced, or
     * when loading it throws; a load that failed part way leaves in the map whatever entries were
     * stored before the failure.
     */
    public static Drawable getIconForComponent(Context context, AppTile item) {
        if (!loaded) {
            XmlPullParser xml = null;
            InputStream appFilterStream = null;
            try {
                settings = LauncherPrefs.INSTANCE;
                componentToDrawable = new HashMap();
                packageManager = Launcher.instance.getPackageManager();
                // The default is the launcher's own package name, which selects its built-in white
                // icons.
                iconPackPackage = settings.getStringPref(R.string.pref_key__icon_pack_name, Launcher.instance.getPackageName());

                // Only the own package gets white_appfilter, which makes loadIconDrawable read
                // from assets and tint; any other pack uses its appfilter.
                if (iconPackPackage.equals(Launcher.instance.getPackageName())) {
                    appFilterFile = "white_appfilter";
                } else {
                    appFilterFile = "appfilter";
                }

                whiteAppFilter = "white_appfilter";
                iosAppFilter = "ios_appfilter";
                // Tinting is switched on for every load, but loadIconDrawable applies it only on
                // the white filter path.
                tintEnabled = true;
                // Stored as hex digits without '#'; loadIconDrawable adds the '#' before calling
                // Color.parseColor.
                whiteIconColor = settings.getStringPref(R.string.pref_key__white_icon_color, "ffffff");
                // Null when nothing was saved; otherwise it holds item strings joined by '##',
                // which are parsed below.
                defaultComponentInfo = settings.getStringPref(R.string.pref_key__default_component_info, null);

                // With SYSTEM no XML is opened, so neither saved defaults nor appfilter entries
                // are read: the map stays empty, loaded becomes true and every lookup returns
                // null.
                if (!"SYSTEM".equals(iconPackPackage)) {
                    iconPackResources = packageManager.getResourcesForApplication(iconPackPackage);

                    // getIdentifier returns 0 when the pack has no such XML resource, which sends
                    // the load to appfilter.xml in the pack's assets instead.
                    int appFilterId = iconPackResources.getIdentifier(appFilterFile, "xml", iconPackPackage);

                    if (appFilterId > 0) {
                        xml = iconPackResources.getXml(appFilterId);
                    } else {
                        // A missing asset is swallowed here and leaves xml null, so the load still
                        // completes, with an empty map.
                        try {
                            appFilterStream = iconPackResources.getAssets().open("appfilter.xml");
                            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                            factory.setNamespaceAware(true);
                            xml = factory.newPullParser();
                            xml.setInput(appFilterStream, "utf-8");
                        } catch (IOException e) {}
                    }
                }

                if (xml != null) {
                    int eventType = xml.getEventType();
                    // Entries saved as default component info are registered before the appfilter items.
                    try {
                        // Any exception while parsing the saved list drops the rest of that list,
                        // but the appfilter pass below still runs.
                        if (defaultComponentInfo != null) {
                            String[] list = defaultComponentInfo.split("##");
                            for (int i = 0; i < list.length; i++) {
                                String item2 = list[i];
                                String component = null;
                                // An entry needs '<item component=', a '/' and a '}' to yield a
                                // key; without them the component stays null and the entry is
                                // skipped at the put.
                                if (item2 != null && item2.contains("<item component=") && item2.contains("/") && item2.contains("}")) {
                                    // Adds the 11 characters of component=" to land on the value.
                                    // For <item component="ComponentInfo{com.a/.Main}"
                                    // drawable="a"/> the match sits at 6, the value starts at 17,
                                    // and the key becomes componentinfo{com.a/.main}.
                                    int indexStart = item2.indexOf("component=\"") + 11;
                                    int indexEnd = item2.indexOf("\"", indexStart);
                                    if (indexEnd > indexStart) {
                                        component = item2.substring(indexStart, indexEnd).trim().toLowerCase();
                                    }
                                }

                                String drawable = null;
                                if (item2 != null && item2.contains("drawable=")) {
                                    // The 10 is the length of drawable="; the same sample gives
                                    // the drawable name a.
                                    int indexStart2 = item2.indexOf("drawable=\"") + 10;
                                    int indexEnd2 = item2.indexOf("\"", indexStart2);
                                    if (indexEnd2 > indexStart2) {
                                        drawable = item2.substring(indexStart2, indexEnd2).trim().toLowerCase();
                                    }
                                }

                                // Checked before the put, so when two saved entries name one
                                // component the first is kept.
                                if (component != null && drawable != null && !componentToDrawable.containsKey(component)) {
                                    componentToDrawable.put(component, drawable);
                                }
                            }
                        }
                    } catch (Exception e1) {}

                    // Event types 1 and 2 are XmlPullParser.END_DOCUMENT and START_TAG; only item
                    // start tags are read.
                    while (eventType != 1) {
                        if (eventType == 2 && xml.getName().equals("item")) {
                            String componentName = null;
                            String drawableName = null;

                            // A missing attribute leaves its name null, and HashMap accepts null,
                            // so an item without a component attribute is stored under the null
                            // key.
                            for (int i = 0; i < xml.getAttributeCount(); i++) {
                                if (xml.getAttributeName(i).equals("component")) {
                                    componentName = xml.getAttributeValue(i).toLowerCase();
                                } else if (xml.getAttributeName(i).equals("drawable")) {
                                    drawableName = xml.getAttributeValue(i).toLowerCase();
                                }
                            }

                            // Keeps saved defaults and earlier appfilter items over later items
                            // for the same component.
                            if (!componentToDrawable.containsKey(componentName)) {
                                componentToDrawable.put(componentName, drawableName);
                            }
                        }
                        // A malformed document makes next() throw XmlPullParserException, which is
                        // caught below without logging; loaded stays false and the entries read so
                        // far remain.
                        eventType = xml.next();
                    }
                }
                loaded = true;
            } catch (PackageManager.NameNotFoundException e8) {
                Log.d("Cannot load icon pack", e8.toString());
            } catch (XmlPullParserException e9) {
            } catch (IOException e10) {
                e10.printStackTrace();
            } finally {
                // Closes the asset stream on every exit path, including failed loads.
                if (appFilterStream != null) {
                    try {
                        appFilterStream.close();
                    } catch (IOException e) {}
                }
            }
        }

        // Lower-cased to match the lower-cased keys; if item.component reads com.a/.Main, the key
        // is componentinfo{com.a/.main}.
        String key = ("ComponentInfo{" + item.component + "}").toLowerCase();
        String drawableName2 = (String) componentToDrawable.get(key);
        if (drawableName2 != null) {
            try {
                // Any exception from loading, such as an invalid saved tint colour rejected by
                // Color.parseColor, becomes a null icon.
                return loadIconDrawable(context, drawableName2);
            } catch (Exception e11) {
                return null;
            }
        } else {
            // Falls back to a package-wide entry written in the appfilter as
            // ComponentInfo{com.a/}, which covers every activity of that package.
            String key2 = ("ComponentInfo{" + item.packageName + "/}").toLowerCase();
            String drawableName3 = (String) componentToDrawable.get(key2);
            if (drawableName3 != null) {
                try {
                    return loadIconDrawable(context, drawableName3);
                } catch (Exception e12) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Needs appFilterFile set by an earlier load in getIconForComponent, and for its branches
     * settings or iconPackResources. drawableName is used as an asset path on the first two paths
     * and as a drawable resource name on the last.
     */
    public static Drawable loadIconDrawable(Context context, String drawableName) {
        Drawable drawable;
        if (appFilterFile.equals(whiteAppFilter)) {
            try {
                // The drawable is read from the passed context's assets, not from the pack's
                // resources.
                InputStream ims = context.getAssets().open(drawableName);
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                drawable = d;
            } catch (IOException e) {
                drawable = null;
            }

            // A missing asset yields null, which skips tinting.
            if (drawable != null && tintEnabled) {
                if (whiteIconColor == null) {
                    whiteIconColor = settings.getStringPref(R.string.pref_key__white_icon_color, "ffffff");
                }
                // SRC_ATOP paints the colour only over the icon's opaque pixels, keeping its
                // shape; a malformed hex value makes parseColor throw IllegalArgumentException to
                // the caller.
                drawable.setColorFilter(Color.parseColor("#" + whiteIconColor), PorterDuff.Mode.SRC_ATOP);
            }
            return drawable;
        } else if (appFilterFile.equals(iosAppFilter)) {
            try {
                InputStream ims2 = context.getAssets().open(drawableName);
                Drawable d2 = Drawable.createFromStream(ims2, null);
                ims2.close();
                drawable = d2;
            } catch (IOException e2) {
                drawable = null;
            }
            return drawable;
        } else {
            // getIdentifier returns 0 for an unknown name, which gives a null icon rather than an
            // exception.
            int id = iconPackResources.getIdentifier(drawableName, "drawable", iconPackPackage);
            if (id > 0) {
                return iconPackResources.getDrawable(id);
            }
            return null;
        }
    }
    /**
     * Adds a LifecycleReportFragment under the dispatcher's report tag, and on API 29 and above
     * also registers LifecycleReportCallbacks on the activity.
     */
    public static void installLifecycleFragment(Activity activity) {
        w4.WidgetFactory.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new LifecycleReportCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps a single report fragment per activity across repeated calls;
        // executePendingTransactions runs the commit at once, so the fragment is added before this
        // method returns.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * The event reaches the lifecycle only when the activity is a LifecycleRecorderOwner whose
     * getLifecycleRecorder() returns a LifecycleEventRecorder.
     * Otherwise it is dropped without error.
     */
    public static void dispatchLifecycleEvent(Activity activity, androidx.lifecycle.Lifecycle.Event event) {
        w4.WidgetFactory.checkNotNullParameter(activity, "activity");
        w4.WidgetFactory.checkNotNullParameter(event, "event");
        if (activity instanceof androidx.lifecycle.LifecycleRecorderOwner) {
            androidx.lifecycle.LifecycleEventRecorder lifecycle = ((androidx.lifecycle.LifecycleRecorderOwner) activity).getLifecycleRecorder();
            // The recorder is already declared with this type, so this check only rejects a null
            // recorder.
            if (lifecycle instanceof androidx.lifecycle.LifecycleEventRecorder) {
                lifecycle.handleLifecycleEvent(event);
            }
        }
    }

    // Deletes the requested text around the cursor, widened so that emoji spans are removed whole.
    public static boolean handleDeleteSurroundingText(InputConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        Object lock = androidx.emoji2.text.EmojiCompatLock.INSTANCE_LOCK;
        boolean handled = false;
        // Null arguments or a negative length return false without touching the text.
        if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor is handled; a selected range, or no selection at all,
            // returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // Here the counts are in code points, so a surrogate pair counts as one and the
                // walk never stops between its halves.
                if (inCodePoints) {
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    // Walks left from the cursor, spending remainingBefore per code point.
                    // Reaching the start of the text clamps selectionStart to 0, while an unpaired
                    // surrogate or a dangling low surrogate at index 0 sets it to -1. For a😀 with
                    // the cursor at 3 and beforeLength 1, index 2 is a low surrogate and index 1
                    // its high half, so selectionStart ends at 1.
                    backward: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            // Each pass of the outer loop starts a fresh code point; the inner
                            // loop breaks back to it after a complete pair.
                            invalidBackward: while (true) {
                                boolean waitingForHigh = false;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break backward;
                                    }
                                    if (--selectionStart < 0) {
                                        if (waitingForHigh) {
                                            break invalidBackward;
                                        }
                                        selectionStart = 0;
                                        break backward;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (waitingForHigh) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidBackward;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidBackward;
                                    }
                                    waitingForHigh = true;
                                }
                            }
                        }
                        // Reached only through an invalid surrogate or a cursor outside the text.
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    // Mirrors the backward walk to the right: end becomes the index after the last
                    // counted code point, or the text length when the text runs out, and a high
                    // surrogate without its low half sets it to -1. For 😀b with the cursor at 0
                    // and afterLength 1, end becomes 2.
                    forward: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidForward: while (true) {
                                boolean waitingForLow = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break forward;
                                    }
                                    if (selectionEnd >= end) {
                                        if (waitingForLow) {
                                            break invalidForward;
                                        }
                                        break forward;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (waitingForLow) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidForward;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidForward;
                                    }
                                    selectionEnd++;
                                    waitingForLow = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    // Broken surrogate pairs leave the deletion to the caller.
                    if (selectionStart == -1 || end == -1) {
                        return handled;
                    }
                } else {
                    // In UTF-16 units the range is simply clamped to [0, length].
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Deletion happens only when getSpans finds an emoji span for the range, and the
                // range then widens to cover each span whole. With ab😀 spanned over 2..4, the
                // cursor at 4 and beforeLength 1, the range 3..4 grows to 2..4. With no span the
                // method returns false and deletes nothing.
                EmojiReplacementSpan[] spans = editable.getSpans(selectionStart, end, EmojiReplacementSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiReplacementSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int start = Math.max(selectionStart, 0);
                    int min = Math.min(end, editable.length());
                    // The batch edit lets the input method see the deletion as one change.
                    connection.beginBatchEdit();
                    editable.delete(start, min);
                    connection.endBatchEdit();
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public BaseViewModel create(Class modelClass) {
        return new FragmentStateViewModel(true);
    }

    /**
     * No-op, since the manager keeps no instance state to reset.
     */
    @Override
    public void onReset() {}

    /**
     * Returns the passed array unchanged, adding no filters.
     */
    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    /**
     * Ignores every state change.
     */
    @Override
    public void onStateChanged(int state, Object value) {}

    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES, which makes getPackageInfo fill the signatures; an
        // unknown package raises NameNotFoundException.
        return manager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Always false, as is handleSpannable below; the setters that follow ignore their arguments.
     */
    public boolean isEnabled() {
        return false;
    }

    public boolean handleSpannable(Spannable spannable) {
        return false;
    }

    public void setAllCaps(boolean enabled) {}

    public void setEnabled(boolean enabled) {}

    public void setVisible(boolean visible) {}

    public void setActive(boolean active) {}

    public void refresh() {}

    public void release() {}

    /**
     * Returns the given method unchanged.
     */
    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return method;
    }

    /**
     * Like the int constructor, sets no state.
     */
    public IconPackManager() {}
}
