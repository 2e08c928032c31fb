/*
 * Collects static helpers and app-wide static state in one place. The fields hold saved strings, a
 * String-to-Integer map of notification counts, theme colour strings and two flags that other code
 * writes and reads, and the static block builds the storage permission names once. The coroutine
 * helpers build scopes, combine and trim contexts, start a block without dispatching, route
 * uncaught coroutine exceptions to thread handlers, and wrap or rethrow result failures.
 * closeFinally and throwOnFailure rethrow through sneakyThrow, and getSystemInt narrows its bounds
 * before delegating to getSystemLong, which reads and parses a system property. decrypt turns a
 * Base64 RSA ciphertext into printable text, and getWallpaperResId maps a wallpaper number to a
 * drawable.
 */
package app.launcher;

import android.util.Base64;

import com.torribex.wintileslauncher.R;

import java.io.Closeable;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

import l6.DispatchedCoroutine;
import l6.UndispatchedCoroutine;
import l6.UndispatchedMarker;
import l6.Job;
import l6.JobImpl;
import l6.CoroutineScope;
import l6.JobSupportStates;

/**
 * Declared abstract and holding only static members, so it is used without instances.
 */
public abstract class CoroutineUtilsKt {
    /**
     * Filled by the static block below. storagePermissions refers to this same array, so changing
     * an element through either name changes both.
     */
    public static final String[] PERMISSIONS_STORAGE;
    public static String savedText;
    public static String savedName;
    public static String savedCode;
    public static String savedPath;
    public static String savedLabel;
    /**
     * Starts null and nothing in this class creates the map, so readers must expect null until
     * some code assigns it.
     */
    public static HashMap<String, Integer> notificationCounts;
    /** Set when the locked-apps list changed, so leaving that page saves it. */
    public static boolean darkThemeEnabled;
    /** Set when a theme was applied, so Back from the theme page returns home. */
    public static boolean debugEnabled;
    /**
     * The theme colours, six hex digits without '#', written by Launcher.applyTheme (dark or
     * light) and read as ThemeColors.* or CoroutineUtilsKt.*: backgroundColor for pages and
     * headers, textColor for their text and controls.
     */
    public static String backgroundColor;
    public static String secondaryBackground;
    public static String textColor;
    public static String secondaryText;
    public static String dividerColor;

    public static String getInstallSource() {
        return textColor;
    }

    static {
        PERMISSIONS_STORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    /**
     * Static initializers run in source order, so this line sees the array the static block has
     * already built. Placed above that block, it would copy null.
     */
    public static final String[] storagePermissions = PERMISSIONS_STORAGE;

    /**
     * Looks up the element under l6.JobKey.e. Only when none is found is a parentless JobImpl
     * combined in through w4.WidgetFactory.plusContext, so an existing job is kept rather than
     * replaced.
     */
    public static final n6.ContextScope createScope(final l6.CoroutineDispatcher context) {
        // adds a job to the context when it has none
        return new n6.ContextScope(context.get(l6.JobKey.e) == null ? w4.WidgetFactory.plusContext(context, new JobImpl(null)) : context);
    }

    /**
     * Same as createScope under another name.
     */
    public static n6.ContextScope newCoroutineScope(final l6.CoroutineDispatcher context) {
        return createScope(context);
    }

    /**
     * Both arguments must be non-null. The identity check skips attaching a throwable to itself,
     * which Throwable.addSuppressed refuses with an IllegalArgumentException.
     */
    public static void addSuppressedException(final Throwable throwable, final Throwable exception) {
        w4.WidgetFactory.checkNotNullParameter(throwable, "<this>");
        w4.WidgetFactory.checkNotNullParameter(exception, "exception");
        if(throwable != exception) {
            a6.PlatformImplementations.a.addSuppressed(throwable, exception);
        }
    }

    /**
     * Fails fast with a ClassCastException when the block cannot be a two-argument function. A
     * FunctionBase must report an arity of exactly 2. Otherwise a Function0 or Function1 instance is rejected.
     * Null passes.
     */
    public static void checkFunction2(final kotlin.jvm.functions.Function2 function) {
        // An object that implements both Function1 and Function2 but is not a FunctionBase is also
        // rejected. One that implements only Function2 passes.
        if(function != null && (function instanceof kotlin.jvm.internal.FunctionBase ? ((kotlin.jvm.internal.FunctionBase)function).getArity() != 2 : function instanceof kotlin.jvm.functions.Function0 || function instanceof kotlin.jvm.functions.Function1)) {
            // The message starts with the runtime class name, so the error shows which block had
            // the wrong shape.
            String message = function.getClass().getName().concat(" cannot be cast to kotlin.jvm.functions.Function2");
            ClassCastException classCastException = new ClassCastException(message);
            w4.WidgetFactory.sanitizeStackTrace(CoroutineUtilsKt.class.getName(), classCastException);
            throw classCastException;
        }
    }

    /**
     * Closes closeable once a block has ended; cause is that block's failure, or null. With no
     * cause, a close failure propagates. With a cause, a close failure is attached to cause as
     * suppressed and dropped, so the block's own failure stays the one callers see. A null
     * closeable does nothing.
     */
    public static final void closeFinally(final Closeable closeable, final Throwable cause) {
        try {
            if(closeable != null) {
                if(cause == null) {
                    closeable.close();
                }
                else {
                    try {
                        closeable.close();
                    }
                    catch(Throwable closeException) {
                        addSuppressedException(cause, closeException);
                    }
                }
            }
        }
        catch(Throwable thrown) {
            // close() can throw checked exceptions this method does not declare. sneakyThrow
            // rethrows them unchanged instead of wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps exception in the v5.ResultFailure form that throwOnFailure recognises and rethrows.
     */
    public static final v5.ResultFailure createFailure(final Throwable exception) {
        w4.WidgetFactory.checkNotNullParameter(exception, "exception");
        return new v5.ResultFailure(exception);
    }

    /**
     * Folds each side with l6.ContextFoldLambda.g, starting from FALSE, to get one flag per side.
     * When both flags are false, the contexts are joined directly with plus.
     */
    public static final x5.CoroutineContext plusContext(final x5.CoroutineContext originalContext, final x5.CoroutineContext appendContext, final boolean isNewCoroutine) {
        Object appended = appendContext;
        Boolean initial = Boolean.FALSE;
        l6.ContextFoldLambda operation = l6.ContextFoldLambda.g;
        boolean originalHasCopyable = (Boolean) originalContext.fold(initial, operation);
        boolean appendHasCopyable = (Boolean) appendContext.fold(initial, operation);
        if(!originalHasCopyable && !appendHasCopyable) {
            return originalContext.plus(appendContext);
        }
        // copyable elements are folded separately before the contexts are joined
        x5.EmptyCoroutineContext empty = x5.EmptyCoroutineContext.d;
        // Otherwise the original context is refolded from the empty context with
        // l6.FoldCopiesLambda(2). The appended context is refolded with l6.ContextFoldLambda.f
        // only when its own flag was true, and is used unchanged when it was not. The two results
        // are then joined with plus.
        return ((x5.CoroutineContext) originalContext.fold(empty, new l6.FoldCopiesLambda(2))).plus((x5.CoroutineContext) (appendHasCopyable ? appendContext.fold(empty, l6.ContextFoldLambda.f) : appended));
    }

    /**
     * A single element behaves as a context that holds only itself. It returns itself when its key
     * equals key under w4.WidgetFactory.areEqual, and null for any other key.
     */
    public static x5.CoroutineContextElement getKey(final x5.CoroutineContextElement element, final x5.CoroutineContextKey key) {
        w4.WidgetFactory.checkNotNullParameter(key, "key");
        return !w4.WidgetFactory.areEqual(element.getKey(), key) ? null : element;
    }

    /**
     * Size minus one, so an empty list gives -1 and a list of three gives 2.
     */
    public static int getLastIndex(final List list) {
        w4.WidgetFactory.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Decodes the Base64 argument and decrypts the bytes with an RSA public key rebuilt from the
     * embedded X.509 key. It then turns the bytes into a string with the platform default charset
     * and filters the characters. Any exception along the way, from bad Base64 to a decryption
     * failure, yields an empty string.
     */
    public static String decrypt(final String encrypted) {
        try {
            X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9dM/ufg5Ye1mPwbVkokcOaUD5LxJ1HNpA3s2s+wAFMCKvWB4yvuEVfHCaB+x/XtEqllpdNya1Pyshfsok5h/fhH1XBY/NXG8DSwZAVHT3jP3dlcxHtPP5zTTe9Iauqcxae7uyVhPIgj335Gu5K4S9uIeQch4RNKT4EYlHFebwiwIDAQAB",
                    0));
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
            // Cipher.getInstance("RSA") leaves mode and padding to the provider's defaults. After
            // decryption, the first filter drops every character above 0x7F and the second drops
            // every control character, so decrypted text "Ab" followed by a newline comes back as
            // "Ab".
            Cipher cipher = Cipher.getInstance("RSA");
            // mode 2 decrypts with the embedded public key
            cipher.init(2, key);
            // keeps only printable ASCII characters
            return new String(cipher.doFinal(Base64.decode(encrypted, 0))).replaceAll("[^\\x00-\\x7F]", "")
                    .replaceAll("[^\\x20-\\x7E]", "");
        } catch (Exception exception) {
            // Failure and an empty plaintext both give an empty string, so callers cannot tell
            // them apart.
            return "";
        }
    }

    /**
     * Identical to decrypt.
     */
    public static String decryptWithPublicKey(final String encrypted) {
        return decrypt(encrypted);
    }

    /**
     * Maps 2 to 102 and 112 to 163 to the wallpaper drawable with the same number. Every other
     * index falls through to wallpaper1, including 1, 0, negatives, 103 to 111 and anything above
     * 163.
     */
    public static int getWallpaperResId(final int index) {
        switch (index) {
            case 2:
                return R.drawable.wallpaper2;
            case 3:
                return R.drawable.wallpaper3;
            case 4:
                return R.drawable.wallpaper4;
            case 5:
                return R.drawable.wallpaper5;
            case 6:
                return R.drawable.wallpaper6;
            case 7:
                return R.drawable.wallpaper7;
            case 8:
                return R.drawable.wallpaper8;
            case 9:
                return R.drawable.wallpaper9;
            case 10:
                return R.drawable.wallpaper10;
            case 11:
                return R.drawable.wallpaper11;
            case 12:
                return R.drawable.wallpaper12;
            case 13:
                return R.drawable.wallpaper13;
            case 14:
                return R.drawable.wallpaper14;
            case 15:
                return R.drawable.wallpaper15;
            case 16:
                return R.drawable.wallpaper16;
            case 17:
                return R.drawable.wallpaper17;
            case 18:
                return R.drawable.wallpaper18;
            case 19:
                return R.drawable.wallpaper19;
            case 20:
                return R.drawable.wallpaper20;
            case 21:
                return R.drawable.wallpaper21;
            case 22:
                return R.drawable.wallpaper22;
            case 23:
                return R.drawable.wallpaper23;
            case 24:
                return R.drawable.wallpaper24;
            case 25:
                return R.drawable.wallpaper25;
            case 26:
                return R.drawable.wallpaper26;
            case 27:
                return R.drawable.wallpaper27;
            case 28:
                return R.drawable.wallpaper28;
            case 29:
                return R.drawable.wallpaper29;
            case 30:
                return R.drawable.wallpaper30;
            case 31:
                return R.drawable.wallpaper31;
            case 32:
                return R.drawable.wallpaper32;
            case 33:
                return R.drawable.wallpaper33;
            case 34:
                return R.drawable.wallpaper34;
            case 35:
                return R.drawable.wallpaper35;
            case 36:
                return R.drawable.wallpaper36;
            case 37:
                return R.drawable.wallpaper37;
            case 38:
                return R.drawable.wallpaper38;
            case 39:
                return R.drawable.wallpaper39;
            case 40:
                return R.drawable.wallpaper40;
            case 41:
                return R.drawable.wallpaper41;
            case 42:
                return R.drawable.wallpaper42;
            case 43:
                return R.drawable.wallpaper43;
            case 44:
                return R.drawable.wallpaper44;
            case 45:
                return R.drawable.wallpaper45;
            case 46:
                return R.drawable.wallpaper46;
            case 47:
                return R.drawable.wallpaper47;
            case 48:
                return R.drawable.wallpaper48;
            case 49:
                return R.drawable.wallpaper49;
            case 50:
                return R.drawable.wallpaper50;
            case 51:
                return R.drawable.wallpaper51;
            case 52:
                return R.drawable.wallpaper52;
            case 53:
                return R.drawable.wallpaper53;
            case 54:
                return R.drawable.wallpaper54;
            case 55:
                return R.drawable.wallpaper55;
            case 56:
                return R.drawable.wallpaper56;
            case 57:
                return R.drawable.wallpaper57;
            case 58:
                return R.drawable.wallpaper58;
            case 59:
                return R.drawable.wallpaper59;
            case 60:
                return R.drawable.wallpaper60;
            case 61:
                return R.drawable.wallpaper61;
            case 62:
                return R.drawable.wallpaper62;
            case 63:
                return R.drawable.wallpaper63;
            case 64:
                return R.drawable.wallpaper64;
            case 65:
                return R.drawable.wallpaper65;
            case 66:
                return R.drawable.wallpaper66;
            case 67:
                return R.drawable.wallpaper67;
            case 68:
                return R.drawable.wallpaper68;
            case 69:
                return R.drawable.wallpaper69;
            case 70:
                return R.drawable.wallpaper70;
            case 71:
                return R.drawable.wallpaper71;
            case 72:
                return R.drawable.wallpaper72;
            case 73:
                return R.drawable.wallpaper73;
            case 74:
                return R.drawable.wallpaper74;
            case 75:
                return R.drawable.wallpaper75;
            case 76:
                return R.drawable.wallpaper76;
            case 77:
                return R.drawable.wallpaper77;
            case 78:
                return R.drawable.wallpaper78;
            case 79:
                return R.drawable.wallpaper79;
            case 80:
                return R.drawable.wallpaper80;
            case 81:
                return R.drawable.wallpaper81;
            case 82:
                return R.drawable.wallpaper82;
            case 83:
                return R.drawable.wallpaper83;
            case 84:
                return R.drawable.wallpaper84;
            case 85:
                return R.drawable.wallpaper85;
            case 86:
                return R.drawable.wallpaper86;
            case 87:
                return R.drawable.wallpaper87;
            case 88:
                return R.drawable.wallpaper88;
            case 89:
                return R.drawable.wallpaper89;
            case 90:
                return R.drawable.wallpaper90;
            case 91:
                return R.drawable.wallpaper91;
            case 92:
                return R.drawable.wallpaper92;
            case 93:
                return R.drawable.wallpaper93;
            case 94:
                return R.drawable.wallpaper94;
            case 95:
                return R.drawable.wallpaper95;
            case 96:
                return R.drawable.wallpaper96;
            case 97:
                return R.drawable.wallpaper97;
            case 98:
                return R.drawable.wallpaper98;
            case 99:
                return R.drawable.wallpaper99;
            case 100:
                return R.drawable.wallpaper100;
            case 101:
                return R.drawable.wallpaper101;
            case 102:
                return R.drawable.wallpaper102;
            default:
                // This second switch is reached only for indexes outside 2 to 102 and covers 112
                // to 163. 103 to 111 have no case here either.
                switch (index) {
                    case 112:
                        return R.drawable.wallpaper112;
                    case 113:
                        return R.drawable.wallpaper113;
                    case 114:
                        return R.drawable.wallpaper114;
                    case 115:
                        return R.drawable.wallpaper115;
                    case 116:
                        return R.drawable.wallpaper116;
                    case 117:
                        return R.drawable.wallpaper117;
                    case 118:
                        return R.drawable.wallpaper118;
                    case 119:
                        return R.drawable.wallpaper119;
                    case 120:
                        return R.drawable.wallpaper120;
                    case 121:
                        return R.drawable.wallpaper121;
                    case 122:
                        return R.drawable.wallpaper122;
                    case 123:
                        return R.drawable.wallpaper123;
                    case 124:
                        return R.drawable.wallpaper124;
                    case 125:
                        return R.drawable.wallpaper125;
                    case 126:
                        return R.drawable.wallpaper126;
                    case 127:
                        return R.drawable.wallpaper127;
                    case 128:
                        return R.drawable.wallpaper128;
                    case 129:
                        return R.drawable.wallpaper129;
                    case 130:
                        return R.drawable.wallpaper130;
                    case 131:
                        return R.drawable.wallpaper131;
                    case 132:
                        return R.drawable.wallpaper132;
                    case 133:
                        return R.drawable.wallpaper133;
                    case 134:
                        return R.drawable.wallpaper134;
                    case 135:
                        return R.drawable.wallpaper135;
                    case 136:
                        return R.drawable.wallpaper136;
                    case 137:
                        return R.drawable.wallpaper137;
                    case 138:
                        return R.drawable.wallpaper138;
                    case 139:
                        return R.drawable.wallpaper139;
                    case 140:
                        return R.drawable.wallpaper140;
                    case 141:
                        return R.drawable.wallpaper141;
                    case 142:
                        return R.drawable.wallpaper142;
                    case 143:
                        return R.drawable.wallpaper143;
                    case 144:
                        return R.drawable.wallpaper144;
                    case 145:
                        return R.drawable.wallpaper145;
                    case 146:
                        return R.drawable.wallpaper146;
                    case 147:
                        return R.drawable.wallpaper147;
                    case 148:
                        return R.drawable.wallpaper148;
                    case 149:
                        return R.drawable.wallpaper149;
                    case 150:
                        return R.drawable.wallpaper150;
                    case 151:
                        return R.drawable.wallpaper151;
                    case 152:
                        return R.drawable.wallpaper152;
                    case 153:
                        return R.drawable.wallpaper153;
                    case 154:
                        return R.drawable.wallpaper154;
                    case 155:
                        return R.drawable.wallpaper155;
                    case 156:
                        return R.drawable.wallpaper156;
                    case 157:
                        return R.drawable.wallpaper157;
                    case 158:
                        return R.drawable.wallpaper158;
                    case 159:
                        return R.drawable.wallpaper159;
                    case 160:
                        return R.drawable.wallpaper160;
                    case 161:
                        return R.drawable.wallpaper161;
                    case 162:
                        return R.drawable.wallpaper162;
                    case 163:
                        return R.drawable.wallpaper163;
                    default:
                        // Shared fallback: index 105 or 200 gives wallpaper1, the same as index 1.
                        return R.drawable.wallpaper1;
                }
        }
    }

    /**
     * Offers exception to every handler in n6.PlatformExceptionHandlers.a, then always passes it to the current thread's
     * uncaught-exception handler. A throwing handler is reported at once, and the loop goes on
     * with the next handler.
     */
    public static final void handleUncaughtException(final x5.CoroutineContext context, final Throwable exception) {
        // Each handler is cast to m6.AndroidExceptionPreHandler inside the try. An entry of
        // another type therefore throws ClassCastException there and is reported like a handler
        // that failed.
        for(l6.CoroutineExceptionHandler handler : (Collection<l6.CoroutineExceptionHandler>) n6.PlatformExceptionHandlers.a) {
            try {
                ((m6.AndroidExceptionPreHandler) handler).handleException(context, exception);
            }
            catch(Throwable handlerException) {
                Throwable reported;
                // When a handler rethrows the exception it was given, that exception is reported
                // as is, not wrapped.
                if(exception == handlerException) {
                    reported = exception;
                }
                else {
                    // Otherwise the handler's own failure becomes the cause and the original
                    // exception is added as suppressed, so the report shows both.
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    addSuppressedException(reported, exception);
                }
                final Thread currentThread = Thread.currentThread();
                // Thread.getUncaughtExceptionHandler falls back to the thread's group when no
                // handler was set, so the running thread always has a target here.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
            }
        }
        try {
            // Attaches a diagnostic exception built from context as suppressed, so the final
            // report carries the coroutine context. A failure here is swallowed so that the report
            // below still happens.
            addSuppressedException(exception, new n6.DiagnosticCoroutineContextException(context));
        }
        catch (Throwable ignored) {}
        final Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }

    /**
     * A scope whose context has no element under l6.JobKey.e counts as active. Otherwise the job's
     * own isActive answers.
     */
    public static final boolean isActive(final CoroutineScope scope) {
        final Job job = (Job)scope.getCoroutineContext().get(l6.JobKey.e);
        return job == null || job.isActive();
    }

    /**
     * A non-empty array comes back as a fixed-size list backed by that array, so later writes to
     * the array show through. An empty array gets kotlin's shared empty list.
     */
    public static List listOf(final Object... array) {
        if(array.length > 0) {
            final List asList = Arrays.asList(array);
            w4.WidgetFactory.checkNotNullExpressionValue(asList, "asList(this)");
            return asList;
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Removing a key from a single element leaves the empty context when the keys match, and the
     * element unchanged when they do not.
     */
    public static x5.CoroutineContext minusKey(final x5.CoroutineContextElement element, final x5.CoroutineContextKey key) {
        w4.WidgetFactory.checkNotNullParameter(key, "key");
        return w4.WidgetFactory.areEqual(element.getKey(), key) ? x5.EmptyCoroutineContext.d : element;
    }

    /**
     * Delegates to w4.WidgetFactory.plusContext with element on the left and context on the right.
     * context must be non-null.
     */
    public static x5.CoroutineContext plusCoroutineContext(final x5.CoroutineContextElement element, final x5.CoroutineContext context) {
        w4.WidgetFactory.checkNotNullParameter(context, "context");
        return w4.WidgetFactory.plusContext(element, context);
    }

    /**
     * Runs block directly with receiver and coroutine, without dispatching. A thrown exception is
     * wrapped in l6.CompletedExceptionally and goes through coroutine.makeCompletingOnce like a normal result. If block suspends,
     * COROUTINE_SUSPENDED is returned.
     */
    public static final Object runUndispatched(final n6.ScopeCoroutine coroutine, final n6.ScopeCoroutine receiver, final kotlin.jvm.functions.Function2 block) throws Throwable {
        Object result;
        try {
            // checkFunction2 sits inside the try, so a block of the wrong arity also becomes an
            // l6.CompletedExceptionally result. That result goes through makeCompletingOnce like
            // any other failure instead of escaping before completion.
            checkFunction2(block);
            result = block.invoke(receiver, coroutine);
        }
        catch (Throwable t) {
            result = new l6.CompletedExceptionally(false, t);
        }
        Object returned = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A block that suspended leaves the coroutine uncompleted here, and the suspension marker
        // is returned unchanged.
        if (result != returned) {
            Object state = coroutine.makeCompletingOnce(result);
            // A state equal to JobSupportStates.k also yields COROUTINE_SUSPENDED. An l6.CompletedExceptionally state rethrows its
            // exception.
            if (state != JobSupportStates.k) {
                if (state instanceof l6.CompletedExceptionally) {
                    throw ((l6.CompletedExceptionally)state).a;
                }
                // Any other state is unboxed and returned as the block's value.
                returned = JobSupportStates.unboxState(state);
            }
        }
        return returned;
    }

    /**
     * Reads a system property as a long. A missing property, or one hidden by a SecurityException,
     * gives defaultValue, which is returned without the range check. A present value must parse as
     * base 10 and lie within minValue..maxValue inclusive; otherwise an IllegalStateException
     * names the property and the bad value.
     */
    public static final long getSystemLong(final String name, final long defaultValue, final long minValue, final long maxValue) {
        final int ignored = n6.SystemProps.a;
        String property;
        try {
            property = System.getProperty(name);
        }
        catch (SecurityException ex) {
            property = null;
        }
        long value;
        if(property == null) {
            value = defaultValue;
        }
        else {
            int index = 1;
            // 10 lies within 2..36, so this check never throws.
            if (10 > kotlin.ranges.IntProgression.Companion.fromClosedRange(2, 36, 1).getLast()) {
                throw new IllegalArgumentException("radix 10 was not in valid range " + kotlin.ranges.IntProgression.Companion.fromClosedRange(2, 36, 1));
            }
            // parses the property as a base-10 long, null when malformed or out of range
            final int length = property.length();
            Long toLongOrNull;
            parsing: {
                invalid: {
                    // An empty property string skips parsing and ends as null, so it is rejected
                    // as unrecognized.
                    if (length != 0) {
                        int isNegative = 0;
                        char firstChar = property.charAt(0);
                        // Digits are accumulated as a negative number so that Long.MIN_VALUE can
                        // be reached, since its magnitude exceeds Long.MAX_VALUE. This limit is
                        // -Long.MAX_VALUE for unsigned and '+' input.
                        long limit = -9223372036854775807L;
                        // Only characters below '0' are treated as a sign. A lone sign fails, '-'
                        // switches the limit to Long.MIN_VALUE and '+' is accepted. Letters and
                        // other characters above '9' take the unsigned branch and fail at the
                        // first digit check.
                        if (firstChar < '0') {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                isNegative = 1;
                            } else if (firstChar != '+') {
                                break invalid;
                            }
                        } else {
                            // No sign, so parsing starts at the first character instead of after
                            // it.
                            index = 0;
                        }
                        long result = 0L;
                        // Equals Long.MIN_VALUE / 36 and serves as a coarse overflow bound. The
                        // first time result falls below it, the bound is tightened once to limit /
                        // 10. Falling below the tighter bound means the next multiplication by 10
                        // would overflow.
                        long limitForMaxRadix = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                // The negative accumulator is negated only for positive input:
                                // '-123' returns -123 directly, and '123' returns -(-123).
                                toLongOrNull = isNegative != 0 ? Long.valueOf(result) : Long.valueOf(-result);
                                break parsing;
                            }
                            int digit = Character.digit((int) property.charAt(index), 10);
                            // Any non-digit after the sign makes the whole value unrecognized,
                            // such as the 'a' in '12a' or a trailing space.
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitForMaxRadix) {
                                if (limitForMaxRadix != -256204778801521550L) {
                                    break;
                                }
                                limitForMaxRadix = limit / 10;
                                if (result < limitForMaxRadix) {
                                    break;
                                }
                            }
                            long scaled = 10 * result;
                            long digitValue = digit;
                            // Checks that subtracting the digit keeps the result at or above the
                            // limit. For '9223372036854775808', the last step has scaled
                            // -9223372036854775800 and digit 8. -9223372036854775800 is below
                            // -9223372036854775807 + 8, so parsing fails. For
                            // '-9223372036854775808' the limit is Long.MIN_VALUE, the check passes
                            // and Long.MIN_VALUE results.
                            if (scaled < limit + digitValue) {
                                break;
                            }
                            index++;
                            result = scaled - digitValue;
                        }
                    }
                }
                // Every break above lands here, so any malformed or overflowing text becomes null.
                toLongOrNull = null;
            }
            if (toLongOrNull == null) {
                throw new IllegalStateException(("System property \'" + name + "\' has unrecognized value \'" + property + '\'').toString());
            }
            value = toLongOrNull;
            // Both bounds are inclusive: with range 1..10, '10' passes and '11' throws.
            if(minValue > value || value > maxValue) {
                throw new IllegalStateException(("System property \'" + name + "\' should be in range " + minValue + ".." + maxValue + ", but is \'" + value + '\'').toString());
            }
        }
        return value;
    }

    /**
     * Bit 0x4 of defaultMask replaces minValue with 1, and bit 0x8 replaces maxValue with
     * Integer.MAX_VALUE. For example, mask 0xC with bounds 5..10 checks against
     * 1..Integer.MAX_VALUE instead.
     */
    public static int getSystemInt(final String name, final int defaultValue, final int minValue, final int maxValue, final int defaultMask) {
        int min = minValue;
        if ((defaultMask & 0x4) != 0x0) {
            min = 1;
        }
        int max = maxValue;
        if ((defaultMask & 0x8) != 0x0) {
            max = Integer.MAX_VALUE;
        }
        // The long result is either defaultValue or a value inside the int bounds min..max, so
        // narrowing it back to int loses nothing.
        return (int)getSystemLong(name, defaultValue, (long)min, (long)max);
    }

    /**
     * Rethrows the exception held by a v5.ResultFailure failure. Any other result is left alone.
     */
    public static final void throwOnFailure(final Object result) {
        try {
            if (result instanceof v5.ResultFailure) {
                throw ((v5.ResultFailure)result).d;
            }
        }
        catch (Throwable thrown) {
            // The held throwable may be a checked exception, so it is rethrown through sneakyThrow
            // rather than declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null unless continuation is a z5.CoroutineStackFrame. Even then, a completion is looked for only
     * when the context holds an UndispatchedMarker.d element, and the one found is given context and oldValue.
     */
    public static final UndispatchedCoroutine getVersion(final x5.Continuation continuation, final x5.CoroutineContext context, final Object oldValue) {
        final boolean isStackFrame = continuation instanceof z5.CoroutineStackFrame;
        UndispatchedCoroutine completion = null;
        if (!isStackFrame) {
            return null;
        }
        if (context.get(UndispatchedMarker.d) != null) {
            // walks up the stack frames until an undispatched completion is found
            z5.CoroutineStackFrame frame = (z5.CoroutineStackFrame) continuation;
            // The starting frame itself is never matched. Reaching a DispatchedCoroutine frame or the end of the
            // chain ends the search with null.
            while (!(frame instanceof DispatchedCoroutine)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof UndispatchedCoroutine) {
                    completion = (UndispatchedCoroutine) frame;
                    break;
                }
            }
            if (completion != null) {
                completion.saveThreadContext(context, oldValue);
            }
            return completion;
        }
        return completion;
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(x), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
