package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.AdPlacementProvider_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider_Factory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMainScopeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePCLProviderFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideDraftsFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideOutboxFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider_Factory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.IapPclValidator_Factory;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPCLActionExecutor_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator_Factory;
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction;
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction_Factory;
import com.meltarix.portal.pcl.actions.PCLActions;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListActionProvider_Factory;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.SearchRepo_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger generated this wiring. Each consumer gets a Provider, so an object is built on its first
 * get(), not when its provider is wired.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

    /**
     * The Provider fields are filled in step by step by the initialize methods. A factory keeps
     * the Provider reference it was handed at create() time, not the field. So a field read before
     * it is assigned is captured as null, and the failure shows up only on a later get(), not
     * during wiring.
     */
    private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

        private Provider<Preferences> providePreferencesProvider;

        private Provider<RestUiController> restUiControllerProvider;

        private Provider<InboxAdDao> provideInboxAdDaoProvider;

        private Provider<MailRepository> provideMailRepositoryProvider;

        private Provider<Context> provideApplicationContextProvider;

        private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

        private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

        private Provider<FeatureManager> provideFeatureManagerProvider;

        private Provider<InboxAdPreferences> inboxAdPreferencesProvider;

        private Provider<MailAppMonProxy> mailAppMonProxyProvider;

        private Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

        private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

        private Provider<MailSyncRepository> mailSyncRepositoryProvider;

        private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

        private Provider<Tracker> provideTrackerProvider;

        private Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

        private Provider<DraftRepo> provideDraftRepoProvider;

        private Provider<MailComposeStarter> mailComposeStarterProvider;

        private Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

        private Provider<MailListConnector> provideDraftsFolderConnectorProvider;

        private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

        private Provider<ESimRepository> provideEsimRepositoryProvider;

        private Provider<AccountManager> provideAccountManagerProvider;

        private Provider<FolderRepository> provideFolderRepositoryProvider;

        private Provider<PayMailManager> providePayMailManagerProvider;

        private Provider<PCLProvider> providePCLProvider;

        private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

        private Provider<ResourceProvider> resourceProvider;

        private Provider<MailApplication> provideMailApplicationProvider;

        private Provider<BillingUserInventory> billingUserInventoryProvider;

        private Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

        private Provider<OutboxRepo> provideOutboxRepoProvider;

        private Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

        private Provider<MailListConnector> provideOutboxFolderConnectorProvider;

        private Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

        private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

        private Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

        private Provider<MailListClickExecutor> mailListClickExecutorProvider;

        private Provider<IAPEntryPointDataCreator> iAPEntryPointDataCreatorProvider;

        private Provider<MailListActionProvider> mailListActionProvider;

        private Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

        private Provider<ConsentStatusProvider> consentStatusProvider;

        private Provider<GoogleConsentStorage> googleConsentStorageProvider;

        private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

        private Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

        private Provider<AdPlacementProvider> adPlacementProvider;

        private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

        private Provider<IapPclValidator> iapPclValidatorProvider;

        private Provider<MailModuleTracker> mailModuleTrackerProvider;

        private Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

        private Provider<MailPclMessageProvider> mailPclMessageProvider;

        private Provider<OpenESimUpsellAction> openESimUpsellActionProvider;

        private Provider<PCLActions> pCLActionsProvider;

        private Provider<PCLDisplayFilterValidator> pCLDisplayFilterValidatorProvider;

        private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

        private Provider<CrashManager> provideCrashReporterProvider;

        private Provider<MailProviderClient> provideMailProviderClientProvider;

        private Provider<CoroutineScope> provideMainScopeProvider2;

        private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

        private Provider<SearchRepo> searchRepoProvider;

        private Provider<SearchRequestExecutor> searchRequestExecutorProvider;

        private Provider<TextBodyDownloader> textBodyDownloaderProvider;

        /**
         * The order of the statements below is part of the contract. Each provider is assigned
         * before the first line that passes it on. For example, resourceProvider comes before the
         * IAP creator, and both mailListActionProvider and searchRepoProvider come before
         * actionModeMenuActionsProvider. Fields read here but not assigned here must already hold
         * their providers when this method runs.
         */
        private void initialize12(final ApplicationModule applicationModule, final NetworkModule networkModule,
                                  final AppWidgetModule appWidgetModule, final TrackerModule trackerModule,
                                  final DeveloperModule developerModule, final CocosModule cocosModule,
                                  final OnboardingWizardCocosModule onboardingWizardCocosModule,
                                  final FAQCocosModule faQCocosModule, final MailSearchModule mailSearchModule,
                                  final ComposeDaggerModule composeDaggerModule, final PgpDaggerModule pgpDaggerModule,
                                  final DraftSyncDaggerModule draftSyncDaggerModule,
                                  final MailOperationQueueModule mailOperationQueueModule,
                                  final AppMonModule appMonModule, final TrackAndTraceModule trackAndTraceModule,
                                  final LoginDaggerModule loginDaggerModule,
                                  final OutboxSyncDaggerModule outboxSyncDaggerModule,
                                  final MailSyncDaggerModule mailSyncDaggerModule,
                                  final MailListExtensionModule mailListExtensionModule,
                                  final SecurityVerificationDaggerModule securityVerificationDaggerModule,
                                  final Tracking2DaggerModule tracking2DaggerModule,
                                  final Smadi2DaggerModule smadi2DaggerModule,
                                  final AlertCenterDaggerModule alertCenterDaggerModule,
                                  final EsimDaggerModule esimDaggerModule,
                                  final DataStorageModule dataStorageModule,
                                  final AuthenticationDaggerModule authenticationDaggerModule,
                                  final HelpAndFeedbackModule helpAndFeedbackModule,
                                  final ScopeComponent.Module scopeComponentModule,
                                  final DispatcherComponent dispatcherComponent) {
          // A bare factory with no SingleCheck or DoubleCheck wrapper builds a new instance on
          // every get(). ResourceProvider and the other plain factories below are therefore not
          // shared between consumers.
          this.resourceProvider = ResourceProvider_Factory.create(this.provideApplicationContextProvider);
          this.iAPEntryPointDataCreatorProvider = IAPEntryPointDataCreator_Factory.create(this.providePayMailManagerProvider, this.provideFeatureManagerProvider, this.resourceProvider);
          this.mailListClickExecutorProvider = MailListClickExecutor_Factory.create(this.provideBackgroundDispatcherProvider, this.provideTrackerProvider, this.provideInboxAdRoomDatabaseProvider, this.restUiControllerProvider, this.provideVirtualFolderRepositoryProvider, this.provideFolderRepositoryProvider, this.provideCustomTabsLauncherProvider, this.provideEsimRepositoryProvider, this.provideAccountManagerProvider, this.iAPEntryPointDataCreatorProvider, this.providePreferencesProvider);
          this.mailsDeleteActionHandlerProvider = MailsDeleteActionHandler_Factory.create(this.persistentCommandEnqueuerProvider, this.provideMailRepositoryProvider);
          this.draftsDeletionActionHandlerProvider = DraftsDeletionActionHandler_Factory.create(this.provideDraftRepoProvider);
          this.draftListItemClickExecutorProvider = DraftListItemClickExecutor_Factory.create(this.mailComposeStarterProvider);
          // The module instance is captured with its dependencies, so the connector comes from
          // that instance's provide method on each get().
          this.provideDraftsFolderConnectorProvider = MailListExtensionModule_ProvideDraftsFolderConnectorFactory.create(mailListExtensionModule, this.draftsDeletionActionHandlerProvider, this.draftListItemClickExecutorProvider);
          this.outboxDeletionActionHandlerProvider = OutboxDeletionActionHandler_Factory.create(this.provideOutboxRepoProvider);
          this.provideOutboxFolderConnectorProvider = MailListExtensionModule_ProvideOutboxFolderConnectorFactory.create(mailListExtensionModule, this.outboxDeletionActionHandlerProvider);
          // Builds the map from the integer keys 1 and 4 to their connector providers. The
          // capacity of 2 matches the two entries. A lookup with any other key finds nothing, so a
          // new connector needs its own put() here. Each get() of the map asks both entry
          // providers again, and neither entry is cached.
          this.mapOfIntegerAndMailListConnectorProvider = MapFactory.<Integer, MailListConnector>builder(2).put(1, this.provideDraftsFolderConnectorProvider).put(4, this.provideOutboxFolderConnectorProvider).build();
          // SingleCheck keeps the first instance built and returns it afterwards, without locking.
          // If the first get() calls race on several threads, more than one instance can be built,
          // and callers may briefly hold different ones. The click executor, delete handler and
          // connector map are resolved through this wrapper, so they are fixed into the instance
          // that gets cached.
          this.mailListActionProvider = SingleCheck.provider(MailListActionProvider_Factory.create(this.mailListClickExecutorProvider, this.mailsDeleteActionHandlerProvider, this.mapOfIntegerAndMailListConnectorProvider));
          this.inboxAdTrackerHelperProvider = InboxAdTrackerHelper_Factory.create(this.provideTrackerProvider, this.provideInboxAdDaoProvider, this.provideFolderHelperWrapperProvider, this.provideFeatureManagerProvider);
          // This provider is cached with SingleCheck. Consent status and storage are read through
          // whatever instance was built first.
          this.googlePersonalizedAdsStatusProvider = SingleCheck.provider(GooglePersonalizedAdsStatusProvider_Factory.create(this.consentStatusProvider, this.googleConsentStorageProvider));
          // InboxAdMailListInserter_Factory.create() takes no dependencies, so it is created
          // inline and not held in a field. The inserter itself is cached with SingleCheck.
          // Because of that, its eleven dependencies are resolved only for the instance that ends
          // up cached.
          this.inboxAdDbInserterProvider = SingleCheck.provider(InboxAdDbInserter_Factory.create(this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, InboxAdMailListInserter_Factory.create(), this.mailAppMonProxyProvider, this.inboxAdPreferencesProvider, this.provideInboxAdRoomDatabaseProvider, this.smartCategoriesForInboxAdProvider, this.provideVirtualFolderRepositoryProvider, this.mailSyncRepositoryProvider, this.provideTrackAndTraceRepoProvider, this.providePreferencesProvider));
          // DoubleCheck locks, so exactly one PCLProvider is built for the life of this component,
          // even under concurrent first access. A plain factory here would hand each consumer its
          // own provider.
          this.providePCLProvider = DoubleCheck.provider(ApplicationModule_ProvidePCLProviderFactory.create(applicationModule, this.provideApplicationContextProvider));
          // This is not cached at this level, so each get() calls the module's provide method
          // again. Whether that returns the same scope is up to the module.
          this.provideMainScopeProvider2 = ApplicationModule_ProvideMainScopeFactory.create(applicationModule);
          // This is a plain factory, so each get() builds a new upsell action. Each one draws on
          // the crash reporter and the main scope described above.
          this.openESimUpsellActionProvider = OpenESimUpsellAction_Factory.create(this.provideEsimRepositoryProvider, this.provideCrashReporterProvider, this.provideAccountManagerProvider, this.provideMainScopeProvider2);
          this.pCLActionsProvider = PCLActions_Factory.create(this.provideApplicationContextProvider, this.openESimUpsellActionProvider);
          // The executor is cached with SingleCheck. The plain pCLActionsProvider is therefore
          // asked only when that cached executor is built, not once per caller.
          this.mailPCLActionExecutorProvider = SingleCheck.provider(MailPCLActionExecutor_Factory.create(this.pCLActionsProvider, this.provideTrackerProvider, this.providePreferencesProvider));
          this.pCLDisplayFilterValidatorProvider = PCLDisplayFilterValidator_Factory.create(this.provideMailApplicationProvider, this.onboardingWizardConfigSharedPrefWrapperProvider, this.provideEsimRepositoryProvider, this.provideAccountManagerProvider);
          // IapWrapper_Factory.create() has no dependencies and is created inline, so each
          // validator receives a fresh wrapper.
          this.iapPclValidatorProvider = IapPclValidator_Factory.create(this.billingUserInventoryProvider, this.providePayMailManagerProvider, IapWrapper_Factory.create());
          // This is a plain factory, so every get() builds a new message provider. All of those
          // share the single DoubleCheck PCLProvider and, normally, the one cached action
          // executor.
          this.mailPclMessageProvider = MailPclMessageProvider_Factory.create(this.providePCLProvider, this.mailPCLActionExecutorProvider, this.providePreferencesProvider, this.pCLDisplayFilterValidatorProvider, this.iapPclValidatorProvider);
          // This provider must be assigned before actionModeMenuActionsProvider below takes it.
          // Moving this line further down would hand that factory null.
          this.searchRepoProvider = SearchRepo_Factory.create(this.providePreferencesProvider, this.provideMailProviderClientProvider, this.searchRequestExecutorProvider, this.provideBackgroundDispatcherProvider, this.restMessageHeaderPersisterProvider, this.provideMailRepositoryProvider, this.provideFolderRepositoryProvider, this.textBodyDownloaderProvider, this.provideFeatureManagerProvider);
          // The arguments follow the factory's create() parameter order. Because every Provider
          // here has a distinct type, a swap would not compile. The action provider passed in is
          // the SingleCheck-wrapped one, so menu actions share the cached MailListActionProvider.
          this.actionModeMenuActionsProvider = ActionModeMenuActions_Factory.create(this.mailModuleTrackerProvider, this.provideApplicationContextProvider, this.persistentCommandEnqueuerProvider, this.mailComposeStarterProvider, this.mailListActionProvider, this.provideMailRepositoryProvider, this.searchRepoProvider, this.providePreferencesProvider);
          // This is cached with SingleCheck. The ad configuration block is read only when the
          // first AdPlacementProvider is built.
          this.adPlacementProvider = SingleCheck.provider(AdPlacementProvider_Factory.create(this.provideApplicationContextProvider, this.advertisementConfigBlockProvider));
        }
    }
}
