package com.meltarix.portal.android.mail.userinfo.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.userinfo.model.UserInfo

import java.io.IOException

/**
 * Each instance is bound to one account, so the call takes no account argument.
 */
interface UserInfoNetworkCommunicator {
    @Throws(RequestException::class, IOException::class)
    suspend fun getUserInfo(): UserInfo?
}
