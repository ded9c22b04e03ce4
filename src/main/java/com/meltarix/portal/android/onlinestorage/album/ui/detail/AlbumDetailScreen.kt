/*
 * Renders an album's detail page: a header and photo grid, a top bar that turns into a selection
 * bar, confirmation dialogs and a snackbar host. Data moves one way. The view model's State is
 * collected and passed down, user input goes back as Action values through onAction, and one-off
 * Event values are handled by collectAlbumDetailEvents. Selection lives in PhotoGridState and is
 * copied into State.selectedItemIds through a snapshotFlow, so clicks write the grid state while
 * the bars and back handler read the view model's copy. LoadingState chooses both the body and
 * which top bar appears when nothing is selected.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.EmptyScreenState
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.EmptyScreen
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.compound.button.NovaTooltipIconButton
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.icon.filled.Info
import com.meltarix.portal.android.designsystem.icon.filled.Play
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.icon.outlined.Delete
import com.meltarix.portal.android.designsystem.icon.outlined.Download
import com.meltarix.portal.android.designsystem.icon.outlined.Check
import com.meltarix.portal.android.designsystem.icon.outlined.Close
import com.meltarix.portal.android.designsystem.icon.outlined.Image
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.album.repository.model.Album
import com.meltarix.portal.android.onlinestorage.compose.ProvideCloudImageLoader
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


/**
 * Groups the contract shared by this screen and its view model: the actions it sends, the events
 * it receives and the state it renders.
 */
object AlbumDetailScreen {

    /**
     * Everything the screen reports to viewModel.onAction. OnDismissDialog comes from the Cancel
     * button and OnDismissDialogOutside from the dialog's dismiss request, so the view model can
     * tell the two apart.
     */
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
        /**
         * Sent on every ON_START, including each return to this screen, not only the first one.
         */
        data object OnStart : Action
        data object OnDismissDialogOutside : Action
        /**
         * Carries a copy made with toSet, so later edits to the grid's live selection do not
         * change a set that has already been sent.
         */
        data class OnSelectionChanged(val selectedIds: Set<String>) : Action
        data class OnItemClick(val item: PhotoGridItem.Resource) : Action
        data object OnAlbumThumbnailClicked : Action
    }

    /**
     * One-off effects the view model emits; the screen's event collector consumes them with the
     * back dispatcher, activity, snackbar host, resources, context and grid state it is given.
     */
    sealed interface Event {
        data object GoBack : Event
        data class ShowSnackbar(val message: StringValue.Resource) : Event
        data object ClearSelection : Event
        /**
         * The defaults let the view model supply only the flag, the resource list and the chosen
         * resource.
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
     * Album stays null until loaded; the header then shows an empty title and a null thumbnail
     * model.
     */
    data class State(
        val album: Album?,
        val items: ImmutableList<PhotoGridItem>,
        val selectedItemIds: ImmutableSet<String>,
        val loadingState: LoadingState,
        val dialog: Dialog?,
    ) {
        /**
         * Loading shows a centred indicator under the default bar. LoadingTopAppBar keeps the grid
         * but shows a bar with only a back button. Done shows the grid. Empty shows the
         * empty-screen art.
         */
        sealed class LoadingState {
            data object Loading : LoadingState()
            data object LoadingTopAppBar : LoadingState()
            data object Done : LoadingState()
            data object Empty : LoadingState()
        }

        /**
         * Each variant picks its own title, message and confirm text in AlbumDetailDialog;
         * confirming sends the same OnConfirmDialog whatever the variant.
         */
        sealed interface Dialog {
            data class RemovePhotos(val count: Int) : Dialog
            data object RemoveAllPhotos : Dialog
            data object DeleteAlbum : Dialog
        }

        companion object {
            /**
             * The first frame therefore shows the loading indicator, with no album, no items, no
             * selection and no dialog.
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


@Composable
internal fun AlbumDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: AlbumDetailViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates made in the
    // background reach the UI on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Remembered here so the selection survives recomposition and is shared by the grid, the bars,
    // the back handler and the event collector.
    val photoGridState = rememberPhotoGridState()

    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.onAction(AlbumDetailScreen.Action.OnStart)
    }

    // The grid state owns the selection. snapshotFlow emits the current ids once, then only when
    // they change, so the view model sees each selection without repeats. Keyed on Unit, this runs
    // once while the screen stays composed.
    LaunchedEffect(Unit) {
        snapshotFlow {
            // Reading _selectedIds inside the block is what subscribes the flow to selection
            // changes.
            photoGridState.selectionState._selectedIds.toSet()
        }.collect { selectedIds ->
            viewModel.onAction(AlbumDetailScreen.Action.OnSelectionChanged(selectedIds))
        }
    }

    // With a selection, back clears it instead of leaving the screen. The flag follows the view
    // model's copy, so it turns on only after the selection flow has delivered a non-empty set.
    BackHandler(enabled = state.selectedItemIds.isNotEmpty()) {
        photoGridState.clearSelection()
    }

    // Null when no dispatcher owner is in the composition; it is passed on as is.
    val dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    val activity = LocalActivity.current
    val context = LocalContext.current
    // One host shared by the event collector, which shows messages, and the scaffold, which
    // displays them.
    val snackbarHostState = remember { SnackbarHostState() }
    val resources = LocalResources.current

    // Events are handled one at a time. showSnackbar suspends until the snackbar is dismissed, so
    // a later event such as GoBack waits behind a visible message. The effect restarts if the
    // events flow instance changes.
    LaunchedEffect(viewModel.events) {
        // Every argument is captured at launch. Because the effect is keyed only on the events
        // flow, a later change to the dispatcher, activity or resources is not seen until the
        // effect restarts.
        collectAlbumDetailEvents(viewModel, dispatcher, activity, snackbarHostState, resources, context, photoGridState)
    }

    // The grid's tiles read LocalCloudImageLoader, so the content is composed inside its provider.
    NovaTheme {
        ProvideCloudImageLoader {
            // Every action goes straight to the view model through the method reference.
            AlbumDetailContent(
                state = state,
                onAction = viewModel::onAction,
                photoGridState = photoGridState,
                snackbarHostState = snackbarHostState,
            )
        }
    }
}

/** The grid state owns the selection; clearing it reaches the view model through the selection flow. */
private fun PhotoGridState.clearSelection() = selectionState._selectedIds.clear()

/**
 * Holds no state of its own apart from the default snackbar host; everything else comes in as
 * arguments.
 */
@Composable
private fun AlbumDetailContent(
    state: AlbumDetailScreen.State,
    onAction: (AlbumDetailScreen.Action) -> Unit,
    photoGridState: PhotoGridState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    modifier: Modifier = Modifier,
) {
    NovaScaffold(
        topBar = {
            // Fades only when the bar changes between none and some selected, not on each count
            // change.
            Crossfade(targetState = state.selectedItemIds.isEmpty()) { isSelectionEmpty ->
                if (!isSelectionEmpty) {
                    // Select all adds only the ids of PhotoGridItem.Resource entries, so other
                    // kinds of grid items can never be selected this way.
                    AlbumSelectionTopAppBar(
                        selectedCount = state.selectedItemIds.size,
                        onBackClick = { photoGridState.clearSelection() },
                        onSelectAllClick = {
                            photoGridState.selectionState._selectedIds.addAll(
                                state.items.filterIsInstance<PhotoGridItem.Resource>().map { it.id },
                            )
                        },
                        onDeselectAllClick = { photoGridState.clearSelection() },
                        onInfoClick = { onAction(AlbumDetailScreen.Action.OnInfoClicked) },
                        onSetCoverPhotoClick = { onAction(AlbumDetailScreen.Action.OnSetCoverPhotoClicked) },
                        onDownloadClick = { onAction(AlbumDetailScreen.Action.OnDownloadSelectedClicked) },
                        // The view model picks the dialog: removing every item asks to remove all.
                        onRemoveClick = { onAction(AlbumDetailScreen.Action.OnDeleteSelectedClicked) },
                    )
                } else if (state.loadingState is AlbumDetailScreen.State.LoadingState.LoadingTopAppBar) {
                    // While photos are being removed the bar offers no actions.
                    AlbumDetailLoadingTopAppBar(onAction = onAction)
                } else {
                    // Shown whenever nothing is selected and the state is not LoadingTopAppBar,
                    // which includes Loading and Empty.
                    AlbumDetailTopAppBar(
                        onAction = onAction,
                    )
                }
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        content = { innerPadding ->
            val contentModifier = modifier
                .consumeWindowInsets(innerPadding)
                .padding(innerPadding)
            // The body follows the loading state: an indicator, the loaded grid or the empty screen.
            when (state.loadingState) {
                // During Loading the selection bar cannot appear, because there are no grid items
                // to select.
                AlbumDetailScreen.State.LoadingState.Loading ->
                    Box(contentModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        NovaLoadingIndicator()
                    }
                // LoadingTopAppBar keeps the grid visible; only the top bar changes.
                AlbumDetailScreen.State.LoadingState.Done,
                AlbumDetailScreen.State.LoadingState.LoadingTopAppBar -> AlbumDetailLoadedContent(
                    modifier = contentModifier,
                    state = state,
                    onAction = onAction,
                    photoGridState = photoGridState,
                )
                // The third EmptyScreenState argument is null here; only the image and title are
                // given.
                AlbumDetailScreen.State.LoadingState.Empty -> EmptyScreen(
                    contentModifier,
                    EmptyScreenState(R.drawable.cloud_empty_allfiles, R.string.cloud_empty_simple_timeline_title, null),
                )
            }
        },
    )
    // Drawn outside the scaffold and shown whenever state.dialog is set; it closes only when the
    // view model clears the dialog. On confirm, the action is sent before the selection is
    // cleared. The cleared set reaches the view model later through the selection flow, so the
    // view model receives OnConfirmDialog while its copy still holds the old selection.
    state.dialog?.let { dialog ->
        AlbumDetailDialog(
            dialog = dialog,
            onConfirmClick = {
                onAction(AlbumDetailScreen.Action.OnConfirmDialog)
                photoGridState.clearSelection()
            },
            onDismiss = { onAction(AlbumDetailScreen.Action.OnDismissDialogOutside) },
            onCancelClick = { onAction(AlbumDetailScreen.Action.OnDismissDialog) },
        )
    }
}

/**
 * Used while the view model reports LoadingTopAppBar; it offers back navigation and nothing else.
 */
@Composable
fun AlbumDetailLoadingTopAppBar(
    onAction: (AlbumDetailScreen.Action) -> Unit,
) {
    NovaTopAppBar(
        title = {},
        navigationIcon = {
            AlbumDetailBackNavigationIcon(onAction = onAction)
        },
        actions = {},
    )
}

/**
 * The header is passed as the grid's header slot, so it scrolls with the photos.
 */
@Composable
fun AlbumDetailLoadedContent(
    state: AlbumDetailScreen.State,
    onAction: (AlbumDetailScreen.Action) -> Unit,
    photoGridState: PhotoGridState,
    modifier: Modifier,
) {
    PhotoGrid(
        gridItems = state.items,
        state = photoGridState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = LocalNovaSpacing.current.m),
        header = {
            AlbumHeader(
                modifier = Modifier
                    .padding(bottom = LocalNovaSpacing.current.s)
                    .fillMaxWidth(),
                albumTitle = state.album?.name.orEmpty(),
                representativePhotoUrl = state.album?.thumbnailUrl,
                itemCount = state.items.size,
                onRepresentativePhotoClick = { onAction(AlbumDetailScreen.Action.OnAlbumThumbnailClicked) },
            )
        },
        onItemClick = { onAction(AlbumDetailScreen.Action.OnItemClick(it)) },
    )
}

/**
 * The default bar: more options and delete album, each sent as an action.
 */
@Composable
fun AlbumDetailTopAppBar(
    onAction: (AlbumDetailScreen.Action) -> Unit,
) {
    // Back navigation plus a single delete-album button.
    NovaTopAppBar(
        title = {},
        navigationIcon = {
            AlbumDetailBackNavigationIcon(onAction = onAction)
        },
        actions = {
            Row {
                // The arguments are positional: the click handler, then the tooltip and label
                // text, then the icon.
                NovaTooltipIconButton(
                    { onAction(AlbumDetailScreen.Action.OnDeleteAlbumClicked) },
                    stringResource(R.string.cloud_search_gallery_action_delete),
                    Delete,
                )
            }
        },
    )
}

/**
 * Selection mode bar. The title is the raw selected count, and every button calls back through a
 * lambda instead of sending actions itself.
 */
@Composable
fun AlbumSelectionTopAppBar(
    selectedCount: Int,
    onBackClick: () -> Unit,
    onSelectAllClick: () -> Unit,
    onDeselectAllClick: () -> Unit,
    onInfoClick: () -> Unit,
    onSetCoverPhotoClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // Info and set-as-cover need exactly one selected item, remove at least one. Select all,
    // deselect all and download always show.
    NovaTopAppBar(
        title = { Text(text = selectedCount.toString()) },
        navigationIcon = {
            NovaTooltipIconButton(
                onBackClick,
                stringResource(R.string.cloud_navigate_back),
                ArrowLeft,
            )
        },
        actions = {
            Row {
                NovaTooltipIconButton(
                    onDeselectAllClick,
                    stringResource(R.string.cloud_search_gallery_action_deselect_all),
                    Close,
                )
                NovaTooltipIconButton(
                    onSelectAllClick,
                    stringResource(R.string.cloud_search_gallery_action_select_all),
                    Check,
                )
                NovaTooltipIconButton(
                    onDownloadClick,
                    stringResource(R.string.cloud_search_gallery_action_download),
                    Download,
                )
                // For example, one selected item shows six buttons and three selected items show
                // four.
                if (selectedCount == 1) {
                    NovaTooltipIconButton(
                        onInfoClick,
                        stringResource(R.string.cloud_menu_info),
                        Info,
                    )
                    NovaTooltipIconButton(
                        onSetCoverPhotoClick,
                        stringResource(R.string.cloud_album_set_as_cover),
                        Image,
                    )
                }
                // A count of zero can occur while Crossfade fades this bar out, because the branch
                // reads the current count. In that case the remove button is hidden and three
                // buttons remain.
                if (selectedCount > 0) {
                    NovaTooltipIconButton(
                        onRemoveClick,
                        stringResource(R.string.cloud_search_gallery_action_remove),
                        Delete,
                    )
                }
            }
        },
    )
}

/**
 * Maps each dialog variant to its strings. DeleteAlbum and RemoveAllPhotos share the same confirm
 * label.
 */
@Composable
private fun AlbumDetailDialog(
    dialog: AlbumDetailScreen.State.Dialog,
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Each val is assigned once in every branch. The when is exhaustive over the sealed interface,
    // so adding a Dialog variant will not compile until it gets a branch here.
    val title: String
    val message: String
    val confirmText: String
    when (dialog) {
        is AlbumDetailScreen.State.Dialog.DeleteAlbum -> {
            title = stringResource(R.string.cloud_reminders_delete_dialog_title)
            message = stringResource(R.string.cloud_reminders_delete_dialog_message)
            confirmText = stringResource(R.string.cloud_reminders_action_delete)
        }
        is AlbumDetailScreen.State.Dialog.RemovePhotos -> {
            title = stringResource(R.string.cloud_reminders_remove_dialog_title)
            message = stringResource(R.string.cloud_reminders_remove_dialog_message)
            confirmText = stringResource(R.string.cloud_reminders_remove_dialog_confirm)
        }
        is AlbumDetailScreen.State.Dialog.RemoveAllPhotos -> {
            title = stringResource(R.string.cloud_reminders_remove_all_dialog_title)
            message = stringResource(R.string.cloud_reminders_remove_all_dialog_message)
            confirmText = stringResource(R.string.cloud_reminders_action_delete)
        }
    }
    // A dismiss request, such as a tap outside or a back press, goes to onDismiss, which is a
    // separate path from Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onConfirmClick) {
                Text(confirmText)
            }
        },
        dismissButton = {
            OutlinedButton(onClick = onCancelClick) {
                // Cancel uses a shared label for every variant.
                Text(stringResource(R.string.cloud_remote_fragment_menu_cancel))
            }
        },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/**
 * The round thumbnail opens the album's story, since its click sends OnAlbumThumbnailClicked; the
 * title and file count sit beside it.
 */
@Composable
private fun AlbumHeader(
    albumTitle: String,
    representativePhotoUrl: String?,
    itemCount: Int,
    onRepresentativePhotoClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // Thumbnail diameter; the play badge is drawn over its bottom-end corner.
        val size = 60.dp
        Box {
            // The clip comes before clickable, so the clickable area and its ripple follow the
            // round shape.
            AsyncImage(
                model = representativePhotoUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size)
                    .clip(LocalNovaShapes.current.full)
                    .clickable(onClick = onRepresentativePhotoClick),
            )
            // Colours are read here because composition locals cannot be read inside the
            // drawBehind draw scope.
            val primary = LocalNovaColorScheme.current.primary
            val surface = LocalNovaColorScheme.current.surface
            // The badge is 22dp. drawBehind comes before padding, so the filled primary circle and
            // its 1.5dp surface ring span the full 22dp while the icon is inset by 3dp, leaving it
            // 16dp.
            NovaIcon(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(22.dp)
                    .drawBehind {
                        drawCircle(color = primary)
                        drawCircle(
                            color = surface,
                            style = Stroke(width = 1.5.dp.toPx()),
                        )
                    }
                    .padding(3.dp),
                imageVector = Play,
                contentDescription = stringResource(R.string.cloud_album_play_story),
                tint = LocalNovaColorScheme.current.onPrimary,
            )
        }
        // The column is centred against the 60dp thumbnail, even though the row itself aligns to
        // the top.
        Column(
            modifier = Modifier
                .padding(start = LocalNovaSpacing.current.m)
                .align(Alignment.CenterVertically),
        ) {
            Text(
                text = albumTitle,
                style = LocalNovaTypography.current.titleLargeEmphasized,
            )
            // itemCount is passed twice: once to select the plural form and once as the format
            // argument for the number.
            Text(
                text = pluralStringResource(
                    id = R.plurals.cloud_album_files_count,
                    count = itemCount,
                    itemCount,
                ),
                style = LocalNovaTypography.current.bodyMedium,
            )
        }
    }
}

/**
 * Shared by the default bar and the loading bar. It sends OnBackClicked and leaves navigation to
 * the view model's events.
 */
@Composable
private fun AlbumDetailBackNavigationIcon(onAction: (AlbumDetailScreen.Action) -> Unit) {
    NovaTooltipIconButton(
        { onAction(AlbumDetailScreen.Action.OnBackClicked) },
        stringResource(R.string.cloud_navigate_back),
        ArrowLeft,
    )
}
