/*
 * Supplies PersonalizedEntryPointsToggleImpl instances. The remote-config repository is handed
 * over as a Lazy wrapper, so it is resolved only when the toggle first asks for it. Preferences is
 * resolved immediately, at construction time.
 */
package com.meltarix.portal.personalizedentrypoints.config;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalizedEntryPointsToggleImpl_Factory
    implements Factory<PersonalizedEntryPointsToggleImpl> {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<Preferences> preferencesProvider;

  public PersonalizedEntryPointsToggleImpl_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // The constructor accepts only the concrete remote-config module factory, but it is stored as
    // a plain Provider so that get() can wrap it with DoubleCheck.lazy.
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PersonalizedEntryPointsToggleImpl get() {
    // DoubleCheck.lazy runs inside get(), so each new toggle gets its own Lazy, and the repository
    // is fetched at most once per toggle, on its first use.
    return new PersonalizedEntryPointsToggleImpl(
        DoubleCheck.lazy(remoteConfigsRepositoryProvider), preferencesProvider.get());
  }
}
