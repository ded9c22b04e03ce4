/*
 * Shows an alert that storage permission was revoked, which the user cannot dismiss. The negative
 * button just closes it; the positive one opens the photo backup activation screen without a
 * tracking campaign and then closes it.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity

class StoragePermissionRevokedDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireActivity()).apply {
            setTitle(R.string.cloud_autobackup_storage_permission_revoked_title)
            setMessage(R.string.cloud_autobackup_storage_permission_revoked_description)
            setNegativeButton(R.string.cloud_autobackup_storage_permission_revoked_negative_button) { _, _ ->
                dismissAllowingStateLoss()
            }
            setPositiveButton(R.string.cloud_autobackup_storage_permission_revoked_positive_button) { _, _ ->
                startActivity(
                    PhotoBackupActivationActivity.getIntent(
                        requireActivity(),
                        trackingCampaign = null
                    )
                )
                // dismissAllowingStateLoss avoids an exception if state was already saved when the
                // button is tapped.
                dismissAllowingStateLoss()
            }
            setCancelable(false)
        }.create()

        // DialogFragment applies its own cancelable flag to the dialog it shows, so this keeps
        // back presses and outside taps from dismissing it.
        isCancelable = false

        return dialog
    }
}
