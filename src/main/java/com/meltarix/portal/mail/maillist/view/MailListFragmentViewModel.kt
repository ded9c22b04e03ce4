/*
 * Runs the mail list screen. It tracks which list is open: a folder, a group of order mails, a
 * search or a smart search. On each switch it rebuilds the collectors that feed that list, and it
 * places endless inbox ads into the rows at fixed positions. setList chooses the list.
 * Representation updates arrive through onMailListChanged, which sets currentMailList and emits to
 * the selected-list flow that the folder, scroll, refresh, UCL and tracking flows derive from. The
 * ads live in _endlessAdsLoadedFlow, keyed by list position; loadEndlessIbaUpTo, the fallback
 * handlers and collectMailList all read or change that map. Saved state must hold the account id
 * before construction.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.Ad
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.CocosPCLValidator
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.data.preferences.InboxAdManager
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.inboxad.EndlessAd
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.EndlessAdShouldDisplayResult
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.EndlessMailListGoogleAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.EndlessMailListAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.android.mail.advertising.domain.port.inboxad.EndlessIbaApi
import com.meltarix.portal.android.mail.advertising.domain.usecase.interstitial.InterstitialUseCase
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase
import com.meltarix.portal.mail.maillist.usecase.GetOneInboxDropdownVisibilityUseCase
import com.meltarix.portal.mail.maillist.usecase.uclForSupportedFolderFlow
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.Tracking2ListType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.ucl.domain.UclUseCase
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.SearchModuleAdapter
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.data.SmartSearchRepresentation
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase
import com.meltarix.portal.mail.maillist.helper.MailListFilterState
import com.meltarix.portal.mail.maillist.helper.MailListFilters
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.search.SearchSuggestionActionsDelegate
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase
import com.meltarix.portal.mail.maillist.usecase.MailListUclUseCase
import com.meltarix.portal.mail.maillist.usecase.UclFolderRepresentationUseCase
import com.meltarix.portal.mail.maillist.usecase.UndoSendUseCase
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.model.SmartSearch
import com.meltarix.portal.model.SmartSearchState
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.PremiumLookAndFeelDialogRepository
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.search.domain.usecase.IsSmartSearchAvailableUseCase
import com.meltarix.portal.tracking.AccountIdHelper
import com.meltarix.portal.tracking.MailListEventsTrackerDelegate
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Saved state is read under the MailListFragment.* keys for the account, folder, order uids,
 * search query and smart search state, and under MailListFragmentViewModel.Filters for the
 * per-list filters.
 */
class MailListFragmentViewModel internal constructor(
    val savedStateHandle: SavedStateHandle,
    val backgroundDispatcher: CoroutineDispatcher,
    helper: ContactBadgeHelper,
    val mailListRepo: MailListRepository,
    val mailListModuleAdapter: MailListModuleAdapter,
    val endlessScrollDecider: EndlessScrollDecider,
    val trackerHelper: Tracker,
    val inboxAdsRepository: InboxAdsRepository,
    val adDependencyProvider: AdDependencyProvider,
    val interstitialApi: InterstitialUseCase,
    val timeRetriever: TimeRetriever,
    val programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    val notificationCanceler: CocosPCLValidator,
    val resources: Resources,
    val collectMailListUseCase: CollectMailListUseCase,
    val upsellTrackingUseCase: UpsellTrackingUseCase,
    val oneInboxModuleAdapter: OneInboxModuleAdapter,
    val searchModuleAdapter: SearchModuleAdapter,
    val selectedStateRepository: SelectedStateRepository,
    val oneInboxRepository: OneInboxRepository,
    val undoSendUseCase: UndoSendUseCase,
    val selectCorrectFolderInDrawerUseCase: SelectCorrectFolderInDrawerUseCase,
    val bannerAdsRepository: BannerAdsRepository,
    val smadiBannerUseCase: SmadiBannerUseCase,
    val endlessIbaApi: EndlessIbaApi,
    val getOneInboxDropdownVisibilityUseCase: GetOneInboxDropdownVisibilityUseCase,
    internal val uclUseCase: UclUseCase,
    val isSmartSearchAvailableUseCase: IsSmartSearchAvailableUseCase,
    val inboxAdManager: InboxAdManager,
    val premiumLookAndFeelDialogRepository: PremiumLookAndFeelDialogRepository,
    val remoteConfigsRepository: RemoteConfigsRepository,
    val markInboxAdReadUseCase: MarkInboxAdReadUseCase,
    accountIdHelper: AccountIdHelper,
) : ViewModel() {

    // Pairs an account UUID with an optional e-mail address and is the payload type of
    // smartInboxPermissionSnackbar.
    data class AccountIdAndEmail(
        val accountUUid: String,
        val accountEmail: String?,
    )

    // Decides whether the premium look-and-feel dialog shows for the open folder and stores that
    // decision. The first visit to a folder id records the id and shows the dialog. A repeat visit
    // shows it only while the premium features have not been acquired. Example: with ids 3 and 8
    // stored, opening folder 5 persists 3, 8, 5 and gives true. Opening 8 again persists no ids
    // and gives true only if nothing was acquired.
    private fun initPremiumFeatureDialog() {
        viewModelScope.launch(backgroundDispatcher) {
            // A missing stored list counts as no folder opened yet.
            val foldersThatHasBeenOpened = premiumLookAndFeelDialogRepository.getOpenedFoldersIds()
                    ?.toMutableList() ?: mutableListOf()
            // Only folders are remembered; searches and order lists have no folder id.
            val mailListId = (mailList as? Folder)?.folderId ?: return@launch
            // Ids are stored as strings, so the numeric folder id is compared in its string form.
            val folderHasBeenAlreadyOpened = foldersThatHasBeenOpened.any { it == mailListId.toString() }
            var updateFoldersThatHasBeenOpened = false
            var savePremiumFeatureDialogWithLastOpenTimestamp = false

            if (!folderHasBeenAlreadyOpened) {
                foldersThatHasBeenOpened.add(mailListId.toString())
                updateFoldersThatHasBeenOpened = true
                savePremiumFeatureDialogWithLastOpenTimestamp = true
            } else {
                val hasBeenAcquired = premiumLookAndFeelDialogRepository.premiumFeaturesHasBeenAcquired()

                if (!hasBeenAcquired) {
                    savePremiumFeatureDialogWithLastOpenTimestamp = true
                }
            }

            // Written on every run, false included, so the stored flag matches this run's
            // decision.
            premiumLookAndFeelDialogRepository.updateShouldShowPremiumLookAndFeelDialogWithLastOpenTimestamp(
                savePremiumFeatureDialogWithLastOpenTimestamp
            )

            // The id list is written back only when a new id was added above.
            if (updateFoldersThatHasBeenOpened) {
                premiumLookAndFeelDialogRepository.updateOpenedFoldersIds(foldersThatHasBeenOpened)
            }

            // The StateFlow drops a value equal to its current one, so collectors see only
            // changes.
            _showPremiumLookAndFeelDialog.value = savePremiumFeatureDialogWithLastOpenTimestamp
        }
    }

    // Set by a loadMoreMails call that finds a page already loading. The running call reads it
    // after unlocking and starts one more page. It is volatile because these calls run on the
    // background dispatcher, possibly on different threads.
    @Volatile
    private var loadOneMorePage = false

    // Set to true by handleInterstitialAdOnMailViewActivityResult when interstitials are enabled
    // for the account and it is not ad free; this class never sets it back to false.
    internal var shouldShowInterstitial = false

    private var deviceRotation = 0

    // Holds the coroutine of the latest folder switch. setList cancels it before starting the next
    // one, so only the newest switch keeps running.
    private var setFolderJob: Job? = null

    // True after setList moves to a folder whose id or virtual flag differs from the current
    // representation. showSpotLightFlow reads it to hold back the spotlight.
    internal var isPclFolderChanged = false

    // Scope of the collectors for the list now shown. It is not a child of viewModelScope, so
    // setupFlows and onCleared cancel it themselves.
    private var mailListScope: CoroutineScope? = null
    // Replaced with a new, incomplete deferred on every setupFlows call, so each list gets its
    // own.
    internal var deferredUntilMailListLoaded: CompletableDeferred<Any>? = null

    /**
     * true if the smart search feature is available, false otherwise.
     */
    var isSmartSearchFeatureAvailable: Boolean = false

    // Adds or removes one filter for the current list and rebuilds the list's collectors so the
    // rows are filtered again. For folders it also retracks the selection, and it then persists
    // all filter sets. Example: inbox has filters A and B; unchecking A leaves B for the inbox and
    // saves that. Unchecking B as well leaves the inbox with none, so it drops out of the saved
    // state.
    fun changeFilter(filter: MailFilter, checked: Boolean) {
        if (checked) {
            filters.getFor(mailList).add(filter)
        } else {
            filters.getFor(mailList).remove(filter)
        }

        setupFlows(accountId, mailList)

        val folder = mailList as? Folder
        if (folder != null) {
            setAccountAndFolderAndTrack(accountId, folder, "user changed filter")
        }

        // Only lists with at least one filter are kept, so a list whose filters were all cleared
        // is missing from the restored state.
        val toPersist =
                filters.filters.mapNotNull { (mailList, filters) ->
                    if (filters.isEmpty()) {
                        null
                    } else {
                        mailList to filters.toList()
                    }
                }.toMap()
        // The same key is read back into filters when the view model is built again.
        savedStateHandle["MailListFragmentViewModel.Filters"] = MailListFilterState(toPersist)
    }

    // Runs on the background dispatcher. Nothing is tracked when the tracker does not implement
    // MailModuleTrackerInterface; the reason is only logged.
    internal fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder, reason: String) {
        viewModelScope.launch(backgroundDispatcher) {
            mailModuleTracker?.setAccountAndFolderAndTrack(accountId, folder)
            Timber.d("Selected folder tracked: %s", reason)
        }
    }

    companion object {
        // account id used for the unified inbox
        private const val UNIFIED_INBOX_ACCOUNT_ID = -100L

        /**
         * Exposed as a static method, so Java callers can test for the unified inbox id without an
         * instance.
         */
        @JvmStatic
        fun isAccountUnified(accountId: Long): Boolean {
            return accountId == UNIFIED_INBOX_ACCOUNT_ID
        }
    }

    internal val selectedMailItems = HashSet<Long>()

    private val _suggestionsState = MutableStateFlow<List<Any>>(emptyList())
    val suggestionsState: StateFlow<List<Any>> = _suggestionsState.asStateFlow()

    // Both banner values are taken from smadiBannerUseCase once at construction and exposed
    // unchanged.
    val smadiBannerAd = smadiBannerUseCase.smadiBannerAd
    val deletedBannersUuid = smadiBannerUseCase.deletedBannersUuid

    internal val _showPremiumLookAndFeelDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showPremiumLookAndFeelDialog: StateFlow<Boolean> = _showPremiumLookAndFeelDialog.asStateFlow()

    var lastSwipeTime: Long = 0
    // The handler calls back into this view model through SwipeUndoCallback.
    val swipeUndoHandler = SwipeUndoHandler(SwipeUndoCallback(this))

    // Every assignment, even of the same value, recomputes listOfSupportedActions from the new
    // folder type.
    var currentMailList: MailListRepresentation? by Delegates.observable(null) { _, _, _ ->
        updateListOfSupportedActions()
    }

    // Serialises page loading: only the coroutine holding this lock runs loadMoreMailsOperation.
    val mutex: Mutex = Mutex()

    // This flow has no replay and no buffer. emit suspends until the eager sharer below has taken
    // the value. Flows that read this one directly see only values emitted after they start
    // collecting.
    internal val _selectedMailListRepresentationFlow: MutableSharedFlow<MailListRepresentation?> =
            MutableSharedFlow()

    // Replays the last representation to new subscribers. currentMailList is set before any
    // subscriber sees the value.
    val selectedMailListRepresentationFlow: SharedFlow<MailListRepresentation?> =
            _selectedMailListRepresentationFlow.onEach { mailList ->
                currentMailList = mailList
            }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // Recomputes the selected folder when either the selected list or the representation changes,
    // and drops repeated folders.
    val selectedFolderFlow: SharedFlow<Folder> =
            selectedStateRepository
                .selectedFolderFlow
                .combine(selectedMailListRepresentationFlow.filterNotNull()) { list, representation ->
                    selectedFolderFlow(list, representation)
                }
                .distinctUntilChanged()
                .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // True only for a non-virtual IMAP inbox. Upstream stays subscribed for five seconds after the
    // last collector leaves, and the last value never expires.
    val oneInboxToggleVisible =
            selectedMailListRepresentationFlow
                .map { mailList ->
                    if (mailList is FolderRepresentation) {
                        return@map !mailList.isVirtual &&
                                mailList.type is FolderType.ImapFolder.Inbox
                    }
                    return@map false
                }
                .stateIn(
                        viewModelScope,
                        SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000, replayExpirationMillis = Long.MAX_VALUE),
                        initialValue = false
                )

    // Starts from the account id in saved state, or -333 when it is missing, and then follows the
    // repository's selected account.
    val selectedAccountId: StateFlow<Long> =
            selectedStateRepository.selectedAccountIdFlow
                .stateIn(
                        viewModelScope,
                        SharingStarted.Eagerly,
                        savedStateHandle.get<Long>("MailListFragment.AccountId") ?: -333L
                )

    // Emits a (folder id, account id) pair when the folder id changes or the account changes;
    // orders and searches are skipped. Example: folder 5 on account 1 gives (5, 1), another update
    // of folder 5 gives nothing, and switching to account 2 gives (5, 2). With no replay, a
    // collector that is not active misses the pair.
    val shouldScrollToTop: SharedFlow<Pair<Long, Long>> =
            selectedMailListRepresentationFlow
                    .filterIsInstance<FolderRepresentation>()
                    .map { it.id }
                    .distinctUntilChanged()
                    .combine(selectedAccountId) { folderId: Long, accountId: Long ->
                        Pair(folderId, accountId)
                    }
                    .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    // Filled only by updateListOfSupportedActions, so readers get the actions for the latest
    // folder type.
    var listOfSupportedActions: List<MailListAction> = emptyList()
        private set

    internal val _mailsUpdateLiveData = MutableLiveData<MailListAdapterUpdate>()
    val mailsUpdateLiveData: LiveData<MailListAdapterUpdate> = _mailsUpdateLiveData

    internal val _updateTitleWithLastSync = MutableStateFlow<Long?>(0L)
    val updateTitleWithLastSync: StateFlow<Long?> = _updateTitleWithLastSync

    private val _showToastLiveData = MutableLiveData<Event<Int>>()

    internal val _undoablesLiveData = MutableLiveData<List<MailUndoable>>()
    val undoablesLiveData: LiveData<List<MailUndoable>> = _undoablesLiveData

    internal val _undoableSwipeConfirmDialogLiveData = SingleLiveData<Long>()
    val undoableSwipeConfirmDialogLiveData: LiveData<Long> = _undoableSwipeConfirmDialogLiveData

    internal val _pclActionDelegateLiveData = SingleLiveData<PCLMessage>()

    private val _folderFilterLiveData = MutableLiveData<Set<MailFilter>>(emptySet())
    val folderFilterLiveData: LiveData<Set<MailFilter>> = _folderFilterLiveData

    internal val _popupState = MutableLiveData<Boolean>()
    val popupState: LiveData<Boolean> = _popupState

    internal val _pclMessage = MutableLiveData<PCLMessage?>()
    val pclMessage: LiveData<PCLMessage?> = _pclMessage

    // Built from the selected representation, the module adapter, the UCL use case and remote
    // config. With no replay, a collector sees only values emitted while it collects.
    val uclFLow = MailListUclUseCase(
            UclFolderRepresentationUseCase(selectedMailListRepresentationFlow, mailListModuleAdapter),
            uclUseCase,
            remoteConfigsRepository
    ).uclForSupportedFolderFlow().shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    // True when a new non-empty list arrives (one per diff id) or when the PCL message becomes
    // null. It is false while the folder has just changed. isPclFolderChanged is read at the
    // moment of each emission.
    // Each such moment asks MailListFragmentViewModelShowSpotlightMap which spotlight, if any, to show.
    val showSpotLightFlow: Flow<SpotlightType?> = MailListFragmentViewModelShowSpotlightMap(
        merge(
            _mailsUpdateLiveData.asFlow()
                .distinctUntilChanged()
                .map { it.newListItems.isNotEmpty() },
            pclMessage.asFlow()
                .distinctUntilChanged()
                .map { it == null },
        ).map { canShowSpotLight -> canShowSpotLight && !isPclFolderChanged }
            .filter { it }
            .map { },
        this,
    )

    // Restored from saved state; a missing entry is passed on as null.
    internal val filters = MailListFilters(savedStateHandle.get<MailListFilterState>("MailListFragmentViewModel.Filters"))

    internal val _undoableSwipeConfirmDialogLiveDataOverlayItem = MutableLiveData<Long?>(null)
    val undoableSwipeConfirmDialogLiveDataOverlayItem: LiveData<Long?> = _undoableSwipeConfirmDialogLiveDataOverlayItem

    // tryEmit never suspends. One slot holds a pending value and a newer value drops the older
    // one, so a slow collector gets the latest state.
    internal val _oneInboxSwitchFlow: MutableSharedFlow<OneInboxSyncState> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Equal consecutive states reach the view only once.
    val oneInboxSwitchFlow: Flow<OneInboxSyncState> = _oneInboxSwitchFlow
        .distinctUntilChanged()

    // These shared flows have no replay or buffer. With no collector an emitted value is lost;
    // otherwise emit waits until the collectors take it.
    internal val _smartInboxPermissionSnackbar: MutableSharedFlow<AccountIdAndEmail> = MutableSharedFlow()
    val smartInboxPermissionSnackbar = _smartInboxPermissionSnackbar

    internal val _smartInboxWizardFlow = MutableSharedFlow<String>()
    val smartInboxWizardFlow: SharedFlow<String> = _smartInboxWizardFlow.asSharedFlow()

    internal val _event = MutableSharedFlow<Any>()
    val event: SharedFlow<Any> = _event.asSharedFlow()

    // One of the three inputs of showRefreshIndicatorFlow; the indicator can show only while this
    // is true.
    internal val _isManualRefreshFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Shows the spinner only when a manual refresh was asked for, the list is refreshing or a
    // smart search is searching, and the list has no rows. combine waits until each input has
    // emitted once, so nothing shows before the first adapter update. Example: manual true,
    // refreshing true and 0 rows give true; when 20 rows arrive it turns false even while
    // refreshing.
    val showRefreshIndicatorFlow: Flow<Boolean> = combine(
        _selectedMailListRepresentationFlow.map { newMailList ->
            when (newMailList) {
                is FolderRepresentation -> newMailList.isRefreshing
                is SmartSearchRepresentation -> newMailList.state == SmartSearchState.Searching
                else -> false
            }
        },
        _isManualRefreshFlow,
        _mailsUpdateLiveData.asFlow().map { it.newListItems.isEmpty() }.distinctUntilChanged()
    ) { isRefreshing, isManualRefresh, isListEmpty ->
        isManualRefresh && isRefreshing && isListEmpty
    }.distinctUntilChanged()

    // loadMoreMailsOperation sets it to true; the public flow passes it on only for virtual
    // folders.
    internal val _showLoadMoreMailsLoadingIndicator = MutableStateFlow(false)
    // Example: a pending load in a virtual folder gives true, but the same load in an ordinary
    // folder gives false.
    val showLoadMoreMailsLoadingIndicator: Flow<Boolean> = _showLoadMoreMailsLoadingIndicator.combine(
        _selectedMailListRepresentationFlow.map { selectedMailListRepresentation ->
            (selectedMailListRepresentation as? FolderRepresentation)?.isVirtual == true
        }
    ) { showLoadMoreMailsLoadingIndicator, isVirtualFolder ->
        isVirtualFolder && showLoadMoreMailsLoadingIndicator
    }.distinctUntilChanged()

    // setList sets the event of the list shown; the mail list's is the start value.
    private val _activeLifecycleAwareTrackerFlow = MutableStateFlow<Tracking2Event>(Tracking2Event.Mail.MailList)
    val activeLifecycleAwareTrackerFlow = _activeLifecycleAwareTrackerFlow.asStateFlow()

    // Gets its own eager, replaying copy of the non-null representations, so it sees the current
    // list even when it starts collecting late.
    val mailListsEventsTrackerDelegate = MailListEventsTrackerDelegate(
        mailListRepresentationFlow = selectedMailListRepresentationFlow.filterNotNull()
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1),
        adapterUpdateFlow = _mailsUpdateLiveData.asFlow(),
        mailListModuleAdapter = mailListModuleAdapter,
        userIdOneInboxStateMapFlow = oneInboxRepository.userIdOneInboxStateMapFlow,
        activeLifecycleAwareTrackerFlow = activeLifecycleAwareTrackerFlow,
        accountIdHelper = accountIdHelper,
    )

    /**
     * Null when the tracker does not implement MailModuleTrackerInterface; tracking is then skipped.
     */
    val mailModuleTracker by lazy {
        // Evaluated on first access only; later reads reuse the same cast result.
        trackerHelper as? MailModuleTrackerInterface
    }

    // Starts at 0 so the combine in collectMailList can emit before any representation reports
    // expiry days.
    internal val folderExpiryDaysFromMailList = MutableStateFlow(0)

    // Maps a list position to the endless ad placed there. Every change writes a new map, so the
    // StateFlow emits.
    internal val _endlessAdsLoadedFlow: MutableStateFlow<Map<Int, EndlessAd>> = MutableStateFlow(
        emptyMap()
    )

    internal var shouldIncreaseCountIfPclPresent: Boolean = true

    internal val searchSuggestionActionsDelegate = SearchSuggestionActionsDelegate(searchModuleAdapter)

    // Carries the uuid of an ad whose row must be redrawn. It has no replay, so only active
    // collectors see it.
    val refreshMailListFlow = MutableSharedFlow<String>()

    // Runs after the property initialisers declared above it, so the flows it feeds already exist.
    init {
        // Saved state must hold an account id, or the non-null assertion throws here.
        val accountId = savedStateHandle.get<Long>("MailListFragment.AccountId")!!
        val mailList = toMailList(savedStateHandle)

        // Starts the switch to the restored list before tracking; tracking below applies to
        // folders only.
        setList(accountId, mailList)

        setAccountAndFolderForTracking(accountId, mailList)

        viewModelScope.launch {
            resetAllEndlessUsedAds()
        }

        initPremiumFeatureDialog()
        // Installs the collectors that react to loaded or failed programmatic endless ads for the
        // view model's whole lifetime.
        initEndlessAdLoadedFlow()

        // The banner pipeline follows the selected folder for the view model's lifetime.
        viewModelScope.launch {
            InitSmadiBannerFlowCoroutine(this@MailListFragmentViewModel)(this)
        }
    }

    // Synchronized, so concurrent callers replace the scope one at a time and two switches cannot
    // leave two live scopes.
    @Synchronized
    internal fun setupFlows(
        accountId: Long,
        mailList: MailList
    ) {
        // The old collectors are cancelled first, so the previous list cannot publish after the
        // switch.
        mailListScope?.cancel()
        // SupervisorJob stops one failing collector from cancelling its sibling. Each child below
        // moves to the background dispatcher.
        val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        mailListScope = mainScope
        // Waiters on the previous list keep the old deferred; only the new list's work sees this
        // one.
        deferredUntilMailListLoaded = CompletableDeferred()
        // postValue is used because callers may be off the main thread.
        this._folderFilterLiveData.postValue(filters.getFor(mailList))

        // One coroutine publishes the list's representation; the other waits for it, then
        // collects the mails.
        mailListScope?.launch(backgroundDispatcher) {
            SetupFlowsAction()(this, accountId, this@MailListFragmentViewModel, mailList)
        }
        mailListScope?.launch(backgroundDispatcher) {
            SetupFlowsAwaitAction()(this, accountId, this@MailListFragmentViewModel, mailList)
        }
    }

    // Combines the mail list with the expiry days and the endless ads, inserts each ad at its
    // position (its key in the map), and hands the result to CollectMailListFlowCollector.
    internal suspend fun collectMailList(
        accountId: Long,
        accountUuidOrDefaultOne: String?,
        mailList: MailList,
        mailListFilters: Set<MailFilter>
    ) {
        // The representation and folder type are read once, so later representation changes do not
        // reach this collection.
        val currentMailListRepresentation = currentMailList
        val folderType = this.folderType

        // The mail flow is combined with the expiry days and the ad map, so any of the three
        // changing rebuilds the rows.
        collectMailListUseCase(accountId, accountUuidOrDefaultOne, mailList, currentMailListRepresentation, mailListFilters, folderType)
            .combine(folderExpiryDaysFromMailList) { mailListItems, expiryDays ->
                mailListItems to expiryDays
            }.combine(_endlessAdsLoadedFlow) { (mailListItems, expiryDays), endlessAds ->
                val combinedList = mailListItems.newListItems.toMutableList<MailListItem>()
                // Ads are inserted in the map's iteration order, and each insert shifts later rows
                // by one; a position past the end appends the ad. Example: rows a, b, c with ads
                // at 1 and 9 give a, X, b, c, Y. Entries of any other ad type are skipped.
                endlessAds.forEach { (position, endlessAd) ->
                    if(endlessAd is EndlessMailListAdItem) {
                        if(position <= combinedList.size) {
                            combinedList.add(position, endlessAd)
                        } else {
                            combinedList.add(endlessAd)
                        }
                    } else {
                        if(endlessAd is EndlessMailListGoogleAdItem) {
                            if(position <= combinedList.size) {
                                combinedList.add(position, endlessAd)
                            } else {
                                combinedList.add(endlessAd)
                            }
                        }
                    }
                }
                // The update is copied with only its rows replaced and paired with the expiry
                // days. Equal pairs are then dropped before the collector.
                mailListItems.copy(newListItems = combinedList) to expiryDays
            }
            .distinctUntilChanged()
            .collect(CollectMailListFlowCollector(this))
    }

    // Uses the folder type and account id current when the coroutine runs, not when the call was
    // made.
    fun deleteMails(mailUids: Set<Long>) {
        viewModelScope.launch(backgroundDispatcher) {
            mailListModuleAdapter.deleteMails(folderType, mailUids, accountId)
        }
    }

    // Trash and spam never get a PCL message. Other folders get the message cached in the local
    // database, or null when none is cached. The folderType parameter serves only that check.
    suspend fun getPclMessageOrNull(accountId: Long, folderType: FolderType): PCLMessage? {
        if (folderType is FolderType.ImapFolder.Trash || folderType is FolderType.ImapFolder.Spam) {
            return null
        }
        val cachedCocosMailListPcl = mailListModuleAdapter.loadMailListPclFromLocalDatabase(accountId)
        if (cachedCocosMailListPcl.isPresent) {
            return cachedCocosMailListPcl.value
        }
        return null
    }

    // Only folders load more pages. Calls that arrive while a page is loading set loadOneMorePage
    // instead of waiting. Example: calls 2 and 3 arrive during page one; both set the flag, and
    // call 1 loads one more page after unlocking. So any number of calls during one load add only
    // one page.
    fun loadMoreMails(showLoadingToast: Boolean) {
        if (currentMailList !is FolderRepresentation) return
        viewModelScope.launch(backgroundDispatcher) {
            // a page is already loading: load one more page once it is done
            if (!mutex.tryLock()) {
                loadOneMorePage = true
                // The holder may have released the lock before seeing the flag; take over if so.
                if (!mutex.tryLock()) return@launch
                loadOneMorePage = false
            }
            try {
                loadMoreMailsOperation(showLoadingToast)
            } finally {
                mutex.unlock()
            }
            // The flag is read after unlocking, so the follow-up call can take the lock again.
            if (loadOneMorePage) {
                loadOneMorePage = false
                loadMoreMails(showLoadingToast)
            }
        }
    }

    // Marks the folder refreshing, asks the adapter for more mails and compares the row counts
    // from before and after.
    private suspend fun loadMoreMailsOperation(showLoadingToast: Boolean) {
        val folder = mailList as? Folder ?: return

        _showLoadMoreMailsLoadingIndicator.emit(true)

        mailListRepo.updateFolderIsRefreshing(folder)
        val previousSize = _mailsUpdateLiveData.value?.newListItems?.size ?: 0

        val accountId = this.accountId
        mailListModuleAdapter.loadMoreMails(accountId, folder)

        // no new mails were added: re-post the current list
        val newSize = _mailsUpdateLiveData.value?.newListItems?.size ?: 0
        // Example: 50 rows before and 50 after means nothing new came in. A copy of the same
        // update is posted so observers run again, and the toast event is posted if asked. 50 rows
        // before and 75 after posts nothing here.
        if (previousSize >= newSize) {
            _mailsUpdateLiveData.postValue(_mailsUpdateLiveData.value?.copy())

            if (showLoadingToast) {
                _showToastLiveData.postValue(Event(123))
            }
        }
    }

    // mailListScope is not tied to viewModelScope, so it is cancelled here; viewModelScope is
    // cancelled by the framework.
    override fun onCleared() {
        mailListScope?.cancel()
    }

    // The state is updated at once, while the emit to the selected-list flow runs later in
    // viewModelScope.
    fun onMailListChanged(representation: MailListRepresentation?) {
        currentMailList = representation
        updateListOfSupportedActions()
        // The selected folder, title and tracking flows follow the published representation.
        viewModelScope.launch { _selectedMailListRepresentationFlow.emit(representation) }

        // Only folders carry expiry days and a last-sync time. Other lists leave the title's last
        // value as it was.
        if (representation is FolderRepresentation) {
            saveExpiryDaysIfChanged(representation.expiryDays)
            _updateTitleWithLastSync.value = representation.lastSynced
        }
    }

    // Messages for orders and searches are dropped. postValue allows calls from any thread.
    fun postPCLMessage(pclMessage: PCLMessage?) {
        val currentMailList = this.currentMailList
        if (currentMailList is FolderRepresentation) {
            _pclMessage.postValue(pclMessage)
        }
    }

    // Requests inbox ads for the folder type, with toFolderName as the scope. The unified inbox
    // uses the default account UUID and other folders use their own account's UUID. Orders
    // folders, folders of unknown type and accounts without a UUID get no request.
    internal suspend fun retrieveInboxAdsForFolderTypeOnDemand(accountId: Long, folder: Folder) {
        val folderType = if (accountId == UNIFIED_INBOX_ACCOUNT_ID) {
            FolderType.Special.UnifiedInbox
        } else {
            // A folder of no known type gets no ads either.
            mailListModuleAdapter.getFolderType(folder) ?: return
        }
        if (folderType == FolderType.SmartFolder.Orders) {
            return
        }

        val uuidOfAccount = if (folderType == FolderType.Special.UnifiedInbox) {
            mailListModuleAdapter.getDefaultAccountUuidIfNoPremiumOrMissingConsent()
        } else {
            mailListModuleAdapter.getAccountUuid(accountId)
        } ?: return

        val inboxAdScope = folderType.toFolderName()
        adDependencyProvider.retrieveInboxAdsForFolderTypeOnDemand(uuidOfAccount, inboxAdScope)
    }

    // Lists that are not folders are not tracked here.
    fun setAccountAndFolderForTracking(accountId: Long, mailList: MailList) {
        if (mailList is Folder) {
            viewModelScope.launch(backgroundDispatcher) {
                mailModuleTracker?.setAccountAndFolder(accountId, mailList)
            }
        }
    }

    // Puts the stored fallback ad at the failed ad's position. If the fallback is not found, the
    // position is removed. If the ad's account or a folder of this list's type in that account
    // cannot be found, the map stays unchanged.
    suspend fun loadAndDisplayFallbackEndlessIba(position: Int, failedUuid: String, fallbackUuid: String) {
        val inboxAd = inboxAdsRepository.getEndlessIbaWithImagesByUuid(fallbackUuid)
        if (inboxAd == null) {
            // Fallback failed, remove the ad from view
            _endlessAdsLoadedFlow.update { currentMap ->
                val newMap = currentMap.toMutableMap()
                newMap.remove(position)
                newMap
            }
            Timber.d("EndlessIba: Removed failed ad at position $position (uuid: $failedUuid) - fallback not found")
            return
        }

        val ad = inboxAd.adData
        val accountId = mailListModuleAdapter.getAccountId((ad as EndlessInboxAdDataEntity).accountUuid)
        val folderId = accountId?.let {
            val folder = mailListModuleAdapter.getFolderForType(it, folderType)
            folder?.folderId
        }

        if (accountId != null && folderId != null) {
            // Google ads are preloaded through the wrapper before their row is built. Every other
            // type becomes an in-house row with the ad's stored images.
            val endlessItem: EndlessAd = if (ad.type == MessageType.GOOGLE) {
                programmaticInboxAdLoaderWrapper.preloadEndlessAd(inboxAd)
                EndlessMailListGoogleAdItem(
                    accountId,
                    folderId,
                    ad.type.text,
                    ad.adId,
                    ad.uuid,
                    ad.contentUrl,
                    programmaticInboxAdLoaderWrapper.googleInboxAdLoader,
                    ad.showVisuals,
                    !ad.isRead
                )
            } else {
                EndlessMailListAdItem(
                    ad.adId,
                    accountId,
                    folderId,
                    ad.type.text,
                    ad.uuid,
                    ad.optoutUrl,
                    ad.iconUrl,
                    ad.subject,
                    ad.preview,
                    ad.isRead,
                    ad.sender,
                    ad.avatarIconUri,
                    isFallback = ad.isFallback,
                    images = inboxAd.images.filterIsInstance<EndlessInboxAdImageEntity>()
                )
            }

            // Writing the position, new or replaced, emits a new map, which collectMailList folds
            // into the rows.
            _endlessAdsLoadedFlow.update { currentMap ->
                val newMap = currentMap.toMutableMap()
                newMap[position] = endlessItem
                newMap
            }
            Timber.d("EndlessIba: Replaced failed ad at position $position (uuid: $failedUuid) with fallback (uuid: $fallbackUuid)")
        }
    }

    private val endlessIbaMutex = Mutex()

    // Each list position up to the last visible one that holds no endless ad yet and that the
    // positioning data gives to an endless ad gets a stored ad not shown yet; when none is stored,
    // more are downloaded first. One call runs at a time, so an ad is downloaded and placed once.
    suspend fun loadEndlessIbaUpTo(lastVisiblePosition: Int): Unit = endlessIbaMutex.withLock {
        // Returns before any work when the feature is off or no account UUID is known.
        if (isEndlessIbaFeatureDisabled()) return
        val accountUuid = getAccountUuidOrDefaultIfUnifiedInbox() ?: return
        // Example: lastVisiblePosition 12, an ad already at 4, and positioning that allows 4 and
        // 11 give a new ad only at 11. A position is skipped when it holds an ad or the
        // positioning answer is anything but DisplayAd.
        for (position in 0..lastVisiblePosition) {
            if (position in _endlessAdsLoadedFlow.value || endlessIbaApi.shouldAdDisplayAtPosition(
                    accountUuid, folderType, position) !is EndlessAdShouldDisplayResult.DisplayAd) continue
            // Read again for each position, so an ad placed one step earlier is excluded.
            val shown = getAlreadyDisplayedEndlessIbaUuids()
            val ad = (endlessIbaApi.getCachedEndlessIbaItem(accountUuid, folderType, shown) ?: run {
                // The download is started with viewModelScope and the cache is asked again right
                // after. If it still has nothing, or a value that is not InboxAdWithImages, the
                // whole call returns.
                LoadEndlessIbaCoroutine(this, accountUuid, accountId, folderType, shown)(viewModelScope)
                endlessIbaApi.getCachedEndlessIbaItem(accountUuid, folderType, shown)
            }) as? InboxAdWithImages ?: return
            // The stored ad goes through the fallback path, which builds its row and puts it at
            // this position.
            loadAndDisplayFallbackEndlessIba(position, "", ad.adData.uuid)
        }
    }

    // The unified inbox is detected from folderType, not from the argument, so the accountId
    // argument is ignored in that case.
    internal fun getAccountUuidOrDefaultIfUnifiedInbox(accountId: Long = this.accountId): String? = when {
        folderType
                == FolderType.Special.UnifiedInbox -> mailListModuleAdapter.getDefaultAccountUuidIfNoPremiumOrMissingConsent()
        else -> mailListModuleAdapter.getAccountUuid(accountId)
    }

    // Disabled when no UUID is known or the API answers false or null.
    suspend fun isEndlessIbaFeatureDisabled(): Boolean {
        return getAccountUuidOrDefaultIfUnifiedInbox()?.let {
            endlessIbaApi.isEndlessIbaFeatureEnabled(it) != true
        } ?: true
    }

    // Reads selectedAccountId on every access, so it may hold the unified inbox id.
    val accountId: Long get() = selectedAccountId.value

    // For the unified inbox this is the default account, or the unified id itself when the adapter
    // has no default.
    fun getAccountIdOrDefaultIfUnifiedInbox(): Long = when (selectedAccountId.value) {
        UNIFIED_INBOX_ACCOUNT_ID -> mailListModuleAdapter.getDefaultAccountId() ?: selectedAccountId.value
        else -> selectedAccountId.value
    }

    // Collects the UUIDs of ads in the shown rows and of those held in the position map, with
    // duplicates removed and map entries first.
    fun getAlreadyDisplayedEndlessIbaUuids(): List<String> {
        val displayedList = _mailsUpdateLiveData.value?.newListItems.orEmpty()
        val displayedItems = displayedList
            .filterIsInstance<EndlessAd>()
            .mapNotNull { (it as? MailListContentItem)?.uuid }

        val filteredMap = _endlessAdsLoadedFlow
            .value
            .values
            .mapNotNull { item -> (item as? MailListContentItem)?.uuid }

        return (filteredMap + displayedItems).toMutableSet().toList()
    }

    // Both branches read the representation's type. UndefinedSmartFolder is used only when no
    // representation is set or its type is null.
    val folderType: FolderType get() {
        val currentMailList = this.currentMailList
        return if (currentMailList is FolderRepresentation && currentMailList.isVirtual.not()) {
            currentMailList.type
        } else currentMailList?.type ?: FolderType.SmartFolder.UndefinedSmartFolder
    }

    /**
     * Anything that is not a Folder gives false; trash is checked only when spam is false.
     */
    suspend fun isTrashOrSpamFolder(): Boolean = withContext(backgroundDispatcher) {
        (mailList as? Folder)?.let { mailListModuleAdapter.isSpamFolder(it) || mailListModuleAdapter.isTrashFolder(it) } ?: false
    }

    // Rebuilds the model list from the current representation and falls back to saved state before
    // the first representation arrives. Search queries take their account from the representation,
    // not from accountId.
    val mailList: MailList get() =
            currentMailList?.let { currentMailList ->
                when (currentMailList) {
                    is FolderRepresentation -> Folder.withFolderId(currentMailList.id, currentMailList.isVirtual)
                    is OrderRepresentation -> Order(
                            remoteMailUids = currentMailList.remoteMailUids
                    )
                    is SearchQueryRepresentation -> SearchQuery(
                            accountId = currentMailList.accountId,
                            query = currentMailList.query
                    )
                    is SmartSearchRepresentation -> SmartSearch(
                        state = currentMailList.state,
                        query = currentMailList.query
                    )
                }
            } ?: toMailList(savedStateHandle)

    // The first match wins: smart search state, then order uids, then search query, then folder,
    // else Folder.Invalid. Example: a saved search query plus a smart search state gives a
    // SmartSearch with that query. A query alone gives a SearchQuery.
    private fun toMailList(savedStateHandle: SavedStateHandle): MailList {
        val accountId = savedStateHandle.get<Long>("MailListFragment.AccountId")!!
        val remoteMailUids = savedStateHandle.get<List<String>>("MailListFragment.SelectedMailRemoteUids")
        val searchQuery = savedStateHandle.get<String>("MailListFragment.SearchQuery")
        val smartSearchState = savedStateHandle.get<SmartSearchState>("MailListFragment.SmartSearchState")

        return when {
            smartSearchState != null -> SmartSearch(state = smartSearchState, query = (searchQuery ?: ""))
            remoteMailUids != null -> Order(remoteMailUids = remoteMailUids)
            searchQuery != null -> SearchQuery(accountId = accountId, query = searchQuery)
            else -> savedStateHandle.get<Folder>("MailListFragment.Folder")
        } ?: Folder.Invalid
    }

    // Sets the tracking event for the new list. Folders are switched by SetFolderAction in a
    // cancellable job; orders and searches rebuild their collectors at once.
    internal fun setList(accountId: Long, mailList: MailList) {
        when (mailList) {
            is Folder -> {
                this._activeLifecycleAwareTrackerFlow.value = Tracking2Event.Mail.MailList
                val currentFolder = currentMailList
                // Example: current folder 7 non-virtual and new folder 7 non-virtual give false. A
                // virtual folder 7, or no folder shown yet, gives true.
                isPclFolderChanged =
                if (currentFolder is FolderRepresentation) {
                    if (currentFolder.id == mailList.folderId && currentFolder.isVirtual == mailList.isVirtual) {
                        false
                    } else {
                        true
                    }
                } else
                    true

                // The previous switch is cancelled so its late result cannot override this one.
                // The previous representation is passed on as currentFolder.
                setFolderJob?.cancel()
                setFolderJob = viewModelScope.launch(backgroundDispatcher) {
                    SetFolderAction()(this, mailList, this@MailListFragmentViewModel, accountId, currentFolder)
                }
            }
            is Order -> {
                this._activeLifecycleAwareTrackerFlow.value = Tracking2Event.Mail.GroupedOrdersMailList
                setupFlows(accountId, mailList)
            }
            is SearchQuery -> {
                this._activeLifecycleAwareTrackerFlow.value = Tracking2Event.Mail.SearchMailList
                setupFlows(accountId, mailList)
            }
            is SmartSearch -> {
                // Smart searches keep the tracking event of the list shown before.
                setupFlows(accountId, mailList)
            }
        }
    }

    // Groups the undone mails by source folder and calls undoDeletion once per folder, with the
    // starred ones listed separately. Example: mails from folders 7, 7 and 9 give two calls, one
    // with two uids and one with one uid. Every call gets the current list's folder type.
    suspend fun undoDeletions(eventsBatch: List<MailUndoable>) {
        eventsBatch
            .map { event -> event.sourceFolderId }
            .toSet()
            .forEach { sourceFolderId ->
                val filteredEvents = eventsBatch
                    .filter { event -> event.sourceFolderId == sourceFolderId }

                val uids = filteredEvents.map { it.id }
                val starredUids = filteredEvents
                    .filter { it.isStarred }
                    .map { it.id }

                val undoDeletionFolderTypeFilter = folderType
                mailListModuleAdapter.undoDeletion(
                        undoDeletionFolderTypeFilter,
                        sourceFolderId,
                        ArrayList(uids),
                        ArrayList(starredUids)
                )
            }
    }

    // Records the position of the ad with this uuid as deleted for the account, then removes it
    // from the map.
    suspend fun updateEndlessAdDeleteVisibility(uuid: String) {
        val deletedAd = _endlessAdsLoadedFlow.value
            .filter { (_, ad) -> (ad as? MailListContentItem)?.uuid == uuid }
            .entries
            .firstOrNull()

        deletedAd?.key?.let {
            getAccountUuidOrDefaultIfUnifiedInbox()?.let { accountUuid ->
                endlessIbaApi.addDeletedPositionForEndlessAd(
                    accountUuid,
                    folderType,
                    it
                )
            }
        }

        // Every entry holding the found ad's uuid is removed, not just the first. With no match
        // the map is emitted unchanged, and the StateFlow skips the equal value.
        val newMap = _endlessAdsLoadedFlow.value.toMutableMap()
        val adVal = deletedAd?.value
        _endlessAdsLoadedFlow.value.forEach {
            val pos = it.key
            val ad = it.value
            if (adVal is EndlessMailListAdItem || adVal is EndlessMailListGoogleAdItem) {
                if ((ad as? MailListContentItem)?.uuid == ((adVal as? MailListContentItem)?.uuid)) {
                    newMap.remove(pos)
                }
            }
        }
        _endlessAdsLoadedFlow.emit(newMap)
    }

    // MailListAction.valueOf throws for a name with no matching constant, so every name the
    // adapter returns must be one. The account id is passed as uid.
    fun updateListOfSupportedActions() {
        val folderType = this.folderType
        val accountId = this.accountId

        listOfSupportedActions = mailListModuleAdapter.getListOfSupportedActions(
            uid = accountId,
            type = folderType
        ).map { MailListAction.valueOf(it) }
    }

    // A null value launches nothing. Any other number is cut to Int, so 2.7 becomes 2, and saved
    // in viewModelScope.
    private fun saveExpiryDaysIfChanged(expiryDays: Number?) {
        expiryDays?.toInt()?.let { days ->
            viewModelScope.launch {
                saveExpiryDays(days)
            }
        }
    }

    sealed interface MailListEvents {
        data object NavigateToProvisionScreen : MailListEvents
    }

    // The repository is told about the change only for a preselected OneInbox folder. The drawer
    // selection is updated in every case.
    suspend fun onOneInboxChange(isAdded: Boolean, userId: String, isPreselectOneInboxFolder: Boolean) {
        if (isPreselectOneInboxFolder) {
            oneInboxRepository.onOneInboxChange(userId, isAdded)
        }
        selectCorrectFolderInDrawerUseCase(isAdded, isPreselectOneInboxFolder)
    }

    // Arguments are passed on in a different order: selectedOneInboxFolder becomes isAdded, and
    // wasEngaged becomes isPreselectOneInboxFolder.
    fun onOneInboxChangedInternal(userId: String, selectedOneInboxFolder: Boolean, wasEngaged: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            onOneInboxChange(selectedOneInboxFolder, userId, wasEngaged)
        }
    }

    // The list info comes from the last adapter update and is null before the first one.
    fun trackUpsellBottomSheet(trackerSection: TrackerSection, mediaCode: String?) {
        viewModelScope.launch {
            val mailListInfo = _mailsUpdateLiveData.value?.toMailListInfo(
                mailListModuleAdapter,
                isOneInboxFeatureActivatedForAccount()
            )
            upsellTrackingUseCase.trackSwipe2Upsell(accountId, trackerSection, mediaCode, mailListInfo)
        }
    }

    // Each measure point is sent in its own coroutine, so they run in parallel and in no fixed
    // order.
    fun trackMeasurePoints(measurePoints: List<String>) {
        measurePoints.forEach { currentMeasurePoint ->
            viewModelScope.launch(backgroundDispatcher) {
                mailListModuleAdapter.trackCustomUrl(currentMeasurePoint)
            }
        }
    }

    // Answers for the given account, not for this view model's accountId; false for no account.
    internal fun isSmartFolderFeatureActivatedForAccount(accountUuid: String?): Boolean =
        accountUuid?.let { mailListModuleAdapter.isSmartFolderFeatureActivatedForAccount(it) } == true

    // Looks up the current account in the latest OneInbox state map; an account missing from the
    // map gives false.
    fun isOneInboxFeatureActivatedForAccount(): Boolean {
        return oneInboxRepository.userIdOneInboxStateMapFlow.value[accountId]?.isOneInboxFeatureEnabled == true
    }

    // Calls block with a usable account and folder. For a known or unified account, an invalid
    // folder becomes the account's default folder, which setList opens first. An unknown account
    // is replaced by the default account and its default folder. A missing default ends the call
    // without running block.
    internal suspend fun fixInvalidFolderOrAccount(
        accountId: Long,
        folder: Folder,
        block: suspend (Long, Folder) -> Unit,
    ) {
        when {
            accountId == UNIFIED_INBOX_ACCOUNT_ID || mailListModuleAdapter.getAccountUUID(accountId).isNotEmpty() -> {
                if (folder == Folder.Invalid) {
                    val defaultFolder = mailListModuleAdapter.getDefaultFolder(accountId) ?: return
                    setList(accountId, defaultFolder)
                    block(accountId, defaultFolder)
                } else block(accountId, folder)
            }
            else -> {
                val defaultAccountId = mailListModuleAdapter.getDefaultAccountId() ?: return
                val defaultFolder = mailListModuleAdapter.getDefaultFolder(defaultAccountId) ?: return
                // Here block is launched and runs later on the main thread; the branch above runs
                // it before returning.
                viewModelScope.launch(Dispatchers.Main) {
                    block(defaultAccountId, defaultFolder)
                }
            }
        }
    }


    fun handleFallBack(failedUuid: String) {
        viewModelScope.launch {
            bannerAdsRepository.enableFallback(failedUuid)
        }
    }

    // Only ever sets the flag to true; a disabled or ad-free account leaves it as it was.
    fun handleInterstitialAdOnMailViewActivityResult(accountId: AccountId) {
        viewModelScope.launch {
            val gateway = interstitialApi.interstitialGateway
            if (gateway.interstitialFactory.isInterstitialEnabledAndNotAdFree(accountId)) {
                shouldShowInterstitial = true
            }
        }
    }

    // Registered under the CoroutineExceptionHandler key, so launch uses it to log an uncaught
    // failure instead of passing it on.
    private class AdLoadExceptionHandler(
        key: CoroutineContext.Key<*>,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Error while loading ads")
        }
    }

    // Restarts the mail collection for the current list each time an ad load finishes.
    // collectLatest cancels the running collection first.
    private fun initAdLoadedFlow() {
        viewModelScope.launch(AdLoadExceptionHandler(CoroutineExceptionHandler)) {
            programmaticInboxAdLoaderWrapper.pibaFallbackHandler.adLoadFinished.collectLatest {
                collectMailList(
                    accountId = accountId,
                    accountUuidOrDefaultOne = mailListModuleAdapter.getAccountUuid(accountId),
                    mailList = mailList,
                    mailListFilters = filters.getFor(mailList),
                )
            }
        }
    }

    private class EndlessAdLoadExceptionHandler(
        key: CoroutineContext.Key<*>,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Error while loading ads")
        }
    }

    // One collector asks for a row refresh when an endless programmatic ad has loaded. The other
    // handles a failed one: it replaces the failed ad with its fallback or removes it.
    private fun initEndlessAdLoadedFlow() {
        val exceptionHandler = EndlessAdLoadExceptionHandler(CoroutineExceptionHandler)

        viewModelScope.launch(exceptionHandler) {
            programmaticInboxAdLoaderWrapper.pibaFallbackHandler.endlessPibaLoaded.collect { uuid ->
                // Request a refresh of the mail list row of the loaded ad
                refreshMailListFlow.emit(uuid.toString())
            }
        }

        viewModelScope.launch(exceptionHandler) {
            // A failure for an ad not in the map is ignored.
            programmaticInboxAdLoaderWrapper.pibaFallbackHandler.endlessPibaFallBack.collect { (failedUuid, fallbackUuid) ->
                // Find the position of this failed ad by checking the current map
                val position = _endlessAdsLoadedFlow.value
                    .filterValues { value -> (value as? MailListContentItem)?.uuid == failedUuid }
                    .keys
                    .firstOrNull()

                if (position != null) {
                    if (fallbackUuid.isNotEmpty()) {
                        // Load and display fallback ad at the same position
                        loadAndDisplayFallbackEndlessIba(
                            position = position,
                            failedUuid = failedUuid,
                            fallbackUuid = fallbackUuid
                        )
                    } else {
                        // No fallback available - remove the failed ad
                        _endlessAdsLoadedFlow.update { map ->
                            map.toMutableMap().apply { remove(position) }
                        }
                        Timber.d("EndlessIba: Removed failed ad at position $position (uuid: $failedUuid) - no fallback available")
                    }
                }
            }
        }
    }
}

/**
 * Summarises an adapter update for tracking. Order lists are typed virtualfolder and other lists
 * by folder type; a MailView type throws. The folder name comes from the adapter for folders, and
 * is search or the Orders name otherwise.
 */
suspend fun MailListAdapterUpdate.toMailListInfo(
    mailListModuleAdapter: MailListModuleAdapter,
    showCategories: Boolean,
): MailListInfo {
    val type = when (mailList) {
        is Order -> "virtualfolder"
        else -> when (folderUpdate.folderType) {
            is FolderType.Special.Search -> Tracking2ListType.SEARCH
            is FolderType.Special.UnifiedInbox -> Tracking2ListType.CENTRAL_INBOX
            is FolderType.VirtualFolder -> Tracking2ListType.VIRTUAL_FOLDER
            is FolderType.Special.MailView -> {
                throw IllegalArgumentException("MailView is not a valid list type for tracking")
            }

            is FolderType.ImapFolder -> Tracking2ListType.PHYSICAL_FOLDER
        }.value
    }

    val folderName = (mailList as? Folder)?.let {
        mailListModuleAdapter.getFolderTrackingName(it, showCategories)
    } ?: when (mailList) {
        is SearchQuery -> "search"
        is Order -> FolderType.SmartFolder.Orders.name
        else -> null
    }

    val unreadMailCount = mailListModuleAdapter.getUnreadMailCount(mailList)
    // inboxAdCount counts the rows that are Ad, while renderedCount counts every row, ads
    // included.
    val adsOnDisplay = newListItems.count { it is Ad }
    val mailsOnDisplay = newListItems.size
    val mailCount = mailListModuleAdapter.getMailItemCount(mailList)

    return MailListInfo(
        listType = type,
        folderType = folderName,
        unreadCount = unreadMailCount,
        inboxAdCount = adsOnDisplay,
        renderedCount = mailsOnDisplay,
        mailItemCount = mailCount,
    )
}
