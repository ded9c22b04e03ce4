/*
 * Gives the alert center one view over two sources: alerts from the server and the app's own
 * update alerts. Lists are read from both sources, and unread counts from both are added up per
 * account. Changes to an alert go to only one of the two sources. The feature flags come from the
 * fixed config alone.
 */
package com.meltarix.portal.android.mail.alertcenter.repository

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.config.AlertCenterFixedConfig
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemDto
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Joins the server's alerts with the app's own update alert: lists and unread counters hold both,
 * and an update goes to the source that holds the alert.
 */
internal class AlertCenterRepositoryImpl(
    private val alertCenterDataRepository: AlertCenterDataRepositoryImpl,
    private val alertCenterUpdatesRepository: AlertCenterUpdatesRepositoryImpl,
    private val alertCenterFixedConfig: AlertCenterFixedConfig,
) : AlertCenterRepository {

    override suspend fun getAlertItems(accountId: AccountId): Result<List<AlertItemDto>> {
        // When the server call fails, the whole call fails with that error, and no update alerts
        // are returned.
        val serverItems = alertCenterDataRepository.getAlertItems(accountId).getOrElse { return Result.failure(it) }
        // Update alerts are optional: if reading them fails, an empty list is used instead of
        // failing the call.
        val updateItems = alertCenterUpdatesRepository.getAlertItems(accountId).getOrDefault(emptyList())
        // Update alerts come before the server alerts. For example, one update alert and three
        // server alerts give a list of four with the update alert at index 0.
        return Result.success(updateItems + serverItems)
    }

    /**
     * The request goes to exactly one source, and isLocalUpdate decides which.
     */
    override suspend fun updateAlertItems(accountId: AccountId, updateAlert: UpdateAlertStateRequest): Result<Unit> =
        if (alertCenterUpdatesRepository.isLocalUpdate(updateAlert)) {
            alertCenterUpdatesRepository.updateAlertItems(accountId, updateAlert)
        } else {
            alertCenterDataRepository.updateAlertItems(accountId, updateAlert)
        }

    override suspend fun renewAlertCenterUnreadCounters(accountIds: List<AccountId>) {
        // The server counters are renewed first, and the update counters only after that call
        // returns.
        alertCenterDataRepository.renewAlertCenterUnreadCounters(accountIds)
        alertCenterUpdatesRepository.renewAlertCenterUnreadCounters(accountIds)
    }

    /**
     * combine emits once both flows have emitted, and again each time either one emits. For
     * example, server (A,3) with updates (A,1),(B,1) gives (A,4),(B,1). Accounts keep the order in
     * which they first appear, server accounts before update-only ones.
     */
    override fun getUnreadCountFlow(accountIds: List<AccountId>): Flow<List<AccountUuidUnreadCountPair>> =
        combine(
            alertCenterDataRepository.getUnreadCountFlow(accountIds),
            alertCenterUpdatesRepository.getUnreadCountFlow(accountIds),
        ) { serverCounts, updateCounts ->
            (serverCounts + updateCounts)
                .groupBy { it.accountUuid }
                .map { (accountUuid, counts) -> AccountUuidUnreadCountPair(accountUuid, counts.sumOf { it.unreadCount }) }
        }

    override fun isAlertCenterFeatureEnabledFlow(accountId: AccountId): Flow<Boolean> =
        alertCenterFixedConfig.isAlertCenterFeatureEnabledFlow()

    override suspend fun setDebugDrawerAlertCenterFeatureEnabled(enabled: Boolean) =
        alertCenterFixedConfig.setDebugDrawerAlertCenterFeatureEnabled(enabled)

    override fun getDebugDrawerAlertCenterFeatureEnabledFlow(): Flow<Boolean> =
        alertCenterFixedConfig.getDebugDrawerAlertCenterFeatureEnabledFlow()
}
