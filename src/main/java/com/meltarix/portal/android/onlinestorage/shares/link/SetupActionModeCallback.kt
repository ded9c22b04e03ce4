/*
 * Handles taps in the external share action mode menu. Download runs on the current selection once
 * write permission is granted, or else goes down the permission path. Move to trash and rename
 * each open a dialog on the fragment's child fragment manager, configured through Bundle string
 * arguments. The start, selection and finish callbacks do nothing.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Bundle
import android.view.MenuItem

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

internal class SetupActionModeCallback(private val fragment: ExternalShareFragment) : FilesActionMode.Callback {

    override fun onStartActionMode() {
        // not needed
    }

    /**
     * Returns true for download and rename, and false for move to trash and for unknown items.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_download -> {
                // With permission granted, the selection is downloaded and the action mode is
                // closed. Without permission, the action mode stays open.
                if (fragment.androidPermissions.isWritePermissionGranted()) {
                    fragment.viewModel.downloadResources(fragment.selectionTracker.getSelectedResources())
                    fragment.filesActionMode.finishActionMode()
                } else {
                    val writeExternalStoragePermission =
                        AndroidPermissions.writePermission
                    // When a rationale should be shown, the fragment's write permission snackbar
                    // appears instead of a direct request.
                    if (fragment.shouldShowRequestPermissionRationale(
                            writeExternalStoragePermission
                        )
                    ) {
                        fragment.showWritePermissionRequestSnackbar()
                    } else {
                        // The outcome arrives through the callback registered with this launcher,
                        // not here.
                        fragment.requestExternalStorageWritePermission.launch(
                            writeExternalStoragePermission
                        )
                    }
                }
                true
            }
            R.id.action_move_to_trash -> {
                // The selected count only picks the plural form: in English, 1 gives the singular
                // title and message and 3 the plural ones.
                val resourcesCount = fragment.selectionTracker.getSelectedResourcesCount()
                val message = fragment.resources.getQuantityString(
                    R.plurals.cloud_external_share_move_to_trash_confirmation,
                    resourcesCount
                )
                val moveToTashTitle = fragment.resources.getQuantityString(
                    R.plurals.cloud_external_share_move_to_trash_confirmation_title,
                    resourcesCount
                )
                val positiveButtonText = fragment.resources.getString(
                    R.string.cloud_external_share_move_to_trash_positive
                )
                val negativeButtonText = fragment.resources.getString(
                    R.string.cloud_external_share_move_to_trash_negatie
                )
                // Nothing is moved here. Only the confirmation dialog is shown, carrying the event
                // tag MOVE_TO_TRASH_CONFIRMATION_TAG.
                ConfirmationDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("title_text", moveToTashTitle)
                        putString("message_text", message)
                        putString("positive_button_text", positiveButtonText)
                        putString("negative_button_text", negativeButtonText)
                        putString("event_tag", "MOVE_TO_TRASH_CONFIRMATION_TAG")
                    }
                }.show(fragment.childFragmentManager, "ConfirmationDialogFragment")

                false
            }
            R.id.action_rename -> {
                val context = fragment.requireContext()
                // Rename works on the single selected resource, which is passed whole as a
                // Parcelable under old_name along with a localized title.
                val resource = fragment.selectionTracker.getSelectedResource()
                val renameFragment = ResourceNameDialogFragment()
                renameFragment.arguments = Bundle().apply {
                    putString("title", context.getString(R.string.cloud_rename))
                    putString("event_tag", "EXTERNAL_SHARE_RENAME_TAG")
                    putParcelable("old_name", resource)
                }
                renameFragment.show(fragment.childFragmentManager, "ResourceNameDialogFragment")
                true
            }
            else -> false
        }
    }

    override fun onSelectionChanged() {
        // not needed
    }

    override fun onFinishActionMode(fromAnimation: Boolean) {
        // not needed
    }
}
