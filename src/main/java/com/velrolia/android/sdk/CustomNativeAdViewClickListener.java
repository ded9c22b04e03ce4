/*
 * Handles a click on a custom native ad by posting a ClickHandlingRunnable for the owning
 * AditionView's click URL to its Activity's UI thread. The AditionView's requiresUserInteraction
 * flag is cleared while the runnable is created and posted, then restored; a destroyed AditionView
 * makes the click a no-op.
 */
package com.velrolia.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velrolia.android.sdk.exception.AlreadyDestroyedException;

/**
 * The Class CustomNativeAdViewClickListener.
 */
public final class CustomNativeAdViewClickListener implements View.OnClickListener {

    public final CustomNativeAdView customNativeAdView;

    /**
     * Class constructor.
     *
     * @param adView the ad view
     */
    public CustomNativeAdViewClickListener(CustomNativeAdView adView) {
        customNativeAdView = adView;
    }

    /**
     * Called on the view / button click event.
     *
     * @param view the view
     */
    @Override
    public final void onClick(View view) {

        try {
            AditionView aditionView = customNativeAdView.aditionView;
            if (aditionView.isDestroyed) {
                // Throwing jumps straight to the catch below, so nothing is posted and the flag is
                // left unchanged.
                throw AlreadyDestroyedException.forMethodCalled("click");
            }

            // Saved so it can be restored once the runnable has been posted.
            boolean status = aditionView.requiresUserInteraction;

            aditionView.requiresUserInteraction = false;

            final java.lang.String URL = aditionView.adClickURL;
            Runnable clickHandlingRunnable = aditionView.new ClickHandlingRunnable(URL);

            Context context = aditionView.getContext();

            // Only an Activity context can post the runnable; a null or other context drops the
            // click. Since onClick runs on the UI thread, runOnUiThread runs the runnable at once,
            // while the flag is still false.
            if ((context != null) && Activity.class.isAssignableFrom(context.getClass())) {
                ((Activity) context).runOnUiThread(clickHandlingRunnable);
            }

            // Set the Original status
            aditionView.requiresUserInteraction = status;
        } catch (AlreadyDestroyedException exception) {
            // ignorable hence not logged
        }
    }

}
