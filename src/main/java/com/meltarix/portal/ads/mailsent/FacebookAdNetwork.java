/*
 * Shows a Facebook native ad in a container supplied by the caller. displayAd destroys any
 * previous ad and starts loading a new one with this object as its listener, and onAdLoaded then
 * fills the container with a fresh MailSentNativeAdView. The three Optional fields are the state
 * these calls share, and the loaded callback acts only when a container is set and the reported ad
 * is the one currently held. hideAd empties the container and tears the ad down, and getAdHeight
 * reads the height of the view built on load.
 */
package com.meltarix.portal.ads.mailsent;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.meltarix.portal.ads.AdConfiguration;
import com.meltarix.portal.ads.AdTargeting;
import com.meltarix.portal.ads.network.Network;
import com.meltarix.portal.android.lib.util.Optional;

import timber.log.Timber;

public class FacebookAdNetwork implements AdListener, Network {

    private final String placementId;
    /**
     * Set by displayAd and replaced on each later call, so it holds the most recently requested
     * ad.
     */
    private Optional<NativeAd> nativeAdOptional = Optional.empty();
    private Optional<ViewGroup> adContainer = Optional.empty();
    private Optional<MailSentNativeAdView> nativeAdViewOptional = Optional.empty();

    public FacebookAdNetwork(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void displayAd(ViewGroup adContainer, AdConfiguration configuration, AdTargeting adTargeting) {
        this.adContainer = Optional.of(adContainer);
        // The previous ad is unregistered and destroyed before it is replaced, so it is not left
        // registered on the container's views.
        nativeAdOptional.ifPresent(nativeAd -> {
            nativeAd.unregisterView();
            nativeAd.destroy();
        });
        nativeAdOptional = Optional.of(createNativeAd(adContainer));
        nativeAdOptional.ifPresent(nativeAd -> nativeAd.loadAd());
    }

    private NativeAd createNativeAd(ViewGroup adContainer) {
        NativeAd nativeAd = new NativeAd(adContainer.getContext(), placementId);
        nativeAd.setAdListener(this);
        return nativeAd;
    }

    @Override
    public void hideAd(AdConfiguration configuration) {
        adContainer.ifPresent(container -> container.removeAllViews());
        nativeAdViewOptional = Optional.empty();
        nativeAdOptional.ifPresent(nativeAd -> {
            nativeAd.unregisterView();
            nativeAd.destroy();
        });
    }

    @Override
    public void destroyAd() {
        nativeAdOptional.ifPresent(nativeAd -> nativeAd.destroy());
    }

    @Override
    public int getAdHeight() {
        // Returns 0 until an ad has loaded and again after hideAd, because the view reference is
        // set only in onAdLoaded.
        if (nativeAdViewOptional.isPresent()) {
            return nativeAdViewOptional.getValue().getHeight();
        } else {
            return 0;
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Timber.i("Ad could not be displayed");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Timber.i("Now shot the ad");

        // The identity check drops callbacks from an ad that a newer displayAd call has already
        // replaced, so only the latest requested ad is drawn.
        if (adContainer.isPresent() && nativeAdOptional.isPresent() && nativeAdOptional.getValue() == ad) {

            ViewGroup container = adContainer.getValue();
            NativeAd nativeAd = nativeAdOptional.getValue();
            nativeAd.unregisterView();
            // Earlier ad views are removed first, so each load leaves one MailSentNativeAdView in
            // the container.
            container.removeAllViews();
            MailSentNativeAdView nativeAdView = new MailSentNativeAdView(container.getContext());
            nativeAdViewOptional = Optional.of(nativeAdView);
            container.addView(nativeAdView);
            nativeAdView.display(container, nativeAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        Timber.i("Ad clicked");

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Timber.i("Ad log impression");
    }

    @Override
    public boolean isCapableOfDisplayingAds(Context context) {
        return true;
    }
}
