/*
 * Forwards the popup's dismissal to the menu's clickListener, and does nothing when none is set.
 */
package com.meltarix.portal.trackandtrace.ui

import android.widget.PopupWindow

class MenuDismissListener(private val menu: OrderListFilterMenu) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        menu.clickListener?.onDismiss()
    }
}
