package measurement;

import android.net.Uri;

import adservices.MeasurementClient;

import compat.ContinuationOutcomeReceiver;

/**
 * The suspend block of MeasurementImpl.registerTrigger.
 */
public final class RegisterTriggerCall implements kotlin.jvm.functions.Function2 {
    public final MeasurementImpl impl;
    public final Uri trigger;
    public final x5.Continuation completion;

    public RegisterTriggerCall(MeasurementImpl impl, Uri trigger, x5.Continuation completion) {
        this.impl = impl;
        this.trigger = trigger;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((MeasurementClient) this.impl.service).registerTrigger(this.trigger, new ContinuationOutcomeReceiver((l6.DeferredCoroutine) continuation));
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
