package com.velrolia.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.velrolia.android.sdk.dao.openrtbnative.image.NativeAdDAO;
import com.velrolia.android.sdk.dao.openrtbnative.image.NativeAssetDAO;
import com.velrolia.android.sdk.dao.openrtbnative.image.NativeEventTrackerDAO;
import com.velrolia.android.sdk.dao.openrtbnative.image.NativeLinkDAO;
import com.velrolia.android.sdk.exception.AlreadyDestroyedException;
import com.velrolia.android.sdk.exception.NativeAdError;
import com.velrolia.android.sdk.net.TrackerCallTask;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class ImageAdView.
 */
public final class ImageAdView extends ImageView implements AdViewContents {

    /**
     * Assigned once in the constructor, so it is available to every callback, unlike the public
     * field in CustomNativeAdView.
     */
    public final AditionView aditionView;

    public final ArrayList<NativeEventTrackerDAO> impressionEvents =
            new ArrayList<NativeEventTrackerDAO>();

    public boolean impressionTriggered = false;

    public final ArrayList<NativeEventTrackerDAO> impression50Events =
            new ArrayList<NativeEventTrackerDAO>();

    public boolean impression50Triggered = false;

    public final ArrayList<NativeEventTrackerDAO> impression1Events =
            new ArrayList<NativeEventTrackerDAO>();

    public boolean impression1Triggered = false;

    /**
     * Instantiates a new image ad view.
     *
     * @param context the context
     * @param aditionView the adition view
     */
    public ImageAdView(Context context, AditionView aditionView) {
        super(context);
        this.aditionView = aditionView;

        // Same click handling as CustomNativeAdViewClickListener: a destroyed view is ignored, and
        // requiresUserInteraction is false while the runnable is posted.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    AditionView aditionView = ImageAdView.this.aditionView;
                    
                    if (aditionView.isDestroyed) {
                        throw AlreadyDestroyedException.forMethodCalled("click");
                    }
                    
                    // Restored after posting; when called on the UI thread, the runnable runs
                    // while the flag is false.
                    boolean status = aditionView.requiresUserInteraction;

                    aditionView.requiresUserInteraction = false;

                    final java.lang.String URL = aditionView.adClickURL;
                    Runnable clickHandlingRunnable = aditionView.new ClickHandlingRunnable(URL);
                    Context context = aditionView.getContext();

                    if ((context != null) && Activity.class.isAssignableFrom(context.getClass())) {
                        ((Activity) context).runOnUiThread(clickHandlingRunnable);
                    }

                    // Set the Original status
                    aditionView.requiresUserInteraction = status;
                } catch (AlreadyDestroyedException exception) {
                    // ignorable hence not logged
                }
            }
        });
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
        // The setImageBitmap override only signals ready for non-null bitmaps, so clearing here
        // does not report the contents as ready.
        this.setImageBitmap(null);
    }

    /**
     * Unlike CustomNativeAdView, there is no loading-complete check, so an attach or resume before
     * the image arrives still fires the impression.
     */
    public final void fireImpression() {
        if (!impressionTriggered) {
            impressionTriggered = true;
            for (NativeEventTrackerDAO ect : impressionEvents) {
                triggerEvent(ect);
            }

            String msg = String.format("[adview:%d] Triggering impression on ImageAdView",
                    this.aditionView.getAditionViewID());
            this.aditionView.getAdViewListener().onNativeAdImpression(this.aditionView);
        }
    }

    /**
     * Called on a shake event.
     */
    @Override
    public final void fireShakeEvent() {
        // Not suitable for ImageAdView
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
        // Only the first attach fires the impression.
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
        // Not suitable for ImageAdView
    }

    /**
     * Injects the default position.
     *
     * @param defaultPosition the default position
     * @param size the size
     */
    @Override
    public final void injectDefaultPosition(Point defaultPosition, Point size) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the error event.
     *
     * @param action the action
     * @param message the message
     */
    @Override
    public final void injectErrorEvent(String action, String message) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the heading.
     *
     * @param heading the new heading
     */
    @Override
    public final void injectHeading(float heading) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the max size.
     *
     * @param maxSize the max size
     */
    @Override
    public final void injectMaxSize(Point maxSize) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the network status.
     *
     * @param networkStatus the new network status
     */
    @Override
    public final void injectNetworkStatus(String networkStatus) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the placement type.
     *
     * @param placementType the new placement type
     */
    @Override
    public final void injectPlacementType(String placementType) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the screen position.
     *
     * @param screenPosition the screen position
     * @param size the size
     */
    @Override
    public final void injectScreenPosition(Point screenPosition, Point size) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the screen size.
     *
     * @param screenSize the screen size
     */
    @Override
    public final void injectScreenSize(Point screenSize) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the state.
     *
     * @param state the new state
     */
    @Override
    public final void injectState(String state) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the supports.
     *
     * @param supports the new supports
     */
    @Override
    public final void injectSupports(String supports) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the viewable.
     *
     * @param viewable the new viewable
     */
    @Override
    public final void injectViewable(boolean viewable) {
        // Not suitable for ImageAdView
    }

    /**
     * Injects the visibility.
     *
     * @param exposureValue the visible percentage of the view
     */
    @Override
    public final void injectVisibility(int exposureValue) {
        // Only the 1% and 50% thresholds apply here, each once per view; there is no per-asset
        // tracking.
        String msg = String.format("[adview:%d] Visibility of ImageAdView = %d%%",
                aditionView.getAditionViewID(), exposureValue);

        int exposure = (int) exposureValue;

        // impression 1 % trigger
        if (exposure >= 1 && !impression1Triggered) {
            impression1Triggered = true;
            for (NativeEventTrackerDAO ect : impression1Events) {
                triggerEvent(ect);
            }

            msg = String.format("[adview:%d] Triggering 1%% impression on ImageAdView",
                    aditionView.getAditionViewID());
            aditionView.getAdViewListener().onNativeAdImpression(aditionView);
        }

        // impression 50 % trigger
        if (exposure >= 50 && !impression50Triggered) {
            impression50Triggered = true;
            for (NativeEventTrackerDAO ect : impression50Events) {
                triggerEvent(ect);
            }

            msg = String.format("[adview:%d] Triggering 50%% impression on ImageAdView",
                    aditionView.getAditionViewID());
            aditionView.getAdViewListener().onNativeAdImpression(aditionView);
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
     * Exactly one asset is required, with an image and a link URL that is not blank. For example,
     * two assets throw "Expected 1 assets, got 2!" before any tracker or ext option is processed.
     */
    public final void loadAd(NativeAdDAO nativeAd) throws NativeAdError {
        ArrayList<NativeAssetDAO> assets = nativeAd.assets;
        if (assets.size() == 1) {
            NativeAssetDAO asset = assets.get(0);
            NativeAssetDAO.Image image = asset.image;
            NativeLinkDAO link = asset.link;
            if (image == null) {
                throw new NativeAdError("Expected image asset with id " + asset.id + "!");
            }
            // The link is only validated. The download uses the image URL and finishes later, and
            // readiness is signalled from setImageBitmap.
            if (link != null && link.url != null && !link.url.trim().isEmpty()) {
                ImageDownloadTask task = new ImageDownloadTask();
                task.imageView = this;
                task.execute(asset.image.url);
            } else {
                throw new NativeAdError("Expected link in asset with id " + asset.id + "!");
            }
        } else {
            throw new NativeAdError("Expected 1 assets, got " + assets.size() + "!");
        }

        // iterate over event trackers and copy to respective event array
        for (NativeEventTrackerDAO ect : nativeAd.eventTrackers) {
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

        // Each ext value goes to the listener as a string. Entries that throw JSONException are
        // skipped.
        JSONObject extObj = nativeAd.ext;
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

    @Override
    public void setImageBitmap(Bitmap bmp) {
        super.setImageBitmap(bmp);
        // a loaded image marks the ad view contents as ready
        if (bmp != null) {
            String msg = String
                    .format(
                            "[adview:%d] -> Imageloaded about to set the loading state to finished, bitmap is null:%b",
                            this.aditionView.getAditionViewID(), bmp == null);
            aditionView.contentsViewReady(this);
        }
    }

    /**
     * Signals a banner ready event.
     */
    @Override
    public final void signalReady() {
        // Not suitable for image ad
    }

    public final void triggerEvent(NativeEventTrackerDAO ect) {
        try {
            URL url = new URL(ect.url);
            new TrackerCallTask(aditionView.getUserAgent()).execute(url);
        } catch (Exception e) {
        }
    }
}
