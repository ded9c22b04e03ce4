/*
 * Creates an OnBoardingWizardConfigBlock on each get() from the shared-preferences wrapper
 * returned by the held provider; the injection package's UI config block factory passes blocks of
 * this type on to the config handler.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.configblock;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnBoardingWizardConfigBlock_Factory implements Factory {

    public final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    public OnBoardingWizardConfigBlock_Factory(Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
        this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    }

    @Override
    public Object get() {
        // The provider is typed, so unlike the raw Factory fields used elsewhere its result needs
        // no cast.
        return new OnBoardingWizardConfigBlock(onboardingWizardConfigSharedPrefWrapperProvider.get());
    }
}
