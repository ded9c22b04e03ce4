package com.meltarix.portal.injection;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.AdPlacementManager;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.workmanager.DelegatingWorkerFactory;
import com.meltarix.portal.android.mail.commons.ads.BannerAdProvider;
import com.meltarix.portal.android.mail.commons.ads.BannerWebViewClientProvider;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig;
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfigStore;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cloud.CloudPluginImpl;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.store.CloudNameABTestStore;
import com.meltarix.portal.entity.AttachmentHelper;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.CloudNameConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ESimConfigBlock;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.modules.di.MailHostApiModule_ProvideHostApiFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPreferenceManager_MembersInjector;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.repository.BannerAdsRepository;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * The private constructor means the class is never instantiated. It only hosts the static
   * builder and the nested implementations.
   */
  private DaggerLiveApplicationComponent() {
  }

  /**
   * The builder is the only entry point for obtaining a LiveApplicationComponent, since the
   * implementation classes are private.
   */
  public static LiveApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This implementation of MailHostApiComponent owns only the HostApi binding from its module.
   * Every other dependency it injects is read from the parent LiveApplicationComponentImpl passed
   * to the constructor. It cannot outlive that parent's state.
   */
  private static final class MailHostApiComponentImpl implements MailHostApiComponent {
    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    /**
     * This holds a self-reference to the component object.
     */
    private final MailHostApiComponentImpl mailHostApiComponentImpl = this;

    private Provider<HostApi> provideHostApiProvider;

    /**
     * The module is used only to build the HostApi provider and is not kept. Whatever state it
     * carries is captured by the factory at construction time.
     */
    private MailHostApiComponentImpl(LiveApplicationComponentImpl liveApplicationComponentImpl,
        MailHostApiModule mailHostApiModuleParam) {
      this.liveApplicationComponentImpl = liveApplicationComponentImpl;

      // This must run in the constructor, before the component is handed out. Until it runs,
      // provideHostApiProvider is null, and getHostApi or either inject method would throw a
      // NullPointerException.
      initialize(mailHostApiModuleParam);

    }

    private void initialize(final MailHostApiModule mailHostApiModuleParam) {
      // Wrapping the factory in DoubleCheck makes the HostApi lazy and memoized per
      // MailHostApiComponentImpl. The first get() builds it, and every later get() returns that
      // same instance, even when called from several threads. Both inject methods and getHostApi
      // therefore share one HostApi for the lifetime of this component object. Removing the
      // wrapper would build a new HostApi on every call.
      this.provideHostApiProvider = DoubleCheck.provider(MailHostApiModule_ProvideHostApiFactory.create(mailHostApiModuleParam));
    }

    /**
     * The HostApi is created on the first call, not when the component is built.
     */
    @Override
    public HostApi getHostApi() {
      return provideHostApiProvider.get();
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public void inject(NewsPreferenceManager newsPreferenceManager) {
      injectNewsPreferenceManager(newsPreferenceManager);
    }

    /**
     * Fields are set in a fixed order, each through its own get() call at injection time.
     * Providers that are not memoized hand out a fresh object each time, so two injected fragments
     * may not share these dependencies. The same instance is returned, with all thirteen members
     * set.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      // The parent's provider fields are private, but they can be read here because both classes
      // are nested in the same top-level class. They are non-final and null until assigned, so
      // every field read below must already be set before a MailHostApiComponentImpl is
      // constructed.
      AccountSettingsFragment_MembersInjector.injectTrackerHelper(instance, liveApplicationComponentImpl.provideTrackerProvider.get());
      AccountSettingsFragment_MembersInjector.injectPreferences(instance, liveApplicationComponentImpl.providePreferencesProvider.get());
      // This is the subcomponent's own memoized HostApi, the same instance that getHostApi
      // returns.
      AccountSettingsFragment_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      AccountSettingsFragment_MembersInjector.injectFeatureManager(instance, liveApplicationComponentImpl.provideFeatureManagerProvider.get());
      AccountSettingsFragment_MembersInjector.injectSmartInboxPermissionStore(instance, liveApplicationComponentImpl.smartInboxPermissionStoreProvider.get());
      AccountSettingsFragment_MembersInjector.injectCardDavConfigBlock(instance, liveApplicationComponentImpl.cardDavConfigBlockProvider.get());
      AccountSettingsFragment_MembersInjector.injectCalDavConfigBlock(instance, liveApplicationComponentImpl.calDavConfigBlockProvider.get());
      // The view-model factory comes from a Provider field, so whether it is shared across
      // fragments depends on how that provider was built.
      AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, liveApplicationComponentImpl.accountSettingsViewModelFactoryProvider.get());
      // The next few values come from methods on the parent rather than from Provider fields. Each
      // call is made on every injection of a fragment.
      AccountSettingsFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, liveApplicationComponentImpl.playStoreAvailabilityHelper());
      // oneInboxPreferences is obtained through a parent method call on each injection rather than
      // from a stored Provider.
      AccountSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, liveApplicationComponentImpl.oneInboxPreferences());
      AccountSettingsFragment_MembersInjector.injectJsonAuthorityConfigFactoryFactory(instance, liveApplicationComponentImpl.jsonAuthorityConfigFactoryFactory());
      // Unlike its neighbours, this value comes from calling the module's static provide method
      // directly. No Provider field caches it, so the method runs again on every injection.
      AccountSettingsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(liveApplicationComponentImpl.applicationModule));
      // The IAP entry-point creator is supplied by the parent's iapJavaAdapter method, called once
      // per injection.
      AccountSettingsFragment_MembersInjector.injectIapEntryPointDataCreator(instance, liveApplicationComponentImpl.iapJavaAdapter());
      return instance;
    }

    private NewsPreferenceManager injectNewsPreferenceManager(NewsPreferenceManager instance) {
      // This is the same HostApi instance that AccountSettingsFragment receives from this
      // component object, because both reads go through the DoubleCheck provider.
      NewsPreferenceManager_MembersInjector.injectHostApi(instance, provideHostApiProvider.get());
      return instance;
    }
  }

  /**
   * This class holds one Provider per binding in the application graph. The fields are not final,
   * so each is null until assigned. Any code reading them, including MailHostApiComponentImpl,
   * depends on that assignment having happened first.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Each field below is typed with dagger.internal.Provider. Calling get() on it may build a new
     * object or return a cached one, depending on how the field was wrapped.
     */
    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<CategoryPickerConfigStore> categoryPickerConfigStoreProvider;

    private Provider<CategoryPickerConfig> categoryPickerConfigProvider;

    private Provider<AccountPacExposer> accountPacExposerProvider;

    private Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<FAQConfigHandler> fAQConfigHandlerProvider;

    private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

    private Provider<AccountIdProvider> accountIdProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

    private Provider<AdController> adControllerProvider;

    private Provider<AdPlacementManager> adPlacementManagerProvider;

    private Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    /**
     * This field name is used as it stands. Any rename must also update every read of it.
     */
    private Provider<PremiumTrackerAdapter> bindsPremiumTrackerAdapter$mail_mailcomReleaseProvider;

    private Provider<DelegatingWorkerFactory> delegatingWorkerFactoryProvider;

    private Provider<BodyFileHelper> bodyFileHelperProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

    private Provider<AddressParser> addressParserProvider;

    private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;

    private Provider<CorrectLoginIdentityVerifier> correctLoginIdentityVerifierProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

    private Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    private Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

    private Provider<CloudNameABTestStore> cloudNameABTestStoreProvider;

    private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<AccountOttProvider> accountOttProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<ESimConfigBlock> eSimConfigBlockProvider;

    private Provider<CloudTestGroupProvider> cloudTestGroupProvider;

    private Provider<CommandsProvider> commandsProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<ConversionHelper> conversionHelperProvider;

    private Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

    private Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

    private Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

    private Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

    private Provider<AdPlacementProvider> adPlacementProvider;

    private Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

    private Provider<FAQConfigBlock> fAQConfigBlockProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<CloudNameConfigBlock> cloudNameConfigBlockProvider;

    private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

    private Provider<EntryPointProvider> entryPointProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

    private Provider<GoogleConsentStorage> googleConsentStorageProvider;

    private Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

    private Provider<FolderManagementRepo> folderManagementRepoProvider;

    private Provider<AttachmentHelper> attachmentHelperProvider;

    private Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    private Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

    /**
     * Several bindings share the simple name Enqueuer but belong to different worker classes. The
     * numeric suffixes on these field names only keep them apart. Match a field by its declared
     * type, not by its number.
     */
    private Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

    private Provider<FolderListPersister> folderListPersisterProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider2;

    private Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider3;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<BannerWebViewClientProvider> bannerWebViewClientProvider;

    private Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

    private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider4;

    /**
     * The binding is exposed as a plain CoroutineContext. A consumer asking for CoroutineContext
     * resolves to this provider, whatever the field name suggests.
     */
    private Provider<CoroutineContext> defaultDispatcherProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

    private Provider<BannerAdProvider> bannerAdProvider;

    private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider5;

    private Provider<FolderNameExtractor> folderNameExtractorProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

    private Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider6;

    private Provider<PollWorker.Enqueuer> enqueuerProvider7;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private Provider<CloudPluginImpl> cloudPluginImplProvider;

    private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

    private Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    private Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private Provider<ObfuscatedUserIdWorker.Factory> factoryProvider;

    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<AppLanguageProvider> appLanguageProvider;

    private Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

    private Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

    private Provider<FeatureProvider> featureProvider;

    private Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    /**
     * This is the last provider field. Adding a binding means adding a field here and assigning it
     * before first use.
     */
    private Provider<FolderCountsUpdater> folderCountsUpdaterProvider;
  }
}
