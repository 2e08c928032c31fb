package compat;

import androidx.core.os.CancellationSignal;

public final class Waiter {
   public boolean busy;
   public boolean ready;
   public CancellationSignal.OnCancelListener value;

   public final void setValue(CancellationSignal.OnCancelListener newValue) {
      synchronized (this) {
         // Wait until no other update is in progress.
         while (this.busy) {
            try {
               this.wait();
            } catch (InterruptedException e) {
            }
         }
         // This is an identity check, so setting the same object again notifies nobody.
         if (this.value == newValue) {
            return;
         }
         this.value = newValue;
         // Before ready, the value is stored without calling onCancel.
         if (!this.ready) {
            return;
         }
      }
      // Notified outside the lock.
      newValue.onCancel();
   }
}
