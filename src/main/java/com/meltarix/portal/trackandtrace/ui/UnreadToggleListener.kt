/*
 * Reacts to the unread switch by closing the menu's popup, then passing the new checked state to
 * clickListener when one is set.
 */
package com.meltarix.portal.trackandtrace.ui

import android.widget.CompoundButton

class UnreadToggleListener(private val menu: OrderListFilterMenu) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        menu.popupWindow.dismiss()
        menu.clickListener?.onUnreadToggled(isChecked)
    }
}
