/*
 * Holds the block that stores onboarding wizard documents and exposes it as a public property.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig

import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingWizardConfigDocument

class CocosOnboardingWizardConfigHandler(val onBoardingWizardConfigBlock: ConfigBlock<OnboardingWizardConfigDocument>)
