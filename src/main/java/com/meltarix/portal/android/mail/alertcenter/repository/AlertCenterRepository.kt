package com.meltarix.portal.android.mail.alertcenter.repository

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemDto
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import kotlinx.coroutines.flow.Flow

/**
 * The alert center's alerts and unread counters, and whether the feature is on for an account.
 */
interface AlertCenterRepository {

    /**
     * A failure holds an AlertCenterResponseError.
     */
    suspend fun getAlertItems(accountId: AccountId): Result<List<AlertItemDto>>

    suspend fun updateAlertItems(accountId: AccountId, updateAlert: UpdateAlertStateRequest): Result<Unit>

    suspend fun renewAlertCenterUnreadCounters(accountIds: List<AccountId>)

    fun getUnreadCountFlow(accountIds: List<AccountId>): Flow<List<AccountUuidUnreadCountPair>>

    fun isAlertCenterFeatureEnabledFlow(accountId: AccountId): Flow<Boolean>

    suspend fun setDebugDrawerAlertCenterFeatureEnabled(enabled: Boolean)

    fun getDebugDrawerAlertCenterFeatureEnabledFlow(): Flow<Boolean>
}
