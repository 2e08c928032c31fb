/*
 * Runs one of several redraw tasks for clock, battery and calendar views, picking the branch from
 * the int code given at construction and casting the stored object to the matching view type. The
 * clock branches form a repeating loop: each tick rebuilds the view's formats, invalidates it and
 * schedules the view's own stored runnable on its handler for the next whole second of uptime. The
 * other branches refresh and invalidate their view without rescheduling. Each branch reads the
 * target view's status flag, which this class never sets.
 */
package androidx.activity;

import android.os.SystemClock;

import app.tiles2.AnalogClock;
import app.tiles2.AnalogClock2;
import app.tiles2.AnalogClockTile;
import app.tiles2.AnalogClockView;
import app.tiles2.AnalogClockView2;
import app.tiles2.AnalogClockView3;
import app.tiles2.AnalogClockWidget;
import app.tiles2.BatteryTile;
import app.tiles2.BatteryTile2;
import app.tiles2.BatteryTile3;
import app.tiles2.BatteryView;
import app.tiles2.BatteryView2;
import app.tiles2.CalendarTile;
import app.tiles2.CalendarTile3;

/**
 * Tick and refresh tasks of the clock, battery and calendar tiles, chosen by code like MultiTaskRunnable.
 * <p>
 * Codes 13 to 19 are the analog faces: while the tile is not detached they rebuild the time
 * formats, redraw and post themselves again at the start of the next whole second of uptime.
 * Codes 20 to 29 refresh a battery or calendar tile once, 350 ms after it asked for it.
 */
public final class TileTickRunnable implements Runnable {

    /**
     * Branch selector, fixed at construction; any value other than 13 to 23 or 26 to 28 reaches
     * the default branch.
     */
    public final int d;
    /**
     * Target view; it must be of the type that the branch for d casts to, or run throws
     * ClassCastException.
     */
    public final Object e;

    public TileTickRunnable(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }

    /** Uptime of the next whole second, so 12 345 gives 13 000 and 13 000 gives 14 000. */
    private static long nextSecond() {
        // Uses uptime because Handler.postAtTime takes its time on the uptimeMillis base; an exact
        // second never yields zero delay but a full second more.
        long uptimeMillis = SystemClock.uptimeMillis();
        return uptimeMillis + (1000 - (uptimeMillis % 1000));
    }

    @Override
    public final void run() {
        // Each case returns directly, so no branch falls through into the next.
        switch (this.d) {
            case 13: {
                AnalogClock clock = (AnalogClock) this.e;
                // The flag is checked before posting again, so setting it ends the loop after the
                // current tick; no call removes an already queued post.
                if (!clock.detached) {
                    clock.updateTime();
                    clock.invalidate();
                    // Posts the runnable held in the clock's field rather than this one, so
                    // whether ticking repeats depends on what that field holds.
                    clock.handler.postAtTime(clock.ticker, nextSecond());
                }
                return;
            }
            case 14: {
                AnalogClockView clock = (AnalogClockView) this.e;
                // Same role as detached in the other clock cases, checked under a different name.
                if (!clock.paused) {
                    clock.initFormats();
                    clock.invalidate();
                    clock.handler.postAtTime(clock.tickTask, nextSecond());
                }
                return;
            }
            case 15: {
                AnalogClockWidget clock = (AnalogClockWidget) this.e;
                if (!clock.stopped) {
                    clock.createFormatters();
                    clock.invalidate();
                    clock.handler.postAtTime(clock.tickRunnable, nextSecond());
                }
                return;
            }
            case 16: {
                AnalogClockView2 clock = (AnalogClockView2) this.e;
                if (!clock.detached) {
                    clock.initFormats();
                    clock.invalidate();
                    clock.handler.postAtTime(clock.ticker, nextSecond());
                }
                return;
            }
            case 17: {
                AnalogClockTile clock = (AnalogClockTile) this.e;
                if (!clock.detached) {
                    clock.createFormats();
                    clock.invalidate();
                    clock.handler.postAtTime(clock.refreshTask, nextSecond());
                }
                return;
            }
            case 18: {
                AnalogClockView3 clock = (AnalogClockView3) this.e;
                if (!clock.detached) {
                    clock.updateFormats();
                    clock.invalidate();
                    clock.handler.postAtTime(clock.tickTask, nextSecond());
                }
                return;
            }
            case 19: {
                AnalogClock2 clock = (AnalogClock2) this.e;
                if (!clock.detached) {
                    clock.updateFormats();
                    clock.invalidate();
                    clock.handler.postAtTime(clock.tickRunnable, nextSecond());
                }
                return;
            }
            // Codes 20 and 27 share this refresh of a BatteryView.
            case 20:
            case 27: {
                BatteryView battery = (BatteryView) this.e;
                // Refreshes only while attached and never reposts, so each post gives at most one
                // redraw.
                if (battery.attached) {
                    battery.readBatteryLevel();
                    battery.invalidate();
                }
                return;
            }
            case 21: {
                BatteryTile battery = (BatteryTile) this.e;
                if (battery.running) {
                    battery.updateBattery();
                    battery.invalidate();
                }
                return;
            }
            case 22:
                // onBatteryChanged redraws by itself while attached.
                ((BatteryTile2) this.e).onBatteryChanged();
                return;
            // No status check here; any gating is left to onBatteryChanged.
            case 23:
                ((BatteryView2) this.e).onBatteryChanged();
                return;
            case 26:
                ((BatteryTile3) this.e).onBatteryChanged();
                return;
            case 28: {
                CalendarTile3 calendar = (CalendarTile3) this.e;
                if (calendar.attached) {
                    calendar.updateDate();
                    calendar.invalidate();
                }
                return;
            }
            // Catches 24, 25, 29 and every other unlisted code, all treated as a CalendarTile.
            default: {
                CalendarTile calendar = (CalendarTile) this.e;
                if (calendar.attached) {
                    calendar.updateDate();
                    calendar.invalidate();
                }
                return;
            }
        }
    }
}
