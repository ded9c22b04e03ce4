package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.album.repository.model.Album
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Groups the actions, one-off events and state for the album detail screen.
 */
object AlbumDetailScreen {

    sealed interface Action {
        data object OnDismissDialog : Action
        data object OnBackClicked : Action
        data object OnDownloadSelectedClicked : Action
        data object OnInfoClicked : Action
        data object OnDeleteSelectedClicked : Action
        data object OnMoreOptionsClicked : Action
        data object OnDeleteAlbumClicked : Action
        data object OnSetCoverPhotoClicked : Action
        data object OnConfirmDialog : Action
        data object OnStart : Action
        data object OnDismissDialogOutside : Action
        data class OnSelectionChanged(val selectedIds: Set<String>) : Action
        data class OnItemClick(val item: PhotoGridItem.Resource) : Action
        data object OnAlbumThumbnailClicked : Action
    }

    sealed interface Event {
        data object GoBack : Event
        data class ShowSnackbar(val message: StringValue.Resource) : Event
        data object ClearSelection : Event
        /**
         * The defaults let callers set only the flag, the resource list and the selected resource;
         * fileOpenScreen is always ALBUM_DETAIL unless a caller overrides it.
         */
        data class OpenMediaViewer(
            val isNewPreviewerEnabled: Boolean,
            val resources: List<ResourceBasic>,
            val selectedResource: Resource,
            val fileOpenScreen: FileOpenScreen = FileOpenScreen.ALBUM_DETAIL,
            val cachedPreviewSize: Int = 360,
        ) : Event
        data class OpenInfo(val resource: Resource) : Event
        data class OpenStoryViewer(val albumId: String) : Event
    }

    /**
     * Items and selected ids use immutable collections, so a state value cannot be changed after
     * it is built; each change needs a new copy.
     */
    data class State(
        val album: Album?,
        val items: ImmutableList<PhotoGridItem>,
        val selectedItemIds: ImmutableSet<String>,
        val loadingState: LoadingState,
        val dialog: Dialog?,
    ) {
        sealed class LoadingState {
            data object Loading : LoadingState()
            data object LoadingTopAppBar : LoadingState()
            data object Done : LoadingState()
            data object Empty : LoadingState()
        }

        sealed interface Dialog {
            /**
             * Only RemovePhotos carries a count; RemoveAllPhotos and DeleteAlbum carry no data.
             */
            data class RemovePhotos(val count: Int) : Dialog
            data object RemoveAllPhotos : Dialog
            data object DeleteAlbum : Dialog
        }

        companion object {
            /**
             * The screen starts in Loading with no album, no items, no selection and no dialog, so
             * nothing is shown as empty before the first real update.
             */
            val Initial = State(
                album = null,
                items = persistentListOf(),
                selectedItemIds = persistentSetOf(),
                loadingState = LoadingState.Loading,
                dialog = null,
            )
        }
    }
}
