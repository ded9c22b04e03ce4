/*
 * Closed set of alert center failures.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

sealed class AlertCenterResponseError {
    data object NetworkConnection : AlertCenterResponseError()
    /**
     * Carries a suspend callback that the receiver can invoke to retry.
     */
    data class ServerError(
        val retry: suspend () -> Unit
    ) : AlertCenterResponseError()
}
