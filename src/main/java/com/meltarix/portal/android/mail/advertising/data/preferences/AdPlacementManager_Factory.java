/*
 * Creates AdPlacementManager objects from a remote configs repository and an ad-free state
 * provider, both taken from their providers when get() is called rather than when the factory is
 * built; each get() returns a new manager.
 */
package com.meltarix.portal.android.mail.advertising.data.preferences;

import com.meltarix.portal.ads.contract.AdFreeStateProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdFreeStateProviderFactory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdPlacementManager_Factory implements Factory<AdPlacementManager> {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<AdFreeStateProvider> adFreeStateProvider;

  /**
   * Both parameters are concrete module factory types rather than plain providers, so callers must
   * pass those exact factories; they are stored under the wider Provider interface and used only
   * through get().
   */
  public AdPlacementManager_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      ApplicationModule_ProvideAdFreeStateProviderFactory adFreeStateProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.adFreeStateProvider = adFreeStateProvider;
  }

  @Override
  public final AdPlacementManager get() {
    return new AdPlacementManager(remoteConfigsRepositoryProvider.get(), adFreeStateProvider.get());
  }
}
