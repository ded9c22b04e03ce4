/*
 * Backs a screen listing orders and shipments for one account, merged with that account's stored
 * inbox ads for the Orders smart folder. A paged listing from trackAndTraceRepo is combined with
 * the inbox ad flow into shoppingItemsFlow, and the UI reads state through LiveData and shared
 * flows. The chosen filters live in one mutable set that is mirrored to LiveData and
 * SavedStateHandle, and any filter change refreshes the listing and requests inbox ads again.
 * Several property initializers resolve the account with error or !!, so constructing it for an
 * unknown accountId throws. Page fetches from loadMoreMails go through a mutex plus a pending
 * flag, so overlapping requests collapse into at most one repeat.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.ads.inboxad.toInboxAdAccount
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleteTracker
import com.meltarix.portal.android.mail.advertising.domain.inboxad.AdLoadFinished
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxOrderInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxShipmentInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase
import com.meltarix.portal.mail.maillist.view.SmadiBannerUseCase
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.ui.orders.ShippableUndoable
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListAutoScrollHandlerState
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListEventsTrackerDelegate
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.util.SwipeUndoHandler
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * As the SwipeUndoHandler callback, this class receives the pending undoables after a swipe and
 * answers whether the undo UI is already visible.
 */
internal class ShoppingListViewModel(
    internal val trackAndTraceRepo: TrackAndTraceRepo,
    internal val preferences: Preferences,
    internal val mailModuleTracker: MailModuleTracker,
    internal val accountId: Long,
    internal val folder: Folder,
    internal val orderConverter: OrderConverter,
    internal val mailPclMessageProvider: MailPclMessageProvider,
    internal val mailDatabase: MailDatabase,
    internal val folderLastVisitDateUpdater: FolderLastVisitDateUpdater,
    internal val backgroundDispatcher: CoroutineContext,
    private val savedStateHandle: SavedStateHandle,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    internal val inboxAdsRepository: InboxAdsRepository,
    inboxAdsTracker: InboxAdTrackerHelper,
    internal val timeRetriever: TimeRetriever,
    internal val folderManager: FolderManager,
    primaryFolderNameController: RestUiController,
    private val mailComposeStarter: MailComposeStarter,
    private val inboxAdsRetriever: InboxAdsRetriever,
    internal val adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    internal val inboxAdDeleteTracker: InboxAdDeleteTracker,
    internal val endlessScrollDecider: OrdersEndlessScrollDecider,
    internal val oneInboxRepository: OneInboxRepository,
    private val selectCorrectFolderInDrawerUseCase: SelectCorrectFolderInDrawerUseCase,
    internal val bannerAdsRepository: BannerAdsRepository,
    internal val smadiBannerUseCase: SmadiBannerUseCase,
    internal val remoteConfigsRepository: RemoteConfigsRepository,
    internal val markInboxAdReadUseCase: MarkInboxAdReadUseCase,
) : ViewModel(), SwipeUndoHandler.SwipeUndoHandlerCallback<ShippableUndoable> {

    internal val _pclMessageLiveData = MutableLiveData<PCLMessage>()
    val pclMessageLiveData: LiveData<PCLMessage> = _pclMessageLiveData

    internal val _pclMessageCloseLiveData = MutableLiveData<Event<Boolean>>()
    internal val pclMessageCloseLiveData: LiveData<Event<Boolean>> = _pclMessageCloseLiveData

    internal val _mailItemClickLiveData = MutableLiveData<Event<MailItemClickData>>()
    val mailItemClickLiveData: LiveData<Event<MailItemClickData>> = _mailItemClickLiveData

    internal val _undoablesLiveData = MutableLiveData<List<ShippableUndoable>>()
    val undoablesLiveData: LiveData<List<ShippableUndoable>> = _undoablesLiveData

    // Filters come back from the ArrayList saved under FILTER_SAVE_STATE_KEY in changeFilter;
    // duplicates collapse into the set, and a missing entry yields an empty set.
    internal val orderFilters: MutableSet<OrderFilter> = savedStateHandle.get<ArrayList<OrderFilter>>(FILTER_SAVE_STATE_KEY)
        ?.toMutableSet() ?: mutableSetOf()
    // The LiveData starts with the very same set instance as orderFilters, so it and orderFilters
    // always refer to one object.
    private val _ordersFilterLiveData = MutableLiveData<Set<OrderFilter>>(orderFilters)
    val ordersFilterLiveData: LiveData<Set<OrderFilter>> = _ordersFilterLiveData

    internal val _popupState = MutableLiveData<Boolean>()
    internal val popupState: LiveData<Boolean> = _popupState

    internal val _lastSynced = MutableLiveData<Long>()
    internal val lastSynced: LiveData<Long> = _lastSynced

    private val _navigateToInbox = MutableSharedFlow<Unit>()
    internal val navigateToInbox = _navigateToInbox.asSharedFlow()

    // Passing this during construction is fine only because the handler calls back into the
    // callback methods later, after the ViewModel is fully built.
    internal val swipeUndoHandler = SwipeUndoHandler<ShippableUndoable>(this)
    private val adPreloadExceptionHandler =
        CoroutineExceptionHandler { _, exception -> Timber.e(exception) }
    // Fails with IllegalStateException when the account cannot be resolved; the lastSynced
    // callback uses postValue, so the repo may invoke it from any thread.
    internal val shoppingItemsListing: Listing<Shippable> =
        (getAccount() ?: error("Invalid account uuid")).let { account ->
            trackAndTraceRepo.getGenericOrders(account.mUuid, account.accountId) { lastSynced ->
                _lastSynced.postValue(lastSynced)
            }
        }

    internal val smadiBannerAd = smadiBannerUseCase.smadiBannerAd
    internal val deletedBannersUuid = smadiBannerUseCase.deletedBannersUuid

    internal val _event = MutableSharedFlow<ShoppingListEvents>()
    internal val event = _event.asSharedFlow()

    // combine emits only after both sources have emitted at least once; each source and the merged
    // result skip values equal to the previous one, so unchanged pages or ads do not re-emit.
    internal val shoppingItemsFlow: Flow<List<Shippable>> = combine(
        shoppingItemsListing.pagedList
            .map { shippables -> shippables.toList() }
            .distinctUntilChanged(),
        inboxAdsRepository.getAllInboxAdFlow(getAccount()!!.mUuid, FolderType.SmartFolder.Orders.name)
            .distinctUntilChanged(),
    ) { shoppingItems, inboxAds ->
        // Ad items in the order list take their content from the matching stored inbox ad.
        combineShoppingItems(shoppingItems, inboxAds)
    }.distinctUntilChanged()

    internal val _adsLoaded = MutableLiveData<AdLoadFinished>()
    val adsLoaded: LiveData<AdLoadFinished> = _adsLoaded

    // Both states are taken straight from the listing, so they follow every refresh and page fetch
    // of shoppingItemsListing.
    val refreshState = shoppingItemsListing.refreshState
    val networkState = shoppingItemsListing.networkState
    // Written and read by coroutines on backgroundDispatcher, which can run on different threads,
    // so the flag is volatile for visibility.
    @Volatile
    private var loadOneMorePage: Boolean = false

    val shoppingListAutoScrollHandlerState = ShoppingListAutoScrollHandlerState()
    // Declared after shoppingItemsFlow because Kotlin runs initializers in order and the delegate
    // needs the flow; the !! throws if the account is gone.
    val shoppingListEventsTrackerDelegate = ShoppingListEventsTrackerDelegate(
        shippableItems = shoppingItemsFlow,
        accountId = getAccount()!!.toAccountId(),
        folder = folder,
        folderManager = folderManager,
        virtualFolderRepository = virtualFolderRepository,
    )

    // Held by loadMoreMails only while a fetch is being handed to the boundary callback's
    // executor.
    private val mutex = Mutex()

    // One-shot events for the screen are emitted through _event; since that flow has no replay, an
    // event emitted while nobody collects is lost.
    internal interface ShoppingListEvents {
        data object NavigateToProvisionScreen : ShoppingListEvents
    }

    // Runs after every property initializer above it, so the listing, flows and mutex already
    // exist when these coroutines start.
    init {
        viewModelScope.launch(backgroundDispatcher) {
            loadUclOrPcl()
        }
        initAdLoadedFlow()
        initSmadiBannerFlow()
    }

    // Relays ad-load results into _adsLoaded with postValue, since collection runs on
    // backgroundDispatcher; an exception from the collection is logged by the handler.
    private fun initAdLoadedFlow() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception -> Timber.e(exception) }
        viewModelScope.launch(exceptionHandler + backgroundDispatcher) {
            adLoaderWrapper.pibaFallbackHandler.adLoadFinished.collect { _adsLoaded.postValue(it) }
        }
    }

    private fun initSmadiBannerFlow() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception -> Timber.e(exception) }
        viewModelScope.launch(exceptionHandler + backgroundDispatcher) {
            // The account uuid may be null here, and the folder flow emits only the Orders smart
            // folder once.
            smadiBannerUseCase.initSmadiBannerFlow(getAccount()?.mUuid, flowOf(FolderType.SmartFolder.Orders))
        }
    }

    // apply changes orderFilters in place and returns that same set, so getFilterSet inside
    // refreshShoppingItems already sees the change. Example: with {UNREAD},
    // changeFilter(ATTACHMENT, true) refreshes with {UnreadFilter.UNREAD,
    // AttachmentsFilter.ATTACHMENT}. Adding a filter already present or removing one that is
    // absent still triggers a refresh. The value setter must be called on the main thread.
    internal fun changeFilter(filter: OrderFilter, isEnabled: Boolean) {
        val updatedFilters = orderFilters.apply {
            if (isEnabled) add(filter) else remove(filter)
        }

        refreshShoppingItems()
        _ordersFilterLiveData.value = updatedFilters
        // Stored as an ArrayList so the restore in the initializer of orderFilters can read it
        // back as one.
        savedStateHandle[FILTER_SAVE_STATE_KEY] = ArrayList(updatedFilters)
    }

    internal fun getAccount() = preferences.getAccount(accountId)

    // The when is used as a value, so it must cover every OrderFilter; the result is a fresh set
    // detached from orderFilters.
    private fun getFilterSet() = orderFilters.map { filter ->
        when (filter) {
            OrderFilter.UNREAD -> UnreadFilter.UNREAD
            OrderFilter.ATTACHMENT -> AttachmentsFilter.ATTACHMENT
        }
    }.toSet()

    suspend fun getToolbarDropDownItemType(): TitleDropDownItemType {
        // Comparing with true means a null or false answer both select CLASSIC.
        return if (oneInboxRepository.isOneInboxChosen(accountId) == true) {
            TitleDropDownItemType.ONEINBOX
        } else {
            TitleDropDownItemType.CLASSIC
        }
    }

    // The mode is stored for the account, if it exists, and the drawer selection is updated before
    // the navigation event, so the inbox opens in the new mode. With no collector, emit returns at
    // once and the navigation is dropped.
    internal fun onOneInboxChanged(type: TitleDropDownItemType) {
        val isEnabled = when (type) {
            TitleDropDownItemType.ONEINBOX -> true
            TitleDropDownItemType.CLASSIC -> false
        }

        viewModelScope.launch(backgroundDispatcher) {
            getAccount()?.let { oneInboxRepository.onOneInboxChange(it.mUuid, isEnabled) }
            selectCorrectFolderInDrawerUseCase(isEnabled, true)
            _navigateToInbox.emit(Unit)
        }
    }

    // A null LiveData value counts as no undo UI being shown, the same as an empty list.
    override fun isUndoUiCurrentlyShown() = undoablesLiveData.value?.isNotEmpty() ?: false

    override fun showUndoUi(undoables: ArrayList<ShippableUndoable>) {
        // setValue, so the handler must call this on the main thread.
        _undoablesLiveData.value = undoables
    }

    // An IllegalArgumentException from refresh is logged as a missing account and not rethrown;
    // the inbox ad request below runs either way. That request runs in the background and silently
    // stops if the account is missing.
    fun refreshShoppingItems() {
        try {
            shoppingItemsListing.refresh(getFilterSet())
        } catch (e: java.lang.IllegalArgumentException) {
            Timber.e(e, "Account not found")
        }

        val exceptionHandler = CoroutineExceptionHandler { _, exception -> Timber.e(exception) }
        viewModelScope.launch(exceptionHandler + backgroundDispatcher) {
            val account = getAccount() ?: return@launch
            val inboxAdAccount = account.toInboxAdAccount()
            val folderType = folderManager.folderTypeProvider.getFolderType(folder)
            inboxAdsRetriever.retrieveInboxAdsOnDemand(inboxAdAccount, folderType)
        }
    }

    // The parameters shadow the class's accountId; the virtual folder's new-message count is
    // cleared first, then a persistent set-flag command is queued for the same ids.
    suspend fun removeNewFlagsFor(accountId: Long, localFolderId: Long) {
        virtualFolderRepository.clearFolderNewMessagesCount(Folder.VirtualFolder(localFolderId))
        persistentCommandEnqueuer.enqueueSetFlagCommand(accountId, localFolderId)
    }

    suspend fun trackCarrierLinkClick(
        position: Int,
        orderRepresentation: OrderRepresentation,
        shipmentRepresentation: ShipmentRepresentation,
        displayedItems: List<Shippable>,
    ) {
        // orEmpty turns a null carrier or shop into an empty value. Example: carrier "X" with no
        // shop gives "smartshipper=X&smartcategory=tnt&smartshop=&foldername=tnt...".
        val trackingContent = with(shipmentRepresentation) {
            "smartsource=categoryview&smartshipper=${carrier.orEmpty()}&smartcategory=tnt" +
                "&smartshop=${orderRepresentation.shopName.orEmpty()}&foldername=tnt&mailcategory=tnt" +
                "&feature=parceltracking&trackingtype=click&contentposition=categoryoverview"
        }
        val smartInboxInfo = SmartInboxComponentInfo(
            type = "order",
            smartInboxOrderInfos = listOf(
                SmartInboxOrderInfo(
                    id = orderRepresentation.orderId,
                    position = position,
                    unreadMailCount = orderRepresentation.unreadMailCount,
                    shipments = listOf(
                        SmartInboxShipmentInfo(
                            carrier = shipmentRepresentation.carrier,
                            trackingState = shipmentRepresentation.trackingState,
                            trackingStateDetailed = shipmentRepresentation.trackingStateDetailed,
                        ),
                    ),
                ),
            ),
        )
        val interactionInfo = UserInteractionInfo(
            componentPath = "orders.groupedorders.carrier-link",
            userAction = "tap",
        )
        val productSalesInfo = ProductSalesInfo(
            partnerName = shipmentRepresentation.carrier,
        )
        val tracking2Section = TrackerSection(
            tracking2Event = Tracking2Event.Mail.OrdersList.TapCarrierLinkMailList,
        )

        // The info objects are sent in a fixed order: order component, interaction, mail list info
        // for the displayed items, then partner.
        mailModuleTracker.callTracker(
            accountId,
            tracking2Section,
            trackingContent,
            listOf(
                smartInboxInfo,
                interactionInfo,
                shoppingListEventsTrackerDelegate.getMailListInfo(displayedItems),
                productSalesInfo,
            ),
        )
    }

    fun trackMeasurePoints(measurePoints: List<String>) {
        // Each URL gets its own coroutine, so they run concurrently with no guaranteed order; an
        // empty list launches nothing.
        measurePoints.forEach { url ->
            viewModelScope.launch(backgroundDispatcher) {
                mailModuleTracker.trackCustomUrl(url = url)
            }
        }
    }

    // Trace: coroutine A holds the lock, and B fails tryLock, sets the flag, fails again and
    // returns. A unlocks, sees the flag, clears it and calls this once more, so any number of
    // overlapping calls leads to just one extra fetch.
    internal fun loadMoreMails(firstPage: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            // A load is already running: remember the request and repeat once it has finished.
            if (!mutex.tryLock()) {
                loadOneMorePage = true
                // The holder may have released the lock before seeing the flag; take over if so.
                if (!mutex.tryLock()) return@launch
                // This coroutine now serves its own request, so clearing the flag keeps the check
                // after unlock from scheduling a second fetch for it.
                loadOneMorePage = false
            }
            // The lock only covers handing the task to ioExecutor. fetch itself runs on that
            // executor after the lock is released.
            try {
                // When the repo has no boundary callback, nothing is fetched and the lock is
                // released at once.
                trackAndTraceRepo.boundaryCallback?.let { boundaryCallback ->
                    boundaryCallback.ioExecutor.execute { boundaryCallback.fetch() }
                }
            } finally {
                // The finally releases the lock even if execute throws, or later calls could never
                // fetch again.
                mutex.unlock()
            }
            // Checked only after unlock, so the repeated call can take the lock; it launches a new
            // coroutine instead of looping in this one.
            if (loadOneMorePage) {
                loadOneMorePage = false
                loadMoreMails(false)
            }
        }
    }

    internal companion object {
        /**
         * The same key is used both to save the filters in changeFilter and to restore them when
         * orderFilters is initialized.
         */
        private const val FILTER_SAVE_STATE_KEY = "ShoppingListViewModel.Filters"
    }
}
