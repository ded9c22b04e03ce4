package com.meltarix.portal.android.mail.alertcenter.repository

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterUnreadCountDao
import com.meltarix.portal.android.mail.alertcenter.data.local.room.AlertCenterUnreadCountEntity
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterCommunicator
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemDto
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import retrofit2.Response
import timber.log.Timber

/**
 * The server's alerts of an account, and its unread counter kept in the database.
 */
internal class AlertCenterDataRepositoryImpl(
    private val alertCenterUnreadCountDao: AlertCenterUnreadCountDao,
    private val alertCenterCommunicator: AlertCenterCommunicator,
) : AlertCenterSourceRepository {

    override fun getUnreadCountFlow(accountIds: List<AccountId>): Flow<List<AccountUuidUnreadCountPair>> {
        if (accountIds.isEmpty()) return flowOf(emptyList())
        return alertCenterUnreadCountDao.getUnreadCountsFlow(accountIds.map { it.uuid }).map { entities ->
            entities.map { AccountUuidUnreadCountPair(it.accountUuid, it.alertCenterUnreadCount) }
        }
    }

    override suspend fun getAlertItems(accountId: AccountId): Result<List<AlertItemDto>> =
        request { alertCenterCommunicator.getAlertItems(accountId) }.map { it.content }

    override suspend fun updateAlertItems(accountId: AccountId, request: UpdateAlertStateRequest): Result<Unit> =
        request { alertCenterCommunicator.updateAlertItems(accountId, request) }.map { it.close() }

    override suspend fun renewAlertCenterUnreadCounters(accountIds: List<AccountId>) {
        accountIds.forEach { accountId ->
            request { alertCenterCommunicator.getMetaInfo(accountId) }
                .onSuccess {
                    alertCenterUnreadCountDao.insertUnreadCount(AlertCenterUnreadCountEntity(accountId.uuid, it.unreadCounter))
                }
                .onFailure { Timber.w(it, "Alert center unread counter not renewed") }
        }
    }

    private suspend fun <T> request(call: suspend () -> Response<T>): Result<T> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(AlertCenterResponseError.ServerError(response.code()))
        }
    } catch (exception: IOException) {
        Result.failure(AlertCenterResponseError.NetworkConnection())
    } catch (exception: Exception) {
        Timber.w(exception, "Alert center request failed")
        Result.failure(AlertCenterResponseError.UnknownError())
    }
}
