/*
 * Supplies a ConfigBlock<OnboardingWizardConfigDocument> by passing an OnBoardingWizardConfigBlock
 * from its provider to OnboardingWizardCocosModule.provideOnBoardingUIConfigBlock. get() resolves
 * that block first, then calls the static method, which throws when the module returns null. The
 * binding is keyed by the generic ConfigBlock type, so code injecting
 * ConfigBlock<OnboardingWizardConfigDocument> receives whatever the module returns for the given
 * block.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so each get() runs the whole chain again and nothing is
 * cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory implements Factory<ConfigBlock<OnboardingWizardConfigDocument>> {
  private final OnboardingWizardCocosModule module;

  // Queried once per get(), only when a config block is requested.
  private final Provider<OnBoardingWizardConfigBlock> onboardingWizardConfigBlockProvider;

  public OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(
      OnboardingWizardCocosModule module,
      Provider<OnBoardingWizardConfigBlock> onboardingWizardConfigBlockProvider) {
    this.module = module;
    this.onboardingWizardConfigBlockProvider = onboardingWizardConfigBlockProvider;
  }

  @Override
  public ConfigBlock<OnboardingWizardConfigDocument> get() {
    return provideOnBoardingUIConfigBlock(module, onboardingWizardConfigBlockProvider.get());
  }

  public static OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory create(
      OnboardingWizardCocosModule module,
      Provider<OnBoardingWizardConfigBlock> onboardingWizardConfigBlockProvider) {
    return new OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(module, onboardingWizardConfigBlockProvider);
  }

  // The module method decides what is returned for the given OnBoardingWizardConfigBlock; a null
  // result throws a NullPointerException.
  public static ConfigBlock<OnboardingWizardConfigDocument> provideOnBoardingUIConfigBlock(
      OnboardingWizardCocosModule instance,
      OnBoardingWizardConfigBlock onboardingWizardConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingUIConfigBlock(onboardingWizardConfigBlock));
  }
}
