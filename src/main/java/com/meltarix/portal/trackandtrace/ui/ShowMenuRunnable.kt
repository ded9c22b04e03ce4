/*
 * Places the menu's popup at the top end corner of the window holding the view and raises the
 * card's elevation. It then sets fixed margins when the card's layout params allow them, and
 * otherwise logs a warning and returns.
 */
package com.meltarix.portal.trackandtrace.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import timber.log.Timber

class ShowMenuRunnable(private val menu: OrderListFilterMenu, private val view: View) : Runnable {
    override fun run() {
        menu.popupWindow.showAtLocation(view, Gravity.TOP or Gravity.END, 0, 0)
        menu.cardElevation = 16f

        val marginParams = menu.layoutParams as? ViewGroup.MarginLayoutParams
        if (marginParams == null) {
            Timber.w("Menu elevation not applied!")
            return
        }

        // These margins are raw pixel values, not dp.
        marginParams.setMargins(16, 16, 16, 24)
        menu.layoutParams = marginParams
    }
}
