/*
 * Shows a backup status popup at the top of the screen, driven by a view model's state flow and
 * its stream of one-shot events. The public composable collects state in a lifecycle-aware way and
 * turns each event into an activity launch, a snackbar or upgrade callback, or a runtime
 * permission request. A card then renders a title, a subline, an optional progress bar and at most
 * one button, each picked from the current UI state variant. Button taps and permission outcomes
 * both go back to the model through its onAction entry point.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Intent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity

@Composable
internal fun BackupDialogComposable(
    model: BackupDialogViewModel,
    onShowSettingsSnackbar: (StringValue, StringValue) -> Unit,
    onUpgradeStorage: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the popup redraws from the latest
    // state only while visible.
    val uiState = model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Holds the permissions awaiting a request; an empty array means no request dialog is
    // composed, and remember keeps the value across recompositions.
    var permissionsToRequest = remember { mutableStateOf(arrayOf<String>()) }

    // Keyed on the events flow, so the collector restarts only if the model exposes a different
    // flow instance, and it is cancelled when this composable leaves composition.
    LaunchedEffect(model.events) {
        model.events.collect { event ->
            when (event) {
                is BackupDialogInterface.Event.NavigateToPhotoBackupPreferences -> {
                    // The popup is dismissed right after the activation screen is started, so it
                    // does not stay over the new screen.
                    context.startActivity(PhotoBackupActivationActivity.getIntent(context, null))
                    onDismissRequest()
                }
                is BackupDialogInterface.Event.RequestReadPermissions ->
                    permissionsToRequest.value = event.permissions
                is BackupDialogInterface.Event.NavigateToUploadQueue -> {
                    context.startActivity(Intent(context, UploadQueueActivity::class.java).apply {
                        // This extra asks the upload queue screen not to show its close button.
                        putExtra("SHOW_CLOSE_BUTTON", false)
                    })
                    onDismissRequest()
                }
                is BackupDialogInterface.Event.ShowSnackbar -> {
                    // The event's own contents are not read; the snackbar always gets these two
                    // fixed resource strings.
                    onShowSettingsSnackbar(
                        StringValue.Resource(R.string.cloud_backup_dialog_snackbar_text),
                        StringValue.Resource(R.string.cloud_backup_dialog_snackbar_action)
                    )
                }
                is BackupDialogInterface.Event.UpgradeStorage -> onUpgradeStorage()
            }
        }
    }
    // Both callbacks clear the array before notifying the model, which removes the request dialog
    // from composition so that a later RequestReadPermissions event composes a fresh one that
    // launches again.
    if (permissionsToRequest.value.isNotEmpty()) {
        RequestPermissionsDialog(
            permissionsToRequest.value,
            {
                permissionsToRequest.value = arrayOf()
                model.onAction(BackupDialogInterface.Action.PermissionGranted)
            },
            {
                permissionsToRequest.value = arrayOf()
                model.onAction(BackupDialogInterface.Action.PermissionDenied)
            })
    }
    // A focusable popup receives back presses and outside taps, which both end in
    // onDismissRequest.
    Popup(
        alignment = Alignment.TopCenter,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true)
    ) {
        // Delegates to the private overload with the current state snapshot and the model's action
        // handler.
        BackupDialogComposable(uiState.value, model::onAction)
    }
}

@Composable
private fun BackupDialogComposable(
    uiState: BackupDialogInterface.UiState,
    onAction: (BackupDialogInterface.Action) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Title(uiState)
            Spacer(modifier = Modifier.height(8.dp))
            // The fixed 36dp height keeps the card the same size even for states where Subline
            // draws no text.
            Subline(Modifier.height(36.dp), uiState)
            Spacer(modifier = Modifier.height(8.dp))
            // Only progress-carrying states get a bar and its trailing spacer.
            if (uiState is BackupDialogInterface.UiState.WithProgress) {
                ProgressIndicator(uiState)
                Spacer(modifier = Modifier.height(8.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Action can return without drawing anything, leaving this row with just the
                // spacer.
                Action(Modifier, uiState, onAction)
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Composable
private fun RequestPermissionsDialog(
    requiredPermissions: Array<String>,
    onAllGranted: () -> Unit,
    onDenied: () -> Unit
) {
    // Null means the system has not answered yet.
    val permissionsResult = remember { mutableStateOf<Map<String, Boolean>?>(null) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        onResult = {
            permissionsResult.value = it
        })
    // The Unit key makes the request launch once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        launcher.launch(requiredPermissions)
    }
    // The result stays null until the system answers. An empty result map, as from a cancelled
    // request, reaches onDenied.
    LaunchedEffect(permissionsResult.value) {
        if (permissionsResult.value != null) {
            // a single refused permission counts as denied
            if (permissionsResult.value?.isEmpty() == true ||
                permissionsResult.value?.entries?.any { it.value == false } == true) {
                onDenied()
            } else {
                onAllGranted()
            }
        }
    }
}

@Composable
private fun Title(uiState: BackupDialogInterface.UiState) {
    // ActivatedForAnotherAccount shares the disabled title, so both read as backup being off;
    // Pending uses the activated text.
    val text = when (uiState) {
        is BackupDialogInterface.UiState.ActivatedForAnotherAccount,
        is BackupDialogInterface.UiState.Disabled -> stringResource(R.string.cloud_backup_dialog_text_disabled)
        is BackupDialogInterface.UiState.Uploading -> stringResource(R.string.cloud_backup_dialog_text_uploading)
        is BackupDialogInterface.UiState.Completed -> stringResource(R.string.cloud_backup_dialog_text_completed)
        is BackupDialogInterface.UiState.Paused -> stringResource(R.string.cloud_backup_dialog_text_paused)
        is BackupDialogInterface.UiState.Pending -> stringResource(R.string.cloud_backup_dialog_text_activated)
        is BackupDialogInterface.UiState.OutOfStorage -> stringResource(R.string.cloud_backup_dialog_text_quota_reached)
    }
    Text(
        text = text,
        style = LocalLooksTypography.current.subtitle2
    )
}

@Composable
private fun Subline(modifier: Modifier, uiState: BackupDialogInterface.UiState) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (uiState is BackupDialogInterface.UiState.WithProgress) {
            // Branch order matters: a paused state without read permissions shows the permission
            // hint instead of the counter, while a paused state with permissions falls through to
            // the counter, for example "3 / 10 " followed by the progress string.
            val text = when {
                uiState is BackupDialogInterface.UiState.Paused && !uiState.readPermissionsGranted ->
                    stringResource(R.string.cloud_backup_dialog_subline_paused_permissions)
                uiState is BackupDialogInterface.UiState.OutOfStorage ->
                    stringResource(R.string.cloud_backup_dialog_subline_out_of_storage)
                else -> "${uiState.finishedPhotoUploadCount} / ${uiState.photoUploadCount} " +
                        stringResource(
                            R.string.cloud_backup_dialog_progress_text
                        )
            }
            Text(
                text = text,
                color = LocalLooksColors.current.textColorSecondary,
                style = LocalLooksTypography.current.body2
            )
        }
    }
}

@Composable
private fun ProgressIndicator(uiState: BackupDialogInterface.UiState.WithProgress) {
    // For 3 finished of 10 this gives 0.3, a count above the total is clamped to 1, and a zero
    // total gives 0 without dividing.
    val progress = if (uiState.photoUploadCount == 0) 0f
    else (
        uiState.finishedPhotoUploadCount.toFloat() / uiState.photoUploadCount.toFloat()
        ).coerceIn(0f, 1f)
    // Animates from the previously shown value to the new fraction with the default tween
    // duration.
    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween()
    )
    // Any other progress-carrying variant returns here and draws no bar, though the animation
    // state above has already been created.
    val progressIndicatorColor = when (uiState) {
        is BackupDialogInterface.UiState.Paused -> LocalLooksColors.current.textColorSecondary
        is BackupDialogInterface.UiState.Uploading -> LocalLooksColors.current.primaryVariant
        is BackupDialogInterface.UiState.OutOfStorage -> LocalLooksColors.current.error
        else -> return
    }
    // With nothing finished yet the bar is indeterminate, even when the total is nonzero; a
    // determinate bar appears only once the first upload completes.
    if (uiState.finishedPhotoUploadCount == 0) {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = progressIndicatorColor
        )
    } else {
        LinearProgressIndicator(
            progress = animatedProgress.value,
            modifier = Modifier.fillMaxWidth(),
            color = progressIndicatorColor
        )
    }
}

@Composable
private fun Action(
    modifier: Modifier,
    uiState: BackupDialogInterface.UiState,
    onAction: (BackupDialogInterface.Action) -> Unit
) {
    // Disabled and ActivatedForAnotherAccount share one label and one action, both leading to
    // activation.
    val isActivationAction = uiState is BackupDialogInterface.UiState.Disabled
        || uiState is BackupDialogInterface.UiState.ActivatedForAnotherAccount
    // Completed and Pending reach the else branch and return, so those states show no button at
    // all.
    val text = if (isActivationAction) stringResource(R.string.cloud_backup_dialog_action_activate)
    else when (uiState) {
        is BackupDialogInterface.UiState.Paused ->
            if (uiState.readPermissionsGranted) stringResource(R.string.cloud_backup_dialog_action_resume)
            else stringResource(R.string.cloud_backup_dialog_action_verify)
        is BackupDialogInterface.UiState.OutOfStorage -> stringResource(R.string.cloud_backup_dialog_action_upgrade)
        is BackupDialogInterface.UiState.Uploading -> stringResource(R.string.cloud_backup_dialog_action_details)
        else -> return
    }
    // Only activation, Paused, OutOfStorage and Uploading get this far, so the else maps to
    // Upgrade just for OutOfStorage; a Paused state sends Resume whether its label says resume or
    // verify.
    val action = when {
        isActivationAction -> BackupDialogInterface.Action.Activate
        uiState is BackupDialogInterface.UiState.Paused -> BackupDialogInterface.Action.Resume
        uiState is BackupDialogInterface.UiState.Uploading -> BackupDialogInterface.Action.Details
        else -> BackupDialogInterface.Action.Upgrade
    }

    val color = ButtonDefaults.textButtonColors(contentColor = LocalLooksColors.current.primaryVariant)
    // The action is fixed at composition, so a tap reports the state that was shown, not one that
    // changed afterwards.
    LooksTextButton(modifier, { onAction(action) }, colors = color) {
        // The label is uppercased only for display; the resource strings themselves are left as
        // they are.
        Text(text.uppercase())
    }
}
