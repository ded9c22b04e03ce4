/*
 * Runnable that passes its message and error object to the view's injectErrorEvent when run. It
 * does not call injectCompleteHostCommand afterwards.
 */
package com.velrolia.android.sdk;

public final class AditionView$AditionViewHandler$9 implements Runnable {

	public final AditionView.AditionViewHandler handler;
	public final String message;
	public final String errorObject;

	public AditionView$AditionViewHandler$9(AditionView.AditionViewHandler aditionViewHandler, String message, String errorObject) {
		this.handler = aditionViewHandler;
		this.message = message;
		this.errorObject = errorObject;
	}

	@Override
	public final void run() {
		this.handler.aditionView.injectErrorEvent(message, errorObject);
	}
}
