/*
 * Serves the OnBoardingWizardConfigBlock as the onboarding UI config block: get() does no work of
 * its own and returns whatever the held block provider yields, which
 * CocosOnboardingWizardConfigHandler_Factory then casts to ConfigBlock for the handler.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.injection;

import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnBoardingWizardConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory implements Factory {

    public final Provider<OnBoardingWizardConfigBlock> onboardingWizardConfigBlockProvider;

    public OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(OnboardingWizardCocosModule module, Provider<OnBoardingWizardConfigBlock> onboardingWizardConfigBlockProvider) {
        this.onboardingWizardConfigBlockProvider = onboardingWizardConfigBlockProvider;
    }

    @Override
    public Object get() {
        // The onboarding wizard block is provided as the UI config block itself
        return onboardingWizardConfigBlockProvider.get();
    }
}
