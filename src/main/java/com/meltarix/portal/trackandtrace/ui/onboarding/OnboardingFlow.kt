package com.meltarix.portal.trackandtrace.ui.onboarding

/**
 * Which steps the smart inbox onboarding wizard shows for an account.
 */
enum class OnboardingFlow {
    SHOW_ALL_STEPS,
    SKIP_SMART_INBOX_STEP,
    WIZARD_DISABLED,
}
