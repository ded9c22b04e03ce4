/*
 * Completes an OnboardingActivity by writing three fields: the Smart Inbox account provider, the
 * onboarding tracker helper and the onboarding flow repository. injectMembers asks each stored
 * provider for a value and passes it to a static setter that assigns the field directly, so the
 * activity's fields need package or wider visibility.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * Unlike the other two fields, this name has no Provider suffix, but it still holds a Provider;
   * calling get() on it returns the SmartInboxAccountProvider itself.
   */
  private final Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

  private final Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  public OnboardingActivity_MembersInjector(Provider<SmartInboxAccountProvider> smartInboxAccountProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider) {
    this.smartInboxAccountProvider = smartInboxAccountProvider;
    this.onboardingTrackerHelperProvider = onboardingTrackerHelperProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<SmartInboxAccountProvider> smartInboxAccountProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider) {
    return new OnboardingActivity_MembersInjector(smartInboxAccountProvider, onboardingTrackerHelperProvider, onboardingFlowRepositoryProvider);
  }

  /**
   * Fields are set in declaration order. Because each value is read from its provider at call
   * time, calling this again reads all three again and overwrites the fields.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
    injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity.smartInboxAccountProvider")
  public static void injectSmartInboxAccountProvider(OnboardingActivity instance,
      SmartInboxAccountProvider smartInboxAccountProvider) {
    instance.smartInboxAccountProvider = smartInboxAccountProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity.onboardingTrackerHelper")
  public static void injectOnboardingTrackerHelper(OnboardingActivity instance,
      OnboardingTrackerHelper onboardingTrackerHelper) {
    instance.onboardingTrackerHelper = onboardingTrackerHelper;
  }

  /**
   * These static setters accept objects built by hand, so a caller can fill one field without
   * creating the whole injector.
   */
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity.onboardingFlowRepository")
  public static void injectOnboardingFlowRepository(OnboardingActivity instance,
      OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }
}
