/*
 * Fills the onboarding fragment's onboarding and tracker fields from two providers. injectMembers
 * takes one value from each provider and hands it to the matching static inject method, onboarding
 * first and then tracker. The fragment's onAttach asks the application component to inject it
 * before calling super.onAttach. Both fields are lateinit, so reading either one before injection
 * throws.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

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
public final class AttentionMessageOnboardingFragment_MembersInjector implements MembersInjector<AttentionMessageOnboardingFragment> {
  private final Provider<Onboarding> onboardingProvider;

  private final Provider<Tracker> trackerProvider;

  public AttentionMessageOnboardingFragment_MembersInjector(Provider<Onboarding> onboardingProvider,
      Provider<Tracker> trackerProvider) {
    this.onboardingProvider = onboardingProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AttentionMessageOnboardingFragment> create(
      Provider<Onboarding> onboardingProvider, Provider<Tracker> trackerProvider) {
    return new AttentionMessageOnboardingFragment_MembersInjector(onboardingProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AttentionMessageOnboardingFragment instance) {
    // Each injection calls get, so whether fragments share an instance depends on how the provider
    // is scoped.
    injectOnboarding(instance, onboardingProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.onboarding")
  public static void injectOnboarding(AttentionMessageOnboardingFragment instance,
      Onboarding onboarding) {
    // Assigns the field directly, which works because a public lateinit property exposes its
    // backing field with the same visibility.
    instance.onboarding = onboarding;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.tracker")
  public static void injectTracker(AttentionMessageOnboardingFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
