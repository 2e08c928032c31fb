/*
 * Sends each of an activity's six lifecycle events to IconPackManager.dispatchLifecycleEvent with
 * the activity, using only the platform's pre and post callbacks and leaving the plain ones empty.
 * Create, start and resume go out from the post callbacks, after the activity's own method has
 * run. Pause, stop and destroy go out from the pre callbacks, before it runs, so the two sides
 * mirror each other.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import iconpack.IconPackManager;

/**
 * ReportFragment.LifecycleCallbacks (API 29 and later): reports an activity's lifecycle events
 * after its own onCreate, onStart and onResume, and before its onPause, onStop and onDestroy.
 */
public final class LifecycleReportCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Empty on purpose: ON_CREATE is sent from onActivityPostCreated, so observers see it only
     * after the activity's onCreate has finished.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        IconPackManager.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        IconPackManager.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        IconPackManager.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_RESUME);
    }

    /**
     * ON_PAUSE leaves before the activity's own onPause, so observers stop while the activity is
     * still resumed.
     */
    @Override
    public void onActivityPrePaused(Activity activity) {
        IconPackManager.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        IconPackManager.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Saving instance state is not a lifecycle event, so nothing is dispatched.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        IconPackManager.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
