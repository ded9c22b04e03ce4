package com.meltarix.portal.mailview.ui

/**
 * A smart inbox header or smart view in the mail view, told when its page becomes visible or
 * leaves the screen, so that it tracks each appearance once.
 */
interface SmartInboxViewTrackingCallback {
    /** Returns whether the appearance was tracked. */
    fun onPageVisible(): Boolean

    fun onPageInvisible()
}
