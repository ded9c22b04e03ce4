package com.meltarix.portal.android.remoteconfig.internal.di;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.remoteconfig.ConFixSettings;
import com.meltarix.portal.android.remoteconfig.ConfixFeatureToggle;
import com.meltarix.portal.android.remoteconfig.LocalConfigsCleaner;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.RemoteConfigurationAppLifecycleObserver;
import com.meltarix.portal.android.remoteconfig.SyncAllConfigurationsUseCase;
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig;
import com.meltarix.portal.android.remoteconfig.internal.RemoteConfigsRepositoryImpl;
import com.meltarix.portal.android.remoteconfig.internal.RemoteConfigsRepositoryImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.DataStoreProviderImpl;
import com.meltarix.portal.android.remoteconfig.internal.data.local.DataStoreProviderImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource;
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.RemoteConfigsSerializer;
import com.meltarix.portal.android.remoteconfig.internal.data.local.RemoteConfigsSerializer_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.UpdateUserConfigImpl;
import com.meltarix.portal.android.remoteconfig.internal.data.network.ConFixCommunicatorProvider;
import com.meltarix.portal.android.remoteconfig.internal.data.network.ConFixCommunicatorProvider_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.ConFixService;
import com.meltarix.portal.android.remoteconfig.internal.data.network.GuestConFixCommunicator;
import com.meltarix.portal.android.remoteconfig.internal.data.network.GuestConFixCommunicator_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSourceImpl;
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSourceImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.RetrofitServiceFactory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.RetrofitServiceFactory_Factory;
import com.meltarix.portal.android.remoteconfig.internal.doamin.SyncAllConfigurationsUseCaseImpl;
import com.meltarix.portal.android.remoteconfig.internal.tracking.TrackingHelper;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

/**
 * Entry point to the remote config graph: call factory().create(...), and each component built
 * that way holds its own graph.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRemoteConfigInjectionComponent {
  private DaggerRemoteConfigInjectionComponent() {
  }

  public static RemoteConfigInjectionComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RemoteConfigInjectionComponent.Factory {
    @Override
    public RemoteConfigInjectionComponent create(ConfixFeatureToggle confixFeatureToggle,
        RemoteConfigDIModule remoteConfigDIModule) {
      // Both inputs are checked before construction, so a null fails here with a
      // NullPointerException instead of later inside a provider.
      Preconditions.checkNotNull(confixFeatureToggle);
      Preconditions.checkNotNull(remoteConfigDIModule);
      return new RemoteConfigInjectionComponentImpl(remoteConfigDIModule, confixFeatureToggle);
    }
  }

  // Only the ConFixService, the DataStoreProviderImpl and the RemoteConfigsRepositoryImpl are
  // wrapped in DoubleCheck, so each is built once per component. Every other binding is rebuilt on
  // each request.
  private static final class RemoteConfigInjectionComponentImpl implements RemoteConfigInjectionComponent {
    private final ConfixFeatureToggle confixFeatureToggle;

    private final RemoteConfigDIModule remoteConfigDIModule;

    private final RemoteConfigInjectionComponentImpl remoteConfigInjectionComponentImpl = this;

    Provider<Json> provideJsonProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

    Provider<ConFixSettings> provideConFixSettingsProvider;

    Provider<ConFixService> provideProvider;

    Provider<GuestConFixCommunicator> guestConFixCommunicatorProvider;

    Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    Provider<AccountManager> provideAccountManagerProvider;

    Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    Provider<ConFixCommunicatorProvider> conFixCommunicatorProvider;

    Provider<NetworkDataSourceImpl> networkDataSourceImplProvider;

    Provider<Context> provideAppContextProvider;

    Provider<RemoteConfigsSerializer> remoteConfigsSerializerProvider;

    Provider<DataStoreProviderImpl> dataStoreProviderImplProvider;

    Provider<TrackingHelper> provideTrackingHelperProvider;

    Provider<LocalDataSource> localDataSourceProvider;

    Provider<RemoteConfigsRepositoryImpl> remoteConfigsRepositoryImplProvider;

    RemoteConfigInjectionComponentImpl(RemoteConfigDIModule remoteConfigDIModuleParam,
        ConfixFeatureToggle confixFeatureToggleParam) {
      this.confixFeatureToggle = confixFeatureToggleParam;
      this.remoteConfigDIModule = remoteConfigDIModuleParam;
      initialize(remoteConfigDIModuleParam, confixFeatureToggleParam);

    }

    /**
     * Builds a new use case per call. The account manager is requested from the module each time,
     * while the repository is the component's single instance.
     */
    SyncAllConfigurationsUseCaseImpl syncAllConfigurationsUseCaseImpl() {
      return new SyncAllConfigurationsUseCaseImpl(confixFeatureToggle, RemoteConfigDIModule_ProvideAccountManagerFactory.provideAccountManager(remoteConfigDIModule), remoteConfigsRepositoryImplProvider.get());
    }

    RemoteConfigurationAppLifecycleObserver remoteConfigurationAppLifecycleObserver(
        ) {
      return new RemoteConfigurationAppLifecycleObserver(syncAllConfigurationsUseCaseImpl());
    }

    /**
     * Builds a new LocalDataSource on every call, but all of them share this component's one
     * DataStoreProviderImpl. The tracking helper is fetched from the module again each time.
     */
    LocalDataSource localDataSource() {
      return new LocalDataSource(dataStoreProviderImplProvider.get(), RemoteConfigDIModule_ProvideTrackingHelperFactory.provideTrackingHelper(remoteConfigDIModule));
    }

    UpdateUserConfigImpl updateUserConfigImpl() {
      return new UpdateUserConfigImpl(localDataSource());
    }

    /**
     * Order matters here. Each create call captures the provider fields as they are at that
     * moment, so a provider must be assigned before any line that passes it on. Moving a consumer
     * above its dependency would hand it a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RemoteConfigDIModule remoteConfigDIModuleParam,
        final ConfixFeatureToggle confixFeatureToggleParam) {
      // Json is unscoped, so the module is asked again on every get, by both the Retrofit factory
      // and the serializer.
      this.provideJsonProvider = RemoteConfigDIModule_ProvideJsonFactory.create(remoteConfigDIModuleParam);
      this.provideOkHttpClientProvider = RemoteConfigDIModule_ProvideOkHttpClientFactory.create(remoteConfigDIModuleParam);
      this.retrofitServiceFactoryProvider = RetrofitServiceFactory_Factory.create(provideJsonProvider, provideOkHttpClientProvider);
      this.provideConFixSettingsProvider = RemoteConfigDIModule_ProvideConFixSettingsFactory.create(remoteConfigDIModuleParam);
      // The ConFixService is created lazily on the first get, then reused for the life of the
      // component.
      this.provideProvider = DoubleCheck.provider(RemoteConfigDIModule_ProvideFactory.create(remoteConfigDIModuleParam, retrofitServiceFactoryProvider, provideConFixSettingsProvider));
      this.guestConFixCommunicatorProvider = GuestConFixCommunicator_Factory.create(provideProvider);
      this.provideNetworkCommunicatorProvider = RemoteConfigDIModule_ProvideNetworkCommunicatorProviderFactory.create(remoteConfigDIModuleParam);
      this.provideAccountManagerProvider = RemoteConfigDIModule_ProvideAccountManagerFactory.create(remoteConfigDIModuleParam);
      this.provideBackgroundDispatcherProvider = RemoteConfigDIModule_ProvideBackgroundDispatcherFactory.create(remoteConfigDIModuleParam);
      this.conFixCommunicatorProvider = ConFixCommunicatorProvider_Factory.create(guestConFixCommunicatorProvider, provideNetworkCommunicatorProvider, provideAccountManagerProvider, retrofitServiceFactoryProvider, provideBackgroundDispatcherProvider);
      this.networkDataSourceImplProvider = NetworkDataSourceImpl_Factory.create(conFixCommunicatorProvider);
      this.provideAppContextProvider = RemoteConfigDIModule_ProvideAppContextFactory.create(remoteConfigDIModuleParam);
      this.remoteConfigsSerializerProvider = RemoteConfigsSerializer_Factory.create(provideJsonProvider);
      // Kept single per component so that every LocalDataSource, including those built by
      // localDataSource(), works against the same instance.
      this.dataStoreProviderImplProvider = DoubleCheck.provider(DataStoreProviderImpl_Factory.create(provideAppContextProvider, remoteConfigsSerializerProvider));
      this.provideTrackingHelperProvider = RemoteConfigDIModule_ProvideTrackingHelperFactory.create(remoteConfigDIModuleParam);
      // Raw casts hand the implementation providers to factories that expect the interface types
      this.localDataSourceProvider = LocalDataSource_Factory.create((Provider) dataStoreProviderImplProvider, provideTrackingHelperProvider);
      // The repository is single per component. provideRemoteConfigsRepository,
      // provideLocalConfigsCleaner and the sync use case all receive this same object.
      this.remoteConfigsRepositoryImplProvider = DoubleCheck.provider(RemoteConfigsRepositoryImpl_Factory.create((Provider) networkDataSourceImplProvider, localDataSourceProvider, provideTrackingHelperProvider));
    }

    @Override
    public RemoteConfigsRepository provideRemoteConfigsRepository() {
      return remoteConfigsRepositoryImplProvider.get();
    }

    @Override
    public SyncAllConfigurationsUseCase provideSyncAllConfigurationsUseCase() {
      return syncAllConfigurationsUseCaseImpl();
    }

    @Override
    public LocalConfigsCleaner provideLocalConfigsCleaner() {
      // Each call returns a new cleaner, always wrapping the shared repository.
      return new LocalConfigsCleaner(remoteConfigsRepositoryImplProvider.get());
    }

    @Override
    public LifecycleObserver provideLifecycleObserver() {
      // Each call returns a distinct observer holding its own new use case.
      return remoteConfigurationAppLifecycleObserver();
    }

    @Override
    public UpdateUserConfig provideUpdateUserConfig() {
      // Each call creates a new UpdateUserConfigImpl and LocalDataSource, both over the shared
      // data store provider.
      return updateUserConfigImpl();
    }
  }
}
