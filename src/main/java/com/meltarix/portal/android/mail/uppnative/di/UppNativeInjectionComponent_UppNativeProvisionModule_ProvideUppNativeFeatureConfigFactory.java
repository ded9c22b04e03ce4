/*
 * Builds the UppNativeFeatureConfig binding for Dagger, backing it with
 * UppNativeFeatureConfigDataStore. Each get() pulls a DataStore<Preferences> and a
 * RemoteConfigsRepository from their providers and pairs them with a BuildInfoProvider created on
 * the spot, so every call yields a new config object.
 */
package com.meltarix.portal.android.mail.uppnative.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider;
import com.meltarix.portal.android.mail.uppnative.config.UppNativeFeatureConfig;
import com.meltarix.portal.android.mail.uppnative.config.UppNativeFeatureConfigDataStore;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UppNativeInjectionComponent_UppNativeProvisionModule_ProvideUppNativeFeatureConfigFactory
    implements Factory<UppNativeFeatureConfig> {
  public final Provider<DataStore<Preferences>> dataStoreProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public UppNativeInjectionComponent_UppNativeProvisionModule_ProvideUppNativeFeatureConfigFactory(
      UppNativeInjectionComponent.UppNativeProvisionModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public UppNativeFeatureConfig get() {
    // BuildInfoProvider is constructed directly here instead of coming from a provider, so it
    // cannot be swapped through the graph; only the other two arguments are injected.
    return new UppNativeFeatureConfigDataStore(
        dataStoreProvider.get(), new BuildInfoProvider(), remoteConfigsRepositoryProvider.get());
  }
}
