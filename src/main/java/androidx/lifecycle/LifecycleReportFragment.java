/*
 * Sends its activity's lifecycle events to IconPackManager.dispatchLifecycleEvent, each one after
 * the matching fragment callback's super call. The dispatch helper forwards only below API 29, so
 * on newer devices the fragment stays silent and each event is reported once, by
 * LifecycleReportCallbacks.
 */
package androidx.lifecycle;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import iconpack.IconPackManager;

/**
 * ReportFragment: a headless fragment that reports its activity's lifecycle events; from API 29
 * on, LifecycleReportCallbacks reports them instead.
 */
public final class LifecycleReportFragment extends Fragment {
    public final int kind;

    /**
     * The platform recreates fragments through the public no-argument constructor; it passes kind
     * 0.
     */
    public LifecycleReportFragment() {
        this(0);
    }

    public LifecycleReportFragment(int kind) {
        this.kind = kind;
    }

    private void dispatch(Lifecycle.Event event) {
        if (Build.VERSION.SDK_INT < 29) {
            IconPackManager.dispatchLifecycleEvent(getActivity(), event);
        }
    }

    /**
     * ON_CREATE is sent from onActivityCreated, which runs once the activity's onCreate is done,
     * not from the fragment's own onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
    }
}
