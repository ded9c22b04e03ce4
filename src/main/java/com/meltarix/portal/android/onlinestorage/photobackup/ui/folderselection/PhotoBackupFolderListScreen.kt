/*
 * Draws the photo backup folder selection screen in Compose: a top bar with a close button, a
 * scrolling list of folders with switches, and a confirm button at the bottom. Every user
 * interaction goes upward as a PhotoBackupFolderListScreen.UiAction through one onAction callback.
 * Apart from tooltip state, the composables hold no state of their own and redraw purely from
 * UiState. The body shows a loading indicator, the folder list or an error message, and the list
 * adds an "all folders" row whose switch and size are derived from the individual folders.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.divider.NovaHorizontalDivider
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.component.toggle.NovaSwitch
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.repository.model.BackupFolderModel
import com.meltarix.portal.android.onlinestorage.photobackup.ui.common.FooterMadeInGermany

import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one folder row with an icon, a title with its formatted size below it, and a switch. The
 * whole row is clickable with Role.Switch, so accessibility services announce it as a toggle.
 * clickable comes before padding, so taps on the padded area also count.
 * minimumInteractiveComponentSize keeps the touch target at least the Material minimum even when
 * the content is small.
 */
@Composable
private fun BackupFolderItem(
    modifier: Modifier = Modifier,
    title: String,
    size: DigitalStorage,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .clickable(role = Role.Switch, onClick = onClick)
            .minimumInteractiveComponentSize()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NovaIcon(
            painter = painterResource(R.drawable.cloud_ic_backup_folder),
            null,
        )
        // weight(1f) gives the text column all the width left between the icon and the switch,
        // which pushes the switch to the far edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = LocalNovaTypography.current.bodyLarge,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The size is formatted from its byte count and dimmed to 60% alpha as secondary text.
            Text(
                text = DigitalStorageFormatter.format(size.inBytes),
                style = LocalNovaTypography.current.bodySmall,
                color = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.6f),
            )
        }
        // The whole row handles the click, so the switch itself has no callback
        NovaSwitch(
            checked = isEnabled,
            onCheckedChange = null,
        )
    }
}

/**
 * Shown when loading has finished and the folder list is empty, so an empty result is presented as
 * an error rather than as an empty list.
 */
@Composable
private fun ErrorState() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.cloud_backup_folders_error_state),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Section header: small dimmed caption text with a divider under it, indented 16dp to line up with
 * the rows below.
 */
@Composable
private fun FoldersListGroupName(modifier: Modifier = Modifier, name: String) {
    Column(
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = name,
            color = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.6f),
            style = LocalNovaTypography.current.bodyMedium.copy(fontSize = 12.sp),
        )
        NovaHorizontalDivider(
            modifier = Modifier
                .padding(top = 7.dp),
        )
    }
}

/**
 * Lays out the folder list: an "all" header, a summary row that acts on every folder, an
 * "individual" header, then one row per folder.
 */
@Composable
private fun FoldersListWithFooter(
    list: ImmutableList<BackupFolderModel>,
    onAction: (PhotoBackupFolderListScreen.UiAction) -> Unit,
) {
    Column {
        // True only when every folder is enabled. With three folders and two enabled it is false,
        // so the summary switch shows off.
        val isSelectedAll = list.all { it.isEnabled }
        // Adds up the bytes of every folder whether it is enabled or not. Folders of 100 and 250
        // bytes give a summary size of 350 bytes.
        val totalSize = list.sumOf { it.size.inBytes }
        // weight(1f) inside the Column lets the list take the remaining height and scroll within
        // it.
        LazyColumn(
            modifier = Modifier.weight(1f),
        ) {
            item {
                FoldersListGroupName(name = stringResource(R.string.cloud_backup_folders_group_all))
            }
            // Summary row that toggles every folder at once
            item {
                // The click sends the current isSelectedAll value, and the receiver of the action
                // decides what to do with it. With two of three folders enabled, it sends
                // AllFoldersToggled(false).
                BackupFolderItem(
                    title = stringResource(R.string.cloud_backup_folders_all),
                    size = totalSize.toStorageSize(),
                    isEnabled = isSelectedAll,
                    onClick = {
                        onAction.invoke(PhotoBackupFolderListScreen.UiAction.AllFoldersToggled(isSelectedAll))
                    },
                )
            }
            item {
                FoldersListGroupName(name = stringResource(R.string.cloud_backup_folders_group_individual))
            }
            // key(item.folderId) ties each row's composition to its folder's id, not its position,
            // so a row keeps its identity when the list is reordered or changed.
            items(list) { item ->
                key(item.folderId) {
                    // The click sends the whole folder model, not just its id, in
                    // IndividualFolderToggled.
                    BackupFolderItem(
                        title = item.name,
                        size = item.size,
                        isEnabled = item.isEnabled,
                        onClick = {
                            onAction.invoke(PhotoBackupFolderListScreen.UiAction.IndividualFolderToggled(item))
                        },
                    )
                }
            }
        }
    }
}

/**
 * Full-width confirm button placed inside FooterMadeInGermany, which receives the bottom and
 * horizontal safe-drawing insets.
 */
@Composable
private fun FooterWithAction(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    FooterMadeInGermany(
        insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal),
        content = {
            NovaButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(1f),
                enabled = enabled,
            ) {
                Text(text = stringResource(R.string.cloud_backup_folders_confirm))
            }
        },
    )
}

/**
 * Entry point of the screen: it is stateless and redraws from state on each recomposition. The
 * opt-in covers the experimental Material3 tooltip APIs used in the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PhotoBackupFolderListScreen(
    state: PhotoBackupFolderListScreen.UiState,
    onAction: (PhotoBackupFolderListScreen.UiAction) -> Unit,
) {
    // Fires on every ON_RESUME, including the first time the screen is shown and each return from
    // the background, so the owner can refresh the folders.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onAction.invoke(PhotoBackupFolderListScreen.UiAction.OnResume)
    }

    // NovaTheme must wrap everything so that the LocalNovaTypography and LocalNovaColorScheme
    // values read by the child composables resolve.
    NovaTheme {
        // The confirm button is enabled only while at least one folder is enabled, so it is also
        // disabled while the list is empty or loading. In the content Box, consumeWindowInsets
        // marks the Scaffold padding as used, so the windowInsetsPadding that follows does not add
        // the same bottom and side insets a second time.
        Scaffold(
            topBar = {
                NovaTopAppBar(
                    title = {
                        Text(text = stringResource(R.string.cloud_backup_folders_title))
                    },
                    navigationIcon = {
                        val closeLabel = stringResource(R.string.cloud_cancel)
                        TooltipBox(
                            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Below),
                            tooltip = {
                                PlainTooltip {
                                    Text(text = closeLabel)
                                }
                            },
                            state = rememberTooltipState(),
                        ) {
                            // The close icon sends CloseSettings. It does not send
                            // FolderSelectionConfirmed, so closing here is separate from
                            // confirming a selection.
                            NovaIconButton(
                                onClick = {
                                    onAction.invoke(PhotoBackupFolderListScreen.UiAction.CloseSettings)
                                },
                            ) {
                                NovaIcon(
                                    painter = painterResource(R.drawable.cloud_ic_close),
                                    null,
                                )
                            }
                        }
                    },
                )
            },
            bottomBar = {
                FooterWithAction(
                    onClick = {
                        onAction.invoke(PhotoBackupFolderListScreen.UiAction.FolderSelectionConfirmed)
                    },
                    enabled = state.folders.any { it.isEnabled },
                )
            },
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
                    .windowInsetsPadding(
                        WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                val items = state.folders
                // isLoading is checked first, so a reload shows the indicator even when folders
                // are already present. When loading is done, a non-empty list shows the folders
                // and an empty one falls through to ErrorState.
                when {
                    state.isLoading -> NovaLoadingIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )

                    items.isNotEmpty() -> FoldersListWithFooter(items, onAction)

                    else -> ErrorState()
                }
            }
        }
    }
}
