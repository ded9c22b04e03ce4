/*
 * Contract for fetching one account's user info. The account is fixed by the implementing
 * instance, so the call takes no arguments.
 */
package com.meltarix.portal.android.mail.userinfo.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.userinfo.network.model.UserInfoResponse

import java.io.IOException
import retrofit2.Response

interface UserInfoNetworkCommunicator {
    @Throws(RequestException::class, IOException::class)
    suspend fun getUserInfo(): Response<UserInfoResponse>
}
