/*
 * Runs one of many short tasks, chosen by d when the runnable is built, against the object e cast
 * to the type that task needs. Case 5 checks a database table that records invalidated tables: c()
 * takes the database read lock, consumes a pending-refresh flag, and calls a() to collect the
 * invalidated table ids, then hands them to every registered observer. Other cases drive a fling
 * auto-scroll, run or delegate background work with a constraint check, shift launcher tiles
 * during a drag, tick clock and status listeners, and rebuild weather text. Cases 2, 17 and 18
 * schedule this same instance again, so it repeats until its condition ends or nothing posts it.
 * Several cases read static state on Launcher and Launcher.instance.
 */
package androidx.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import work.ConstraintTrackingWorker;
import work.Worker;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import app.animation.BottomSheetBehavior;
import app.animation.TextInputLayout;
import com.torribex.wintileslauncher.Launcher;

import views.ViewTagStore;

import ads.AdHolder;
import autoscroll.FlingScroller;
import autoscroll.FlingState;
import app.drag.DesktopDragListener;
import app.drag.SideDragListener;
import dragging.DragHelper;
import drawable.AnimatedDrawable;
import types.ItemTypes;
import app.ime.ClockTicker;
import app.ime.DragInfo;
import invalidation.Observer;
import invalidation.TrackerHolder;
import listeners.AnalogFaceListener;
import app.listener.BatteryListener;
import app.listeners.CalendarListener;
import listeners.ClockListener;
import listeners.HourListener;
import listeners.NetworkListener;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.launcher.LauncherPrefs;
import app.launcher.LauncherState;
import app.launcher.PanelType;
import app.launcher.WidgetCollector;
import observers.ObserverIterator;
import observers.ObserverSet;
import app.paging.PagerView;
import sheet.ConnectionInfo;
import sqlite.DbConnection;
import support.ClickAction;
import support.DelayedUpdate;
import app.tiles2.DigitalClock;
import app.tiles2.DigitalClockTile3;
import app.tiles2.WeatherView2;
import app.tiles2.WeatherWidget;
import logging.ListHost;
import workmanager.constraints.WorkConstraintsTracker;
import work.WorkRetry;
import work.WorkSuccess;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

/**
 * Each instance keeps its d and e for life, so when cases 2, 17 and 18 post it again, the repeat
 * performs the same task on the same target.
 */
public final class MultiTaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int d;
    /**
     * run() casts this target to the type its case expects, so it must match d or run() throws
     * ClassCastException; case 16 ignores it.
     */
    public final Object e;

    /**
     * Only case 5 calls this. Every early return inside the try still passes through the finally
     * block, so the read lock is always released. Observers are notified only after the lock is
     * dropped, so their callbacks never run while the database read lock is held.
     */
    private void c() {
        // A read lock lets several refreshes proceed at once while excluding whoever holds the
        // matching write lock on the same database.
        Lock lock = ((TrackerHolder) this.e).database.lock.readLock();
        HashSet queryInvalidatedTableIds = null;
        try {
            lock.lock();
            // When the tracker is not ready, nothing is read and the pending flag is left as it
            // is, so a later run can still pick it up.
            if (!((TrackerHolder) this.e).isReady()) {
                return;
            }
            // compareAndSet lets only one caller turn the flag from true to false. A concurrent or
            // repeated run finds it already false and returns, so each pending refresh is
            // processed at most once.
            if (!((TrackerHolder) this.e).pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // By this point the flag has already been reset, so returning here consumes that
            // refresh request without querying the table.
            if (((DbConnection) ((TrackerHolder) this.e).database.openHelper.getWritableConnection()).sqlDb.inTransaction()) {
                return;
            }
            // With useTransactions set, a() reads the log inside its own transaction; otherwise it
            // queries directly on the connection.
            if (((TrackerHolder) this.e).database.useTransactions) {
                DbConnection dbConnection = (DbConnection) ((TrackerHolder) this.e).database.openHelper.getWritableConnection();
                dbConnection.beginTransaction();
                try {
                    queryInvalidatedTableIds = a();
                    // On Android SQLite, endTransaction commits only if setTransactionSuccessful
                    // was called first. If a() throws, this line is skipped and the finally block
                    // rolls back.
                    dbConnection.setTransactionSuccessful();
                } finally {
                    dbConnection.endTransaction();
                }
            } else {
                queryInvalidatedTableIds = a();
            }
        } catch (IllegalStateException | SQLiteException ex) {
            // Only IllegalStateException and SQLiteException are caught and logged here. In that
            // case the id set stays null and no observer is called; any other exception propagates
            // after the lock is released.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
        } finally {
            // Unlocking in finally keeps the lock balanced on every path, including the early
            // returns and the logged exceptions.
            lock.unlock();
        }
        // An empty result and a null result both mean no table changed, so observers hear nothing
        // in either case.
        if (queryInvalidatedTableIds != null && !queryInvalidatedTableIds.isEmpty()) {
            ObserverSet observerSet = ((TrackerHolder) this.e).observers;
            // The iteration holds the observer set's monitor, so code that changes the set under
            // the same monitor cannot alter it during the walk. Each entry's value gets the same
            // HashSet instance.
            synchronized (observerSet) {
                ObserverIterator iterator = (ObserverIterator) ((TrackerHolder) this.e).observers.iterator();
                while (iterator.hasNext()) {
                    ((Observer) ((Map.Entry) iterator.next()).getValue()).onInvalidated(queryInvalidatedTableIds);
                }
            }
        }
    }

    /**
     * Returns the distinct table ids flagged as invalidated. The HashSet merges repeated ids, and
     * the result is empty, never null, when no row matches. Callers should run it under the
     * database lock, as c() does.
     */
    public final HashSet a() {
        HashSet hashSet = new HashSet();
        // Column 0 of each matching row is read as the table id, so the table's first column must
        // hold that integer.
        Cursor query = ((TrackerHolder) this.e).database.query(new ClickAction("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                hashSet.add(Integer.valueOf(query.getInt(0)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            query.close();
        }
        // dispatch() on observerNotifier runs only when at least one id was found, before the ids
        // are returned to c().
        if (!hashSet.isEmpty()) {
            ((TrackerHolder) this.e).observerNotifier.dispatch();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        Object superSaleItem;
        // The cases share no state with one another. Each returns after its own work, and any d
        // outside 0 to 25 falls to the default branch.
        switch (this.d) {
            // Of the exceptions thrown by the call, only an IllegalStateException or
            // NullPointerException with one exact message is swallowed. Any other message, or a
            // null one, is rethrown.
            case 0:
                try {
                    BackPressFallbackActivity.i((BackPressFallbackActivity) this.e);
                    return;
                } catch (IllegalStateException e) {
                    // TextUtils.equals returns false when the message is null, so an exception
                    // without a message is rethrown.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException npe) {
                    if (TextUtils.equals(npe.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw npe;
                }
            // Sets the drawable running and then invalidates it, so the next draw sees the running
            // state.
            case 1:
                Object obj = this.e;
                ((AnimatedDrawable) obj).setRunning(true);
                ((AnimatedDrawable) obj).invalidateSelf();
                return;
            // One frame of a fling auto-scroll. It starts the scroller once if a start is pending,
            // stops when the time window closes or canContinue() is false, and otherwise scrolls
            // the list by a time-based delta and posts itself for the next frame.
            case 2:
                FlingState flingState = (FlingState) this.e;
                if (flingState.running) {
                    // The first frame after a start request resets the timing: endTime -1 marks
                    // the run as not ended, and lastTime equals startTime so the delta below can
                    // be computed.
                    if (flingState.startPending) {
                        flingState.startPending = false;
                        FlingScroller flingScroller = flingState.scroller;
                        // getClass() is called only for its effect: it throws NullPointerException
                        // if scroller is null, before any field is written.
                        flingScroller.getClass();
                        flingScroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        flingScroller.endTime = -1L;
                        flingScroller.lastTime = flingScroller.startTime;
                        flingScroller.amplitude = 0.5f;
                    }
                    FlingScroller flingScroller2 = flingState.scroller;
                    // The fling continues while endTime is not yet set (zero or below), or while
                    // the current time is no later than endTime plus duration, and canContinue()
                    // also allows it. For example, with endTime 1000 and duration 300, frames
                    // continue until time 1300.
                    if ((flingScroller2.endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= flingScroller2.endTime + flingScroller2.duration) && flingState.canContinue()) {
                        // A pending cancel is delivered once as a synthetic touch event to the
                        // view, and then the flag is cleared.
                        if (flingState.cancelPending) {
                            flingState.cancelPending = false;
                            flingState.getClass();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL. Down time and event time are
                            // both now, at position 0,0 with no meta state; the event is recycled
                            // right after the view handles it.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            flingState.view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // lastTime is zero only when the scroller was never started, which leads
                        // to the exception below instead of scrolling.
                        if (flingScroller2.lastTime != 0) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float interpolate = flingScroller2.interpolate(currentAnimationTimeMillis);
                            long j = currentAnimationTimeMillis - flingScroller2.lastTime;
                            flingScroller2.lastTime = currentAnimationTimeMillis;
                            // The factor 4x-4x² is 0 at x=0 and x=1 and peaks at 1 when x=0.5.
                            // With 16 ms elapsed, an interpolation of 0.5 and scale 10, the delta
                            // is 16 × 1 × 10 = 160 pixels, truncated to int.
                            flingState.list.scrollListBy((int) (j * ((interpolate * 4.0f) + ((-4.0f) * interpolate * interpolate)) * flingScroller2.scale));
                            View flingView = flingState.view;
                            WeakHashMap viewMap = ViewTagStore.tags;
                            // Posting this same runnable for the next animation frame keeps the
                            // fling going one frame at a time.
                            flingView.postOnAnimation(this);
                            return;
                        }
                        // Reached only when lastTime is 0, meaning the scroller's timing was never
                        // initialised.
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    // Once the time window has passed or canContinue() refuses, running is
                    // cleared, and later frames return at the first check.
                    flingState.running = false;
                    return;
                }
                return;
            // Calls settle on the drag helper with argument 0.
            case 3:
                ((DragHelper) this.e).settle(0);
                return;
            // Field f is read and overwritten with the static k in one synchronized block on a, so
            // nothing else locking a can write between the read and the reset. The call with the
            // taken value runs after the lock is released.
            case 4:
                synchronized (((androidx.lifecycle.PostValueLiveData) this.e).a) {
                    superSaleItem = ((androidx.lifecycle.PostValueLiveData) this.e).f;
                    ((androidx.lifecycle.PostValueLiveData) this.e).f = androidx.lifecycle.PostValueLiveData.k;
                }
                ((androidx.lifecycle.PostValueLiveData) this.e).e(superSaleItem);
                return;
            // Runs the invalidation refresh in c(), which queries through a().
            case 5:
                c();
                return;
            // Sets the pager's scroll state to 0 and then calls resetScroll, in that order.
            case 6:
                PagerView pagerView = (PagerView) this.e;
                pagerView.setScrollState(0);
                pagerView.resetScroll();
                return;
            case 7:
                Object obj2 = this.e;
                // The result of doWork goes to i.i. Any Throwable, including an Error, goes to i.j
                // instead of escaping run().
                try {
                    ((Worker) obj2).i.i(((Worker) obj2).doWork());
                    return;
                } catch (Throwable th) {
                    ((Worker) obj2).i.j(th);
                    return;
                }
            // Runs a delegate worker whose class name comes from the input data, but only if its
            // constraints hold now. A missing name, a factory that gives back null, or a missing
            // work spec all finish with success. Unmet constraints finish with retry.
            case 8:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.e;
                // The delegate's class name is read from the input data under this fixed key; an
                // empty or absent value means there is nothing to run.
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    ListHost.getInstance().error(ConstraintTrackingWorker.n, "No worker to delegate to.");
                    constraintTrackingWorker.l.i(new WorkSuccess());
                    return;
                }
                // The assignment inside the condition stores the delegate in m, which the
                // constraints-met branch later calls startWork on.
                if ((constraintTrackingWorker.m = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.i)) == null) {
                    ListHost.getInstance().debug(ConstraintTrackingWorker.n, "No worker to delegate to.");
                    constraintTrackingWorker.l.i(new WorkSuccess());
                    return;
                }
                // The work spec is looked up by this worker's own id, not the delegate's, so
                // constraints are checked for the outer work request.
                f2.WorkSpec workSpec = x1.WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext()).c.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    constraintTrackingWorker.l.i(new WorkSuccess());
                    return;
                }
                // The tracker is given only the single spec found above, so areConstraintsMet
                // answers for this work id alone.
                WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                workConstraintsTracker.replaceWorkSpecs((Collection) Collections.singletonList(workSpec));
                // This is a one-time check made at start; the future returned by startWork is then
                // watched by the listener added below.
                if (workConstraintsTracker.areConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    ListHost.getInstance().debug(ConstraintTrackingWorker.n, String.format("Constraints met for delegate %s", className));
                    try {
                        i4.ListenableFuture startWork = constraintTrackingWorker.m.startWork();
                        // The delegate's future gets a DelayedUpdate task of kind 11 holding both
                        // the worker and that future, and it runs on the background executor once
                        // the future completes.
                        startWork.addListener(new DelayedUpdate(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable th2) {
                        ListHost workLogger = ListHost.getInstance();
                        String tag = ConstraintTrackingWorker.n;
                        workLogger.debug(tag, String.format("Delegated worker %s threw exception in startWork.", className), th2);
                        // k is read while holding j, so the check stays consistent with other code
                        // that locks j. When k is set, the failure is reported as a retry;
                        // otherwise the future is completed with the thrown exception.
                        synchronized (constraintTrackingWorker.j) {
                            if (constraintTrackingWorker.k) {
                                ListHost.getInstance().debug(tag, "Constraints were unmet, Retrying.");
                                constraintTrackingWorker.l.i(new WorkRetry());
                                return;
                            } else {
                                constraintTrackingWorker.l.j(th2);
                                return;
                            }
                        }
                    }
                }
                // Reached only when areConstraintsMet returned false; an exception from startWork
                // never reaches here, because the catch above always returns.
                ListHost.getInstance().debug(ConstraintTrackingWorker.n, String.format("Constraints not met for delegate %s. Requesting retry.", className));
                constraintTrackingWorker.l.i(new WorkRetry());
                return;
            // If a listener is set, it is called with 1. A RemoteException from that call is
            // logged and not rethrown; with no listener, nothing happens.
            case 9:
                AdHolder adHolder = (AdHolder) this.e;
                zzbh adListener = adHolder.ad.d;
                if (adListener != null) {
                    try {
                        // The argument 1 is passed through unchanged.
                        adListener.zze(1);
                        return;
                    } catch (RemoteException ex) {
                        zzm.zzk("Could not notify onAdFailedToLoad event.", ex);
                        return;
                    }
                }
                return;
            // Same as case 9, but the listener is read straight from the zzew target.
            case 10:
                zzbh adListener2 = ((zzew) this.e).d;
                if (adListener2 != null) {
                    try {
                        adListener2.zze(1);
                        return;
                    } catch (RemoteException ex) {
                        zzm.zzk("Could not notify onAdFailedToLoad event.", ex);
                        return;
                    }
                }
                return;
            // The current thread is passed to zzc before zza runs, so any code zza reaches can
            // already see which thread is running the task.
            case 11:
                zzb task = (zzb) this.e;
                zzb.zzc(task, Thread.currentThread());
                task.zza();
                return;
            // scheduled is cleared first, so the connection info can be scheduled again while this
            // run is still active.
            case 12:
                ConnectionInfo connectionInfo = (ConnectionInfo) this.e;
                connectionInfo.scheduled = false;
                DragHelper dragHelper = ((BottomSheetBehavior) connectionInfo.behavior).M;
                // When there is no drag helper, or it has finished settling, the behavior moves to
                // pendingState, but only if its L field equals 2; otherwise nothing happens.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) connectionInfo.behavior;
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.C(connectionInfo.pendingState);
                        return;
                    }
                    return;
                }
                // While the drag helper is still settling, the same pendingState is applied again.
                connectionInfo.applyState(connectionInfo.pendingState);
                return;
            // Clicks the view and then calls jumpDrawablesToCurrentState, so its drawables switch
            // to their new state without running the state-change animations.
            case 13:
                View editText = ((TextInputLayout) this.e).f.j;
                editText.performClick();
                editText.jumpDrawablesToCurrentState();
                return;
            // requestedSpan picks an order of direction attempts. Each shift takes the last
            // touched cell, the row and column hints and the selected view, and returns whether it
            // succeeded. The chain stops at the first success; shiftTileRandom is the last resort
            // and its result is ignored.
            case 14:
                DragInfo dragInfo = (DragInfo) this.e;
                // The log line names the direction with directionName(requestedSpan) before any
                // shift is tried.
                Log.d("Marlow", "shiftTilesRunnable : ".concat(androidx.activity.result.ArithmeticStringHelpers.directionName(dragInfo.requestedSpan)));
                int i = dragInfo.requestedSpan;
                int resolveType = i;
                // Values 1 and 2 skip the nested branches and reach the blocks at the end of the
                // case; any value other than 1 to 5 does nothing.
                if (resolveType != 1) {
                    if (resolveType != 2) {
                        // Value 3 tries up, down, right, left, then random.
                        if (resolveType == 3) {
                            DragInfo dragInfo2 = (DragInfo) this.e;
                            Point point = dragInfo2.lastDownCell;
                            if (!dragInfo2.shiftTileUp(point.x, point.y, dragInfo2.rowHint, dragInfo2.columnHint, dragInfo2.selectedItemView)) {
                                DragInfo dragInfo3 = (DragInfo) this.e;
                                Point point2 = dragInfo3.lastDownCell;
                                if (!dragInfo3.shiftTileDown(point2.x, point2.y, dragInfo3.rowHint, dragInfo3.columnHint, dragInfo3.selectedItemView)) {
                                    DragInfo dragInfo4 = (DragInfo) this.e;
                                    Point point3 = dragInfo4.lastDownCell;
                                    if (!dragInfo4.shiftTileRight(point3.x, point3.y, dragInfo4.rowHint, dragInfo4.columnHint, dragInfo4.selectedItemView)) {
                                        DragInfo dragInfo5 = (DragInfo) this.e;
                                        Point point4 = dragInfo5.lastDownCell;
                                        if (!dragInfo5.shiftTileLeft(point4.x, point4.y, dragInfo5.rowHint, dragInfo5.columnHint, dragInfo5.selectedItemView)) {
                                            DragInfo dragInfo6 = (DragInfo) this.e;
                                            Point point5 = dragInfo6.lastDownCell;
                                            // Reached only after all four directional shifts have
                                            // returned false.
                                            dragInfo6.shiftTileRandom(point5.x, point5.y, dragInfo6.rowHint, dragInfo6.columnHint, dragInfo6.selectedItemView);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        } else if (resolveType == 4) {
                            // Value 4 tries down, up, right, left, then random.
                            DragInfo dragInfo7 = (DragInfo) this.e;
                            Point point6 = dragInfo7.lastDownCell;
                            if (!dragInfo7.shiftTileDown(point6.x, point6.y, dragInfo7.rowHint, dragInfo7.columnHint, dragInfo7.selectedItemView)) {
                                DragInfo dragInfo8 = (DragInfo) this.e;
                                Point point7 = dragInfo8.lastDownCell;
                                if (!dragInfo8.shiftTileUp(point7.x, point7.y, dragInfo8.rowHint, dragInfo8.columnHint, dragInfo8.selectedItemView)) {
                                    DragInfo dragInfo9 = (DragInfo) this.e;
                                    Point point8 = dragInfo9.lastDownCell;
                                    if (!dragInfo9.shiftTileRight(point8.x, point8.y, dragInfo9.rowHint, dragInfo9.columnHint, dragInfo9.selectedItemView)) {
                                        DragInfo dragInfo10 = (DragInfo) this.e;
                                        Point point9 = dragInfo10.lastDownCell;
                                        if (!dragInfo10.shiftTileLeft(point9.x, point9.y, dragInfo10.rowHint, dragInfo10.columnHint, dragInfo10.selectedItemView)) {
                                            DragInfo dragInfo11 = (DragInfo) this.e;
                                            Point point10 = dragInfo11.lastDownCell;
                                            dragInfo11.shiftTileRandom(point10.x, point10.y, dragInfo11.rowHint, dragInfo11.columnHint, dragInfo11.selectedItemView);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        } else if (resolveType == 5) {
                            // Value 5 tries right, left, down, up, then random.
                            DragInfo dragInfo12 = (DragInfo) this.e;
                            Point point11 = dragInfo12.lastDownCell;
                            if (!dragInfo12.shiftTileRight(point11.x, point11.y, dragInfo12.rowHint, dragInfo12.columnHint, dragInfo12.selectedItemView)) {
                                DragInfo dragInfo13 = (DragInfo) this.e;
                                Point point12 = dragInfo13.lastDownCell;
                                if (!dragInfo13.shiftTileLeft(point12.x, point12.y, dragInfo13.rowHint, dragInfo13.columnHint, dragInfo13.selectedItemView)) {
                                    DragInfo dragInfo14 = (DragInfo) this.e;
                                    Point point13 = dragInfo14.lastDownCell;
                                    if (!dragInfo14.shiftTileDown(point13.x, point13.y, dragInfo14.rowHint, dragInfo14.columnHint, dragInfo14.selectedItemView)) {
                                        DragInfo dragInfo15 = (DragInfo) this.e;
                                        Point point14 = dragInfo15.lastDownCell;
                                        if (!dragInfo15.shiftTileUp(point14.x, point14.y, dragInfo15.rowHint, dragInfo15.columnHint, dragInfo15.selectedItemView)) {
                                            DragInfo dragInfo16 = (DragInfo) this.e;
                                            Point point15 = dragInfo16.lastDownCell;
                                            dragInfo16.shiftTileRandom(point15.x, point15.y, dragInfo16.rowHint, dragInfo16.columnHint, dragInfo16.selectedItemView);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        } else {
                            // Any requestedSpan other than 1 to 5 leaves the tiles unchanged.
                            return;
                        }
                    }
                    // Value 2 tries left, right, down, up, then random.
                    DragInfo dragInfo17 = (DragInfo) this.e;
                    Point point16 = dragInfo17.lastDownCell;
                    if (!dragInfo17.shiftTileLeft(point16.x, point16.y, dragInfo17.rowHint, dragInfo17.columnHint, dragInfo17.selectedItemView)) {
                        DragInfo dragInfo18 = (DragInfo) this.e;
                        Point point17 = dragInfo18.lastDownCell;
                        if (!dragInfo18.shiftTileRight(point17.x, point17.y, dragInfo18.rowHint, dragInfo18.columnHint, dragInfo18.selectedItemView)) {
                            DragInfo dragInfo19 = (DragInfo) this.e;
                            Point point18 = dragInfo19.lastDownCell;
                            if (!dragInfo19.shiftTileDown(point18.x, point18.y, dragInfo19.rowHint, dragInfo19.columnHint, dragInfo19.selectedItemView)) {
                                DragInfo dragInfo20 = (DragInfo) this.e;
                                Point point19 = dragInfo20.lastDownCell;
                                if (!dragInfo20.shiftTileUp(point19.x, point19.y, dragInfo20.rowHint, dragInfo20.columnHint, dragInfo20.selectedItemView)) {
                                    DragInfo dragInfo21 = (DragInfo) this.e;
                                    Point point20 = dragInfo21.lastDownCell;
                                    dragInfo21.shiftTileRandom(point20.x, point20.y, dragInfo21.rowHint, dragInfo21.columnHint, dragInfo21.selectedItemView);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Value 1 tries right, left, down, up, then random, the same order as value 5.
                DragInfo dragInfo22 = (DragInfo) this.e;
                Point point21 = dragInfo22.lastDownCell;
                if (!dragInfo22.shiftTileRight(point21.x, point21.y, dragInfo22.rowHint, dragInfo22.columnHint, dragInfo22.selectedItemView)) {
                    DragInfo dragInfo23 = (DragInfo) this.e;
                    Point point22 = dragInfo23.lastDownCell;
                    if (!dragInfo23.shiftTileLeft(point22.x, point22.y, dragInfo23.rowHint, dragInfo23.columnHint, dragInfo23.selectedItemView)) {
                        DragInfo dragInfo24 = (DragInfo) this.e;
                        Point point23 = dragInfo24.lastDownCell;
                        if (!dragInfo24.shiftTileDown(point23.x, point23.y, dragInfo24.rowHint, dragInfo24.columnHint, dragInfo24.selectedItemView)) {
                            DragInfo dragInfo25 = (DragInfo) this.e;
                            Point point24 = dragInfo25.lastDownCell;
                            if (!dragInfo25.shiftTileUp(point24.x, point24.y, dragInfo25.rowHint, dragInfo25.columnHint, dragInfo25.selectedItemView)) {
                                DragInfo dragInfo26 = (DragInfo) this.e;
                                Point point25 = dragInfo26.lastDownCell;
                                dragInfo26.shiftTileRandom(point25.x, point25.y, dragInfo26.rowHint, dragInfo26.columnHint, dragInfo26.selectedItemView);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 15:
                // Each change flag selects its own lists. A minute change ticks clockListeners
                // and analogFaceListeners. An hour change notifies memoryListeners. A day change
                // refreshes calendarListeners and then the whole collector. A null list or a null
                // element is skipped.
                Object obj3 = this.e;
                if (((ClockTicker) obj3).minuteChanged) {
                    // clearDesktopCache() gives the WidgetCollector whose lists are walked. Each
                    // later block calls it again rather than reusing this result.
                    WidgetCollector clearDesktopCache = ((ClockTicker) obj3).launcher.clearDesktopCache();
                    ArrayList arrayList = clearDesktopCache.clockListeners;
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ClockListener clockListener = (ClockListener) it.next();
                            if (clockListener != null) {
                                clockListener.tick();
                            }
                        }
                    }
                    ArrayList arrayList2 = clearDesktopCache.analogFaceListeners;
                    if (arrayList2 != null) {
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            AnalogFaceListener analogFaceListener = (AnalogFaceListener) it2.next();
                            if (analogFaceListener != null) {
                                analogFaceListener.tick();
                            }
                        }
                    }
                }
                if (((ClockTicker) this.e).hourChanged) {
                    ArrayList arrayList3 = ((ClockTicker) this.e).launcher.clearDesktopCache().memoryListeners;
                    if (arrayList3 != null) {
                        Iterator it3 = arrayList3.iterator();
                        while (it3.hasNext()) {
                            HourListener hourListener = (HourListener) it3.next();
                            if (hourListener != null) {
                                hourListener.onHourChanged();
                            }
                        }
                    }
                }
                if (((ClockTicker) this.e).dayChanged) {
                    ArrayList arrayList4 = ((ClockTicker) this.e).launcher.clearDesktopCache().calendarListeners;
                    if (arrayList4 != null) {
                        Iterator it4 = arrayList4.iterator();
                        while (it4.hasNext()) {
                            CalendarListener calendarListener = (CalendarListener) it4.next();
                            if (calendarListener != null) {
                                calendarListener.refresh();
                            }
                        }
                    }
                    ((ClockTicker) this.e).launcher.clearDesktopCache().refreshWidgets();
                }
                // This block runs only once tickCounter is at least 5, and it resets the counter
                // to 0. Flags A–D are brought in line with E–H, and networkListeners hear about a
                // flag only when it actually changed. batteryListeners are notified on every pass of
                // this block.
                int tickCount = Launcher.savedCountD;
                // For example, with savedCountD at 5 and flagA false while flagE is true, flagA
                // becomes true, every network listener gets onWifiChanged(true), and the counter
                // drops to 0.
                if (tickCount >= 5) {
                    Launcher.savedCountD = 0;
                    boolean oldFlagA = Launcher.flagA;
                    if (oldFlagA != Launcher.flagE) {
                        // Toggling only when the two flags differ leaves flagA equal to flagE, so
                        // each listener is told the new value exactly once per change.
                        Launcher.flagA = !oldFlagA;
                        WidgetCollector clearDesktopCache2 = ((ClockTicker) this.e).launcher.clearDesktopCache();
                        boolean newFlagA = Launcher.flagA;
                        ArrayList arrayList5 = clearDesktopCache2.networkListeners;
                        if (arrayList5 != null) {
                            Iterator it5 = arrayList5.iterator();
                            while (it5.hasNext()) {
                                NetworkListener networkListener = (NetworkListener) it5.next();
                                if (networkListener != null) {
                                    networkListener.onWifiChanged(newFlagA);
                                }
                            }
                        }
                    }
                    boolean oldFlagB = Launcher.flagB;
                    if (oldFlagB != Launcher.flagF) {
                        Launcher.flagB = !oldFlagB;
                        WidgetCollector clearDesktopCache3 = ((ClockTicker) this.e).launcher.clearDesktopCache();
                        boolean newFlagB = Launcher.flagB;
                        ArrayList arrayList6 = clearDesktopCache3.networkListeners;
                        if (arrayList6 != null) {
                            Iterator it6 = arrayList6.iterator();
                            while (it6.hasNext()) {
                                NetworkListener networkListener2 = (NetworkListener) it6.next();
                                if (networkListener2 != null) {
                                    networkListener2.onAirplaneChanged(newFlagB);
                                }
                            }
                        }
                    }
                    boolean oldFlagC = Launcher.flagC;
                    if (oldFlagC != Launcher.flagG) {
                        Launcher.flagC = !oldFlagC;
                        WidgetCollector clearDesktopCache4 = ((ClockTicker) this.e).launcher.clearDesktopCache();
                        boolean newFlagC = Launcher.flagC;
                        ArrayList arrayList7 = clearDesktopCache4.networkListeners;
                        if (arrayList7 != null) {
                            Iterator it7 = arrayList7.iterator();
                            while (it7.hasNext()) {
                                NetworkListener networkListener3 = (NetworkListener) it7.next();
                                if (networkListener3 != null) {
                                    networkListener3.onBluetoothChanged(newFlagC);
                                }
                            }
                        }
                    }
                    boolean oldFlagD = Launcher.flagD;
                    if (oldFlagD != Launcher.flagH) {
                        Launcher.flagD = !oldFlagD;
                        WidgetCollector clearDesktopCache5 = ((ClockTicker) this.e).launcher.clearDesktopCache();
                        boolean newFlagD = Launcher.flagD;
                        ArrayList arrayList8 = clearDesktopCache5.networkListeners;
                        if (arrayList8 != null) {
                            Iterator it8 = arrayList8.iterator();
                            while (it8.hasNext()) {
                                NetworkListener networkListener4 = (NetworkListener) it8.next();
                                if (networkListener4 != null) {
                                    networkListener4.onDataChanged(newFlagD);
                                }
                            }
                        }
                    }
                    // Battery listeners are called on every pass where the counter reached 5,
                    // whether or not any flag changed; the return is the same on both paths.
                    ArrayList arrayList9 = ((ClockTicker) this.e).launcher.clearDesktopCache().batteryListeners;
                    if (arrayList9 != null) {
                        Iterator it9 = arrayList9.iterator();
                        while (it9.hasNext()) {
                            BatteryListener batteryListener = (BatteryListener) it9.next();
                            if (batteryListener != null) {
                                batteryListener.onBatteryChanged();
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            // Recreates the launcher activity held in the static instance; this runnable's target
            // is not used.
            case 16:
                Launcher.instance.recreate();
                return;
            // Scrolls the home view down by two item heights and posts itself again after 800 ms,
            // so scrolling repeats for as long as the handler keeps it queued.
            case 17:
                Launcher launcher = Launcher.instance;
                launcher.homeScroll.smoothScrollBy(0, launcher.itemHeight * 2);
                DesktopDragListener desktopDragListener = (DesktopDragListener) this.e;
                Handler handler = desktopDragListener.handler;
                // getClass() only checks that dragOptions is not null, throwing
                // NullPointerException before the repost if it is.
                desktopDragListener.dragOptions.getClass();
                handler.postDelayed(this, 800L);
                return;
            // Mirror of case 17: scrolls up by two item heights and posts itself again after 800
            // ms.
            case 18:
                Launcher launcher2 = Launcher.instance;
                launcher2.homeScroll.smoothScrollBy(0, -launcher2.itemHeight * 2);
                DesktopDragListener desktopDragListener2 = (DesktopDragListener) this.e;
                Handler handler2 = desktopDragListener2.handler;
                desktopDragListener2.dragOptions.getClass();
                handler2.postDelayed(this, 800L);
                return;
            case 19:
                SideDragListener sideDragListener = (SideDragListener) this.e;
                // With 3 pages and current item 1, 1 < 2 holds, so the pager moves to page 2; at
                // page 2 nothing happens.
                int currentItem = sideDragListener.desktop.getCurrentItem();
                // Moves to the next page only when the current page is not the last one.
                // autoScroll is turned off before moveTo.
                if (currentItem < sideDragListener.desktop.getPageViewList().size() - 1) {
                    PagerView pagerView2 = sideDragListener.desktop;
                    pagerView2.autoScroll = false;
                    pagerView2.moveTo(currentItem + 1, 0, true, false);
                    return;
                }
                return;
            // Moves back one page unless already on the first page, index 0. Unlike case 19, it
            // uses setCurrentItem and leaves autoScroll alone.
            case 20:
                SideDragListener sideDragListener2 = (SideDragListener) this.e;
                int currentItem2 = sideDragListener2.desktop.getCurrentItem();
                if (currentItem2 > 0) {
                    sideDragListener2.desktop.setCurrentItem(currentItem2 - 1);
                    return;
                }
                return;
            // Runs when a dragged tile leaves a group's folder view. It may scale the tile's span,
            // removes it from the open group, may swap the group for a plain tile, then resets the
            // pending drop state and the drop targets.
            case 21:
                DesktopDragListener desktopDragListener3 = (DesktopDragListener) this.e;
                AppTile appTile = (AppTile) desktopDragListener3.dropTarget;
                Log.d("Marlow", "============= Group Desktop onExitFromFolderUI");
                if (appTile != null) {
                    PanelType panelType = appTile.owner;
                    // Only a tile whose owner is Group has its spans scaled. For example, spanX 1
                    // and spanY 1 with overlayMode 2 become 2 and 2; with any other owner, or a
                    // null owner, the spans stay as they are.
                    if (panelType != null && panelType.equals(PanelType.Group)) {
                        int oldSpanX = appTile.spanX;
                        int overlayMode = Launcher.instance.overlayMode;
                        appTile.spanX = oldSpanX * overlayMode;
                        appTile.spanY *= overlayMode;
                    }
                }
                Launcher launcher3 = desktopDragListener3.launcher;
                // With more than two children, the tile is simply removed. With exactly two,
                // removal leaves one child, and the group view in desktopGrid is replaced by a single
                // tile rebuilt from that child at the group's position, size and label. With fewer
                // than two, the children are left untouched.
                if (launcher3.folderView.getItem().children.size() > 2) {
                    launcher3.folderView.getItem().children.remove(appTile);
                } else if (launcher3.folderView.getItem().children.size() == 2) {
                    launcher3.folderView.getItem().children.remove(appTile);
                    // After removal, get(0) is the only remaining child, and its component, title
                    // and label seed the new tile; the label is then replaced by the group's own.
                    AppTile create = AppTile.create(((AppTile) launcher3.folderView.getItem().children.get(0)).component, ((AppTile) launcher3.folderView.getItem().children.get(0)).title,
                            ((AppTile) launcher3.folderView.getItem().children.get(0)).label);
                    create.x = launcher3.folderView.getItem().x;
                    create.y = launcher3.folderView.getItem().y;
                    create.spanX = launcher3.folderView.getItem().spanX;
                    create.spanY = launcher3.folderView.getItem().spanY;
                    create.label = launcher3.folderView.getItem().label;
                    // The group view's animation is cleared before the view is taken out of
                    // desktopGrid.
                    launcher3.folderView.getItemViewGrp().clearAnimation();
                    launcher3.desktopGrid.removeView(launcher3.folderView.getItemViewGrp());
                    launcher3.desktopGrid.addItemView(0, create);
                    Launcher.instance.desktopGrid.resetHover(null);
                }
                // desktopGrid's pending item and view are cleared even when the tile was null or
                // the group was left unchanged.
                DragInfo dragInfo27 = launcher3.desktopGrid;
                dragInfo27.pendingItem = null;
                dragInfo27.pendingView = null;
                // The source target is switched off and the other three targets on, whichever
                // branch ran above.
                launcher3.getLauncherBaseView().setTargetActive(desktopDragListener3.dragOptions.desktopSource, false);
                launcher3.getLauncherBaseView().setTargetActive(desktopDragListener3.dragOptions.desktopTarget, true);
                launcher3.getLauncherBaseView().setTargetActive(desktopDragListener3.dragOptions.fallbackTarget, true);
                launcher3.getLauncherBaseView().setTargetActive(desktopDragListener3.dragOptions.fallbackSource, true);
                Launcher.instance.folderView.clearSelection();
                return;
            // Copies the stored weather values from prefs into the widget's fields, builds the
            // display strings, and redraws. Day offsets 1 to 6 get a name from
            // LauncherActions.getDayName and an icon from WeatherWidget.iconFor.
            case 22:
                WeatherWidget weatherWidget = (WeatherWidget) this.e;
                LauncherPrefs launcherPrefs = weatherWidget.prefs;
                String tempUnit = launcherPrefs.getTempUnit();
                int currentTemp = launcherPrefs.getCurrentTemp();
                weatherWidget.city = launcherPrefs.getCity();
                weatherWidget.condition = launcherPrefs.getCondition();
                int minTemp = launcherPrefs.getMinTemp();
                int maxTemp = launcherPrefs.getMaxTemp();
                weatherWidget.dayName1 = LauncherActions.getDayName(1);
                weatherWidget.dayName2 = LauncherActions.getDayName(2);
                weatherWidget.dayName3 = LauncherActions.getDayName(3);
                weatherWidget.dayName4 = LauncherActions.getDayName(4);
                weatherWidget.dayName5 = LauncherActions.getDayName(5);
                weatherWidget.dayName6 = LauncherActions.getDayName(6);
                weatherWidget.dayIcon1 = WeatherWidget.iconFor(1);
                weatherWidget.dayIcon2 = WeatherWidget.iconFor(2);
                weatherWidget.dayIcon3 = WeatherWidget.iconFor(3);
                weatherWidget.dayIcon4 = WeatherWidget.iconFor(4);
                weatherWidget.dayIcon5 = WeatherWidget.iconFor(5);
                weatherWidget.dayIcon6 = WeatherWidget.iconFor(6);
                weatherWidget.day1Max = launcherPrefs.getDay1Max();
                weatherWidget.day2Max = launcherPrefs.getDay2Max();
                weatherWidget.day3Max = launcherPrefs.getDay3Max();
                weatherWidget.day4Max = launcherPrefs.getDay4Max();
                weatherWidget.day5Max = launcherPrefs.getDay5Max();
                weatherWidget.day6Max = launcherPrefs.getDay6Max();
                weatherWidget.day1Min = launcherPrefs.getDay1Min();
                weatherWidget.day2Min = launcherPrefs.getDay2Min();
                weatherWidget.day3Min = launcherPrefs.getDay3Min();
                weatherWidget.day4Min = launcherPrefs.getDay4Min();
                weatherWidget.day5Min = launcherPrefs.getDay5Min();
                weatherWidget.day6Min = launcherPrefs.getDay6Min();
                // The unit match ignores case, so "c" also selects this branch. Values are used as
                // stored: a current temperature of 21 gives "21°C", and a day with min 12 and max
                // 20 gives "12-20°C".
                if ("C".equalsIgnoreCase(tempUnit)) {
                    weatherWidget.currentTempText = currentTemp + "°" + tempUnit;
                    weatherWidget.day1MinText = launcherPrefs.getDay1Min();
                    weatherWidget.day1MaxText = launcherPrefs.getDay1Max();
                    weatherWidget.day2MinText = launcherPrefs.getDay2Min();
                    weatherWidget.day2MaxText = launcherPrefs.getDay2Max();
                    weatherWidget.day3MinText = launcherPrefs.getDay3Min();
                    weatherWidget.day3MaxText = launcherPrefs.getDay3Max();
                    weatherWidget.day4MinText = launcherPrefs.getDay4Min();
                    weatherWidget.day4MaxText = launcherPrefs.getDay4Max();
                    weatherWidget.day5MinText = launcherPrefs.getDay5Min();
                    weatherWidget.day5MaxText = launcherPrefs.getDay5Max();
                    weatherWidget.day6MinText = launcherPrefs.getDay6Min();
                    weatherWidget.day6MaxText = launcherPrefs.getDay6Max();
                    weatherWidget.day1Range = weatherWidget.day1MinText + "-" + weatherWidget.day1MaxText + "°" + tempUnit;
                    weatherWidget.day2Range = weatherWidget.day2MinText + "-" + weatherWidget.day2MaxText + "°" + tempUnit;
                    weatherWidget.day3Range = weatherWidget.day3MinText + "-" + weatherWidget.day3MaxText + "°" + tempUnit;
                    weatherWidget.day4Range = weatherWidget.day4MinText + "-" + weatherWidget.day4MaxText + "°" + tempUnit;
                    weatherWidget.day5Range = weatherWidget.day5MinText + "-" + weatherWidget.day5MaxText + "°" + tempUnit;
                    weatherWidget.day6Range = weatherWidget.day6MinText + "-" + weatherWidget.day6MaxText + "°" + tempUnit;
                    // The minimum text carries no unit, while the maximum text gets the degree
                    // sign and the unit, as the current temperature does.
                    weatherWidget.minTempText = String.valueOf(minTemp);
                    weatherWidget.maxTempText = maxTemp + "°" + tempUnit;
                } else {
                    // Any unit other than C, including a null one, takes this branch, where every
                    // temperature goes through LauncherActions.packId before formatting; the
                    // strings are built the same way as in the C branch.
                    weatherWidget.currentTempText = LauncherActions.packId(currentTemp) + "°" + tempUnit;
                    weatherWidget.minTempText = String.valueOf(LauncherActions.packId(minTemp));
                    weatherWidget.maxTempText = LauncherActions.packId(maxTemp) + "°" + tempUnit;
                    weatherWidget.day1MaxText = LauncherActions.packId(launcherPrefs.getDay1Max());
                    weatherWidget.day2MaxText = LauncherActions.packId(launcherPrefs.getDay2Max());
                    weatherWidget.day3MaxText = LauncherActions.packId(launcherPrefs.getDay3Max());
                    weatherWidget.day4MaxText = LauncherActions.packId(launcherPrefs.getDay4Max());
                    weatherWidget.day5MaxText = LauncherActions.packId(launcherPrefs.getDay5Max());
                    weatherWidget.day6MaxText = LauncherActions.packId(launcherPrefs.getDay6Max());
                    weatherWidget.day1MinText = LauncherActions.packId(launcherPrefs.getDay1Min());
                    weatherWidget.day2MinText = LauncherActions.packId(launcherPrefs.getDay2Min());
                    weatherWidget.day3MinText = LauncherActions.packId(launcherPrefs.getDay3Min());
                    weatherWidget.day4MinText = LauncherActions.packId(launcherPrefs.getDay4Min());
                    weatherWidget.day5MinText = LauncherActions.packId(launcherPrefs.getDay5Min());
                    weatherWidget.day6MinText = LauncherActions.packId(launcherPrefs.getDay6Min());
                    weatherWidget.day1Range = weatherWidget.day1MinText + "-" + weatherWidget.day1MaxText + "°" + tempUnit;
                    weatherWidget.day2Range = weatherWidget.day2MinText + "-" + weatherWidget.day2MaxText + "°" + tempUnit;
                    weatherWidget.day3Range = weatherWidget.day3MinText + "-" + weatherWidget.day3MaxText + "°" + tempUnit;
                    weatherWidget.day4Range = weatherWidget.day4MinText + "-" + weatherWidget.day4MaxText + "°" + tempUnit;
                    weatherWidget.day5Range = weatherWidget.day5MinText + "-" + weatherWidget.day5MaxText + "°" + tempUnit;
                    weatherWidget.day6Range = weatherWidget.day6MinText + "-" + weatherWidget.day6MaxText + "°" + tempUnit;
                }
                // Invalidating once, after every field is set, means the next draw sees a
                // consistent set of values.
                weatherWidget.invalidate();
                return;
            // Resets tapCount to 0.
            case 23:
                ((LauncherState) this.e).tapCount = 0;
                return;
            // Updates and redraws the clock tile only while it is attached; this case does not
            // post itself again.
            case 24:
                DigitalClockTile3 digitalClockTile3 = (DigitalClockTile3) this.e;
                if (digitalClockTile3.attached) {
                    digitalClockTile3.updateTime();
                    digitalClockTile3.invalidate();
                    return;
                }
                return;
            // Redraws the digits and posts the ticker to the handler only while the clock is not
            // detached, so the ticks stop once it is.
            case 25:
                DigitalClock digitalClock = (DigitalClock) this.e;
                if (!digitalClock.detached) {
                    digitalClock.updateDigits();
                    digitalClock.invalidate();
                    // For example, at uptime 12345 ms, 12345 % 1000 is 345, and 1000 - 345 + 12345
                    // gives 13000, the next whole second.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Schedule the next tick at the start of the next full second.
                    digitalClock.handler.postAtTime(digitalClock.ticker, (1000 - (uptimeMillis % 1000)) + uptimeMillis);
                    return;
                }
                return;
            // Handles every d above 25, or below 0. It reloads the weather and redraws only while
            // the view is attached.
            default:
                WeatherView2 weatherView2 = (WeatherView2) this.e;
                if (weatherView2.attached) {
                    weatherView2.loadWeather();
                    weatherView2.invalidate();
                    return;
                }
                return;
        }
    }

    /**
     * Nothing is checked here; a target whose type does not match the chosen case fails only when
     * run() casts it.
     */
    public MultiTaskRunnable(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }
}
