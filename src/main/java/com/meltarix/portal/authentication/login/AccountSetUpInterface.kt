/*
 * Declares the suspend step that sets up an Account2 from an authorization code container, failing
 * with AutomaticAccountSetupException.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

interface AccountSetUpInterface {
    @Throws(AutomaticAccountSetupException::class)
    suspend fun setUpAccount(authorizationCodeContainer: AuthorizationCodeContainer): Account2
}
