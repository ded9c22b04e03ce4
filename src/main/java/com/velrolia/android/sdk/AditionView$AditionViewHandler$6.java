/*
 * Runnable for a resize request. Unless user interaction is required, it stores the resize
 * properties on the view and calls resize(). Completion is signalled on either path.
 */
package com.velrolia.android.sdk;

import com.velrolia.android.sdk.creativeProperties.ResizeProperties;

public final class AditionView$AditionViewHandler$6 implements Runnable {

	public final AditionView.AditionViewHandler handler;
	public final ResizeProperties resizeProperties;

	public AditionView$AditionViewHandler$6(AditionView.AditionViewHandler aditionViewHandler, ResizeProperties resizeProperties) {
		this.handler = aditionViewHandler;
		this.resizeProperties = resizeProperties;
	}

	@Override
	public final void run() {
		if (this.handler.aditionView.requiresUserInteraction) {
			String.format("[adView:%d] ignoring mraid.resize() since requiresUserInteraction is true", this.handler.aditionView.getAditionViewID());
			this.handler.aditionView.injectCompleteHostCommand();
			return;
		}

		// Stored before the call because resize() takes no arguments.
		this.handler.aditionView.resizeProperties = resizeProperties;
		this.handler.aditionView.resize();
		this.handler.aditionView.injectCompleteHostCommand();
	}
}
