package com.meltarix.portal.android.onlinestorage.injection;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.LocalPclValidator;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.explorer.type.SendTextIntentHelper;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FileHandler;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ResourceListPclHelper;
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveViewModelFactory;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.IapPclFilter;
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.PclIapActionExecutor;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_PclConfigurationFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule_ProvideCustomTubsLauncherFactory;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.Android11PermissionsMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateMigrator;
import com.meltarix.portal.android.onlinestorage.modules.SystemUpdateStore;
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqConfig;
import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator;
import com.meltarix.portal.android.onlinestorage.receiver.UpsellingConfigMigrator;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModelFactory;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchEventBus;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineViewModelFactoryWrapper;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineStoreItemToTimelineItemConverter;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesViewModelFactory;
import com.meltarix.portal.android.onlinestorage.shares.picker.CompatibleApps;
import com.meltarix.portal.android.onlinestorage.shares.picker.ExportedActivitiesRetriever;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerStore;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModelFactory;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Every private factory method below builds a new object on each call, and nothing it returns
     * is cached in this class. Only values taken from the Provider fields can be shared between
     * consumers. Whether a provider hands out the same instance on every get() is decided by its
     * own binding, not here.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * These fields are not final, and every factory method calls get() on them without a null
         * check. All of them must be assigned before the first factory method runs, or that call
         * throws a NullPointerException.
         */
        private Provider<Context> provideApplicationContextProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;
        private Provider<TimelineStoreProvider> timelineStoreProvider;

        private Provider<PCLProvider> providePCLProvider;

        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;
        private Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;
        private Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

        private Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

        private Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

        private Provider<SyncDatabaseHelper> provideSyncDatabaseAccessorProvider;
        private Provider<ContentResolver> provideContentResolverProvider;
        private Provider<AutoUploadUiState> autoUploadUiStateProvider;
        private Provider<HostApi> provideHostApiProvider;
        private Provider<AutoUploadManager> autoUploadManagerProvider;
        private Provider<AndroidPermissions> androidPermissionsProvider;
        private Provider<Tracker> provideTrackerHelperProvider;
        private Provider<TimeLineLoadingTimeTracker> timeLineLoadingTimeTrackerProvider;
        private Provider<OnlineStorageAccountManager> provideOnlineStorageAccountManagerProvider;
        private Provider<ResourceHelper> provideResourceHelperProvider;
        private Provider<TransferHelper> transferHelperProvider;
        private Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;
        /**
         * The module is assigned once and backs the dispatcher, PCL configuration and custom tabs
         * launcher factories for the life of this component.
         */
        private final ApplicationModule applicationModule;

        /**
         * The background dispatcher is requested from the module on each call. Every new
         * QuotaRepository therefore asks the module again instead of reusing a stored value.
         */
        private QuotaRepository quotaRepository() {
            return new QuotaRepository(this.provideApplicationContextProvider.get(), ApplicationModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(this.applicationModule));
        }

        /**
         * Each manager gets its own CurrentTime and its own QuotaRepository. Only the host API and
         * the account manager come from shared providers.
         */
        private AttentionMessagesManager attentionMessagesManager() {
            return new AttentionMessagesManager(attentionMessageStore(), this.provideHostApiProvider.get(), new CurrentTime(), quotaRepository(), this.provideOnlineStorageAccountManagerProvider.get());
        }

        private BackupFoldersMigrator.Migrator migrator() {
            return new BackupFoldersMigrator.Migrator(this.provideContentResolverProvider.get(), this.provideSyncDatabaseAccessorProvider.get());
        }

        /**
         * The sync database accessor is requested twice, once for the inner Migrator and once for
         * the outer BackupFoldersMigrator. Both see the same object only if that provider is bound
         * to return one instance.
         */
        private BackupFoldersMigrator backupFoldersMigrator() {
            return new BackupFoldersMigrator(migrator(), this.provideSyncDatabaseAccessorProvider.get());
        }

        private SystemUpdateStore systemUpdateStore() {
            return new SystemUpdateStore(this.provideApplicationContextProvider.get());
        }

        /**
         * Every call creates a new Migrator, BackupFoldersMigrator and SystemUpdateStore. Two
         * migrators obtained by separate calls share none of these objects, only what the Provider
         * fields supply.
         */
        private SystemUpdateMigrator systemUpdateMigrator() {
            return new SystemUpdateMigrator(backupFoldersMigrator(), systemUpdateStore());
        }

        private PackageInformation packageInformation() {
            return new PackageInformation(this.provideApplicationContextProvider.get());
        }

        private CloudIapConfigProvider cloudIapConfigProvider() {
            return new CloudIapConfigProvider(this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), packageInformation(), getAppSettingsPreferences());
        }

        /**
         * The migrator needs the upload manager, tracker, time tracker and permissions from
         * providers. Only the tracking helper is built per call.
         */
        private Android11PermissionsMigrator android11PermissionsMigrator() {
            return new Android11PermissionsMigrator(this.autoUploadManagerProvider.get(), this.provideTrackerHelperProvider.get(), this.timeTrackerProvider.get(), this.androidPermissionsProvider.get(), autoUploadTrackingHelper());
        }

        private AutoUploadStore autoUploadStore() {
            return new AutoUploadStore(this.provideApplicationContextProvider.get());
        }

        /**
         * A fresh AutoUploadStore and CurrentTime are created per feature, while the
         * AutoUploadManager comes from the provider.
         */
        private AutoUploadModuleFeature autoUploadModuleFeature() {
            return new AutoUploadModuleFeature(this.autoUploadManagerProvider.get(), autoUploadStore(), new CurrentTime());
        }

        private PinlockStore pinlockStore() {
            return new PinlockStore(this.provideApplicationContextProvider.get());
        }

        private CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler() {
            // Each enabler gets a new PinlockStore read through the application context.
            return new CloudDocumentsProviderEnabler(this.provideApplicationContextProvider.get(), pinlockStore());
        }

        private AutobackupConfig autobackupConfig() {
            return new AutobackupConfig(this.provideApplicationContextProvider.get(), getDeveloperPreferences());
        }

        private DevelopmentConfig developmentConfig() {
            return new DevelopmentConfig(this.provideApplicationContextProvider.get());
        }

        private Navigation navigation() {
            return new Navigation(navigationStore());
        }

        private OnboardingStore onboardingStore() {
            return new OnboardingStore(this.provideApplicationContextProvider.get());
        }

        private Onboarding onboarding() {
            return new Onboarding(onboardingStore(), attentionMessageStore());
        }

        private SmartDriveViewModelFactory smartDriveViewModelFactory() {
            return new SmartDriveViewModelFactory(this.provideApplicationContextProvider.get(), this.provideHostApiProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), this.provideTrackerHelperProvider.get(), navigation(), onboarding(), this.androidPermissionsProvider.get(), this.singleEventStoragePermissionRevokedEventBusProvider.get());
        }

        /**
         * The module's static factory is called again on every request. The PackageInformation
         * built here is a separate object from the one passed to cloudIapConfigProvider().
         */
        private CocosPCLConfiguration cocosPCLConfiguration() {
            // Both developer and app settings preferences are passed, in that order, after the
            // package information.
            return ApplicationModule_PclConfigurationFactory.pclConfiguration(this.applicationModule, this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), packageInformation(), getDeveloperPreferences(), getAppSettingsPreferences());
        }

        private InternalSharesViewModelFactory internalSharesViewModelFactory() {
            // The confirmation dialog bus and resource opener decider come from providers. Whether
            // this factory shares them with other screens depends on how those are bound.
            return new InternalSharesViewModelFactory(this.provideApplicationContextProvider.get(), this.provideOnlineStorageAccountManagerProvider.get(), this.confirmationDialogEventBusProvider.get(), this.resourceOpenerDeciderProvider.get());
        }

        private NewSharesViewModelFactory newSharesViewModelFactory() {
            return new NewSharesViewModelFactory(this.provideTrackerHelperProvider.get());
        }

        private PclIapActionExecutor pclIapActionExecutor() {
            return new PclIapActionExecutor(upsellingPerformer());
        }

        /**
         * pclIapActionExecutor() is called here and again by iapPclFilter(), so the PCL action
         * executor and the IAP filter never hold the same PclIapActionExecutor. The custom tabs
         * launcher is requested from the module's static factory on every call rather than kept in
         * a field.
         */
        private OnlineStoragePclActionExecutor onlineStoragePclActionExecutor() {
            return new OnlineStoragePclActionExecutor(this.provideApplicationContextProvider.get(), this.provideTrackerHelperProvider.get(), ApplicationModule_ProvideCustomTubsLauncherFactory.provideCustomTubsLauncher(this.applicationModule), new OTTJumpHandler(), pclIapActionExecutor(), this.provideOkHttpClientProvider.get(), upsellingLabelBuilder());
        }

        private PclDisplayer pclDisplayer() {
            return new PclDisplayer(this.providePCLProvider.get(), this.provideHostApiProvider.get());
        }

        private IapPclFilter iapPclFilter() {
            return new IapPclFilter(pclIapActionExecutor());
        }

        private AutoUploadActivationPclFilter autoUploadActivationPclFilter() {
            return new AutoUploadActivationPclFilter(this.autoUploadUiStateProvider.get());
        }

        /**
         * The filter list is fixed to the IAP filter followed by the auto-upload activation
         * filter. Adding a filter means changing this constructor call.
         */
        private PclFiltersProvider pclFiltersProvider() {
            return new PclFiltersProvider(iapPclFilter(), autoUploadActivationPclFilter());
        }

        private LocalPclValidator localPclValidator() {
            return new LocalPclValidator(pclFiltersProvider());
        }

        /**
         * The PCL provider instance comes from the shared provider, while the validator wrapping
         * the filter chain is rebuilt on each call.
         */
        private CloudPclProvider cloudPclProvider() {
            return new CloudPclProvider(this.providePCLProvider.get(), localPclValidator());
        }

        private ContainerEvents containerEvents() {
            // Each ContainerEvents gets its own EventBusToRxJavaConverter. The three event buses
            // come from providers, so whether timeline, search and explorer screens observe the
            // same buses depends on how those providers are bound.
            return new ContainerEvents(this.provideApplicationContextProvider.get(), this.resourceNameDialogEventBusProvider.get(), new EventBusToRxJavaConverter(), this.timelineAlteredEventBusProvider.get(), this.confirmationDialogEventBusProvider.get());
        }

        private SearchRepository searchRepository() {
            return new SearchRepository(this.provideOnlineStorageAccountManagerProvider.get(), new DailyAggregationResponseConverter());
        }

        /**
         * The persisted and memory data sources each call searchRepository() and create their own
         * NetworkResponseInconsistencyDetector and DailyAggregationConverter. A timeline factory
         * therefore holds two distinct SearchRepository objects, and any state one of them keeps
         * is not seen by the other.
         */
        private TimelinePersistedDataSource timelinePersistedDataSource() {
            return new TimelinePersistedDataSource(searchRepository(), new DailyAggregationConverter(), new TimelineStoreItemToTimelineItemConverter(), this.timelineStoreProvider.get(), this.timeLineLoadingTimeTrackerProvider.get(), new NetworkResponseInconsistencyDetector());
        }

        private TimelineMemoryDataSource timelineMemoryDataSource() {
            // The memory source takes its detector, repository and converter in a different order
            // than the persisted source. Arguments must follow each constructor's own parameter
            // order.
            return new TimelineMemoryDataSource(new NetworkResponseInconsistencyDetector(), searchRepository(), new DailyAggregationConverter());
        }

        private SpotlightStore spotlightStore() {
            return new SpotlightStore(this.provideApplicationContextProvider.get());
        }

        private SpotlightManager spotlightManager() {
            return new SpotlightManager(spotlightStore(), this.provideOnlineStorageAccountManagerProvider.get(), userInfoRepository());
        }

        /**
         * One call builds a large tree. cloudPclProvider() alone creates a LocalPclValidator, a
         * PclFiltersProvider, an IapPclFilter, a PclIapActionExecutor and an
         * AutoUploadActivationPclFilter. userInfoRepository() is invoked here directly and again
         * inside spotlightManager(), so the wrapper and its SpotlightManager receive separate
         * results from two calls.
         */
        private TimelineViewModelFactoryWrapper timelineViewModelFactoryWrapper() {
            return new TimelineViewModelFactoryWrapper(resourceRepository(), cloudPclProvider(), containerEvents(), this.transferHelperProvider.get(), this.timelineSearchEventBusProvider.get(), timelinePersistedDataSource(), timelineMemoryDataSource(), this.provideOnlineStorageAccountManagerProvider.get(), userInfoRepository(), spotlightManager(), this.resourceOpenerDeciderProvider.get(), categoryPickerConfig());
        }

        private SearchViewModelFactory searchViewModelFactory() {
            // containerEvents() and searchRepository() are built fresh here. This search factory
            // therefore shares neither object with a timeline or explorer factory.
            return new SearchViewModelFactory(searchRepository(), resourceRepository(), this.transferHelperProvider.get(), containerEvents(), this.resourceOpenerDeciderProvider.get());
        }

        private UpsellingConfigMigrator upsellingConfigMigrator() {
            return new UpsellingConfigMigrator(upsellingConfig());
        }

        private FileHandler fileHandler() {
            // A new ExternalDownloadInitializer is created for every FileHandler.
            return new FileHandler(this.provideOnlineStorageAccountManagerProvider.get(), new ExternalDownloadInitializer());
        }

        private ExportedActivitiesRetriever exportedActivitiesRetriever() {
            return new ExportedActivitiesRetriever(this.provideApplicationContextProvider.get());
        }

        private SharingPickerStore sharingPickerStore() {
            return new SharingPickerStore(this.provideApplicationContextProvider.get());
        }

        private CompatibleApps compatibleApps() {
            return new CompatibleApps(exportedActivitiesRetriever(), sharingPickerStore());
        }

        /**
         * CompatibleApps is rebuilt per call from a new ExportedActivitiesRetriever and
         * SharingPickerStore. ShareExpirityDecider is constructed inline, so every picker factory
         * has its own.
         */
        private SharingPickerViewModelFactory sharingPickerViewModelFactory() {
            return new SharingPickerViewModelFactory(compatibleApps(), shareUrlConstructor(), new ShareExpirityDecider(), sharesRepository(), this.provideTrackerHelperProvider.get(), this.resourceOpenerDeciderProvider.get());
        }

        private FaqConfig faqConfig() {
            return new FaqConfig(this.provideApplicationContextProvider.get());
        }

        private FeedbackMailComposer feedbackMailComposer() {
            return new FeedbackMailComposer(this.provideApplicationContextProvider.get(), this.provideHostApiProvider.get(), this.autoUploadManagerProvider.get(), this.provideOnlineStorageAccountManagerProvider.get());
        }

        private ContentObserverToRxJavaConverter contentObserverToRxJavaConverter() {
            // A new converter is created for each ExplorerRepository, so content observers are not
            // shared between repositories.
            return new ContentObserverToRxJavaConverter(this.provideApplicationContextProvider.get());
        }

        private ExplorerRepository explorerRepository() {
            return new ExplorerRepository(this.provideOnlineStorageAccountManagerProvider.get(), this.provideResourceHelperProvider.get(), contentObserverToRxJavaConverter(), new ResourceListSorter());
        }

        private ResourceListPclHelper resourceListPclHelper() {
            return new ResourceListPclHelper(cloudPclProvider());
        }

        private SendTextIntentHelper sendTextIntentHelper() {
            return new SendTextIntentHelper(this.provideApplicationContextProvider.get(), new CurrentTime());
        }

        /**
         * Each factory gets a new FolderContentStateMachine, ContainerEvents and SpotlightManager.
         * resourceListPclHelper() rebuilds the whole PCL provider and filter chain again. The
         * application context is fetched twice, once directly and once inside explorerRepository()
         * through contentObserverToRxJavaConverter().
         */
        private ExplorerViewModelFactory explorerViewModelFactory() {
            return new ExplorerViewModelFactory(explorerRepository(), this.provideOnlineStorageAccountManagerProvider.get(), containerEvents(), devicePerformanceIndicator(), new FolderContentStateMachine(), resourceRepository(), this.transferHelperProvider.get(), this.androidPermissionsProvider.get(), this.provideTrackerHelperProvider.get(), this.provideApplicationContextProvider.get(), this.resourceOpenerDeciderProvider.get(), resourceListPclHelper(), sendTextIntentHelper(), spotlightManager(), categoryPickerConfig());
        }
    }
}
