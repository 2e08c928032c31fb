package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * The result launcher that LauncherContext.registerForResult returns. It forwards to the launcher
 * the activity registered; launchIntent and launchCrop are the names callers start a request with.
 */
public final class ForwardingResultLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultLauncher launcher;

    public ForwardingResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    /** Starts the activity for the intent; the result arrives at the registered callback. */
    public final void launchIntent(Intent intent) {
        launch(intent);
    }

    /** Starts the image cropper for the request; the crop result arrives at the registered callback. */
    public final void launchCrop(Object request) {
        launch(request);
    }

    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public final void unregister() {
        launcher.unregister();
    }

    @Override
    public final ActivityResultContract getContract() {
        return launcher.getContract();
    }
}
