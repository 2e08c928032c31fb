package app.consent;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.torribex.wintileslauncher.Launcher;

import app.ime.LauncherCallback;
import app.launcher.TileEventAdapter;

/**
 * Consent update success: shows the consent form if one is required, and hands its outcome to the
 * launcher callback once it is closed.
 */
public final class ConsentInfoListener implements zzj.OnConsentInfoUpdateSuccessListener {
    public final Launcher launcher;
    public final LauncherCallback callback;

    public ConsentInfoListener(Launcher launcher, LauncherCallback callback) {
        this.launcher = launcher;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        zza.zza(launcher).zzc().zzd(launcher, new TileEventAdapter(callback));
    }
}
