package com.velrolia.android.sdk;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener that consumes all touches on the AditionView.
 */
public final class AditionView$7 implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
