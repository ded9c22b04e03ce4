/*
 * Runnable for a show request. Only from state 4 does it make the view visible, move to state 1
 * and inject the new state; any other state produces an error event.
 */
package com.velrolia.android.sdk;

import android.view.View;

public final class AditionView$AditionViewHandler$2 implements Runnable {

	public final AditionView.AditionViewHandler handler;

	public AditionView$AditionViewHandler$2(AditionView.AditionViewHandler aditionViewHandler) {
		this.handler = aditionViewHandler;
	}

	@Override
	public final void run() {
		// state 4: hidden, state 1: default
		if (this.handler.aditionView.state == 4) {
			this.handler.aditionView.setVisibility(View.VISIBLE);
			this.handler.aditionView.state = 1;
			this.handler.aditionView.injectCurrentState();
		} else {
			this.handler.aditionView.injectErrorEvent("Cannot show if the ad is not hidden.", "show");
		}
		// Completion is signalled after both outcomes.
		this.handler.aditionView.injectCompleteHostCommand();
	}
}
