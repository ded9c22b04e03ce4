package com.meltarix.portal.android.mail.commons.ui

/**
 * Implemented by a screen that can bring its top and bottom bars back into view.
 */
interface AppBarDelegate {
    fun showTopAndBottomBars()
}
