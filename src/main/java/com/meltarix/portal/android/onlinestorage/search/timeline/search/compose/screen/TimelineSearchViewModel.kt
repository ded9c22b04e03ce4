/*
 * Drives a timeline photo search screen: typed text becomes location suggestions, a chosen
 * suggestion or a filter change becomes TimelineSearchParams for the paged data source, and that
 * source's list and loading state are mapped back into one screen State. Actions enter through
 * onAction. Screen data lives in a single MutableStateFlow changed only through update, and
 * one-off effects such as navigation, messages and viewer launches go out on a shared event flow.
 * The searchParams field is the shared gate: list and loading emissions are ignored until search()
 * has set it, which init triggers through initializeSearch. Blocking history, server and trash
 * calls run on ioContext.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.ListSection
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsComparator
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmLocationAndCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoLocationType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.timeline.SuggestionsExtension
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.Scroll
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.ErrorMessageHelper
import com.meltarix.portal.android.onlinestorage.utils.runSuspendCatching


import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Screen logic for timeline search. It owns the suggestion job, the current search params and the
 * selection, and it only talks to the UI through state and events.
 */
@Suppress("TooManyFunctions")
internal class TimelineSearchViewModel(
    onlineStorageAccountManager: OnlineStorageAccountManager,
    internal val timelineDataSource: TimelineMemoryDataSource,
    private val suggestionsExtension: SuggestionsExtension,
    internal val historyProvider: SuggestionsHistoryProvider,
    private val suggestionsCleaner: SuggestionsListCleaner,
    internal val userInfoRepository: UserInfoRepository,
    internal val resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    private val analyticsHelper: TimelineAnalyticsHelper,
    private val cloudAnalyticsHelper: CloudAnalyticsHelper,
    internal val hostApi: HostApi,
    private val developerPreferences: DeveloperPreferences,
    private val timeProvider: TimeProvider,
    internal val ioContext: CoroutineContext,
    mainContext: CoroutineContext,
) : ViewModel(CoroutineScope(mainContext + SupervisorJob())) {

    /**
     * The suggestion load in flight. It is cancelled before each new load and on every text
     * change, so only the coroutine for the latest query can write suggestions.
     */
    private var suggestionJob: Job? = null
    /**
     * Last params handed to search(). It is null until the first search. It gates the paged list
     * and loading flows, lets search() skip identical params, and is the base that filter changes
     * copy from.
     */
    private var searchParams: TimelineSearchParams? = null

    /**
     * Starts as State.Initial. Every change goes through update, so concurrent copy calls from
     * coroutines and actions do not overwrite each other's fields.
     */
    internal val _state = MutableStateFlow<TimelineSearchScreen.State>(TimelineSearchScreen.State.Initial)
    val state = _state.asStateFlow()

    /**
     * With no replay, one extra slot and DROP_OLDEST, tryEmit always succeeds and emit never
     * suspends. If a second event arrives before the collector takes the first, the older one is
     * dropped, and events emitted while nothing collects are lost.
     */
    internal val _events = MutableSharedFlow<TimelineSearchScreen.Event>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = _events.asSharedFlow()

    /**
     * Each change signal re-reads the manager's current account, and null accounts are skipped.
     * Eagerly starts collection at once, so .value is usable right away. It can still be null when
     * the manager had no account at construction time.
     */
    val selectedAccount = onlineStorageAccountManager.selectedAccountChangesFlow()
        .mapNotNull { onlineStorageAccountManager.selectedAccount }
        .stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            onlineStorageAccountManager.selectedAccount
        )

    /**
     * Section titles use the localized medium date. The month formatter builds the fast-scroll
     * label, and its pattern takes the default locale at the moment the view model is created.
     */
    internal val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    internal val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    /**
     * Launched rather than called directly. initializeSearch returns without effect if a search
     * has already set searchParams by the time it runs.
     */
    init {
        viewModelScope.launch {
            initializeSearch()
        }

        // Stamps the filter state with the current time from timeProvider. selectSuggestion
        // restamps it for each new search.
        _state.update { state ->
            state.copy(
                searchFilterState = state.searchFilterState.copy(
                    searchStartTime = timeProvider.now()
                )
            )
        }

        // Every page list emission rebuilds the grid items and fast-scroll sections. Emissions
        // that arrive before any search exists are dropped.
        timelineDataSource.pagedList.asFlow()
            .filter { searchParams != null }
            .onEach(::updateGrid)
            .launchIn(viewModelScope)

        // The initial page loading state drives the screen's loading state and ends the
        // pull-to-refresh indicator set by refresh().
        timelineDataSource.initialPageLoadingState
            .asFlow()
            .filter { searchParams != null }
            .onEach(::applyLoadingState)
            .launchIn(viewModelScope)

        // Suggestion pipeline. Only real text changes pass. They are debounced for 200 ms when the
        // text has exactly two characters and 500 ms otherwise. For example, typing "ro" loads
        // after 200 ms, but "rom" or an empty field waits 500 ms. loadSuggestions then reads the
        // current state text, not the emitted value.
        _state.map { state -> state.searchText }
            .distinctUntilChanged()
            .debounce { query ->
                when (query.length) {
                    2 -> 200L
                    else -> 500L
                }
            }
            .onEach {
                loadSuggestions()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Hands teardown to the data source when the view model is cleared.
     */
    override fun onCleared() {
        timelineDataSource.onCleared(true, true)
    }

    /**
     * Single entry point for UI actions. Each branch updates state or emits events synchronously
     * and launches a coroutine only for blocking or suspending work.
     */
    fun onAction(action: TimelineSearchScreen.Action) {
        when (action) {
            is TimelineSearchScreen.Action.OnQueryChanged -> {
                // Unchanged text is ignored so that the running load is not cancelled. Otherwise
                // the old load is cancelled, the status goes back to Idle, and the new load waits
                // for the debounce in init.
                if (action.query != _state.value.searchText) {
                    suggestionJob?.cancel()
                    _state.update { state ->
                        state.copy(
                            searchText = action.query,
                            suggestionsStatus = TimelineSearchScreen.SuggestionsStatus.Idle
                        )
                    }
                }
            }

            is TimelineSearchScreen.Action.OnSuggestionSelected -> {
                // Converts the UI model back into the domain Suggestion before it is used for
                // searching or saved to history.
                selectSuggestion(action.suggestion.toSuggestion())
            }

            is TimelineSearchScreen.Action.OnSuggestionDeleted -> {
                deleteSuggestion(action.suggestion.toSuggestion())
            }

            // Submitting the typed text takes the same path as picking a TEXT_SEARCH suggestion.
            // An empty field does nothing.
            TimelineSearchScreen.Action.OnQuerySubmitted -> {
                val query = _state.value.searchText
                if (query.isNotEmpty()) {
                    selectSuggestion(Suggestion(query, SuggestionType.TEXT_SEARCH, 0))
                }
            }

            TimelineSearchScreen.Action.OnRetrySuggestions -> {
                loadSuggestions()
            }

            // Only shows or hides the filter panel. The search is not touched.
            TimelineSearchScreen.Action.OnToggleFilters -> {
                _state.update { state ->
                    state.copy(
                        showFilters = !state.showFilters
                    )
                }
            }

            is TimelineSearchScreen.Action.OnPhotoFilterChanged -> {
                val filterState = action.timelineSearchFilterState
                val startDateMs = filterState.startDateMs
                // An end date before the start date is dropped
                val endDateMs = filterState.endDateMs?.takeIf { end -> startDateMs == null || end >= startDateMs }
                // Example: with startDateMs 1000 and endDateMs 500 the end becomes null, while an
                // end of exactly 1000 is kept because the check is >=. The cleaned state is then
                // compared with the current one, and only a difference starts a new search.
                val newFilterState = filterState.copy(endDateMs = endDateMs)
                if (newFilterState != _state.value.searchFilterState) {
                    _state.update { state ->
                        state.copy(searchFilterState = newFilterState)
                    }

                    // Copies the current params so that any geo or text part of the search is kept
                    // and only the media type and date range change. When no search exists yet, it
                    // starts from default params.
                    val currentSearchParams = searchParams ?: TimelineSearchParams()
                    val searchMediaType = when (newFilterState.mediaType) {
                        TimelineSearchFilterState.MediaType.PHOTOS -> SearchMediaType.PHOTOS
                        TimelineSearchFilterState.MediaType.VIDEOS -> SearchMediaType.VIDEOS
                        null -> SearchMediaType.ALL
                    }
                    search(
                        currentSearchParams.copy(
                            mType = searchMediaType,
                            fromDateMs = newFilterState.startDateMs,
                            toDateMs = newFilterState.endDateMs,
                        )
                    )
                }
            }

            // The first back press with items selected only clears the selection. The next one
            // asks the screen to navigate back.
            TimelineSearchScreen.Action.OnBackClicked -> {
                if (_state.value.selectedItemIds.isNotEmpty()) {
                    onSelectionChanged(emptySet())
                } else {
                    _events.tryEmit(TimelineSearchScreen.Event.NavigateBack)
                }
            }

            is TimelineSearchScreen.Action.OnScrollChanged -> {
                // Passes the visible position to the data source's scroll emitter, which can use
                // it to decide which pages to load.
                timelineDataSource.scrollEventsEmitter.offer(
                    Scroll(action.position, 1),
                )
            }

            TimelineSearchScreen.Action.OnRefresh -> {
                refresh()
            }

            // After a successful first load, only the pages that failed are fetched again.
            // Otherwise the whole search is reloaded through refresh(), which keeps its own
            // guards.
            TimelineSearchScreen.Action.OnRetry -> {
                if (timelineDataSource.isInitialLoadDone) {
                    timelineDataSource.retryLastFailedPages()
                } else {
                    refresh()
                }
            }

            // Each resume logs the screen view again, using the current search kind.
            TimelineSearchScreen.Action.OnResume -> {
                trackScreen()
            }

            is TimelineSearchScreen.Action.OnItemClick -> {
                // The clicked item must be among the loaded resources, or the click is ignored.
                // The viewer gets every loaded resource plus the clicked one. A developer
                // preference decides which viewer event is sent.
                val resource = action.resource
                val resources = loadedResources()
                val selectedResource = resources.firstOrNull { it.resourceId == resource.id } ?: return
                cloudAnalyticsHelper.logItemTapUserAction(
                    affectedFiles = CloudAnalyticsHelper.createAffectedFilesFromResourceLight(listOf(selectedResource)),
                    tab = SmartDriveScreen.State.Tab.TimelineTab,
                    listViewMode = FileViewMode.GRID,
                    userActionType = AnalyticsUserActionType.Open,
                    componentPath = CloudAnalyticsHelper.componentPathFor(selectedResource),
                )
                if (developerPreferences.preferences.getBoolean("debug_unified_file_previewer_in_cloud_feature", false)) {
                    _events.tryEmit(
                        TimelineSearchScreen.Event.LaunchNewMediaViewer(
                            resources, ResourceLight.toResource(selectedResource)
                        )
                    )
                } else {
                    _events.tryEmit(
                        TimelineSearchScreen.Event.LaunchMediaBrowser(
                            resources, ResourceLight.toResource(selectedResource)
                        )
                    )
                }
            }

            is TimelineSearchScreen.Action.OnSelectionChanged -> {
                onSelectionChanged(action.selectedIds)
            }

            is TimelineSearchScreen.Action.OnResourceAction -> {
                // Selected ids are resolved against the loaded list, so ids without a loaded
                // resource are left out. If nothing remains, only a warning is logged and the
                // selection stays as it is.
                val resources = loadedResources()
                    .filter { resource ->
                        _state.value.selectedItemIds.contains(resource.resourceId)
                    }
                    .mapTo(ArrayList()) { resource -> ResourceLight.toResource(resource) }
                if (resources.isEmpty()) {
                    Timber.w("No selected resources for timeline search action %s", action.operation)
                    return
                }
                val operation = action.operation
                // Each operation is logged with its own action type and component label before it
                // runs.
                val (analyticsType, analyticsLabel) = when (operation) {
                    TimelineSearchScreen.ResourceAction.SHARE -> {
                        AnalyticsUserActionType.Share to "more-options-menu.share"
                    }

                    TimelineSearchScreen.ResourceAction.COPY -> {
                        AnalyticsUserActionType.Copy to "more-options-menu.copy"
                    }

                    TimelineSearchScreen.ResourceAction.MOVE -> {
                        AnalyticsUserActionType.Move to "toolbar.movetofolder-icon"
                    }

                    TimelineSearchScreen.ResourceAction.DELETE -> {
                        AnalyticsUserActionType.Delete to "toolbar.trash-icon"
                    }

                    TimelineSearchScreen.ResourceAction.DOWNLOAD -> {
                        AnalyticsUserActionType.Download to "more-options-menu.download"
                    }

                    TimelineSearchScreen.ResourceAction.FIND_IN_FOLDER -> {
                        AnalyticsUserActionType.Open to "more-options-menu.showinfolder"
                    }
                }
                cloudAnalyticsHelper.logItemTapUserAction(
                    affectedFiles = CloudAnalyticsHelper.createAffectedFilesFromResource(resources),
                    tab = SmartDriveScreen.State.Tab.TimelineTab,
                    listViewMode = FileViewMode.GRID,
                    userActionType = analyticsType,
                    componentPath = analyticsLabel,
                )

                when (operation) {
                    TimelineSearchScreen.ResourceAction.SHARE -> {
                        // Only the first selected resource is shared.
                        val resource = resources.first()
                        // Sharing suspends while the remote config is read, so it runs in its own
                        // coroutine.
                        viewModelScope.launch {
                            shareResource(resource)
                        }
                    }

                    TimelineSearchScreen.ResourceAction.COPY -> {
                        _events.tryEmit(TimelineSearchScreen.Event.OpenCopy(resources))
                    }

                    TimelineSearchScreen.ResourceAction.MOVE -> {
                        _events.tryEmit(TimelineSearchScreen.Event.OpenMove(resources))
                    }

                    TimelineSearchScreen.ResourceAction.DELETE -> {
                        // Moving to trash blocks on ioContext and reports its own failure.
                        viewModelScope.launch {
                            moveToTrash(resources)
                        }
                    }

                    TimelineSearchScreen.ResourceAction.DOWNLOAD -> {
                        // The download is handed to the transfer helper right away, without any
                        // coroutine here.
                        transferHelper.startDownload(resources)
                    }

                    TimelineSearchScreen.ResourceAction.FIND_IN_FOLDER -> {
                        _events.tryEmit(
                            TimelineSearchScreen.Event.OpenFolder(resources.first())
                        )
                    }
                }
                // The selection is cleared for every operation as soon as it is dispatched, before
                // any launched share or trash call has finished.
                onSelectionChanged(emptySet())
            }
        }
    }

    /**
     * Rebuilds a domain suggestion from the screen model, field by field, for searching, saving
     * and deleting.
     */
    private fun TimelineSearchSuggestion.toSuggestion(): Suggestion =
        Suggestion(name, type, resultCount, osmAddress, displayName, fromHistory, geoSearchByIds)

    /**
     * Keeps only resource entries from the current paged list and drops sections, footers,
     * placeholders and not-yet-loaded nulls. With no list yet, the result is empty.
     */
    private fun loadedResources(): List<ResourceLight> =
        timelineDataSource.pagedList.value
            ?.filterIsInstance<TimelineItem.Resource>()
            ?.map { item -> item.resource }
            ?: emptyList()

    /**
     * Does nothing when location search is not allowed or no account is selected. An empty query
     * shows Idle, because it only reads history, while any other query shows Loading.
     */
    internal fun loadSuggestions() {
        if (!_state.value.canSearchLocations) {
            return
        }
        val account = selectedAccount.value ?: return
        val queryText = _state.value.searchText

        suggestionJob?.cancel()
        _state.update { state ->
            state.copy(
                suggestionsStatus = if (queryText.isEmpty()) {
                    TimelineSearchScreen.SuggestionsStatus.Idle
                } else {
                    TimelineSearchScreen.SuggestionsStatus.Loading
                }
            )
        }

        // runInterruptible moves the blocking call to ioContext and interrupts it when the job is
        // cancelled. TimeoutCancellationException is itself a CancellationException, so it is
        // caught first and turned into a failure. Any other cancellation is rethrown.
        suggestionJob = viewModelScope.launch {
            val result = try {
                Result.success(
                    runInterruptible(ioContext) {
                        loadSuggestions(queryText, account)
                    }
                )
            } catch (timeout: TimeoutCancellationException) {
                Result.failure(timeout)
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (err: Throwable) {
                Result.failure(err)
            }
            // A job cancelled while the result was arriving stops here and writes nothing.
            coroutineContext.ensureActive()

            // If query text has changed, ignore this suggestions
            if (_state.value.searchText != queryText) {
                return@launch
            }

            result.onSuccess { suggestions ->
                _state.update { state ->
                    state.copy(searchSuggestions = suggestions, suggestionsStatus = TimelineSearchScreen.SuggestionsStatus.Idle)
                }
            }.onFailure { err ->
                _state.update { state ->
                    state.copy(suggestionsStatus = TimelineSearchScreen.SuggestionsStatus.Error)
                }
                // The error also reaches crash reporting and appears as a message.
                reportError(err)
            }
        }
    }

    /**
     * Blocks on the history store read or the server request, so it must not run on the main
     * thread. An empty query shows the stored history, newest first, and never reaches the server.
     */
    internal fun loadSuggestions(query: String, account: OnlineStorageAccount): ImmutableList<TimelineSearchSuggestion> {
        val suggestions = if (query.isEmpty()) {
            historyProvider.getSuggestionHistoryFor(account.accountId).store.read().reversed()
        } else {
            // The server returns matches grouped by place level, and each group becomes
            // suggestions with one GeoSearch id of that level.
            val geoSearchSuggestions = account.restFsClient.getGeoSearchSuggestions(query)
            // Narrower levels come first: suburbs, streets, cities, states, then countries.
            val suburbs = toSuggestions(geoSearchSuggestions.suburbQuery, SuggestionType.SUBURB_NAME, GeoLocationType.SUBURB) +
                toSuggestions(geoSearchSuggestions.streetQuery, SuggestionType.STREET_NAME, GeoLocationType.STREET) +
                toSuggestions(geoSearchSuggestions.cityQuery, SuggestionType.CITY_NAME, GeoLocationType.CITY) +
                toSuggestions(geoSearchSuggestions.stateQuery, SuggestionType.STATE_NAME, GeoLocationType.STATE) +
                toSuggestions(geoSearchSuggestions.countryQuery, SuggestionType.COUNTRY_NAME, GeoLocationType.COUNTRY)
            // Duplicate names are merged or renamed first, then the list is sorted against the
            // query. sortedWith is stable, so suggestions that compare equal keep the
            // suburb-to-country order.
            suggestionsCleaner.mergeAndRenameDuplicates(suburbs).sortedWith(SuggestionsComparator(query))
        }
        // Default suggestions are added to both history and server results; UNKNOWN types are
        // dropped after that.
        return suggestionsExtension.appendDefaultSuggestions(suggestions)
            .filter { it.type != SuggestionType.UNKNOWN }
            .map { suggestion ->
                TimelineSearchSuggestion(
                    suggestion.name,
                    suggestion.type,
                    suggestion.count,
                    suggestion.displayName,
                    suggestion.fromHistory,
                    suggestion.osmAddress,
                    suggestion.geoSearchByIds?.toImmutableList(),
                )
            }
            .toImmutableList()
    }

    /**
     * Maps the suggestion type to search params. Every place level searches by ids, and typed text
     * searches by display name. Any other type gives null, and then nothing changes. Example:
     * ALL_VIDEOS gives mType VIDEOS, so the filter shows VIDEOS with no dates and the panel stays
     * hidden.
     */
    private fun selectSuggestion(suggestion: Suggestion) {
        val newSearchParams = when (suggestion.type) {
            SuggestionType.ALL -> {
                TimelineSearchParams()
            }

            SuggestionType.ALL_PHOTOS -> {
                TimelineSearchParams(
                    mType = SearchMediaType.PHOTOS
                )
            }

            SuggestionType.ALL_VIDEOS -> {
                TimelineSearchParams(
                    mType = SearchMediaType.VIDEOS
                )
            }

            SuggestionType.TEXT_SEARCH -> {
                TimelineSearchParams(
                    geoSearchByText = suggestion.displayName
                )
            }

            SuggestionType.GEO_MIXED,
            SuggestionType.COUNTRY_NAME,
            SuggestionType.STATE_NAME,
            SuggestionType.CITY_NAME,
            SuggestionType.STREET_NAME,
            SuggestionType.SUBURB_NAME -> {
                TimelineSearchParams(
                    geoSearchByIds = suggestion.geoSearchByIds
                )
            }

            else -> {
                null
            }
        }

        if (newSearchParams != null) {
            // Every accepted suggestion resets the date range and restamps the start time. The
            // shown media type follows the new params. && binds tighter than ||, so the panel
            // opens for ALL, or for a TEXT_SEARCH that did not come from history.
            _state.update { state ->
                state.copy(
                    searchText = suggestion.displayName,
                    // filters are shown for the "Select All" search and for typed text searches
                    showFilters = suggestion.type == SuggestionType.ALL
                        || suggestion.type == SuggestionType.TEXT_SEARCH && !suggestion.fromHistory,
                    searchFilterState = TimelineSearchFilterState(
                        startDateMs = null,
                        endDateMs = null,
                        searchStartTime = timeProvider.now(),
                        mediaType = when (newSearchParams.mType) {
                            SearchMediaType.PHOTOS -> TimelineSearchFilterState.MediaType.PHOTOS
                            SearchMediaType.VIDEOS -> TimelineSearchFilterState.MediaType.VIDEOS
                            SearchMediaType.ALL -> null
                        },
                    )
                )
            }
            // The state is updated before search(), so text and filters change even when search()
            // skips identical params. trackScreen comes after search(), so it reads the new
            // params.
            search(newSearchParams)

            trackScreen()

            // The account id is read before launching, so the suggestion is saved under the
            // account selected at the moment of the choice. Save failures, timeouts included, are
            // only reported.
            if (suggestion.keepInHistory()) {
                val selectedAccount = selectedAccount.value?.accountId
                viewModelScope.launch {
                    try {
                        runInterruptible(ioContext) {
                            historyProvider.saveSuggestion(selectedAccount, suggestion)
                        }
                    } catch (timeout: TimeoutCancellationException) {
                        reportError(timeout)
                    } catch (cancellation: CancellationException) {
                        throw cancellation
                    } catch (error: Throwable) {
                        reportError(error)
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a selected account. The delete itself runs in a coroutine.
     */
    private fun deleteSuggestion(suggestion: Suggestion) {
        val account = selectedAccount.value?.accountId ?: return
        viewModelScope.launch {
            deleteSuggestion(account, suggestion)
        }
    }

    /**
     * On success the suggestions are reloaded so the removed entry disappears, subject to
     * loadSuggestions' own guards. A failure is reported.
     */
    private suspend fun deleteSuggestion(accountId: AccountId, suggestion: Suggestion) {
        runSuspendCatching {
            runInterruptible(ioContext) {
                historyProvider.deleteSuggestion(accountId, suggestion)
            }
        }.onSuccess {
            loadSuggestions()
        }.onFailure { error ->
            reportError(error)
        }
    }

    /**
     * Opens the share screen that the account's share config chooses. A failure only shows a
     * message. No state changes.
     */
    private suspend fun shareResource(resource: Resource) {
        // When no account is selected, checkNotNull throws, and that failure is reported like any
        // other. first() takes only the config's current value, and the event then carries whether
        // the newer share flow is enabled.
        runSuspendCatching {
            val accountId = checkNotNull(selectedAccount.value?.accountId)
            val config = hostApi.remoteConfigsRepository.getUserConfigFlow(accountId.value, ShareV2Config::class).first()
            _events.emit(TimelineSearchScreen.Event.OpenShare(resource, config.isShareV2Enabled))
        }.onFailure { error ->
            reportError(error)
        }
    }

    /**
     * Only calls the repository on ioContext and reports failures. Nothing here changes the grid
     * or reloads it.
     */
    private suspend fun moveToTrash(resources: List<Resource>) {
        runSuspendCatching {
            withContext(ioContext) {
                resourceRepository.moveToTrash(resources)
            }
        }.onFailure { error ->
            reportError(error)
        }
    }

    /**
     * Params are compared by equality, so repeating the same search is a no-op. searchParams is
     * set before the data source is updated, so the gated list and loading flows accept the
     * emissions that follow. The selection, grid and sections are cleared, and the list scrolls
     * back to the top.
     */
    internal fun search(newSearchParams: TimelineSearchParams) {
        if (searchParams == newSearchParams) {
            return
        }
        searchParams = newSearchParams

        onSelectionChanged(emptySet())
        _state.update { state ->
            state.copy(
                photoGridItems = persistentListOf(),
                loadingState = TimelineSearchScreen.LoadingState.Loading,
                scrollSections = persistentListOf()
            )
        }

        timelineDataSource.updateSearchParams(newSearchParams)

        _events.tryEmit(TimelineSearchScreen.Event.ScrollToTop)
    }

    /**
     * Refresh is skipped when there is no search, while items are selected, or while a load is
     * running. That includes the load search() starts. isRefreshing is cleared again by
     * applyLoadingState.
     */
    internal fun refresh() {
        val searchParamsAreDefined = _state.value.hasSearch
        if (!searchParamsAreDefined) {
            return
        }
        val selectionIsEmpty = _state.value.selectedItemIds.isEmpty()
        if (!selectionIsEmpty) {
            return
        }
        if (_state.value.loadingState == TimelineSearchScreen.LoadingState.Loading) {
            return
        }
        _state.update { state ->
            state.copy(
                loadingState = TimelineSearchScreen.LoadingState.Loading,
                isRefreshing = true
            )
        }
        timelineDataSource.invalidateSoft()
    }

    /**
     * Example: going from {a,b} to {b,c} logs Select for c and Deselect for a, but only for ids
     * found among the loaded resources. The state always takes the new set, loaded or not, and an
     * equal set does nothing.
     */
    private fun onSelectionChanged(selection: Set<String>) {
        val current = _state.value.selectedItemIds
        if (current != selection) {
            val selectedIds = selection - current
            val deselectedIds = current - selection

            val storedResources = loadedResources()
            storedResources.forEach { resource ->
                val actionType: AnalyticsUserActionType? = when (resource.resourceId) {
                    in selectedIds -> AnalyticsUserActionType.Select
                    in deselectedIds -> AnalyticsUserActionType.Deselect
                    else -> null
                }
                if (actionType == null) {
                    return@forEach
                }
                cloudAnalyticsHelper.logItemTapUserAction(
                    affectedFiles = CloudAnalyticsHelper.createAffectedFilesFromResourceLight(listOf(resource)),
                    tab = SmartDriveScreen.State.Tab.TimelineTab,
                    listViewMode = FileViewMode.GRID,
                    userActionType = actionType,
                    componentPath = CloudAnalyticsHelper.componentPathFor(resource),
                )
            }

            _state.update { state ->
                state.copy(selectedItemIds = selection.toImmutableSet())
            }
        }
    }

    /**
     * Three view events: the plain search screen with no search, all photos and videos when the
     * params have neither text nor geo ids, and the geo view otherwise.
     */
    private fun trackScreen() {
        val hasSearch = _state.value.hasSearch
        if (!hasSearch) {
            analyticsHelper.logSearchScreenViewEvent()
            return
        }
        val currentSearchParams = searchParams
        if (currentSearchParams?.geoSearchByText == null && currentSearchParams?.geoSearchByIds == null) {
            analyticsHelper.logSearchAllPhotosVideosScreenViewEvent()
            return
        }
        analyticsHelper.logSearchGeoScreenViewEvent()
    }

    /**
     * Starts the default search with the media type currently in the filter state. Existing params
     * are never replaced, so a search set before this runs wins.
     */
    private fun initializeSearch() {
        if (searchParams != null) {
            // do not overwrite existing search params
            return
        }
        val mediaType = when (_state.value.searchFilterState.mediaType) {
            TimelineSearchFilterState.MediaType.PHOTOS -> SearchMediaType.PHOTOS
            TimelineSearchFilterState.MediaType.VIDEOS -> SearchMediaType.VIDEOS
            null -> SearchMediaType.ALL
        }
        search(
            TimelineSearchParams(
                mType = mediaType
            )
        )
    }

    /**
     * Sections show their day (today and yesterday by name) and feed the fast-scroll sections; only
     * the first section of each year carries the year. A footer with the media count is added when
     * more than 30 items are known and the list, with its sections and placeholders, holds them all.
     */
    private fun updateGrid(list: List<TimelineItem?>) {
        val sections = mutableListOf<ListSection>()
        var currentSectionYear: Int? = null
        // The index of each section in the list goes into its ListSection, so the fast scroller
        // can jump to that position.
        val photos = list.mapIndexed { index, item ->
            when (item) {
                is TimelineItem.Resource -> with(item.resource) {
                    // Thumbnails are requested at 360x360. Any MIME type starting with "video/"
                    // marks the tile as a video.
                    PhotoGridItem.Resource(
                        resourceId,
                        ThumbnailUtils.buildThumbnailUrl(ResourceLight.toResource(this), 360, 360),
                        _mimeType.mimeType.startsWith("video/"),
                    )
                }
                is TimelineItem.Section -> {
                    // The date uses the device's time zone.
                    val date = Instant.ofEpochMilli(item.timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
                    // LocalDate.now() also uses the system zone and is evaluated for each section,
                    // so the titles follow the day on which the grid was built.
                    val title = when (date) {
                        LocalDate.now() -> StringValue.of(R.string.cloud_timeline_section_today)
                        LocalDate.now().minusDays(1) -> StringValue.of(R.string.cloud_timeline_section_yesterday)
                        else -> StringValue.of(dateFormatter.format(date))
                    }
                    sections += ListSection(
                        title,
                        StringValue.of(monthFormatter.format(date)),
                        date.year.takeIf { it != currentSectionYear }?.let { StringValue.of("$it") },
                        index,
                    )
                    currentSectionYear = date.year
                    PhotoGridItem.Section(title)
                }
                is TimelineItem.Footer -> PhotoGridItem.Footer(item.itemsCount)
                is TimelineItem.Placeholder, null -> PhotoGridItem.Placeholder
            }
        }.toMutableList()
        // An unknown count counts as 0. Example: 120 media items in a 150-entry list that does not
        // end with a footer gets a footer of 120, while 20 items never do.
        val photosCount = timelineDataSource.mediaItemsCount.value ?: 0
        if (photosCount > 30 && photosCount < list.size && list.lastOrNull() !is TimelineItem.Footer) {
            photos += PhotoGridItem.Footer(photosCount)
        }
        _state.update { state ->
            state.copy(photoGridItems = photos.toImmutableList(), scrollSections = sections.toImmutableList())
        }
    }

    /**
     * The refresh indicator stays only while loading; an error is also shown as a message.
     */
    private fun applyLoadingState(state: LoadingState) {
        // Only a LOADING state keeps the refresh indicator on, and this method never turns it on.
        // For example, DONE clears isRefreshing and shows Content.
        val isLoading = state is LoadingState.LOADING
        _state.update { current ->
            current.copy(
                isRefreshing = current.isRefreshing && isLoading,
                loadingState = when (state) {
                    is LoadingState.LOADING -> TimelineSearchScreen.LoadingState.Loading
                    is LoadingState.Error -> TimelineSearchScreen.LoadingState.Error
                    is LoadingState.DONE -> TimelineSearchScreen.LoadingState.Content
                    LoadingState.EMPTY -> TimelineSearchScreen.LoadingState.Empty
                },
            )
        }
        if (state is LoadingState.Error) {
            reportError(state.exception)
        }
    }

    /**
     * Every error is sent to crash reporting. SmartDriveException supplies its own error type, and
     * anything else counts as UNKNOWN. The message resource is then emitted with tryEmit, so it
     * can be dropped as described for the events flow.
     */
    internal fun reportError(error: Throwable) {
        CrashInfo.submitHandledCrash(error)
        val errorType = (error as? SmartDriveException)?.type ?: ErrorType.UNKNOWN
        val message = ErrorMessageHelper.getErrorMessage(errorType).toInt()
        _events.tryEmit(
            TimelineSearchScreen.Event.ShowMessage(
                StringValue.Resource(message)
            )
        )
    }

    companion object {
        /**
         * Builds one suggestion per returned location, using its name, count and address. Each one
         * carries a single GeoSearch of the given level with that location's id, and
         * selectSuggestion later uses these ids as the search params.
         */
        @JvmStatic
        fun toSuggestions(
            locations: List<OsmLocationAndCount>,
            type: SuggestionType,
            geoLocationType: GeoLocationType,
        ): List<Suggestion> = locations.map { locationAndCount ->
            val osmLocation = locationAndCount.osmLocation
            Suggestion(
                osmLocation.name,
                type,
                locationAndCount.count,
                osmLocation.address,
                geoSearchByIds = listOf(GeoSearch(geoLocationType, osmLocation.id)),
            )
        }
    }
}
