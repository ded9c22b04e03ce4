/*
 * Sends ACTION_DOWN touches that land inside the go-to-all-shares button's bounds to goToAllShares
 * and consumes them; all other touches are left unconsumed.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class ExternalShareFragmentTouchListener(private val fragment: ExternalShareFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility") // we call view.performClick() for those who use accessibility features
    @Suppress("ReturnCount")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The button's left, top, right and bottom are relative to its parent, so this hit
            // test matches the event coordinates only when the listened view is that parent.
            if (Rect(
                    fragment.buttonShareGotoAllShares.left,
                    fragment.buttonShareGotoAllShares.top,
                    fragment.buttonShareGotoAllShares.right,
                    fragment.buttonShareGotoAllShares.bottom,
                ).contains(
                    event.x.toInt(),
                    event.y.toInt(),
                )
            ) {
                fragment.goToAllShares()
                view.performClick()
                return true
            }
            view.performClick()
        }
        return false
    }
}
