package app.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.d_2;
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
    public final d_2 registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new d_2(registerForActivityResult(contract, callback));
    }
}
