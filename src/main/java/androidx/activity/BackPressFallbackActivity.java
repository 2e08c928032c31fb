package androidx.activity;

/**
 * ComponentActivity as its back-press fallback (MultiTaskRunnable code 0) reaches it: when no callback of the
 * activity's OnBackPressedDispatcher takes a back press, the press goes on to the activity's own
 * onBackPressed, which the framework answers by finishing the activity.
 */
public class BackPressFallbackActivity extends ComponentActivity {

    // The fallback's trampoline to super.onBackPressed().
    public static void i(BackPressFallbackActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
