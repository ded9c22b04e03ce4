/*
 * Runnable that stores new orientation properties on the view and applies them through
 * handleOrientationProperties. When user interaction is required the request is dropped, and
 * completion is signalled on both paths.
 */
package com.velrolia.android.sdk;

import com.velrolia.android.sdk.creativeProperties.OrientationProperties;

public final class AditionView$AditionViewHandler$5 implements Runnable {

	public final AditionView.AditionViewHandler handler;
	public final OrientationProperties orientationProperties;

	public AditionView$AditionViewHandler$5(AditionView.AditionViewHandler aditionViewHandler, OrientationProperties orientationProperties) {
		this.handler = aditionViewHandler;
		this.orientationProperties = orientationProperties;
	}

	@Override
	public final void run() {
		if (this.handler.aditionView.requiresUserInteraction) {
			String.format("[adView:%d] ignoring mraid.setOrientationProperties() since requiresUserInteraction is true", this.handler.aditionView.getAditionViewID());
			this.handler.aditionView.injectCompleteHostCommand();
			return;
		}

		// The field is set first and then passed on, so the stored properties and the applied ones
		// are the same object.
		this.handler.aditionView.orientationProperties = orientationProperties;
		this.handler.aditionView.handleOrientationProperties(this.handler.aditionView.orientationProperties);
		this.handler.aditionView.injectCompleteHostCommand();
	}
}
