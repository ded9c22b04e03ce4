package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingViewModelFactory;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig_Factory;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier_Factory;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.inapppurchase.IAPDevelopersHelper;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdNetworkExecutor;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl;
import com.meltarix.portal.android.onlinestorage.inapppurchase.analytics.PremiumTrackerAdapterImpl_Factory;
import com.meltarix.portal.android.onlinestorage.injection.module.AppMonModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBasicOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideOnlineStorageAccountManagerFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideTransferServiceExecutorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProviderTransferQueueHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideSyncDatabaseAccessorFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule_ProvideTransferDatabaseHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerHelperFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule_ProvideTrackerStoreFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository;
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewViewModelFactory;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.InAppPurchaseFacadeDebugTools;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator;
import com.meltarix.portal.android.onlinestorage.scan.ScanIntentLauncher;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger;
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions_Factory;
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

/**
 * Holds the live application object graph. Each provider field is either memoized for the
 * component's lifetime or builds a new object on every get(), depending on how initialize() wraps
 * it.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Providers wrapped in DoubleCheck give one instance per component. Providers left as bare
   * factories give a new instance on every get(), so swapping the wrapper changes whether callers
   * share state.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Kept as a field because developerActions() asks the module for the background dispatcher on
     * each call instead of going through a cached provider.
     */
    private final ApplicationModule applicationModule;

    private Provider<PremiumTrackerAdapterImpl> premiumTrackerAdapterImplProvider;

    private Provider<Tracker> provideTrackerHelperProvider;

    private Provider<PremiumTrackerAdapter> providePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<TrackerStore> provideTrackerStoreProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<FaqCommandProvider> faqCommandProvider;

    private Provider<OkHttpClient> provideBasicOkHttpClientProvider;

    private Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

    private Provider<TrafficControlConfig> trafficControlConfigProvider;

    private Provider<PinlockStore> pinlockStoreProvider;

    private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;

    private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;

    private Provider<DeveloperPreferences> developerPreferencesProvider;

    private Provider<TransferDatabaseHelper> provideTransferDatabaseHelperProvider;

    private Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

    private Provider<AutobackupConfig> autobackupConfigProvider;

    private Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

    private Provider<AndroidPermissions> androidPermissionsProvider;

    private Provider<HostApi> provideHostApiProvider;

    private Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

    private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

    private Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

    private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    private Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

    private Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    private Provider<BackupNotificationManager> backupNotificationManagerProvider;

    private Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<AutoUploadStore> autoUploadStoreProvider;

    private Provider<CancellableExecutor> provideTransferServiceExecutorProvider;

    private Provider<TransferQueueHelper> providerTransferQueueHelperProvider;

    private Provider<InAppPurchaseApi> provideInAppPurchaseApiProvider;

    private Provider<InAppPurchaseFacadeDebugTools> inAppPurchaseFacadeDebugToolsProvider;

    private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    private Provider<AutoUploadResumingWorker.Enqueuer> enqueuerProvider;

    private Provider<OOVPreviewRepository> oOVPreviewRepositoryProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    /**
     * Returns a new view model factory on every call. Only the account manager, the share-altered
     * bus and the confirmation bus are shared, through their providers. ShareExpirityDecider and
     * EventBusToRxJavaConverter are fresh per call.
     */
    private ExternalSharesViewModelFactory externalSharesViewModelFactory() {
      return new ExternalSharesViewModelFactory(new ShareExpirityDecider(), provideOnlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), new EventBusToRxJavaConverter(), userInfoRepository(), confirmationDialogEventBusProvider.get());
    }

    /**
     * The tracker comes from a DoubleCheck provider, so every filter factory reports through the
     * same tracker instance.
     */
    private TimelineSearchFilterViewModelFactory timelineSearchFilterViewModelFactory() {
      return new TimelineSearchFilterViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), timelineSearchEventBusProvider.get(), timelineItemDatabaseProvider.get(), provideTrackerHelperProvider.get());
    }

    /**
     * Order matters here. Each create() call captures the provider objects passed in at that
     * moment, so a provider must be assigned before any factory that depends on it. If a
     * dependency field is still null at that point, the consumer holds null and fails on its first
     * get(), not here.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final TrackerModule trackerModuleParam, final SmartDriveModule smartDriveModuleParam,
        final AppMonModule appMonModuleParam, final DispatcherComponent dispatcherComponentParam) {
      // Assigned first because the premium tracker adapter chain below captures it.
      provideTrackerHelperProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerHelperFactory.create(trackerModuleParam));

      // Left unscoped, so each get() on this provider builds a new PremiumTrackerAdapterImpl.
      premiumTrackerAdapterImplProvider = PremiumTrackerAdapterImpl_Factory.create(provideTrackerHelperProvider);

      // DoubleCheck over the unscoped impl factory: the first get() builds one adapter and every
      // later get() returns that same adapter.
      providePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseProvider = DoubleCheck.provider(PremiumTrackingModule_ProvidePremiumTrackerAdapter$onlinestoragemodule_mailcomReleaseFactory.create(premiumTrackerAdapterImplProvider));

      provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));

      provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));

      provideTrackerStoreProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerStoreFactory.create(trackerModuleParam, provideSharedPreferencesProvider));

      // Unscoped. Every get() constructs a new TrafficControlConfig from the application context.
      trafficControlConfigProvider = TrafficControlConfig_Factory.create(provideApplicationContextProvider);

      provideBasicOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideBasicOkHttpClientFactory.create(applicationModuleParam));

      // Both the basic and the derived client are memoized. The first get() here forces the basic
      // client to be built once and reused, and later calls return the same derived client.
      provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideApplicationContextProvider, provideBasicOkHttpClientProvider));

      pinlockStoreProvider = PinlockStore_Factory.create(provideApplicationContextProvider);

      // PinlockStore is unscoped, so each enabler built from this provider receives its own
      // PinlockStore.
      cloudDocumentsProviderEnablerProvider = CloudDocumentsProviderEnabler_Factory.create(provideApplicationContextProvider, pinlockStoreProvider);

      // Depends on five providers assigned just above (context, traffic config, HTTP client,
      // notifier, enabler). Moving it earlier would capture null fields. The notifier factory
      // takes no dependencies.
      provideOnlineStorageAccountManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideOnlineStorageAccountManagerFactory.create(applicationModuleParam, provideApplicationContextProvider, trafficControlConfigProvider, provideOkHttpClientProvider, CloudDocumentsProviderNotifier_Factory.create(), cloudDocumentsProviderEnablerProvider));

      provideTransferDatabaseHelperProvider = DoubleCheck.provider(SmartDriveModule_ProvideTransferDatabaseHelperFactory.create(smartDriveModuleParam, provideApplicationContextProvider));

      provideSyncDatabaseAccessorProvider = DoubleCheck.provider(SmartDriveModule_ProvideSyncDatabaseAccessorFactory.create(smartDriveModuleParam, provideTransferDatabaseHelperProvider));

      autoBackupAdvertisingPreferencesProvider = AutoBackupAdvertisingPreferences_Factory.create(provideApplicationContextProvider);

      provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));

      autoUploadStoreProvider = AutoUploadStore_Factory.create(provideApplicationContextProvider);

      provideTransferServiceExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideTransferServiceExecutorFactory.create(applicationModuleParam));

      // Captures the memoized transfer database and executor, so every queue helper user shares
      // one executor and one database helper. autoUploadStoreProvider is unscoped, but the helper
      // itself is created only once, so it ends up holding a single store.
      providerTransferQueueHelperProvider = DoubleCheck.provider(ApplicationModule_ProviderTransferQueueHelperFactory.create(applicationModuleParam, provideTransferDatabaseHelperProvider, provideApplicationContextProvider, autoUploadStoreProvider, provideTransferServiceExecutorProvider));

      mediaObservingServiceControllerProvider = MediaObservingServiceController_Factory.create(provideApplicationContextProvider);

      developerPreferencesProvider = DeveloperPreferences_Factory.create(provideApplicationContextProvider);

      autobackupConfigProvider = AutobackupConfig_Factory.create(provideApplicationContextProvider, developerPreferencesProvider);

      enqueuerProvider = AutoUploadResumingWorker_Enqueuer_Factory.create(provideApplicationContextProvider);

      // SingleCheck caches the first value without locking. Under concurrent first access more
      // than one AndroidPermissions may be constructed, but once a value is seen it is returned
      // from then on.
      androidPermissionsProvider = SingleCheck.provider(AndroidPermissions_Factory.create(provideApplicationContextProvider));

      // Has no dependencies. DoubleCheck keeps a single bus, so events posted by one holder reach
      // subscribers registered through another.
      singleEventStoragePermissionRevokedEventBusProvider = DoubleCheck.provider(SingleEventStoragePermissionRevokedEventBus_Factory.create());
    }

    private ScanIntentLauncher scanIntentLauncher() {
      return new ScanIntentLauncher(provideTrackerHelperProvider.get());
    }

    /**
     * Builds a new DeveloperActions, with new stores and helpers from the private factory methods,
     * on every call. Only the values taken from providers with DoubleCheck are shared.
     */
    private DeveloperActions developerActions() {
      return new DeveloperActions(provideApplicationContextProvider.get(), getDeveloperPreferences(), developmentConfig(), faqCommandProvider.get(), pushMessageHandler(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), spotlightStore(), attentionMessageStore(), onboardingStore(), autoBackupAdvertisingPreferences(), cocosPCLConfiguration(), applyAppSettingsCommandProvider.get(), quotaNotificationBuilderProvider.get(), provideHostApiProvider.get(), getAppSettingsPreferences(), provideOnlineStorageAccountManagerProvider.get(), provideOkHttpClientProvider.get(), provideInAppPurchaseApiProvider.get(), fastQuotaNetworkCommunicator(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(applicationModule));
    }

    /**
     * Calls newInstance directly with the current context, giving a fresh object per call, just
     * like the unscoped provider assigned in initialize().
     */
    private AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences() {
      return AutoBackupAdvertisingPreferences_Factory.newInstance(provideApplicationContextProvider.get());
    }

    private SuggestionsExtension suggestionsExtension() {
      return new SuggestionsExtension(provideApplicationContextProvider.get());
    }

    private SuggestionsHistoryProvider suggestionsHistoryProvider() {
      return new SuggestionsHistoryProvider(provideApplicationContextProvider.get());
    }

    private SuggestionsListCleaner suggestionsListCleaner() {
      return new SuggestionsListCleaner(new SuggestionsMerger(), new SuggestionsNameUniquifier());
    }

    /**
     * The suggestion extension, history provider and list cleaner are created anew for each view
     * model factory. Any state they keep in memory is not shared between factories.
     */
    private TimelineSearchSuggestionsViewModelFactory timelineSearchSuggestionsViewModelFactory() {
      return new TimelineSearchSuggestionsViewModelFactory(provideOnlineStorageAccountManagerProvider.get(), suggestionsExtension(), suggestionsHistoryProvider(), spotlightManager(), suggestionsListCleaner());
    }

    private ObfuscatedIapUserIdNetworkExecutor obfuscatedIapUserIdNetworkExecutor() {
      return new ObfuscatedIapUserIdNetworkExecutor(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), sessionController());
    }

    private AppSettingsModule appSettingsModule() {
      // Calls developerActions(), so every AppSettingsModule triggers a full new DeveloperActions
      // construction. CurrentTime is also new per call.
      return new AppSettingsModule(provideApplicationContextProvider.get(), developerActions(), getDeveloperPreferences(), getAppSettingsPreferences(), new CurrentTime(), iAPDevelopersHelper(), inAppPurchaseFacadeDebugToolsProvider.get());
    }

    private FastQuotaNetworkCommunicator fastQuotaNetworkCommunicator() {
      // NetworkCommunicator is constructed fresh each time. The HTTP client and account manager
      // are the shared memoized instances.
      return new FastQuotaNetworkCommunicator(provideApplicationContextProvider.get(), provideOkHttpClientProvider.get(), new NetworkCommunicator(), provideOnlineStorageAccountManagerProvider.get());
    }

    private IAPDevelopersHelper iAPDevelopersHelper() {
      return new IAPDevelopersHelper(provideApplicationContextProvider.get());
    }

    private PdfPreviewViewModelFactory pdfPreviewViewModelFactory() {
      // FileUtilsWrapper and ExternalDownloadInitializer are new per factory, and the repository
      // comes from its provider.
      return new PdfPreviewViewModelFactory(provideApplicationContextProvider.get(), new FileUtilsWrapper(), oOVPreviewRepositoryProvider.get(), new ExternalDownloadInitializer());
    }

    private OnboardingViewModelFactory onboardingViewModelFactory() {
      return new OnboardingViewModelFactory(provideApplicationContextProvider.get(), provideHostApiProvider.get(), localPclEnqueuer());
    }
  }
}
