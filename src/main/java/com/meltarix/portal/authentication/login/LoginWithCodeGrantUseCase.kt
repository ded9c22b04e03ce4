package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

/**
 * Sets up an account on the device from the code of an OAuth2 authorization code grant.
 */
interface LoginWithCodeGrantUseCase {
    @Throws(AutomaticAccountSetupException::class)
    suspend operator fun invoke(authorizationCodeContainer: AuthorizationCodeContainer): Account2
}
