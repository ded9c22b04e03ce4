package com.meltarix.portal.authentication.login.legacy.token

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.data.AccountBrand
import java.io.IOException
import okhttp3.OkHttpClient

/**
 * Asks the brand's login-token service for a legacy token with the user's password.
 */
internal class LoadLegacyTokenUseCase(
    private val requestBuilder: LegacyTokenRequestBuilder,
    private val okHttpClient: OkHttpClient
) {
    /**
     * A response without a token is a login failure of unknown cause (type 1).
     */
    @Throws(IOException::class, LoginException::class)
    operator fun invoke(brand: AccountBrand, username: String, password: String): LegacyToken =
        okHttpClient.newCall(requestBuilder.build(brand, username, password)).execute().use { response ->
            LegacyToken.from(response) ?: throw LoginException(1)
        }
}
