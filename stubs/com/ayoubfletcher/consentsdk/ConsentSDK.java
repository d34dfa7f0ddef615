// Stand-in for ConsentSDK (the GDPR consent form helper): the user is treated as outside the
// EEA, so no consent form is ever shown and every check answers at once.
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

    private ConsentSDK() {
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    public static boolean isUserLocationWithinEea(Context context) {
        return false;
    }

    public void checkConsent(ConsentCallback callback) {
        callback.onResult(false);
    }

    public static class Builder {

        // The consent form's dialog. No form is shown here, so it stays null.
        public static Dialog dialog;

        public Builder(Context context) {
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicyUrl) {
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK();
        }
    }

    public abstract static class ConsentCallback {

        public abstract void onResult(boolean isRequestLocationInEeaOrUnknown);
    }
}
