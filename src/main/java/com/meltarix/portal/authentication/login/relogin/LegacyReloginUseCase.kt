package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * Logs an account of the legacy (login token) kind in again with a new password.
 */
interface LegacyReloginUseCase {
    suspend fun relogin(account: Account2, password: String): ReloginStatus
}
