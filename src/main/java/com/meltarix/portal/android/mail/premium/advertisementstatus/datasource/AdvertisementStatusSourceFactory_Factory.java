/*
 * Supplies AdvertisementStatusSourceFactory objects for Dagger from five inputs: the user-config
 * updater, the remote configs repository, the mobile context listener, the feature toggle and a
 * coroutine dispatcher. create() stores one provider for each input, and get() resolves them in
 * that order before calling newInstance, which invokes the five-argument constructor. The inputs
 * cover everything the two individual source factories in this package take, plus the toggle and
 * the dispatcher.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource;

import com.meltarix.portal.android.remoteconfig.ConfixFeatureToggle;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementStatusSourceFactory_Factory implements Factory<AdvertisementStatusSourceFactory> {
  private final Provider<UpdateUserConfig> updateUserConfigProvider;

  private final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  // This field is typed as the MobileContextListener nested in NetworkCommunicatorProvider, the
  // same dependency that MobileContextAdvertisementStatusSource_Factory takes.
  private final Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider;

  private final Provider<ConfixFeatureToggle> confixFeatureToggleProvider;

  // The dispatcher is bound without a qualifier, since the QualifierMetadata annotation is empty,
  // so whatever plain CoroutineDispatcher the graph binds is what arrives here.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private AdvertisementStatusSourceFactory_Factory(
      Provider<UpdateUserConfig> updateUserConfigProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider,
      Provider<ConfixFeatureToggle> confixFeatureToggleProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.updateUserConfigProvider = updateUserConfigProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.mobileContextListenerProvider = mobileContextListenerProvider;
    this.confixFeatureToggleProvider = confixFeatureToggleProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public AdvertisementStatusSourceFactory get() {
    // Each call resolves all five providers anew, left to right, and builds a separate
    // AdvertisementStatusSourceFactory. A provider that throws stops the chain before
    // construction.
    return newInstance(updateUserConfigProvider.get(), remoteConfigsRepositoryProvider.get(), mobileContextListenerProvider.get(), confixFeatureToggleProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AdvertisementStatusSourceFactory_Factory create(
      Provider<UpdateUserConfig> updateUserConfigProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
      Provider<NetworkCommunicatorProvider.MobileContextListener> mobileContextListenerProvider,
      Provider<ConfixFeatureToggle> confixFeatureToggleProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AdvertisementStatusSourceFactory_Factory(updateUserConfigProvider, remoteConfigsRepositoryProvider, mobileContextListenerProvider, confixFeatureToggleProvider, backgroundDispatcherProvider);
  }

  // This is the direct construction path for callers that already hold all five dependencies; it
  // bypasses the providers.
  public static AdvertisementStatusSourceFactory newInstance(UpdateUserConfig updateUserConfig,
      RemoteConfigsRepository remoteConfigsRepository,
      NetworkCommunicatorProvider.MobileContextListener mobileContextListener, ConfixFeatureToggle confixFeatureToggle,
      CoroutineDispatcher backgroundDispatcher) {
    return new AdvertisementStatusSourceFactory(updateUserConfig, remoteConfigsRepository, mobileContextListener, confixFeatureToggle, backgroundDispatcher);
  }
}
