package measurement;

import adservices.MeasurementClient;

import compat.ContinuationOutcomeReceiver;

/**
 * The suspend block of MeasurementImpl.getMeasurementApiStatus: asks the client and resumes the
 * deferred with its answer.
 */
public final class ApiStatusCall implements kotlin.jvm.functions.Function2 {
    public final MeasurementImpl impl;
    public final x5.Continuation completion;

    public ApiStatusCall(MeasurementImpl impl, x5.Continuation completion) {
        this.impl = impl;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((MeasurementClient) this.impl.service).getMeasurementApiStatus(new ContinuationOutcomeReceiver((l6.DeferredCoroutine) continuation));
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
