/*
 * Write access to the per-account onboarding flavour, kept apart from reading.
 */
package com.meltarix.portal.android.mail.welcometour.data.store

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor

interface WelcomeTourDataStoreApi {
    suspend fun saveFlavour(accountUuid: String, flavour: OnboardingFlavor)
}
