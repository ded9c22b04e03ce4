package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager

import okhttp3.OkHttpClient

/**
 * Built from an OAuth2 client factory factory, an HTTP client, the system account manager and
 * EncryptHelper; injected into OAuth2LoginController.
 */
class DeleteOAuthRefreshTokenUseCase(
        private val jsonOAuth2ClientFactoryFactory: JsonOAuth2ClientFactoryFactory,
        private val okHttpClient: OkHttpClient,
        private val systemAccountManager: SystemAccountManager,
        private val encryptHelper: EncryptHelper
)
