/*
 * Constructs a PlayStoreAvailabilityHelper from a Preferences and a Context. The helper's
 * constructor takes the Context first, even though the factory lists Preferences first.
 */
package com.meltarix.portal.push;

import android.content.Context;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayStoreAvailabilityHelper_Factory
    implements Factory<PlayStoreAvailabilityHelper> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<Context> contextProvider;

  public PlayStoreAvailabilityHelper_Factory(
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayStoreAvailabilityHelper get() {
    // Resolving Preferences before the Context fixes the order in which the two providers are
    // invoked on each get().
    Preferences preferences = preferencesProvider.get();
    return new PlayStoreAvailabilityHelper(contextProvider.get(), preferences);
  }
}
