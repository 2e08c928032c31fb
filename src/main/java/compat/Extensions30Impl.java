package compat;

import android.os.ext.SdkExtensions;

/**
 * androidx.core BuildCompat Extensions30Impl: reads SDK extension versions (API 30 and later).
 */
public final class Extensions30Impl {
    public static final Extensions30Impl a = new Extensions30Impl();

    private Extensions30Impl() {
    }

    /** getExtensionVersion */
    public final int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
