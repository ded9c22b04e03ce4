package com.meltarix.portal.android.mail.alertcenter.repository

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemDto
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import kotlinx.coroutines.flow.Flow

internal interface AlertCenterSourceRepository {

    /**
     * Emits unread counts paired with account uuids for the given accounts.
     */
    fun getUnreadCountFlow(accountIds: List<AccountId>): Flow<List<AccountUuidUnreadCountPair>>

    /**
     * A failure holds an AlertCenterResponseError.
     */
    suspend fun getAlertItems(accountId: AccountId): Result<List<AlertItemDto>>

    suspend fun updateAlertItems(accountId: AccountId, request: UpdateAlertStateRequest): Result<Unit>

    suspend fun renewAlertCenterUnreadCounters(accountIds: List<AccountId>)
}
