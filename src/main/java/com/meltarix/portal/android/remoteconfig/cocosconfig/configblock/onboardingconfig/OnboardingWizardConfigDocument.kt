package com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Configuration document for onboarding wizard screens.
 */
data class OnboardingWizardConfigDocument(
    @JsonProperty("screens") val screens: List<OnboardingScreenJson>?,
    @JsonProperty("configRefName") val configRefName: String?
)
