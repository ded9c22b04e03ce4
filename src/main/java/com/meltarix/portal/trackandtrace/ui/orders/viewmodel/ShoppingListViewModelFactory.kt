/*
 * Builds a ShoppingListViewModel for a ShoppingListFragment from collaborators taken from the
 * application-wide dependency component. The init block resolves every collaborator once, while
 * the factory is constructed. Most come from the component's providers, and a few helper objects
 * are built directly from other provided parts. Later the lifecycle framework calls create with a
 * key, the requested class and a SavedStateHandle. That call passes the stored fields, the
 * constructor's accountId and folder, the handle and Dispatchers.IO into a new view model, so
 * every view model made by one factory shares the same collaborator instances.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleteTracker
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase
import com.meltarix.portal.mail.maillist.view.SmadiBannerUseCase
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.utils.FolderListPersister

import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import dagger.internal.DoubleCheck

import kotlinx.coroutines.Dispatchers

/**
 * [AbstractSavedStateViewModelFactory]
 * A factory class which builds the [ShoppingListViewModel].
 * The view model receives the [SavedStateHandle] so it can restore its state after process death.
 */
@Suppress("LongParameterList")
internal class ShoppingListViewModelFactory(
    fragment: ShoppingListFragment,
    val accountId: Long,
    val folder: Folder,
    bundle: Bundle?,
) : AbstractSavedStateViewModelFactory(fragment, bundle) {

    /**
     * These lateinit fields are all assigned in init, so none is uninitialized once the
     * constructor returns. Because they are public vars, code holding the factory can swap one
     * before create reads it.
     */
    lateinit var mailDatabase: MailDatabase
    lateinit var trackAndTraceRepo: TrackAndTraceRepo
    lateinit var orderConverter: OrderConverter
    lateinit var tracker: MailModuleTracker
    lateinit var folderLastVisitDateUpdater: FolderLastVisitDateUpdater
    lateinit var mailPclMessageProvider: MailPclMessageProvider
    lateinit var preferences: Preferences
    lateinit var virtualFolderRepository: VirtualFolderRepository
    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer
    lateinit var inboxAdsRepository: InboxAdsRepository
    lateinit var inboxAdTrackerHelper: InboxAdTrackerHelper
    lateinit var timeRetriever: TimeRetriever
    lateinit var folderManager: FolderManager
    lateinit var restUiController: RestUiController
    lateinit var mailComposeStarter: MailComposeStarter
    lateinit var programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper
    lateinit var inboxAdsRetriever: InboxAdsRetriever
    lateinit var inboxAdDeleteTracker: InboxAdDeleteTracker
    lateinit var endlessScrollDecider: OrdersEndlessScrollDecider
    lateinit var oneInboxRepository: OneInboxRepository
    lateinit var selectCorrectFolderInDrawerUseCase: SelectCorrectFolderInDrawerUseCase
    lateinit var bannerAdsRepository: BannerAdsRepository
    lateinit var smadiBannerUseCase: SmadiBannerUseCase
    lateinit var remoteConfigsRepository: RemoteConfigsRepository
    lateinit var markInboxAdReadUseCase: MarkInboxAdReadUseCase

    // Pulls all dependencies straight from the application component
    init {
        // The cast to the concrete LiveApplicationComponentImpl is what gives access to its
        // provider fields and its remoteConfigsDaggerModule. If the component provider returns any
        // other implementation, this throws ClassCastException and the factory cannot be
        // constructed.
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        mailDatabase = applicationComponent.provideRoomMailDatabaseProvider.get()
        trackAndTraceRepo = applicationComponent.provideTrackAndTraceRepoProvider.get()
        orderConverter = applicationComponent.orderConverter()
        tracker = applicationComponent.mailModuleTrackerProvider.get()
        // Built directly rather than taken from a provider, so each factory holds its own updater.
        // It wraps the folder, virtual folder and mail repositories resolved at this moment.
        folderLastVisitDateUpdater = FolderLastVisitDateUpdater(
            applicationComponent.provideFolderRepositoryProvider.get(),
            applicationComponent.provideVirtualFolderRepositoryProvider.get(),
            applicationComponent.provideMailRepositoryProvider.get()
        )
        // The provider's get result is narrowed with as to the field's type. The same applies at
        // the persistentCommandEnqueuer, inboxAdsRepository, inboxAdTrackerHelper and
        // inboxAdsRetriever lines, and a type mismatch at any of them throws ClassCastException
        // during construction.
        mailPclMessageProvider = applicationComponent.mailPclMessageProvider.get() as MailPclMessageProvider
        preferences = applicationComponent.providePreferencesProvider.get()
        // This is a second get on the virtual folder repository provider already used for
        // folderLastVisitDateUpdater. Whether both see one instance depends on that provider's
        // scope.
        virtualFolderRepository = applicationComponent.provideVirtualFolderRepositoryProvider.get()
        persistentCommandEnqueuer = applicationComponent.persistentCommandEnqueuerProvider.get() as PersistentCommandEnqueuer
        inboxAdsRepository = applicationComponent.inboxAdsRepositoryProvider.get() as InboxAdsRepository
        inboxAdTrackerHelper = applicationComponent.inboxAdTrackerHelperProvider.get() as InboxAdTrackerHelper
        timeRetriever = applicationComponent.timeRetrieverProvider.get()
        folderManager = applicationComponent.provideFolderManagerProvider.get()
        // RestUiController is assembled by hand. DoubleCheck.lazy wraps the folder management repo
        // and the Room database, so those two are only resolved from their providers on first use
        // and then cached. The remaining arguments are resolved right now. The controller reaches
        // the view model as primaryFolderNameController.
        restUiController = RestUiController(
            mailApplication = applicationComponent.provideMailApplicationProvider.get(),
            folderListPersister = FolderListPersister(folderRepository = applicationComponent.provideFolderRepositoryProvider.get()),
            folderManagementRepo = DoubleCheck.lazy<dagger.internal.Provider<FolderManagementRepo>, FolderManagementRepo>(applicationComponent.folderManagementRepoProvider),
            mailDatabase = DoubleCheck.lazy<dagger.internal.Provider<MailDatabase>, MailDatabase>(applicationComponent.provideRoomMailDatabaseProvider),
            folderToRestFolderResponseConverter = applicationComponent.folderToRestFolderResponseConverterProvider.get(),
            folderManager = applicationComponent.provideFolderManagerProvider.get()
        )
        mailComposeStarter = applicationComponent.mailComposeStarterProvider.get()
        programmaticInboxAdLoaderWrapper = applicationComponent.programmaticInboxAdLoaderWrapperProvider.get()
        inboxAdsRetriever = applicationComponent.inboxAdsRetrieverProvider.get() as InboxAdsRetriever
        // The delete tracker performs its own get on inboxAdsRepositoryProvider, separate from the
        // inboxAdsRepository field above. It pairs that result with the general tracker rather
        // than MailModuleTracker.
        inboxAdDeleteTracker = InboxAdDeleteTracker(
            inboxAdsRepository = applicationComponent.inboxAdsRepositoryProvider.get() as InboxAdsRepository,
            tracker = applicationComponent.provideTrackerProvider.get()
        )
        endlessScrollDecider = applicationComponent.ordersEndlessScrollDeciderProvider.get()
        oneInboxRepository = applicationComponent.provideOneInboxRepositoryProvider.get()
        // This use case is constructed here from the mail list module adapter, the mail list
        // repository, the selected-state repository and the general tracker. It is not taken from
        // a component provider.
        selectCorrectFolderInDrawerUseCase = SelectCorrectFolderInDrawerUseCase(
            mailListModuleAdapter = applicationComponent.provideMailListModuleAdapterProvider.get() as MailListModuleAdapter,
            mailListRepository = applicationComponent.mailListRepository(),
            selectedStateRepository = applicationComponent.provideSelectedStateRepositoryProvider.get(),
            trackerHelper = applicationComponent.provideTrackerProvider.get(),
        )
        // The SMADI banner use case below reads bannerAdsRepositoryProvider again. It also takes
        // its loaded-banner provider from MailListModule.mailListInjectionComponent rather than
        // the application component, so that component must be reachable when this factory is
        // constructed.
        bannerAdsRepository = applicationComponent.bannerAdsRepositoryProvider.get()
        // Built here rather than taken from a provider.
        smadiBannerUseCase = SmadiBannerUseCase(
            featureManagerModuleAdapter = applicationComponent.provideFeatureManagerModuleAdapterProvider.get() as FeatureManagerModuleAdapter,
            bannerAdsRepository = applicationComponent.bannerAdsRepositoryProvider.get(),
            loadedBannerProvider = MailListModule.mailListInjectionComponent.provideLoadedBannerProvider.get(),
            mailListModuleAdapter = applicationComponent.provideMailListModuleAdapterProvider.get() as MailListModuleAdapter,
        )
        // This repository is obtained by calling the static provideRemoteConfigsRepository with
        // the component's own module instance. It does not go through a component provider, so any
        // caching a provider would apply is not involved here.
        remoteConfigsRepository = RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory.provideRemoteConfigsRepository(
            applicationComponent.remoteConfigsDaggerModule
        )
        // No assignment in init reads a field set earlier; each one queries applicationComponent
        // afresh. The order of these steps can therefore be changed without breaking anything.
        markInboxAdReadUseCase = applicationComponent.provideMarkInboxAdReadUseCaseProvider.get()
    }

    /*
     * Creates a new [ShoppingListViewModel]; any other requested class is rejected.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // AbstractSavedStateViewModelFactory calls this with a SavedStateHandle tied to the
        // fragment's saved state. That handle is seeded from the bundle given to the constructor
        // as default arguments. Passing it through lets the view model restore state after the
        // process is recreated.
        return when {
            // isAssignableFrom accepts ShoppingListViewModel and any of its supertypes. For
            // example, a request for ViewModel::class.java also yields a ShoppingListViewModel,
            // which makes the unchecked cast to T hold. A request for an unrelated class, or for a
            // subclass of ShoppingListViewModel, falls through to error, which throws
            // IllegalStateException. The inner when has only an else branch, so a matching request
            // always builds the view model, with Dispatchers.IO as its background dispatcher.
            modelClass.isAssignableFrom(ShoppingListViewModel::class.java) -> when {
                else -> ShoppingListViewModel(
                    trackAndTraceRepo = trackAndTraceRepo,
                    preferences = preferences,
                    mailModuleTracker = tracker,
                    accountId = accountId,
                    folder = folder,
                    orderConverter = orderConverter,
                    mailPclMessageProvider = mailPclMessageProvider,
                    mailDatabase = mailDatabase,
                    folderLastVisitDateUpdater = folderLastVisitDateUpdater,
                    backgroundDispatcher = Dispatchers.IO,
                    savedStateHandle = handle,
                    virtualFolderRepository = virtualFolderRepository,
                    persistentCommandEnqueuer = persistentCommandEnqueuer,
                    inboxAdsRepository = inboxAdsRepository,
                    inboxAdsTracker = inboxAdTrackerHelper,
                    timeRetriever = timeRetriever,
                    folderManager = folderManager,
                    primaryFolderNameController = restUiController,
                    mailComposeStarter = mailComposeStarter,
                    inboxAdsRetriever = inboxAdsRetriever,
                    adLoaderWrapper = programmaticInboxAdLoaderWrapper,
                    inboxAdDeleteTracker = inboxAdDeleteTracker,
                    endlessScrollDecider = endlessScrollDecider,
                    oneInboxRepository = oneInboxRepository,
                    selectCorrectFolderInDrawerUseCase = selectCorrectFolderInDrawerUseCase,
                    bannerAdsRepository = bannerAdsRepository,
                    smadiBannerUseCase = smadiBannerUseCase,
                    remoteConfigsRepository = remoteConfigsRepository,
                    markInboxAdReadUseCase = markInboxAdReadUseCase,
                ) as T
            }
            else -> error("Only MyOrdersViewModel can be created by this factory")
        }
    }
}
