package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterResponseError

/**
 * Representation of each possible state of Alert Center Screen
 *
 */
sealed class AlertCenterState {

    /**
     * Representation of loading state
     */
    data object Loading : AlertCenterState()

    /**
     * Representation of successful state, where alerts are retrieved successfully
     *
     * @param activeAlerts list of active alerts
     * @param archivedAlerts list of archived alerts
     */
    data class Success(
        val activeAlerts: List<AlertItemCard>,
        val archivedAlerts: List<AlertItemCard>
    ) : AlertCenterState()

    /**
     * Representation of failure during retrieving alerts
     *
     * @param error type of error where failure occurs
     */
    data class Failed(val error: AlertCenterResponseError) : AlertCenterState()
}
