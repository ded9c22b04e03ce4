/*
 * Shows an ad placement through one shared AditionView that every method reads or changes.
 * displayAd fills the view with targeting, identity and consent values, registers a listener and
 * this object as its browser, then starts loading with execute. Click URLs come back through
 * openBrowserForAd, which either closes the ad or hands the URL to an outside app. hideAd may play
 * an exit animation first; after it, or at once when there is none, onAnimationEnd hides, closes
 * and marks the view not viewable.
 */
package com.meltarix.portal.ads.network.adition;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import com.velrolia.android.sdk.AditionView;
import com.velrolia.android.sdk.browser.AditionBrowser;
import com.velrolia.android.sdk.exception.ProfileValidationException;
import com.velrolia.android.sdk.util.Log;
import com.mail.mobile.android.mail.R;
import com.meltarix.portal.ads.AdConfiguration;
import com.meltarix.portal.ads.AdTargeting;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.Network;
import com.meltarix.portal.ads.TcfLogic;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.Map;

import timber.log.Timber;

public class AditionNetwork implements Network, AditionBrowser, Animation.AnimationListener {

    private static final String CLICKURL_HTTPS_CLOSE = "clickurl=https:close";

    private final AditionView aditionView;
    private boolean debugMode;
    private final String placementId;
    /**
     * Brand number from initBrand, used to pick which storage package is checked for the storage
     * key.
     */
    protected final int brand;
    private final AditionTargetingProvider aditionTargetingProvider;

    public AditionNetwork(Activity activity, String siteId, String placementId,
            AditionTargetingProvider aditionTargetingProvider) {
        // Builds the view from the activity with placement id before site id; the package-private
        // constructor takes a ready view instead.
        this(activity, siteId, placementId, aditionTargetingProvider, new AditionView(activity, placementId, siteId,
                true));
    }

    AditionNetwork(Activity activity, String siteId, String placementId,
            AditionTargetingProvider aditionTargetingProvider, AditionView aditionView) {
        Timber.d("contentUnitId: " + placementId + " networkID: " + siteId);
        ComponentProvider.getApplicationComponent().inject(this);
        this.placementId = placementId;

        this.brand = initBrand(activity);
        this.aditionTargetingProvider = aditionTargetingProvider;
        this.aditionView = aditionView;
    }

    AditionView getAditionView() {
        return this.aditionView;
    }

    // Falls back to brand 4 when the brand can't be detected (-1)
    int initBrand(Activity activity) {
        int brand = BrandHelper.detectBrand(activity.getApplication());
        return brand == -1 ? 4 : brand;
    }

    private boolean isAppInstalled(String packagename) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            PackageManager pm = aditionView.getContext().getPackageManager();
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.d(e, "Package not found");
        }
        return false;
    }

    /**
     * Provider map entries go first, then identity and consent, then storage, google_ac and
     * language. With a TC string the opt-out value is ignored and 0 is passed, so the account hash
     * is sent, and the view is told GDPR applies before the TC string is set as consent data.
     */
    private void setupTargeting(AdTargeting adTargeting) {
        Map<String, String> targeting = aditionTargetingProvider.provideAditionTargetingMap(adTargeting);
        for (Map.Entry<String, String> entry : targeting.entrySet()) {
            addProfileTargeting(entry.getKey(), entry.getValue());
        }

        String accountHash = adTargeting.getHashedAccountId();
        if (adTargeting.hasTcString()) {
            setIdentityParameters(accountHash, 0);
            aditionView.gdprApplies();
            setConsent(adTargeting.getTcString());
        } else {
            setIdentityParameters(accountHash, adTargeting.getOptOut());
        }

        setupCloudTargeting();
        setupGoogleAcTargeting(adTargeting);
        aditionView.setHumanLanguage(adTargeting.getCountry());
    }

    private void setupGoogleAcTargeting(AdTargeting adTargeting) {
        addProfileTargeting(
                "google_ac",
                TcfLogic.convertAcStringForAdition(adTargeting.getAcString()));
    }

    private void setupCloudTargeting() {
        final String storagePackage = BrandHelper.getStorageApp(brand);
        // Sends the string "true" or "false".
        addProfileTargeting("storage", String.valueOf(isAppInstalled(storagePackage)));
    }

    private void setConsent(String tcString) {
        aditionView.setBase64ConsentData(tcString);
    }

    private void setIdentityParameters(String accountHash, int optOut) {
        try {
            // Only an opt-out of exactly 1 clears the id: 1 gives setExternalUid("", false, true),
            // while 0 or any other value sends the account hash with true, false.
            if (optOut == 1) {
                aditionView.setExternalUid("", false, true);
            } else {
                aditionView.setExternalUid(accountHash, true, false);
            }
        } catch (Exception exception) {
            Timber.e(exception, "Error setting external uid (identity parameters)");
        }
    }

    private void addProfileTargeting(String key, String value) {
        try {
            aditionView.addProfileTargetingKey(key, value);
        } catch (IllegalArgumentException | ProfileValidationException ex) {
            Timber.e(ex, "Error while adding profile targeting");
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public void displayAd(final ViewGroup viewGroup, final AdConfiguration adConfiguration,
            final AdTargeting targeting) {
        if (debugMode) {
            Log.setLogLevel(Log.LEVEL_DEBUG);
        }

        setupTargeting(targeting);

        //set listener
        aditionView.setAdViewListener(new AditionNetworkListener(this, viewGroup, adConfiguration));
        //set Browser
        aditionView.setBrowser(this);

        // Loading starts only after targeting, listener and browser are in place, so load
        // callbacks reach AditionNetworkListener and click URLs reach openBrowserForAd.
        aditionView.execute();
    }

    @Override
    public void hideAd(AdConfiguration adConfiguration) {
        // The listener is set before the animation starts so its end is not missed; without an
        // exit animation onAnimationEnd runs at once with null, which it never reads.
        if (aditionView != null && adConfiguration.hasAnimationOut()) {
            Timber.i("hideAd");

            Animation animationOut = adConfiguration.getAnimationOut();
            animationOut.setAnimationListener(this);

            aditionView.startAnimation(animationOut);
        } else {
            onAnimationEnd(null);
        }
    }

    @Override
    public void destroyAd() {
        if (aditionView != null) {
            try {
                // Detaches the listener so later view events no longer reach the container and
                // configuration it holds.
                aditionView.setAdViewListener(null);
            } catch (Exception ex) {
                Timber.e(ex, "Exception on destroyAd");
            }
        }
    }

    @Override
    public void openBrowserForAd(String url) {
        Timber.i("openBrowserForAd %s", url);

        if (url == null) {
            return;
        }

        // A url containing the close click url means the ad should be closed instead of opening a browser.
        if (url.contains(CLICKURL_HTTPS_CLOSE)) {
            aditionView.closeAd();
            return;
        }

        Uri uri = Uri.parse(url);
        Timber.i("Open url in browser %s", uri);

        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Context context = aditionView.getContext();
        try {
            context.startActivity(viewIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context.getApplicationContext(), context.getText(R.string.no_browser_error),
                    Toast.LENGTH_LONG).show();
            Timber.w(ex, "couldn't open browser");
        }
    }

    @Override
    public int getAdHeight() {
        return DeviceUtils.dpToPx(aditionView.getContext(), aditionView.getAdHeight());
    }

    public String getPlacementId() { return placementId; }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs after the exit animation or directly from hideAd; failures are logged instead of
        // thrown.
        if (aditionView != null) {
            try {
                aditionView.setVisibility(View.GONE);
                aditionView.closeAd();
                aditionView.setViewable(false);
            } catch (Exception ex) {
                Timber.e(ex, "Exception on onAnimationEnd (hideAd) ");
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
