/*
 * Supplies security-verification objects, built from the app context, adapter, account manager,
 * tracker and dispatcher given at construction. Remote configs come from the remote-config
 * module's debug repository provider, which is looked up again on every call. Both use cases built
 * here receive that repository. Several providers take their collaborators as parameters instead
 * of reading the constructor's fields, so the caller decides which instances are used.
 */
package com.meltarix.portal.android.securityverification.di

import android.content.Context

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationFromRequestOrNotificationUseCase
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationWithRetriesUseCase
import com.meltarix.portal.android.securityverification.unverifiedlogin.RequestUnverifiedLoginObligationUseCase

import kotlinx.coroutines.CoroutineDispatcher

class SecurityVerificationInjectionModule(
    val appContext: Context,
    val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
    val accountManager: AccountManager,
    val tracker: Tracker,
    val backgroundDispatcher: CoroutineDispatcher
) {
    /**
     * Nothing is cached here, so each provider that needs configs triggers a fresh lookup through
     * RemoteConfigModule's component.
     */
    fun provideRemoteConfigsRepository(): RemoteConfigsRepository =
        RemoteConfigModule.getComponent().debugRemoteConfigsRepositoryProvider.get()

    /**
     * Creates a new preferences object on each call, backed by the application context held by
     * this module.
     */
    fun provideSecurityPushPreferences(): SecurityPushPreferences = SecurityPushPreferences(appContext)

    /**
     * Passes each argument straight to the constructor, so the notification manager uses the
     * context and repository supplied by the caller, not this module's fields.
     */
    fun provideSecurityNotificationManager(
        context: Context,
        accountManager: AccountManager,
        tracker: Tracker,
        repository: SecurityNotificationRepository,
        android15ActivityOptionsProvider: Android15ActivityOptionsProvider
    ): SecurityNotificationManager =
        SecurityNotificationManager(context, accountManager, tracker, repository, android15ActivityOptionsProvider)

    // Confirmation prompts are requested for the account brands that get security pushes.
    fun provideUnverifiedLoginTargetAccountBrands(
        moduleAdapter: SecurityVerificationModuleAdapter,
        backgroundDispatcher: CoroutineDispatcher
    ): RequestUnverifiedLoginObligationUseCase = RequestUnverifiedLoginObligationUseCase(
        moduleAdapter, provideRemoteConfigsRepository(), setOf(AccountBrand.GMXNET, AccountBrand.WEBDE), backgroundDispatcher
    )

    /**
     * Wraps the given obligation use case together with the remote-config repository obtained from
     * provideRemoteConfigsRepository.
     */
    fun provideRequestObligationWithRetriesUseCase(
        getObligationFromRequestOrNotificationUseCase: GetObligationFromRequestOrNotificationUseCase,
        moduleAdapter: SecurityVerificationModuleAdapter
    ): GetObligationWithRetriesUseCase =
        GetObligationWithRetriesUseCase(getObligationFromRequestOrNotificationUseCase, provideRemoteConfigsRepository())
}
