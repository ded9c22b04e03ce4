/*
 * Builds the POST request that creates a legacy login token. It sends a UTF-8 form to a
 * brand-specific URL taken from string resources. The username is sent as urn:identifier:mailto:
 * followed by the name, together with the password and the adapter's app identifier. The duration
 * is fixed to PERMANENT and the client type to mobiledevice. The URL is resolved first, so a brand
 * outside the five listed makes build throw IllegalStateException before any form is assembled.
 */
package com.meltarix.portal.authentication.login.legacy.token

import com.meltarix.portal.android.lib.network.FormBodyWithUtf8
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.util.StringResourceProvider
import okhttp3.Request

/**
 * This class will construct the request that creates a legacy login token.
 *
 * @param stringResourceProvider
 * @param moduleAdapter Will be use to provide appIdentifier to call rest service.
 */
internal class LegacyTokenRequestBuilder(
    private val stringResourceProvider: StringResourceProvider,
    private val moduleAdapter: AuthenticationModuleAdapter
) {

    fun build(accountBrand: AccountBrand, userName: String, password: String): Request {
        return Request.Builder()
            .url(getLoginTokenUrl(accountBrand))
            .post(
                FormBodyWithUtf8.Builder()
                    .add("identifierUrn", "$PREFIX_URN_IDENTIFIER$userName")
                    .add("password", password)
                    .add("identifier", moduleAdapter.appIdentifier)
                    .add("durationType", "PERMANENT")
                    .add("loginClientType", CLIENT_TYPE)
                    .build()
            )
            .build()
    }

    @Suppress("DEPRECATION")
    @Throws(IllegalStateException::class)
    private fun getLoginTokenUrl(accountBrand: AccountBrand): String = when (accountBrand) {
        AccountBrand.WEBDE -> stringResourceProvider.getString(R.string.WEBDE_create_logintoken_url)
        AccountBrand.MAILCOM -> stringResourceProvider.getString(R.string.MAILCOM_create_logintoken_url)
        AccountBrand.GMXNET -> stringResourceProvider.getString(R.string.GMX_create_logintoken_url)
        AccountBrand.GMXCOM -> stringResourceProvider.getString(R.string.GMXCOM_create_logintoken_url)
        AccountBrand.EUE -> stringResourceProvider.getString(R.string.EUE_create_logintoken_url)
        else -> error("Brand is unknown")
    }

    companion object {
        const val PREFIX_URN_IDENTIFIER = "urn:identifier:mailto:"
        const val CLIENT_TYPE = "mobiledevice"
    }
}
