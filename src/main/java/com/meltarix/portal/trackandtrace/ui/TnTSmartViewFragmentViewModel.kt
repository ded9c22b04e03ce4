/*
 * Backs a mail's track-and-trace smart header. It reads the mail's order from the repository as a
 * flow, converts each value to a representation and publishes it through LiveData, while a
 * separate sync job refreshes the orders from the network. When a sync fails with an I/O cause,
 * the ViewModel subscribes to connectivity changes, and onNetworkEnabled then retries the sync at
 * most five times; a successful sync unregisters the connectivity receiver. Callers must set
 * accountId, trinityMailUuid, mailId and callingFolder before syncing or tracking. Tracking work
 * runs on the background dispatcher, with a one-time shown counter and a delayed, cancellable
 * batch of Tracking2 events.
 */
package com.meltarix.portal.trackandtrace.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.trackandtrace.EmptyOrder
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.ConnectivityBroadcastReceiver
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackandtrace.EmptyOrderRepresentation
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShippableRepresentation
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Registered as a network callback only after a failed sync, so onNetworkEnabled fires only while
 * a retry is pending.
 */
class TnTSmartViewFragmentViewModel(
    val preferences: Preferences,
    val trackAndTraceRepo: TrackAndTraceRepo,
    val mailModuleTracker: MailModuleTracker,
    val networkWatcherWrapper: NetworkWatcherWrapper,
    val orderConverter: OrderConverter,
    val trackingHelper: TrackAndTraceTrackingHelper,
    val virtualFolderProvider: VirtualFolderProvider,
    val smartInboxPermissionStore: SmartInboxPermissionStore
) : ViewModel(), ConnectivityBroadcastReceiver.NetworkStateChangedCallback {

    /**
     * Every launch and withContext that does repository, preference or tracking work off the main
     * thread uses this context.
     */
    val backgroundDispatcher: CoroutineContext = Dispatchers.IO

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the running sync so that updateOrderData never starts a second one while the first is
     * active.
     */
    internal var synchroniseDataJob: Job? = null
    private var sendTracking2EventsJob: Job? = null
    /**
     * Set on the calling thread before the counter coroutine runs, so a second sendTrackingPixels
     * call made right away is already blocked.
     */
    internal var trackAndTraceSmartHeaderShownPixelSent = false

    /**
     * Counts network-triggered retries; it is never reset, so the limit of five applies for the
     * whole life of the ViewModel.
     */
    var retryCount = 0
    lateinit var callingFolder: Folder
    var trinityMailUuid = ""
    var accountId: Long = 0L
    var mailId: Long = 0L

    /**
     * Set from loadData on the collecting thread; it is null until the first order value arrives.
     */
    val orderLiveDate = MutableLiveData<ShippableRepresentation>()
    /**
     * True while a sync is running; the finally block resets it with postValue because it runs on
     * the background dispatcher.
     */
    val loadingLiveDate = MutableLiveData<Boolean>()
    internal val _isSIPermissionsGivenLiveData = MutableLiveData<Boolean>()

    /**
     * A set, so an event with the same event and info lists is stored and submitted only once.
     */
    internal val tracking2EventsData = mutableSetOf<Tracking2Data>()

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    override fun onNetworkEnabled() {
        Timber.d("Network enabled.")
        // A null job compares as not false here, so a retry needs a sync that has already run and
        // finished. For example, with retryCount at 4 one more retry runs, and at 5 none does.
        if (retryCount < 5 && synchroniseDataJob?.isActive == false) {
            Timber.d("Request T&T command rescheduled with count = %s", retryCount)
            retryCount++
            updateOrderData()
        }
    }

    override fun onNetworkDisabled() {
        Timber.d("Network disabled.")
    }

    fun sendTracking2Events(isTrackAndTraceSmartHeader: Boolean) {
        // Cancelling first means that calls repeated within 500 ms submit the batch once, and a
        // false argument only cancels a pending batch.
        sendTracking2EventsJob?.cancel()
        if (!isTrackAndTraceSmartHeader) return

        sendTracking2EventsJob = this.viewModelScope.launch {
            delay(500L)
            tracking2EventsData.forEach { (event, info) ->
                mailModuleTracker.submitPixel(TrackerSection(event), null, info)
            }
        }
    }

    fun sendTrackingPixels() {
        orderLiveDate.value?.let {
            if (!trackAndTraceSmartHeaderShownPixelSent) {
                Timber.v("trackShoppingView %s, for mail %s - sending allowed = %s", it, trinityMailUuid, trackAndTraceSmartHeaderShownPixelSent)
                viewModelScope.launch(backgroundDispatcher) {
                    trackingHelper.smartInboxViewCounter.incrementCount("TrackAndTraceSmartServiceShownCount")
                }
                trackAndTraceSmartHeaderShownPixelSent = true
            }
        }
    }

    fun updateOrderData() {
        val account = preferences.getAccount(accountId)

        if (!(synchroniseDataJob?.isActive == true) && account != null) {
            loadingLiveDate.value = true
            // Only TrackAndTraceException is caught below; the finally block still clears the
            // loading flag whatever happens.
            synchroniseDataJob = viewModelScope.launch(backgroundDispatcher) {
                try {
                    trackAndTraceRepo.syncOrdersForMail(account.mUuid, trinityMailUuid.extractMailUid())
                    Timber.d("Finished network request and updating database")
                    // Once a sync succeeds, the receiver is unregistered and cleared, which stops
                    // any further retry callbacks.
                    networkWatcherWrapper.apply {
                        val context = context
                        val receiver = connectivityBroadcastReceiver
                        if (context != null && receiver != null) {
                            context.unregisterReceiver(receiver)
                        }
                        connectivityBroadcastReceiver = null
                    }
                } catch (e: TrackAndTraceException) {
                    val cause = e.cause
                    // Only a RequestException wrapping an IOException counts as a connectivity
                    // problem worth retrying; other causes are only logged.
                    if (cause is RequestException && cause.cause is IOException) {
                        Timber.w(e, "Subscribed to network changes.")
                        networkWatcherWrapper.subscribeToNetworkChanges(this@TnTSmartViewFragmentViewModel)
                    }
                    Timber.e(e, "Something went wrong while updating")
                } finally {
                    loadingLiveDate.postValue(false)
                }
            }
        }
    }

    fun checkSIPermission(accountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            // Nothing is posted when the account or its stored permission is missing, so observers
            // keep their previous value.
            preferences.getAccount(accountId)?.let { account ->
                smartInboxPermissionStore.readPermission(account.mUuid)?.apply {
                    val permissionIsGivenLiveData = _isSIPermissionsGivenLiveData
                    permissionIsGivenLiveData.postValue(
                        type == PermissionType.SI_SMART_INBOX
                                && state == PermissionStatus.VALID
                    )
                }
            }
        }
    }

    suspend fun getVirtualFolderByFolderType(accountId: Long, folderTypeOrders: FolderType.SmartFolder.Orders) =
        withContext(backgroundDispatcher) {
            virtualFolderProvider.getVirtualFolderByFolderType(accountId, folderTypeOrders)
        }

    /**
     * The upstream query and conversion run on the background dispatcher through flowOn, while
     * collect runs in viewModelScope, so the LiveData value can be set directly.
     * distinctUntilChanged skips equal consecutive representations.
     */
    fun loadData(account: Account, trinityMailUuid: String) {
        viewModelScope.launch {
            try {
                trackAndTraceRepo.getOrderForMail(
                    account.mUuid,
                    trinityMailUuid.extractMailUid()
                ).map {
                    // Any other type throws inside the flow, which ends collection; the exception
                    // is then logged by the catch below.
                    when (it) {
                        is Order -> orderConverter.convertOrderToRepresentation(it)
                        is EmptyOrder -> EmptyOrderRepresentation
                        // shipments, like any other shippable, have no representation here
                        else -> throw NullPointerException()
                    }
                }.distinctUntilChanged()
                    .flowOn(backgroundDispatcher)
                    .collect {
                        orderLiveDate.value = it
                        Timber.d("Getting new data from the database %s", it)
                    }
            } catch (exception: Exception) {
                Timber.e(exception, "something happened while getting the latest")
            }
        }
    }

    /**
     * callingFolder must be initialised before this call. The shop name falls back to empty when
     * the current value is not an OrderRepresentation, for example when it is
     * EmptyOrderRepresentation or null.
     */
    fun trackCarrierLinkClicked(smartShipper: String) {
        viewModelScope.launch(backgroundDispatcher) {
            val shopName = (orderLiveDate.value as? OrderRepresentation)?.shopName.orEmpty()
            trackingHelper.trackCarrierLinkClicked(
                callingFolder,
                smartShipper,
                shopName,
                accountId,
                mailId
            )
        }
    }

    /**
     * Reports the tap first, then records Orders as the label folder type on the module tracker.
     */
    fun trackSmartCategoryClick() {
        viewModelScope.launch(backgroundDispatcher) {
            trackingHelper.tracker.trackSingleMailAction(
                MailTrackerSections.SMART_SERVICE_CATEGORY_CLICK,
                FolderType.SmartFolder.Orders,
                mailId, accountId, "",
                listOf(
                    UserInteractionInfo(
                        componentPath = "header.smartcategories",
                        userAction = "tap"
                    ),
                    MailListInfo(
                        "virtualfolder",
                        FolderType.SmartFolder.Orders.toFolderName()
                    )
                )
            )
            mailModuleTracker.smartHeaderLabelFolderType = FolderType.SmartFolder.Orders
        }
    }

    /**
     * Each replace removes every occurrence of its piece, wherever it appears. For example,
     * "../Mail/abc/Body" becomes "Mail/abc/Body", then "Mail/abc", then "abc".
     */
    companion object {
        // strips the path parts around the mail uid
        @JvmStatic
        fun String.extractMailUid() = replace("../", "")
            .replace("/Body", "")
            .replace("Mail/", "")
    }

    /**
     * Destructured into event and info in sendTracking2Events; data class equality is what lets
     * the set drop duplicates.
     */
    data class Tracking2Data(val event: Tracking2Event, val info: List<AdditionalTracking2Info>)
}
