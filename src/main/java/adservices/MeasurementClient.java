/*
 * Forwards measurement status queries and source and trigger registrations to the platform
 * MeasurementManager fetched once from the context. Each call passes Runnable::run as the
 * executor, so the receiver runs directly on whatever thread hands it over, with no switch to
 * another thread.
 */
package adservices;

import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import concurrent.Launcher2;

/**
 * privacysandbox MeasurementManager implementation: the platform measurement service of the
 * context, its answers delivered on the calling thread.
 */
public final class MeasurementClient extends Launcher2 {
    public final android.adservices.measurement.MeasurementManager manager;

    public MeasurementClient(Context context) {
        // The manager must be non-null for the calls below; a null value from getSystemService
        // makes each of them throw NullPointerException.
        this.manager = context.getSystemService(android.adservices.measurement.MeasurementManager.class);
    }

    public void getMeasurementApiStatus(OutcomeReceiver receiver) {
        this.manager.getMeasurementApiStatus(Runnable::run, receiver);
    }

    public void registerTrigger(Uri trigger, OutcomeReceiver receiver) {
        this.manager.registerTrigger(trigger, Runnable::run, receiver);
    }

    public void registerSource(Uri source, InputEvent inputEvent, OutcomeReceiver receiver) {
        // The input event is passed along unchanged with the source.
        this.manager.registerSource(source, inputEvent, Runnable::run, receiver);
    }
}
