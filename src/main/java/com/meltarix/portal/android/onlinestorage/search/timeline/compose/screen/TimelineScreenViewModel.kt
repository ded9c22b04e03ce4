/*
 * Runs the photo timeline screen. It turns a paged list of timeline items, the photo backup state,
 * album data and remote configs into one screen state, and it turns UI actions into state updates,
 * one-shot events and analytics logs. The init block connects the paged data source, the backup
 * repository and several event buses to the mutable state holder, and many of these paths end in a
 * soft refresh of the data source. The public state combines that mutable state with four
 * config-derived flows, and it runs only while it has subscribers. The FAB state, the feature
 * config and the reminders flag are shared eagerly. One method applies each selection change and
 * updates the FAB, the top app bar actions and the selected ids together. Top app bar events are
 * handled only after an action hands over a host.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.meltarix.portal.android.designsystem.icon.outlined.Delete as DeleteIcon
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical as DotsVerticalIcon
import com.meltarix.portal.android.designsystem.icon.outlined.FolderArrow as FolderArrowIcon
import com.meltarix.portal.android.designsystem.icon.outlined.Search as SearchIcon
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarMenuItem
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.model.AnalyticsAffectedFile
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsListLayout
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.TopAppBarStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.photobackup.repository.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.Scroll
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.remoteconfig.models.CloudTimelineFeatureConfig
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import com.meltarix.portal.android.remoteconfig.models.SharingExperienceConfig
import io.reactivex.BackpressureStrategy
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import androidx.lifecycle.DefaultLifecycleObserver
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first

/**
 * Internal members can be seen by other code in the module. Several helpers here are built with
 * this instance, so they can reach those members, and the internal state flows must keep their
 * invariants whoever writes them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TimelineScreenViewModel(
    events: ContainerEvents,
    internal val timelineDataSource: PagedDataSource<TimelineItem>,
    internal val photoBackupRepository: PhotoBackupRepository,
    internal val resourceRepository: ResourceRepository,
    private val photoRemindersRepository: PhotoRemindersRepository,
    private val albumRepository: AlbumRepository,
    internal val transferHelper: TransferHelper,
    internal val hostApi: HostApi,
    internal val onlineStorageAccountManager: OnlineStorageAccountManager,
    internal val userInfoRepository: UserInfoRepository,
    internal val analyticsHelper: TimelineAnalyticsHelper,
    internal val cloudTrackerHelper: CloudAnalyticsHelper,
    private val cloudPclProvider: CloudPclProvider,
    internal val ioDispatcher: CoroutineContext,
    internal val developerPreferences: DeveloperPreferences,
    private val fileUtils: FileUtilsWrapper,
    private val timeProvider: TimeProvider,
) : ViewModel() {

    /**
     * The account id is read once, at construction, so this flow does not follow later account
     * switches the way the sharing configs below do. When no account is selected, orEmpty supplies
     * the id. Eager sharing starts collecting at once, and the default config is the value until
     * the first emission.
     */
    internal val cloudTimelineFeatureConfigFlow =
        hostApi
            .remoteConfigsRepository
            .getUserConfigFlow(
                onlineStorageAccountManager.selectedAccount?.accountId?.value.orEmpty(),
                CloudTimelineFeatureConfig::class,
            )
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = CloudTimelineFeatureConfig(),
            )

    /**
     * This is built from the eager feature-config state. It is one of the inputs to state, and
     * init also combines it in, so a config change re-runs the empty-state analytics check.
     */
    private val cloudTimelineFeatureEnabledFlow = EmptyStateVariantFlow(cloudTimelineFeatureConfigFlow)

    /**
     * This is an app-level config, not a per-user one, so it is not rebuilt when the account
     * changes.
     */
    private val rebrandingConfigFlow =
        RebrandingEnabledFlow(hostApi.remoteConfigsRepository.getAppConfigFlow(RebrandingConfig::class), this)

    /**
     * When a new account id arrives, flatMapLatest cancels the config flow of the previous
     * account, so only the selected account's sharing config reaches state.
     */
    private val sharingExperienceConfigFlow =
        onlineStorageAccountManager
            .selectedAccountChangesFlow()
            .flatMapLatest { accountId ->
                hostApi
                    .remoteConfigsRepository
                    .getUserConfigFlow(
                        userId = accountId.value,
                        configClass = SharingExperienceConfig::class,
                    )
                    .let { configs -> SharingExperienceFlow(configs, this) }
            }

    /**
     * It switches per account in the same way as the flow above. The user config flow is passed
     * straight to the ShareV2Flow constructor.
     */
    private val shareV2ConfigFlow =
        onlineStorageAccountManager
            .selectedAccountChangesFlow()
            .flatMapLatest { accountId ->
                hostApi
                    .remoteConfigsRepository
                    .getUserConfigFlow(
                        userId = accountId.value,
                        configClass = ShareV2Config::class,
                    )
                    .let(::ShareV2Flow)
            }

    /**
     * This is the mutable source of screen state, and every observer and action writes to it with
     * update. Decisions read _state.value directly (isCurrentTab, loadingState, selectedItemIds,
     * items), so they see the raw value and not the combined state below.
     */
    internal val _state = MutableStateFlow(TimelineScreen.State.Initial)
    /**
     * combine emits only after each of the five flows has emitted at least once, so until then
     * collectors see Initial. With no subscribers for 5 seconds the upstream stops, but the last
     * combined value stays cached, so reads of state.value can lag behind _state during that time.
     */
    val state: StateFlow<TimelineScreen.State> = combine(
        flow = _state,
        flow2 = sharingExperienceConfigFlow,
        flow3 = shareV2ConfigFlow,
        flow4 = rebrandingConfigFlow,
        flow5 = cloudTimelineFeatureEnabledFlow,
        transform = TimelineScreen.State::combine,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initialValue = TimelineScreen.State.Initial,
    )

    /**
     * Only hasSelection is ever changed here, by onSelectionChanged.
     */
    private val _topAppBarState = MutableStateFlow(TopAppBarState.EMPTY)
    val topAppBarStateProvider = object : TopAppBarStateProvider {
        override val topAppBarState: StateFlow<TopAppBarState> = _topAppBarState.asStateFlow()
    }

    /**
     * One host state is kept for the whole life of the view model, apart from any composition.
     */
    val snackbarStateProvider = object : SnackbarStateProvider {
        override val snackbarHostState = SnackbarHostState()
    }

    /**
     * This is the base FAB state before the fast-scroll override. It starts as the
     * create-resources FAB with the import-document description, the same value that
     * onSelectionChanged restores when the selection becomes empty.
     */
    private val _fabState =
        MutableStateFlow(
            FabState.CreateResources.copy(
                contentDescription = StringValue.Resource(R.string.cloud_menu_import_document, emptyList()),
            ),
        )

    /**
     * Only OnFastScrollDraggingChanged sets this.
     */
    private val _isFastScrollDragging = MutableStateFlow(false)

    /**
     * The exposed FAB state is the base state, except that it is Hidden while fast-scroll dragging
     * is on. For example, with one item selected the base is Share: dragging gives Hidden, and
     * releasing gives Share again without the selection being worked out a second time. Because
     * sharing is eager and seeded with the base value, fabState has a value before anyone collects
     * it.
     */
    private val _effectiveFabState: StateFlow<FabState> =
        combine(
            flow = _fabState,
            flow2 = _isFastScrollDragging,
        ) { fabState, isDragging -> effectiveFabState(fabState, isDragging) }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = _fabState.value,
        )

    val fabStateProvider = object : FabStateProvider {
        override val fabState: StateFlow<FabState> = _effectiveFabState
    }

    /**
     * FAB clicks go through onAction, so they share the in-screen handling: uploadFiles opens the
     * action bottom sheet and shareFile shares the first selected resource.
     */
    val fabActionProvider = object : FabActionProvider {
        override fun shareFile() {
            onAction(TimelineScreen.Action.OnShareFileClicked)
        }

        override fun uploadFiles() {
            onAction(TimelineScreen.Action.OnUploadFilesClicked)
        }
    }

    /**
     * The host calls this when the timeline tab is selected, unselected or reselected.
     * isCurrentTab, which it sets, gates the top app bar event and action flows started in
     * OnTopAppBarHost.
     */
    val selectionListener = object : HostTabSelectionListener {
        override fun onItemSelected() {
            _state.update { it.copy(isCurrentTab = true) }
            // Each tab selection starts a new PCL check, so hasPclMessage is refreshed on every
            // visit.
            viewModelScope.launch { checkForPcl() }
            // This runs in its own coroutine because the screen-view log waits for loading to
            // finish, and that wait must not hold up the PCL check.
            viewModelScope.launch {
                logTimelineTabScreenViewEvent()
            }
        }

        override fun onItemUnselected() {
            _state.update { it.copy(isCurrentTab = false) }
            // Leaving the tab clears the selection, which also resets the FAB, the top app bar
            // actions and hasSelection.
            onSelectionChanged(emptySet())
        }

        override fun onItemReselected() {
            // Reselecting scrolls to the top and sets isCurrentTab again, but leaves the selection
            // as it is.
            _events.tryEmit(TimelineScreen.Event.ScrollToTop)
            _state.update { it.copy(isCurrentTab = true) }
        }
    }

    /**
     * This follows the selected account and is false until the repository emits. Code reads it
     * synchronously through .value, so it is shared eagerly as a StateFlow.
     */
    private val photoRemindersEnabledState = onlineStorageAccountManager
        .selectedAccountChangesFlow()
        .flatMapLatest { accountId ->
            photoRemindersRepository.isPhotoRemindersEnabled(accountId.value)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * These hold the collectors for the current top app bar host. They are cancelled and cleared
     * whenever a new host arrives.
     */
    private val topAppBarJobs = arrayListOf<Job>()
    /**
     * Events are one-shot. With replay 0, an event emitted while no collector is active is lost.
     * The single extra slot with DROP_OLDEST means tryEmit never fails, but when a collector falls
     * behind, an older pending event is dropped in favor of the newer one.
     */
    internal val _events: MutableSharedFlow<TimelineScreen.Event> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<TimelineScreen.Event> = _events.asSharedFlow()
    /**
     * The medium localized date style follows the default locale at the time this is created.
     */
    internal val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    /**
     * This is the full month name followed by a four-digit year. The month name follows the
     * default locale.
     */
    internal val monthYearFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    /**
     * It is read when OnPhotoTaken reports success. If it is still null at that point, only an
     * error is logged and nothing is uploaded.
     */
    internal var pendingPhotoFile: File? = null

    /**
     * Every subscription below runs in viewModelScope and ends when the view model is cleared.
     */
    init {
        // The first load is a full hard refresh, from the store and the network, without preview.
        timelineDataSource.initialize(
            isFullHardRefreshNeeded = true,
            initializeFromNetworkOnly = false,
            showPreview = false,
        )

        // A fresh ObservePagedListUpdate is built for each emitted paged list and given this view
        // model.
        timelineDataSource
            .pagedList
            .asFlow()
            .onEach { pagedList -> ObservePagedListUpdate(this@TimelineScreenViewModel)(pagedList) }
            .launchIn(viewModelScope)

        // This maps the initial-page state of the data source to the screen's loading state.
        // reloadPhotoTimeline also sets Loading directly, before the data source reports anything.
        timelineDataSource
            .initialPageLoadingState
            .asFlow()
            .map { loadingState -> loadingState.toTimelineLoadingState() }
            .onEach { loadingState -> _state.update { it.copy(loadingState = loadingState) } }
            .launchIn(viewModelScope)

        // This logs empty-state analytics whenever state is Empty. Combining with the feature flow
        // re-checks the state when the config changes, but only the state is passed on.
        // distinctUntilChangedBy { it } drops consecutive equal states, so any change to another
        // field while Empty (for example isCurrentTab) logs again.
        _state.combine(cloudTimelineFeatureEnabledFlow) { state, _ -> state }
            .filter { it.loadingState == TimelineScreen.LoadingState.Empty }
            .distinctUntilChangedBy { it }
            .onEach { state ->
                ObserveLoadingStateAnalyticsLogger(this@TimelineScreenViewModel)(
                    ObserveLoadingStateAnalyticsCombiner()(state, state.timelineEmptyStateVariant),
                )
            }
            .launchIn(viewModelScope)

        // Every backup state change is handed to observePhotoBackupState.
        photoBackupRepository
            .state
            .onEach { backupState -> observePhotoBackupState(backupState) }
            .launchIn(viewModelScope)

        // This passes only Uploading states. It is collected twice below, so each collector
        // subscribes to the repository state separately.
        val uploadedPhotosFlow =
            photoBackupRepository
                .state
                .filter { it is PhotoBackupState.Uploading }
        // Each Uploading emission soft-refreshes the timeline so that newly uploaded items can
        // appear.
        viewModelScope.launch {
            uploadedPhotosFlow.collect { timelineDataSource.invalidateSoft() }
        }

        // conflate lets this slower path skip Uploading states that pile up between runs. The
        // album refresh runs only if photo reminders are enabled at that moment.
        uploadedPhotosFlow
            .conflate()
            .onEach {
                if (photoRemindersEnabledState.value) {
                    albumRepository.refreshTrigger.tryEmit(Unit)
                }
            }
            .launchIn(viewModelScope)

        // An account switch on the event bus fully invalidates the timeline. The empty catch ends
        // this flow quietly on an upstream error, and later account events are then not collected.
        events
            .eventBusToRxJavaConverter
            .toFlowable(AccountSelectedEvent::class.java)
            .asFlow()
            .onEach { event -> observeAccountChanges(event) }
            .catch { }
            .launchIn(viewModelScope)

        // Every finished file operation soft-refreshes the timeline. The empty catch ends the
        // subscription on error in the same way.
        events
            .eventBusToRxJavaConverter
            .toFlowable(OperationFinishedEvent::class.java)
            .asFlow()
            .onEach { timelineDataSource.invalidateSoft() }
            .catch { }
            .launchIn(viewModelScope)

        // LATEST keeps only the newest pending alteration event, which is enough because each one
        // triggers the same soft refresh.
        events
            .timelineAlteredEventBus
            .bus
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .onEach { timelineDataSource.invalidateSoft() }
            .catch { }
            .launchIn(viewModelScope)

        // BUFFER keeps every connectivity change, and only the available ones pass the filter.
        ReactiveNetwork
            .observeNetworkConnectivity(events.context)
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .filter { connectivity -> connectivity.available() }
            .onEach {
                // A reconnect retries only after a failed load. Loading, Done and Empty are left
                // alone.
                if (_state.value.loadingState == TimelineScreen.LoadingState.Error) {
                    reloadPhotoTimeline()
                }
            }
            .catch { }
            .launchIn(viewModelScope)

        // mapAlbums maps the albums together with the reminders flag. showReminderAlbums is true
        // exactly when the mapped list is not empty, so it re-evaluates whenever either input
        // changes.
        albumRepository
            .albums
            .combine(photoRemindersEnabledState, ::mapAlbums)
            .onEach { albums -> _state.update { it.copy(albums = albums, showReminderAlbums = albums.isNotEmpty()) } }
            .launchIn(viewModelScope)

        // Header visibility is derived from state, consecutive equal values are dropped, and the
        // remaining emissions pass through remindersHeaderShown to the tracker. An unrelated state
        // change therefore does not reach the tracker again.
        _state
            .remindersHeaderVisibility()
            .distinctUntilChanged()
            .remindersHeaderShown()
            .onEach(RemindersHeaderShownTracker(this))
            .launchIn(viewModelScope)
    }

    /**
     * The when is exhaustive, so adding a state to either LoadingState needs a new branch here.
     */
    private fun LoadingState.toTimelineLoadingState(): TimelineScreen.LoadingState {
        return when (this) {
            is LoadingState.LOADING -> TimelineScreen.LoadingState.Loading
            is LoadingState.DONE -> TimelineScreen.LoadingState.Done
            is LoadingState.EMPTY -> TimelineScreen.LoadingState.Empty
            is LoadingState.Error -> TimelineScreen.LoadingState.Error
        }
    }

    /**
     * Selected ids are looked up in the currently loaded paged list, so ids whose items are not
     * loaded are left out, and a null list gives an empty result. The result follows the order of
     * the paged list, not the order in which items were selected.
     */
    internal fun getSelectedResources(): List<Resource> {
        val state = _state.value
        val selectedItemIds = state.selectedItemIds

        val selectedResources = timelineDataSource
            .pagedList
            .value
            ?.filterIsInstance<TimelineItem.Resource>()
            ?.filter { it.resource.resourceId in selectedItemIds }
            ?.map { ResourceLight.toResource(it.resource) }
            .orEmpty()

        return selectedResources
    }

    /**
     * This is the single entry point for UI actions. Each branch updates _state, emits a one-shot
     * event, logs analytics, or does a mix of these, and none of them suspends.
     */
    fun onAction(action: TimelineScreen.Action) {
        when (action) {
            is TimelineScreen.Action.OnUploadFilesClicked -> _state.update {
                it.copy(showActionBottomSheet = true)
            }
            is TimelineScreen.Action.OnDismissActionBottomSheet -> _state.update {
                it.copy(showActionBottomSheet = false)
            }
            is TimelineScreen.Action.OnImportMediaClicked -> {
                _state.update { it.copy(showActionBottomSheet = false) }
                _events.tryEmit(TimelineScreen.Event.LaunchMediaImport)
            }
            is TimelineScreen.Action.OnTakePhotoClicked -> {
                _state.update { it.copy(showActionBottomSheet = false) }
                // Permission comes first, and the photo is prepared only after
                // OnCameraPermissionGranted arrives.
                _events.tryEmit(TimelineScreen.Event.RequestCameraPermission)
            }
            is TimelineScreen.Action.OnCameraPermissionGranted -> {
                // preparePhoto is a suspend function, so it runs in a coroutine in the view model
                // scope.
                viewModelScope.launch { preparePhoto() }
            }
            is TimelineScreen.Action.OnPhotoTaken -> {
                // A failed capture does nothing. A success without a prepared file only logs an
                // error.
                if (action.success) {
                    pendingPhotoFile?.let { photoFile ->
                        _events.tryEmit(TimelineScreen.Event.UploadPhoto(photoFile))
                    } ?: Timber.e("Photo was taken without a pending photo upload file")
                }
            }
            is TimelineScreen.Action.OnShareFileClicked -> {
                // Only the first selected resource is shared, but the analytics list holds every
                // selected one. With no loaded selection, nothing is logged or emitted. The FAB
                // offers Share only when exactly one item is selected.
                val selectedResources = getSelectedResources()
                selectedResources.firstOrNull()?.let { resource ->
                    trackTimelineItemTap(
                        affectedFiles = CloudAnalyticsHelper.createAffectedFilesFromResource(selectedResources),
                        userActionType = AnalyticsUserActionType.Share,
                        componentPath = "more-options-menu.share",
                    )
                    _events.tryEmit(TimelineScreen.Event.OpenShare(resource))
                }
            }
            is TimelineScreen.Action.OnCreateMomentClicked -> {
                _state.update { it.copy(showActionBottomSheet = false) }
                _events.tryEmit(TimelineScreen.Event.LaunchCreateMoment)
            }

            is TimelineScreen.Action.OnRefresh -> reloadPhotoTimeline()
            is TimelineScreen.Action.OnScrollChanged -> {
                // offer returns without suspending, so this can be called from the UI on every
                // scroll change.
                timelineDataSource.scrollEventsEmitter.offer(
                    Scroll(action.position, 1),
                )
            }

            is TimelineScreen.Action.OnSelectionChanged -> {
                // The difference between the old and new selection drives one Select or Deselect
                // log per changed item. For example, current {a, b} and new {b, c} give added {c}
                // and removed {a}, so c logs Select, a logs Deselect and b logs nothing. Items
                // that are not in the loaded list are not logged, but they still enter the
                // selection.
                val newSelection = action.selectedIds
                val currentSelection = _state.value.selectedItemIds
                val added = newSelection - currentSelection
                val removed = currentSelection - newSelection

                if (added.isNotEmpty() || removed.isNotEmpty()) {
                    timelineDataSource.pagedList.value
                        ?.filterIsInstance<TimelineItem.Resource>()
                        ?.forEach { item ->
                            val resource = item.resource
                            val resourceId = resource.resourceId
                            val actionType = when {
                                resourceId in added -> AnalyticsUserActionType.Select
                                resourceId in removed -> AnalyticsUserActionType.Deselect
                                else -> return@forEach
                            }
                            trackTimelineItemTap(
                                affectedFiles = CloudAnalyticsHelper.createAffectedFilesFromResourceLight(
                                    listOf(resource),
                                ),
                                userActionType = actionType,
                                componentPath = CloudAnalyticsHelper.componentPathFor(resource),
                            )
                        }
                }
                // This is called even when nothing changed, in which case onSelectionChanged
                // returns without updating anything.
                onSelectionChanged(newSelection)
            }
            is TimelineScreen.Action.OnItemClick -> {
                // The clicked id is looked up in the loaded paged list. A click on an item not
                // found there is ignored, with no log and no navigation.
                val resourceId = action.resource.id
                val resources =
                    timelineDataSource.pagedList
                        .value
                        ?.filterIsInstance<TimelineItem.Resource>()
                        ?.map { it.resource } ?: emptyList()
                val resourceLight = resources.firstOrNull { it.resourceId == resourceId }

                if (resourceLight != null) {
                    trackTimelineItemTap(
                        affectedFiles = CloudAnalyticsHelper.createAffectedFilesFromResourceLight(
                            listOf(resourceLight),
                        ),
                        userActionType = AnalyticsUserActionType.Open,
                        componentPath = CloudAnalyticsHelper.componentPathFor(resourceLight),
                    )
                    val resource = ResourceLight.toResource(resourceLight)
                    // A debug flag in developer preferences chooses between the two viewers. Both
                    // receive the whole loaded list and the clicked resource.
                    val shouldShowFileViewer =
                        developerPreferences.preferences
                            .getBoolean("debug_unified_file_previewer_in_cloud_feature", false)
                    if (shouldShowFileViewer) {
                        _events.tryEmit(
                            TimelineScreen.Event.LaunchNewMediaViewer(resources, resource),
                        )
                    } else {
                        _events.tryEmit(
                            TimelineScreen.Event.LaunchMediaBrowser(resources, resource),
                        )
                    }
                }
            }
            is TimelineScreen.Action.OnEnableAutoUploadClicked -> {
                // This reads the combined state, not _state, so the variant reflects the config
                // flows. While state has no subscribers, it holds the last cached value.
                analyticsHelper.logEmptyViewCtaTapEvent(
                    variant = state.value.timelineEmptyStateVariant,
                )
                _events.tryEmit(TimelineScreen.Event.LaunchAutoUploadSettings(shouldActivateBackup = true))
            }
            is TimelineScreen.Action.OnAutoUploadSettingsClicked -> {
                // It opens the same settings screen as the branch above, but without turning on
                // backup.
                analyticsHelper.logEmptyMediaUserActionEvent()
                _events.tryEmit(TimelineScreen.Event.LaunchAutoUploadSettings(shouldActivateBackup = false))
            }
            is TimelineScreen.Action.OnBackupStatusClicked -> {
                // This logs the tap on the status icon with a path and name derived from the
                // current backup state, then opens the backup dialog.
                val backupUiState = photoBackupRepository.state.value.toBackupUiState()
                val (componentPath, componentName) =
                    TimelineAnalyticsHelper.getStatusIconComponentPathAndName(backupUiState)
                analyticsHelper.analytics
                    .logEvent(
                        AnalyticsEvent(
                            "photo-timeline-folder",
                            BusinessEventType.USER_ACTION,
                            null,
                            "photo-timeline-folder",
                            ApplicationArea.CLOUD,
                            AnalyticsExtraBuilder().apply {
                                // componentPath may be null, and orEmpty passes a String either
                                // way.
                                userInteraction(componentPath.orEmpty()) { component { attributes(name = componentName) } }
                                cloudListInfo(AnalyticsFolderType.PhotosVideos)
                            }.extras.toList(),
                        ),
                    )

                _state.update { it.copy(showBackupDialog = true) }
            }
            is TimelineScreen.Action.OnBackupStatusShown -> {
                // Exposure is logged only when the first grid item carries a backup status, as set
                // by withFirstSectionBackupState. Otherwise the branch returns early.
                if (_state.value.items.firstOrNull() !is PhotoGridItem.SectionWithStatus) return

                val backupUiState = photoBackupRepository.state.value.toBackupUiState()
                val (componentPath, componentName) =
                    TimelineAnalyticsHelper.getStatusIconComponentPathAndName(backupUiState)
                analyticsHelper.analytics
                    .logEvent(
                        AnalyticsEvent(
                            "photo-timeline-folder",
                            BusinessEventType.EXPOSE,
                            null,
                            "photo-timeline-folder",
                            ApplicationArea.CLOUD,
                            AnalyticsExtraBuilder().apply {
                                userInteraction(componentPath.orEmpty()) { component { attributes(name = componentName) } }
                                cloudListInfo(AnalyticsFolderType.PhotosVideos)
                            }.extras.toList(),
                        ),
                    )
            }
            is TimelineScreen.Action.OnDismissBackupDialog -> _state.update { it.copy(showBackupDialog = false) }
            is TimelineScreen.Action.OnShowPermissionSettingsSnackBar -> {
                // The dialog closes first. Showing the snackbar suspends, so it runs in a
                // coroutine.
                _state.update { it.copy(showBackupDialog = false) }
                viewModelScope.launch {
                    showPermissionSettingsSnackbar(this@TimelineScreenViewModel, action.message, action.action)
                }
            }
            is TimelineScreen.Action.OnUpgradeStorage -> {
                _state.update { it.copy(showBackupDialog = false) }
                _events.tryEmit(TimelineScreen.Event.StartUpsellFlow)
            }
            is TimelineScreen.Action.OnTopAppBarHost -> {
                // The previous host's collectors are cancelled before new ones start, so a host
                // that is handed over again does not get each event or action update twice.
                val host = action.topAppBarHost
                topAppBarJobs.forEach { it.cancel() }
                topAppBarJobs.clear()
                // isCurrentTab is read when each event arrives. Top app bar events received while
                // this tab is not selected are dropped.
                host.getTopAppBarEvents()
                    .filter { _state.value.isCurrentTab }
                    .onEach { event -> TopAppBarEventHandler(this).handle(event) }
                    .launchIn(viewModelScope)
                    .also { job -> topAppBarJobs.add(job) }
                // There is no distinct step, so while the tab is selected every state change sets
                // the actions again, even if they are unchanged.
                TopAppBarActionsFlow(_state.filter { it.isCurrentTab })
                    .onEach { actions -> TopAppBarHostUpdate(host)(actions) }
                    .launchIn(viewModelScope)
                    .also { job -> topAppBarJobs.add(job) }
            }
            is TimelineScreen.Action.OnFastScrollDraggingChanged -> {
                _isFastScrollDragging.value = action.isDragging
            }
            is TimelineScreen.Action.OnAlbumClick -> {
                // The album opens first, then the tap is logged as a gallery layout.
                _events.tryEmit(TimelineScreen.Event.OpenAlbum(action.albumId))
                analyticsHelper.analytics
                    .logEvent(
                        AnalyticsEvent(
                            "photo-timeline-folder",
                            BusinessEventType.USER_ACTION,
                            null,
                            "photo-timeline-folder",
                            ApplicationArea.CLOUD,
                            AnalyticsExtraBuilder().apply {
                                userInteraction("reminderalbum-area.item") {}
                                cloudListInfo(
                                    AnalyticsFolderType.PhotosVideos.shownAs(
                                        AnalyticsListLayout.Gallery,
                                    ),
                                )
                            }.extras.toList(),
                        ),
                    )
            }
            is TimelineScreen.Action.OnPlayAlbumInStoryMode -> {
                // This opens the story viewer and logs under the photo-timeline screen name,
                // unlike the other logs in this method, which use photo-timeline-folder.
                _events.tryEmit(TimelineScreen.Event.OpenStoryViewer(action.albumId))
                analyticsHelper.analytics
                    .logEvent(
                        AnalyticsEvent(
                            "photo-timeline",
                            BusinessEventType.USER_ACTION,
                            null,
                            "photo-timeline",
                            ApplicationArea.CLOUD,
                            AnalyticsExtraBuilder().apply {
                                userInteraction("reminderalbum-area.item.slideshow-icon") {}
                                cloudListInfo(TimelineAnalyticsHelper.listInfo)
                            }.extras.toList(),
                        ),
                    )
            }
        }
    }

    /**
     * This resets the data source's last seen page and clears its pages when the view model is
     * destroyed.
     */
    override fun onCleared() {
        timelineDataSource.onCleared(
            resetLastSeenPageId = true,
            clearSourcePages = true,
        )
    }

    /**
     * This keeps the FAB, the top app bar actions, the host's hasSelection flag and
     * selectedItemIds in step. It returns without any update when the set equals the current
     * selection, so repeated calls emit nothing.
     */
    internal fun onSelectionChanged(selectedIds: Set<String>) {
        if (_state.value.selectedItemIds != selectedIds) {
            // 0 selected gives the create-resources FAB, 1 gives Share, and 2 or more hide the
            // FAB.
            _fabState.value = when (selectedIds.size) {
                0 -> FabState.CreateResources
                    .copy(contentDescription = StringValue.Resource(R.string.cloud_menu_import_document, emptyList()))
                1 -> FabState.Share
                else -> FabState.Hidden
            }

            // With nothing selected, only Search is shown. With any selection, Delete, Move and an
            // overflow menu are shown.
            val newSelectionMode = when {
                selectedIds.isEmpty() -> persistentSetOf(
                    TopAppBarAction(
                        event = TopAppBarEvent.Cloud.Search(),
                        icon = SearchIcon,
                        description = StringValue.Resource(R.string.cloud_menu_search, emptyList()),
                    ),
                )
                else -> persistentSetOf(
                    TopAppBarAction(
                        event = TopAppBarEvent.Cloud.Delete(),
                        icon = DeleteIcon,
                        description = StringValue.of(R.string.cloud_button_delete),
                    ),
                    TopAppBarAction(
                        event = TopAppBarEvent.Cloud.Move(),
                        icon = FolderArrowIcon,
                        description = StringValue.of(R.string.cloud_button_move),
                    ),
                    TopAppBarAction(
                        event = TopAppBarEvent.Overflow(),
                        icon = DotsVerticalIcon,
                        description = StringValue.of("Overflow"),
                        items = buildList {
                            // Share and Show in folder need a single item. So one selected item
                            // gives four overflow entries (Share, Show in folder, Copy, Download),
                            // while three selected give only Copy and Download.
                            if (selectedIds.size == 1) {
                                add(
                                    TopAppBarMenuItem(
                                        event = TopAppBarEvent.Cloud.Share(),
                                        label = StringValue.of(R.string.cloud_menu_create_share),
                                    ),
                                )
                                add(
                                    TopAppBarMenuItem(
                                        event = TopAppBarEvent.Cloud.ShowInFolder(),
                                        label = StringValue.of(R.string.cloud_menu_show_in_folder),
                                    ),
                                )
                            }
                            add(
                                TopAppBarMenuItem(
                                    event = TopAppBarEvent.Cloud.Copy(),
                                    label = StringValue.of(R.string.cloud_button_copy),
                                ),
                            )
                            add(
                                TopAppBarMenuItem(
                                    event = TopAppBarEvent.Cloud.Download(),
                                    label = StringValue.of(R.string.cloud_button_download),
                                ),
                            )
                        }.toImmutableList(),
                    ),
                )
            }
            // These are separate updates, so a collector may briefly see the new actions together
            // with the old selectedItemIds.
            _state.update { it.copy(topAppBarActions = newSelectionMode) }

            _topAppBarState.update { it.copy(hasSelection = selectedIds.isNotEmpty()) }

            _state.update {
                it.copy(
                    selectedItemIds = selectedIds.toImmutableSet(),
                )
            }
        }
    }

    /**
     * Loading is set at once, so progress shows before the data source reports. Albums are
     * refreshed too, but only when reminders are enabled.
     */
    internal fun reloadPhotoTimeline() {
        _state.update {
            it.copy(loadingState = TimelineScreen.LoadingState.Loading)
        }
        timelineDataSource.invalidateSoft()
        if (photoRemindersEnabledState.value) {
            albumRepository.refreshTrigger.tryEmit(Unit)
        }
    }

    private fun PhotoBackupState.toBackupUiState(): PhotoGridItem.BackupUiState {
        // Any account that is not the photo backup account always shows ERROR (not active), whatever the
        // backup state is.
        if (!photoBackupRepository.isSelectedAccountPhotoBackupAccount()) {
            return PhotoGridItem.BackupUiState.ERROR
        }
        // For example, Paused gives WARNING, Disabled and OutOfStorage give ERROR, and Pending and
        // Completed both give DONE.
        return when (this) {
            is PhotoBackupState.Pending, is PhotoBackupState.Completed ->
                PhotoGridItem.BackupUiState.DONE
            is PhotoBackupState.Uploading -> PhotoGridItem.BackupUiState.ONGOING
            is PhotoBackupState.Paused -> PhotoGridItem.BackupUiState.WARNING
            is PhotoBackupState.Disabled, is PhotoBackupState.OutOfStorage ->
                PhotoGridItem.BackupUiState.ERROR
        }
    }

    /**
     * Every item tap log uses the timeline tab and the grid view mode.
     */
    internal fun trackTimelineItemTap(
        affectedFiles: ArrayList<AnalyticsAffectedFile>,
        userActionType: AnalyticsUserActionType,
        componentPath: String,
    ) {
        cloudTrackerHelper.logItemTapUserAction(
            affectedFiles = affectedFiles,
            tab = SmartDriveScreen.State.Tab.TimelineTab,
            listViewMode = FileViewMode.GRID,
            userActionType = userActionType,
            componentPath = componentPath,
        )
    }

    /**
     * This changes the list in place, and only at index 0. When auto upload is off, any status is
     * removed. A plain Section gains a status only when one exists. Any other first item, or an
     * empty list, is left alone. For example, a first item Section(t) while Uploading becomes
     * SectionWithStatus(t, ONGOING).
     */
    internal fun MutableList<PhotoGridItem>.withFirstSectionBackupState(
        photoBackupState: PhotoBackupState,
    ) {
        val state = if (photoBackupRepository.autoUploadManager.isAutoUploadFeatureEnabled()) {
            photoBackupState.toBackupUiState()
        } else {
            null
        }

        when (val first = firstOrNull()) {
            is PhotoGridItem.Section -> if (state != null) {
                set(
                    index = 0,
                    element = PhotoGridItem.SectionWithStatus(first.title, state),
                )
            }
            is PhotoGridItem.SectionWithStatus -> {
                val item = if (state != null) {
                    PhotoGridItem.SectionWithStatus(first.title, state)
                } else {
                    PhotoGridItem.Section(first.title)
                }

                set(
                    index = 0,
                    element = item,
                )
            }
            else -> Unit
        }
    }

    /**
     * It is marked suspend to fit combine's transform, but it does no suspending work.
     */
    private suspend fun effectiveFabState(
        state: FabState,
        hidden: Boolean,
    ): FabState = if (hidden) FabState.Hidden else state

    /**
     * This checks on the IO context whether there is a PCL message for the timeline location and
     * stores the result in hasPclMessage.
     */
    private suspend fun checkForPcl() {
        val isPclPresent = try {
            withContext(ioDispatcher) {
                val cloudFilter = PCLDisplayFilterValidator(PclLocation.TIMELINE)
                val pclMessage =
                    cloudPclProvider.getMessageToDisplay(cloudFilter)
                (pclMessage.isPresent)
            }
        } catch (e: TimeoutCancellationException) {
            Timber.e(e)
            false
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            // Any other failure is logged and treated as no message.
            Timber.e(throwable)
            false
        }

        _state.update { it.copy(hasPclMessage = isPclPresent) }
    }

    /**
     * This fully invalidates the data source with fixed flags, then clears the selection. The PCL
     * check runs in its own coroutine, so this collector does not wait for it.
     */
    private suspend fun observeAccountChanges(event: AccountSelectedEvent) {
        timelineDataSource.invalidate(true, false, true, true, true)
        onSelectionChanged(emptySet())
        viewModelScope.launch {
            checkForPcl()
        }
    }

    /**
     * This waits for the first state that is not Loading and logs the screen view only for Empty
     * or Done, so Error is not logged. If the source never leaves Loading, the coroutine waits
     * until the scope is cancelled.
     */
    private suspend fun logTimelineTabScreenViewEvent() {
        when (timelineDataSource.initialPageLoadingState.asFlow().map { it.toTimelineLoadingState() }
            .first { it != TimelineScreen.LoadingState.Loading }) {
            is TimelineScreen.LoadingState.Empty -> {
                analyticsHelper.logTimelineTabScreenViewEvent(PATH_TIMELINE_TAB_EMPTY)
            }

            is TimelineScreen.LoadingState.Done -> {
                analyticsHelper.logTimelineTabScreenViewEvent(PATH_TIMELINE_TAB_DONE)
            }

            else -> {
                // ignore
            }
        }
    }

    /**
     * These are the screen paths for the tab view log. The empty one adds a suffix to the done
     * one.
     */
    companion object {
        private const val PATH_TIMELINE_TAB_EMPTY = "photo-timeline-folder.empty"
        private const val PATH_TIMELINE_TAB_DONE = "photo-timeline-folder"
    }
}
