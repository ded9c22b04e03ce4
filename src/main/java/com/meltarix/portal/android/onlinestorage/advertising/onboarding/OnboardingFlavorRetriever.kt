/*
 * Looks up the onboarding flavor from the login session of one account.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor
import com.meltarix.portal.android.onlinestorage.network.SessionController

@StabilityInferred(parameters = 0)
class OnboardingFlavorRetriever(
    private val sessionController: SessionController,
) {
    /**
     * The safe call yields null when the session has no pacExposer.
     */
    fun getOnboardingFlavor(accountUuid: String): OnboardingFlavor? = sessionController.getLoginSession(accountUuid).pacExposer?.onboardingFlavor
}
