/*
 * Builds the tile view for a widget code with one switch, and keeps Kotlin runtime helpers
 * alongside it. createWidget passes its context, item, flag and preview unchanged to every
 * constructor, and some classes serve several codes through a leading style number. The helpers
 * hold no state: the two null checks throw NullPointerException after sanitizeStackTrace strips
 * this class's frames, areEqual compares null-safely, plusContext merges coroutine contexts by
 * key, and async runs a block at once and completes its deferred.
 */
package w4;

import android.content.Context;

import app.launcher.AppTile;
import app.tiles2.AnalogClock;
import app.tiles2.AnalogClock2;
import app.tiles2.AnalogClockTile;
import app.tiles2.AnalogClockView;
import app.tiles2.AnalogClockView2;
import app.tiles2.AnalogClockView3;
import app.tiles2.AnalogClockWidget;
import app.tiles2.BatteryCalendarWidget;
import app.tiles2.BatteryChargeView;
import app.tiles2.BatteryLevelView;
import app.tiles2.BatteryTile;
import app.tiles2.BatteryTile2;
import app.tiles2.BatteryTile3;
import app.tiles2.BatteryTile4;
import app.tiles2.BatteryView;
import app.tiles2.BatteryView2;
import app.tiles2.CalendarTile;
import app.tiles2.CalendarTile2;
import app.tiles2.CalendarTile3;
import app.tiles2.CalendarTile4;
import app.tiles2.CalendarTile5;
import app.tiles2.CalendarView;
import app.tiles2.ColorRingView;
import app.tiles2.ConnectivityToggleView;
import app.tiles2.DateTimeTile;
import app.tiles2.DigitalClock;
import app.tiles2.DigitalClock2;
import app.tiles2.DigitalClockTile;
import app.tiles2.DigitalClockTile2;
import app.tiles2.DigitalClockTile3;
import app.tiles2.DigitalClockView;
import app.tiles2.DigitalClockView2;
import app.tiles2.DigitalClockWidget;
import app.tiles2.DigitalClockWidget2;
import app.tiles2.DigitalClockWidget3;
import app.tiles2.GoogleLogoTile;
import app.tiles2.MemoryTile;
import app.tiles2.MusicPlayerTile;
import app.tiles2.MusicPlayerView;
import app.tiles2.MusicTile;
import app.tiles2.MusicTile2;
import app.tiles2.MusicTile3;
import app.tiles2.MusicTileView;
import app.tiles2.MusicWidget;
import app.tiles2.MusicWidget2;
import app.tiles2.NetworkTile;
import app.tiles2.SearchBarTile;
import app.tiles2.SearchBarView;
import app.tiles2.SearchIconView;
import app.tiles2.SearchTile;
import app.tiles2.WeatherDetailTile;
import app.tiles2.WeatherTile;
import app.tiles2.WeatherTile2;
import app.tiles2.WeatherTile3;
import app.tiles2.WeatherTile4;
import app.tiles2.WeatherTile5;
import app.tiles2.WeatherTile6;
import app.tiles2.WeatherTile7;
import app.tiles2.WeatherTile8;
import app.tiles2.WeatherTileView;
import app.tiles2.WeatherView;
import app.tiles2.WeatherView2;
import app.tiles2.WeatherView3;
import app.tiles2.WeatherWidget;
import app.tiles2.WeatherWidgetView;
import app.view.WidgetView;

/**
 * The widget factory: turns the widget code that the picker and the theme presets keep in
 * AppTile.order into the tile view that draws that style.
 * <p>
 * Codes by category, as the picker lists them: battery 3-18, digital clock 102-124, analog clock
 * 201-226, weather 301-320, calendar 401-416, Google 501-524, network 601-602, memory 801-802,
 * music player 901-914. Within a category the styles follow the order of the tiles' own click and
 * refresh codes, fitted to the span the picker gives each code.
 */
public final class WidgetFactory {

    /**
     * Returns the tile for a widget code, or null for a code no style has. flag is passed on as
     * the tiles' third constructor argument; preview gives a tile with fixed sample values that
     * takes no clicks and never ticks.
     */
    public static WidgetView createWidget(int order, Context context, AppTile item, boolean flag, boolean preview) {
        // Each call builds a new view; codes with no case, such as 6, 7, 104 or 600, fall to
        // default and yield null, so every caller must check the result before using it.
        switch (order) {
            // Battery
            case 3: return new BatteryView(0, context, item, flag, preview);
            // Battery codes are sparse: only 3, 4, 5, 8, 10, 16, 17 and 18 build tiles, and the
            // other numbers in 3-18 return null.
            case 4: return new BatteryTile(context, item, flag, preview);
            case 5: return new BatteryTile2(context, item, flag, preview);
            case 8: return new BatteryView2(context, item, flag, preview);
            case 10: return new BatteryChargeView(context, item, flag, preview);
            case 16: return new BatteryLevelView(context, item, flag, preview);
            case 17: return new BatteryTile3(context, item, flag, preview);
            // Code 18 reuses BatteryView with style 1, while code 3 builds it with style 0.
            case 18: return new BatteryView(1, context, item, flag, preview);
            // Digital clock
            case 102: return new DigitalClockTile3(context, item, flag, preview);
            // DigitalClockView2 backs three codes, and its style number does not follow the code
            // order: 103 gives 1, 105 gives 0, 111 gives 2.
            case 103: return new DigitalClockView2(1, context, item, flag, preview);
            case 105: return new DigitalClockView2(0, context, item, flag, preview);
            case 107: return new DigitalClockWidget3(context, item, flag, preview);
            case 108: return new DigitalClockTile(context, item, flag, preview);
            // Codes 109 and 110 share DigitalClockView, with styles 0 and 1.
            case 109: return new DigitalClockView(0, context, item, flag, preview);
            case 110: return new DigitalClockView(1, context, item, flag, preview);
            case 111: return new DigitalClockView2(2, context, item, flag, preview);
            case 116: return new DigitalClockTile2(context, item, flag, preview);
            case 120: return new DigitalClock(context, item, flag, preview);
            case 122: return new DigitalClock2(context, item, flag, preview);
            // Code 123 builds a DateTimeTile, still within the digital clock range.
            case 123: return new DateTimeTile(context, item, flag, preview);
            case 124: return new DigitalClockWidget(context, item, flag, preview);
            // Analog clock
            case 201: return new AnalogClock(context, item, flag, preview);
            // Analog codes 202-205, 207-218 and 220-222 have no case and return null.
            case 206: return new AnalogClockView(context, item, flag, preview);
            case 219: return new AnalogClockWidget(context, item, flag, preview);
            case 223: return new AnalogClockView2(context, item, flag, preview);
            case 224: return new AnalogClockTile(context, item, flag, preview);
            case 225: return new AnalogClockView3(context, item, flag, preview);
            case 226: return new AnalogClock2(context, item, flag, preview);
            // Weather
            case 301: return new WeatherView2(context, item, flag, preview);
            // Weather codes 303, 307, 309, 315 and 316 have no case and return null.
            case 302: return new WeatherTile(context, item, flag, preview);
            case 304: return new WeatherWidget(context, item, flag, preview);
            case 305: return new WeatherTile2(context, item, flag, preview);
            case 306: return new WeatherTile3(context, item, flag, preview);
            case 308: return new WeatherDetailTile(context, item, flag, preview);
            case 310: return new WeatherView(context, item, flag, preview);
            case 311: return new WeatherTile4(context, item, flag, preview);
            case 312: return new WeatherTile5(context, item, flag, preview);
            case 313: return new WeatherView3(context, item, flag, preview);
            // Code 314 builds WeatherTile8, so the numbered weather classes do not follow code
            // order.
            case 314: return new WeatherTile8(context, item, flag, preview);
            case 317: return new WeatherTile6(context, item, flag, preview);
            case 318: return new WeatherTile7(context, item, flag, preview);
            case 319: return new WeatherWidgetView(context, item, flag, preview);
            case 320: return new WeatherTileView(context, item, flag, preview);
            // Calendar
            case 401: return new CalendarTile3(0, context, item, flag, preview);
            case 402: return new CalendarTile(0, context, item, flag, preview);
            case 403: return new CalendarTile2(context, item, flag, preview);
            case 404: return new CalendarView(context, item, flag, preview);
            // Calendar codes 405 and 406 build a battery-calendar widget and a digital clock
            // widget class.
            case 405: return new BatteryCalendarWidget(context, item, flag, preview);
            case 406: return new DigitalClockWidget2(context, item, flag, preview);
            // CalendarTile3 serves 401 with style 0 and 407 with style 1; CalendarTile does the
            // same for 402 and 416.
            case 407: return new CalendarTile3(1, context, item, flag, preview);
            case 411: return new CalendarTile4(context, item, flag, preview);
            // Codes 414 and 415 differ only in CalendarTile5's style, 0 and 1.
            case 414: return new CalendarTile5(0, context, item, flag, preview);
            case 415: return new CalendarTile5(1, context, item, flag, preview);
            case 416: return new CalendarTile(1, context, item, flag, preview);
            // Google
            case 501: return new GoogleLogoTile(0, context, item, flag, preview);
            // GoogleLogoTile takes styles 0, 1 and 2 for codes 501, 502 and 506.
            case 502: return new GoogleLogoTile(1, context, item, flag, preview);
            case 503: return new SearchIconView(context, item, flag, preview);
            case 504: return new SearchBarView(context, item, flag, preview);
            case 505: return new SearchTile(context, item, flag, preview);
            case 506: return new GoogleLogoTile(2, context, item, flag, preview);
            case 507: return new ColorRingView(context, item, flag, preview);
            // After 507 the only Google code is 524; 508-523 return null.
            case 524: return new SearchBarTile(context, item, flag, preview);
            // Network
            case 601: return new NetworkTile(context, item, flag, preview);
            case 602: return new ConnectivityToggleView(context, item, flag, preview);
            // Memory
            case 801: return new MemoryTile(context, item, flag, preview);
            // Memory code 802 builds BatteryTile4.
            case 802: return new BatteryTile4(context, item, flag, preview);
            // Music player
            case 901: return new MusicPlayerTile(context, item, flag, preview);
            // Music codes 902-905 and 907-908 return null.
            case 906: return new MusicWidget(context, item, flag, preview);
            case 909: return new MusicTile2(context, item, flag, preview);
            case 910: return new MusicPlayerView(context, item, flag, preview);
            case 911: return new MusicTileView(context, item, flag, preview);
            case 912: return new MusicTile(context, item, flag, preview);
            case 913: return new MusicTile3(context, item, flag, preview);
            case 914: return new MusicWidget2(context, item, flag, preview);
            // null here is how the method reports an unknown code; it does not throw for one.
            default: return null;
        }
    }

    // Kotlin Intrinsics and coroutine helpers that R8 merged into this class.

    /** Intrinsics.checkNotNullParameter: a null argument throws with the parameter's name. */
    public static void checkNotNullParameter(Object value, String paramName) {
        // The check throws at once, and the message ends with paramName, for example "Parameter
        // specified as non-null is null: item".
        if (value == null) {
            NullPointerException exception = new NullPointerException("Parameter specified as non-null is null: " + paramName);
            // Passing this class's name strips frames through the deepest WidgetFactory frame;
            // with a trace of [checkNotNullParameter, Caller.run, ...] the thrown trace starts at
            // Caller.run.
            sanitizeStackTrace(WidgetFactory.class.getName(), exception);
            throw exception;
        }
    }

    /** Intrinsics.checkNotNullExpressionValue: a null result throws with the expression's text. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            // Same scheme as the parameter check, with the message "<expression> must not be
            // null".
            NullPointerException exception = new NullPointerException(expression + " must not be null");
            sanitizeStackTrace(WidgetFactory.class.getName(), exception);
            throw exception;
        }
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        // areEqual(null, null) is true, areEqual(null, x) is false, and otherwise
        // first.equals(second) decides.
        return first == null ? second == null : first.equals(second);
    }

    /** Intrinsics.sanitizeStackTrace: drops the frames up to the last one of the named class. */
    public static Throwable sanitizeStackTrace(String classNameToDrop, Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // -1 stands for no matching frame, which makes the copy below start at 0 and keep the
        // whole trace.
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            // The loop does not stop at a match, so the last matching index wins: with five frames
            // matching at 0 and 2, lastIndex is 2 and frames 3 and 4 remain.
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        // The shortened array replaces the throwable's trace in place, and the same throwable is
        // returned.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
        return throwable;
    }

    /** androidx.tracing Trace.isEnabled. */
    public static boolean isTracingEnabled() {
        return androidx.tracing.Trace.isEnabled();
    }

    /**
     * CoroutineContext.plus: the right side's elements replace those of the same key on the left.
     */
    public static x5.CoroutineContext plusContext(x5.CoroutineContext context, x5.CoroutineContext added) {
        // Adding the empty context skips the fold and returns the left context itself.
        if (added == x5.EmptyCoroutineContext.d) {
            return context;
        }
        // The fold starts from context and visits each element of added, removing any element with
        // the same key before appending the new one; for example {A, B} plus {B2}, where B2 shares
        // B's key, goes through minusKey to {A} and then CombinedContext({A}, B2).
        return (x5.CoroutineContext) added.fold(context, (accumulated, element) -> {
            x5.CoroutineContext removed = ((x5.CoroutineContext) accumulated).minusKey(((x5.CoroutineContextElement) element).getKey());
            // When removing the key empties the accumulator, as with {B} plus {B2}, the element
            // stands alone instead of being wrapped in a CombinedContext.
            return removed == x5.EmptyCoroutineContext.d ? element : new x5.CombinedContext(removed, (x5.CoroutineContextElement) element);
        });
    }

    /**
     * async: starts block in scope at once, on the calling thread, and returns the deferred that
     * receives its result.
     */
    public static l6.DeferredCoroutine async(l6.CoroutineScope scope, kotlin.jvm.functions.Function2 block) {
        // The deferred is created with the scope's context and also serves as the block's
        // continuation.
        l6.DeferredCoroutine deferred = new l6.DeferredCoroutine(scope.getCoroutineContext());
        Object result;
        try {
            // The block runs up to its first suspension point before async returns; a plain value
            // returned here means it finished without suspending.
            result = block.invoke(scope, deferred);
        } catch (Throwable throwable) {
            // A thrown exception becomes a failure result, so it completes the deferred
            // exceptionally instead of escaping from async.
            result = app.launcher.CoroutineUtilsKt.createFailure(throwable);
        }
        // A block that suspends resumes the deferred itself later.
        if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // resumeWith completes the deferred with either the value or the wrapped failure.
            deferred.resumeWith(result);
        }
        // The deferred is returned in either case, possibly still incomplete.
        return deferred;
    }
}
