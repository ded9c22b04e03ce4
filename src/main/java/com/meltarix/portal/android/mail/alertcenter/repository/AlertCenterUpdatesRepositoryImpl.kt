package com.meltarix.portal.android.mail.alertcenter.repository

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterLocalAlertsDao
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterUpdateAlertStateEntity
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemDto
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import com.meltarix.portal.android.mail.alertcenter.domain.AlertState
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AppUpdateNotificationProvider
import com.meltarix.portal.android.mail.commons.appupdate.FlexibleUpdateCheckResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class AlertCenterUpdatesRepositoryImpl(
    private val alertCenterModuleAdapter: AlertCenterModuleAdapter,
    private val appUpdateNotificationProvider: AppUpdateNotificationProvider,
    private val alertCenterLocalAlertsDao: AlertCenterLocalAlertsDao
) : AlertCenterSourceRepository {

    private val currentTimeMillis: () -> Long = System::currentTimeMillis

    override suspend fun getAlertItems(id: AccountId): Result<List<AlertItemDto>> {
        refreshAvailability()

        val updateAlertState = alertCenterLocalAlertsDao.getUpdateAlertState()
        return if (updateAlertState != null && updateAlertState.isAvailable) {
            with(appUpdateNotificationProvider.updateAlertDtoTemplate) {
                Result.success(
                    listOf(
                        this.copy(creationTimestamp = updateAlertState.creationTimestamp)
                            .copy(state = AlertState.valueOf(updateAlertState.alertState).name.lowercase())
                    )
                )
            }
        } else {
            Result.success(emptyList())
        }
    }

    override fun getUnreadCountFlow(accountIds: List<AccountId>): Flow<List<AccountUuidUnreadCountPair>> {
        if (accountIds.isEmpty()) return flowOf(emptyList())

        return flow {
            refreshAvailability()

            emitAll(
                alertCenterLocalAlertsDao.getUpdateAlertStateFlow().map { updateAlertState ->
                    if (
                        updateAlertState != null &&
                        updateAlertState.isAvailable &&
                        AlertState.valueOf(updateAlertState.alertState) == AlertState.UNREAD
                    ) {
                        accountIds.map { AccountUuidUnreadCountPair(it.uuid, 1) }
                    } else {
                        emptyList()
                    }
                }
            )
        }
    }

    override suspend fun renewAlertCenterUnreadCounters(accountIds: List<AccountId>) {
        if (accountIds.isEmpty()) return

        refreshAvailability()
    }

    override suspend fun updateAlertItems(id: AccountId, request: UpdateAlertStateRequest): Result<Unit> {
        if (!isLocalUpdate(request)) return Result.failure(AlertCenterResponseError.UnknownError())

        refreshAvailability()

        val updateAlertState = alertCenterLocalAlertsDao.getUpdateAlertState()
        return if (updateAlertState != null && updateAlertState.isAvailable) {
            alertCenterLocalAlertsDao.insertUpdateAlertState(
                AlertCenterUpdateAlertStateEntity(
                    id = updateAlertState.id,
                    targetVersionCode = updateAlertState.targetVersionCode,
                    creationTimestamp = updateAlertState.creationTimestamp,
                    alertState = request.getAlertState().name,
                    isAvailable = updateAlertState.isAvailable
                )
            )
            Result.success(Unit)
        } else {
            Result.failure(AlertCenterResponseError.FeatureUnavailable())
        }
    }

    fun isLocalUpdate(request: UpdateAlertStateRequest) =
        request.name == appUpdateNotificationProvider.updateAlertDtoTemplate.name &&
            request.target == appUpdateNotificationProvider.updateAlertDtoTemplate.target

    private suspend fun refreshAvailability() {
        when (val flexibleUpdateCheckResult = alertCenterModuleAdapter.checkFlexibleUpdateAvailability()) {
            FlexibleUpdateCheckResult.NoUpdateAvailable -> alertCenterLocalAlertsDao.insertUpdateAlertState(
                AlertCenterUpdateAlertStateEntity(
                    id = 1,
                    targetVersionCode = 0,
                    isAvailable = false
                )
            )
            is FlexibleUpdateCheckResult.Available -> {
                val updateVersionCode = flexibleUpdateCheckResult.availableVersionCode
                val localAlertRowForUpdateExists =
                    alertCenterLocalAlertsDao.getUpdateAlertState()?.run {
                        isAvailable && (targetVersionCode == updateVersionCode)
                    } ?: false

                if (!localAlertRowForUpdateExists) {
                    alertCenterLocalAlertsDao.insertUpdateAlertState(
                        AlertCenterUpdateAlertStateEntity(
                            id = 1,
                            creationTimestamp = currentTimeMillis(),
                            targetVersionCode = updateVersionCode,
                            isAvailable = true
                        )
                    )
                }
            }
            FlexibleUpdateCheckResult.Inconclusive,
            is FlexibleUpdateCheckResult.Failed -> Unit
        }
    }
}
