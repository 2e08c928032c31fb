package compat;

import android.os.OutcomeReceiver;

import app.launcher.CoroutineUtilsKt;

import l6.DeferredCoroutine;

import x5.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
   public final Continuation continuation;

   public ContinuationOutcomeReceiver(DeferredCoroutine continuation) {
      // False means no outcome has arrived yet, and toString reports this flag.
      super(false);
      this.continuation = continuation;
   }

   // Only the first outcome is passed on.
   public final void onError(Throwable error) {
      if (this.compareAndSet(false, true)) {
         // Errors pass through createFailure before reaching the same resumeWith call that results take
         // directly.
         this.continuation.resumeWith(CoroutineUtilsKt.createFailure(error));
      }
   }

   public final void onResult(Object result) {
      // The compareAndSet keeps a late or concurrent second call from resuming the continuation
      // twice.
      if (this.compareAndSet(false, true)) {
         this.continuation.resumeWith(result);
      }
   }

   @Override
   public final String toString() {
      return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")";
   }
}
