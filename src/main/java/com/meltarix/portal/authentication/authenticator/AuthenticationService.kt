/*
 * An Android bound service that hands the Authenticator's binder to the system account framework.
 * onCreate pulls its dependencies from AuthenticationModule's component, builds the OAuth2
 * authenticator factory on a derived HTTP client, and then builds the Authenticator. onBind
 * returns that Authenticator's binder, and onDestroy drops it.
 */
package com.meltarix.portal.authentication.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.authcodegrant.DebugRegistrationUrlProvider
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory

import okhttp3.OkHttpClient

import timber.log.Timber

class AuthenticationService : Service() {

    lateinit var moduleAdapter: AuthenticationModuleAdapter
    lateinit var accountManager: AccountManager
    var authenticator: Authenticator? = null
    lateinit var oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory

    override fun onBind(intent: Intent): IBinder? {
        // The error is logged only when authenticator is null, and in that case onBind returns a
        // null binder.
        authenticator ?: Timber.e("Authenticator in AuthenticationService is null during onBind call.")

        return authenticator?.iBinder
    }

    override fun onCreate() {
        val component = AuthenticationModule.getAuthenticationComponent()
        moduleAdapter = component.provideModuleAdapter()
        val userAgentIdProvider = UserAgentIdProvider(component.provideAppContext())
        accountManager = component.provideAccountManager()
        // newBuilder derives a separate client from the component's one, so the user-agent
        // interceptor is added only for the authenticator's requests and the shared client is left
        // unchanged.
        val okHttpClient: OkHttpClient = component
            .provideOkHttpClient()
            .newBuilder()
            .addInterceptor(UserAgentIdInterceptor(userAgentIdProvider))
            .build()
        oAuth2AuthenticatorFactory = OAuth2AuthenticatorFactory(
            okHttpClient,
            component.provideJsonOAuth2ClientFactoryFactory(),
            DebugRegistrationUrlProvider(component.provideAppContext())
        )

        // The authenticator gets both the app's AccountManager for account lookup and the system
        // AccountManager, which holds the encrypted refresh token in user data.
        authenticator = Authenticator(
            applicationContext,
            EncryptHelper.Companion.getInstance(applicationContext),
            moduleAdapter,
            accountManager,
            oAuth2AuthenticatorFactory,
            android.accounts.AccountManager.get(applicationContext)
        )
    }

    override fun onDestroy() {
        // After this, any later onBind would log the error and return null.
        authenticator = null
    }
}
