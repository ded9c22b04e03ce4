package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.inboxad.AdPlacementManager;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper_Factory;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.core.SmartActionsService_Factory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider_Factory;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule_ProvideHelpAndFeedbackConfigFactory;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule_ProvideLogFilesManagerFactory;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.DeviceInfoHelper_Factory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAwareActivityDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAlertCenterModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEventBusDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMobileContextListenerFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper_Factory;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.OneInboxRampUpManager_Factory;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.PremiumProvisioningDataStorage;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking2.Tracking2Adapter_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper_Factory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper_Factory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Holds one Provider per binding. The fields are not final because initialize methods assign
   * them after construction. Later assignments read earlier ones, so the order of assignment is
   * part of the wiring.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    private Provider<AdPlacementManager> adPlacementManagerProvider;

    private Provider<AdPlacementProvider> adPlacementProvider;

    private Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

    private Provider<AddressParser> addressParserProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

    private Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

    private Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

    private Provider<FolderNameExtractor> folderNameExtractorProvider;

    private Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<IAPEntryPointDataCreator> iAPEntryPointDataCreatorProvider;

    private Provider<InAppRatingManager> inAppRatingManagerProvider;

    private Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

    private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

    private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    private Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    private Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    private Provider<LoadedPibaProvider> loadedPibaProvider;

    private Provider<LogoutEventManager> logoutEventManagerProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<MailComposeStarter> mailComposeStarterProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

    private Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

    private Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

    private Provider<PermissionPlayoutTrackFreeHelper> permissionPlayoutTrackFreeHelperProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

    private Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

    private Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

    private Provider<AccountAwareActivityDelegate> provideAccountAwareActivityDelegateProvider;

    private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

    private Provider<AlertCenterModuleAdapter> provideAlertCenterModuleAdapterProvider;

    private Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    /**
     * Fields such as provideApplicationContextProvider, providePreferencesProvider and
     * provideFeatureManagerProvider are only read in this method, never assigned, so they must
     * already hold providers when it runs. Each factory keeps the provider reference it is given
     * at create time. A field that is still null here stays null inside that factory and fails
     * only later, on the first get() that needs it.
     */
    private void initialize16(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModule,
        final TrackerModule trackerModule, final DeveloperModule developerModule,
        final CocosModule cocosModule, final OnboardingWizardCocosModule onboardingWizardCocosModule,
        final FAQCocosModule fAQCocosModule, final MailSearchModule mailSearchModule,
        final ComposeDaggerModule composeDaggerModule, final PgpDaggerModule pgpDaggerModule,
        final DraftSyncDaggerModule draftSyncDaggerModule,
        final MailOperationQueueModule mailOperationQueueModule, final AppMonModule appMonModule,
        final TrackAndTraceModule trackAndTraceModule, final LoginDaggerModule loginDaggerModule,
        final OutboxSyncDaggerModule outboxSyncDaggerModule,
        final MailSyncDaggerModule mailSyncDaggerModule,
        final MailListExtensionModule mailListExtensionModule,
        final SecurityVerificationDaggerModule securityVerificationDaggerModule,
        final Tracking2DaggerModule tracking2DaggerModule,
        final Smadi2DaggerModule smadi2DaggerModule,
        final AlertCenterDaggerModule alertCenterDaggerModule,
        final EsimDaggerModule esimDaggerModule, final DataStorageModule dataStorageModule,
        final AuthenticationDaggerModule authenticationDaggerModule,
        final HelpAndFeedbackModule helpAndFeedbackModule, final ScopeComponent.Module scopeModule,
        final DispatcherComponent dispatcherComponent) {
      // This binding is unscoped. It must be set first because the notification channel manager on
      // the next line captures it.
      this.provideSecurityNotificationManagerProvider = SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.create(securityVerificationDaggerModule);
      // SingleCheck caches the first value without locking. Concurrent first calls may each build
      // a NotificationChannelManager, and only one is kept. The security notification manager
      // provider is assigned on the line above because this factory captures it now.
      this.notificationChannelManagerProvider = SingleCheck.provider(NotificationChannelManager_Factory.create(provideApplicationContextProvider, providePreferencesProvider, provideSecurityNotificationManagerProvider));
      // This binding is unscoped, so each get() builds a new manager. It must be assigned before
      // the mobile context listener on the next line.
      this.oneInboxRampUpManagerProvider = OneInboxRampUpManager_Factory.create(provideConfigHandlerSharedPreferencesProvider, smartInboxPermissionStoreProvider);
      // DoubleCheck keeps one listener per component. oneInboxRampUpManagerProvider must be set on
      // the line above. That provider is unscoped, so the listener receives a newly built instance
      // from its get().
      this.provideMobileContextListenerProvider = DoubleCheck.provider(NetworkModule_ProvideMobileContextListenerFactory.create(networkModuleParam, providePreferencesProvider, mailModuleTrackerProvider, providePayMailManagerProvider, oneInboxRampUpManagerProvider, provideFeatureManagerProvider, provideOneInboxRepositoryProvider));
      // This binding is unscoped, so each get() builds a new LogoutEventManager. It must be
      // assigned before provideEventBusDelegateProvider, which captures it.
      this.logoutEventManagerProvider = LogoutEventManager_Factory.create(provideTrackerProvider, providePreferencesProvider, mailAppMonProxyProvider, enterPasswordNotificationManagerProvider);
      // This binding is unscoped and must be assigned before tracking2AdapterProvider, which
      // captures it.
      this.tracking2ConfigurationProvider = Tracking2ConfigurationProvider_Factory.create(tracking2ConfigBlockProvider);
      // Needs tracking2ConfigurationProvider from the line above. That provider is unscoped and
      // builds a new configuration from tracking2ConfigBlockProvider on each get(). DoubleCheck
      // makes the adapter itself a single instance.
      this.tracking2AdapterProvider = DoubleCheck.provider(Tracking2Adapter_Factory.create(tracking2ConfigurationProvider, provideMailCommunicatorProvider, providePreferencesProvider, provideApplicationProvider, connectivityManagerWrapperProvider, provideEsimRepositoryProvider, provideBackgroundDispatcherProvider, provideCrashReporterProvider));
      // SingleCheck gives one cached SmartHeaderTypeProvider without locking, built from the
      // virtual folder repository.
      this.smartHeaderTypeProvider = SingleCheck.provider(SmartHeaderTypeProvider_Factory.create(provideVirtualFolderRepositoryProvider));
      // DoubleCheck gives one SmartActionsService per component. It is built lazily on the first
      // get() from four providers assigned earlier.
      this.smartActionsServiceProvider = DoubleCheck.provider(SmartActionsService_Factory.create(provideMailCommunicatorProvider, smartInboxPermissionStoreProvider, provideFeatureManagerProvider, providePreferencesProvider));
      // SingleCheck caches one SaveAttachmentToFile but without the locking DoubleCheck adds.
      // commandFactoryProvider and provideAttachmentRepositoryProvider must already be set.
      this.saveAttachmentToFileProvider = SingleCheck.provider(SaveAttachmentToFile_Factory.create(provideAttachmentRepositoryProvider, provideApplicationContextProvider, commandFactoryProvider));
      // This binding is not wrapped in DoubleCheck or SingleCheck, so every get() calls the module
      // method again. The Criteo loader, the Google loader helper, the Google loader and the
      // programmatic wrapper below all hold this same provider. Unless the module itself reuses
      // one adapter, their get() calls may return different adapter objects. This line must run
      // before those four.
      this.provideMailListModuleAdapterProvider = ApplicationModule_ProvideMailListModuleAdapterFactory.create(applicationModuleParam, provideRoomMailDatabaseProvider, provideInboxAdRoomDatabaseProvider, inboxAdsRepositoryProvider, provideDraftRepoProvider, provideOutboxRepoProvider, provideFolderRepositoryProvider, oneInboxMailListRepoProvider, mailModuleTrackerProvider, provideFolderHelperWrapperProvider, mailRefresherProvider, providePreferencesProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider, mailComposeStarterProvider, connectivityManagerWrapperProvider, provideApplicationContextProvider, inboxAdPreferencesProvider, IapWrapper_Factory.create(), provideCrashReporterProvider, inboxAdTrackerHelperProvider, persistentCommandEnqueuerProvider, providePayMailManagerProvider, googlePersonalizedAdsStatusProvider, inboxAdDbInserterProvider, restUiControllerProvider, folderLastVisitDateUpdaterProvider, inAppRatingManagerProvider, mailPclMessageProvider, actionModeMenuActionsProvider, adPlacementProvider, configHandlerProvider, loadMoreMailsCommandProvider, navigationDrawerManagerProvider, provideVirtualFolderRepositoryProvider, provideAdManagerBuilderExtensionInterfaceProvider, provideLoginWizardHelperProvider, trustedDialogPromotionProvider, smartInboxPermissionStoreProvider, provideCriteoProductMediaHelperProvider, addressParserProvider, folderNameExtractorProvider, inboxAdsRetrieverProvider, adRequestRatioTrackingProvider, iAPEntryPointDataCreatorProvider, provideSelectedStateRepositoryProvider, smadi2XDataStoreManagerProvider, adPlacementManagerProvider, premiumProvisioningDataStorageProvider);
      // DoubleCheck makes this one shared instance, so the Criteo and Google loaders below receive
      // the same LoadedPibaProvider. It must be assigned before either of them.
      this.loadedPibaProvider = DoubleCheck.provider(LoadedPibaProvider_Factory.create(timeRetrieverProvider));
      // Depends on the mail list adapter, loadedPibaProvider and criteoWrapperProvider, so it has
      // to come after all three are set.
      this.criteoInboxAdLoaderProvider = SingleCheck.provider(CriteoInboxAdLoader_Factory.create(provideMailListModuleAdapterProvider, timeRetrieverProvider, provideTrackerProvider, provideInboxAdRoomDatabaseProvider, provideBackgroundDispatcherProvider, provideCriteoProductMediaHelperProvider, loadedPibaProvider, criteoWrapperProvider));
      this.googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory.create(provideApplicationContextProvider, provideInboxAdRoomDatabaseProvider, provideMailListModuleAdapterProvider, provideBackgroundDispatcherProvider));
      // Needs googleInboxAdLoaderHelperProvider from the line above and loadedPibaProvider from
      // further up.
      this.googleInboxAdLoaderProvider = SingleCheck.provider(GoogleInboxAdLoader_Factory.create(provideApplicationContextProvider, googleInboxAdLoaderHelperProvider, provideMailListModuleAdapterProvider, timeRetrieverProvider, provideInboxAdRoomDatabaseProvider, provideTrackerProvider, provideBackgroundDispatcherProvider, provideAdManagerBuilderExtensionInterfaceProvider, loadedPibaProvider, provideFeatureManagerModuleAdapterProvider));
      // DoubleCheck gives one thread-safe instance for the life of the component. Both loader
      // providers must be assigned first. The loaders use SingleCheck, which caches one value but
      // does not lock, so under a race their factories can run more than once.
      this.programmaticInboxAdLoaderWrapperProvider = DoubleCheck.provider(ProgrammaticInboxAdLoaderWrapper_Factory.create(provideMailListModuleAdapterProvider, criteoInboxAdLoaderProvider, googleInboxAdLoaderProvider, provideBackgroundDispatcherProvider, provideFeatureManagerModuleAdapterProvider));
      // This binding is unscoped, so each get() builds a new DeviceInfoHelper from the application
      // context.
      this.deviceInfoHelperProvider = DeviceInfoHelper_Factory.create(provideApplicationContextProvider);
      // This binding is unscoped, so each get() builds a new ForceAppUpdateHelper.
      // provideAppUpdateManagerProvider must already be set.
      this.forceAppUpdateHelperProvider = ForceAppUpdateHelper_Factory.create(provideAppUpdateManagerProvider, provideBackgroundDispatcherProvider, provideTrackerProvider);
      // deviceInfoHelperProvider and forceAppUpdateHelperProvider are assigned just above and are
      // unscoped. Each delegate this factory builds therefore gets newly built helpers.
      this.provideAccountAwareActivityDelegateProvider = ApplicationModule_ProvideAccountAwareActivityDelegateFactory.create(applicationModuleParam, provideCrashReporterProvider, deviceInfoHelperProvider, forceAppUpdateHelperProvider, provideFeatureManagerProvider, userActionServiceHelperProvider, provideLauncherBadgeProvider, configUpdaterProvider);
      // logoutEventManagerProvider must already be set; this binding is unscoped, so each get()
      // calls the module method again.
      this.provideEventBusDelegateProvider = ApplicationModule_ProvideEventBusDelegateFactory.create(applicationModuleParam, logoutEventManagerProvider, providePreferencesProvider);
      // The IapWrapper factory is created inline with no dependencies and is not cached anywhere
      // in this method. It is therefore not shared through this component with the IapWrapper
      // given to the mail list adapter.
      this.permissionPlayoutTrackFreeHelperProvider = PermissionPlayoutTrackFreeHelper_Factory.create(IapWrapper_Factory.create(), playStoreAvailabilityHelperProvider, provideFeatureManagerProvider);
      // Needs permissionPlayoutTrackFreeHelperProvider from the line above. It must itself come
      // before the alert center adapter, which captures it.
      this.permissionPlayOutHelperProvider = PermissionPlayOutHelper_Factory.create(provideApplicationContextProvider, provideFeatureManagerProvider, provideMailCommunicatorProvider, permissionPlayOutConfigBlockProvider, provideTrackerProvider, mailAppMonProxyProvider, timeRetrieverProvider, connectivityManagerWrapperProvider, timeTrackerProvider, permissionPlayoutTrackFreeHelperProvider, consentStatusProvider, trackingModulePluginProvider, providePreferencesProvider);
      // Last consumer in the permission chain: the track-free helper feeds the play-out helper,
      // which feeds this adapter. Reordering these three lines leaves a null provider inside a
      // factory.
      this.provideAlertCenterModuleAdapterProvider = ApplicationModule_ProvideAlertCenterModuleAdapterFactory.create(applicationModuleParam, permissionPlayOutHelperProvider, inAppUpdateHelperProvider, providePreferencesProvider, dayAndNightModeHelperProvider);
      // Both help and feedback bindings use DoubleCheck. The log files manager and the config are
      // each built at most once, from the application context, on first use.
      this.provideLogFilesManagerProvider = DoubleCheck.provider(HelpAndFeedbackModule_ProvideLogFilesManagerFactory.create(helpAndFeedbackModule, provideApplicationContextProvider));
      this.provideHelpAndFeedbackConfigProvider = DoubleCheck.provider(HelpAndFeedbackModule_ProvideHelpAndFeedbackConfigFactory.create(helpAndFeedbackModule, provideApplicationContextProvider));
    }
  }
}
