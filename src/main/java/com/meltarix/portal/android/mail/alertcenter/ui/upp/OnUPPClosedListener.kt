package com.meltarix.portal.android.mail.alertcenter.ui.upp

/**
 * Told when the UPP layer that the alert center opened is closed.
 */
interface OnUPPClosedListener {
    fun onUppClosed()
}
