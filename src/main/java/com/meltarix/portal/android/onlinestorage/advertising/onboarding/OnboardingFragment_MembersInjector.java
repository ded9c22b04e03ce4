/*
 * Gives an OnboardingFragment its OnboardingViewModelFactory. The injector holds a provider for
 * the factory object rather than the factory itself. injectMembers calls get() once and passes the
 * result to the static setter, which assigns the fragment's field. This class does not call
 * anything on the factory; using it to build view models is left to the fragment.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  // Holds the provider only; the factory object is obtained during injectMembers.
  private final Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider;

  public OnboardingFragment_MembersInjector(
      Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider) {
    this.onboardingViewModelFactoryProvider = onboardingViewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider) {
    return new OnboardingFragment_MembersInjector(onboardingViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // Each injection makes a separate get() call. Whether fragments share one factory depends on
    // how the provider is bound.
    injectOnboardingViewModelFactory(instance, onboardingViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment.onboardingViewModelFactory")
  public static void injectOnboardingViewModelFactory(OnboardingFragment instance,
      OnboardingViewModelFactory onboardingViewModelFactory) {
    // The assignment is direct and unchecked, so a null from the provider becomes the field's
    // value.
    instance.onboardingViewModelFactory = onboardingViewModelFactory;
  }
}
