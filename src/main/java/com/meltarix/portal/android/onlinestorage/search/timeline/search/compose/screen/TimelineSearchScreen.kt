/*
 * Defines the contract of a timeline photo search screen (its state, user actions, one-off events)
 * and the Compose UI that renders it. The stateful entry collects the view model's state, reports
 * each resume, and hands the event flow to an effect; the stateless content turns State into a top
 * bar, an optional filter panel and either location suggestions or the results area. All user
 * input goes back as Action values through one onAction callback. The grid's selection is kept in
 * step both ways: state changes are pushed into the shared PhotoGridState, and grid changes are
 * observed from it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.input.NovaOutlinedTextField
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuItem
import com.meltarix.portal.android.designsystem.compound.button.NovaTooltipIconButton
import com.meltarix.portal.android.designsystem.icon.outlined.Copy
import com.meltarix.portal.android.designsystem.icon.outlined.Delete
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical
import com.meltarix.portal.android.designsystem.icon.outlined.Download
import com.meltarix.portal.android.designsystem.icon.outlined.Filter
import com.meltarix.portal.android.designsystem.icon.outlined.Folder
import com.meltarix.portal.android.designsystem.icon.outlined.FolderArrow
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.compose.ProvideCloudImageLoader
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.ListSection
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGrid
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.rememberPhotoGridState
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch


/**
 * Namespace for the screen's contract types, which the composables below read and send but never
 * change.
 */
object TimelineSearchScreen {

    /**
     * Status of the location suggestion list, passed unchanged to TimelineSearchSuggestions; the
     * suggestions themselves live in State.searchSuggestions.
     */
    enum class SuggestionsStatus { Idle, Loading, Error }

    /** Where the search results stand: nothing searched yet, loading, shown, none found, or failed. */
    sealed interface LoadingState {
        /**
         * Only Error and Loading are read by TimelineSearchResults, and only while photoGridItems
         * is empty; Idle, Content and Empty all fall through to the hasSearch check.
         */
        data object Idle : LoadingState
        data object Loading : LoadingState
        data object Content : LoadingState
        data object Empty : LoadingState
        data object Error : LoadingState
    }

    /** What can be done with the selected results. */
    enum class ResourceAction { SHARE, COPY, MOVE, DELETE, DOWNLOAD, FIND_IN_FOLDER }

    /**
     * Immutable snapshot rendered by TimelineSearchContent. A non-empty selectedItemIds switches
     * the top bar into selection mode and enables the back handler. canSearchLocations and
     * hasSearch, together with the local focus flag, choose between suggestions and results.
     * searchText is the field's only source of text.
     */
    data class State(
        val searchText: String,
        val canSearchLocations: Boolean,
        val hasSearch: Boolean,
        val showFilters: Boolean,
        val photoGridItems: ImmutableList<PhotoGridItem>, //Timeline items
        val searchFilterState: TimelineSearchFilterState,
        val searchSuggestions: ImmutableList<TimelineSearchSuggestion>,
        val suggestionsStatus: SuggestionsStatus,
        val loadingState: LoadingState,
        val isRefreshing: Boolean,
        val scrollSections: ImmutableList<ListSection>,
        val selectedItemIds: ImmutableSet<String>
    ) {

        companion object {
            /**
             * Empty query, no search yet and locations allowed, so the first composition shows
             * suggestions and asks the search field for focus.
             */
            val Initial = State(
                searchText = "",
                canSearchLocations = true,
                hasSearch = false,
                showFilters = false,
                photoGridItems = persistentListOf(),
                searchFilterState = TimelineSearchFilterState.Initial,
                searchSuggestions = persistentListOf(),
                suggestionsStatus = SuggestionsStatus.Idle,
                loadingState = LoadingState.Idle,
                isRefreshing = false,
                scrollSections = persistentListOf(),
                selectedItemIds = persistentSetOf()
            )
        }
    }

    /**
     * Everything the UI reports to the view model; no composable here changes State directly.
     */
    sealed interface Action {
        data object OnToggleFilters : Action

        //Filter actions
        data class OnPhotoFilterChanged(val timelineSearchFilterState: TimelineSearchFilterState) : Action
        /**
         * Sent before the keyboard is hidden when a suggestion is tapped.
         */
        data class OnSuggestionSelected(val suggestion: TimelineSearchSuggestion) : Action
        data class OnSuggestionDeleted(val suggestion: TimelineSearchSuggestion) : Action
        /**
         * Sent on every keystroke, and with an empty string when the clear button is tapped.
         */
        data class OnQueryChanged(val query: String) : Action
        /**
         * Carries no text of its own; the field's text reached the view model only through
         * OnQueryChanged.
         */
        data object OnQuerySubmitted : Action

        data class OnItemClick(val resource: PhotoGridItem.Resource): Action
        /**
         * Forwards whatever position PhotoGrid reports to its onScrollChanged callback.
         */
        data class OnScrollChanged(val position: Int): Action

        /**
         * Always the full id set, never a delta; the back handler sends an empty set to leave
         * selection mode.
         */
        data class OnSelectionChanged(val selectedIds: Set<String>): Action
        /**
         * Dispatched from the selection-mode buttons and the overflow menu; it carries only the
         * action, not the ids.
         */
        data class OnResourceAction(val operation: ResourceAction): Action

        /**
         * Sent by the retry banner, which is shown only when there are no items and loadingState
         * is Error.
         */
        data object OnRetry : Action
        /**
         * Sent on every ON_RESUME of the hosting lifecycle, the first resume included.
         */
        data object OnResume : Action
        /**
         * Sent by pull-to-refresh, which is enabled only after a search while results are shown.
         */
        data object OnRefresh: Action
        data object OnRetrySuggestions: Action
        /**
         * Sent after the keyboard has been hidden by the back button's handler.
         */
        data object OnBackClicked : Action
    }

    /**
     * One-off effects collected in TimelineSearchEventsEffect and handed to
     * TimelineSearchEventsCollector together with the activity, grid state, scope, snackbar host
     * and resources.
     */
    sealed interface Event {
        data class LaunchMediaBrowser(
            val resources: List<ResourceBasic>,
            val selectedResource: Resource,
            val fileOpenScreen: FileOpenScreen = FileOpenScreen.TIMELINE,
            val cachedPreviewSize: Int = 360
        ) : Event
        /**
         * Same fields and defaults as LaunchMediaBrowser, with the timeline as the default opening
         * screen.
         */
        data class LaunchNewMediaViewer(
            val resources: List<ResourceBasic>,
            val selectedResource: Resource,
            val fileOpenScreen: FileOpenScreen = FileOpenScreen.TIMELINE,
            val cachedPreviewSize: Int = 360
        ) : Event
        data object NavigateBack : Event

        data class OpenFolder(
            val resource: Resource
        ) : Event

        data class OpenShare(
            val resource: Resource,
            val isShareV2Enabled: Boolean
        ) : Event

        /**
         * Takes a concrete ArrayList, not a read-only List.
         */
        data class OpenCopy(val resources: ArrayList<Resource>) : Event
        data class OpenMove(val resources: ArrayList<Resource>) : Event

        /**
         * Holds a string resource, not text; the collector receives LocalResources alongside it.
         */
        data class ShowMessage(val message: StringValue.Resource): Event
        /**
         * The collector gets the grid's LazyGridState, the state this event would act on.
         */
        data object ScrollToTop: Event
    }
}


/**
 * Timeline search screen: search field in the top bar, selection actions and the photo grid with the results.
 */
@Composable
internal fun TimelineSearchScreen(
    viewModel: TimelineSearchViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Remembered once and shared by the event collector, which posts to it, and the Scaffold,
    // which displays it.
    val snackbarHostState = remember { SnackbarHostState() }
    // One grid state for both the event effect, which gets its gridState, and the content, so
    // scroll events act on the grid the user sees.
    val photoGridState = rememberPhotoGridState()
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onAction(TimelineSearchScreen.Action.OnResume) }
    // Started before the content is emitted, so events are collected no matter which branch the
    // content shows.
    TimelineSearchEventsEffect(viewModel.events, photoGridState.gridState, snackbarHostState)
    // The screen and its photo grid load their thumbnails through the cloud image loader.
    ProvideCloudImageLoader {
        // Passed positionally up to snackbarHostState; photoGridState is named because it follows
        // the defaulted modifier.
        TimelineSearchContent(
            state,
            viewModel::onAction,
            snackbarHostState,
            modifier,
            photoGridState = photoGridState,
        )
    }
}

/**
 * Handles the one-off events of the view model for as long as the given flow stays the same.
 */
@Composable
fun TimelineSearchEventsEffect(
    events: SharedFlow<TimelineSearchScreen.Event>,
    gridState: LazyGridState,
    snackbarHostState: SnackbarHostState,
) {
    // Without an activity, events are logged and dropped.
    val activity = LocalActivity.current
    // Read here and passed to the collector so it can resolve strings without its own Compose
    // context.
    val resources = LocalResources.current
    // Bound to this composable's place in the composition and cancelled when it leaves, so work
    // the collector launches cannot outlive the screen.
    val scope = rememberCoroutineScope()
    // Only events is a key, so the running collector keeps the activity, grid state, scope,
    // snackbar host and resources it was built with, even if those change later.
    LaunchedEffect(events) {
        events.collect(TimelineSearchEventsCollector(activity, gridState, scope, snackbarHostState, resources))
    }
}

/**
 * Stateless apart from the local focus flag: everything shown comes from state, and every input
 * leaves through onAction.
 */
@Composable
fun TimelineSearchContent(
    state: TimelineSearchScreen.State,
    onAction: (TimelineSearchScreen.Action) -> Unit,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    photoGridState: PhotoGridState,
) {
    // Reaches the search field through SearchTopAppBar's modifier, which is only applied while
    // nothing is selected.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Local UI state kept out of the view model; updated by onFocusChanged on the search field.
    var isSearchFieldFocused by remember { mutableStateOf(false) }
    val hasSelection = state.selectedItemIds.isNotEmpty()
    // Location suggestions are offered while typing or as long as nothing has been searched yet
    val showLocations = state.canSearchLocations && (isSearchFieldFocused || !state.hasSearch)
    // Clearing focus also sets isSearchFieldFocused to false, which hides the suggestions once a
    // search exists: with canSearchLocations and hasSearch both true, blurring turns showLocations
    // from true into false.
    val hideKeyboard: () -> Unit = {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
    // The keyboard is hidden and focus cleared before the query is submitted.
    val onSearch: () -> Unit = {
        hideKeyboard()
        onAction(TimelineSearchScreen.Action.OnQuerySubmitted)
    }
    // Back first leaves the selection mode
    BackHandler(enabled = hasSelection) { onAction(TimelineSearchScreen.Action.OnSelectionChanged(emptySet())) }
    // Keyed on the remembered requester, so it runs once per entry into the composition and reads
    // hasSearch only at that moment.
    LaunchedEffect(focusRequester) {
        if (!state.hasSearch) focusRequester.requestFocus()
    }
    // Also runs on the first composition; whenever locations become unavailable, the keyboard is
    // hidden and focus cleared.
    LaunchedEffect(state.canSearchLocations) {
        if (!state.canSearchLocations) hideKeyboard()
    }
    // Restarts whenever the selected id set changes by equality, so the grid follows selections
    // made outside it, such as the back handler clearing them.
    LaunchedEffect(state.selectedItemIds) {
        syncSelectionState(photoGridState, state)
    }
    // Selection changes in the grid are reported for as long as this grid state instance lives.
    LaunchedEffect(photoGridState) {
        // Passes the effect's own coroutine scope, so anything observeSelection starts in it is
        // cancelled when the grid state changes or this content leaves.
        observeSelection(photoGridState, onAction, this)
    }
    NovaTheme {
        Scaffold(
            modifier = modifier,
            topBar = {
                Column {
                    // The back button hides the keyboard before dispatching OnBackClicked. The
                    // focus modifiers passed here end up on the search input field.
                    SearchTopAppBar(
                        state = state,
                        onAction = onAction,
                        onBack = {
                            hideKeyboard()
                            onAction(TimelineSearchScreen.Action.OnBackClicked)
                        },
                        onSearch = onSearch,
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .onFocusChanged { isSearchFieldFocused = it.isFocused },
                    )
                    // The filter panel slides in below the top bar only while state.showFilters is
                    // true; changes are sent back as whole filter states.
                    AnimatedVisibility(visible = state.showFilters, modifier = Modifier.fillMaxWidth()) {
                        TimelineSearchFilters(
                            state = state.searchFilterState,
                            onStateChanged = { onAction(TimelineSearchScreen.Action.OnPhotoFilterChanged(it)) },
                        )
                    }
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { scaffoldPadding ->
            if (showLocations) {
                // Suggestions replace the results entirely, so the grid is not composed meanwhile;
                // its hoisted PhotoGridState survives and keeps the scroll position.
                TimelineSearchSuggestions(
                    suggestions = state.searchSuggestions,
                    status = state.suggestionsStatus,
                    onRetry = { onAction(TimelineSearchScreen.Action.OnRetrySuggestions) },
                    // The selection is sent before the suggestions are closed.
                    onSuggestionClick = {
                        onAction(TimelineSearchScreen.Action.OnSuggestionSelected(it))
                        hideKeyboard()
                    },
                    onSuggestionDelete = { onAction(TimelineSearchScreen.Action.OnSuggestionDeleted(it)) },
                    modifier = Modifier.padding(scaffoldPadding),
                )
            } else {
                // In this branch showLocations is always false, so the refresh flag inside reduces
                // to state.hasSearch.
                TimelineSearchResults(
                    state = state,
                    photoGridState = photoGridState,
                    showLocations = showLocations,
                    onAction = onAction,
                    modifier = Modifier.padding(scaffoldPadding),
                )
            }
        }
    }
}

@Composable
fun SearchTopAppBar(
    state: TimelineSearchScreen.State,
    onAction: (TimelineSearchScreen.Action) -> Unit,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier,
) {
    // With a selection the search field is replaced by the count, so three selected items show
    // "3"; the query stays in state.searchText.
    val selectedCount = state.selectedItemIds.size
    NovaTopAppBar(
        title = {
            if (selectedCount > 0) {
                Text(text = selectedCount.toString())
            } else {
                SearchInputField(
                    query = state.searchText,
                    onQueryChange = { onAction(TimelineSearchScreen.Action.OnQueryChanged(it)) },
                    onSearch = onSearch,
                    modifier = modifier,
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            SearchActions(selectedCount, onAction) { onAction(TimelineSearchScreen.Action.OnToggleFilters) }
        },
    )
}

@Composable
fun SearchInputField(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier,
) {
    // Controlled field: the text shown is the query passed in, so typing is visible only once the
    // view model writes it back into searchText. The keyboard's Search key calls onSearch, which
    // hides the keyboard and submits.
    NovaOutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(text = stringResource(R.string.cloud_search_hint)) },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        trailingIcon = if (query.isNotEmpty()) {
            {
                // Clearing goes through onQueryChange with an empty string, the same path as
                // typing.
                IconButton(onClick = { onQueryChange("") }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        } else {
            // No trailing slot for an empty query, so the clear button disappears as soon as
            // searchText is empty.
            null
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        singleLine = true,
    )
}

/**
 * Filter button without a selection, otherwise delete, move and an overflow menu for the selected items.
 */
@Composable
fun SearchActions(
    selectedCount: Int,
    onAction: (TimelineSearchScreen.Action) -> Unit,
    onFilterClick: () -> Unit,
) {
    // Keyed on selectedCount, so any change in the selection size closes an open menu; going from
    // two to three selected items resets it to false.
    var menuExpanded by remember(selectedCount) { mutableStateOf(false) }
    if (selectedCount == 0) {
        // Without a selection the only action toggles the filter panel through OnToggleFilters.
        NovaTooltipIconButton(onFilterClick, stringResource(R.string.cloud_menu_filter), Filter)
    } else {
        // Delete and move are offered for any selection size, one item or many.
        NovaTooltipIconButton(
            { onAction(TimelineSearchScreen.Action.OnResourceAction(TimelineSearchScreen.ResourceAction.DELETE)) },
            stringResource(R.string.cloud_button_delete),
            Delete,
        )
        NovaTooltipIconButton(
            { onAction(TimelineSearchScreen.Action.OnResourceAction(TimelineSearchScreen.ResourceAction.MOVE)) },
            stringResource(R.string.cloud_button_move),
            FolderArrow,
        )
        // The Box anchors the dropdown to the overflow button.
        Box {
            NovaTooltipIconButton(
                { menuExpanded = true },
                stringResource(R.string.cloud_file_list_more_description),
                DotsVertical,
            )
            NovaDropdownMenu(menuExpanded, { menuExpanded = false }) {
                // Share and show-in-folder only apply to a single resource; download and copy to
                // any selection. The menu is closed before the action is dispatched.
                buildList {
                    // With one item selected the menu lists share, show in folder, download and
                    // copy; with two or more only download and copy.
                    if (selectedCount == 1) {
                        add(ResourceActionMenuEntry(TimelineSearchScreen.ResourceAction.SHARE, R.string.cloud_menu_create_share, Share))
                        add(ResourceActionMenuEntry(TimelineSearchScreen.ResourceAction.FIND_IN_FOLDER, R.string.cloud_menu_show_in_folder, Folder))
                    }
                    add(ResourceActionMenuEntry(TimelineSearchScreen.ResourceAction.DOWNLOAD, R.string.cloud_button_download, Download))
                    add(ResourceActionMenuEntry(TimelineSearchScreen.ResourceAction.COPY, R.string.cloud_button_copy, Copy))
                }.forEach { entry ->
                    NovaDropdownMenuItem(
                        text = { Text(text = stringResource(entry.labelRes)) },
                        onClick = {
                            menuExpanded = false
                            onAction(TimelineSearchScreen.Action.OnResourceAction(entry.action))
                        },
                        leadingIcon = { NovaIcon(entry.icon, contentDescription = null) },
                    )
                }
            }
        }
    }
}

@Composable
fun TimelineSearchResults(
    state: TimelineSearchScreen.State,
    photoGridState: PhotoGridState,
    showLocations: Boolean,
    onAction: (TimelineSearchScreen.Action) -> Unit,
    modifier: Modifier,
) {
    // Remembered so the pull offset and indicator animation survive recomposition.
    val pullToRefreshState = rememberPullToRefreshState()
    // Refreshing only makes sense for an actual search while no location suggestions are shown
    val isRefreshEnabled = state.hasSearch && !showLocations
    // Items take priority over loadingState: a refresh that reports Loading or Error while old
    // items exist still shows the grid.
    val hasItems = state.photoGridItems.isNotEmpty()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Takes all height left in the column. Pulling only dispatches OnRefresh while
        // isRefreshEnabled holds, and the spinner follows state.isRefreshing.
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { onAction(TimelineSearchScreen.Action.OnRefresh) },
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = state.isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            },
            enabled = isRefreshEnabled,
        ) {
            // With no items, a failed search shows the retry banner and a loading one shows
            // progress; otherwise nothing is shown before a search, and the no-results text after one.
            if (hasItems) {
                // Stays on screen during a refresh, with the indicator drawn above it.
                PhotoGrid(
                    gridItems = state.photoGridItems,
                    state = photoGridState,
                    onItemClick = ResourceItemClick(onAction),
                    onScrollChanged = { onAction(TimelineSearchScreen.Action.OnScrollChanged(it)) },
                )
            } else if (state.loadingState == TimelineSearchScreen.LoadingState.Error) {
                // Sits at the top of the pull area at full width instead of centered, and can
                // still be pulled when refreshing is enabled.
                RetryBanner(
                    onRetry = { onAction(TimelineSearchScreen.Action.OnRetry) },
                    modifier = Modifier.fillMaxWidth(),
                )
            } else if (state.loadingState == TimelineSearchScreen.LoadingState.Loading) {
                // Fills the pull area and centers the spinner.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (state.hasSearch) {
                // Only after a search; before any search, with nothing loading or failed, the area
                // stays blank.
                EmptyResultsContent(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
fun RetryBanner(
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    val spacing = LocalNovaSpacing.current
    // Stacks the error text above the retry button, separated by the theme's small spacing.
    Column(
        modifier = modifier.padding(horizontal = spacing.m, vertical = spacing.xs),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.cloud_content_load_failure),
            color = LocalNovaColorScheme.current.error,
            style = LocalNovaTypography.current.bodyMedium,
        )
        NovaButton(onClick = onRetry) {
            Text(text = stringResource(R.string.cloud_button_retry))
        }
    }
}

@Composable
fun EmptyResultsContent(modifier: Modifier) {
    // Pads the text by the theme's large spacing and centers it in the space the caller gives.
    Box(
        modifier = modifier.padding(LocalNovaSpacing.current.l),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.cloud_search_no_results),
            color = LocalNovaColorScheme.current.onSurfaceVariant,
            style = LocalNovaTypography.current.bodyLarge,
        )
    }
}
