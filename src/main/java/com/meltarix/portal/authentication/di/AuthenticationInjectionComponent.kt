/*
 * Dagger component for the authentication graph, built from AuthenticationInjectionModule and tied
 * to AuthenticationScope, so scoped bindings are created once per component instance and then
 * shared. Because it extends AuthenticationComponent, it also exposes that interface's
 * interceptor, communicator provider and OAuth2 controller. Classes listed in the inject methods
 * receive their dependencies through field injection. All other callers pull ready objects from
 * the provision methods.
 */
package com.meltarix.portal.authentication.di

import android.content.Context

import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.authenticator.AuthenticationService
import com.meltarix.portal.authentication.authenticator.Authenticator
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.PerformLoginUseCase
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase

import dagger.Component

import okhttp3.OkHttpClient

@AuthenticationScope
@Component(modules = [AuthenticationInjectionModule::class])
interface AuthenticationInjectionComponent : AuthenticationComponent {
    /**
     * Members-injection methods fill the injectable fields of an instance created elsewhere, so
     * the instance must be passed in before its injected members are used.
     */
    fun inject(authenticationService: AuthenticationService)
    fun inject(authenticator: Authenticator)
    fun inject(loginUseCase: LoginUseCase)
    fun inject(loginWithCodeGrantUseCase: LoginWithCodeGrantUseCase)
    fun inject(syncContactsUseCase: SyncContactsUseCase)
    fun inject(legacyReLoginUseCase: LegacyReloginUseCase)
    fun inject(reloginUseCase: ReloginUseCase)

    /**
     * Provision methods return the graph's binding for their return type, whether it comes from
     * the module or from an injectable constructor.
     */
    fun provideAccountSetUpInterface(): AccountSetUpInterface
    fun provideAppContext(): Context
    fun provideAccountManager(): AccountManager
    fun provideOkHttpClient(): OkHttpClient
    fun provideJsonOAuth2ClientFactoryFactory(): JsonOAuth2ClientFactoryFactory
    fun provideAuthorizationCodeGrantHandler(): AuthorizationCodeGrantHandler
    fun provideLegacyReloginUseCase(): LegacyReloginUseCase
    /**
     * Returns the PerformLoginUseCase binding rather than LoginUseCase, so callers get whatever
     * the graph binds to that type.
     */
    fun provideLoginUseCase(): PerformLoginUseCase
    fun provideLoginWithCodeGrantUseCase(): LoginWithCodeGrantUseCase
    fun provideModuleAdapter(): AuthenticationModuleAdapter
    fun provideReloginUseCase(): ReloginUseCase
    fun provideReloginWithCodeUseCase(): ReloginWithCodeGrantUseCase
    fun provideSyncContactsUseCase(): SyncContactsUseCase
    fun provideSystemAccountManager(): SystemAccountManager
}
