// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served).
// The ad service is not rebuilt: the view stays empty and a load without a bid reports no fill.
package com.criteo.publisher;

import android.content.Context;
import android.widget.FrameLayout;

public class CriteoBannerView extends FrameLayout {
    private CriteoBannerAdListener listener;

    public CriteoBannerView(Context context) {
        super(context);
    }

    public void setCriteoBannerAdListener(CriteoBannerAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad of the given bid; without a bid there is nothing to show. */
    public void loadAd(Bid bid) {
        if (listener == null) {
            return;
        }
        if (bid == null) {
            listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL);
        } else {
            listener.onAdReceived(this);
        }
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
