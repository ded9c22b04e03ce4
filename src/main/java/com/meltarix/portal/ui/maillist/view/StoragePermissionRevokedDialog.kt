/*
 * Shows a dialog that cannot be cancelled, about a revoked storage permission for auto-backup. The
 * button choice goes to the parent fragment manager as a fragment result under REQUEST_KEY, as a
 * boolean at RESULT_POSITIVE_CLICK. The negative button also dismisses the dialog itself. The
 * positive button relies on the alert dialog closing when a button is clicked.
 */
package com.meltarix.portal.ui.maillist.view

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mail.mobile.android.mail.R

class StoragePermissionRevokedDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on both the fragment and the builder, so neither Back nor an outside tap closes it
        // without a result.
        isCancelable = false
        return MaterialAlertDialogBuilder(requireActivity()).apply {
            setTitle(R.string.autobackup_storage_permission_revoked_title)
            setMessage(R.string.autobackup_storage_permission_revoked_description)
            setCancelable(false)
            setNegativeButton(
                R.string.autobackup_storage_permission_revoked_negative_button
            ) { _, _ ->
                parentFragmentManager.setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(RESULT_POSITIVE_CLICK to false)
                )
                // Allows state loss, so it does not throw if the host state was already saved.
                dismissAllowingStateLoss()
            }
            setPositiveButton(
                R.string.autobackup_storage_permission_revoked_positive_button
            ) { _, _ ->
                parentFragmentManager.setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(RESULT_POSITIVE_CLICK to true)
                )
            }
        }.create()
    }

    companion object {
        const val TAG = "StoragePermissionRevokedDialog"
        const val REQUEST_KEY = "StoragePermissionRevokedDialogRequestKey"
        const val RESULT_POSITIVE_CLICK = "result_positive_click"

        @JvmStatic
        fun newInstance() = StoragePermissionRevokedDialog()
    }
}
