/*
 * Runnable for a close request. Interstitials close whatever their state, while inline ads choose
 * by state: expanded closes the expansion, resized closes the resize, and default, hidden and
 * loading each report an error. Completion is signalled afterwards in every case.
 */
package com.velrolia.android.sdk;

public final class AditionView$AditionViewHandler$7 implements Runnable {

	public final AditionView.AditionViewHandler handler;

	public AditionView$AditionViewHandler$7(AditionView.AditionViewHandler aditionViewHandler) {
		this.handler = aditionViewHandler;
	}

	@Override
	public final void run() {
		// states: 0 loading, 1 default, 2 expanded, 3 resized, 4 hidden
		if (this.handler.aditionView.placementType.equals("interstitial")) {
			this.handler.aditionView.closeInterstitial();
		} else if (this.handler.aditionView.state == 1) {
			this.handler.aditionView.injectErrorEvent("Cannot close inline ad3x1 in default state", "hide");
		} else if (this.handler.aditionView.state == 2) {
			this.handler.aditionView.closeExpand();
		} else if (this.handler.aditionView.state == 3) {
			this.handler.aditionView.closeResized();
		} else if (this.handler.aditionView.state == 4) {
			this.handler.aditionView.injectErrorEvent("Already hidden, command ignored", "hide");
		} else if (this.handler.aditionView.state == 0) {
			this.handler.aditionView.injectErrorEvent("In loading state, command ignored", "hide");
		}
		this.handler.aditionView.injectCompleteHostCommand();
	}
}
