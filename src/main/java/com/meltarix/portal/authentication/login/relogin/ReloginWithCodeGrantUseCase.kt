package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

/**
 * Use case to re-login a user with a code grant flow.
 */
interface ReloginWithCodeGrantUseCase {
    /**
     * Implementations may throw when the account is unknown or login fails.
     */
    suspend operator fun invoke(container: AuthorizationCodeContainer)
}
