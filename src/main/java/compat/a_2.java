package compat;

import android.os.ext.SdkExtensions;

/**
 * androidx.core BuildCompat Extensions30Impl: reads SDK extension versions (API 30 and later).
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** getExtensionVersion */
    public final int a(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
