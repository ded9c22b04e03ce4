package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * Sets up an account on the device from a login name and password.
 */
interface LoginUseCase {
    @Throws(AutomaticAccountSetupException::class)
    suspend fun performLogin(loginName: LoginName, password: String): Account2
}
