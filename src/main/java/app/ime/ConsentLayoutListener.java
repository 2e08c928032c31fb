package app.ime;

import android.view.ViewTreeObserver;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.torribex.wintileslauncher.Launcher;

public final class ConsentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Launcher launcher;

    public ConsentLayoutListener(Launcher launcher) {
        this.launcher = launcher;
    }

    /** Checks whether ads may be requested, only on the first layout pass. */
    @Override
    public final void onGlobalLayout() {
        // getAndSet is atomic, so the check runs at most once even though global layout fires on
        // every layout pass. Its result is not used here.
        if (!launcher.consentChecked.getAndSet(true)) {
            ((zzj) launcher.consentManager.d).canRequestAds();
        }
    }
}
