package app.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ForwardingResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The base activity of the launcher. Besides what AppCompatActivity gives, it registers result
 * callbacks with the callback first and the contract second, and hands back the launcher that
 * callers start requests with.
 */
public class LauncherContext extends AppCompatActivity {

    /**
     * Same as registerForActivityResult(contract, callback); like that method it must be called
     * before the activity is started, i.e. from onCreate.
     */
    public final ForwardingResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new ForwardingResultLauncher(registerForActivityResult(contract, callback));
    }
}
