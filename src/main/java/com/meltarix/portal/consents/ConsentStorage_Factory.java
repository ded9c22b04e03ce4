/*
 * Dagger factory that assembles a ConsentStorage from preferences, Google consent storage, a reach
 * tracker and Traco user consent storage.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsentStorage_Factory implements Factory<ConsentStorage> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  public final Provider<ReachTracker> reachTrackerProvider;

  /**
   * Held as the concrete factory rather than a Provider, so each get builds a fresh
   * TracoUserConsentStorage from a context.
   */
  public final TracoUserConsentStorage_Factory tracoUserConsentStorageProvider;

  public ConsentStorage_Factory(Provider<Preferences> preferencesProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider,
      Provider<ReachTracker> reachTrackerProvider,
      TracoUserConsentStorage_Factory tracoUserConsentStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
    this.reachTrackerProvider = reachTrackerProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public ConsentStorage get() {
    // The reach tracker goes in as a Lazy: it is not fetched until the storage first uses it, and
    // the same instance is kept afterwards; the other three are fetched right away.
    return new ConsentStorage(preferencesProvider.get(), googleConsentStorageProvider.get(), DoubleCheck.lazy(reachTrackerProvider), tracoUserConsentStorageProvider.get());
  }
}
