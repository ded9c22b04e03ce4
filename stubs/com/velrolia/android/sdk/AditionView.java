// Stand-in for the velrolia ad SDK's banner view (its AditionView class is not in the sources and
// the SDK is not served). Ads come from the SDK's ad server, which is not rebuilt: the view checks
// the profile targeting it is given, has no server to send it to and never receives an ad, so it
// stays empty (0 x 0 dp).
package com.velrolia.android.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.velrolia.android.sdk.browser.AditionBrowser;
import com.velrolia.android.sdk.exception.ProfileValidationException;

public class AditionView extends FrameLayout {

    public AditionView(Context context, String contentUnitId, String networkId, boolean useHttps) {
        super(context);
    }

    /** A key must be non-empty and a value non-null, as the caller's catch expects. */
    public void addProfileTargetingKey(String key, String value) throws ProfileValidationException {
        if (key == null || key.isEmpty() || value == null) {
            throw new ProfileValidationException("invalid profile targeting " + key + "=" + value);
        }
    }

    /** The user id, consent and language would go with an ad request; with no ad server there is none. */
    public void setExternalUid(String uid, boolean allowTracking, boolean optOut) {
    }

    public void gdprApplies() {
    }

    public void setBase64ConsentData(String consentData) {
    }

    public void setHumanLanguage(String language) {
    }

    /** With no ad ever received, the listener and the browser are never called. */
    public void setAdViewListener(AdViewListener listener) {
    }

    public void setBrowser(AditionBrowser browser) {
    }

    /** Requests an ad: with no ad server there is none, so the view stays empty. */
    public void execute() {
    }

    public void closeAd() {
        removeAllViews();
    }

    public void setViewable(boolean viewable) {
    }

    /** Height of the loaded ad in dp; 0 while none is loaded. */
    public int getAdHeight() {
        return 0;
    }

    /** Width of the loaded ad in dp; 0 while none is loaded. */
    public int getAdWidth() {
        return 0;
    }
}
