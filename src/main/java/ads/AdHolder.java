package ads;

import com.google.android.gms.ads.internal.client.zzew;

/**
 * Holds an ad loader; its failure report (MultiTaskRunnable code 9) goes to the loader's listener.
 */
public final class AdHolder {
    public final zzew ad;

    public AdHolder(zzew ad) {
        this.ad = ad;
    }
}
