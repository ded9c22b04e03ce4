package com.meltarix.portal.android.mail.alertcenter.repository

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import kotlinx.coroutines.flow.Flow

interface AlertCenterSourceRepository {

    /**
     * Emits unread counts paired with account uuids for the given accounts.
     */
    fun getUnreadCountFlow(accountIds: List<AccountId>): Flow<List<AccountUuidUnreadCountPair>>

    /**
     * The left side may hold null even on success; failures come back on the right.
     */
    suspend fun getAlertItems(accountId: AccountId): Either<GetAlertsResponse?, AlertCenterResponseError>

    suspend fun updateAlertItems(accountId: AccountId, request: UpdateAlertStateRequest): Either<Unit, AlertCenterResponseError>

    suspend fun renewAlertCenterUnreadCounters(accountIds: List<AccountId>)
}
