/*
 * Renews the alert center unread counters for every account in preferences, each mapped to its
 * account id.
 */
package com.meltarix.portal.ui.hostactivity

internal class AlertCenterUnreadRenewer(
    private val model: HostActivityViewModel,
) {
    suspend fun renew() {
        model.alertCenterRepository.renewAlertCenterUnreadCounters(model.preferences.accounts.map { it.toAccountId() })
    }
}
