/*
 * Checks that PrefsHelper's int getter returns the caller's default when the key holds a string,
 * and the stored value once an int is written.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import com.torribex.wintileslauncher.R;
import com.torribex.wintileslauncher.util.AppObj;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    private PrefsHelper prefs() {
        // An empty anonymous subclass over the test application cast to AppObj, with null as
        // second argument; each call builds a new helper.
        return new PrefsHelper((AppObj) RuntimeEnvironment.getApplication(), null) { };
    }

    @Test
    public void valueOfAnotherTypeReadsAsTheDefault() {
        PrefsHelper prefs = prefs();
        prefs.putStringPref(R.string.pref_key__col_count, "six");
        assertEquals(4, prefs.getIntPref(R.string.pref_key__col_count, 4));
        prefs.putIntPref(R.string.pref_key__col_count, 6);
        // A fresh helper reads 6, so the int comes from stored preferences, not from the first
        // helper.
        assertEquals(6, prefs().getIntPref(R.string.pref_key__col_count, 4));
    }
}
