/*
 * Exposes the security verification graph in two ways: inject fills the injectable members of a
 * SecurityVerificationActivity, and the provide methods hand single objects from the graph to code
 * that cannot be injected itself.
 */
package com.meltarix.portal.android.securityverification.di

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import com.meltarix.portal.android.securityverification.unverifiedlogin.GetObligationFromAllSourcesUseCase

/**
 * The security verification graph, built by DaggerSecurityVerificationInjectionComponent from a
 * SecurityVerificationInjectionModule.
 */
interface SecurityVerificationInjectionComponent {
    /**
     * Until this runs, the activity's injected fields stay unset, so it must be called before the
     * activity uses them.
     */
    fun inject(activity: SecurityVerificationActivity)

    fun provideSecurityModuleAdapter(): SecurityVerificationModuleAdapter

    fun provideSecurityPushSubscriber(): SecurityPushSubscriber

    fun provideGetObligationFromAllSourcesUseCase(): GetObligationFromAllSourcesUseCase

    fun provideSecurityNotificationManager(): SecurityNotificationManager
}
