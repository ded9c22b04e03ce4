/*
 * Dagger factory that builds a CocosOnboardingWizardConfigHandler from a provided ConfigBlock of
 * the onboarding wizard config document. get() pulls the block from its provider and hands it to
 * newInstance, which only calls the handler's constructor.
 */
package com.meltarix.portal;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is recorded here only as metadata. This class keeps no instance, so any reuse
 * is up to whatever holds the factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class CocosOnboardingWizardConfigHandler_Factory implements Factory<CocosOnboardingWizardConfigHandler> {
  private final Provider<ConfigBlock<OnboardingWizardConfigDocument>> onBoardingWizardConfigBlockProvider;

  public CocosOnboardingWizardConfigHandler_Factory(
      Provider<ConfigBlock<OnboardingWizardConfigDocument>> onBoardingWizardConfigBlockProvider) {
    this.onBoardingWizardConfigBlockProvider = onBoardingWizardConfigBlockProvider;
  }

  @Override
  public CocosOnboardingWizardConfigHandler get() {
    // The provider is asked on every call, so each call builds a new handler from whatever block
    // the provider returns at that moment.
    return newInstance(onBoardingWizardConfigBlockProvider.get());
  }

  public static CocosOnboardingWizardConfigHandler_Factory create(
      Provider<ConfigBlock<OnboardingWizardConfigDocument>> onBoardingWizardConfigBlockProvider) {
    return new CocosOnboardingWizardConfigHandler_Factory(onBoardingWizardConfigBlockProvider);
  }

  public static CocosOnboardingWizardConfigHandler newInstance(
      ConfigBlock<OnboardingWizardConfigDocument> onBoardingWizardConfigBlock) {
    return new CocosOnboardingWizardConfigHandler(onBoardingWizardConfigBlock);
  }
}
