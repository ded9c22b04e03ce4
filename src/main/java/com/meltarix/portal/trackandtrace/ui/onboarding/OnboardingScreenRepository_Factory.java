/*
 * Supplies OnboardingScreenRepository objects, which depend on an OnboardingFlowRepository; get()
 * reads that provider and passes the result to newInstance.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingScreenRepository_Factory implements Factory<OnboardingScreenRepository> {
  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  public OnboardingScreenRepository_Factory(
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider) {
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
  }

  @Override
  public OnboardingScreenRepository get() {
    // Whether screen repositories share a flow repository depends only on what the provider
    // returns. This factory builds a new screen repository on each call and caches nothing.
    return newInstance(onboardingFlowRepositoryProvider.get());
  }

  public static OnboardingScreenRepository_Factory create(
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider) {
    return new OnboardingScreenRepository_Factory(onboardingFlowRepositoryProvider);
  }

  /**
   * A direct construction path that skips the provider.
   */
  public static OnboardingScreenRepository newInstance(
      OnboardingFlowRepository onboardingFlowRepository) {
    return new OnboardingScreenRepository(onboardingFlowRepository);
  }
}
