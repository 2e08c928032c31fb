/*
 * Runs measurement calls as coroutines. registerEvent, registerTrigger and getMeasurementApiStatus
 * each start async on a fresh scope over DispatcherSource.dispatcher, passing a call object that
 * holds this instance and the arguments. The result is returned through Launcher2.asFuture as a
 * ResultFuture. The deletion and web methods only null-check their argument and then throw.
 */
package measurement;

import android.net.Uri;
import android.view.InputEvent;

import adservices.DeletionRequest;
import adservices.MeasurementClient;
import adservices.WebSourceRequest;
import adservices.WebTriggerRequest;

import app.launcher.CoroutineUtilsKt;

import concurrent.Launcher2;

import coroutines.DispatcherSource;

import futures.ResultFuture;

public final class MeasurementImpl extends MeasurementManager {
    public final Launcher2 service;

    public ResultFuture deleteRegistrations(DeletionRequest deletionRequest) {
        w4.WidgetFactory.checkNotNullParameter(deletionRequest, "deletionRequest");
        // Not supported by this implementation.
        throw null;
    }

    public ResultFuture getMeasurementApiStatus() {
        // Takes no argument, so there is nothing to check before the call starts; like the others,
        // it builds a new scope for each call.
        return Launcher2.asFuture(w4.WidgetFactory.async(CoroutineUtilsKt.newCoroutineScope(DispatcherSource.dispatcher), new ApiStatusCall(this, null)));
    }

    public ResultFuture registerTrigger(Uri trigger) {
        w4.WidgetFactory.checkNotNullParameter(trigger, "trigger");
        return Launcher2.asFuture(w4.WidgetFactory.async(CoroutineUtilsKt.newCoroutineScope(DispatcherSource.dispatcher), new RegisterTriggerCall(this, trigger, null)));
    }

    public ResultFuture registerWebSource(WebSourceRequest request) {
        w4.WidgetFactory.checkNotNullParameter(request, "request");
        // Not supported by this implementation.
        throw null;
    }

    public ResultFuture registerWebTrigger(WebTriggerRequest request) {
        w4.WidgetFactory.checkNotNullParameter(request, "request");
        // Not supported by this implementation.
        throw null;
    }

    public MeasurementImpl(MeasurementClient service) {
        this.service = service;
    }

    @Override
    public ResultFuture registerEvent(Uri uri, InputEvent inputEvent) {
        // Only uri is checked, and a failure is reported under the name attributionSource;
        // inputEvent is not checked and is passed on as is, null included.
        w4.WidgetFactory.checkNotNullParameter(uri, "attributionSource");
        return Launcher2.asFuture(w4.WidgetFactory.async(CoroutineUtilsKt.newCoroutineScope(DispatcherSource.dispatcher), new RegisterEventCall(this, uri, inputEvent, null)));
    }
}
