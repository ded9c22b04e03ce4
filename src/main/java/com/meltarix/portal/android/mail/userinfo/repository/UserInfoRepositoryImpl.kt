/*
 * Serves user info reads and removal straight from a local data source, and refreshes that source
 * from the network on sync. Syncing goes through the accounts one at a time, fetches each user's
 * names through the communicator, and stores a successful result under that account.
 */
package com.meltarix.portal.android.mail.userinfo.repository

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.userinfo.data.UserInfoDataSource
import com.meltarix.portal.android.mail.userinfo.model.UserInfo
import com.meltarix.portal.android.mail.userinfo.network.UserInfoCommunicator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import java.io.IOException

internal class UserInfoRepositoryImpl(
    private val userInfoCommunicator: UserInfoCommunicator,
    private val dataSource: UserInfoDataSource
) : UserInfoRepository {

    override suspend fun getUserInfo(accountId: AccountId) = dataSource.get(accountId)

    override fun getUserInfoFlow(accountId: AccountId) = dataSource.getFlow(accountId)

    override suspend fun removeUserInfo(accountId: AccountId) = dataSource.remove(accountId)

    override suspend fun syncUserInfos(accounts: List<AccountId>) {
        // Accounts are synced in order. Because syncUserInfo logs errors instead of throwing, a
        // failure for one account does not stop the rest; only cancellation ends the loop early.
        accounts.forEach { accountId ->
            syncUserInfo(accountId)
        }
    }

    /**
     * Exceptions other than cancellation are logged, not rethrown. After a failed request, the
     * info stored earlier stays unchanged.
     */
    suspend fun syncUserInfo(accountId: AccountId) {
        try {
            val response = userInfoCommunicator.getUserInfo(accountId)

            if (response.isSuccessful) {
                // A successful response with no body stores nothing.
                response.body()?.let { responseModel ->
                    val userInfo = responseModel.run {
                        // Missing names become empty strings, so given_name "Ana" with no
                        // family_name is stored as UserInfo("Ana", "").
                        UserInfo(
                            firstName = firstName ?: "",
                            lastName = lastName ?: ""
                        )
                    }

                    dataSource.set(accountId, userInfo)
                }
            } else {
                Timber.e("Request failed (${response.code()}): ${response.message()}")
            }
        } catch (error: RequestException) {
            Timber.e(error, "RequestException while calling getUserInfo")
        } catch (error: IOException) {
            Timber.e(error, "IOException while calling getUserInfo")
        } catch (error: CancellationException) {
            // This catch must come before the Exception catch. CancellationException is itself an
            // Exception, so the general handler would otherwise log it and swallow the coroutine's
            // cancellation.
            throw error
        } catch (error: Exception) {
            Timber.e(error, "Exception while calling getUserInfo")
        }
    }
}
