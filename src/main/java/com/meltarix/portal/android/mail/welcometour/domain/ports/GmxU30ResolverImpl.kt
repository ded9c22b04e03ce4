/*
 * Reads an account's onboarding flavour from the welcome tour data store and checks whether it
 * equals GMXDETOPMAX30L.
 */
package com.meltarix.portal.android.mail.welcometour.domain.ports

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor
import com.meltarix.portal.android.mail.welcometour.data.store.WelcomeTourDataStore

class GmxU30ResolverImpl(
    val dataStore: WelcomeTourDataStore,
) {
    /**
     * Suspends while the store is read; any flavour other than GMXDETOPMAX30L yields false.
     */
    suspend fun isGmxU30(accountUuid: String): Boolean =
        dataStore.flavour(accountUuid) == OnboardingFlavor.GMXDETOPMAX30L
}
