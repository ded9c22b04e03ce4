/*
 * Dagger factory that builds an UpsellFeatureImpl from three dependencies: a deferred
 * RemoteConfigsRepository, Preferences and AppBrand. The repository is wrapped with
 * DoubleCheck.lazy, while the other two are resolved at construction time.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.brand.AppBrand;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsellFeatureImpl_Factory implements Factory<UpsellFeatureImpl> {
  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<AppBrand> appBrandProvider;

  /**
   * The repository source arrives as the module's concrete generated factory. The other two arrive
   * as ordinary providers.
   */
  public UpsellFeatureImpl_Factory(
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AppBrand> appBrandProvider) {
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.appBrandProvider = appBrandProvider;
  }

  /**
   * Order of work on each call: a new Lazy wraps the repository provider without resolving it,
   * then Preferences and AppBrand are fetched at once. Any failure in those two providers surfaces
   * here, while repository problems surface only when the feature first reads the Lazy.
   */
  @Override
  public UpsellFeatureImpl get() {
    return new UpsellFeatureImpl(
        DoubleCheck.lazy(remoteConfigsRepositoryProvider),
        preferencesProvider.get(),
        appBrandProvider.get());
  }
}
