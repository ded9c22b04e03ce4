/*
 * Runnable that applies an expand request unless the view requires user interaction; in that case
 * it only signals completion. Otherwise it sets the incoming expand properties to the view's
 * maximum size, stores them with the orientation properties, applies the orientation, and calls
 * expand with the remote URL.
 */
package com.velrolia.android.sdk;

import com.velrolia.android.sdk.creativeProperties.ExpandProperties;
import com.velrolia.android.sdk.creativeProperties.OrientationProperties;

public final class AditionView$AditionViewHandler$4 implements Runnable {

	public final AditionView.AditionViewHandler handler;
	public final ExpandProperties expandProperties;
	public final OrientationProperties orientationProperties;
	public final String remoteUrl;

	public AditionView$AditionViewHandler$4(AditionView.AditionViewHandler aditionViewHandler, ExpandProperties expandProperties, OrientationProperties orientationProperties, String remoteUrl) {
		this.handler = aditionViewHandler;
		this.expandProperties = expandProperties;
		this.orientationProperties = orientationProperties;
		this.remoteUrl = remoteUrl;
	}

	@Override
	public final void run() {
		if (this.handler.aditionView.requiresUserInteraction) {
			String.format("[adView:%d] ignoring mraid.expand() since requiresUserInteraction is true", this.handler.aditionView.getAditionViewID());
			this.handler.aditionView.injectCompleteHostCommand();
			// The early return leaves the view's stored expand and orientation properties
			// untouched.
			return;
		}

		// Any width and height carried by the request are overwritten in the caller's object
		// itself, so the stored properties always hold maxWidth and maxHeight.
		expandProperties.width = this.handler.aditionView.maxWidth;
		expandProperties.height = this.handler.aditionView.maxHeight;
		this.handler.aditionView.expandProperties = expandProperties;
		this.handler.aditionView.orientationProperties = orientationProperties;
		this.handler.aditionView.handleOrientationProperties(this.handler.aditionView.orientationProperties);
		this.handler.aditionView.expand(this.remoteUrl);
		this.handler.aditionView.injectCompleteHostCommand();
	}
}
