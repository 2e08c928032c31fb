// Stand-in for the consent SDK's consent information (the SDK is not served here): an update succeeds
// at once on the main thread, no consent form is required and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import auth.result.ConsentStatus;
import auth.result.ErrorInfo;
import auth.result.ResultPayload;

public final class zzj {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(ErrorInfo error);
    }

    public void requestConsentInfoUpdate(Activity activity, ResultPayload parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        activity.runOnUiThread(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return true;
    }

    public ConsentStatus getPrivacyOptionsRequirementStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }
}
