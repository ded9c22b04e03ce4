/*
 * Backs the album detail screen by holding a screen state flow and a one-off event flow. At
 * creation it starts collecting the album from the repository, fetches its children for each
 * emission and publishes them as grid items with an Empty or Done loading state. onAction turns UI
 * actions into state changes such as selection, dialog and loading state, into events such as
 * navigation, viewers and snackbars, and into analytics calls. Most actions read the album id from
 * the current state, so they return early, or in one case throw, until the first album has
 * arrived. OnConfirmDialog acts on whichever dialog an earlier delete action stored in the state.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsListLayout
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionObjectType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.mail.tracking2.model.withListContext
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository
import com.meltarix.portal.android.onlinestorage.album.ui.detail.AlbumDetailScreen.Action
import com.meltarix.portal.android.onlinestorage.album.ui.detail.AlbumDetailScreen.Event
import com.meltarix.portal.android.onlinestorage.album.ui.detail.AlbumDetailScreen.State
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * albumId is used only to start the album collection in init; every later action takes the id from
 * the loaded state instead.
 */
internal class AlbumDetailViewModel(
    albumId: String,
    internal val albumRepository: AlbumRepository,
    private val developerPreferences: DeveloperPreferences,
    private val analyticsHelper: AlbumDetailAnalyticsHelper,
    private val transferHelper: TransferHelper,
) : ViewModel() {

    /**
     * Starts as State.Initial, and every write goes through update with copy, so fields an action
     * doesn't touch are kept.
     */
    private val _state = MutableStateFlow<State>(State.Initial)
    val state = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is dropped, and emit suspends
     * while a collector is slow, which is why every emission below runs inside a coroutine.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    init {
        // Null album values are skipped, and each non-null emission triggers a fresh albumChildren
        // fetch inside the suspending map, so the grid follows every album update.
        albumRepository
            .album(albumId)
            .filterNotNull()
            .map { album ->
                val resources = albumRepository.albumChildren(album.id)

                // Thumbnails are requested at 360 by 360, and video is detected by MIME prefix:
                // "video/mp4" gives true and "image/jpeg" gives false.
                val photoGridItems =
                    resources.map { resource ->
                        PhotoGridItem.Resource(
                            id = resource.resourceId,
                            thumbnailUrl =
                            ThumbnailUtils.buildThumbnailUrl(resource, 360, 360),
                            isVideo = resource.mimeType.startsWith("video/"),
                        )
                    }

                album to photoGridItems
            }
            .onEach { (album, photoItems) ->
                _state.update {
                    // loadingState is overwritten here, and the successful removal path never
                    // resets it, so LoadingTopAppBar lasts until this block runs again.
                    it.copy(
                        album = album,
                        items = photoItems.toImmutableList(),
                        loadingState =
                        when {
                            // For example, an album with no children shows Empty, while one with
                            // three shows Done.
                            photoItems.isEmpty() -> State.LoadingState.Empty
                            else -> State.LoadingState.Done
                        },
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI actions; each branch may return early, and that return also skips
     * any analytics call placed after it in the same branch.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.OnStart ->
                analyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "reminder-album",
                        BusinessEventType.SCREEN_VIEW,
                        null,
                        null,
                        ApplicationArea.CLOUD,
                        listOf(
                            EventType(0),
                            AnalyticsFolderType.ReminderAlbum.shownAs(AnalyticsListLayout.Timeline).withListContext(),
                        ),
                    )
                )

            is Action.OnBackClicked -> {
                // Navigation is emitted asynchronously, while the analytics call below runs
                // immediately without waiting for the event to be delivered.
                viewModelScope.launch {
                    _events.emit(Event.GoBack)
                }

                analyticsHelper.trackAlbumToolbarUserActionEvent(
                    "toolbar.back-icon",
                    AnalyticsUserActionType.Open,
                    AnalyticsUserActionObjectType.File,
                )
            }

            is Action.OnSelectionChanged ->
                _state.update { it.copy(selectedItemIds = action.selectedIds.toImmutableSet()) }

            is Action.OnItemClick -> {
                val clickedItem = action.item
                // Unlike the other branches, a click before the album has loaded throws here
                // instead of returning quietly.
                val albumId = _state.value.album?.id ?: error("No album id")

                viewModelScope.launch {
                    // Any failure from the fetch or the emission is logged and then turned into
                    // null by getOrNull; it is not shown.
                    runCatching { albumRepository.albumChildren(albumId) }
                        .mapCatching { list ->
                            if (list.isEmpty()) {
                                Timber.e("Album $albumId has no resources")
                                // Returning here yields a successful Unit result, so nothing is
                                // emitted and onFailure does not run.
                                return@mapCatching
                            }

                            // If the clicked id is missing from the freshly fetched list, for
                            // example after a removal, the viewer opens on the first resource
                            // instead.
                            val clickedResource = list.firstOrNull { it.resourceId == clickedItem.id }
                                ?: list.first()

                            // The developer flag is read when the event is built, so toggling it
                            // affects the next click without restarting the screen.
                            _events.emit(
                                Event.OpenMediaViewer(
                                    isNewPreviewerEnabled = developerPreferences.preferences.getBoolean(
                                        "debug_unified_file_previewer_in_cloud_feature", false
                                    ),
                                    resources = list,
                                    selectedResource = clickedResource
                                )
                            )
                        }
                        .onFailure { error ->
                            Timber.e(error, "Failed to open media viewer for album $albumId")
                        }
                        .getOrNull()
                }
            }

            is Action.OnMoreOptionsClicked -> {
                // The count is read from the state at the time of the click and decides whether
                // the exposure event below is sent.
                val selectedCount = _state.value.selectedItemIds.size

                analyticsHelper.trackAlbumToolbarUserActionEvent(
                    "toolbar.more-options-icon",
                    AnalyticsUserActionType.Open,
                    AnalyticsUserActionObjectType.File,
                )

                // The exposure event is logged only for exactly one selected item; zero or several
                // selections send only the toolbar action.
                if (selectedCount == 1) {
                    val extras = AnalyticsExtraBuilder().apply {
                        userInteraction("image-selected.more-options-menu") {}
                        cloudListInfo(
                            AnalyticsFolderType.ReminderAlbum.shownAs(AnalyticsListLayout.Timeline).withListContext()
                        )
                    }.extras.toList()

                    analyticsHelper.analytics.logEvent(
                        AnalyticsEvent(
                            "reminder-album",
                            BusinessEventType.EXPOSE,
                            null,
                            "reminder-album",
                            ApplicationArea.CLOUD,
                            extras,
                        )
                    )
                }
            }

            is Action.OnDeleteAlbumClicked -> {
                // Storing the dialog in state is what lets OnConfirmDialog know later that the
                // whole album should be deleted.
                val dialog = State.Dialog.DeleteAlbum
                _state.update { it.copy(dialog = dialog) }

                analyticsHelper.trackAlbumToolbarUserActionEvent(
                    "toolbar.more-options-delete",
                    AnalyticsUserActionType.Delete,
                    AnalyticsUserActionObjectType.PhotoAlbum,
                )
                analyticsHelper.trackAlbumDeleteDialogExposeEvent(dialog)
            }

            is Action.OnDeleteSelectedClicked -> {
                val selectedCount = _state.value.selectedItemIds.size
                val totalCount = _state.value.items.size
                // With 5 of 5 items selected this gives RemoveAllPhotos; with 2 of 5 it gives
                // RemovePhotos(2); with 0 of 0 the guard on a positive count gives
                // RemovePhotos(0).
                val dialog =
                    if (selectedCount > 0 && selectedCount == totalCount) {
                        State.Dialog.RemoveAllPhotos
                    } else {
                        State.Dialog.RemovePhotos(selectedCount)
                    }

                _state.update { it.copy(dialog = dialog) }
                analyticsHelper.trackAlbumDeleteDialogExposeEvent(dialog)
            }

            is Action.OnSetCoverPhotoClicked -> {
                // Requires a loaded album and exactly one selected id; otherwise the branch ends
                // with no request and no analytics.
                val albumId = _state.value.album?.id ?: return
                val selectedItemId = _state.value.selectedItemIds.singleOrNull() ?: return
                viewModelScope.launch {
                    // The resource object is looked up in a fresh children list, and if the id is
                    // no longer present the coroutine ends silently.
                    val resource = albumRepository.albumChildren(albumId).firstOrNull { resource ->
                        resource.resourceId == selectedItemId
                    } ?: return@launch

                    albumRepository.updateCoverPhoto(resource, albumId)
                        .onSuccess {
                            // The selection is cleared by an event, not here; selectedItemIds in
                            // state is left as it is by this branch.
                            _events.emit(Event.ClearSelection)
                            _events.emit(
                                Event.ShowSnackbar(
                                    StringValue.Resource(R.string.cloud_album_cover_photo_update_success)
                                )
                            )
                        }
                        .onFailure { error ->
                            Timber.e(error, "Failed to set cover photo for album $albumId")
                            _events.emit(
                                Event.ShowSnackbar(StringValue.Resource(R.string.cloud_album_cover_photo_update_error)),
                            )
                        }
                }

                analyticsHelper.trackAlbumToolbarUserActionEvent(
                    "image-selected.more-options-menu.set-as-cover",
                    AnalyticsUserActionType.SetAsCover,
                    AnalyticsUserActionObjectType.ReminderAlbum
                )
            }

            is Action.OnDownloadSelectedClicked -> {
                // Download needs a loaded album and a non-empty selection, and it returns quietly
                // otherwise.
                val albumId = _state.value.album?.id ?: return
                val selectedIds = _state.value.selectedItemIds
                if (selectedIds.isEmpty()) {
                    return
                }
                viewModelScope.launch {
                    // The selection was captured before launch; ids no longer among the album's
                    // children are dropped, so fewer resources than selected may be downloaded.
                    val selectedResources = albumRepository
                        .albumChildren(albumId)
                        .filter {
                            selectedIds.contains(it.resourceId)
                        }
                    transferHelper.startDownload(selectedResources)
                    _events.emit(Event.ClearSelection)
                }
            }

            is Action.OnInfoClicked -> {
                // Info is shown only for exactly one selected item; any other count returns
                // without an event.
                val albumId = _state.value.album?.id ?: return
                val selectedIds = _state.value.selectedItemIds
                val selectedCount = selectedIds.size
                if (selectedCount != 1) {
                    return
                }
                viewModelScope.launch {
                    // Because the selection holds exactly one id, the first resource contained in
                    // it is that item.
                    val resource = albumRepository.albumChildren(albumId)
                        .firstOrNull { selectedIds.contains(it.resourceId) }
                        ?: return@launch
                    _events.emit(
                        Event.OpenInfo(resource)
                    )
                }
            }

            is Action.OnConfirmDialog -> {
                // Album id, dialog and selection are captured before the state is cleared below,
                // so the launched work keeps its own copies.
                val albumId = _state.value.album?.id
                val dialog = _state.value.dialog
                val selectedItemIds = _state.value.selectedItemIds.toList()

                if (albumId != null) {
                    when (dialog) {
                        is State.Dialog.DeleteAlbum, is State.Dialog.RemoveAllPhotos -> {
                            viewModelScope.launch {
                                albumRepository.deleteAlbum(albumId)
                                    .onSuccess { _events.emit(Event.GoBack) }
                                    .onFailure { error ->
                                        Timber.e(error, "Failed to delete album $albumId")

                                        _events.emit(
                                            Event.ShowSnackbar(
                                                StringValue.Resource(R.string.cloud_album_delete_error)
                                            )
                                        )
                                    }
                            }
                        }

                        is State.Dialog.RemovePhotos ->
                            if (selectedItemIds.isNotEmpty()) {
                                // The top-bar loading indicator is set before the request starts;
                                // only a failure resets it to Done here.
                                _state.update { it.copy(loadingState = State.LoadingState.LoadingTopAppBar) }

                                viewModelScope.launch {
                                    albumRepository.removeResourcesFromAlbum(albumId, selectedItemIds)
                                        .onFailure { error ->
                                            Timber.e(error, "Failed to remove resources from album $albumId")

                                            _state.update { it.copy(loadingState = State.LoadingState.Done) }

                                            _events.emit(
                                                Event.ShowSnackbar(
                                                    StringValue.Resource(R.string.cloud_album_remove_photos_error)
                                                )
                                            )
                                        }
                                }
                            }

                        // With no dialog open there is nothing to confirm, but the selection is
                        // still cleared below.
                        null -> {}
                    }
                }

                // This runs right away, even with no album id and before any launched deletion or
                // removal finishes, so dialog and selection disappear at once.
                _state.update { it.copy(selectedItemIds = persistentSetOf(), dialog = null) }

                // The captured dialog is used because the state value has just been cleared.
                if (dialog != null) {
                    analyticsHelper.trackAlbumDeleteDialogUserActionEvent(
                        dialog,
                        "confirm-button",
                    )
                }
            }

            is Action.OnDismissDialog -> {
                // The dialog is read before the state is cleared, so the cancel analytics still
                // knows which dialog was shown.
                _state.value.dialog?.let { dialog ->
                    analyticsHelper.trackAlbumDeleteDialogUserActionEvent(
                        dialog,
                        "cancel-button",
                    )
                }

                _state.update { it.copy(dialog = null) }
            }

            is Action.OnDismissDialogOutside -> {
                // Same as a normal dismissal, but this one is logged as "close" for a dismissal
                // outside the dialog.
                _state.value.dialog?.let { dialog ->
                    analyticsHelper.trackAlbumDeleteDialogUserActionEvent(
                        dialog,
                        "close",
                    )
                }

                _state.update { it.copy(dialog = null) }
            }

            is Action.OnAlbumThumbnailClicked -> {
                // Before the album has loaded, a thumbnail click does nothing.
                val albumId = _state.value.album?.id ?: return
                viewModelScope.launch {
                    _events.emit(Event.OpenStoryViewer(albumId))
                }
            }
        }
    }
}
