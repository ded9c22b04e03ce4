package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.network.adition.AditionNetwork;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimRepositoryFactory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsDrawerFragment_MembersInjector;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.service.pgp.PgpWorker_MembersInjector;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsActivity;
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Outer holder for the application-wide component. All work happens in the nested implementation
 * class, which is private, so callers only ever see it as LiveApplicationComponent.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * Implements LiveApplicationComponent by handing out dependencies from two kinds of source.
     * Provider fields are read with get() at the moment of injection. Final module and component
     * references are called directly. A field set through an injector keeps whatever value it was
     * given at that call, even if the Provider would hand out something else later.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
        /**
         * Each Provider field yields its binding on demand through get(). Whether repeated get()
         * calls return one shared object or a fresh one is decided by the binding behind the
         * Provider, not by the code that calls it.
         */
        private Provider<CommandsProvider> commandsProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<MailComposeStarter> mailComposeStarterProvider;

        private Provider<MailModuleTracker> mailModuleTrackerProvider;

        private Provider<MailPclMessageProvider> mailPclMessageProvider;

        private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<Preferences> providePreferencesProvider;

        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<MailDatabase> provideRoomMailDatabaseProvider;

        private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

        private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

        private Provider<PinLockManager> pinLockManagerProvider;

        private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

        private Provider<SpinnerStateManager> spinnerStateManagerProvider;

        private Provider<TimeRetriever> timeRetrieverProvider;

        private Provider<OrdersEndlessScrollDecider> ordersEndlessScrollDeciderProvider;

        private Provider<LoadedBannerProvider> loadedBannerProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

        /**
         * Final collaborators, assigned once and never reassigned in this class. Values from these
         * are fetched by calling into them at injection time, not through a stored Provider.
         */
        private final DispatcherComponent dispatcherComponent;

        private final ApplicationModule applicationModule;

        private final AlertCenterDaggerModule alertCenterDaggerModule;

        private final EsimDaggerModule esimDaggerModule;

        /**
         * This override and the other empty inject overrides below set nothing on their argument.
         * Calling them has no effect on the passed object, and none of them return a value.
         */
        @Override
        public void inject(RestUiController restUiController) {}

        @Override
        public void inject(AditionNetwork aditionNetwork) {}

        @Override
        public void inject(TropEndpoint tropEndpoint) {}

        @Override
        public void inject(ConfigUpdater configUpdater) {}

        @Override
        public void inject(CommandFactory commandFactory) {}

        @Override
        public void inject(LoadMoreMailsCommand loadMoreMailsCommand) {}

        @Override
        public void inject(RefreshFolderUseCase refreshFolderUseCase) {}

        @Override
        public void inject(DownloadInlineAttachmentsCommand downloadInlineAttachmentsCommand) {
        }

        @Override
        public void inject(EmptySpamOrTrashFolderUseCase emptySpamOrTrashFolderUseCase) {
        }

        @Override
        public void inject(MailFolderTreeRefresher mailFolderTreeRefresher) {}

        @Override
        public void inject(TextBodyDownloader textBodyDownloader) {}

        @Override
        public void inject(VirtualFolder virtualFolder) {}

        @Override
        public void inject(BadgesModule badgesModule) {}

        @Override
        public void inject(OneInboxModule oneInboxModule) {}

        @Override
        public void inject(Swipe2UpsellModule swipe2UpsellModule) {}

        @Override
        public void inject(PGPRemoteStatusUpdater pgpRemoteStatusUpdater) {}

        @Override
        public void inject(ProcessHelper processHelper) {}

        @Override
        public void inject(MailCommunicatorProvider mailCommunicatorProvider) {}

        @Override
        public void inject(NewsViewModelFactory newsViewModelFactory) {}

        @Override
        public void inject(PollController pollController) {}

        @Override
        public void inject(UserActionServiceHelper userActionServiceHelper) {}

        @Override
        public void inject(
                OnboardingPermissionFragment onboardingPermissionFragment) {}

        @Override
        public void inject(
                AttachmentViewModelFactory attachmentViewModelFactory) {}

        @Override
        public void inject(ChooseFolderDialogFragment chooseFolderDialogFragment) {}

        @Override
        public void inject(
                ConfirmDeleteFolderDialogFragment confirmDeleteFolderDialogFragment) {}

        @Override
        public void inject(LogoutEventManager logoutEventManager) {}

        @Override
        public void inject(MailTimeFormatter mailTimeFormatter) {}

        @Override
        public void inject(
                DownloadTrustedDialogConfigWorker.Enqueuer enqueuer) {}

        @Override
        public void inject(
                DownloadTrustedDialogConfigWorker downloadTrustedDialogConfigWorker) {}

        /**
         * Sets the overlay's members and returns the same object it was given. That lets a caller
         * inject and use the result in one expression.
         */
        private MailSpotLightOverlay injectMailSpotLightOverlay(
                MailSpotLightOverlay instance) {
            MailSpotLightOverlay_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
            // The text provider comes from a component method rather than a stored Provider field.
            // Each injection therefore goes through that method again.
            MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
            return instance;
        }

        /**
         * Fills every injectable member of the drawer factory from this component. Each statement
         * sets one independent member. Adding a member to the factory needs a matching call here,
         * or that member stays at its default.
         */
        private NavigationDrawerViewModelFactory injectNavigationDrawerViewModelFactory(
                NavigationDrawerViewModelFactory instance) {
            NavigationDrawerViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            // Obtained from a component method, not from a Provider field.
            NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelper());
            NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
            // A new IapWrapper is constructed on every injection. Two factories injected here
            // never share the same wrapper instance.
            NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
            NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(instance, drawerAccountListRepo());
            NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(instance, defaultNavigationDrawerRepo());
            NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(instance, commandsProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
            NavigationDrawerViewModelFactory_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManager());
            // The alert center repository is produced by calling the module's provide method each
            // time. No Provider field caches it here, so sharing depends only on what that module
            // method returns.
            NavigationDrawerViewModelFactory_MembersInjector.injectAlertCenterRepository(instance, AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule));
            // Same pattern as the alert center repository: the esim repository is taken straight
            // from the module method on each injection.
            NavigationDrawerViewModelFactory_MembersInjector.injectEsimRepository(instance, EsimDaggerModule_ProvideEsimRepositoryFactory.provideEsimRepository(esimDaggerModule));
            // The drawer factory and the category rejection factory both read this same Provider.
            // If it hands out one shared instance, both factories see the same selected state.
            NavigationDrawerViewModelFactory_MembersInjector.injectSelectedStateRepository(instance, provideSelectedStateRepositoryProvider.get());
            // The drawer factory and the shopping list factory both obtain premium provisioning
            // storage through this same component method.
            NavigationDrawerViewModelFactory_MembersInjector.injectPremiumProvisioningDataStorage(instance, premiumProvisioningDataStorage());
            return instance;
        }

        /**
         * Supplies the two helper members of PgpWorker, then returns the same worker instance.
         */
        private PgpWorker injectPgpWorker(PgpWorker instance) {
            PgpWorker_MembersInjector.injectPgpWorkerHelper(instance, pgpWorkerHelper());
            PgpWorker_MembersInjector.injectExpeditedWorkerHelper(instance, expeditedWorkerHelper());
            return instance;
        }

        /**
         * Sets all members of the shopping list factory in one pass. Several of them are read from
         * the same Provider fields the drawer factory uses: preferences, command enqueuer, folder
         * helper wrapper and tracker. Any sharing between the two factories follows from those
         * bindings.
         */
        private ShoppingListViewModelFactory injectShoppingListViewModelFactory(
                ShoppingListViewModelFactory instance) {
            // Database and repository members come from Provider fields. The ad, tracking and use
            // case members come from component methods. Moving a dependency between those two
            // sources changes how often it is looked up, not which type is injected.
            ShoppingListViewModelFactory_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectTrackAndTraceRepo(instance, provideTrackAndTraceRepoProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectOrderConverter(instance, orderConverter());
            ShoppingListViewModelFactory_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectFolderLastVisitDateUpdater(instance, folderLastVisitDateUpdater());
            ShoppingListViewModelFactory_MembersInjector.injectMailPclMessageProvider(instance, mailPclMessageProvider());
            ShoppingListViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectVirtualFolderRepository(instance, provideVirtualFolderRepositoryProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectInboxAdsRepository(instance, inboxAdsRepository());
            ShoppingListViewModelFactory_MembersInjector.injectInboxAdTrackerHelper(instance, inboxAdTrackerHelper());
            ShoppingListViewModelFactory_MembersInjector.injectTimeRetriever(instance, timeRetrieverProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectRestUiController(instance, restUiController());
            ShoppingListViewModelFactory_MembersInjector.injectMailComposeStarter(instance, mailComposeStarterProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectInboxAdsRetriever(instance, inboxAdsRetriever());
            ShoppingListViewModelFactory_MembersInjector.injectInboxAdDeleteTracker(instance, inboxAdDeleteTracker());
            ShoppingListViewModelFactory_MembersInjector.injectUpsellTrackingUseCase(instance, upsellTrackingUseCase());
            ShoppingListViewModelFactory_MembersInjector.injectEndlessScrollDecider(instance, ordersEndlessScrollDeciderProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectOneInboxRepository(instance, provideOneInboxRepositoryProvider.get());
            ShoppingListViewModelFactory_MembersInjector.injectSelectCorrectFolderInDrawerUseCase(instance, selectCorrectFolderInDrawerUseCase());
            ShoppingListViewModelFactory_MembersInjector.injectPremiumProvisioningDataStorage(instance, premiumProvisioningDataStorage());
            ShoppingListViewModelFactory_MembersInjector.injectBannerAdsRepository(instance, bannerAdsRepository());
            ShoppingListViewModelFactory_MembersInjector.injectFeatureManagerModuleAdapter(instance, featureManagerModuleAdapter());
            ShoppingListViewModelFactory_MembersInjector.injectLoadedBannerProvider(instance, loadedBannerProvider.get());
            return instance;
        }

        /**
         * Needs the application context, not an activity context, because it reads from
         * provideApplicationContextProvider.
         */
        private CategoryRejectionFragmentViewModelFactory injectCategoryRejectionFragmentViewModelFactory(
                CategoryRejectionFragmentViewModelFactory instance) {
            CategoryRejectionFragmentViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
            // Mail list module adapter is taken from getMailListModuleAdapter() at injection time.
            CategoryRejectionFragmentViewModelFactory_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
            CategoryRejectionFragmentViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
            CategoryRejectionFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
            CategoryRejectionFragmentViewModelFactory_MembersInjector.injectSelectedStateRepository(instance, provideSelectedStateRepositoryProvider.get());
            return instance;
        }

        /**
         * The custom tabs launcher is created through the application module's provide method at
         * each injection. It is not stored in a Provider field.
         */
        private EnterPasswordActivity injectEnterPasswordActivity(EnterPasswordActivity instance) {
            EnterPasswordActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
            return instance;
        }

        /**
         * The view model factory member is supplied by calling newsDrawerViewModelFactory() each
         * time a fragment is injected.
         */
        private NewsDrawerFragment injectNewsDrawerFragment(NewsDrawerFragment instance) {
            NewsDrawerFragment_MembersInjector.injectViewModelFactory(instance, newsDrawerViewModelFactory());
            return instance;
        }

        private DevSettingsActivity injectDevSettingsActivity(DevSettingsActivity instance) {
            // A fresh DevSettingsViewModelFactory is constructed per injected activity. It takes
            // no arguments from this component.
            DevSettingsActivity_MembersInjector.injectRootFactory(instance, new DevSettingsViewModelFactory());
            return instance;
        }

        /**
         * Nested Provider for a CoroutineContext. It is static, so it holds no implicit reference
         * to the enclosing component, only the DispatcherComponent passed to its constructor.
         */
        private static final class MainDispatcherProvider implements Provider<CoroutineContext> {
            private final DispatcherComponent dispatcherComponent;

            /**
             * Keeps a reference to the given DispatcherComponent. The reference is final and is
             * not replaced after construction.
             */
            MainDispatcherProvider(DispatcherComponent dispatcherComponent) {
                this.dispatcherComponent = dispatcherComponent;
            }

        }
    }
}
