package com.meltarix.portal.injection;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.inboxad.AdPlacementManager;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.ads.inboxad.IsSmartCategoryCapableToShowAdsUseCase;
import com.meltarix.portal.ads.inboxad.RenewAdsIfAtLeastOneExpiredForFolderUseCase;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cloud.CloudPluginImpl;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.CloudNameConfigBlock;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.repository.PremiumProvisioningDataStorage;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.util.TimeTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the component implementation. Nothing is shared between separate instances of the nested
 * class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Bindings kept in Provider fields are read with get(). Every private factory method below calls
   * a constructor or module method each time it runs, so repeated calls give separate objects.
   * Whether a Provider field returns the same object twice depends on how that Provider was set
   * up.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Preferences> providePreferencesProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<CloudTestGroupProvider> cloudTestGroupProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<Boolean> provideIsInstrumentationTestProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<Collector> provideCollectorProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

    private Provider<AdController> adControllerProvider;

    private Provider<InboxAdDownloader> inboxAdDownloaderProvider;

    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    private Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<FolderManagementRepo> folderManagementRepoProvider;

    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

    private final DispatcherComponent dispatcherComponent;

    /**
     * Final and assigned once. It is passed to the static module factory methods for the inbox ad
     * DAO and the AppUpdateManager.
     */
    private final ApplicationModule applicationModule;

    private ObfuscatedAccountIdRepositoryImpl obfuscatedAccountIdRepositoryImpl() {
      // checkNotNullFromComponent throws a NullPointerException if ioDispatcher() returns null. A
      // null dispatcher therefore fails here rather than later inside the repository.
      return new ObfuscatedAccountIdRepositoryImpl(provideMailCommunicatorProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()), providePreferencesProvider.get());
    }

    private DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences() {
      return new DeleteNotUndoableSwipesPreferences(provideApplicationContextProvider.get());
    }

    private InboxAdPreferences inboxAdPreferences() {
      return new InboxAdPreferences(provideApplicationContextProvider.get(), advertisementConfigBlockProvider.get(), providePreferencesProvider.get());
    }

    private FolderListPersister folderListPersister() {
      return new FolderListPersister(provideFolderRepositoryProvider.get());
    }

    private RestUiController restUiController() {
      // The folder management repo and the Room mail database are wrapped in DoubleCheck.lazy.
      // They are not created until RestUiController calls get(), and each Lazy then returns the
      // same object on later calls. Replacing them with plain get() calls would create both
      // objects here.
      return new RestUiController(provideFolderRepositoryProvider.get(), provideMailApplicationProvider.get(), folderListPersister(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(provideRoomMailDatabaseProvider), folderToRestFolderResponseConverterProvider.get(), provideMailRepositoryProvider.get());
    }

    private FolderLastVisitDateUpdater folderLastVisitDateUpdater() {
      return new FolderLastVisitDateUpdater(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideMailProviderClientProvider.get());
    }

    private InAppRatingManager inAppRatingManager() {
      return new InAppRatingManager(ratingTypeConfigBlockProvider.get(), timeRetrieverProvider.get());
    }

    /**
     * This method shares its name with the trustedDialogPromotionProvider field, which Java
     * allows. It never reads the field and builds a new instance on each call.
     */
    private TrustedDialogPromotionProvider trustedDialogPromotionProvider() {
      return new TrustedDialogPromotionProvider(trustedDialogConfigBlockProvider.get());
    }

    private AddressParser addressParser() {
      // The tokenizer and the quoter are constructed here. Each AddressParser gets its own pair.
      return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
    }

    private FolderNameExtractor folderNameExtractor() {
      return new FolderNameExtractor(provideApplicationContextProvider.get(), providePreferencesProvider.get());
    }

    private UimInboxAdLoader uimInboxAdLoader() {
      // The DAO comes straight from the module factory on every call, so this method does not
      // cache it. The crash manager comes from the component's own getCrashManager() accessor.
      return new UimInboxAdLoader(provideMailRepositoryProvider.get(), inboxAdDownloaderProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), advertisementConfigBlockProvider.get(), adControllerProvider.get(), provideVirtualFolderRepositoryProvider.get(), getCrashManager());
    }

    private InboxAdsRepository inboxAdsRepository() {
      // The inbox ad Room database is only opened when InboxAdsRepository first calls get() on the
      // Lazy.
      return new InboxAdsRepository(DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider));
    }

    private RenewAdsIfAtLeastOneExpiredForFolderUseCase renewAdsIfAtLeastOneExpiredForFolderUseCase() {
      // This use case builds its own InboxAdsRepository and UimInboxAdLoader through the factory
      // methods above.
      return new RenewAdsIfAtLeastOneExpiredForFolderUseCase(timeRetrieverProvider.get(), inboxAdsRepository(), uimInboxAdLoader(), providePreferencesProvider.get(), isSmartCategoryCapableToShowAdsUseCaseProvider.get(), inboxAdDbInserterProvider.get());
    }

    private MailSettingsRepository mailSettingsRepository() {
      // The mail communicator is deferred behind a Lazy. MailSettingsRepository can be built
      // without obtaining it.
      return new MailSettingsRepository(DoubleCheck.lazy(provideMailCommunicatorProvider), provideApplicationContextProvider.get(), providePreferencesProvider.get(), timeRetrieverProvider.get(), smartInboxPermissionStoreProvider.get());
    }

    private Smadi2XDataStoreManager smadi2XDataStoreManager() {
      return new Smadi2XDataStoreManager(provideApplicationContextProvider.get());
    }

    private AdPlacementManager adPlacementManager() {
      return new AdPlacementManager(smadi2XDataStoreManager());
    }

    private InboxAdsRetriever inboxAdsRetriever() {
      // uimInboxAdLoader() runs here and again inside
      // renewAdsIfAtLeastOneExpiredForFolderUseCase(). One InboxAdsRetriever therefore holds two
      // distinct loader instances.
      return new InboxAdsRetriever(advertisementConfigBlockProvider.get(), uimInboxAdLoader(), inboxAdDbInserterProvider.get(), renewAdsIfAtLeastOneExpiredForFolderUseCase(), mailSettingsRepository(), adPlacementManager());
    }

    private AdRequestRatioTracking adRequestRatioTracking() {
      // The tracker is only fetched from its Provider when AdRequestRatioTracking first calls
      // get().
      return new AdRequestRatioTracking(advertisementConfigBlockProvider.get(), DoubleCheck.lazy(provideTrackerProvider), provideFeatureManagerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get());
    }

    /**
     * This method shares its name with the resourceProvider field. It does not use the field and
     * returns a new ResourceProvider on each call.
     */
    private ResourceProvider resourceProvider() {
      return new ResourceProvider(provideApplicationContextProvider.get());
    }

    private IAPEntryPointDataCreator iAPEntryPointDataCreator() {
      return new IAPEntryPointDataCreator(providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), resourceProvider());
    }

    private PremiumProvisioningDataStorage premiumProvisioningDataStorage() {
      return new PremiumProvisioningDataStorage(provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    private PlayStoreAvailabilityHelper playStoreAvailabilityHelper() {
      return new PlayStoreAvailabilityHelper(providePreferencesProvider.get(), provideApplicationContextProvider.get());
    }

    private PermissionPlayoutTrackFreeHelper permissionPlayoutTrackFreeHelper() {
      // A new IapWrapper and a new PlayStoreAvailabilityHelper are created for every helper.
      return new PermissionPlayoutTrackFreeHelper(new IapWrapper(), playStoreAvailabilityHelper(), provideFeatureManagerProvider.get());
    }

    private TracoUserConsentStorage tracoUserConsentStorage() {
      return new TracoUserConsentStorage(provideApplicationContextProvider.get());
    }

    /**
     * This method shares its name with the consentStatusProvider field but builds a new instance
     * on each call. It combines the Preferences, the ConsentStorage from its Provider and a newly
     * built TracoUserConsentStorage.
     */
    private ConsentStatusProvider consentStatusProvider() {
      return new ConsentStatusProvider(providePreferencesProvider.get(), consentStorageProvider.get(), tracoUserConsentStorage());
    }

    private CategoryPickerConfigStore categoryPickerConfigStore() {
      return new CategoryPickerConfigStore(provideApplicationContextProvider.get());
    }

    private CategoryPickerConfig categoryPickerConfig() {
      return new CategoryPickerConfig(categoryPickerConfigStore());
    }

    /**
     * This method shares its name with the cloudTestGroupProvider field. It builds a fresh chain
     * of CategoryPickerConfigStore, then CategoryPickerConfig, then CloudTestGroupProvider on
     * every call.
     */
    private CloudTestGroupProvider cloudTestGroupProvider() {
      return new CloudTestGroupProvider(categoryPickerConfig());
    }

    private CloudPluginImpl cloudPluginImpl() {
      return new CloudPluginImpl(provideApplicationContextProvider.get(), cloudTestGroupProvider());
    }

    private CrashTrackingOptOutPreferences crashTrackingOptOutPreferences() {
      return new CrashTrackingOptOutPreferences(provideApplicationContextProvider.get());
    }

    private BillingUserInventory billingUserInventory() {
      return new BillingUserInventory(provideApplicationContextProvider.get());
    }

    private DayAndNightModeHelper dayAndNightModeHelper() {
      return new DayAndNightModeHelper(provideApplicationContextProvider.get());
    }

    private UiVariantsGenerator uiVariantsGenerator() {
      return new UiVariantsGenerator(provideFeatureManagerProvider.get(), dayAndNightModeHelper(), provideAppWidgetDatabaseProvider.get());
    }

    private IndexPixelParameters indexPixelParameters() {
      // The smart inbox permission store is passed as a Lazy. It is only created when
      // IndexPixelParameters first asks for it.
      return new IndexPixelParameters(crashTrackingOptOutPreferences(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), providePayMailManagerProvider.get(), billingUserInventory(), provideFolderRepositoryProvider.get(), uiVariantsGenerator());
    }

    private CloudNameConfigBlock cloudNameConfigBlock() {
      // The A/B test store comes from the component's getCloudNameABTestStore() accessor.
      return new CloudNameConfigBlock(getCloudNameABTestStore());
    }

    private TrackingModulePlugin trackingModulePlugin() {
      // Each call builds its own CloudPluginImpl, IndexPixelParameters, ConsentStatusProvider and
      // PlayStoreAvailabilityHelper. The collector stays behind a Lazy until first used.
      return new TrackingModulePlugin(provideApplicationContextProvider.get(), cloudPluginImpl(), providePreferencesProvider.get(), getVersionCodeProvider(), provideMailApplicationProvider.get(), indexPixelParameters(), applicationHelperProvider.get(), consentStatusProvider(), provideIsInstrumentationTestProvider.get(), playStoreAvailabilityHelper(), providePayMailManagerProvider.get(), DoubleCheck.lazy(provideCollectorProvider), advertisementConfigBlockProvider.get(), cloudNameConfigBlock(), getCrashManager(), provideSelectedStateRepositoryProvider.get());
    }

    private PermissionPlayOutHelper permissionPlayOutHelper() {
      // One call produces two ConsentStatusProvider instances, one passed directly and one inside
      // trackingModulePlugin(). It also produces two PlayStoreAvailabilityHelper instances, one
      // inside permissionPlayoutTrackFreeHelper() and one inside trackingModulePlugin().
      return new PermissionPlayOutHelper(provideApplicationContextProvider.get(), provideFeatureManagerProvider.get(), provideMailCommunicatorProvider.get(), permissionPlayOutConfigBlockProvider.get(), provideTrackerProvider.get(), mailAppMonProxyProvider.get(), timeRetrieverProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), permissionPlayoutTrackFreeHelper(), consentStatusProvider(), trackingModulePlugin(), providePreferencesProvider.get());
    }

    private AppUpdateManager appUpdateManager() {
      // The module factory is called on every invocation with the application context. This method
      // keeps no reference to the result.
      return ApplicationModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(applicationModule, provideApplicationContextProvider.get());
    }

    private InAppUpdateHelper inAppUpdateHelper() {
      // InAppUpdateHelper and ForceAppUpdateHelper each get the result of their own
      // appUpdateManager() call.
      return new InAppUpdateHelper(appUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
    }

    private DeviceInfoHelper deviceInfoHelper() {
      return new DeviceInfoHelper(provideApplicationContextProvider.get());
    }

    private ForceAppUpdateHelper forceAppUpdateHelper() {
      return new ForceAppUpdateHelper(appUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
    }
  }
}
