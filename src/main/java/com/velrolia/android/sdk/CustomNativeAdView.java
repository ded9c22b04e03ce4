package com.velrolia.android.sdk;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.velrolia.android.sdk.api.BannerRenderer;
import com.velrolia.android.sdk.api.customnative.AdRenderRegistry;
import com.velrolia.android.sdk.dao.openrtbnative.custom.CustomNativeAdDAO;
import com.velrolia.android.sdk.dao.openrtbnative.custom.CustomNativeEventTrackerDAO;
import com.velrolia.android.sdk.exception.CustomNativeAdError;
import com.velrolia.android.sdk.net.TrackerCallTask;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class CustomNativeAdView.
 */
public final class CustomNativeAdView extends RelativeLayout implements AdViewContents {
    /**
     * Not set by the constructor; it must be assigned before loadAd or any visibility, impression
     * or click callback, since they all dereference it.
     */
    public AditionView aditionView;

    /**
     * Must be non-null by the time fireImpression checks it, because the && there unboxes it.
     */
    public Boolean isLoadingComplete;

    public CustomNativeAdDAO customNativeAd;

    public String clickUrl;

    /**
     * This list and the other two tracker lists must be created before loadAd, because
     * setupEventTrackers only appends to them.
     */
    public ArrayList<CustomNativeEventTrackerDAO> impressionEvents;

    /**
     * Once-only guard for the plain impression trackers, set by fireImpression.
     */
    public boolean impressionTriggered;

    public ArrayList<CustomNativeEventTrackerDAO> impression50Events;

    public boolean impression50Triggered;

    public ArrayList<CustomNativeEventTrackerDAO> impression1Events;

    public boolean impression1Triggered;

    /**
     * An empty id turns off per-asset tracking. It must be non-null once a visibility of 1% or
     * more is reported.
     */
    public String assetIdBeingShown;

    /**
     * Asset ids whose tracking has already been handled. An asset is handled at most once per
     * view, whether or not it has a tracking URL.
     */
    public HashMap<String, Boolean> assetsBeingTracked;

    /**
     * Instantiates a new custom native ad view.
     *
     * @param context the context
     */
    public CustomNativeAdView(Context context) {
        super(context);
    }

    /**
     * Called when a host command was completed.
     */
    @Override
    public final void completedHostCommand() {
        // Not used
    }

    /**
     * Destroy.
     */
    @Override
    public final void destroy() {
        // Nothing to clear here
    }

    /**
     * Called on a shake event.
     */
    @Override
    public final void fireShakeEvent() {
        // Not suitable for banner view
    }

    /**
     * Returns the URL copied from the ad in loadAd, so it is null before loadAd runs.
     */
    public String getClickUrl() {
        String msg = String
                .format("[adview:%d] Click banner in CustomNativeAdView with click url: %s",
                        aditionView.getAditionViewID(), clickUrl);

        return clickUrl;
    }

    /**
     * Returns the relevant rendered view.
     *
     * @return view the view
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Returns the relevant WebView if it exists.
     *
     * @return webview the webview
     */
    @Override
    public WebView getWebView() {
        return null;
    }

    /**
     * Injects the attached to window count.
     *
     * @param attachedToWindowCount the new attached to window count
     */
    @Override
    public final void injectAttachedToWindowCount(int attachedToWindowCount) {
        // Only the first attach fires. Later re-attachments pass larger counts, and fireImpression
        // is guarded as well.
        if (attachedToWindowCount == 1) {
            this.fireImpression();
        }
    }

    /**
     * Injects the current position.
     *
     * @param currentPosition the current position
     * @param size the size
     */
    @Override
    public final void injectCurrentPosition(Point currentPosition, Point size) {
        // Not suitable for native ads
    }

    /**
     * Injects the default position.
     *
     * @param defaultPosition the default position
     * @param size the size
     */
    @Override
    public final void injectDefaultPosition(Point defaultPosition, Point size) {
        // Not suitable for native ads
    }

    /**
     * Injects the error event.
     *
     * @param action the action
     * @param message the message
     */
    @Override
    public final void injectErrorEvent(String action, String message) {
        // Not suitable for native ads
    }

    /**
     * Injects the heading.
     *
     * @param heading the new heading
     */
    @Override
    public final void injectHeading(float heading) {
        // Not suitable for native ads
    }

    /**
     * Injects the max size.
     *
     * @param maxSize the max size
     */
    @Override
    public final void injectMaxSize(Point maxSize) {
        // Not suitable for native ads
    }

    /**
     * Injects the network status.
     *
     * @param networkStatus the new network status
     */
    @Override
    public final void injectNetworkStatus(String networkStatus) {
        // Not suitable for native ads
    }

    /**
     * Injects the placement type.
     *
     * @param placementType the new placement type
     */
    @Override
    public final void injectPlacementType(String placementType) {
        // Not suitable for native ads
    }

    /**
     * Injects the screen position.
     *
     * @param screenPosition the screen position
     * @param size the size
     */
    @Override
    public final void injectScreenPosition(Point screenPosition, Point size) {
        // Not suitable for native ads
    }

    /**
     * Injects the screen size.
     *
     * @param screenSize the screen size
     */
    @Override
    public final void injectScreenSize(Point screenSize) {
        // Not suitable for native ads
    }

    /**
     * Injects the state.
     *
     * @param state the new state
     */
    @Override
    public final void injectState(String state) {
        // Not suitable for native ads
    }

    /**
     * Injects the supports.
     *
     * @param supports the new supports
     */
    @Override
    public final void injectSupports(String supports) {
        // Not suitable for native ads
    }

    /**
     * Injects the viewable.
     *
     * @param viewable the new viewable
     */
    @Override
    public final void injectViewable(boolean viewable) {
        // Not suitable for native ads
    }

    /**
     * Injects the visibility.
     *
     * @param exposureValue the visible percentage of the view
     */
    @Override
    public final void injectVisibility(int exposureValue) {
        // The 1% and 50% checks are independent. A jump from 0 to 60 fires the 1% trackers and
        // then the 50% trackers in the same call, and the listener hears about both.
        String msg = String.format("[adview:%d] Visibility of CustomNativeAdView = %d%%",
                aditionView.getAditionViewID(), exposureValue);

        int exposure = (int) exposureValue;

        // impression 1 % trigger
        if (exposure >= 1 && !impression1Triggered) {
            // Set before the trackers fire, so later visibility reports skip this block even if a
            // tracker call fails.
            impression1Triggered = true;
            for (CustomNativeEventTrackerDAO ect : impression1Events) {
                triggerEvent(ect);
            }

            msg = String.format("[adview:%d] Triggering 1%% impression on CustomNativeAdView",
                    aditionView.getAditionViewID());
            aditionView.getAdViewListener().onNativeAdImpression(aditionView);
        }

        // impression 50 % trigger
        if (exposure >= 50 && !impression50Triggered) {
            impression50Triggered = true;
            for (CustomNativeEventTrackerDAO ect : impression50Events) {
                triggerEvent(ect);
            }

            msg = String.format("[adview:%d] Triggering 50%% impression on CustomNativeAdView",
                    aditionView.getAditionViewID());
            aditionView.getAdViewListener().onNativeAdImpression(aditionView);
        }

        // Per-asset tracking runs on every report of 1% or more, but each distinct asset id is
        // counted only once.
        if (exposure >= 1) {
            if (!assetIdBeingShown.isEmpty()
                    && !assetsBeingTracked.containsKey(assetIdBeingShown)) {
                // Marked before the URL is checked, so an asset with no URL or a malformed URL is
                // not retried.
                assetsBeingTracked.put(assetIdBeingShown, true);
                String trackingUrl = customNativeAd.trackingURLs.get(assetIdBeingShown);
                if (trackingUrl != null && !trackingUrl.isEmpty()) {
                    try {
                        URL url = new URL(trackingUrl);
                        new TrackerCallTask(aditionView.getUserAgent()).execute(url);
                    } catch (Exception e) {
                    }
                    // The listener is told whenever a non-empty tracking URL exists, even if
                    // building the URL threw above.
                    msg = String
                    .format(
                            "[adview:%d] Triggering 1%% impression of asset %s on CustomNativeAdView",
                            aditionView.getAditionViewID(), assetIdBeingShown);
                    aditionView.getAdViewListener().onNativeAdImpression(aditionView);
                }
            }
        }
    }

    /**
     * Checks if is no banner.
     *
     * @return true if no banner
     */
    @Override
    public final boolean isNoBanner() {
        return false;
    }

    /**
     * A missing completeBannerJson notifies the listener and then throws. Missing assets throw
     * without notifying it. bannerName must be non-null.
     */
    public final void loadAd(CustomNativeAdDAO customNativeAd) throws CustomNativeAdError {
        this.customNativeAd = customNativeAd;

        // validate parameters for banner
        if (customNativeAd.completeBannerJson == null) {
            aditionView.getAdViewListener().onCustomNativeAdError(aditionView,
                    new CustomNativeAdError("forInvalidBanner !"));
            throw new CustomNativeAdError("forInvalidBanner !");
        }
        // validate parameters for assets
        if (customNativeAd.assets == null) {
            throw new CustomNativeAdError("forInvalidAssets !");
        }

        clickUrl = customNativeAd.clickURL;

        // An empty or unregistered renderer name reports an empty banner. Trackers and ext options
        // are still processed afterwards.
        String rendererType = customNativeAd.bannerName;
        if (rendererType.isEmpty()) {
            aditionView.getAdViewListener().onBannerEmpty(aditionView);
        } else {
            BannerRenderer renderer = AdRenderRegistry.instance.rendererMap.get(rendererType);
            if (renderer == null) {
                aditionView.getAdViewListener().onBannerEmpty(aditionView);
            } else {
                renderer.renderBanner();
                // The view is handed to the AditionView before onNativeAdReady, so listeners see
                // the contents already in place.
                aditionView.contentsViewReady(this);
                aditionView.getAdViewListener().onNativeAdReady(aditionView);
            }
        }

        // Appends to the tracker lists, so calling loadAd twice on one view registers every
        // tracker twice.
        setupEventTrackers(this.customNativeAd);

        // Only the ext values reach the listener, each as a string; the keys are dropped. An entry
        // that throws JSONException is skipped.
        JSONObject extObj = this.customNativeAd.ext;
        if (extObj != null) {
            Iterator<String> keyIter = extObj.keys();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                try {
                    Object value = extObj.get(key);
                    aditionView.getAdViewListener().onExtOption(aditionView, value.toString());
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * eventTrackers must be non-null. Event types other than the three impression kinds are
     * ignored.
     */
    private void setupEventTrackers(CustomNativeAdDAO nativeAd) {
        for (CustomNativeEventTrackerDAO ect : nativeAd.eventTrackers) {
            switch (ect.event) {
                case impression:
                    impressionEvents.add(ect);
                    break;
                case impression50:
                    impression50Events.add(ect);
                    break;
                case impression1:
                    impression1Events.add(ect);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called on measure.
     *
     * @param widthMeasureSpec the width measure spec
     * @param heightMeasureSpec the height measure spec
     */
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Called on resuming the activity. Fires the impression event.
     */
    @Override
    public final void onResume() {
        this.fireImpression();
    }

    /**
     * Signals a banner ready event.
     */
    @Override
    public final void signalReady() {
        // Not suitable for native ads
    }

    /**
     * Fires the impression event once, after loading is complete.
     */
    public final void fireImpression() {
        // A call made before loading completes does nothing and leaves the flag clear, so a later
        // resume or attach can still fire.
        if (!impressionTriggered && isLoadingComplete) {
            impressionTriggered = true;
            for (CustomNativeEventTrackerDAO ect : impressionEvents) {
                triggerEvent(ect);
            }

            String msg = String.format("[adview:%d] Triggering impression on CustomNativeAdView",
                    aditionView.getAditionViewID());
            aditionView.getAdViewListener().onNativeAdImpression(aditionView);
        }
    }

    /**
     * Any failure, including a malformed URL, is swallowed, so one bad tracker does not stop the
     * rest of the loop.
     */
    public final void triggerEvent(CustomNativeEventTrackerDAO ect) {
        try {
            URL url = new URL(ect.url);
            new TrackerCallTask(aditionView.getUserAgent()).execute(url);
        } catch (Exception e) {
        }
    }
}
