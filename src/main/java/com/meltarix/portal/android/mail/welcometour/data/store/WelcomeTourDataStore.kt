/*
 * Read access to the onboarding flavour stored for one account.
 */
package com.meltarix.portal.android.mail.welcometour.data.store

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor

interface WelcomeTourDataStore {
    suspend fun flavour(accountUuid: String): OnboardingFlavor
}
