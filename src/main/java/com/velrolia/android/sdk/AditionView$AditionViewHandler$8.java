/*
 * Runnable whose constructor keeps only the handler and drops both string arguments; running it
 * has no effect.
 */
package com.velrolia.android.sdk;

public final class AditionView$AditionViewHandler$8 implements Runnable {

	public final AditionView.AditionViewHandler handler;

	public AditionView$AditionViewHandler$8(AditionView.AditionViewHandler aditionViewHandler, String string, String string2) {
		this.handler = aditionViewHandler;
	}

	@Override
	public final void run() {
		// Intentionally does nothing
	}
}
