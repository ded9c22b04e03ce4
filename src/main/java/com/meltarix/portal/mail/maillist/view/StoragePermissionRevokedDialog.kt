/*
 * Shows a dialog that neither outside taps nor the back button can close, and logs an expose event
 * plus one click event per button, each tagged with the selected account. The negative button only
 * dismisses; the positive one hands off to the parent fragment through
 * StoragePermissionRevokedDialogActionListeners. Dependencies come from the mail list injection
 * component in onAttach, which has to run before onCreateDialog reads them.
 */
package com.meltarix.portal.mail.maillist.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.tracking.MailListTrackerSections

/**
 * Modal Dialog which asks the user to grant the storage permission again.
 * Gets shown if the user revoked the permission.
 */
class StoragePermissionRevokedDialog : DialogFragment() {
    private lateinit var selectedStateRepository: SelectedStateRepository
    private lateinit var trackerHelper: Tracker
    /**
     * Reads the flow's current value on every access, so each tracking call reports whichever
     * account is selected at that moment.
     */
    private val accountId: Long
        get() = selectedStateRepository.selectedAccountIdFlow.value

    override fun onAttach(context: Context) {
        val injectionComponent = MailListModule.mailListInjectionComponent
        val injectionModule = injectionComponent.mailListInjectionModule
        selectedStateRepository = injectionModule.mailListModuleAdapter.provideSelectedStateRepository()
        trackerHelper = injectionModule.mailListModuleAdapter.provideTracker()
        // Both lateinit fields are assigned here; onCreateDialog and the button handlers would
        // throw UninitializedPropertyAccessException if they ran first.
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs again when the fragment is recreated, for example after rotation, so
        // the expose event can be logged more than once.
        trackerHelper.callTracker(
            accountId,
            MailListTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_EXPOSE,
            null,
            listOf(MailListTrackerSections.permissionDialogExposeExtra)
        )

        // prevent users from clicking outside of the dialog
        isCancelable = false

        return MaterialAlertDialogBuilder(requireActivity()).apply {
            setTitle(R.string.autobackup_storage_permission_revoked_title)
            setMessage(R.string.autobackup_storage_permission_revoked_description)
            // prevent users from clicking back button (hardware or three-buttoned navigation bar)
            setCancelable(false)
            setNegativeButton(R.string.autobackup_storage_permission_revoked_negative_button) { _: DialogInterface, _: Int ->
                trackerHelper.callTracker(
                    accountId,
                    MailListTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_CLICKED,
                    null,
                    listOf(MailListTrackerSections.permissionDialogIgnoreTapExtra)
                )

                // Unlike dismiss, this does not throw when the fragment's state has already been
                // saved.
                dismissAllowingStateLoss()
            }
            setPositiveButton(R.string.autobackup_storage_permission_revoked_positive_button) { _: DialogInterface, _: Int ->
                trackerHelper.callTracker(
                    accountId,
                    MailListTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_CLICKED,
                    null,
                    listOf(MailListTrackerSections.permissionDialogGrantTapExtra)
                )

                val parent = parentFragment
                // With no parent fragment, or one that does not implement the listener, the tap is
                // only tracked and the dialog just closes.
                if (parent is StoragePermissionRevokedDialogActionListeners)  {
                    parent.onGrantStoragePermissions()
                }
            }
        }.create()
    }
}

/**
 * Implemented by the parent fragment that can ask for the storage permissions again.
 */
interface StoragePermissionRevokedDialogActionListeners {
    /**
     * Called on the parent fragment from the positive button; the dialog does not request the
     * permission itself.
     */
    fun onGrantStoragePermissions()
}
