/*
 * Supplies OnBoardingWizardConfigBlock objects, each built around an
 * OnboardingWizardConfigSharedPrefWrapper obtained eagerly from the injected provider.
 */
package com.meltarix.portal.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingWizardConfigBlock_Factory implements Factory<OnBoardingWizardConfigBlock> {
  // The field holds only the provider, never a wrapper instance, so the wrapper is requested from
  // the provider again on every get().
  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public OnBoardingWizardConfigBlock_Factory(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
  }

  @Override
  public OnBoardingWizardConfigBlock get() {
    // The wrapper is obtained before the block is constructed. If obtaining it fails, the failure
    // surfaces here and the block constructor is never reached.
    return newInstance(onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  public static OnBoardingWizardConfigBlock_Factory create(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    return new OnBoardingWizardConfigBlock_Factory(onboardingWizardConfigSharedPrefWrapperProvider);
  }

  // Direct construction path for callers that already hold a wrapper.
  public static OnBoardingWizardConfigBlock newInstance(
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    return new OnBoardingWizardConfigBlock(onboardingWizardConfigSharedPrefWrapper);
  }
}
