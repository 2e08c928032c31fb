package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.MultiTaskRunnable;

/**
 * LiveData, under its shrunk name, as its post-value runnable (androidx.activity.MultiTaskRunnable code 4) reads
 * it: postValue keeps the latest value in f under the lock a and posts that runnable once to the
 * main thread, which takes the value, resets f to k (nothing pending) and sets it with e.
 */
public class PostValueLiveData extends MutableLiveData<Object> {
    // Marks that no posted value is pending.
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    private final MultiTaskRunnable postValueRunnable = new MultiTaskRunnable(this, 4);

    @Override
    public void postValue(Object value) {
        boolean postTask;
        synchronized (this.a) {
            postTask = this.f == k;
            this.f = value;
        }
        if (postTask) {
            new Handler(Looper.getMainLooper()).post(this.postValueRunnable);
        }
    }

    // setValue, on the main thread.
    public void e(Object value) {
        setValue(value);
    }
}
