/*
 * Decides which action mode entries the external share list offers. Only rename and delete can be
 * enabled, and each depends on the view model's writable flag.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode

internal class SetupActionModeAction(private val fragment: ExternalShareFragment) : FilesActionMode.Action {

    override fun isRenameEnabled(): Boolean {
        // A flag with no value yet counts as writable.
        return fragment.viewModel.writableActionsVisibilityLiveData.value ?: true
    }

    override fun isSelectAllOptionEnabled(): Boolean {
        return false
    }

    override fun isCopyAndMoveEnabled(): Boolean {
        return false
    }

    override fun isDeleteEnabled(): Boolean {
        return fragment.viewModel.run {
            // Delete needs the flag to be exactly true, so no value means no delete. Without a
            // navigation manager, the moments check passes.
            writableActionsVisibilityLiveData.value == true && navigationManager?.run {
                !currentNavigationSegment.resource.isMomentsFolder
            } ?: true // moments folder should not be deletable so no delete action
        }
    }

    override fun isSharingEnabled(): Boolean {
        return false
    }

    override fun isOpenInFolderOptionEnabled(): Boolean {
        return false
    }
}
