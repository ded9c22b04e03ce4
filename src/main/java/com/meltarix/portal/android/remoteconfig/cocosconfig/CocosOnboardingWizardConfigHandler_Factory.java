/*
 * Creates a CocosOnboardingWizardConfigHandler on each get(), handing it the ConfigBlock obtained
 * from the onboarding UI config block factory, which forwards the onboarding wizard config block
 * from its own provider.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig;

import com.meltarix.portal.android.remoteconfig.cocosconfig.injection.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;

import dagger.internal.Factory;

public final class CocosOnboardingWizardConfigHandler_Factory implements Factory {

    public final OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory onBoardingWizardConfigBlockProvider;

    public CocosOnboardingWizardConfigHandler_Factory(OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory onBoardingWizardConfigBlockProvider) {
        this.onBoardingWizardConfigBlockProvider = onBoardingWizardConfigBlockProvider;
    }

    @Override
    public Object get() {
        // ConfigBlock has no import, so it resolves within this package; the cast turns the Object
        // returned by the raw factory back into that type.
        return new CocosOnboardingWizardConfigHandler((ConfigBlock) onBoardingWizardConfigBlockProvider.get());
    }
}
