package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.utils.selectedCount

/**
 * Drives the contextual action bar for a resource list. Menu visibility follows the current
 * selection, and ending the mode clears the selection.
 */
class FilesActionMode<T : ResourceBasic>(
    val activityProvider: ActivityProvider,
    val selectionTracker: CloudSelectionTracker<T>,
    val rootResourceId: String,
    val callback: Callback,
    val action: Action
) : ActionMode.Callback {

    var currentActionMode: ActionMode? = null

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // With no activity, no menu is inflated and the mode still starts with an empty menu.
        val activity = activityProvider.getActivityOrNull() ?: return true
        val inflater = activity.menuInflater
        inflater.inflate(R.menu.cloud_menu_action_mode, menu)

        // The title starts at a count of one. updateActionMode overwrites it with the real count.
        selectedCount(mode, 1, activity.resources)

        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        var isAliasContainerSelected = false
        var isContainerSelected = false
        var isDeleteVisible = false
        var hasShareDetails = false

        val selectedResources = selectionTracker.getSelectedResources()
        val selected = selectedResources.size

        // Each flag only moves from false to true, so it means "at least one selected item
        // matches".
        selectedResources.forEach { resourceBasic ->
            if (!isAliasContainerSelected) {
                isAliasContainerSelected = resourceBasic.resourceType == ResourceType.ALIASCONTAINER
            }
            if (!isContainerSelected) {
                isContainerSelected = resourceBasic.resourceType == ResourceType.CONTAINER
            }
            // Depends only on the list root. It is true when browsing the trash with at least one
            // item selected.
            if (rootResourceId == SmartDriveCommunicator.aliases.trash) {
                isDeleteVisible = true
            }
            if (resourceBasic.toResource().isShared) {
                hasShareDetails = true
            }
        }

        val hasSelectedResources = selectionTracker.hasSelection()
        val hasSelectedItemsForCopyAndMove = hasSelectedResources && !isAliasContainerSelected
        val hasSelectedItemsForDownload = hasSelectedResources && !isContainerSelected
        // Rename needs exactly one selected item that is not an alias container.
        val hasSelectedItemsForRename = selected == 1 && !isAliasContainerSelected
        val hasSingleResourceSelected = selected == 1

        menu.findItem(R.id.action_delete).isVisible = isDeleteVisible

        menu.findItem(R.id.action_copy).isVisible = action.isCopyAndMoveEnabled() &&
            hasSelectedItemsForCopyAndMove

        menu.findItem(R.id.action_move).isVisible = action.isCopyAndMoveEnabled() &&
            hasSelectedItemsForCopyAndMove

        // In the trash, permanent delete replaces move-to-trash.
        menu.findItem(R.id.action_move_to_trash).isVisible = action.isDeleteEnabled() &&
            hasSelectedItemsForCopyAndMove && !isDeleteVisible

        menu.findItem(R.id.action_rename).isVisible = action.isRenameEnabled() &&
            hasSelectedResources && hasSelectedItemsForRename

        menu.findItem(R.id.action_download).isVisible = hasSelectedItemsForDownload

        menu.findItem(R.id.action_show_in_folder).isVisible = action.isOpenInFolderOptionEnabled() &&
            hasSingleResourceSelected

        menu.findItem(R.id.action_select_all).isVisible = action.isSelectAllOptionEnabled() &&
                !selectionTracker.areAllItemsSelected()

        // Create and edit share are mutually exclusive: a shared item gets edit, any other gets
        // create.
        menu.findItem(R.id.action_create_share).isVisible = action.isSharingEnabled() &&
            hasSingleResourceSelected && !hasShareDetails && !isDeleteVisible

        menu.findItem(R.id.action_edit_share).isVisible = action.isSharingEnabled() &&
            hasSingleResourceSelected && hasShareDetails && !isDeleteVisible

        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // The callback's result is returned unchanged. True also ends the mode.
        return callback.onMenuItemClick(item).apply {
            if (this) {
                finishActionMode()
            }
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Clearing here keeps the list selection in step when the mode is closed from outside.
        // Nulling lets the next selection start a fresh mode.
        selectionTracker.clearSelection()
        currentActionMode = null
    }

    fun finishActionMode() {
        // Reports whether a mode was open before finishing it. finish() then leads to
        // onDestroyActionMode.
        callback.onFinishActionMode(hasActionMode = currentActionMode != null)
        currentActionMode?.finish()
    }

    fun updateActionMode() {
        // An empty selection always ends the mode.
        if (!selectionTracker.hasSelection()) {
            finishActionMode()
            return
        }

        val activity = activityProvider.getActivityOrNull() ?: return

        if (currentActionMode == null) {
            // Assumes the activity is an AppCompatActivity, or the cast throws.
            currentActionMode = (activity as AppCompatActivity).startSupportActionMode(this)
        } else {
            currentActionMode?.invalidate()
        }

        val context: Context? = activityProvider.getActivityOrNull()
        if (context != null) {
            currentActionMode?.let {
                val selectedItems = selectionTracker.getSelectedResourcesCount()
                selectedCount(it, selectedItems, context.resources)
                it.invalidate()
            }
        }

        // Called on every update with a selection, not only when the mode first starts.
        callback.onStartActionMode()
    }

    interface ActivityProvider {
        fun getActivityOrNull(): FragmentActivity?
    }

    interface Action {
        fun isCopyAndMoveEnabled(): Boolean
        fun isDeleteEnabled(): Boolean
        fun isRenameEnabled(): Boolean
        fun isOpenInFolderOptionEnabled(): Boolean
        fun isSelectAllOptionEnabled(): Boolean
        fun isSharingEnabled(): Boolean
    }

    interface Callback {
        fun onMenuItemClick(menuItem: MenuItem): Boolean
        fun onSelectionChanged()
        fun onStartActionMode()
        fun onFinishActionMode(hasActionMode: Boolean)
    }
}
