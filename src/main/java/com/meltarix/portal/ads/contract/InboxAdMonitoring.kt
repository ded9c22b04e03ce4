package com.meltarix.portal.ads.contract

/**
 * Reports inbox ad incidents to app monitoring.
 */
interface InboxAdMonitoring {
    fun reportInboxAdHiddenWhileCopying()
}
