/*
 * Wires the remote configuration feature through Dagger providers. The component constructor takes
 * two modules, the Context, an OkHttpClient, the Confix settings, a TrackingHelper, a request
 * parameter provider and a debug-build flag, and turns them into a chain of factories. Data flows
 * from 34 brand-aware config parsers and a ConfixService through the network and local data
 * sources into RemoteConfigsRepositoryImpl. A debug repository wraps that repository, and the sync
 * use case and lifecycle observer consume the debug repository. Providers wrapped in DoubleCheck
 * are created on first get and then shared per component; the rest create new objects on each
 * request.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.LifecycleObserver;
import com.google.common.collect.ImmutableMap;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.remoteconfig.ConfixRequestParametersProvider;
import com.meltarix.portal.android.remoteconfig.ConfixSettings;
import com.meltarix.portal.android.remoteconfig.LocalConfigsCleaner;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.SyncAllConfigurationsUseCase;
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig;
import com.meltarix.portal.android.remoteconfig.debug.DebugOverrideApiImpl;
import com.meltarix.portal.android.remoteconfig.debug.DebugOverrideApiImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.DebugRemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.internal.DebugRemoteConfigsRepository_Factory;
import com.meltarix.portal.android.remoteconfig.internal.RemoteConfigsRepositoryImpl;
import com.meltarix.portal.android.remoteconfig.internal.RemoteConfigsRepositoryImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.debug.DebugOverrideStore_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.DataStoreProviderImpl;
import com.meltarix.portal.android.remoteconfig.internal.data.local.DataStoreProviderImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource;
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.RemoteConfigDebugDataStore;
import com.meltarix.portal.android.remoteconfig.internal.data.local.RemoteConfigDebugDataStore_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.RemoteConfigsSerializer_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.local.UpdateUserConfigImpl;
import com.meltarix.portal.android.remoteconfig.internal.data.network.ConfixCommunicatorProvider_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.ConfixService;
import com.meltarix.portal.android.remoteconfig.internal.data.network.GuestConfixCommunicator_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSourceImpl;
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSourceImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.data.network.RetrofitServiceFactory_Factory;
import com.meltarix.portal.android.remoteconfig.internal.doamin.SyncAllConfigurationsUseCaseImpl;
import com.meltarix.portal.android.remoteconfig.internal.doamin.SyncAllConfigurationsUseCaseImpl_Factory;
import com.meltarix.portal.android.remoteconfig.internal.periodicsync.RemoteConfigurationAppLifecycleObserver;
import com.meltarix.portal.android.remoteconfig.internal.periodicsync.RemoteConfigurationAppLifecycleObserver_Factory;
import com.meltarix.portal.android.remoteconfig.internal.tracking.TrackingHelper;
import com.meltarix.portal.android.remoteconfig.models.AdsConfig;
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig;
import com.meltarix.portal.android.remoteconfig.models.AlbumsConfig;
import com.meltarix.portal.android.remoteconfig.models.AppAsSecondFactorConfig;
import com.meltarix.portal.android.remoteconfig.models.AppMonConfig;
import com.meltarix.portal.android.remoteconfig.models.AppUpdateConfig;
import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig;
import com.meltarix.portal.android.remoteconfig.models.CloudTimelineFeatureConfig;
import com.meltarix.portal.android.remoteconfig.models.ContractConfig;
import com.meltarix.portal.android.remoteconfig.models.CountryOfResidenceConfig;
import com.meltarix.portal.android.remoteconfig.models.CrashTrackingConfig;
import com.meltarix.portal.android.remoteconfig.models.DebugSettingsConfig;
import com.meltarix.portal.android.remoteconfig.models.EsimConfig;
import com.meltarix.portal.android.remoteconfig.models.GeneralFeatureFlags;
import com.meltarix.portal.android.remoteconfig.models.InteractiveEmailConfig;
import com.meltarix.portal.android.remoteconfig.models.InterstitialAdConfig;
import com.meltarix.portal.android.remoteconfig.models.MailListAndSyncConfig;
import com.meltarix.portal.android.remoteconfig.models.MailSearchConfig;
import com.meltarix.portal.android.remoteconfig.models.NewsletterJumpConfig;
import com.meltarix.portal.android.remoteconfig.models.PermissionPlayOutUserConfig;
import com.meltarix.portal.android.remoteconfig.models.PhotoBackupFeatureConfig;
import com.meltarix.portal.android.remoteconfig.models.PhotoRemindersFeatureConfig;
import com.meltarix.portal.android.remoteconfig.models.PremiumProvisioningConfig;
import com.meltarix.portal.android.remoteconfig.models.ProfileViewConfig;
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig;
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config;
import com.meltarix.portal.android.remoteconfig.models.SharingExperienceConfig;
import com.meltarix.portal.android.remoteconfig.models.SplashScreenConfig;
import com.meltarix.portal.android.remoteconfig.models.ThemeConfig;
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config;
import com.meltarix.portal.android.remoteconfig.models.TrustedDialogConfig;
import com.meltarix.portal.android.remoteconfig.models.UclConfig;
import com.meltarix.portal.android.remoteconfig.models.UppNativeUserConfig;
import com.meltarix.portal.android.remoteconfig.models.UpsellConfig;
import com.meltarix.portal.authentication.login.AppBrand;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import java.util.Map;
import okhttp3.OkHttpClient;

/**
 * Holds the remote config graph: each RemoteConfigInjectionComponentImpl built by the application
 * holds its own graph.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRemoteConfigInjectionComponent {
  // Private, so the outer class only serves as a namespace for the component implementation.
  private DaggerRemoteConfigInjectionComponent() {
  }

  // The parser map, the Confix service, the data store provider, the repositories and the
  // lifecycle observer are built once per component; every other binding is rebuilt on each
  // request.
  public static final class RemoteConfigInjectionComponentImpl implements RemoteConfigInjectionComponent {
    /**
     * The TrackingHelper passed to the constructor, kept as it is. The graph itself reads the same
     * object through a separate InstanceFactory built in the constructor.
     */
    public final TrackingHelper trackingHelper;

    /**
     * Returns the constructor's Context on every get. It feeds the brand, both preference stores,
     * the data store provider, the debug-build check and the lifecycle observer.
     */
    public final InstanceFactory appContextProvider;

    /**
     * Wrapped in DoubleCheck, so the brand is resolved once, on the first parser request, and the
     * same AppBrand goes to all 34 parser factories below.
     */
    public final Provider<AppBrand> provideAppBrandProvider;

    /**
     * Each parser factory holds the module and the shared brand provider and is unscoped. Every
     * get calls the module method again and may return a new parser.
     */
    public final ConfigHandlersModule_ProvideAdsConfigParserFactory provideAdsConfigParserProvider;

    public final ConfigHandlersModule_ProvideContractConfigParserFactory provideContractConfigParserProvider;

    public final ConfigHandlersModule_ProvideDebugSettingsConfigParserFactory provideDebugSettingsConfigParserProvider;

    public final ConfigHandlersModule_ProvideCloudTimelineFeatureConfigParserFactory provideCloudTimelineFeatureConfigParserProvider;

    public final ConfigHandlersModule_ProvideSharingExperienceConfigParserFactory provideSharingExperienceConfigParserProvider;

    public final ConfigHandlersModule_ProvideMailSearchConfigParserFactory provideMailSearchConfigParserProvider;

    public final ConfigHandlersModule_ProvidePhotoRemindersFeatureConfigParserFactory providePhotoRemindersFeatureConfigParserProvider;

    public final ConfigHandlersModule_ProvideAdvertisingIdentityConfigParserFactory provideAdvertisingIdentityConfigParserProvider;

    public final ConfigHandlersModule_ProvideUpsellConfigParserFactory provideUpsellConfigParserProvider;

    public final ConfigHandlersModule_ProvideThemeConfigParserFactory provideThemeConfigParserProvider;

    public final ConfigHandlersModule_ProvideProfileViewConfigFactory provideProfileViewConfigProvider;

    public final ConfigHandlersModule_ProvideUppNativeConfigParserFactory provideUppNativeConfigParserProvider;

    public final ConfigHandlersModule_ProvidePermissionPlayOutUserConfigParserFactory providePermissionPlayOutUserConfigParserProvider;

    public final ConfigHandlersModule_ProvidePhotoBackupFeatureConfigParserFactory providePhotoBackupFeatureConfigParserProvider;

    public final ConfigHandlersModule_ProvideInteractiveEmailConfigParserFactory provideInteractiveEmailConfigParserProvider;

    public final ConfigHandlersModule_ProvideCloudFeatureConfigParserFactory provideCloudFeatureConfigParserProvider;

    public final ConfigHandlersModule_ProvideTracking2ConfigParserFactory provideTracking2ConfigParserProvider;

    public final ConfigHandlersModule_ProvideGeneralFeatureFlagsConfigParserFactory provideGeneralFeatureFlagsConfigParserProvider;

    public final ConfigHandlersModule_ProvideGmxRebrandingConfigParserFactory provideGmxRebrandingConfigParserProvider;

    public final ConfigHandlersModule_ProvideSplashScreenConfigParserFactory provideSplashScreenConfigParserProvider;

    public final ConfigHandlersModule_ProvideCountryOfResidenceConfigParserFactory provideCountryOfResidenceConfigParserProvider;

    public final ConfigHandlersModule_ProvideInterstitialAdConfigFactory provideInterstitialAdConfigProvider;

    public final ConfigHandlersModule_ProvideShareV2ConfigParserFactory provideShareV2ConfigParserProvider;

    public final ConfigHandlersModule_ProvidePremiumProvisioningConfigFactory providePremiumProvisioningConfigProvider;

    public final ConfigHandlersModule_ProvideAppUpdateConfigParserFactory provideAppUpdateConfigParserProvider;

    public final ConfigHandlersModule_ProvideCrashTrackingConfigParserFactory provideCrashTrackingConfigParserProvider;

    public final ConfigHandlersModule_ProvideAppAsSecondFactorConfigParserFactory provideAppAsSecondFactorConfigParserProvider;

    public final ConfigHandlersModule_ProvideEsimConfigParserFactory provideEsimConfigParserProvider;

    public final ConfigHandlersModule_ProvideUclConfigParserFactory provideUclConfigParserProvider;

    public final ConfigHandlersModule_ProvideAppMonConfigParserFactory provideAppMonConfigParserProvider;

    public final ConfigHandlersModule_ProvideMailListAndSyncConfigParserFactory provideMailListAndSyncConfigParserProvider;

    public final ConfigHandlersModule_ProvideTrustedDialogConfigParserFactory provideTrustedDialogConfigParserProvider;

    public final ConfigHandlersModule_ProvideAlbumsConfigParserFactory provideAlbumsConfigParserProvider;

    public final ConfigHandlersModule_ProvideNewsletterJumpConfigParserFactory provideNewsletterJumpConfigParserProvider;

    /**
     * Maps each RemoteConfig model class to its parser provider. It is not wrapped in DoubleCheck,
     * so each get builds a new Map and calls get on all 34 parser providers, and every consumer
     * that resolves it gets its own parser instances. The builder size of 34 matches the number of
     * put calls. Adding a config needs a new factory field, its construction in the constructor
     * and a put entry.
     */
    public final MapFactory mapOfClassOfAndConfigSetParserOfProvider;

    /**
     * Unscoped, so the Retrofit factory and the config serializer each receive whatever Json this
     * module factory produces per request.
     */
    public final RemoteConfigDIModule_ProvideJsonFactory provideJsonProvider;

    /**
     * Unscoped factory over the Json provider and the given OkHttpClient. Both the ConfixService
     * and the communicator provider take it.
     */
    public final RetrofitServiceFactory_Factory retrofitServiceFactoryProvider;

    public final InstanceFactory confixSettingsProvider;

    /**
     * One preferences DataStore per component for debug settings, created on first use from the
     * module and the Context.
     */
    public final Provider<DataStore<Preferences>> provideRemoteConfigDebugDataStoreProvider;

    /**
     * Combines the debug DataStore with isDebugBuildParam from the constructor.
     * provideIsDebugBuildProvider derives its own flag from the module and Context, so the two
     * debug flags can differ.
     */
    public final Provider<RemoteConfigDebugDataStore> remoteConfigDebugDataStoreProvider;

    /**
     * The single ConfixService of this component. It is built from the Retrofit factory, the
     * Confix settings and the debug data store, and the guest communicator factory receives it.
     */
    public final Provider<ConfixService> provideProvider;

    /**
     * Unscoped, so each get asks the module for the AccountManager again. It is assigned inside
     * the argument list of confixCommunicatorProvider in the constructor. The repository, the
     * debug repository and the sync use case factory read it later, so that assignment must stay
     * ahead of them.
     */
    public final RemoteConfigDIModule_ProvideAccountManagerFactory provideAccountManagerProvider;

    /**
     * Unscoped. It combines the guest communicator, a network communicator provider, the account
     * manager, the Retrofit factory, a background dispatcher and the debug data store.
     */
    public final ConfixCommunicatorProvider_Factory confixCommunicatorProvider;

    public final NetworkDataSourceImpl_Factory networkDataSourceImplProvider;

    /**
     * Because LocalDataSource is unscoped, this DoubleCheck is what makes every LocalDataSource in
     * the component use the same DataStoreProviderImpl.
     */
    public final Provider<DataStoreProviderImpl> dataStoreProviderImplProvider;

    /**
     * Unscoped: each get builds a new LocalDataSource over the shared DataStoreProviderImpl and
     * the TrackingHelper.
     */
    public final LocalDataSource_Factory localDataSourceProvider;

    /**
     * The one repository per component. provideRemoteConfigsRepository and
     * provideLocalConfigsCleaner return it directly.
     */
    public final Provider<RemoteConfigsRepositoryImpl> remoteConfigsRepositoryImplProvider;

    /**
     * A separate preferences DataStore for debug overrides, one per component, distinct from the
     * remote config debug store.
     */
    public final Provider<DataStore<Preferences>> provideDebugOverridesDataStoreProvider;

    /**
     * Unscoped: each consumer gets a new DebugOverrideStore, all over the same overrides
     * DataStore.
     */
    public final DebugOverrideStore_Factory debugOverrideStoreProvider;

    /**
     * Unscoped, so the debug-build answer is computed again from the module and Context on each
     * get.
     */
    public final RemoteConfigDIModule_ProvideIsDebugBuildFactory provideIsDebugBuildProvider;

    /**
     * A single debug repository over the shared RemoteConfigsRepositoryImpl, together with the
     * override store, parser map, account manager and debug-build check.
     */
    public final Provider<DebugRemoteConfigsRepository> debugRemoteConfigsRepositoryProvider;

    /**
     * One observer per component, returned by every provideLifecycleObserver call.
     */
    public final Provider<RemoteConfigurationAppLifecycleObserver> remoteConfigurationAppLifecycleObserverProvider;

    /**
     * One per component, built from the parser map, the override store, the local data source and
     * the debug-build check.
     */
    public final Provider<DebugOverrideApiImpl> debugOverrideApiImplProvider;

    /**
     * Only assembles providers. DoubleCheck wrappers create nothing until their first get, so no
     * network, DataStore or parser work happens here. Fields are assigned in dependency order,
     * each provider before the ones that take it, so reordering these lines can pass a null field
     * into a factory.
     */
    public RemoteConfigInjectionComponentImpl(
        RemoteConfigDIModule remoteConfigDIModuleParam, ConfigHandlersModule configHandlersModuleParam,
        Context contextParam, OkHttpClient okHttpClientParam, ConfixSettings confixSettingsParam,
        TrackingHelper trackingHelperParam, ConfixRequestParametersProvider confixRequestParametersProviderParam,
        Boolean isDebugBuildParam) {
      this.trackingHelper = trackingHelperParam;
      // InstanceFactory.create rejects null. A null Context, OkHttpClient, settings, tracking
      // helper, request parameter provider or debug flag therefore fails here at construction
      // rather than on first use.
      this.appContextProvider = (InstanceFactory) InstanceFactory.create(contextParam);
      this.provideAppBrandProvider = DoubleCheck.provider(new CoreBrandModule_ProvideAppBrandFactory(appContextProvider));
      // All 34 parser factories share configHandlersModuleParam and the one brand provider. Once
      // the brand is resolved, it stays fixed for this component.
      this.provideAdsConfigParserProvider = new ConfigHandlersModule_ProvideAdsConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideContractConfigParserProvider = new ConfigHandlersModule_ProvideContractConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideDebugSettingsConfigParserProvider = new ConfigHandlersModule_ProvideDebugSettingsConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideCloudTimelineFeatureConfigParserProvider = new ConfigHandlersModule_ProvideCloudTimelineFeatureConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideSharingExperienceConfigParserProvider = new ConfigHandlersModule_ProvideSharingExperienceConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideMailSearchConfigParserProvider = new ConfigHandlersModule_ProvideMailSearchConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.providePhotoRemindersFeatureConfigParserProvider = new ConfigHandlersModule_ProvidePhotoRemindersFeatureConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideAdvertisingIdentityConfigParserProvider = new ConfigHandlersModule_ProvideAdvertisingIdentityConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideUpsellConfigParserProvider = new ConfigHandlersModule_ProvideUpsellConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideThemeConfigParserProvider = new ConfigHandlersModule_ProvideThemeConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideProfileViewConfigProvider = new ConfigHandlersModule_ProvideProfileViewConfigFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideUppNativeConfigParserProvider = new ConfigHandlersModule_ProvideUppNativeConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.providePermissionPlayOutUserConfigParserProvider = new ConfigHandlersModule_ProvidePermissionPlayOutUserConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.providePhotoBackupFeatureConfigParserProvider = new ConfigHandlersModule_ProvidePhotoBackupFeatureConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideInteractiveEmailConfigParserProvider = new ConfigHandlersModule_ProvideInteractiveEmailConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideCloudFeatureConfigParserProvider = new ConfigHandlersModule_ProvideCloudFeatureConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideTracking2ConfigParserProvider = new ConfigHandlersModule_ProvideTracking2ConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideGeneralFeatureFlagsConfigParserProvider = new ConfigHandlersModule_ProvideGeneralFeatureFlagsConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideGmxRebrandingConfigParserProvider = new ConfigHandlersModule_ProvideGmxRebrandingConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideSplashScreenConfigParserProvider = new ConfigHandlersModule_ProvideSplashScreenConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideCountryOfResidenceConfigParserProvider = new ConfigHandlersModule_ProvideCountryOfResidenceConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideInterstitialAdConfigProvider = new ConfigHandlersModule_ProvideInterstitialAdConfigFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideShareV2ConfigParserProvider = new ConfigHandlersModule_ProvideShareV2ConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.providePremiumProvisioningConfigProvider = new ConfigHandlersModule_ProvidePremiumProvisioningConfigFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideAppUpdateConfigParserProvider = new ConfigHandlersModule_ProvideAppUpdateConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideCrashTrackingConfigParserProvider = new ConfigHandlersModule_ProvideCrashTrackingConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideAppAsSecondFactorConfigParserProvider = new ConfigHandlersModule_ProvideAppAsSecondFactorConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideEsimConfigParserProvider = new ConfigHandlersModule_ProvideEsimConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideUclConfigParserProvider = new ConfigHandlersModule_ProvideUclConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideAppMonConfigParserProvider = new ConfigHandlersModule_ProvideAppMonConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideMailListAndSyncConfigParserProvider = new ConfigHandlersModule_ProvideMailListAndSyncConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideTrustedDialogConfigParserProvider = new ConfigHandlersModule_ProvideTrustedDialogConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideAlbumsConfigParserProvider = new ConfigHandlersModule_ProvideAlbumsConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      this.provideNewsletterJumpConfigParserProvider = new ConfigHandlersModule_ProvideNewsletterJumpConfigParserFactory(configHandlersModuleParam, provideAppBrandProvider);
      // Parser per configuration model class
      this.mapOfClassOfAndConfigSetParserOfProvider = MapFactory.builder(34)
          .put(AdsConfig.class, (Provider) provideAdsConfigParserProvider)
          .put(ContractConfig.class, (Provider) provideContractConfigParserProvider)
          .put(DebugSettingsConfig.class, (Provider) provideDebugSettingsConfigParserProvider)
          .put(CloudTimelineFeatureConfig.class, (Provider) provideCloudTimelineFeatureConfigParserProvider)
          .put(SharingExperienceConfig.class, (Provider) provideSharingExperienceConfigParserProvider)
          .put(MailSearchConfig.class, (Provider) provideMailSearchConfigParserProvider)
          .put(PhotoRemindersFeatureConfig.class, (Provider) providePhotoRemindersFeatureConfigParserProvider)
          .put(AdvertisingIdentityConfig.class, (Provider) provideAdvertisingIdentityConfigParserProvider)
          .put(UpsellConfig.class, (Provider) provideUpsellConfigParserProvider)
          .put(ThemeConfig.class, (Provider) provideThemeConfigParserProvider)
          .put(ProfileViewConfig.class, (Provider) provideProfileViewConfigProvider)
          .put(UppNativeUserConfig.class, (Provider) provideUppNativeConfigParserProvider)
          .put(PermissionPlayOutUserConfig.class, (Provider) providePermissionPlayOutUserConfigParserProvider)
          .put(PhotoBackupFeatureConfig.class, (Provider) providePhotoBackupFeatureConfigParserProvider)
          .put(InteractiveEmailConfig.class, (Provider) provideInteractiveEmailConfigParserProvider)
          .put(CloudFeatureConfig.class, (Provider) provideCloudFeatureConfigParserProvider)
          .put(Tracking2Config.class, (Provider) provideTracking2ConfigParserProvider)
          .put(GeneralFeatureFlags.class, (Provider) provideGeneralFeatureFlagsConfigParserProvider)
          .put(RebrandingConfig.class, (Provider) provideGmxRebrandingConfigParserProvider)
          .put(SplashScreenConfig.class, (Provider) provideSplashScreenConfigParserProvider)
          .put(CountryOfResidenceConfig.class, (Provider) provideCountryOfResidenceConfigParserProvider)
          .put(InterstitialAdConfig.class, (Provider) provideInterstitialAdConfigProvider)
          .put(ShareV2Config.class, (Provider) provideShareV2ConfigParserProvider)
          .put(PremiumProvisioningConfig.class, (Provider) providePremiumProvisioningConfigProvider)
          .put(AppUpdateConfig.class, (Provider) provideAppUpdateConfigParserProvider)
          .put(CrashTrackingConfig.class, (Provider) provideCrashTrackingConfigParserProvider)
          .put(AppAsSecondFactorConfig.class, (Provider) provideAppAsSecondFactorConfigParserProvider)
          .put(EsimConfig.class, (Provider) provideEsimConfigParserProvider)
          .put(UclConfig.class, (Provider) provideUclConfigParserProvider)
          .put(AppMonConfig.class, (Provider) provideAppMonConfigParserProvider)
          .put(MailListAndSyncConfig.class, (Provider) provideMailListAndSyncConfigParserProvider)
          .put(TrustedDialogConfig.class, (Provider) provideTrustedDialogConfigParserProvider)
          .put(AlbumsConfig.class, (Provider) provideAlbumsConfigParserProvider)
          .put(NewsletterJumpConfig.class, (Provider) provideNewsletterJumpConfigParserProvider)
          .build();
      this.provideJsonProvider = new RemoteConfigDIModule_ProvideJsonFactory();
      // The OkHttpClient reaches the graph only through the Retrofit factory.
      InstanceFactory okHttpClientProvider = (InstanceFactory) InstanceFactory.create(okHttpClientParam);
      this.retrofitServiceFactoryProvider = new RetrofitServiceFactory_Factory(provideJsonProvider, okHttpClientProvider);
      // Read only by the ConfixService provider.
      this.confixSettingsProvider = (InstanceFactory) InstanceFactory.create(confixSettingsParam);
      this.provideRemoteConfigDebugDataStoreProvider = DoubleCheck.provider(new RemoteConfigDIModule_ProvideRemoteConfigDebugDataStoreFactory(remoteConfigDIModuleParam, appContextProvider));
      InstanceFactory isDebugBuildFlagProvider = (InstanceFactory) InstanceFactory.create(isDebugBuildParam);
      // Scoped, so the ConfixService, the communicator provider and any later reader all share one
      // RemoteConfigDebugDataStore.
      this.remoteConfigDebugDataStoreProvider = DoubleCheck.provider(new RemoteConfigDebugDataStore_Factory(provideRemoteConfigDebugDataStoreProvider, isDebugBuildFlagProvider));
      this.provideProvider = DoubleCheck.provider(new RemoteConfigDIModule_ProvideFactory(remoteConfigDIModuleParam, retrofitServiceFactoryProvider, confixSettingsProvider, remoteConfigDebugDataStoreProvider));
      this.confixCommunicatorProvider = new ConfixCommunicatorProvider_Factory(
          new GuestConfixCommunicator_Factory(provideProvider), new RemoteConfigDIModule_ProvideNetworkCommunicatorProviderFactory(), provideAccountManagerProvider = new RemoteConfigDIModule_ProvideAccountManagerFactory(remoteConfigDIModuleParam), retrofitServiceFactoryProvider, new RemoteConfigDIModule_ProvideBackgroundDispatcherFactory(), remoteConfigDebugDataStoreProvider);
      // The request parameter provider reaches the graph only through
      // NetworkDataSourceImpl_Factory.
      InstanceFactory requestParametersProvider = (InstanceFactory) InstanceFactory.create(confixRequestParametersProviderParam);
      this.networkDataSourceImplProvider = new NetworkDataSourceImpl_Factory(confixCommunicatorProvider, requestParametersProvider);
      // The serializer factory is unscoped, but it is reached only through this
      // DoubleCheck-wrapped provider.
      this.dataStoreProviderImplProvider = DoubleCheck.provider(new DataStoreProviderImpl_Factory(appContextProvider, new RemoteConfigsSerializer_Factory(provideJsonProvider)));
      // Wraps the same TrackingHelper stored in the trackingHelper field, for the factories that
      // need a Provider.
      InstanceFactory trackingHelperProvider = (InstanceFactory) InstanceFactory.create(trackingHelperParam);
      this.localDataSourceProvider = new LocalDataSource_Factory(dataStoreProviderImplProvider, trackingHelperProvider);
      // Receives the map provider rather than a map, plus the network and local data sources,
      // tracking and the account manager.
      this.remoteConfigsRepositoryImplProvider = DoubleCheck.provider(new RemoteConfigsRepositoryImpl_Factory(mapOfClassOfAndConfigSetParserOfProvider, networkDataSourceImplProvider, localDataSourceProvider, trackingHelperProvider, provideAccountManagerProvider));
      this.provideDebugOverridesDataStoreProvider = DoubleCheck.provider(new RemoteConfigDIModule_ProvideDebugOverridesDataStoreFactory(remoteConfigDIModuleParam, appContextProvider));
      this.debugOverrideStoreProvider = new DebugOverrideStore_Factory(provideDebugOverridesDataStoreProvider);
      this.provideIsDebugBuildProvider = new RemoteConfigDIModule_ProvideIsDebugBuildFactory(remoteConfigDIModuleParam, appContextProvider);
      this.debugRemoteConfigsRepositoryProvider = DoubleCheck.provider(new DebugRemoteConfigsRepository_Factory(remoteConfigsRepositoryImplProvider, debugOverrideStoreProvider, mapOfClassOfAndConfigSetParserOfProvider, provideAccountManagerProvider, provideIsDebugBuildProvider));
      // The observer's use case is built over the debug repository, not over
      // RemoteConfigsRepositoryImpl directly. The raw Provider cast drops the debug provider's
      // generic type for the use case factory.
      this.remoteConfigurationAppLifecycleObserverProvider = DoubleCheck.provider(new RemoteConfigurationAppLifecycleObserver_Factory(new SyncAllConfigurationsUseCaseImpl_Factory(provideAccountManagerProvider, (Provider) debugRemoteConfigsRepositoryProvider), appContextProvider));
      // Shares the map provider with the repositories, so it also resolves its parsers through
      // MapFactory.
      this.debugOverrideApiImplProvider = DoubleCheck.provider(new DebugOverrideApiImpl_Factory(mapOfClassOfAndConfigSetParserOfProvider, debugOverrideStoreProvider, localDataSourceProvider, provideIsDebugBuildProvider));
    }

    /**
     * Builds a new use case per call over the debug repository, as the lifecycle observer does.
     */
    SyncAllConfigurationsUseCaseImpl syncAllConfigurationsUseCaseImpl() {
      // Resolves a new AccountManager from the unscoped module factory on each call and pairs it
      // with the component's single debug repository.
      return new SyncAllConfigurationsUseCaseImpl((AccountManager) provideAccountManagerProvider.get(), debugRemoteConfigsRepositoryProvider.get());
    }

    /**
     * Builds a new UpdateUserConfigImpl on every call, over a new LocalDataSource that shares this
     * component's one DataStoreProviderImpl, and the component's parser map.
     */
    UpdateUserConfigImpl updateUserConfigImpl() {
      // Each call rebuilds the parser map, calling all 34 parser factories, then copies it into an
      // ImmutableMap because UpdateUserConfigImpl takes that type.
      return new UpdateUserConfigImpl((LocalDataSource) localDataSourceProvider.get(), ImmutableMap.copyOf((Map) mapOfClassOfAndConfigSetParserOfProvider.get()));
    }

    /**
     * Returns the shared RemoteConfigsRepositoryImpl itself, not DebugRemoteConfigsRepository,
     * which the sync use case and lifecycle observer use.
     */
    @Override
    public RemoteConfigsRepository provideRemoteConfigsRepository() {
      return remoteConfigsRepositoryImplProvider.get();
    }

    /**
     * Returns a new use case per call; only the repository inside it is shared.
     */
    @Override
    public SyncAllConfigurationsUseCase provideSyncAllConfigurationsUseCase() {
      return syncAllConfigurationsUseCaseImpl();
    }

    /**
     * Returns a new cleaner per call, always over the component's single
     * RemoteConfigsRepositoryImpl.
     */
    @Override
    public LocalConfigsCleaner provideLocalConfigsCleaner() {
      return new LocalConfigsCleaner(remoteConfigsRepositoryImplProvider.get());
    }

    /**
     * Returns the same observer instance on every call for this component.
     */
    @Override
    public LifecycleObserver provideLifecycleObserver() {
      return remoteConfigurationAppLifecycleObserverProvider.get();
    }

    /**
     * Returns a new instance per call; updateUserConfigImpl shows what is rebuilt.
     */
    @Override
    public UpdateUserConfig provideUpdateUserConfig() {
      return updateUserConfigImpl();
    }
  }
}
