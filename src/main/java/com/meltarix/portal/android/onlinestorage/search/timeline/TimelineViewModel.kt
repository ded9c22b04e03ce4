/*
 * Holds the state behind the photo timeline screen. Paged items, loading state and legend come
 * from the paged data source, one-shot screen events go out through SingleLiveData fields, and two
 * remote config switches are exposed as StateFlows. The small handler classes of this package read
 * its public fields and call reloadPhotoTimeline, which is the common step after renames, trash
 * moves and finished operations. Clearing the model clears its RxJava subscriptions and releases
 * the data source.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

/**
 * Most dependencies are public vals that the package's handler classes read directly; preferences
 * and api are plain parameters, used only to build the two config StateFlows.
 */
class TimelineViewModel(
    val autoUploadManager: AutoUploadManager,
    val resourceRepository: ResourceRepository,
    val pclProvider: CloudPclProvider,
    val containerEvents: ContainerEvents,
    val transferHelper: TransferHelper,
    val timelineSearchEventBus: TimelineSearchEventBus,
    val timelineDataSource: PagedDataSource<TimelineItem>,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val userInfoRepository: UserInfoRepository,
    val spotlightManager: SpotlightManager,
    val resourceOpenerDecider: ResourceOpenerDecider,
    val photoBackupRepository: PhotoBackupRepository,
    val cloudTrackerHelper: CloudAnalyticsHelper,
    preferences: DeveloperPreferences,
    api: HostApi,
) : ViewModel() {

    var initialized = false

    val viewFile = resourceOpenerDecider.openState
    // Each paged list the source emits is handed on as a copy of its own.
    val pagedResources = timelineDataSource.pagedList.map { it.toList() }
    val loadingState = timelineDataSource.initialPageLoadingState
    val legend = timelineDataSource.legendState
    /**
     * One-shot error for the screen, fed by the HTTP error observer and by move-to-trash and
     * rename failures.
     */
    val error = SingleLiveData<Throwable>()
    val renameError = SingleLiveData<ResourceNameError>()
    val renameDialog = SingleLiveData<Resource>()
    val pclMessage = SingleLiveData<Optional<PCLMessage>>()
    val moveActivity = SingleLiveData<Collection<Resource>>()
    val copyActivity = SingleLiveData<Collection<Resource>>()
    val resourceBrowserWithScrollingActivity = SingleLiveData<Resource>()
    val resourceBrowserActivity = SingleLiveData<Resource>()
    val startShareDialog = SingleLiveData<Resource>()
    val startSearch = SingleLiveData<Boolean>()
    val accountChanged = SingleLiveData<Boolean>()
    /**
     * Carries no value; setting it to null is the signal to clear the selection.
     */
    val clearSelection = SingleLiveData<Void>()
    val spotlightShow: SingleLiveData<SpotlightManager.Spotlight> = SingleLiveData()

    /**
     * Collects RxJava subscriptions started for this model, such as renames, and is cleared in
     * onCleared.
     */
    val disposables = CompositeDisposable()

    /**
     * Per-user share v2 switch for the account selected when the model is built; with no selected
     * account, the id passed is empty. It reads false until the first config arrives, and the
     * upstream stays subscribed for 5000 ms after the last collector leaves, so short gaps between
     * collectors do not restart it.
     */
    val shareV2EnabledState: StateFlow<Boolean> =
        api.remoteConfigsRepository
            .getUserConfigFlow(
                onlineStorageAccountManager.selectedAccount?.accountId?.value.orEmpty(),
                ShareV2Config::class,
            ).map {
                it.isShareV2Enabled
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = false,
            )

    /**
     * True only when the detected brand is one of the listed ids and re-branding is switched on by
     * either config or preference. For example, brand 5 with the config off and the preference on
     * gives true, while brand 3 gives false whatever the switches say. It has the same initial
     * value and sharing as shareV2EnabledState.
     */
    val gmxRebrandingEnabledState: StateFlow<Boolean> =
        api.remoteConfigsRepository
            .getAppConfigFlow(
                RebrandingConfig::class,
            ).map { config ->
                val brand = BrandHelper.detectBrand(api.application.packageName)
                // brand ids the re-branding applies to
                val enabled =
                    when (brand) {
                        0,
                        5,
                        6,
                        -> true

                        else -> false
                    }
                // Re-branding can be enabled either by remote config or by developer preferences
                (config.isRebrandingEnabled || preferences.gmxRebrandingEnabled) && enabled
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = false,
            )

    /**
     * Turns every Error loading state into a one-shot error. A SmartDriveException is passed on as
     * is, and any other exception is replaced by one of type NETWORK_RESPONSE_UNKNOWN_ERROR. All
     * other states are ignored. onCleared removes it from loadingState, so that is where it is
     * expected to be attached.
     */
    internal val httpConnectionErrorObserver = Observer<LoadingState> { loadingState ->
        when (loadingState) {
            is LoadingState.Error -> {
                val exception = loadingState.exception
                if (exception is SmartDriveException) {
                    error.postValue(exception)
                } else {
                    error.postValue(SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR))
                }
            }
            else -> { }
        }
    }

    /**
     * Converts each selected item to a full resource and starts a single download for the
     * resulting set.
     */
    fun downloadFilesWithDownloadManager(selectedFilesFromTimeline: Set<ResourceLight>) {
        transferHelper.startDownload(selectedFilesFromTimeline.map { it.toResource() }.toSet())
    }

    /**
     * Clears pending RxJava work first, so no rename or trash callback reaches the cleared model,
     * then releases the data source and detaches the error observer.
     */
    override fun onCleared() {
        disposables.clear()
        timelineDataSource.onCleared(true, true)
        loadingState.removeObserver(httpConnectionErrorObserver)
    }

    /**
     * Logs an action on the selected items as a tap in the timeline tab's grid, with the context
     * string supplied by the caller.
     */
    fun onTapIconUserActionTimeline(
        selectedFilesFromTimeline: Set<ResourceLight>,
        query: AnalyticsUserActionType,
        context: String,
    ) {
        cloudTrackerHelper.logItemTapUserAction(
            CloudAnalyticsHelper.createAffectedFilesFromResourceLight(
                selectedFilesFromTimeline,
            ),
            SmartDriveScreen.State.Tab.TimelineTab,
            FileViewMode.GRID,
            query,
            context,
        )
    }

    /**
     * Does the same tap logging for a single item wrapped in a one-element set, taking the context
     * from the item's component path instead of from the caller.
     */
    fun onTapItemUserActionTimeline(
        resourceLight: ResourceLight,
        query: AnalyticsUserActionType,
    ) {
        cloudTrackerHelper.logItemTapUserAction(
            CloudAnalyticsHelper.createAffectedFilesFromResourceLight(
                setOf(
                    resourceLight,
                ),
            ),
            SmartDriveScreen.State.Tab.TimelineTab,
            FileViewMode.GRID,
            query,
            CloudAnalyticsHelper.componentPathFor(resourceLight),
        )
    }

    /**
     * Sets the loading state, softly invalidates the data source and signals clearSelection. The
     * rename, trash, finished-operation and reload-consumer handlers all end here.
     */
    fun reloadPhotoTimeline() {
        loadingState.value = LoadingState.LOADING(false)
        timelineDataSource.invalidateSoft()
        clearSelection.value = null
    }

    /**
     * Fetches the PCL message for the timeline location and posts it. Cancellation is rethrown so
     * that the calling coroutine still stops. Any other failure is logged and reported as a
     * handled crash, and pclMessage is left untouched.
     */
    internal suspend fun displayPcl() {
        val finalPcl: Optional<PCLMessage>
        try {
            val pclFilterValidator = PCLDisplayFilterValidator(PclLocation.TIMELINE)
            finalPcl = pclProvider.getMessageToDisplay(pclFilterValidator)
            pclMessage.postValue(finalPcl)
        } catch (ex: Exception) {
            if (ex is CancellationException) {
                throw ex
            }
            Timber.w(ex, "Failed to fetch the pcl to display it")
            CrashInfo.submitHandledCrash(
                "Failed to fetch the pcl to display",
                ex,
            )
            return
        }
    }

    /**
     * Suspends until uploads emits its first value, then invalidates the data source once. If the
     * flow completes without a value, first() throws NoSuchElementException and no invalidation
     * happens.
     */
    private suspend fun invalidateAfterFirstUpload(uploads: Flow<PhotoBackupState>) {
        uploads.first()
        timelineDataSource.invalidateSoft()
    }

    /**
     * Every backup state change, whatever its content, softly invalidates the data source.
     */
    internal suspend fun onPhotoBackupStateChanged(state: PhotoBackupState) {
        timelineDataSource.invalidateSoft()
    }

    // Publishes through startSearch whether the geo search is available for the selected account.
    fun startSearch() {
        // viewModelScope runs the lookup on the main dispatcher and cancels it when the model is
        // cleared, so startSearch is set directly on the main thread.
        viewModelScope.launch { loadSearchAvailability() }
    }

    /**
     * Asks the user info repository whether geo data has been extracted for the selected account
     * id and writes that answer, unchanged, to startSearch.
     */
    private suspend fun loadSearchAvailability() {
        val session = onlineStorageAccountManager.selectedAccountId
        val searchGeoAvailable = userInfoRepository.isGeoDataExtracted(session)
        startSearch.value = searchGeoAvailable
    }
}
