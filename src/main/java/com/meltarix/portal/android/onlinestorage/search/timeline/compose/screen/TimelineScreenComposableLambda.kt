/*
 * Composes the Timeline screen from a state held in a MutableState: the grid content always, plus
 * the action sheet and the backup dialog while their state flags are set. Because invoke reads
 * stateHolder.value, recomposition follows each change to the held state. Every user action in
 * these UIs is routed to the view model's onAction, and the callbacks are wrapped in remember so
 * they keep their identity across recompositions.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.viewmodel.compose.viewModel

import com.meltarix.portal.android.designsystem.icon.outlined.camera
import com.meltarix.portal.android.designsystem.icon.outlined.moments
import com.meltarix.portal.android.designsystem.icon.outlined.upload
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheet
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetEntry
import com.meltarix.portal.android.onlinestorage.homescreen.LocalSmartDriveTabDependencyHolder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogComposable
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogViewModel
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

import kotlinx.collections.immutable.persistentListOf

/**
 * Content of the Timeline screen.
 *
 * Renders [TimelineContent], then an [ActionBottomSheet] if [TimelineScreen.State.showActionBottomSheet] is true,
 * then a [BackupDialogComposable] if [TimelineScreen.State.showBackupDialog] is true.
 */
internal class TimelineScreenComposableLambda(
    private val model: TimelineScreenViewModel,
    private val modifier: Modifier,
    private val gridState: PhotoGridState,
    private val stateHolder: MutableState<TimelineScreen.State>,
) {
    /**
     * As a composable operator, an instance can be called like a composable function.
     */
    @Composable
    operator fun invoke() {
        TimelineContent(
            stateHolder.value,
            model::onAction,
            modifier,
            gridState,
        )

        if (stateHolder.value.showActionBottomSheet) {
            // Keyed on the sharing flag, so toggling it rebuilds the entry list; otherwise the
            // remembered list is reused.
            val actionSheetEntries = remember(stateHolder.value.is2026SharingEnabled) {
                // Persistent lists are immutable, so add returns a new list and entries must be
                // reassigned.
                var entries = persistentListOf(
                    ActionBottomSheetEntry(
                        StringValue.of(R.string.cloud_menu_take_picture),
                        { model.onAction(TimelineScreen.Action.OnTakePictureClicked) },
                        camera,
                    ),
                    ActionBottomSheetEntry(
                        StringValue.of(R.string.cloud_menu_import_media),
                        { model.onAction(TimelineScreen.Action.OnImportMediaClicked) },
                        upload,
                    ),
                )
                // With sharing enabled the sheet lists three entries in order (camera, import,
                // moment); otherwise it lists just the first two.
                if (stateHolder.value.is2026SharingEnabled) {
                    entries = entries.add(
                        ActionBottomSheetEntry(
                            StringValue.of(R.string.cloud_menu_create_moment),
                            { model.onAction(TimelineScreen.Action.OnCreateMomentClicked) },
                            moments,
                        ),
                    )
                }
                entries
            }
            // Dismissal is only reported as an action; the sheet stays composed while
            // showActionBottomSheet remains true.
            ActionBottomSheet(
                actionSheetEntries,
                remember(model) {
                    { model.onAction(TimelineScreen.Action.OnActionBottomSheetDismissed)
                    }
                },
            )
        }

        if (stateHolder.value.showBackupDialog) {
            // The dialog's view model is built by the factory from the composition-local tab
            // dependencies.
            val tabDeps = LocalSmartDriveTabDependencyHolder.current
            // viewModel scopes this instance to the nearest ViewModelStoreOwner, so it outlives
            // the dialog leaving composition and is reused when the dialog shows again.
            val dialogVm = viewModel<BackupDialogViewModel>(
                factory = tabDeps.backupDialogViewModelFactory,
            )
            // Resources are passed along with each backup action, and the callback is rebuilt when
            // they change so it does not hold stale resources.
            val resources = LocalResources.current
            BackupDialogComposable(
                dialogVm,
                remember(model, resources) {
                    { action, value ->
                        model.onAction(TimelineScreen.Action.OnBackupActionClicked(action, value, resources))
                    }
                },
                remember(model) {
                    { model.onAction(TimelineScreen.Action.OnBackupDialogCancelNavigationClicked) }
                },
                remember(model) {
                    { model.onAction(TimelineScreen.Action.OnBackupDialogStartBackupClicked) }
                },
            )
        }
    }
}
