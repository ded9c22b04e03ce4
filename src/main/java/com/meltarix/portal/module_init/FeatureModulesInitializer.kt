package com.meltarix.portal.module_init

import ads_mobile_sdk.ip3

import android.content.Context

import androidx.window.layout.WindowInfoTrackerImpl

import com.google.android.gms.internal.cast.zzhq
import com.google.android.material.math.MathUtils
import com.meltarix.portal.TimeRetriever_Factory
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.lib.di.async.DaggerDispatcherComponent.DispatcherComponentImpl
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModule
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterInjectionModule
import com.meltarix.portal.android.mail.alertcenter.di.DaggerAlertCenterInjectionComponent.AlertCenterInjectionComponentImpl
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.commons.util.AtomQuoter
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule
import com.meltarix.portal.android.mail.compose.di.DaggerComposeInjectionComponent.ComposeInjectionComponentImpl
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftRepo_Factory
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker_Enqueuer_Factory
import com.meltarix.portal.android.mail.draftsync.di.DaggerDraftSyncInjectionComponent.DraftSyncInjectionComponentImpl
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideBodyDirectoryFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideContextFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftDirectoryFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftOperationQueueFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftsDaoFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideDraftsDatabaseFactory
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule_ProvideTimeRetrieverFactory
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler_Factory
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator_Factory
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference_Factory
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer_Factory
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory_Factory
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler_Factory
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter_Factory
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler_Factory
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor_Factory
import com.meltarix.portal.android.mail.emig.DomainRepo_Factory
import com.meltarix.portal.android.mail.emig.di.DaggerEmigDomainsInjectionComponent.EmigDomainsInjectionComponentImpl
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule_ProvideAccountManagerFactory
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule_ProvideDomainDaoFactory
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule_ProvideDomainDatabaseFactory
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule_ProvideOkhttpClientFactory
import com.meltarix.portal.android.mail.emig.network.DomainFetcher_Factory
import com.meltarix.portal.android.mail.emig.network.TrustedDomainUriProvider_Factory
import com.meltarix.portal.android.mail.esim.EsimModule
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator_Factory
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferNetworkCommunicatorProvider_Factory
import com.meltarix.portal.android.mail.esim.di.DaggerEsimInjectionComponent.EsimInjectionComponentImpl
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule_ProvideEsimBrandHelperWrapperFactory
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule_ProvideEsimContextFactory
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule_ProvideEsimEuiccManagerWrapperFactory
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule_ProvideEsimNetworkCommunicatorProviderFactory
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule_ProvideEsimOkHttpClientFactory
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule_ProvideEsimRepositoryBindingFactory
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule_ProvideIsPayMailCustomerFactory
import com.meltarix.portal.android.mail.login.di.ConnectionModule
import com.meltarix.portal.android.mail.login.di.DaggerLoginInjectionComponent.LoginInjectionComponentImpl
import com.meltarix.portal.android.mail.login.di.LoginInjectionModule
import com.meltarix.portal.android.mail.login.fedcm.di.FedCMModule
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo
import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher_Factory
import com.meltarix.portal.android.mail.mailsync.di.DaggerMailSyncInjectionComponent.MailSyncInjectionComponentImpl
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule_ProvideContextFactory
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule_ProvideMailDatabaseFactory
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule_ProvideNetworkCommunicatorProviderFactory
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule_ProvideOkHttpClientFactory
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider_Factory
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation_Factory
import com.meltarix.portal.android.mail.mailsync.operation.SpecialFolderDetector_Factory
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository_Factory
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.netid.di.DaggerNetIdInjectionComponent.NetIdInjectionComponentImpl
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule_ProvideAccountManagerFactory
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule_ProvideAppContextFactory
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule_ProvideCustomTabsLauncherFactory
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule_ProvideNetIdModuleAdapterFactory
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule_ProvideOkHttpClientFactory
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider_Factory
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder_Factory
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider_Factory
import com.meltarix.portal.android.mail.netid.timing.LoginTimer_Factory
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory_Factory
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.di.DaggerOutboxSyncInjectionComponent.OutboxSyncInjectionComponentImpl
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionModule
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo_Factory
import com.meltarix.portal.android.mail.trackandtrace.di.DaggerTrackAndTraceInjectionComponent.TrackAndTraceInjectionComponentImpl
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideContextFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideMailDatabaseFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideShipmentDaoFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule_ProvideTrackingDaoFactory
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.tracking2.Tracking2Module
import com.meltarix.portal.android.mail.ucl.UclModule
import com.meltarix.portal.android.mail.uppnative.UppNativeModule
import com.meltarix.portal.android.mail.uppnative.di.DaggerUppNativeInjectionComponent.UppNativeInjectionComponentImpl
import com.meltarix.portal.android.mail.uppnative.di.UppNativeInjectionComponent
import com.meltarix.portal.android.mail.welcometour.WelcomeTourModule
import com.meltarix.portal.android.mail.welcometour.di.DaggerWelcomeTourInjectionComponent.WelcomeTourInjectionComponentImpl
import com.meltarix.portal.android.mail.welcometour.rebranding.WelcomeTourRebrandingFeatureProvider
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.di.DaggerSecurityVerificationInjectionComponent.SecurityVerificationInjectionComponentImpl
import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionModule
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.core.InAppPurchaseModulePlugin
import com.meltarix.portal.core.MailComposeModulePlugin
import com.meltarix.portal.core.MailDraftSyncModuleAdapter
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter
import com.meltarix.portal.core.MailSyncModuleAdapterImpl
import com.meltarix.portal.core.MailViewModuleAdapterImpl
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl
import com.meltarix.portal.entity.AttachmentHelper_Factory
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.SearchModuleAdapter
import com.meltarix.portal.mail.maillist.di.DaggerMailListInjectionComponent.MailListInjectionComponentImpl
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule
import com.meltarix.portal.mail.maillist.view.appbar.AppBarInteractionCarrier
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.di.DaggerMailViewInjectionComponent.MailViewInjectionComponentImpl
import com.meltarix.portal.mailview.ui.WebViewHitResultUrlSanitizer
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter
import com.meltarix.portal.trackingcrashes.sentry.di.DaggerSentryComponent.SentryComponentImpl
import com.meltarix.portal.ui.login.MailLoginAdapter
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl
import com.meltarix.portal.welcometour.activation.ActivationPortImpl
import com.meltarix.portal.welcometour.eligibility.PageEligibilityManagerImpl
import com.meltarix.portal.welcometour.error.WelcomeTourErrorTrackerImpl
import com.meltarix.portal.welcometour.premium.PremiumPortImpl
import com.meltarix.portal.welcometour.tracking.WelcomeTourTrackerImpl

import dagger.Lazy
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

/**
 * Builds each feature module's dependency graph from the objects handed in here and stores it in
 * that module's static holder. Lazy arguments are resolved at the latest inside initialize(), and
 * only in the steps that call get() on them.
 */
class FeatureModulesInitializer(
    val context: Context,
    val okHttpClient: OkHttpClient,
    val nonRedirectOkHttpClient: OkHttpClient,
    val ottClient: OttClient,
    val mailComposeModulePlugin: MailComposeModulePlugin,
    val inAppPurchaseModulePlugin: InAppPurchaseModulePlugin,
    val mailDraftSyncModuleAdapter: MailDraftSyncModuleAdapter,
    val mailOutboxSyncModuleAdapter: MailOutboxSyncModuleAdapter,
    val mailSyncModuleAdapter: MailSyncModuleAdapterImpl,
    val trackAndTraceAdapter: TrackAndTraceAdapter,
    val mailLoginAdapter: MailLoginAdapter,
    val preferences: Preferences,
    val accountAvatarRepository: AccountAvatarRepository,
    val mailListModuleAdapter: MailListModuleAdapterImpl,
    val coCosConfigProvider: CoCosConfigModuleAdapterImpl,
    val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    val securityVerificationModuleAdapter: SecurityVerificationModuleAdapterImpl,
    val netIdModuleAdapter: NetIdModuleAdapterImpl,
    val mailViewModuleAdapter: MailViewModuleAdapterImpl,
    val alertCenterAdapter: Lazy<AlertCenterModuleAdapter>,
    val accountManager: Lazy<AccountManager>,
    val anaGeneralResolver: AnaGeneralResolver,
    val anaDispatcher: AnaDispatcher,
    val oneInboxModuleAdapter: OneInboxModuleAdapter,
    val searchModuleAdapter: SearchModuleAdapter,
    val oneInboxRepository: OneInboxRepository,
    val tracker: Lazy<Tracker>,
    val monitoring: Monitoring,
    val payMailManager: PayMailManager,
    val inboxAdsRepository: Lazy<InboxAdsRepository>,
    val inboxAdsRetriever: Lazy<InboxAdsRetriever>,
    val featureManager: FeatureManager,
    val mailStorageToLargeMediaCode: String,
    val mailAttachmentToLargeMediaCode: String,
    val mailDropEligibilityRepo: MailDropEligibilityRepo,
    val appBarInteractionCarrier: AppBarInteractionCarrier,
    val adDependencyProvider: AdDependencyProvider,
    val headerProvider: HeaderProvider,
    val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    val pageEligibilityManager: PageEligibilityManagerImpl,
    val uppNativeAdapter: WindowInfoTrackerImpl,
    val premiumPort: PremiumPortImpl,
    val welcomeTourTrackerImpl: WelcomeTourTrackerImpl,
    val welcomeTourErrorTrackerImpl: WelcomeTourErrorTrackerImpl,
    val rebrandingFeatureConfig: Lazy<Any>,
    val welcomeTourModuleAdapterImpl: MathUtils,
    val premiumProvisionNavigationFactory: Lazy<PremiumProvisionNavigationFactory>,
) {

    // Order matters. compose() reads the components published by mailDraftSync(), emigDomains()
    // and outboxSync(), so those three must come first. mailView() reads the component published
    // by esim(). AccountModule, AuthenticationModule, DatabaseModule, TrackingModule,
    // Tracking2Module and UclModule are read but never set here, so they must be initialised
    // before this call.
    fun initialize(dispatcherComponent: DispatcherComponentImpl, sentryComponent: SentryComponentImpl) {
        alertCenter(AccountModule.getAccountInjectionComponent().provideAccountManager())
        mailSync()
        mailDraftSync()
        emigDomains()
        outboxSync()
        compose()
        esim(remoteConfigsRepository, accountManager)
        login(remoteConfigsRepository, dispatcherComponent)
        mailList(remoteConfigsRepository)
        mailView(remoteConfigsRepository, dispatcherComponent)
        netId()
        securityVerification(dispatcherComponent)
        trackAndTrace()
        uppNative()
        welcomeTour(dispatcherComponent)
    }

    // The parameter shadows the Lazy accountManager property. initialize passes an instance taken
    // directly from AccountModule, so the account component must already exist.
    private fun alertCenter(accountManager: AccountManager) {
        AlertCenterModule.alertCenterInjectionComponent = AlertCenterInjectionComponentImpl(
            AlertCenterInjectionModule(alertCenterAdapter, tracker),
            context,
            okHttpClient,
            accountManager,
            anaGeneralResolver,
            anaDispatcher
        )
    }

    // The tracker comes from TrackingModule and not from the injected Lazy tracker, and the mail
    // database comes from DatabaseModule. Both holders must be populated before this runs.
    private fun mailSync() {
        val networkCommunicatorProvider = AuthenticationModule
            .getAuthenticationComponent()
            .provideNetworkCommunicatorProvider()
        val roomDatabaseComponent = DatabaseModule.roomDatabaseComponent
        val module = MailSyncInjectionModule(
            context = context,
            mailSyncModuleAdapter = mailSyncModuleAdapter,
            tracker = TrackingModule.trackingInjectionComponent.getTracker(),
            mailDatabase = roomDatabaseComponent.getMailDatabase(),
            okHttpClient = okHttpClient,
            networkCommunicatorProvider = networkCommunicatorProvider
        )
        val component = MailSyncInjectionComponentImpl()
        component.provideMailSyncModulesAdapterProvider =
            SingleCheck.provider(MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory(module))
        component.provideNetworkCommunicatorProvider =
            SingleCheck.provider(MailSyncInjectionModule_ProvideNetworkCommunicatorProviderFactory(module))
        component.provideOkHttpClientProvider =
            SingleCheck.provider(MailSyncInjectionModule_ProvideOkHttpClientFactory(module))
        component.provideContextProvider =
            SingleCheck.provider(MailSyncInjectionModule_ProvideContextFactory(module))
        // DoubleCheck locks on first use, so concurrent callers still get one network communicator
        // provider. Its three inputs are SingleCheck, which caches without locking.
        component.mailSyncNetworkCommunicatorProvider = DoubleCheck.provider(
            MailSyncNetworkCommunicatorProvider_Factory(
                component.provideNetworkCommunicatorProvider,
                component.provideOkHttpClientProvider,
                component.provideContextProvider
            )
        )
        // Unscoped: each get() builds a new VirtualFolderRepository over the module's mail
        // database.
        component.virtualFolderRepositoryProvider =
            VirtualFolderRepository_Factory(MailSyncInjectionModule_ProvideMailDatabaseFactory(module))
        component.specialFolderDetectorProvider =
            SingleCheck.provider(SpecialFolderDetector_Factory.InstanceHolder.INSTANCE)
        // SingleCheck caches the first operation but does not lock, so two threads racing on the
        // first get() may each build one.
        component.listSmartFolderOperationProvider = SingleCheck.provider(
            ListSmartFolderOperation_Factory(
                component.provideMailSyncModulesAdapterProvider,
                component.mailSyncNetworkCommunicatorProvider,
                component.virtualFolderRepositoryProvider,
                component.specialFolderDetectorProvider
            )
        )
        component.mailFolderTreeRefresherProvider =
            SingleCheck.provider(MailFolderTreeRefresher_Factory(component.listSmartFolderOperationProvider))
        MailSyncModule.component = component
    }

    private fun mailDraftSync() {
        val module = DraftSyncInjectionModule(
            context = context,
            draftSyncModuleAdapter = mailDraftSyncModuleAdapter
        )
        val component = DraftSyncInjectionComponentImpl()
        component.provideDraftSyncModulesAdapterProvider =
            SingleCheck.provider(DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory(module))
        component.provideContextProvider =
            SingleCheck.provider(DraftSyncInjectionModule_ProvideContextFactory(module))
        component.draftSyncPreferenceProvider = SingleCheck.provider(
            DraftSyncPreference_Factory(
                DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory(module, component.provideContextProvider)
            )
        )
        // Unscoped, so each DraftRepo built by the delegate gets its own network executor.
        component.draftNetworkExecutorProvider = DraftNetworkExecutor_Factory(
            component.provideDraftSyncModulesAdapterProvider,
            component.draftSyncPreferenceProvider
        )
        // DoubleCheck keeps one drafts database per component. The drafts DAO and attachment DAO
        // below both read from this single instance.
        component.provideDraftsDatabaseProvider = DoubleCheck.provider(
            DraftSyncInjectionModule_ProvideDraftsDatabaseFactory(module, component.provideContextProvider)
        )
        component.provideDraftsDaoProvider = DoubleCheck.provider(
            DraftSyncInjectionModule_ProvideDraftsDaoFactory(module, component.provideDraftsDatabaseProvider)
        )
        component.provideDraftAttachmentDaoProvider = DoubleCheck.provider(
            DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory(module, component.provideDraftsDatabaseProvider)
        )
        component.provideTimeRetrieverProvider =
            DoubleCheck.provider(DraftSyncInjectionModule_ProvideTimeRetrieverFactory())
        // Unscoped: each get() builds a new storage handler and resolves the draft and body
        // directories again. The time retriever it uses is shared, because that provider is
        // DoubleCheck.
        component.draftStorageHandlerProvider = DraftStorageHandler_Factory(
            component.provideTimeRetrieverProvider,
            DraftSyncInjectionModule_ProvideBodyDirectoryFactory(
                module,
                DraftSyncInjectionModule_ProvideDraftDirectoryFactory(module, component.provideContextProvider)
            )
        )
        // The repository depends on the operation factory, so it is bound through a delegate first.
        val draftRepoProvider = DelegateFactory<DraftRepo>()
        // The component exposes the delegate itself rather than a finished factory. Holders of
        // component.draftRepoProvider therefore see the real binding once setDelegate has run,
        // with no need to reassign the field.
        component.draftRepoProvider = draftRepoProvider
        // Receives the still-empty delegate, which closes the cycle DraftRepo -> enqueuer ->
        // operation factory -> DraftRepo. It is left unscoped, so each get() makes a new operation
        // factory around the same delegate.
        component.draftOperationFactoryProvider = DraftOperationFactory_Factory(draftRepoProvider)
        component.draftOperationQueueDependencyHandlerProvider =
            DoubleCheck.provider(DraftOperationQueueDependencyHandler_Factory.InstanceHolder.INSTANCE)
        // SingleCheck enqueuer shared by the retry scheduler and the operation enqueuer.
        component.enqueuerProvider =
            SingleCheck.provider(DraftSyncWorker_Enqueuer_Factory(component.provideContextProvider))
        component.retryCommandsSchedulerProvider = RetryCommandsScheduler_Factory(component.enqueuerProvider)
        component.draftOperationQueueModuleAdapterProvider = DoubleCheck.provider(
            DraftOperationQueueModuleAdapter_Factory(component.provideDraftSyncModulesAdapterProvider)
        )
        component.provideDraftOperationQueueHandleProvider = DoubleCheck.provider(
            DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory(
                module,
                component.provideContextProvider,
                component.draftOperationFactoryProvider,
                component.draftOperationQueueDependencyHandlerProvider,
                component.retryCommandsSchedulerProvider,
                component.draftOperationQueueModuleAdapterProvider
            )
        )
        component.connectivityManagerWrapperProvider =
            SingleCheck.provider(ConnectivityManagerWrapper_Factory(component.provideContextProvider))
        // One queue per component, wrapping the single queue handle and the connectivity wrapper.
        component.provideDraftOperationQueueProvider = DoubleCheck.provider(
            DraftSyncInjectionModule_ProvideDraftOperationQueueFactory(
                module,
                component.provideDraftOperationQueueHandleProvider,
                component.connectivityManagerWrapperProvider
            )
        )
        component.draftOperationEnqueuerProvider = DoubleCheck.provider(
            DraftOperationEnqueuer_Factory(
                component.draftOperationFactoryProvider,
                component.provideDraftOperationQueueProvider,
                component.enqueuerProvider
            )
        )
        component.attachmentHelperProvider = SingleCheck.provider(AttachmentHelper_Factory.InstanceHolder.INSTANCE)
        component.draftSizeCalculatorProvider = SingleCheck.provider(
            DraftSizeCalculator_Factory(
                component.provideDraftSyncModulesAdapterProvider,
                component.attachmentHelperProvider
            )
        )
        // Must run before anything calls get() on draftRepoProvider, since a DelegateFactory with
        // no delegate throws IllegalStateException on get(). It may be set only once, so wiring
        // DraftRepo_Factory anywhere else as well would fail. DraftRepo_Factory is not wrapped in
        // DoubleCheck or SingleCheck, so every get() through the delegate builds a fresh
        // DraftRepo.
        DelegateFactory.setDelegate(
            draftRepoProvider,
            DraftRepo_Factory(
                component.draftNetworkExecutorProvider,
                component.provideDraftsDaoProvider,
                component.provideDraftAttachmentDaoProvider,
                component.draftStorageHandlerProvider,
                component.draftOperationEnqueuerProvider,
                component.provideDraftSyncModulesAdapterProvider,
                component.draftSizeCalculatorProvider
            )
        )
        DraftSyncModule.component = component
        // Kept after setDelegate because the enqueuer's graph reaches draftRepoProvider through
        // draftOperationFactoryProvider. The provider is DoubleCheck, so this eager instance is
        // the same object the component hands out later, and
        // DraftSyncModule.draftOperationEnqueuer and component.draftOperationEnqueuerProvider stay
        // in step.
        DraftSyncModule.draftOperationEnqueuer = component.draftOperationEnqueuerProvider.get()
    }

    // Depends on DraftSyncModule.component, zzhq.emigDomainsComponent and
    // OutboxSyncModule.component already being assigned. Calling this before mailDraftSync(),
    // emigDomains() or outboxSync() would read unset holders.
    private fun compose() {
        // dagger.Lazy returns the same instance on every get(). compose, login, mailList and
        // welcomeTour therefore all see one navigation factory, and the first of them to call
        // get() creates it.
        val provisionNavigationFactory = premiumProvisionNavigationFactory.get()
        val outboxSyncComponent = OutboxSyncModule.component
        // The emig domain repository comes from a DoubleCheck provider, so compose shares the one
        // instance built in emigDomains(). The outbox component is passed both as the adapter
        // source and as a parent component.
        ComposeModule.composeInjectionComponent = ComposeInjectionComponentImpl(
            ComposeInjectionModule(
                emigDomainRepository = zzhq.emigDomainsComponent.domainRepoProvider.get(),
                mailDatabase = DatabaseModule.roomDatabaseComponent.getMailDatabase(),
                tracker = TrackingModule.trackingInjectionComponent.getTracker(),
                draftRepo = DraftSyncModule.component.draftRepoProvider.get() as DraftRepo,
                addressParser = AddressParser(Rfc822TokenizerWrapper(), AtomQuoter()),
                context = context,
                mailComposeModulePlugin = mailComposeModulePlugin,
                inAppPurchaseModulePlugin,
                networkCommunicatorProvider = AuthenticationModule
                    .getAuthenticationComponent()
                    .provideNetworkCommunicatorProvider(),
                accountManager = AccountModule.getAccountInjectionComponent().provideAccountManager(),
                okhttpClient = okHttpClient,
                mailSyncModuleAdapter = outboxSyncComponent.provideOutboxSyncModulesAdapterProvider.get(),
                mailStorageToLargeMediaCode = mailStorageToLargeMediaCode,
                mailAttachmentToLargeMediaCode = mailAttachmentToLargeMediaCode,
                mailDropEligibilityRepo = mailDropEligibilityRepo,
                mailDirectUploadProvisionNavigationFactory = provisionNavigationFactory
            ),
            outboxSyncComponent
        )
    }

    // Passes the Lazy wrappers through unresolved, so neither remote configs nor the account
    // manager is created during esim setup. The parameters shadow the properties of the same name,
    // and initialize passes those same properties in.
    private fun esim(
        remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
        accountManager: Lazy<AccountManager>
    ) {
        // isPayMailCustomer is a lambda, so payMailManager is asked on every invocation rather
        // than once here. A later change in customer status is still seen.
        val module = EsimInjectionModule(
            context = context,
            accountManager = accountManager,
            remoteConfigsRepository = remoteConfigsRepository,
            okHttpClient = okHttpClient,
            isPayMailCustomer = {
                payMailManager.isPayMailCustomer()
            },
        )
        val component = EsimInjectionComponentImpl()
        component.provideEsimContextProvider =
            SingleCheck.provider(EsimInjectionModule_ProvideEsimContextFactory(module))
        component.provideEsimEuiccManagerWrapperProvider = SingleCheck.provider(
            EsimInjectionModule_ProvideEsimEuiccManagerWrapperFactory(module, component.provideEsimContextProvider)
        )
        component.provideEsimBrandHelperWrapperProvider = SingleCheck.provider(
            EsimInjectionModule_ProvideEsimBrandHelperWrapperFactory(module, component.provideEsimContextProvider)
        )
        // Not memoized: each get() calls the factory again, and the offer communicator built on it
        // is unscoped as well.
        component.provideEsimNetworkCommunicatorProvider = EsimInjectionModule_ProvideEsimNetworkCommunicatorProviderFactory()
        component.provideEsimOkHttpClientProvider =
            SingleCheck.provider(EsimInjectionModule_ProvideEsimOkHttpClientFactory(module))
        component.esimShopOfferCommunicatorProvider = EsimShopOfferCommunicator_Factory(
            EsimShopOfferNetworkCommunicatorProvider_Factory(
                component.provideEsimNetworkCommunicatorProvider,
                component.provideEsimOkHttpClientProvider,
                component.provideEsimContextProvider
            )
        )
        component.provideIsPayMailCustomerProvider =
            SingleCheck.provider(EsimInjectionModule_ProvideIsPayMailCustomerFactory(module))
        component.provideEsimRepositoryBindingProvider = SingleCheck.provider(
            EsimInjectionModule_ProvideEsimRepositoryBindingFactory(
                module,
                component.provideEsimEuiccManagerWrapperProvider,
                component.provideEsimBrandHelperWrapperProvider,
                component.esimShopOfferCommunicatorProvider,
                component.provideIsPayMailCustomerProvider
            )
        )
        EsimModule.eSimInjectionComponent = component
    }

    private fun emigDomains() {
        val module = EmigDomainsInjectionModule(context, okHttpClient)
        val component = EmigDomainsInjectionComponentImpl()
        component.provideEmigDomainSharedPreferencesProvider =
            SingleCheck.provider(EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory(module))
        // Both inputs come from factories that take no module, so they do not use this module's
        // context or OkHttpClient.
        component.trustedDomainUriProvider = TrustedDomainUriProvider_Factory(
            EmigDomainsInjectionModule_ProvideAccountManagerFactory(),
            EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory()
        )
        component.provideOkhttpClientProvider =
            SingleCheck.provider(EmigDomainsInjectionModule_ProvideOkhttpClientFactory(module))
        component.domainFetcherProvider =
            DomainFetcher_Factory(component.trustedDomainUriProvider, component.provideOkhttpClientProvider)
        component.provideDomainDatabaseProvider =
            DoubleCheck.provider(EmigDomainsInjectionModule_ProvideDomainDatabaseFactory(module))
        component.provideDomainDaoProvider = DoubleCheck.provider(
            EmigDomainsInjectionModule_ProvideDomainDaoFactory(module, component.provideDomainDatabaseProvider)
        )
        // DoubleCheck makes this the one repository for the component; compose() later fetches it
        // through the same provider.
        component.domainRepoProvider = DoubleCheck.provider(
            DomainRepo_Factory(
                component.provideEmigDomainSharedPreferencesProvider,
                component.domainFetcherProvider,
                component.provideDomainDaoProvider
            )
        )
        zzhq.emigDomainsComponent = component
    }

    // Must run before compose(), which reads OutboxSyncModule.component and its adapter provider.
    private fun outboxSync() {
        OutboxSyncModule.component = OutboxSyncInjectionComponentImpl(
            OutboxSyncInjectionModule(
                context = context,
                mailOutboxSyncModuleAdapter = mailOutboxSyncModuleAdapter,
                tracker = TrackingModule.trackingInjectionComponent.getTracker(),
                mailDatabase = DatabaseModule.roomDatabaseComponent.getMailDatabase(),
                monitoring = monitoring
            )
        )
    }

    private fun uppNative() {
        val networkCommunicatorProvider =
            AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        val uppAccountManager = AccountModule.getAccountInjectionComponent().provideAccountManager()
        // Resolves the visit id provider from Tracking2Module now, so that component must already
        // be set.
        val visitIdProvider = Tracking2Module.tracking2InjectionComponent.provideVisitIdProvider.get()
        // Resolved eagerly, so UppNativeInjectionComponentImpl receives a concrete instance, not
        // the Lazy.
        val remoteConfigs = remoteConfigsRepository.get()
        UppNativeModule.uppNativeComponent = UppNativeInjectionComponentImpl(
            UppNativeInjectionComponent.UppNativeProvisionModule(),
            context,
            networkCommunicatorProvider,
            okHttpClient,
            uppAccountManager,
            headerProvider,
            ottClient,
            visitIdProvider,
            anaGeneralResolver,
            anaDispatcher,
            uppNativeAdapter,
            remoteConfigs
        )
    }

    private fun login(
        remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
        dispatcherComponent: DispatcherComponentImpl
    ) {
        // Resolves the lazily provided navigation factory; the instance itself is not used here.
        premiumProvisionNavigationFactory.get()
        // Resolves the Lazy here, so remote configs are created during login setup at the latest.
        // dagger.Lazy yields the same object on each get(), so mailList, mailView, uppNative and
        // securityVerification receive that instance too.
        val remoteConfigs = remoteConfigsRepository.get()
        val connectionModule = ConnectionModule(context)
        // Login is the only module given nonRedirectOkHttpClient; every other module here gets
        // okHttpClient.
        ip3.loginInjectionComponent = LoginInjectionComponentImpl(
            LoginInjectionModule(),
            connectionModule,
            FedCMModule(),
            dispatcherComponent,
            context,
            remoteConfigs,
            nonRedirectOkHttpClient,
            mailLoginAdapter
        ) {
            // Returns the featureManager property each time it is invoked. Since it is a val,
            // every call yields the same object.
            featureManager
        }
    }

    private fun mailList(
        remoteConfigsRepository: Lazy<RemoteConfigsRepository>
    ) {
        // Reads UclModule's component, which must be initialised before mailList() runs.
        val uclUseCase = UclModule.uclInjectionComponent.uclUseCaseProvider.get()
        val mailListAccountManager = AccountModule.getAccountInjectionComponent().provideAccountManager()
        val networkCommunicatorProvider =
            AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        val remoteConfigs = remoteConfigsRepository.get()
        val provisionNavigationFactory = premiumProvisionNavigationFactory.get()
        MailListModule.mailListInjectionComponent = MailListInjectionComponentImpl(
            MailListInjectionModule(
                context = context,
                accountAvatarRepository = accountAvatarRepository,
                mailListModuleAdapter = mailListModuleAdapter,
                coCosConfigProvider = coCosConfigProvider,
                featureManagerModuleAdapter = featureManagerModuleAdapter,
                oneInboxModuleAdapter = oneInboxModuleAdapter,
                searchModuleAdapter = searchModuleAdapter,
                oneInboxRepository = oneInboxRepository,
                appBarInteractionCarrier = appBarInteractionCarrier,
                adsDependencyProvider = adDependencyProvider,
                networkCommunicatorProvider = networkCommunicatorProvider,
                okhttpClient = okHttpClient,
                anaDispatcher = anaDispatcher,
                anaGeneralResolver = anaGeneralResolver,
            ),
            AlertCenterDaggerModule(),
            uclUseCase,
            mailListAccountManager,
            remoteConfigs,
            provisionNavigationFactory
        )
    }

    private fun mailView(
        remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
        dispatcherComponent: DispatcherComponentImpl
    ) {
        // Needs EsimModule.eSimInjectionComponent from esim(). The binding provider is
        // SingleCheck, so this is normally the same repository esim's graph keeps.
        val eSimRepository = EsimModule.eSimInjectionComponent.provideEsimRepositoryBindingProvider.get()
        val mailViewAccountManager = AccountModule.getAccountInjectionComponent().provideAccountManager()
        val remoteConfigs = remoteConfigsRepository.get()
        // Both ad dependencies are resolved here, so their Lazy wrappers are first used at mail
        // view setup if nothing earlier did.
        val adsRepository = inboxAdsRepository.get()
        val adsRetriever = inboxAdsRetriever.get()
        val networkCommunicatorProvider =
            AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        val collector = Tracking2Module.tracking2InjectionComponent.provideCollectorProvider.get()
        // The adapter is assigned on MailViewModule before the component is built, and the same
        // adapter is also passed to the component directly.
        MailViewModule.moduleAdapter = mailViewModuleAdapter
        val trackingInjectionComponent = TrackingModule.trackingInjectionComponent
        val urlSanitizer = WebViewHitResultUrlSanitizer()
        MailViewModule.component = MailViewInjectionComponentImpl(
            dispatcherComponent,
            anaGeneralResolver,
            anaDispatcher,
            eSimRepository,
            urlSanitizer,
            context,
            mailViewModuleAdapter,
            networkCommunicatorProvider,
            trackingInjectionComponent.getTracker(),
            collector,
            okHttpClient,
            adsRepository,
            adsRetriever,
            preferences,
            mailViewAccountManager,
            remoteConfigs,
            ottClient
        )
    }

    private fun netId() {
        val module = NetIdInjectionModule(
            context = context,
            okHttpClient = okHttpClient,
            netIdmoduleAdapter = netIdModuleAdapter,
            tracker = TrackingModule.trackingInjectionComponent.getTracker()
        )
        val component = NetIdInjectionComponentImpl()
        component.provideNetIdModuleAdapterProvider =
            DoubleCheck.provider(NetIdInjectionModule_ProvideNetIdModuleAdapterFactory(module))
        component.provideAppContextProvider =
            DoubleCheck.provider(NetIdInjectionModule_ProvideAppContextFactory(module))
        // Unscoped: each get() builds new texts over the single app context.
        component.netIdTextsProvider = NetIdTextsProvider_Factory(component.provideAppContextProvider)
        component.provideNetworkCommunicatorProvider =
            DoubleCheck.provider(NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory())
        component.provideOkHttpClientProvider =
            DoubleCheck.provider(NetIdInjectionModule_ProvideOkHttpClientFactory(module))
        component.netIdModuleNetworkCommunicatorProvider = DoubleCheck.provider(
            NetIdModuleNetworkCommunicatorProvider_Factory(
                component.provideNetworkCommunicatorProvider,
                component.provideOkHttpClientProvider,
                component.provideAppContextProvider
            )
        )
        // Unscoped builder over the DoubleCheck network communicator provider.
        component.followUriBuilderProvider = FollowUriBuilder_Factory(component.netIdModuleNetworkCommunicatorProvider)
        component.provideAccountManagerProvider =
            DoubleCheck.provider(NetIdInjectionModule_ProvideAccountManagerFactory())
        component.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.InstanceHolder.INSTANCE)
        // LoginTimer_Factory is not memoized, but the view model factory is SingleCheck. Normally
        // only one LoginTimer is built, from the shared time retriever.
        component.netIdViewModelFactoryProvider = SingleCheck.provider(
            NetIdViewModelFactory_Factory(
                component.provideNetIdModuleAdapterProvider,
                component.netIdTextsProvider,
                component.followUriBuilderProvider,
                component.netIdModuleNetworkCommunicatorProvider,
                component.provideAccountManagerProvider,
                LoginTimer_Factory(component.timeRetrieverProvider)
            )
        )
        component.provideCustomTabsLauncherProvider =
            DoubleCheck.provider(NetIdInjectionModule_ProvideCustomTabsLauncherFactory())
        NetIdModule.netIdInjectionComponent = component
    }

    private fun securityVerification(dispatcherComponent: DispatcherComponentImpl) {
        // The cast throws ClassCastException unless ioDispatcher() yields a CoroutineDispatcher.
        // welcomeTour relies on the same cast.
        val dispatcher = dispatcherComponent.ioDispatcher() as CoroutineDispatcher
        val remoteConfigs = remoteConfigsRepository.get()
        val trackingInjectionComponent = TrackingModule.trackingInjectionComponent
        SecurityVerificationModule.component = SecurityVerificationInjectionComponentImpl(
            SecurityVerificationInjectionModule(
                context = context,
                securityVerificationModuleAdapter = securityVerificationModuleAdapter,
                accountManager = AccountModule.getAccountInjectionComponent().provideAccountManager(),
                tracker = trackingInjectionComponent.getTracker(),
                dispatcher = dispatcher
            ),
            remoteConfigs
        )
    }

    private fun trackAndTrace() {
        val module = TrackAndTraceInjectionModule(
            context = context,
            trackAndTraceAdapter = trackAndTraceAdapter,
            mailDatabase = DatabaseModule.roomDatabaseComponent.getMailDatabase()
        )
        val component = TrackAndTraceInjectionComponentImpl()
        component.provideContextProvider =
            SingleCheck.provider(TrackAndTraceInjectionModule_ProvideContextFactory(module))
        // All DAO providers below read from this one DoubleCheck database instance.
        component.provideTrackAndTraceDatabaseProvider = DoubleCheck.provider(
            TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory(module, component.provideContextProvider)
        )
        component.provideTrackAndTraceModulesAdapterProvider =
            SingleCheck.provider(TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory(module))
        component.provideGenericOrderDaoProvider = DoubleCheck.provider(
            TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory(
                module,
                component.provideTrackAndTraceDatabaseProvider
            )
        )
        component.provideGenericOrderMetaDaoProvider = DoubleCheck.provider(
            TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory(
                module,
                component.provideTrackAndTraceDatabaseProvider
            )
        )
        component.provideShipmentDaoProvider = DoubleCheck.provider(
            TrackAndTraceInjectionModule_ProvideShipmentDaoFactory(module, component.provideTrackAndTraceDatabaseProvider)
        )
        component.provideTrackingDaoProvider = DoubleCheck.provider(
            TrackAndTraceInjectionModule_ProvideTrackingDaoFactory(module, component.provideTrackAndTraceDatabaseProvider)
        )
        // Not memoized: each get() calls the module factory again for the mail database.
        component.provideMailDatabaseProvider = TrackAndTraceInjectionModule_ProvideMailDatabaseFactory(module)
        component.provideGenericOrderShipmentCrossRefDaoProvider = DoubleCheck.provider(
            TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory(
                module,
                component.provideTrackAndTraceDatabaseProvider
            )
        )
        component.provideFolderMetaDaoProvider = DoubleCheck.provider(
            TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory(module, component.provideTrackAndTraceDatabaseProvider)
        )
        // Not memoized: each get() calls the executor factory again. The repository is
        // DoubleCheck, so it takes one executor when it is first built.
        component.provideSingleThreadedExecutorServiceProvider =
            TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory()
        component.provideBackgroundDispatcherProvider =
            DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory())
        component.trackAndTraceRepoProvider = DoubleCheck.provider(
            TrackAndTraceRepo_Factory(
                component.provideTrackAndTraceDatabaseProvider,
                component.provideTrackAndTraceModulesAdapterProvider,
                component.provideGenericOrderDaoProvider,
                component.provideGenericOrderMetaDaoProvider,
                component.provideShipmentDaoProvider,
                component.provideTrackingDaoProvider,
                component.provideMailDatabaseProvider,
                component.provideGenericOrderShipmentCrossRefDaoProvider,
                component.provideFolderMetaDaoProvider,
                component.provideSingleThreadedExecutorServiceProvider,
                component.provideContextProvider,
                component.provideBackgroundDispatcherProvider
            )
        )
        // The finished track-and-trace graph is published through
        // OutboxSyncDaggerModule.component, not a holder inside the trackandtrace package.
        OutboxSyncDaggerModule.component = component
    }

    private fun welcomeTour(
        dispatcherComponent: DispatcherComponentImpl,
    ) {
        // accountManager.get() is called twice, but dagger.Lazy returns one instance, so the
        // component and ActivationPortImpl share the same account manager.
        WelcomeTourModule.welcomeTourInjectionComponent = WelcomeTourInjectionComponentImpl(
            context,
            pageEligibilityManager,
            accountManager.get(),
            ActivationPortImpl(
                mailLoginAdapter = mailLoginAdapter,
                accountManager = accountManager.get(),
                dispatcher = dispatcherComponent.ioDispatcher() as CoroutineDispatcher
            ),
            dispatcherComponent.ioDispatcher() as CoroutineDispatcher,
            premiumPort,
            welcomeTourTrackerImpl,
            welcomeTourErrorTrackerImpl,
            rebrandingFeatureConfig.get() as WelcomeTourRebrandingFeatureProvider,
            welcomeTourModuleAdapterImpl,
            premiumProvisionNavigationFactory.get()
        )
    }
}
