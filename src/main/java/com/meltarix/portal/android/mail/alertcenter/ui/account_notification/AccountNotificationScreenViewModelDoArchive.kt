package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.domain.AlertState
import java.text.SimpleDateFormat

/**
 * Archives on the server, then patches the shown lists locally without a reload. Nothing changes
 * locally unless the state is Success.
 */
suspend fun AccountNotificationScreenViewModel.doArchive(it: AlertItemCard) {
    val alertTarget = it.target
    val alertName = it.name
    alertCenterRepository.updateAlertItems(
        accountId = accountId,
        updateAlert = UpdateAlertStateRequest(
            name = alertName,
            target = alertTarget,
            state = AlertState.ARCHIVED
        )
    )
    val s = alertsState.value
    if (s is AlertCenterState.Success) {
        // Only entries with the same name and target that are not yet ARCHIVED are removed; the
        // rest keep their order.
        val newList = s.activeAlerts.filter { item ->
            val typeMatch = if (item.name == alertName) {
                item.target != alertTarget || item.state == AlertState.ARCHIVED
            } else {
                true
            }
            typeMatch
        }
        // The archived copy is appended, then the whole archive is re-sorted by date, newest
        // first.
        val newArchived = s.archivedAlerts + AlertItemCard(
            date = it.date,
            name = alertName,
            title = it.title,
            text = it.text,
            ctaText = it.ctaText,
            priority = it.priority,
            state = AlertState.ARCHIVED,
            target = alertTarget,
            category = it.category
        )
        _alertsState.value =
            AlertCenterState.Success(
                newList,
                newArchived.sortedByDescending {
                    SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse(it.date).time
                }
            )
    }
}
