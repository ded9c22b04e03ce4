package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager

import okhttp3.OkHttpClient

/**
 * Deletes an account's OAuth2 refresh token. Built from an OAuth2 client factory factory, an HTTP
 * client, the system account manager and EncryptHelper; injected into OAuth2LoginController.
 */
class DeleteOAuthRefreshTokenUseCase(
        private val jsonOAuth2ClientFactoryFactory: JsonOAuth2ClientFactoryFactory,
        private val okHttpClient: OkHttpClient,
        private val systemAccountManager: SystemAccountManager,
        private val encryptHelper: EncryptHelper
) {

    /**
     * Removes the refresh token from the Android account of [loginName]. The token is not revoked
     * at the server: the OAuth2 configuration names no revocation endpoint.
     */
    operator fun invoke(loginName: String) {
        systemAccountManager.accountManager.setUserData(
            systemAccountManager.getAndroidAccount(loginName), "refresh_token", null
        )
    }
}
