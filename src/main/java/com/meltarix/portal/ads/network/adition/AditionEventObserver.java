/*
 * Reacts to events from an AditionView by placing the view in a container or hiding it, then
 * reports the outcome to the configuration's callback. Each update reads the event name from a
 * Bundle and ignores banner_received, ad_expand and ad_resize. For any other event it decides
 * bannerAvailable from the reported ad size and the event name. The view is detached from any
 * parent before it is added again, and its size comes from the ad's dp dimensions converted to
 * pixels.
 */
package com.meltarix.portal.ads.network.adition;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.velrolia.android.sdk.AditionView;
import com.meltarix.portal.ads.AdConfiguration;
import com.meltarix.portal.ui.utils.DpToPixelConverter;

import java.util.Observable;
import java.util.Observer;

import timber.log.Timber;

public class AditionEventObserver implements Observer {

    private final AditionNetwork network;
    private final ViewGroup container;
    private final AditionView aditionView;
    private final AdConfiguration configuration;
    private final DpToPixelConverter pixelConverter;
    /**
     * Recomputed at the start of every non-internal event, so its value from an earlier event does
     * not carry over.
     */
    private boolean bannerAvailable = true;

    public AditionEventObserver(AditionNetwork network, ViewGroup container, AdConfiguration configuration,
                                DpToPixelConverter pixelConverter) {
        this.container = container;
        this.configuration = configuration;
        this.network = network;
        this.pixelConverter = pixelConverter;
        this.aditionView = network.getAditionView();
    }

    @Override
    public void update(Observable o, Object arg) {

        Bundle eventData = (Bundle) arg;
        String eventName = eventData.getString("eventName");
        int heightDp = aditionView.getAdHeight();
        int widthDp = aditionView.getAdWidth();
        Timber.d("EVENT : " + eventName + "(" + widthDp + "," + heightDp + ")");

        if (!isInternalAdEvent(eventName)) {

            // Example: a 320 by 50 dp ad gives true, while a height or width of zero gives false.
            bannerAvailable = isAditionViewValid(heightDp, widthDp);

            // The -1 defaults never reach the layout params, because bannerAvailable can end up
            // true below only if it is already true here.
            int heightPx = -1;
            int widthPx = -1;
            if (bannerAvailable) {
                heightPx = pixelConverter.convertDpsToPixels(container.getContext(), heightDp);
                widthPx = pixelConverter.convertDpsToPixels(container.getContext(), widthDp);
            }

            if (isNoBannerAvailableEvent(eventName)) {
                Timber.d("No banner, because " + eventName);
                bannerAvailable = false;
            } else if (isBannerReady(eventName)) {
                Timber.d("dom_loaded");
                bannerAvailable = true;
            } else if ("ad_close".equals(eventName)) {
                Timber.d("Ad was closed");
                bannerAvailable = false;
            }

            // Runs in both outcomes. addView would throw if the view still had a parent, and a
            // hidden view is also taken out of its old container.
            removePreviousView();

            if (bannerAvailable) {
                Timber.d("bannerAvailable");
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx, Gravity.CENTER_HORIZONTAL);
                container.addView(aditionView, params);
                aditionView.setVisibility(View.VISIBLE);
                if (configuration.hasAnimationIn()) {
                    aditionView.startAnimation(configuration.getAnimationIn());
                }
            } else {
                aditionView.setVisibility(View.GONE);
            }

            // Reported for every non-internal event, including the hides after no_banner,
            // request_error or ad_close.
            configuration.getCallback().onSetupFinished(network, bannerAvailable);
        }
    }

    private void removePreviousView() {
        ViewParent parent = aditionView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            parentGroup.removeView(aditionView);
        }
    }

    private boolean isBannerReady(String eventName) {
        return "dom_loaded".equals(eventName) && bannerAvailable;
    }

    private boolean isNoBannerAvailableEvent(String eventName) {
        return "no_banner".equals(eventName) || "request_error".equals(eventName);
    }

    private boolean isInternalAdEvent(String eventName) {
        return "banner_received".equals(eventName)
                || "ad_expand".equals(eventName)
                || "ad_resize".equals(eventName);
    }

    private boolean isAditionViewValid(int heightDp, int widthDp) {
        return heightDp > 0 && widthDp > 0;
    }

}
