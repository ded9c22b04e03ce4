/*
 * Builds an OAuth2Authenticator for a given login name by pairing a login-specific client factory
 * with the shared OkHttpClient.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import okhttp3.OkHttpClient

class OAuth2AuthenticatorFactory(
    private val okHttpClient: OkHttpClient,
    private val jsonOAuth2ClientFactoryFactory: JsonOAuth2ClientFactoryFactory,
    registrationUrlProvider: DebugRegistrationUrlProvider
) {
    fun getOauth2Authenticator(loginName: String): OAuth2Authenticator {
        // Nothing is cached, so every call builds a new authenticator.
        val clientFactory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(loginName)
        return OAuth2Authenticator(
            clientFactory,
            okHttpClient
        )
    }
}
