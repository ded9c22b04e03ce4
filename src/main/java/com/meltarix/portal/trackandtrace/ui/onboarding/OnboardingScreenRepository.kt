/*
 * Maps the account's onboarding flow to the screens to show: all of them, all but the smart-inbox
 * step, or none. It suspends while the flow repository reads storage.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

class OnboardingScreenRepository(
    val onboardingFlowRepository: OnboardingFlowRepository
) {
    suspend fun screens(accountUuid: String): OnboardingScreens {
        return when (onboardingFlowRepository.flowByAccount(accountUuid)) {
            OnboardingFlow.SHOW_ALL_STEPS -> OnboardingScreens.All
            OnboardingFlow.SKIP_SMART_INBOX_STEP -> OnboardingScreens.WithoutSmartInbox
            OnboardingFlow.WIZARD_DISABLED -> OnboardingScreens.None
        }
    }
}
