package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimRepositoryFactory;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderManagementTrackerManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideNewsPreferenceManagerFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideMailWizardStepProviderFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideSyncContactsUseCaseFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailLoginWizardStepFactory;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.AccountEventHandler;
import com.meltarix.portal.news.NewsPushCommandWrapper;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclCreator;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.ExpeditedWorkerHelper;
import com.meltarix.portal.service.pgp.PgpWorkerHelper;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModelFactory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking.foldermanagement.FolderManagementTrackerManager;
import com.meltarix.portal.tracking.foldermanagement.PixelFolderManagementTracker;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicViewModelFactory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebviewViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.webview.WebAppHeaderProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The outer class has no members of its own. All state lives in LiveApplicationComponentImpl.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
    /**
     * Being a static nested class, it needs no enclosing DaggerLiveApplicationComponent instance.
     * The final outer class only holds it.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * The module instances are final and stay fixed for as long as this component exists. Each
         * static factory call that takes a module, such as
         * provideAccountManager(applicationModule), runs the module method again on every use.
         * Whether its result is shared is therefore up to that module method.
         */
        private final PgpDaggerModule pgpDaggerModule;

        private final AlertCenterDaggerModule alertCenterDaggerModule;

        private final LoginDaggerModule loginDaggerModule;

        private final ComposeDaggerModule composeDaggerModule;

        private final EsimDaggerModule esimDaggerModule;

        private final ApplicationModule applicationModule;

        /**
         * Collaborators are resolved when this method is called, not when the component is
         * created. Each call produces a new factory.
         */
        private TnTSmartViewFragmentViewModelFactory tnTSmartViewFragmentViewModelFactory() {
            return new TnTSmartViewFragmentViewModelFactory(getNetworkWatcherWrapper(), trackAndTraceTrackingHelperProvider.get(), mailModuleTrackerProvider.get(), provideTrackAndTraceRepoProvider.get(), orderConverter(), smartInboxPermissionStoreProvider.get(), providePreferencesProvider.get(), virtualFolderProvider.get());
        }

        /**
         * A new tracker is built on each call, while the Tracker inside it comes from
         * provideTrackerProvider and may be shared.
         */
        private PixelFolderManagementTracker pixelFolderManagementTracker() {
            return new PixelFolderManagementTracker(provideTrackerProvider.get());
        }

        /**
         * Every call runs the module method again and gives it a freshly built
         * PixelFolderManagementTracker. Two managers built this way never share a tracker
         * instance.
         */
        private FolderManagementTrackerManager folderManagementTrackerManager() {
            return ApplicationModule_ProvideFolderManagementTrackerManagerFactory.provideFolderManagementTrackerManager(applicationModule, pixelFolderManagementTracker());
        }

        private FolderManagementViewModelFactory folderManagementViewModelFactory() {
            // Every call rebuilds the tracker manager, and through it the pixel tracker, along
            // with the other helper-built arguments.
            return new FolderManagementViewModelFactory(folderManagementRepo(), folderListPersister(), providePreferencesProvider.get(), mailRefresherProvider(), iAPEntryPointDataCreator(), folderManagementTrackerManager(), provideFeatureManagerProvider.get(), premiumProvisioningDataStorage());
        }

        private SettingsViewModelFactory settingsViewModelFactory() {
            // The alert center repository is requested from alertCenterDaggerModule on each call
            // and not kept in a field.
            return new SettingsViewModelFactory(providePreferencesProvider.get(), mailQuotaRepo(), inAppUpdateHelper(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get(), accountRemoverProvider.get(), getCrashManager(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule));
        }

        private WebAppHeaderProvider webAppHeaderProvider() {
            return new WebAppHeaderProvider(provideApplicationContextProvider.get());
        }

        /**
         * webAppHeaderProvider() builds a new header provider on each call, while the identity
         * repo is requested from composeDaggerModule again every time.
         */
        private PostAviseWebviewViewModelFactory postAviseWebviewViewModelFactory() {
            return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManagerProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), oTTProvider.get(), provideTrackerProvider.get(), provideFeatureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule), webAppHeaderProvider());
        }

        /**
         * NewsPushCommandWrapper is created here with new, so every AccountEventHandler gets a
         * separate one. The other four dependencies come from providers.
         */
        private AccountEventHandler accountEventHandler() {
            return new AccountEventHandler(provideFeatureManagerProvider.get(), newsPushAccountManagerProvider.get(), providePreferencesProvider.get(), new NewsPushCommandWrapper(), provideTrackerProvider.get());
        }

        private PostAviseRequestManager postAviseRequestManager() {
            return new PostAviseRequestManager(provideMailCommunicatorProvider.get());
        }

        private AboutPreferencesViewModelFactory aboutPreferencesViewModelFactory() {
            return new AboutPreferencesViewModelFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), provideHelpAndFeedbackConfigProvider.get());
        }

        private StorageQuotaLocalPclCreator storageQuotaLocalPclCreator() {
            return new StorageQuotaLocalPclCreator(provideApplicationContextProvider.get());
        }

        /**
         * A new StorageQuotaLocalPclCreator is made for each scheduler. The creator and the
         * scheduler both take the application context from the same provider.
         */
        private StorageQuotaLocalPclScheduler storageQuotaLocalPclScheduler() {
            return new StorageQuotaLocalPclScheduler(provideApplicationContextProvider.get(), providePreferencesProvider.get(), providePclHandlerProvider.get(), timeRetrieverProvider.get(), storageQuotaLocalPclCreator());
        }

        private TracoConsentUpdater tracoConsentUpdater() {
            return new TracoConsentUpdater(provideMailCommunicatorProvider.get(), consentStorageProvider.get(), providePreferencesProvider.get());
        }

        private AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences() {
            return new AttachmentsPreviewMailListPreferences(provideApplicationContextProvider.get());
        }

        /**
         * FakePermissionPlayout is built inline and belongs to this factory alone. The remaining
         * arguments are resolved through providers or through helper methods at call time.
         */
        private PermissionPlayOutLogicViewModelFactory permissionPlayOutLogicViewModelFactory() {
            return new PermissionPlayOutLogicViewModelFactory(providePreferencesProvider.get(), permissionPlayOutHelper(), provideTrackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), mailAppMonProxyProvider.get(), provideFeatureManagerProvider.get(), getCrashManager(), new FakePermissionPlayout());
        }

        /**
         * Three dependencies come from module factory calls, not providers, so they are produced
         * again each time a step factory is built.
         */
        private MailLoginWizardStepFactory mailLoginWizardStepFactory() {
            return new MailLoginWizardStepFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), playStoreAvailabilityHelper(), LoginDaggerModule_ProvideMailWizardStepProviderFactory.provideMailWizardStepProvider(loginDaggerModule), LoginDaggerModule_ProvideSyncContactsUseCaseFactory.provideSyncContactsUseCase(loginDaggerModule), ApplicationModule_ProvideNewsPreferenceManagerFactory.provideNewsPreferenceManager(applicationModule));
        }

        /**
         * The eSIM repository and the account manager are produced by module calls on each use.
         * The application and the wizard config wrapper come from providers.
         */
        private PCLDisplayFilterValidator pCLDisplayFilterValidator() {
            return new PCLDisplayFilterValidator(provideMailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), EsimDaggerModule_ProvideEsimRepositoryFactory.provideEsimRepository(esimDaggerModule), ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
        }

        /**
         * IapWrapper is created with new instead of being taken from a provider, so each validator
         * owns its own wrapper.
         */
        private IapPclValidator iapPclValidator() {
            return new IapPclValidator(billingUserInventory(), providePayMailManagerProvider.get(), new IapWrapper());
        }

        /**
         * Both validators are rebuilt on every call. Two MailPclMessageProvider objects from this
         * method therefore never share a PCLDisplayFilterValidator or an IapPclValidator.
         */
        private MailPclMessageProvider mailPclMessageProvider() {
            return new MailPclMessageProvider(providePCLProvider.get(), mailPCLActionExecutorProvider.get(), providePreferencesProvider.get(), pCLDisplayFilterValidator(), iapPclValidator());
        }

        /**
         * Application context, debug preferences and the config adapter are resolved each time
         * this is called. Nothing built here is cached.
         */
        private SwipeToUpsellPreferenceProvider swipeToUpsellPreferenceProvider() {
            return new SwipeToUpsellPreferenceProvider(provideApplicationContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), getCoCosConfigModuleAdapter());
        }

        /**
         * The preference provider is rebuilt for each helper. The background dispatcher is fetched
         * through provideBackgroundDispatcherProvider, the same source used by
         * mainFragmentViewModelFactory and drawerAccountListRepo.
         */
        private SwipeToUpsellHelper swipeToUpsellHelper() {
            return new SwipeToUpsellHelper(featureManagerModuleAdapter(), getMailListModuleAdapter(), swipeToUpsellPreferenceProvider(), provideBackgroundDispatcherProvider.get());
        }

        private MainFragmentViewModelFactory mainFragmentViewModelFactory() {
            return new MainFragmentViewModelFactory(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideFolderHelperWrapperProvider.get(), mailSignatureUpdaterProvider.get(), provideVirtualFolderRepositoryProvider.get(), mailModuleTrackerProvider.get(), provideOneInboxRepositoryProvider.get(), smartInboxPermissionStoreProvider.get(), provideSelectedStateRepositoryProvider.get(), provideBackgroundDispatcherProvider.get());
        }

        private LoginWizardStorage loginWizardStorage() {
            return new LoginWizardStorage(provideApplicationContextProvider.get(), timeRetrieverProvider.get());
        }

        private OneInboxTextProvider oneInboxTextProvider() {
            return new OneInboxTextProvider(getCoCosConfigModuleAdapter(), provideApplicationContextProvider.get());
        }

        private DrawerAccountListRepo drawerAccountListRepo() {
            return new DrawerAccountListRepo(provideBackgroundDispatcherProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), provideApplicationContextProvider.get());
        }

        private DefaultNavigationDrawerRepo defaultNavigationDrawerRepo() {
            return new DefaultNavigationDrawerRepo(provideRoomMailDatabaseProvider.get(), provideApplicationContextProvider.get());
        }

        private AccountPickerStateManager accountPickerStateManager() {
            return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
        }

        private PgpWorkerHelper pgpWorkerHelper() {
            return new PgpWorkerHelper(provideApplicationContextProvider.get(), providePreferencesProvider.get(), PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
        }

        private ExpeditedWorkerHelper expeditedWorkerHelper() {
            return new ExpeditedWorkerHelper(provideApplicationContextProvider.get());
        }

        /**
         * None of the Provider fields below is final or set in this class body, so each must be
         * assigned before any factory method here runs. Calling get() on a field that is still
         * null throws NullPointerException. Whether get() hands back a shared or a new instance
         * depends on the provider stored in the field, not on these methods.
         */
        private Provider<Context> provideApplicationContextProvider;

        private Provider<Application> provideApplicationProvider;

        private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

        private Provider<MailModuleTracker> mailModuleTrackerProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

        private Provider<Preferences> providePreferencesProvider;

        /**
         * The field holds a Provider of VirtualFolderProvider. Calling get() on it gives the
         * VirtualFolderProvider itself, which is the last argument passed to
         * TnTSmartViewFragmentViewModelFactory.
         */
        private Provider<VirtualFolderProvider> virtualFolderProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

        private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

        private Provider<HelpAndFeedbackConfig> provideHelpAndFeedbackConfigProvider;

        private Provider<TimeRetriever> timeRetrieverProvider;

        private Provider<PclHandler> providePclHandlerProvider;

        private Provider<ConsentStorage> consentStorageProvider;

        private Provider<TimeTracker> timeTrackerProvider;

        private Provider<MailAppMonProxy> mailAppMonProxyProvider;

        private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

        private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

        private Provider<PCLProvider> providePCLProvider;

        private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

        private Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

        private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<MailDatabase> provideRoomMailDatabaseProvider;

        private Provider<AccountRemover> accountRemoverProvider;

        private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

        /**
         * This field and the mailPclMessageProvider() method have the same name, which Java allows
         * because fields and methods are looked up separately. The method builds a new
         * MailPclMessageProvider on every call and never reads this field.
         */
        private Provider<MailPclMessageProvider> mailPclMessageProvider;

        /**
         * The mailRefresherProvider() call made while building FolderManagementViewModelFactory
         * goes to a method of that name, not to this field.
         */
        private Provider<MailRefresherProvider> mailRefresherProvider;

        /**
         * As with virtualFolderProvider, calling get() gives an OTTProvider, which is passed to
         * PostAviseWebviewViewModelFactory.
         */
        private Provider<OTTProvider> oTTProvider;

        private Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

        private Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;
    }
}
