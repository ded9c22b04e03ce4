/*
 * Fetches user info for an account by reusing or creating that account's network communicator,
 * then handing the request to it. The communicators are cached in the provider's shared map.
 */
package com.meltarix.portal.android.mail.userinfo.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.userinfo.network.model.UserInfoResponse

import java.io.IOException
import retrofit2.Response

class UserInfoCommunicator(
    val userInfoNetworkCommunicatorProvider: UserInfoNetworkCommunicatorProvider
) {
    @Throws(RequestException::class, IOException::class)
    suspend fun getUserInfo(id: AccountId): Response<UserInfoResponse> {
        // The map belongs to the provider, so every UserInfoCommunicator built on the same
        // provider sees the same cached communicators.
        val accountsToUserInfoNetworkCommunicator = userInfoNetworkCommunicatorProvider.accountsToUserInfoNetworkCommunicator
        // One communicator per account, created on first use
        val networkCommunicator = accountsToUserInfoNetworkCommunicator[id]
            ?: UserInfoNetworkCommunicatorImpl(
                userInfoNetworkCommunicatorProvider.networkCommunicatorProvider.getNetworkCommunicator(id),
                userInfoNetworkCommunicatorProvider.okHttpClient,
                userInfoNetworkCommunicatorProvider.applicationContext,
                userInfoNetworkCommunicatorProvider.backgroundDispatcher
            ).also { accountsToUserInfoNetworkCommunicator[id] = it }
        // Failures come from the delegate as RequestException or IOException. The Retrofit
        // Response is returned as is, so callers must check its status.
        return networkCommunicator.getUserInfo()
    }
}
