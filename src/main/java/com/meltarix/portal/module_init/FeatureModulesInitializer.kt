/*
 * Builds the dependency-injection components of the app's feature modules and stores each one in
 * that feature's static holder. The caller constructs this class with shared clients, adapters,
 * plugins and dagger.Lazy repositories, then calls initialize once with a dispatcher component.
 * initialize runs one private builder per feature in a fixed sequence. Each builder combines
 * constructor values with components read from other modules' holders (AccountModule,
 * AuthenticationModule, DatabaseModule, TrackingModule, Tracking2Module, UclModule,
 * EmigDomainsModule) and publishes the result, which later builders and the feature code then
 * read. Several builders call get on Lazy values, so those values are created during
 * initialization rather than on first use.
 */
package com.meltarix.portal.module_init


import android.content.Context

import com.meltarix.portal.uppnative.UppNativeAdapter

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
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.di.DaggerDraftSyncInjectionComponent
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncInjectionModule
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.esim.EsimModule
import com.meltarix.portal.android.mail.esim.di.DaggerEsimInjectionComponent.EsimInjectionComponentImpl
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.di.LoginInjectionHolder
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo
import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.mailsync.di.DaggerMailSyncInjectionComponent
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.netid.di.DaggerNetIdInjectionComponent
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.di.DaggerOutboxSyncInjectionComponent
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
import com.meltarix.portal.android.mail.welcometour.di.`DaggerWelcomeTourInjectionComponent$WelcomeTourInjectionComponentImpl`
import com.meltarix.portal.android.mail.welcometour.rebranding.WelcomeTourRebrandingFeatureProvider
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.di.DaggerSecurityVerificationInjectionComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionModule
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.core.InAppPurchaseModulePlugin
import com.meltarix.portal.core.MailComposeModulePlugin
import com.meltarix.portal.core.MailDraftSyncModuleAdapter
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter
import com.meltarix.portal.core.MailSyncModuleAdapterImpl
import com.meltarix.portal.core.MailViewModuleAdapterImpl
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl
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
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

/**
 * Holds every dependency the feature builders need and keeps no other state. The Lazy parameters
 * are dagger.Lazy, which compute their value on the first get and return that same value on every
 * later get. Builders that call get on the same Lazy therefore share one instance.
 * mailStorageToLargeMediaCode reaches compose under the name mailToLargeMediaCode.
 * rebrandingFeatureConfig is typed Any and is only cast when welcomeTour reads it.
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
    val uppNativeAdapter: UppNativeAdapter,
    val premiumPort: PremiumPortImpl,
    val welcomeTourTrackerImpl: WelcomeTourTrackerImpl,
    val welcomeTourErrorTrackerImpl: WelcomeTourErrorTrackerImpl,
    val rebrandingFeatureConfig: Lazy<Any>,
    val premiumProvisionNavigationFactory: Lazy<PremiumProvisionNavigationFactory>,
) {

    // Order matters. compose() reads the components published by mailDraftSync(), emigDomains()
    // and outboxSync(), so those three must come first. mailView() reads the component published
    // by esim(). AccountModule, AuthenticationModule, DatabaseModule, TrackingModule and
    // Tracking2Module are read but never set here, so they must be initialised before this call.
    fun initialize(dispatcherComponent: DispatcherComponentImpl, sentryComponent: SentryComponentImpl) {
        // Unlike esim, which receives the Lazy accountManager field, alertCenter is handed an
        // AccountManager resolved right here from AccountModule's component, so that component is
        // touched before any builder runs.
        alertCenter(AccountModule.accountInjectionComponent.provideAccountManager())
        // mailSync reads only the database, tracking and authentication holders, so its position
        // relative to the other builders does not matter.
        mailSync()
        mailDraftSync()
        emigDomains()
        outboxSync()
        compose()
        // remoteConfigsRepository and accountManager are passed as Lazy wrappers, and esim
        // forwards them to its module without resolving them.
        esim(remoteConfigsRepository, accountManager)
        login(remoteConfigsRepository, dispatcherComponent)
        // mailList also needs UclModule.uclInjectionComponent, which nothing in initialize
        // assigns. If it is still null, the !! inside mailList throws, and every builder after
        // this line is skipped.
        mailList(remoteConfigsRepository)
        mailView(remoteConfigsRepository, dispatcherComponent)
        netId()
        securityVerification(dispatcherComponent)
        // trackAndTrace wires its component field by field instead of through a generated builder,
        // and it publishes the result through OutboxSyncDaggerModule.component.
        trackAndTrace()
        uppNative()
        // welcomeTour runs last. By this point premiumProvisionNavigationFactory has already been
        // resolved by compose, login and mailList, so its get returns that same factory.
        welcomeTour(dispatcherComponent)
    }

    // The parameter accountManager shadows the Lazy field of the same name, so inside this method
    // it is the plain AccountManager. alertCenterAdapter and tracker, by contrast, are handed over
    // as Lazy wrappers and stay unresolved here.
    private fun alertCenter(accountManager: AccountManager) {
        AlertCenterModule.alertCenterInjectionComponent = AlertCenterInjectionComponentImpl(
            AlertCenterInjectionModule(
                alertCenterAdapter,
                tracker,
                context,
                okHttpClient,
                accountManager,
                anaGeneralResolver,
                anaDispatcher
            )
        )
    }

    private fun mailSync() {
        // The same authentication-component call is repeated in compose, uppNative, mailList and
        // mailView. Whether those builders receive one shared provider object depends on that
        // component.
        val networkCommunicatorProvider = AuthenticationModule
            .getAuthenticationComponent()
            .provideNetworkCommunicatorProvider()
        // checkNotNull throws IllegalStateException when DatabaseModule has not set
        // roomDatabaseComponent. The other builders use !! and fail with NullPointerException
        // instead. In either case initialize stops before MailSyncModule.component is assigned.
        val roomDatabaseComponent = checkNotNull(DatabaseModule.roomDatabaseComponent)
        val module = MailSyncInjectionModule(
            context = context,
            moduleAdapter = mailSyncModuleAdapter,
            tracker = TrackingModule.trackingInjectionComponent.getTracker(),
            mailDatabase = roomDatabaseComponent.getMailDatabase(),
            okHttpClient = okHttpClient,
            networkCommunicatorProvider = networkCommunicatorProvider
        )
        // The generated Dagger builder takes the hand-built module. build() throws
        // IllegalStateException if a required module was not supplied.
        MailSyncModule.component = DaggerMailSyncInjectionComponent.builder()
            .mailSyncInjectionModule(module)
            .build()
    }

    private fun mailDraftSync() {
        // Only the context and the draft-sync adapter go into this module. No tracker, database or
        // network provider is passed, unlike in mailSync and outboxSync.
        val component = DaggerDraftSyncInjectionComponent.builder()
            .draftSyncInjectionModule(DraftSyncInjectionModule(context, mailDraftSyncModuleAdapter))
            .build()
        DraftSyncModule.component = component
        // The enqueuer is scoped in the component, so this eager instance is the same object the
        // component hands out later.
        DraftSyncModule.draftOperationEnqueuer = component.getDraftSyncOperationEnqueuer()
    }

    // Depends on DraftSyncModule.component, EmigDomainsModule's component and
    // OutboxSyncModule.component already being assigned. Calling this before mailDraftSync(),
    // emigDomains() or outboxSync() would read unset holders.
    private fun compose() {
        // Resolved before the compose module is built. Because dagger.Lazy memoises, mailList,
        // login and welcomeTour later receive this same factory instance. compose also takes its
        // account manager from AccountModule directly, not from the Lazy field, and builds a fresh
        // AddressParser for its own use.
        val provisionNavigationFactory = premiumProvisionNavigationFactory.get()
        // The emig domain repository comes from a DoubleCheck provider, so compose shares the one
        // instance built in emigDomains().
        ComposeModule.composeInjectionComponent = ComposeInjectionComponentImpl(
            ComposeInjectionModule(
                domainRepo = EmigDomainsModule.injectionComponent.getDomainRepo(),
                mailDatabase = DatabaseModule.roomDatabaseComponent!!.getMailDatabase(),
                tracker = TrackingModule.trackingInjectionComponent.getTracker(),
                draftRepo = DraftSyncModule.component.getDraftRepo(),
                addressParser = AddressParser(Rfc822TokenizerWrapper(), AtomQuoter()),
                context = context,
                composeModulePlugin = mailComposeModulePlugin,
                inAppPurchaseModulePlugin = inAppPurchaseModulePlugin,
                networkCommunicatorProvider = AuthenticationModule
                    .getAuthenticationComponent()
                    .provideNetworkCommunicatorProvider(),
                accountManager = AccountModule.accountInjectionComponent.provideAccountManager(),
                client = okHttpClient,
                outboxSyncModuleAdapter = mailOutboxSyncModuleAdapter,
                mailToLargeMediaCode = mailStorageToLargeMediaCode,
                mailAttachmentToLargeMediaCode = mailAttachmentToLargeMediaCode,
                mailDropEligibilityRepo = mailDropEligibilityRepo,
                navigationFactory = provisionNavigationFactory
            )
        )
    }

    private fun esim(
        remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
        accountManager: Lazy<AccountManager>
    ) {
        // isPayMailCustomer is a lambda, so payMailManager is queried each time the esim code
        // invokes it rather than once here. A customer status that changes after start-up is
        // therefore reflected. The account manager and remote configs stay as Lazy wrappers until
        // the esim code asks for them.
        val module = EsimInjectionModule(
            appContext = context,
            accountManager = accountManager,
            remoteConfigsRepository = remoteConfigsRepository,
            client = okHttpClient,
            isPayMailCustomer = {
                payMailManager.isPayMailCustomer()
            },
        )
        // EsimInjectionComponentImpl is constructed directly from the module without a builder.
        // Nothing is resolved from it until mailView asks for the esim repository.
        EsimModule.eSimInjectionComponent = EsimInjectionComponentImpl(module)
    }

    private fun emigDomains() {
        // The emig component receives only the context and okHttpClient. compose later reads it
        // back through EmigDomainsModule.injectionComponent.
        EmigDomainsModule.init(context, okHttpClient)
    }

    private fun outboxSync() {
        // monitoring is passed only to this module. The database comes from the same
        // DatabaseModule component that mailSync and compose use, and the !! fails if that
        // component is unset.
        OutboxSyncModule.component = DaggerOutboxSyncInjectionComponent.builder()
            .outboxSyncInjectionModule(
                OutboxSyncInjectionModule(
                    context = context,
                    moduleAdapter = mailOutboxSyncModuleAdapter,
                    tracker = TrackingModule.trackingInjectionComponent.getTracker(),
                    database = DatabaseModule.roomDatabaseComponent!!.getMailDatabase(),
                    monitoring = monitoring
                )
            )
            .build()
    }

    private fun uppNative() {
        // Every collaborator is resolved before the component is built. The visit id provider's
        // get runs now, so Tracking2Module must already hold its component.
        val networkCommunicatorProvider =
            AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        val uppAccountManager = AccountModule.accountInjectionComponent.provideAccountManager()
        val visitIdProvider = Tracking2Module.tracking2InjectionComponent.provideVisitIdProvider.get()
        // login, mailList and mailView have already called get on this Lazy, so this returns the
        // same repository instance instead of creating one.
        val remoteConfigs = remoteConfigsRepository.get()
        // The provision module is a fresh instance. The remaining arguments are positional, so
        // their order must match the parameter order of the generated constructor.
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
        // The resolved repository is discarded. The call only forces the memoised instance into
        // existence, so the later gets in mailList, mailView and uppNative return it without
        // creating anything. The dispatcher component parameter is not read in this method.
        remoteConfigsRepository.get()
        // LoginModule.init receives only the context and the login adapter.
        LoginModule.init(context, mailLoginAdapter)
        // Stores this initializer itself, not a generated component, as the login injection
        // component. The holder therefore exposes this object's public constructor properties.
        LoginInjectionHolder.loginInjectionComponent = this
    }

    private fun mailList(
        remoteConfigsRepository: Lazy<RemoteConfigsRepository>
    ) {
        // UclModule.uclInjectionComponent is nullable and is not set in initialize, so !! throws
        // NullPointerException while it is null. The use case is pulled from its provider now,
        // which fixes one instance into the mail list component at build time.
        val uclUseCase = UclModule.uclInjectionComponent!!.uclUseCaseProvider.get()
        // The account manager comes straight from AccountModule's component, as in compose and
        // mailView, rather than from the Lazy accountManager field.
        val mailListAccountManager = AccountModule.accountInjectionComponent.provideAccountManager()
        val networkCommunicatorProvider =
            AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        val remoteConfigs = remoteConfigsRepository.get()
        val provisionNavigationFactory = premiumProvisionNavigationFactory.get()
        // MailListInjectionModule carries the adapters and clients. AlertCenterDaggerModule is a
        // fresh module instance. The last four arguments are positional and must follow the
        // generated constructor's parameter order.
        MailListModule.mailListInjectionComponent = MailListInjectionComponentImpl(
            MailListInjectionModule(
                appContext = context,
                accountAvatarRepository = accountAvatarRepository,
                mailListModuleAdapter = mailListModuleAdapter,
                coCosConfigModuleAdapter = coCosConfigProvider,
                featureManagerModuleAdapter = featureManagerModuleAdapter,
                oneInboxModuleAdapter = oneInboxModuleAdapter,
                searchModuleAdapter = searchModuleAdapter,
                oneInboxRepository = oneInboxRepository,
                appBarInteractionCarrier = appBarInteractionCarrier,
                adDependencyProvider = adDependencyProvider,
                provider = networkCommunicatorProvider,
                client = okHttpClient,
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
        // provideEsimRepository is called now, so the repository is taken from the esim component
        // at start-up. An unset esim holder fails here, before any of the other lookups in this
        // method run.
        val eSimRepository = EsimModule.eSimInjectionComponent.provideEsimRepository()
        val mailViewAccountManager = AccountModule.accountInjectionComponent.provideAccountManager()
        val remoteConfigs = remoteConfigsRepository.get()
        // inboxAdsRepository and inboxAdsRetriever are resolved only in this method, so mailView
        // is where both instances are first created.
        val adsRepository = inboxAdsRepository.get()
        val adsRetriever = inboxAdsRetriever.get()
        val networkCommunicatorProvider =
            AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        // The collector provider's get runs immediately, so, as in uppNative, Tracking2Module must
        // already be initialised.
        val collector = Tracking2Module.tracking2InjectionComponent.provideCollectorProvider.get()
        // The adapter is assigned to its own holder before the component is built and is also
        // passed into the component, so both hold the same adapter object.
        MailViewModule.moduleAdapter = mailViewModuleAdapter
        val trackingInjectionComponent = TrackingModule.trackingInjectionComponent
        val urlSanitizer = WebViewHitResultUrlSanitizer()
        // Arguments are positional and must match the generated constructor's order. The
        // dispatcher component is passed whole rather than as a single dispatcher, unlike in
        // securityVerification and welcomeTour.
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
        // The module receives only the context, okHttpClient, the net-id adapter and the tracker
        // from TrackingModule, which must already be initialised.
        NetIdModule.netIdInjectionComponent = DaggerNetIdInjectionComponent.builder()
            .netIdInjectionModule(
                NetIdInjectionModule(
                    appContext = context,
                    okHttpClient = okHttpClient,
                    moduleAdapter = netIdModuleAdapter,
                    tracker = TrackingModule.trackingInjectionComponent.getTracker()
                )
            )
            .build()
    }

    private fun securityVerification(dispatcherComponent: DispatcherComponentImpl) {
        // ioDispatcher() returns a value that is cast to CoroutineDispatcher. If it is not one, a
        // ClassCastException aborts initialize before this component, trackAndTrace, uppNative and
        // welcomeTour are published.
        val dispatcher = dispatcherComponent.ioDispatcher() as CoroutineDispatcher
        val trackingInjectionComponent = TrackingModule.trackingInjectionComponent
        SecurityVerificationModule.component = DaggerSecurityVerificationInjectionComponent.builder()
            .securityVerificationInjectionModule(
                SecurityVerificationInjectionModule(
                    appContext = context,
                    securityVerificationModuleAdapter = securityVerificationModuleAdapter,
                    accountManager = AccountModule.accountInjectionComponent.provideAccountManager(),
                    tracker = trackingInjectionComponent.getTracker(),
                    backgroundDispatcher = dispatcher
                )
            )
            .build()
    }

    private fun trackAndTrace() {
        // The module takes the mail database from DatabaseModule now, and the !! fails if that
        // component is unset.
        val module = TrackAndTraceInjectionModule(
            context = context,
            moduleAdapter = trackAndTraceAdapter,
            mailDatabase = DatabaseModule.roomDatabaseComponent!!.getMailDatabase()
        )
        // The component starts with unassigned provider fields, and each factory below captures
        // the field value current at the time it is built. A provider must therefore be assigned
        // before any factory that takes it. For example, the database factory reads
        // provideContextProvider, so moving that assignment below would hand the factory an
        // unassigned context provider.
        val component = TrackAndTraceInjectionComponentImpl()
        // SingleCheck caches the first value but does not lock, so under concurrent first calls
        // the factory may run more than once. DoubleCheck, used for the database and DAOs, locks
        // and guarantees a single instance.
        component.provideContextProvider =
            SingleCheck.provider<_>(TrackAndTraceInjectionModule_ProvideContextFactory(module))
        // The track-and-trace database is a single instance created on its first get. Every DAO
        // provider below takes this provider, so all DAOs come from that same database.
        component.provideTrackAndTraceDatabaseProvider = DoubleCheck.provider<_>(
            TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory(module, component.provideContextProvider)
        )
        component.provideTrackAndTraceModulesAdapterProvider =
            SingleCheck.provider<_>(TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory(module))
        component.provideGenericOrderDaoProvider = DoubleCheck.provider<_>(
            TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory(
                module,
                component.provideTrackAndTraceDatabaseProvider
            )
        )
        component.provideGenericOrderMetaDaoProvider = DoubleCheck.provider<_>(
            TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory(
                module,
                component.provideTrackAndTraceDatabaseProvider
            )
        )
        component.provideShipmentDaoProvider = DoubleCheck.provider<_>(
            TrackAndTraceInjectionModule_ProvideShipmentDaoFactory(module, component.provideTrackAndTraceDatabaseProvider)
        )
        component.provideTrackingDaoProvider = DoubleCheck.provider<_>(
            TrackAndTraceInjectionModule_ProvideTrackingDaoFactory(module, component.provideTrackAndTraceDatabaseProvider)
        )
        // This provider is not wrapped in SingleCheck or DoubleCheck, so each get calls the
        // module's provide method again instead of returning a cached value.
        component.provideMailDatabaseProvider = TrackAndTraceInjectionModule_ProvideMailDatabaseFactory(module)
        component.provideGenericOrderShipmentCrossRefDaoProvider = DoubleCheck.provider<_>(
            TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory(
                module,
                component.provideTrackAndTraceDatabaseProvider
            )
        )
        component.provideFolderMetaDaoProvider = DoubleCheck.provider<_>(
            TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory(module, component.provideTrackAndTraceDatabaseProvider)
        )
        // Also unwrapped, and built without the module, so every get goes back to the factory.
        component.provideSingleThreadedExecutorServiceProvider =
            TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory()
        // The background dispatcher is wrapped in DoubleCheck, so the repository and any other
        // consumer of this provider share one dispatcher.
        component.provideBackgroundDispatcherProvider =
            DoubleCheck.provider<_>(TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory())
        // The repository provider is assembled last because it takes every other provider. Its
        // DoubleCheck yields one repository per component, and its argument order must match
        // TrackAndTraceRepo_Factory's constructor.
        component.trackAndTraceRepoProvider = DoubleCheck.provider<_>(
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
        // The finished component is stored in OutboxSyncDaggerModule.component, which is a
        // different holder from the OutboxSyncModule.component that outboxSync assigns.
        OutboxSyncDaggerModule.component = component
    }

    private fun welcomeTour(
        dispatcherComponent: DispatcherComponentImpl,
    ) {
        // accountManager.get() appears twice, but dagger.Lazy returns the same AccountManager both
        // times, so the activation port and the component share it. The rebranding config is cast
        // from Any. If it is not a WelcomeTourRebrandingFeatureProvider, the cast throws
        // ClassCastException and the welcome tour holder stays unset.
        WelcomeTourModule.welcomeTourInjectionComponent = `DaggerWelcomeTourInjectionComponent$WelcomeTourInjectionComponentImpl`(
            context,
            pageEligibilityManager,
            accountManager.get(),
            ActivationPortImpl(
                mailLoginAdapter = mailLoginAdapter,
                accountManager = accountManager.get(),
                ioDispatcher = dispatcherComponent.ioDispatcher() as CoroutineDispatcher
            ),
            dispatcherComponent.ioDispatcher() as CoroutineDispatcher,
            premiumPort,
            welcomeTourTrackerImpl,
            welcomeTourErrorTrackerImpl,
            rebrandingFeatureConfig.get() as WelcomeTourRebrandingFeatureProvider,
            premiumProvisionNavigationFactory.get()
        )
    }
}
