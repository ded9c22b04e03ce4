/*
 * Dagger module that supplies the authentication graph with objects built outside it and binds
 * login interfaces to their implementations. Its @JvmField constructor values are plain public
 * fields, and generated factories such as the EncryptHelper factory read them directly. None of
 * its provider methods has a scope annotation, so Dagger calls them on each request instead of
 * caching a result. It also declares the LogoutListener callback.
 */
package com.meltarix.portal.authentication.di

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.PerformLoginUseCaseImpl
import com.meltarix.portal.authentication.login.RestAccountSetUpController
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCaseImpl
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.authentication.util.StringResourceProvider
import com.meltarix.portal.module_init.CoreModulesInitializer

import dagger.Lazy
import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

@Module
class AuthenticationInjectionModule(
    @JvmField val appContext: Context,
    @JvmField val moduleAdapter: AuthenticationModuleAdapter,
    @JvmField val okHttpClient: OkHttpClient,
    private val client: OkHttpClient,
    @JvmField val preferencesInterface: PreferencesInterface,
    @JvmField val mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>,
    @JvmField val logoutListener: CoreModulesInitializer) {

    /**
     * Returns client, the second OkHttpClient argument, not the public okHttpClient field, so an
     * unqualified OkHttpClient resolved through this module is client.
     */
    @Provides
    fun provideNonRedirectOkHttpClient(): OkHttpClient = client

    /**
     * Reads AccountModule.accountInjectionComponent on each request rather than when this module
     * is built.
     */
    @Provides
    fun provideDataStoreProvider(): DataStoreProvider =
        AccountModule.accountInjectionComponent.provideDataStoreProvider()

    @Provides
    fun provideStringResourcesProvider(): StringResourceProvider = StringResourceProvider(appContext)

    @Provides
    fun providesAccountSetUpInterface(restAccountSetUpController: RestAccountSetUpController): AccountSetUpInterface =
        restAccountSetUpController

    /**
     * PerformLoginUseCaseImpl also implements PerformLoginUseCase, but this module exposes it only
     * as LoginWithCodeGrantUseCase.
     */
    @Provides
    fun provideLoginWithCodeGrantUseCase(loginWithCodeGrantUseCase: PerformLoginUseCaseImpl): LoginWithCodeGrantUseCase =
        loginWithCodeGrantUseCase

    @Provides
    fun provideReloginUseCase(reloginUseCaseImpl: ReloginUseCaseImpl): ReloginUseCase = reloginUseCaseImpl

    @Provides
    fun provideLegacyReloginUseCase(legacyReloginUseCase: LegacyReloginUseCaseImpl): LegacyReloginUseCase =
        legacyReloginUseCase

    /**
     * A fun interface, so a lambda can serve as one; account is nullable, so implementations must
     * cope with null.
     */
    fun interface LogoutListener {
        /**
         * Is called on each logout.
         */
        fun onLogout(account: Account?)
    }
}
