/*
 * Container layout that links the owning AditionView to window focus; focus gains reach only the
 * superclass handler.
 */
package com.velrolia.android.sdk;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Closes the ad as soon as the window loses focus.
 */
public final class AditionView$10 extends RelativeLayout {

	public final AditionView aditionView;

	public AditionView$10(Context context, AditionView aditionView) {
		super(context);
		this.aditionView = aditionView;
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus)
	{	
		// The superclass handler runs first for gains and losses alike, before closeAd() can tear
		// the ad down.
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) 
		{
			aditionView.closeAd();
		}
	}
}
