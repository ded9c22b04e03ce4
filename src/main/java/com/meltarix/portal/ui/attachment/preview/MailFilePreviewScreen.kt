/*
 * Shows a full-screen preview of mail attachments by connecting a MailFilePreviewViewModel to the
 * shared unified-preview composables. Data flows one way from the model's state into the pager
 * content, the title and both toolbars. Every button and menu press goes back as an Action through
 * model.onAction. In the other direction, a single long-lived collector consumes the model's host
 * events and carries out side effects: leaving the screen, starting intents and showing snackbars.
 * The bottom bar reports its height into local state so the snackbar can sit above it.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuItem
import com.meltarix.portal.android.designsystem.icon.filled.PhotosFiles
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.mediabrowser.startActivityOrShowError
import com.meltarix.portal.android.unifiedpreview.HostEvent
import com.meltarix.portal.android.unifiedpreview.model.PreviewContent
import com.meltarix.portal.android.unifiedpreview.model.PreviewItem
import com.meltarix.portal.android.unifiedpreview.ui.AppBarItem
import com.meltarix.portal.android.unifiedpreview.ui.UnifiedPreviewBottomBar
import com.meltarix.portal.android.unifiedpreview.ui.UnifiedPreviewContent
import com.meltarix.portal.android.unifiedpreview.ui.UnifiedPreviewSnackBar
import com.meltarix.portal.android.unifiedpreview.ui.UnifiedPreviewTopBar
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewScreen.Action

@Composable
internal fun MailFilePreviewScreen(model: MailFilePreviewViewModel, onBack: () -> Unit) {
    // Created once and shared by the event collector, which posts messages, and
    // UnifiedPreviewSnackBar, which shows them. A new instance on each recomposition would drop
    // pending snackbars.
    val snackBarState = remember { SnackbarHostState() }
    // Wrapped in rememberUpdatedState so the long-running collector below always reads the current
    // Context without restarting the effect.
    val context = rememberUpdatedState(LocalContext.current)
    // Collection pauses while the lifecycle is below STARTED. Only unifiedPreviewState is used,
    // and each new emission recomposes the screen.
    val uiState = model.state.collectAsStateWithLifecycle().value.unifiedPreviewState
    // Starts at 0, so until the bottom bar first reports its height the snackbar gets no extra
    // bottom padding.
    val bottomBarHeight = remember { mutableIntStateOf(0) }

    // Keyed on Unit, so the collector starts once when the screen enters composition. It is
    // cancelled when the screen leaves and is not restarted by recomposition.
    LaunchedEffect(Unit) {
        model.hostEvents.collect {
            when (it) {
                // Finish leaves through the same onBack callback as the top bar's back button.
                HostEvent.Finish -> onBack()
                is HostEvent.LaunchIntent -> context.value.startActivityOrShowError(it.intent, snackBarState)
                is HostEvent.OpenFileWith -> TODO()
                is HostEvent.ShareFile -> TODO()
                is HostEvent.ShowMessage -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so later
                    // host events are not collected until then.
                    snackBarState.showSnackbar(context.value.getString(it.messageResId))
                }
                else -> {}
            }
        }
    }

    // Box children are drawn in order: the content at the bottom, then the top bar, the bottom bar
    // and finally the snackbar on top.
    NovaTheme {
        Box(
            modifier = Modifier.fillMaxSize().background(LocalNovaColorScheme.current.inverseSurface),
            contentAlignment = Alignment.TopStart,
        ) {
            // Whatever UnifiedPreviewContent emits is wrapped in Action.Preview, so the model
            // handles one Action type for the whole screen.
            UnifiedPreviewContent(
                modifier = Modifier.fillMaxSize(),
                state = uiState,
                onAction = { model.onAction(Action.Preview(it)) },
            )
            // Both bars show and hide together, driven by uiState.isToolbarVisible.
            UnifiedPreviewTopBar(
                visible = uiState.isToolbarVisible,
                navigationIcon = {
                    AppBarItem(
                        label = stringResource(R.string.button_back),
                        tooltip = stringResource(R.string.button_back),
                        contentDescription = stringResource(R.string.button_back),
                        icon = ArrowLeft,
                        onClick = onBack,
                    )
                },
                title = {
                    val item = uiState.items.getOrNull(uiState.currentPage)
                    if (item != null) {
                        // Rendered only when currentPage indexes a real item. With an empty list
                        // or an out-of-range page, getOrNull yields null and the title area stays
                        // blank instead of throwing.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = item.title,
                                color = LocalNovaColorScheme.current.inverseOnSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalNovaTypography.current.titleMediumEmphasized,
                            )
                            // The description line appears only when it is non-null. Both lines
                            // are cut to one line with an ellipsis.
                            item.description?.let {
                                Text(
                                    text = it,
                                    color = LocalNovaColorScheme.current.inverseOnSurface,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = LocalNovaTypography.current.bodySmallEmphasized,
                                )
                            }
                        }
                    }
                },
                actions = {
                    val currentItem = uiState.items.getOrNull(uiState.currentPage)
                    MoreOptionsMenu(
                        item = currentItem,
                        onOpen = { model.onAction(Action.Open) },
                        onSaveInCloud = { model.onAction(Action.SaveInCloud) },
                        onDownload = { model.onAction(Action.Download) },
                        onShare = { model.onAction(Action.Share) },
                        onPrint = { model.onAction(Action.Print) },
                    )
                },
            )
            // Each reported height is written to bottomBarHeight, which recomposes the snackbar's
            // padding.
            UnifiedPreviewBottomBar(
                visible = uiState.isToolbarVisible,
                onHeightChanged = { bottomBarHeight.intValue = it },
            ) {
                AppBarItem(
                    contentDescription = stringResource(R.string.attachment_bottom_menu_share),
                    label = stringResource(R.string.attachment_bottom_menu_share),
                    tooltip = stringResource(R.string.attachment_bottom_menu_share),
                    icon = Share,
                    onClick = { model.onAction(Action.Share) },
                )

                // Fixed 80 dp gap separating the two bottom-bar actions.
                Spacer(modifier = Modifier.width(80.dp))

                // Sends the same Action.SaveInCloud as the overflow menu's cloud entry.
                AppBarItem(
                    contentDescription = stringResource(R.string.attachment_bottom_menu_cloud_upload_variant2),
                    label = stringResource(R.string.attachment_bottom_menu_cloud_upload),
                    tooltip = stringResource(R.string.attachment_bottom_menu_cloud_upload),
                    icon = PhotosFiles,
                    onClick = { model.onAction(Action.SaveInCloud) },
                )
            }
            // Bottom padding comes from the measured bar height, so messages are not drawn behind
            // the bottom bar.
            UnifiedPreviewSnackBar(
                state = snackBarState,
                bottomPadding = bottomBarHeight.intValue,
            )
        }
    }
}

/**
 * Overflow button plus dropdown. The menu's open flag is local state, so it resets when this
 * composable leaves composition. Each entry closes the menu before calling its callback, and the
 * print entry depends on the current item's content type.
 */
@Composable
fun MoreOptionsMenu(
    item: PreviewItem?,
    onOpen: () -> Unit,
    onSaveInCloud: () -> Unit,
    onDownload: () -> Unit,
    onShare: () -> Unit,
    onPrint: () -> Unit,
) {
    val showPreviewMenu = remember { mutableStateOf(false) }
    // Tapping the dots only opens the menu; nothing is sent to the model until an entry is chosen.
    AppBarItem(
        label = stringResource(R.string.more_options),
        tooltip = stringResource(R.string.more_options),
        contentDescription = stringResource(R.string.more_options),
        icon = DotsVertical,
        onClick = { showPreviewMenu.value = true },
    )

    // Dismissing by tapping outside or pressing back only closes the menu and calls no callback.
    NovaDropdownMenu(
        expanded = showPreviewMenu.value,
        onDismissRequest = { showPreviewMenu.value = false },
    ) {
        // The menu is closed before the callback runs, so it is already hidden when the action is
        // handled.
        NovaDropdownMenuItem(
            text = { Text(text = stringResource(R.string.attachment_bottom_menu_open)) },
            onClick = {
                showPreviewMenu.value = false
                onOpen()
            },
        )
        NovaDropdownMenuItem(
            text = { Text(text = stringResource(R.string.attachment_bottom_menu_cloud_upload)) },
            onClick = {
                showPreviewMenu.value = false
                onSaveInCloud()
            },
        )
        NovaDropdownMenuItem(
            text = { Text(text = stringResource(R.string.attachment_bottom_menu_download)) },
            onClick = {
                showPreviewMenu.value = false
                onDownload()
            },
        )
        NovaDropdownMenuItem(
            text = { Text(text = stringResource(R.string.attachment_bottom_menu_share)) },
            onClick = {
                showPreviewMenu.value = false
                onShare()
            },
        )

        // With a null item, both safe-call checks evaluate to null, and `null is X` is false, so
        // no print entry is shown. A Pdf or Document item shows five entries; any other content
        // shows four.
        if (item?.content is PreviewContent.Pdf || item?.content is PreviewContent.Document) {
            NovaDropdownMenuItem(
                text = { Text(text = stringResource(R.string.attachment_bottom_menu_print)) },
                onClick = {
                    showPreviewMenu.value = false
                    onPrint()
                },
            )
        }
    }
}
