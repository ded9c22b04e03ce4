package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout

class MailSwipeRefreshLayout(context: Context, attrs: AttributeSet) : ThemedSwipeRefreshLayout(context, attrs) {
    /**
     * This boolean stores the lock state of the SwipeRefreshLayout.
     */
    var isLocked: Boolean = false

    /**
     * Selects the action that unlocks the layout: ACTION_UP if true, ACTION_DOWN otherwise.
     */
    var motionEventAction: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        /* if this SwipeRefreshLayout is locked, we reset its state. Otherwise, we
         * dispatch the touch event upwards. */
        if (isLocked && ev.action == (if (motionEventAction) MotionEvent.ACTION_UP else MotionEvent.ACTION_DOWN)) {
            // Returning true takes over the gesture: children get ACTION_CANCEL and later events
            // go to this layout's onTouchEvent. Refresh is re-enabled and the lock cleared in one
            // step.
            isEnabled = true
            isLocked = false
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
