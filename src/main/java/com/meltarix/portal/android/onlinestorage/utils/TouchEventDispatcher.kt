/*
 * Builds a single ACTION_UP touch event and dispatches it to a view.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

object TouchEventDispatcher {

    @JvmStatic
    fun actionUp(view: View) {
        // Down time is now and event time 10 ms later, at coordinates 0,0 with no meta state; no
        // ACTION_DOWN is sent before it.
        view.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 10,
                MotionEvent.ACTION_UP,
                0f,
                0f,
                0
            )
        )
    }
}
