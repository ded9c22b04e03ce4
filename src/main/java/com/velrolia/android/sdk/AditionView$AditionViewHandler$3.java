/*
 * Runnable for a hide request. In state 4 it reports an error, interstitial placements close
 * through closeInterstitial, and other placements are hidden with hideAd; completion is signalled
 * in every case.
 */
package com.velrolia.android.sdk;

public final class AditionView$AditionViewHandler$3 implements Runnable {

	public final AditionView.AditionViewHandler handler;

	public AditionView$AditionViewHandler$3(AditionView.AditionViewHandler aditionViewHandler) {
		this.handler = aditionViewHandler;
	}

	@Override
	public final void run() {
		// state 4: hidden
		if (this.handler.aditionView.state == 4) {
			this.handler.aditionView.injectErrorEvent("Cannot hide if the ad is already hidden.", "hide");
		} else if (this.handler.aditionView.placementType.equals("interstitial")) {
			this.handler.aditionView.closeInterstitial();
		} else {
			this.handler.aditionView.hideAd();
		}
		this.handler.aditionView.injectCompleteHostCommand();
	}
}
