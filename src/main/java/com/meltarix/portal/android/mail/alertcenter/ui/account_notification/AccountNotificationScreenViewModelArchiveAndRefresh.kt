/*
 * Archives one alert on the server and then reloads the whole list, unlike doArchive, which
 * patches local state.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import com.meltarix.portal.android.mail.alertcenter.domain.AlertState

suspend fun AccountNotificationScreenViewModel.archiveAndRefresh(alertName: String, alertTarget: String) {
    val request = UpdateAlertStateRequest(
        name = alertName,
        target = alertTarget,
        state = AlertState.ARCHIVED
    )

    alertCenterRepository.updateAlertItems(
        accountId,
        request
    )
    // The reload sets Loading first, then replaces both lists with server data.
    loadAlertItems(accountId)
}
