/*
 * Runnable that stretches the AditionView's content view to fill its parent in both dimensions;
 * with null contents it does nothing.
 */
package com.velrolia.android.sdk;

import android.view.ViewGroup;

public final class AditionView$9 implements Runnable {

	public final AditionView aditionView;

	public AditionView$9(AditionView aditionView) {
		this.aditionView = aditionView;
	}

	@Override
	public final void run() {
		if (aditionView.contents != null) {
			ViewGroup.LayoutParams lp = aditionView.contents.getView().getLayoutParams();
			lp.height = ViewGroup.LayoutParams.FILL_PARENT;
			lp.width = ViewGroup.LayoutParams.FILL_PARENT;
			// The LayoutParams object is changed in place, and requestLayout makes the view
			// measure again with the new values.
			aditionView.contents.getView().requestLayout();
		}
	}
}
