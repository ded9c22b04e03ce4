/*
 * Declares the invokable suspend login step that sets up an Account2 from an authorization code
 * container or throws.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

interface PerformLoginUseCase {
    @Throws(AutomaticAccountSetupException::class)
    suspend operator fun invoke(
            authCodeContainer: AuthorizationCodeContainer
    ): Account2
}
