package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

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
import com.meltarix.portal.android.mail.tracking2.model.AffectedFile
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
import kotlinx.coroutines.flow.SharingStarted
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

@OptIn(ExperimentalCoroutinesApi::class)
class TimelineScreenViewModel(
    events: ContainerEvents,
    private val timelineDataSource: PagedDataSource<TimelineItem>,
    private val photoBackupRepository: PhotoBackupRepository,
    private val resourceRepository: ResourceRepository,
    private val photoRemindersRepository: PhotoRemindersRepository,
    private val albumRepository: AlbumRepository,
    private val transferHelper: TransferHelper,
    private val hostApi: HostApi,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val analyticsHelper: TimelineAnalyticsHelper,
    private val cloudTrackerHelper: CloudAnalyticsHelper,
    private val cloudPclProvider: CloudPclProvider,
    private val ioDispatcher: CoroutineContext,
    private val developerPreferences: DeveloperPreferences,
    private val fileUtils: FileUtilsWrapper,
    private val timeProvider: TimeProvider,
) : ViewModel() {

    /**
     * The account id is read once, when the view model is built. Unlike the sharing flows below,
     * this flow is not re-keyed when the selected account changes. Eager start with a default
     * config gives combine a value before the remote config answers.
     */
    private val cloudTimelineFeatureConfigFlow =
        hostApi
            .remoteConfigsRepository
            .getUserConfigFlow(
                onlineStorageAccountManager.getSelectedAccount()?.accountId?.value.orEmpty(),
                CloudTimelineFeatureConfig::class,
            )
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = CloudTimelineFeatureConfig(),
            )

    private val cloudTimelineFeatureEnabledFlow =
        cloudTimelineFeatureConfigFlow
            .map { config -> config.isEnabled }

    private val rebrandingConfigFlow =
        hostApi
            .remoteConfigsRepository
            .getAppConfigFlow(RebrandingConfig::class)
            .map { config -> config.isEnabled }

    /**
     * flatMapLatest drops the previous account's config flow when the selected account changes.
     */
    private val sharingExperienceConfigFlow =
        onlineStorageAccountManager
            .selectedAccountChangesFlow()
            .flatMapLatest { accountId ->
                hostApi
                    .remoteConfigsRepository
                    .getUserConfigFlow(
                        informationKey = accountId.value,
                        remoteConfigClass = SharingExperienceConfig::class,
                    )
                    .map { config -> config.isEnabled }
            }

    private val shareV2ConfigFlow =
        onlineStorageAccountManager
            .selectedAccountChangesFlow()
            .flatMapLatest { accountId ->
                hostApi
                    .remoteConfigsRepository
                    .getUserConfigFlow(
                        informationKey = accountId.value,
                        remoteConfigClass = ShareV2Config::class,
                    )
                    .map { config -> config.isEnabled }
            }

    private val _state = MutableStateFlow(TimelineScreen.State.Initial)
    /**
     * combine emits nothing until each of the five flows has emitted once, so the public state
     * stays at Initial until all remote configs have arrived. WhileSubscribed keeps the upstream
     * alive for 5000 ms after the last collector leaves.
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

    private val _topAppBarState = MutableStateFlow(TopAppBarState.EMPTY)
    val topAppBarStateProvider = object : TopAppBarStateProvider {
        override val topAppBarState: StateFlow<TopAppBarState> = _topAppBarState.asStateFlow()
    }

    val snackbarStateProvider = object : SnackbarStateProvider {}

    /**
     * This must match the 0-selection branch in onSelectionChanged so clearing a selection
     * restores the same FAB.
     */
    private val _fabState =
        MutableStateFlow(
            FabState.CreateResources.copy(
                text = StringValue.Resource(R.string.cloud_menu_import_document, emptyList()),
            ),
        )

    private val _isFastScrollDragging = MutableStateFlow(false)

    /**
     * Eager start keeps fabState.value current even when no one is collecting.
     */
    private val _effectiveFabState: StateFlow<FabState> =
        combine(
            flow = _fabState,
            flow2 = _isFastScrollDragging,
        ) { fabState, _ -> fabState }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = _fabState.value,
        )

    val fabStateProvider = object : FabStateProvider {
        override val fabState: StateFlow<FabState> = _effectiveFabState
    }

    val fabActionProvider = object : FabActionProvider {
        override fun shareFile() {
            onAction(TimelineScreen.Action.OnShareFileClicked)
        }

        override fun uploadFiles() {
            onAction(TimelineScreen.Action.OnUploadFilesClicked)
        }
    }

    val selectionListener = object : HostTabSelectionListener {
        override fun onItemSelected() {
            // selectAll gates both the forwarding of top app bar events and the pushing of
            // selection actions to the host.
            _state.update { it.copy(selectAll = true) }
            viewModelScope.launch { checkForPcl() }
            viewModelScope.launch {
                logTimelineTabScreenViewEvent()
            }
        }

        override fun onItemUnselected() {
            _state.update { it.copy(selectAll = false) }
            // Leaving the tab clears the selection, which resets the FAB and the top app bar
            // actions.
            onSelectionChanged(emptySet())
        }

        override fun onItemReselected() {
            _events.tryEmit(TimelineScreen.Event.ScrollToTop)
            _state.update { it.copy(selectAll = true) }
        }
    }

    /**
     * The flag is false until the repository emits, so reminder-driven album refreshes are skipped
     * until then.
     */
    private val photoRemindersEnabledState = onlineStorageAccountManager
        .selectedAccountChangesFlow()
        .flatMapLatest { accountId ->
            photoRemindersRepository.isPhotoRemindersEnabled(accountId.value)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val topAppBarJobs = arrayListOf<Job>()
    /**
     * With replay 0, an event emitted while nothing collects is discarded, not queued. The
     * one-slot buffer with DROP_OLDEST means tryEmit never fails. If two events arrive before the
     * collector takes the first, the older one is lost.
     */
    private val _events: MutableSharedFlow<TimelineScreen.Event> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    /**
     * The pattern uses the default locale captured when the view model is created.
     */
    private val monthYearFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    private var pendingPhotoFile: File? = null

    init {
        // clearDataOnRefresh = false keeps the current items visible while a refresh loads.
        timelineDataSource.initialize(
            pageLoadingEnabled = true,
            clearDataOnRefresh = false,
            showShimmerOnSoftRefresh = false,
        )

        timelineDataSource
            .pagedList
            .asFlow()
            .onEach { pagedList ->
                val items = pagedList.toPhotoGridItems(dateFormatter, monthYearFormatter)
                    .toPersistentList()
                    .builder()
                // Freshly mapped pages start with a plain first section, so the current backup
                // state must be applied on every new page list.
                items.withFirstSectionBackupState(photoBackupRepository.state.value)
                _state.update { it.copy(items = items.build()) }
            }
            .launchIn(viewModelScope)

        timelineDataSource
            .initialPageLoadingState
            .asFlow()
            .map { loadingState -> loadingState.toTimelineLoadingState() }
            .onEach { loadingState -> _state.update { it.copy(loadingState = loadingState) } }
            .launchIn(viewModelScope)

        // Every non-Loading state change is logged here, not just loading transitions, because
        // distinctUntilChangedBy { it } compares the whole state object. Combining with the
        // feature flag emits the same state again when the flag changes, and the dedup step drops
        // that repeat.
        _state.combine(cloudTimelineFeatureEnabledFlow) { state, _ -> state }
            .filter { it.loadingState != TimelineScreen.LoadingState.Loading }
            .distinctUntilChangedBy { it }
            .onEach { state ->
                analyticsHelper.logLoadingStateEvent(state.loadingState, state.timelineEmptyStateVariant)
            }
            .launchIn(viewModelScope)

        // Backup state changes rewrite only the first header of the items already shown, without
        // reloading the page list.
        photoBackupRepository
            .state
            .onEach { backupState ->
                _state.update { state ->
                    val items = state.items.toPersistentList().builder()
                    items.withFirstSectionBackupState(backupState)
                    state.copy(items = items.build())
                }
            }
            .launchIn(viewModelScope)

        val uploadedPhotosFlow =
            photoBackupRepository
                .state
                .filter { it is PhotoBackupState.Uploading }
        // Each Uploading emission refreshes the grid softly, so newly uploaded photos appear
        // without clearing the current items.
        viewModelScope.launch {
            uploadedPhotosFlow.collect { timelineDataSource.invalidateSoft() }
        }

        // Conflation keeps only the latest Uploading state if the collector is busy. The reminders
        // flag is read at emission time and is false until its first value arrives.
        uploadedPhotosFlow
            .conflate()
            .onEach {
                if (photoRemindersEnabledState.value) {
                    albumRepository.refreshTrigger.tryEmit(Unit)
                }
            }
            .launchIn(viewModelScope)

        // catch {} completes the flow on any upstream error. After that, account selections are no
        // longer handled for the rest of the view model's life. The same applies to the listeners
        // below.
        events
            .eventBusToRxJavaConverter
            .toFlowable(AccountSelectedEvent::class.java)
            .asFlow()
            .onEach { reloadPhotoTimeline() }
            .catch { }
            .launchIn(viewModelScope)

        events
            .operationFinishedFlow<OperationFinishedEvent>()
            .asFlow()
            .onEach { timelineDataSource.invalidateSoft() }
            .catch { }
            .launchIn(viewModelScope)

        events
            .timelineAlteredEventBus
            .bus
            .toFlowable(BackpressureStrategy.LATEST)
            .asFlow()
            .onEach { timelineDataSource.invalidateSoft() }
            .catch { }
            .launchIn(viewModelScope)

        ReactiveNetwork
            .observeNetworkConnectivity(events.context)
            .toFlowable(BackpressureStrategy.BUFFER)
            .asFlow()
            .filter { connectivity -> connectivity.available() }
            .onEach {
                // A reconnect only reloads after a failed load. Connectivity changes in any other
                // state are ignored.
                if (_state.value.loadingState == TimelineScreen.LoadingState.Error) {
                    reloadPhotoTimeline()
                }
            }
            .catch { }
            .launchIn(viewModelScope)

        // Combining with the reminders flag re-emits the current albums whenever that flag
        // changes.
        albumRepository
            .albums
            .combine(photoRemindersEnabledState) { albums, _ -> albums }
            .onEach { albums -> _state.update { it.copy(albums = albums.toImmutableList()) } }
            .launchIn(viewModelScope)

        // The header-shown event is logged once per transition from no items to some items, not on
        // every list update.
        _state
            .map { it.itemsForComposeUi.isNotEmpty() }
            .distinctUntilChanged()
            .filter { hasItems -> hasItems }
            .onEach { analyticsHelper.logRemindersHeaderShownEvent() }
            .launchIn(viewModelScope)
    }

    private fun LoadingState.toTimelineLoadingState(): TimelineScreen.LoadingState {
        return when (this) {
            is LoadingState.LOADING -> TimelineScreen.LoadingState.Loading
            is LoadingState.DONE -> TimelineScreen.LoadingState.Done
            is LoadingState.EMPTY -> TimelineScreen.LoadingState.Empty
            is LoadingState.Error -> TimelineScreen.LoadingState.Error
        }
    }

    /**
     * The selection is resolved against the currently loaded page list only. Ids whose items are
     * not loaded are silently left out, and an unloaded list gives an empty result.
     */
    private fun getSelectedResources(): List<Resource> {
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

    fun onAction(action: TimelineScreen.Action) {
        when (action) {
            is TimelineScreen.Action.OnUploadFilesClicked -> _state.update {
                it.copy(actionBottomSheet = true)
            }
            is TimelineScreen.Action.OnDismissActionBottomSheet -> _state.update {
                it.copy(actionBottomSheet = false)
            }
            is TimelineScreen.Action.OnImportMediaClicked -> {
                _state.update { it.copy(actionBottomSheet = false) }
                _events.tryEmit(TimelineScreen.Event.LaunchMediaImport)
            }
            is TimelineScreen.Action.OnTakePhotoClicked -> {
                _state.update { it.copy(actionBottomSheet = false) }
                _events.tryEmit(TimelineScreen.Event.RequestCameraPermission)
            }
            is TimelineScreen.Action.OnCameraPermissionGranted -> {
                // The file is created off the main thread and kept so OnPhotoTaken can upload it.
                // A result that arrives before this finishes finds no file and only logs.
                viewModelScope.launch {
                    val photoFile = withContext(ioDispatcher) { fileUtils.createPhotoFile() }
                    pendingPhotoFile = photoFile
                    _events.tryEmit(TimelineScreen.Event.LaunchCamera(photoFile))
                }
            }
            is TimelineScreen.Action.OnPhotoTaken -> {
                if (action.success) {
                    pendingPhotoFile?.let { photoFile ->
                        _events.tryEmit(TimelineScreen.Event.UploadPhoto(photoFile))
                    } ?: Timber.e("Photo was taken without a pending photo upload file")
                }
            }
            is TimelineScreen.Action.OnShareFileClicked -> {
                val selectedResources = getSelectedResources()
                // Only the first selected resource is shared, and nothing happens when the
                // selection resolves to nothing. The FAB offers Share only when exactly one item
                // is selected.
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
                _state.update { it.copy(actionBottomSheet = false) }
                _events.tryEmit(TimelineScreen.Event.LaunchCreateMoment)
            }

            is TimelineScreen.Action.OnRefresh -> reloadPhotoTimeline()
            is TimelineScreen.Action.OnScrollChanged -> {
                timelineDataSource.scrollEventsEmitter.offer(
                    Scroll(action.position, 1),
                )
            }

            is TimelineScreen.Action.OnSelectionChanged -> {
                // Set differences give per-item events. For example, current {a, b} and new {b, c}
                // give added {c} and removed {a}. Only resources in the loaded paged list are
                // tracked, so ids outside it change the selection without an analytics event.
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
                onSelectionChanged(newSelection)
            }
            is TimelineScreen.Action.OnItemClick -> {
                val resourceId = action.resource.id
                val resources =
                    timelineDataSource.pagedList
                        .value
                        ?.filterIsInstance<TimelineItem.Resource>()
                        ?.map { it.resource } ?: emptyList()
                // If the clicked id is not in the loaded list, the click does nothing. Otherwise
                // the whole loaded list is passed so the viewer can page through it.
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
                    // A developer preference chooses between the two viewers. It defaults to the
                    // media browser.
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
                // The variant is read from the combined public state, which includes the remote
                // config values.
                analyticsHelper.logEmptyViewCtaTapEvent(
                    variant = state.value.timelineEmptyStateVariant,
                )
                _events.tryEmit(TimelineScreen.Event.LaunchAutoUploadSettings(isEnableAction = true))
            }
            is TimelineScreen.Action.OnAutoUploadSettingsClicked -> {
                analyticsHelper.logEmptyMediaUserActionEvent()
                _events.tryEmit(TimelineScreen.Event.LaunchAutoUploadSettings(isEnableAction = false))
            }
            is TimelineScreen.Action.OnBackupStatusClicked -> {
                val backupUiState = photoBackupRepository.state.value.toBackupUiState()
                val (componentPath, componentName) =
                    TimelineAnalyticsHelper.getStatusIconComponentPathAndName(backupUiState)
                analyticsHelper.analytics
                    .logEvent(
                        AnalyticsEvent(
                            origin = "photo-timeline-folder",
                            businessEvent = BusinessEventType.USER_ACTION,
                            componentPath = "photo-timeline-folder",
                            applicationArea = ApplicationArea.CLOUD,
                            extras = AnalyticsExtraBuilder().apply {
                                userInteraction(componentPath = componentPath) { componentName }
                                cloudListInfo(analyticsFolder = AnalyticsFolderType.PhotosVideos)
                            }.extras.toList(),
                        ),
                    )

                _state.update { it.copy(backupDialog = true) }
            }
            is TimelineScreen.Action.OnBackupStatusShown -> {
                // The expose event is only logged when the first grid item actually shows the
                // status header.
                if (_state.value.items.firstOrNull() !is PhotoGridItem.SectionWithStatus) return

                val backupUiState = photoBackupRepository.state.value.toBackupUiState()
                val (componentPath, componentName) =
                    TimelineAnalyticsHelper.getStatusIconComponentPathAndName(backupUiState)
                analyticsHelper.analytics
                    .logEvent(
                        AnalyticsEvent(
                            origin = "photo-timeline-folder",
                            businessEvent = BusinessEventType.EXPOSE,
                            componentPath = "photo-timeline-folder",
                            applicationArea = ApplicationArea.CLOUD,
                            extras = AnalyticsExtraBuilder().apply {
                                userInteraction(componentPath = componentPath) { componentName }
                                cloudListInfo(analyticsFolder = AnalyticsFolderType.PhotosVideos)
                            }.extras.toList(),
                        ),
                    )
            }
            is TimelineScreen.Action.OnDismissBackupDialog -> _state.update { it.copy(backupDialog = false) }
            is TimelineScreen.Action.OnShowPermissionSettingsSnackBar -> {
                _state.update { it.copy(backupDialog = false) }
                viewModelScope.launch {
                    snackbarStateProvider.showSnackbar(action.message, action.action)
                }
            }
            is TimelineScreen.Action.OnUpgradeStorage -> {
                _state.update { it.copy(backupDialog = false) }
                _events.tryEmit(TimelineScreen.Event.StartUpsellFlow)
            }
            is TimelineScreen.Action.OnTopAppBarHost -> {
                val host = action.topAppBarHost
                // Jobs from a previous host are cancelled first, so a replaced host never leaves a
                // second collector forwarding the same events.
                topAppBarJobs.forEach { it.cancel() }
                topAppBarJobs.clear()
                // selectAll is read when each event arrives. Top app bar events received while
                // this tab is not selected are dropped.
                host.topAppBarEvents
                    .filter { _state.value.selectAll }
                    .onEach { event ->
                        _events.tryEmit(TimelineScreen.Event.OnTopAppBarEvent(event, getSelectedResources()))
                    }
                    .launchIn(viewModelScope)
                    .also { job -> topAppBarJobs.add(job) }
                // There is no distinct step, so while the tab is selected every state change calls
                // setActions again, even if the actions are unchanged.
                _state.filter { it.selectAll }
                    .map { state -> state.selectionMode }
                    .onEach { actions -> host.setActions(actions) }
                    .launchIn(viewModelScope)
                    .also { job -> topAppBarJobs.add(job) }
            }
            is TimelineScreen.Action.OnFastScrollDraggingChanged -> {
                _isFastScrollDragging.value = action.isDragging
            }
            is TimelineScreen.Action.OnAlbumClick -> {
                _events.tryEmit(TimelineScreen.Event.OpenAlbum(action.albumId))
                analyticsHelper.analytics
                    .logEvent(
                        AnalyticsEvent(
                            origin = "photo-timeline-folder",
                            businessEvent = BusinessEventType.USER_ACTION,
                            componentPath = "photo-timeline-folder",
                            applicationArea = ApplicationArea.CLOUD,
                            extras = AnalyticsExtraBuilder().apply {
                                userInteraction(componentPath = "reminderalbum-area.item") { null }
                                cloudListInfo(
                                    analyticsFolder = AnalyticsFolderType.PhotosVideos.shownAs(
                                        AnalyticsListLayout.Gallery,
                                    ),
                                )
                            }.extras.toList(),
                        ),
                    )
            }
            is TimelineScreen.Action.OnPlayAlbumInStoryMode -> {
                _events.tryEmit(TimelineScreen.Event.OpenStoryViewer(action.albumId))
                analyticsHelper.analytics
                    .logEvent(
                        AnalyticsEvent(
                            origin = "photo-timeline",
                            businessEvent = BusinessEventType.USER_ACTION,
                            componentPath = "photo-timeline",
                            applicationArea = ApplicationArea.CLOUD,
                            extras = AnalyticsExtraBuilder().apply {
                                userInteraction(componentPath = "reminderalbum-area.item.slideshow-icon") { null }
                                cloudListInfo(analyticsFolder = TimelineAnalyticsHelper.listInfo)
                            }.extras.toList(),
                        ),
                    )
            }
        }
    }

    /**
     * Clears the collected page list and its providers so nothing from the data source outlives
     * this view model.
     */
    override fun onCleared() {
        timelineDataSource.onCleared(
            clearCollectedPagedList = true,
            clearProviders = true,
        )
    }

    private fun onSelectionChanged(selectedIds: Set<String>) {
        // The call is a no-op when the selection is unchanged, so repeated calls do not reset the
        // FAB or the app bar.
        if (_state.value.selectedItemIds != selectedIds) {
            // 0 selected restores the same FAB as the initial one, 1 selected offers Share, and 2
            // or more hide the FAB.
            _fabState.value = when (selectedIds.size) {
                0 -> FabState.CreateResources
                    .copy(text = StringValue.Resource(R.string.cloud_menu_import_document, emptyList()))
                1 -> FabState.Share
                else -> FabState.Hidden
            }

            val newSelectionMode = when {
                selectedIds.isEmpty() -> persistentSetOf(
                    TopAppBarAction(
                        event = TopAppBarEvent.Cloud.Search(),
                        icon = SearchIcon,
                        contentDescription = StringValue.Resource(R.string.cloud_menu_search, emptyList()),
                    ),
                )
                else -> persistentSetOf(
                    TopAppBarAction(
                        event = TopAppBarEvent.Cloud.Delete(),
                        icon = DeleteIcon,
                        contentDescription = StringValue.of(R.string.cloud_button_delete),
                    ),
                    TopAppBarAction(
                        event = TopAppBarEvent.Cloud.Move(),
                        icon = FolderArrowIcon,
                        contentDescription = StringValue.of(R.string.cloud_button_move),
                    ),
                    TopAppBarAction(
                        event = TopAppBarEvent.Overflow(),
                        icon = DotsVerticalIcon,
                        contentDescription = StringValue.of("Overflow"),
                        menuItems = buildList {
                            // Share and Show in folder act on a single resource, so they are only
                            // offered when exactly one item is selected.
                            if (selectedIds.size == 1) {
                                add(
                                    TopAppBarMenuItem(
                                        event = TopAppBarEvent.Cloud.Share(),
                                        text = StringValue.of(R.string.cloud_menu_create_share),
                                    ),
                                )
                                add(
                                    TopAppBarMenuItem(
                                        event = TopAppBarEvent.Cloud.ShowInFolder(),
                                        text = StringValue.of(R.string.cloud_menu_show_in_folder),
                                    ),
                                )
                            }
                            add(
                                TopAppBarMenuItem(
                                    event = TopAppBarEvent.Cloud.Copy(),
                                    text = StringValue.of(R.string.cloud_button_copy),
                                ),
                            )
                            add(
                                TopAppBarMenuItem(
                                    event = TopAppBarEvent.Cloud.Download(),
                                    text = StringValue.of(R.string.cloud_button_download),
                                ),
                            )
                        }.toImmutableList(),
                    ),
                )
            }
            // selectionMode and selectedItemIds are set in two separate updates. A collector can
            // briefly see the new actions paired with the old ids.
            _state.update { it.copy(selectionMode = newSelectionMode) }

            _topAppBarState.update { it.copy(selectionActive = selectedIds.isNotEmpty()) }

            _state.update {
                it.copy(
                    selectedItemIds = selectedIds.toImmutableSet(),
                )
            }
        }
    }

    private fun reloadPhotoTimeline() {
        // Moving to Loading before invalidating also blocks the connectivity retry below, which
        // only reloads from Error. Further network events therefore do not start more reloads
        // until the source reports a new state.
        _state.update {
            it.copy(loadingState = TimelineScreen.LoadingState.Loading)
        }
        timelineDataSource.invalidateSoft()
        // Album refresh is only triggered while photo reminders are enabled for the selected
        // account.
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
        return when (this) {
            is PhotoBackupState.Pending, is PhotoBackupState.Completed ->
                PhotoGridItem.BackupUiState.DONE
            is PhotoBackupState.Uploading -> PhotoGridItem.BackupUiState.ONGOING
            is PhotoBackupState.Paused -> PhotoGridItem.BackupUiState.WARNING
            is PhotoBackupState.Disabled, is PhotoBackupState.OutOfStorage ->
                PhotoGridItem.BackupUiState.ERROR
        }
    }

    private fun trackTimelineItemTap(
        affectedFiles: ArrayList<AffectedFile>,
        userActionType: AnalyticsUserActionType,
        componentPath: String,
    ) {
        cloudTrackerHelper.logItemTapUserAction(
            affectedFiles = affectedFiles,
            sourceTab = SmartDriveScreen.State.Tab.TimelineTab,
            fileViewMode = FileViewMode.GRID,
            userActionType = userActionType,
            componentPath = componentPath,
        )
    }

    private fun PersistentList.Builder<PhotoGridItem>.withFirstSectionBackupState(
        photoBackupState: PhotoBackupState,
    ) {
        // With auto upload disabled the state is null, which turns an existing status header back
        // into a plain Section.
        val state = if (photoBackupRepository.autoUploadManager.isAutoUploadFeatureEnabled()) {
            photoBackupState.toBackupUiState()
        } else {
            null
        }

        // Only index 0 is ever rewritten. If the list is empty or starts with a non-section item,
        // it is left untouched.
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
     * Hidden overrides whatever state is passed.
     */
    private suspend fun effectiveFabState(
        state: FabState,
        hidden: Boolean,
    ): FabState = if (hidden) FabState.Hidden else state

    private suspend fun checkForPcl() {
        val isPclPresent = try {
            withContext(ioDispatcher) {
                val cloudFilter = PCLDisplayFilterValidator(PclLocation.TIMELINE)
                val pclMessage =
                    cloudPclProvider.getMessageToDisplay(cloudFilter)
                (pclMessage.isPresent)
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is itself a CancellationException, so this clause must stay before the
            // next one or timeouts would be rethrown instead of mapped to false.
            Timber.e(e)
            false
        } catch (e: CancellationException) {
            // Other cancellation is rethrown so the coroutine stops instead of recording a missing
            // PCL.
            throw e
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            false
        }

        _state.update { it.copy(hasPclMessage = isPclPresent) }
    }

    private suspend fun observeAccountChanges(event: AccountSelectedEvent) {
        // An account switch resets the data source fully, and clears the selection so items of the
        // previous account stay unselected.
        timelineDataSource.invalidate(
            fullInvalidation = true,
            pauseMediaStoreObserver = false,
            isRecreation = true,
            resetState = true,
            forceInvalidation = true,
        )
        onSelectionChanged(emptySet())
        // Launched separately so this returns without waiting for the PCL lookup.
        viewModelScope.launch {
            checkForPcl()
        }
    }

    private suspend fun logTimelineTabScreenViewEvent() {
        // Suspends until the initial page leaves Loading, then logs one screen view, and only for
        // Empty or Done.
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

    companion object {
        private const val PATH_TIMELINE_TAB_EMPTY = "photo-timeline-folder.empty"
        private const val PATH_TIMELINE_TAB_DONE = "photo-timeline-folder"
    }
}
