package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.ListSection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Groups the timeline search screen's state, the actions it accepts and the events it emits.
 */
object TimelineSearchScreen {

    /**
     * Its collections are immutable types, so a State cannot be changed through its lists or sets.
     * A different state needs a new instance, for example through copy.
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
             * Starting state before any query: empty text, no results, filters hidden, nothing
             * selected, location search allowed, and suggestions and loading idle.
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
     * Sealed, so an exhaustive when over Action fails to compile until a newly added case is
     * handled.
     */
    sealed interface Action {
        data object OnToggleFilters : Action

        //Filter actions
        data class OnPhotoFilterChanged(val timelineSearchFilterState: TimelineSearchFilterState) : Action
        data class OnSuggestionSelected(val suggestion: TimelineSearchSuggestion) : Action
        data class OnSuggestionDeleted(val suggestion: TimelineSearchSuggestion) : Action
        data class OnQueryChanged(val query: String) : Action
        data object OnQuerySubmitted : Action

        data class OnItemClick(val resource: PhotoGridItem.Resource): Action
        data class OnScrollChanged(val position: Int): Action

        /**
         * Carries a whole set of ids rather than one change, so an empty set means nothing is
         * selected.
         */
        data class OnSelectionChanged(val selectedIds: Set<String>): Action
        data class OnResourceAction(val operation: ResourceAction): Action

        data object OnRetry : Action
        data object OnResume : Action
        data object OnRefresh: Action
        data object OnRetrySuggestions: Action
        data object OnBackClicked : Action
    }

    /**
     * Sealed like Action, so exhaustive when expressions must cover every new event.
     */
    sealed interface Event {
        /**
         * Unless the caller passes other values, the defaults tag the open as coming from the
         * timeline and use a cached preview size of 360.
         */
        data class LaunchMediaBrowser(
            val resources: List<ResourceBasic>,
            val selectedResource: Resource,
            val fileOpenScreen: FileOpenScreen = FileOpenScreen.TIMELINE,
            val cachedPreviewSize: Int = 360
        ) : Event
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

        data class OpenCopy(val resources: ArrayList<Resource>) : Event
        data class OpenMove(val resources: ArrayList<Resource>) : Event

        data class ShowMessage(val message: StringValue.Resource): Event
        data object ScrollToTop: Event
    }
}
