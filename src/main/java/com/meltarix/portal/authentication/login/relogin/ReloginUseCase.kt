package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * Logs an OAuth2 account in again after its password changed.
 */
interface ReloginUseCase {
    suspend fun relogin(account: Account2, password: String): ReloginStatus
}
