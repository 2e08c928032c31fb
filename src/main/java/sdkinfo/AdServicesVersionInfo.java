package sdkinfo;

import android.os.ext.SdkExtensions;

/**
 * privacysandbox AdServicesInfo: the AdServices extension version (API 30 and later).
 */
public final class AdServicesVersionInfo {
    public static final AdServicesVersionInfo INSTANCE = new AdServicesVersionInfo();

    private AdServicesVersionInfo() {
    }

    public int version() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
