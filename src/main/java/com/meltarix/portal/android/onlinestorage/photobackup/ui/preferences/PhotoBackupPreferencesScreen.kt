/*
 * Shows the photo backup settings screen in Jetpack Compose and connects it to its view model. The
 * stateful overload collects the view model's one-shot events and its state flow, then hands the
 * state to the stateless overload. The stateless overload lays out a pause/resume button, one row
 * per preference item and a deactivate button. Every gesture becomes an Action passed to the view
 * model's onAction, and the only state held locally is the list of pending permissions.
 * RequestPermissionsDialog runs the system permission request and reports the outcome back as
 * PermissionsGranted or PermissionsDenied.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.list.NovaListItem
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuItem
import com.meltarix.portal.android.designsystem.component.toggle.NovaSwitch
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.icon.outlined.ChevronDownSmall
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.icon.outlined.Image
import com.meltarix.portal.android.designsystem.icon.outlined.Photos
import com.meltarix.portal.android.designsystem.icon.outlined.PlayCircle
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action

/**
 * Stateful entry point. The caller's onDismiss runs only when the view model emits NavigateBack,
 * so both the system back gesture and the top bar arrow reach the view model first and never close
 * the screen directly.
 */
@Composable
internal fun PhotoBackupPreferencesScreen(
    viewModel: PhotoBackupPreferencesViewModel,
    onDismiss: () -> Unit,
) {
    // Remembered so it survives recomposition; this instance is also passed to the stateless
    // screen's SnackbarHost, which is where showSnackbar below actually draws.
    val snackbarHostState = remember { SnackbarHostState() }
    // Both strings are resolved here during composition because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine.
    val snackbarMessage = stringResource(R.string.cloud_backup_dialog_snackbar_text)
    val snackbarAction = stringResource(R.string.cloud_backup_dialog_snackbar_action)
    // A non-empty array means a permission request is pending; it is the only trigger for
    // RequestPermissionsDialog below, and both of that dialog's callbacks reset it to empty.
    var missingPermissions: Array<String> by remember { mutableStateOf(emptyArray()) }
    val context = LocalContext.current

    // Keyed on the events flow, so the collector starts once and restarts only if the view model
    // exposes a different flow object; it is cancelled when this composable leaves composition.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { event ->
            when (event) {
                PhotoBackupPreferences.Event.NavigateBack -> {
                    onDismiss()
                }
                is PhotoBackupPreferences.Event.TriggerGoToSettingsSnackbar -> {
                    // showSnackbar suspends until the snackbar closes, so the collect lambda does
                    // not return and no further events are handled while the snackbar is visible.
                    val result = snackbarHostState.showSnackbar(
                        message = snackbarMessage,
                        actionLabel = snackbarAction,
                        duration = SnackbarDuration.Long,
                        withDismissAction = true,
                    )
                    // Dismissed covers both the long timeout and the close icon added by
                    // withDismissAction; only tapping the action label opens settings.
                    when (result) {
                        SnackbarResult.Dismissed -> Unit
                        SnackbarResult.ActionPerformed -> {
                            // Builds a "package" URI from this app's package name, which opens the
                            // app's own details page in system settings, where the user can change
                            // permissions.
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null),
                            )
                            context.startActivity(intent)
                        }
                    }
                }
                is PhotoBackupPreferences.Event.RequestPermissions -> {
                    // Assigning a new array changes state, and the recomposition that follows
                    // shows RequestPermissionsDialog.
                    missingPermissions = event.permissions
                }
            }
        }
    }

    // Routes the system back gesture through the same OnBackClicked action as the top bar arrow,
    // leaving the decision to the view model.
    BackHandler {
        viewModel.onAction(Action.OnBackClicked)
    }
    // Lifecycle-aware collection stops taking new states while the screen is below the STARTED
    // state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    NovaTheme {
        // The stateless overload depends only on plain state, a callback and the snackbar host,
        // not on the view model.
        PhotoBackupPreferencesScreen(
            state = state,
            onAction = viewModel::onAction,
            snackbarHostState = snackbarHostState,
        )
    }
    when {
        // The dialog exists only while the array is non-empty. Each callback clears the array
        // before notifying the view model, so the dialog leaves composition, and asking again
        // needs a new RequestPermissions event.
        missingPermissions.isNotEmpty() -> {
            RequestPermissionsDialog(
                requiredPermissions = missingPermissions,
                onAllGranted = {
                    missingPermissions = emptyArray()
                    viewModel.onAction(Action.PermissionsGranted)
                },
                onDenied = {
                    missingPermissions = emptyArray()
                    viewModel.onAction(Action.PermissionsDenied)
                },
            )
        }

        else -> {
        }
    }
}

/**
 * Has no UI of its own. It launches the system multiple-permission request once when it enters
 * composition and turns the result into exactly one of the two callbacks. The caller is expected
 * to remove it from composition after a callback fires.
 */
@Composable
fun RequestPermissionsDialog(
    requiredPermissions: Array<String>,
    onAllGranted: () -> Unit,
    onDenied: () -> Unit,
) {
    // Null until the launcher reports back; storing the result in state moves the decision out of
    // the activity-result callback and into the LaunchedEffect below.
    var permissionResult: Map<String, Boolean>? by remember { mutableStateOf(null) }
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissionResult = it },
    )

    // Keyed on Unit, so the request fires once per entry into composition; a recomposition with a
    // different array does not relaunch it.
    LaunchedEffect(Unit) {
        permissionLauncher.launch(
            input = requiredPermissions,
        )
    }

    // Runs first with null, which let skips, and runs again once the result arrives.
    LaunchedEffect(permissionResult) {
        permissionResult?.let {
            // A single false value counts as denial. For example, {A=true, B=false} goes to
            // onDenied, while {A=true, B=true} and an empty map both go to onAllGranted.
            if (it.isNotEmpty() && it.values.any { permission -> permission.not() }) {
                onDenied()
            } else {
                onAllGranted()
            }
        }
    }
}

/**
 * Stateless layout made of a top bar with a back arrow, the scrolling list, an optional
 * confirmation dialog and the snackbar host that the stateful overload feeds.
 */
@Composable
fun PhotoBackupPreferencesScreen(
    state: PhotoBackupPreferences.State,
    onAction: (Action) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    NovaScaffold(
        topBar = {
            NovaTopAppBar(
                title = {
                    Text(
                        text = stringResource(id = R.string.cloud_settings_autoupload_photo_backup_title),
                    )
                },
                navigationIcon = {
                    NovaIconButton(onClick = { onAction(Action.OnBackClicked) }) {
                        NovaIcon(imageVector = ArrowLeft, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {},
        content = { scaffoldPadding ->
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = scaffoldPadding,
            ) {
                // Always the first list entry; when isPhotoBackupResumed changes, both its label
                // and the action it sends change with it.
                item {
                    PauseResumeButton(
                        enabled = true,
                        paused = !state.isPhotoBackupResumed,
                        onAction = onAction,
                    )
                }
                // Keys come from each item's class simple name, so each PreferencesItem subtype
                // may appear at most once, because LazyColumn does not allow duplicate keys;
                // orEmpty covers classes without a simple name. Every row receives
                // showCellularPopup, but only the Cellular row reads it.
                items(
                    items = state.preferences,
                    key = { it::class.simpleName.orEmpty() },
                ) { item ->
                    PhotoBackupSettingsScreenItem(
                        item = item,
                        onAction = onAction,
                        expanded = state.showCellularPopup,
                    )
                }
                // Stays in the list but is disabled while photo backup is not activated.
                item {
                    DeactivateButton(enabled = state.isPhotoBackupActivated, onAction = onAction)
                }
            }

            // The view model opens the dialog for stopping or pausing the backup, and closes it.
            state.confirmationDialogType?.let { type ->
                ConfirmationDialog(confirmationDialogType = type, onAction = onAction)
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    )
}

/**
 * A paused state shows the resume label and sends ResumePhotoBackup. Otherwise it sends
 * PausePhotoBackupClicked, and this pause path is where the view model may open the confirmation
 * dialog.
 */
@Composable
fun PauseResumeButton(
    enabled: Boolean,
    paused: Boolean,
    onAction: (Action) -> Unit,
) {
    NovaOutlinedButton(
        enabled = enabled,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                bottom = 12.dp,
            ),
        onClick = {
            onAction(
                if (paused) {
                    Action.ResumePhotoBackup
                } else {
                    Action.PausePhotoBackupClicked
                }
            )
        },
    ) {
        Text(
            text = if (paused) {
                stringResource(id = R.string.cloud_settings_resume_button)
            } else {
                stringResource(id = R.string.cloud_settings_pause_button)
            },
        )
    }
}

/**
 * Sends DisablePhotoBackupClicked; as with pausing, the view model decides whether a confirmation
 * dialog comes first.
 */
@Composable
fun DeactivateButton(
    enabled: Boolean,
    onAction: (Action) -> Unit,
) {
    NovaTextButton(
        enabled = enabled,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
            ),
        onClick = {
            onAction(PhotoBackupPreferences.Action.DisablePhotoBackupClicked)
        },
    ) {
        Text(
            text = stringResource(id = R.string.cloud_settings_autoupload_menu_deactivate_backup),
            color = if (enabled) {
                // Uses the error color to mark the action as destructive while it can be used.
                LocalNovaColorScheme.current.error
            } else {
                // The explicit text color overrides the content color the button would supply, so
                // the disabled look is rebuilt here as onSurface at 0.38 alpha.
                LocalNovaColorScheme.current.onSurface.copy(alpha = 0.38f)
            },
        )
    }
}

/**
 * Switchable items become a toggle row, and Cellular becomes a row with an attached dropdown. Any
 * item that is neither emits nothing here.
 */
@Composable
fun PhotoBackupSettingsScreenItem(
    item: PhotoBackupPreferences.PreferencesItem,
    onAction: (Action) -> Unit,
    expanded: Boolean,
) {
    when (item) {
        is PhotoBackupPreferences.PreferencesItem.Switchable -> {
            NovaTheme {
                // The whole row is the toggle; the view model gets the new value.
                NovaListItem(
                    onClick = { onAction(Action.RequestSwitchableChange(item, !item.isEnabled)) },
                    modifier = Modifier.fillMaxWidth(),
                    supportingContent = {
                        ItemSummary(item = item)
                    },
                    leadingContent = {
                        ItemLeadingIcon(item = item)
                    },
                    trailingContent = {
                        // With its semantics cleared, screen readers announce the row once
                        // instead of twice.
                        NovaSwitch(
                            modifier = Modifier
                                .clearAndSetSemantics {
                                    invisibleToUser()
                                },
                            checked = item.isEnabled,
                            onCheckedChange = { onAction(Action.RequestSwitchableChange(item, it)) },
                        )
                    },
                ) {
                    ItemTitle(item = item)
                }
            }
        }

        is PhotoBackupPreferences.PreferencesItem.Cellular -> {
            // The Column stacks the row above the dropdown's anchor box, so the menu opens below
            // the row.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                NovaTheme {
                    // Tapping only asks the view model to show the menu; whether it is visible
                    // comes back as showCellularPopup through the expanded parameter.
                    NovaListItem(
                        onClick = {
                            onAction(Action.ShowCellularDialog)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        supportingContent = {
                            ItemSummary(item = item)
                        },
                        leadingContent = {
                            ItemLeadingIcon(item = item)
                        },
                        trailingContent = {
                            NovaIcon(
                                imageVector = ChevronDownSmall,
                                contentDescription = "",
                            )
                        },
                    ) {
                        ItemTitle(item = item)
                    }
                }

                // The 56 dp start padding shifts the menu anchor right, so the menu opens indented
                // from the row's left edge.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(
                            start = 56.dp,
                        ),
                ) {
                    // Visibility is controlled entirely by expanded. An outside tap or back sends
                    // DismissCellularDialog, and the entries do not close the menu themselves, so
                    // closing after a choice depends on the view model updating state.
                    NovaDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = {
                            onAction(Action.DismissCellularDialog)
                        },
                    ) {
                        // Each menu entry sets the cellular use instead of toggling it.
                        NovaDropdownMenuItem(
                            text = { Text(text = stringResource(id = R.string.cloud_settings_autoupload_wifi_and_mobile)) },
                            onClick = {
                                onAction(Action.EnableCellular)
                            },
                            trailingIcon = {
                                // No trailing icon
                            },
                        )
                        // Choosing Wi-Fi only maps to DisableCellular, while the entry above maps
                        // to EnableCellular.
                        NovaDropdownMenuItem(
                            text = { Text(text = stringResource(id = R.string.cloud_settings_autoupload_wifi_only)) },
                            onClick = {
                                onAction(Action.DisableCellular)
                            },
                            trailingIcon = {
                                // No trailing icon
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * This when is used as a value without an else branch, so it must cover every PreferencesItem
 * subtype, and a new subtype will not compile until it gets a branch here. The Cellular title
 * shows the current choice rather than a fixed label.
 */
@Composable
fun ItemTitle(item: PhotoBackupPreferences.PreferencesItem) {
    val text = when (item) {
        is PhotoBackupPreferences.PreferencesItem.Cellular ->
            if (item.isEnabled) {
                stringResource(id = R.string.cloud_settings_autoupload_wifi_and_mobile)
            } else {
                stringResource(id = R.string.cloud_settings_autoupload_wifi_only)
            }

        is PhotoBackupPreferences.PreferencesItem.ChargingOnly -> {
            stringResource(id = R.string.cloud_settings_autoupload_condition_charging_label)
        }

        is PhotoBackupPreferences.PreferencesItem.Photos -> {
            stringResource(id = R.string.cloud_settings_autoupload_photo_label)
        }

        is PhotoBackupPreferences.PreferencesItem.Roaming -> {
            stringResource(id = R.string.cloud_settings_autoupload_condition_roaming_label)
        }

        is PhotoBackupPreferences.PreferencesItem.UploadOnlyNewMedia -> {
            stringResource(id = R.string.cloud_settings_autoupload_only_new_media)
        }

        is PhotoBackupPreferences.PreferencesItem.Videos -> {
            stringResource(id = R.string.cloud_settings_autoupload_video_label)
        }
    }
    Text(text = text)
}

/**
 * Only Photos and Videos get a supporting line, and both use the same cellular description string;
 * every other item emits nothing, so its row has no second line.
 */
@Composable
fun ItemSummary(item: PhotoBackupPreferences.PreferencesItem) {
    when (item) {
        is PhotoBackupPreferences.PreferencesItem.Cellular,
        is PhotoBackupPreferences.PreferencesItem.ChargingOnly,
        is PhotoBackupPreferences.PreferencesItem.Roaming,
        is PhotoBackupPreferences.PreferencesItem.UploadOnlyNewMedia,
        -> {
            Unit
        }

        is PhotoBackupPreferences.PreferencesItem.Photos -> {
            Text(text = stringResource(id = R.string.cloud_settings_autoupload_cellular_description))
        }

        is PhotoBackupPreferences.PreferencesItem.Videos -> {
            Text(text = stringResource(id = R.string.cloud_settings_autoupload_cellular_description))
        }
    }
}

/**
 * Every icon passes a null content description, so screen readers rely on the row's title text.
 * Photos, Videos and UploadOnlyNewMedia use design-system vectors, while the rest use app
 * drawables.
 */
@Composable
fun ItemLeadingIcon(item: PhotoBackupPreferences.PreferencesItem) {
    when (item) {
        is PhotoBackupPreferences.PreferencesItem.Photos -> {
            NovaIcon(imageVector = Image, contentDescription = null)
        }

        is PhotoBackupPreferences.PreferencesItem.Videos -> {
            NovaIcon(imageVector = PlayCircle, contentDescription = null)
        }

        is PhotoBackupPreferences.PreferencesItem.Roaming -> {
            NovaIcon(painter = painterResource(id = R.drawable.cloud_ic_web), contentDescription = null)
        }

        is PhotoBackupPreferences.PreferencesItem.Cellular -> {
            NovaIcon(painter = painterResource(id = R.drawable.cloud_ic_wifi), contentDescription = null)
        }

        is PhotoBackupPreferences.PreferencesItem.ChargingOnly -> {
            NovaIcon(painter = painterResource(id = R.drawable.cloud_ic_plug), contentDescription = null)
        }

        is PhotoBackupPreferences.PreferencesItem.UploadOnlyNewMedia -> {
            NovaIcon(imageVector = Photos, contentDescription = null)
        }
    }
}

/**
 * Every dialog type gets the same title, text and buttons. The type matters only when it is passed
 * back inside ConfirmConfirmationDialog, which tells the view model which operation was confirmed.
 */
@Composable
@Suppress("LENGTH_LIMIT")
fun ConfirmationDialog(
    confirmationDialogType: PhotoBackupPreferences.ConfirmationDialogType,
    onAction: (Action) -> Unit,
) {
    // An outside tap or the back gesture sends the same DismissConfirmationDialog action as the
    // cancel button, and the dialog closes only when the state drops its type.
    Dialog(
        onDismissRequest = {
            onAction(
                PhotoBackupPreferences.Action.DismissConfirmationDialog
            )
        },
        content = {
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(
                        horizontal = LocalNovaSpacing.current.m,
                        vertical = 20.dp,
                    ),
            ) {
                // The title is centered on its own, while the body text keeps the Column's start
                // alignment.
                Text(
                    text = stringResource(id = R.string.cloud_settings_autoupload_dialog_title),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = LocalNovaTypography.current.headlineSmall,
                )
                Spacer(
                    modifier = Modifier.size(
                        size = LocalNovaSpacing.current.l,
                    ),
                )
                Text(
                    text = stringResource(id = R.string.cloud_settings_autoupload_dialog_text),
                )
                Spacer(
                    modifier = Modifier.size(
                        size = LocalNovaSpacing.current.l,
                    ),
                )
                // Aligned to the end, so cancel and confirm sit together on the right with a small
                // gap.
                Row(
                    modifier = Modifier.align(Alignment.End),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = LocalNovaSpacing.current.xxs,
                    ),
                ) {
                    NovaTextButton(
                        onClick = {
                            onAction(
                                PhotoBackupPreferences.Action.DismissConfirmationDialog
                            )
                        },
                    ) {
                        Text(
                            text = stringResource(id = R.string.dialog_button_cancel),
                        )
                    }
                    // The confirm action carries the dialog type, and its label uses the error
                    // color to mark it as destructive.
                    NovaTextButton(
                        onClick = {
                            onAction(PhotoBackupPreferences.Action.ConfirmConfirmationDialog(confirmationDialogType))
                        },
                    ) {
                        Text(
                            text = stringResource(id = R.string.cloud_settings_autoupload_dialog_delete),
                            color = LocalNovaColorScheme.current.error,
                        )
                    }
                }
            }
        },
    )
}
