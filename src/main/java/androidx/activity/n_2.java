package androidx.activity;

/**
 * ComponentActivity as its back-press fallback (j_2 code 0) reaches it: when no callback of the
 * activity's OnBackPressedDispatcher takes a back press, the press goes on to the activity's own
 * onBackPressed, which the framework answers by finishing the activity.
 */
public class n_2 extends ComponentActivity {

    // The fallback's trampoline to super.onBackPressed().
    public static void i(n_2 activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
