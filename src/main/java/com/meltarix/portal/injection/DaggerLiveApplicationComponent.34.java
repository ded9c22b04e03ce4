package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand_MembersInjector;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.AdvertisementHelper_MembersInjector;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.modules.ModuleCrashReporter_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.notifications.NotificationChannelManager_MembersInjector;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.pcl.RequestPCLWorker_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.logging.file.LogFilesManager;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.CleanMailDatabaseWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker_MembersInjector;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker_MembersInjector;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.LocalPCLWorker_MembersInjector;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PacsRequestWorker_MembersInjector;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RefreshFolderWorker_MembersInjector;
import com.meltarix.portal.worker.RetryOperationsWorker;
import com.meltarix.portal.worker.RetryOperationsWorker_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

/**
 * Holds the component implementation. The nested class is private, so only this outer class can
 * create it.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Each inject method below fills the given instance's members in place and returns that same
   * instance, so callers can chain or assign the result.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * These provider fields are not final, so each stays null until it is assigned. Any inject
     * method that calls get() on an unassigned provider throws a NullPointerException.
     */
    private Provider<AdNetworkFactory> adNetworkFactoryProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private Provider<PclConfigurationProvider> pclConfigurationProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<LogFilesManager> provideLogFilesManagerProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<OperationQueue> provideMainOperationQueueProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider2;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<PclHandler> providePclHandlerProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    private Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    /**
     * The two module fields are final, so every constructor must assign them exactly once. Several
     * inject methods call module factory methods with them directly instead of going through a
     * provider field.
     */
    private final ApplicationModule applicationModule;

    private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

    /**
     * The security notification manager is obtained by calling the module factory on every
     * injection, not by reading a provider field. How often a new object appears therefore depends
     * on that module method.
     */
    private NotificationChannelManager injectNotificationChannelManager(NotificationChannelManager instance) {
      NotificationChannelManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      NotificationChannelManager_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory.provideSecurityNotificationManager(securityVerificationDaggerModule));
      return instance;
    }

    /**
     * Members are set in a fixed order, one injector call per field.
     */
    private AdvertisementHelper injectAdvertisementHelper(AdvertisementHelper instance) {
      AdvertisementHelper_MembersInjector.injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
      AdvertisementHelper_MembersInjector.injectAccountPreferences(instance, providePreferencesProvider.get());
      AdvertisementHelper_MembersInjector.injectMailApplication(instance, provideMailApplicationProvider.get());
      AdvertisementHelper_MembersInjector.injectApplicationHelper(instance, applicationHelperProvider.get());
      // This calls the method consentStatusProvider(), not the field of the same name. Java keeps
      // field and method names apart, so the provider field declared above is not used on this
      // line.
      AdvertisementHelper_MembersInjector.injectConsentStatusProvider(instance, consentStatusProvider());
      AdvertisementHelper_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      AdvertisementHelper_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * The Play Store availability helper comes from a component method rather than a provider
     * field, so it is fetched again for every worker injected.
     */
    private LocalPCLWorker injectLocalPCLWorker(LocalPCLWorker instance) {
      LocalPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      LocalPCLWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      LocalPCLWorker_MembersInjector.injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
      LocalPCLWorker_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      LocalPCLWorker_MembersInjector.injectPclHandler(instance, providePclHandlerProvider.get());
      LocalPCLWorker_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * This uses the OkHttpClient from provideOkHttpClientProvider2. Changing it to another client
     * provider changes which client the worker uses.
     */
    private RequestPCLWorker injectRequestPCLWorker(RequestPCLWorker instance) {
      RequestPCLWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      RequestPCLWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RequestPCLWorker_MembersInjector.injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManager());
      RequestPCLWorker_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider2.get());
      RequestPCLWorker_MembersInjector.injectPclConfigurationProvider(instance, pclConfigurationProvider.get());
      return instance;
    }

    /**
     * The crash manager comes from getCrashManager() on each call. RetryOperationsWorker,
     * RefreshFolderWorker and AttachmentPreviewFragment use the same source.
     */
    private ModuleCrashReporter injectModuleCrashReporter(ModuleCrashReporter instance) {
      ModuleCrashReporter_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * The operation queue is the one from provideMainOperationQueueProvider. RefreshFolderWorker
     * reads the same provider.
     */
    private RetryOperationsWorker injectRetryOperationsWorker(RetryOperationsWorker instance) {
      RetryOperationsWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
      RetryOperationsWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RetryOperationsWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      RetryOperationsWorker_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      return instance;
    }

    private RefreshFolderWorker injectRefreshFolderWorker(RefreshFolderWorker instance) {
      // This calls the method mailRefresherProvider(), not the field of the same name. That field
      // is not read here.
      RefreshFolderWorker_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      RefreshFolderWorker_MembersInjector.injectOperationQueue(instance, provideMainOperationQueueProvider.get());
      RefreshFolderWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, oneInboxPreferences());
      DebugSettingsFragment_MembersInjector.injectMailFeedbackBuilder(instance, feedbackBuilder());
      DebugSettingsFragment_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
      DebugSettingsFragment_MembersInjector.injectLogFilesManager(instance, provideLogFilesManagerProvider.get());
      return instance;
    }

    /**
     * Both members come from ApplicationModule factory methods called with the module on each
     * injection. DataPrivacyActivity gets its custom tabs launcher the same way.
     */
    private MfARedirectActivity injectMfARedirectActivity(MfARedirectActivity instance) {
      MfARedirectActivity_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(applicationModule));
      MfARedirectActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    private PacsRequestWorker injectPacsRequestWorker(PacsRequestWorker instance) {
      PacsRequestWorker_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      PacsRequestWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private SmartInboxPrivacyActivity injectSmartInboxPrivacyActivity(SmartInboxPrivacyActivity instance) {
      SmartInboxPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      return instance;
    }

    /**
     * Supertype members from BaseActivity are set before the subclass member.
     * AccountDeletionActivity and DataPrivacyActivity repeat the same eight base calls, so a
     * change to BaseActivity injection must be made in both methods.
     */
    private AccountDeletionActivity injectAccountDeletionActivity(AccountDeletionActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      // The tracker helper here is the Tracker from provideTrackerProvider. The reach tracker is a
      // separate provider.
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      // The subclass member is set last, after all BaseActivity members.
      AccountDeletionActivity_MembersInjector.injectWebViewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      return instance;
    }

    /**
     * This runs the same BaseActivity sequence as AccountDeletionActivity, then adds two subclass
     * members.
     */
    private DataPrivacyActivity injectDataPrivacyActivity(DataPrivacyActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedUserInventoryDelegate(instance, userInventoryDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedReachTracker(instance, provideReachTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      BaseActivity_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      DataPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      // The launcher comes from ApplicationModule on each injection, as it does for
      // MfARedirectActivity.
      DataPrivacyActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    /**
     * The attachment view model factory is shared with AttachmentGalleryActivity through the same
     * provider field.
     */
    private AttachmentPreviewFragment injectAttachmentPreviewFragment(AttachmentPreviewFragment instance) {
      AttachmentPreviewFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectViewModelFactory(instance, attachmentViewModelFactoryProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      AttachmentPreviewFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      AttachmentPreviewFragment_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      return instance;
    }

    private AttachmentGalleryActivity injectAttachmentGalleryActivity(AttachmentGalleryActivity instance) {
      AttachmentGalleryActivity_MembersInjector.injectViewModelFactory(instance, attachmentViewModelFactoryProvider.get());
      AttachmentGalleryActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      return instance;
    }

    private DownloadMessageRFCHeaderCommand injectDownloadMessageRFCHeaderCommand(DownloadMessageRFCHeaderCommand instance) {
      DownloadMessageRFCHeaderCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadMessageRFCHeaderCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadMessageRFCHeaderCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(EmptyFolderConfirmationDialog instance) {
      // The mail list module adapter comes from getMailListModuleAdapter() each time this dialog
      // is injected.
      EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
      return instance;
    }

    private CleanMailDatabaseWorker injectCleanMailDatabaseWorker(CleanMailDatabaseWorker instance) {
      CleanMailDatabaseWorker_MembersInjector.injectMailDbCompressor(instance, mailDbCompressor());
      return instance;
    }

    private DownloadOnboardingWizardConfigWorker injectDownloadOnboardingWizardConfigWorker(DownloadOnboardingWizardConfigWorker instance) {
      // DownloadOnboardingWizardConfigWorker and DownloadFAQConfigWorker both read
      // cocosCommandProvider, so both receive whatever that provider returns.
      DownloadOnboardingWizardConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
      return instance;
    }

    /**
     * The members of SmartInboxHeaderFragment, the supertype, are set first, then the subclass
     * preferences.
     */
    private NewsletterTeaserSmartViewFragment injectNewsletterTeaserSmartViewFragment(NewsletterTeaserSmartViewFragment instance) {
      // This tracker is the MailModuleTracker from mailModuleTrackerProvider, not the Tracker used
      // by the activities and workers above.
      SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, smartInboxViewCounter());
      SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
      NewsletterTeaserSmartViewFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private DownloadFAQConfigWorker injectDownloadFAQConfigWorker(DownloadFAQConfigWorker instance) {
      DownloadFAQConfigWorker_MembersInjector.injectCocosCommandProvider(instance, cocosCommandProvider.get());
      return instance;
    }
  }
}
