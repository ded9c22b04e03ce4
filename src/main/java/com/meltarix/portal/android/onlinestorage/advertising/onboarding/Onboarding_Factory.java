/*
 * Produces Onboarding objects from an OnboardingStore and an AttentionMessageStore. get() fetches
 * one value from each provider, store first and message store second, then calls newInstance,
 * which invokes the constructor. This class keeps no result between calls, so each get() builds a
 * new Onboarding.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Onboarding_Factory implements Factory<Onboarding> {
  // If this provider is an OnboardingStore_Factory, each get() here also builds a new
  // OnboardingStore.
  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AttentionMessageStore> attentionMessageStoreProvider;

  public Onboarding_Factory(Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider) {
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.attentionMessageStoreProvider = attentionMessageStoreProvider;
  }

  @Override
  public Onboarding get() {
    // The two providers are resolved in argument order. If the first provider throws, the second
    // is never called.
    return newInstance(onboardingStoreProvider.get(), attentionMessageStoreProvider.get());
  }

  public static Onboarding_Factory create(Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider) {
    return new Onboarding_Factory(onboardingStoreProvider, attentionMessageStoreProvider);
  }

  // This method can be called directly to build an Onboarding from stores that already exist,
  // without any providers.
  public static Onboarding newInstance(OnboardingStore onboardingStore,
      AttentionMessageStore attentionMessageStore) {
    return new Onboarding(onboardingStore, attentionMessageStore);
  }
}
