package measurement;

import android.net.Uri;
import android.view.InputEvent;

import adservices.MeasurementClient;

import compat.ContinuationOutcomeReceiver;

/**
 * The suspend block of MeasurementImpl.registerEvent: registers the attribution source (and the
 * input event that led to it, if any).
 */
public final class RegisterEventCall implements kotlin.jvm.functions.Function2 {
    public final MeasurementImpl impl;
    public final Uri uri;
    public final InputEvent inputEvent;
    public final x5.Continuation completion;

    public RegisterEventCall(MeasurementImpl impl, Uri uri, InputEvent inputEvent, x5.Continuation completion) {
        this.impl = impl;
        this.uri = uri;
        this.inputEvent = inputEvent;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((MeasurementClient) this.impl.service).registerSource(this.uri, this.inputEvent, new ContinuationOutcomeReceiver((l6.DeferredCoroutine) continuation));
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
