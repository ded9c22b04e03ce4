/*
 * Produces PremiumFeatureToggleAdapterImpl instances, giving each one a Lazy handle to the
 * remote-config repository and an eagerly resolved Preferences. The premium adapter binding
 * factory consumes these and returns them as PremiumFeatureToggle.Adapter.
 */
package com.meltarix.portal.premium;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumFeatureToggleAdapterImpl_Factory
    implements Factory<PremiumFeatureToggleAdapterImpl> {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<Preferences> preferencesProvider;

  public PremiumFeatureToggleAdapterImpl_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PremiumFeatureToggleAdapterImpl get() {
    // A new Lazy is made per call, so for each adapter the repository lookup is deferred until
    // first use and happens at most once.
    return new PremiumFeatureToggleAdapterImpl(
        DoubleCheck.lazy(remoteConfigsRepositoryProvider), preferencesProvider.get());
  }
}
