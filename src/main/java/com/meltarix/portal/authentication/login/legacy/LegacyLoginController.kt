/*
 * Signs in against the legacy service. It loads a token from brand, username and password, then
 * verifies it by looking up a personal agent context location at the brand's base URL and service
 * ID, and returns the token encrypted. Verification runs before encryption, so a failed lookup
 * ends the login with an exception and no result is built. A brand without a base URL or service
 * ID fails with IllegalArgumentException from requireNotNull.
 */
package com.meltarix.portal.authentication.login.legacy

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authentication.di.AuthenticationScope
import com.meltarix.portal.authentication.login.LoginResult
import com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation.LoadPersonalAgentContextLocationUseCase
import com.meltarix.portal.authentication.login.legacy.token.LegacyToken
import com.meltarix.portal.authentication.login.legacy.token.LoadLegacyTokenUseCase
import com.meltarix.portal.authentication.util.UasBrandResolver
import java.io.IOException

@AuthenticationScope
class LegacyLoginController internal constructor(
    private val context: Context,
    private val encryptHelper: EncryptHelper,
    private val loadPersonalAgentContextLocation: LoadPersonalAgentContextLocationUseCase,
    private val loadLegacyToken: LoadLegacyTokenUseCase
) {
    @Throws(IOException::class, LoginException::class)
    fun login(brand: AccountBrand, username: String, password: String): LoginResult.LegacyLogin {
        val token = loadLegacyToken(brand, username, password)
        verifyLogin(token, brand, username)
        // The full token value, prefix included, is encrypted here, not the raw value.
        // checkNotNull turns a null from the helper into an IllegalStateException, so a result
        // never holds a null token.
        val encryptedToken = checkNotNull(encryptHelper.encryptBase64Unsafe(token.value))
        return LoginResult.LegacyLogin(encryptedToken)
    }

    @Throws(IOException::class, LoginException::class)
    private fun verifyLogin(legacyLoginToken: LegacyToken, accountBrand: AccountBrand, username: String) {
        val uasBaseUrl =
            requireNotNull(
                UasBrandResolver.getUasBaseUrl(context, accountBrand)
            ) { "Uas base url can't be null" }

        val uasServiceId =
            requireNotNull(
                UasBrandResolver.getRestServiceId(context, accountBrand)
            ) { "Service ID can't be null" }

        // Any value this call returns is ignored, so it stops the login only by throwing.
        loadPersonalAgentContextLocation(uasBaseUrl, uasServiceId, legacyLoginToken, username)
    }
}
