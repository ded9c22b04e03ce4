/*
 * A dialog whose confirm button opens the intent passed as INTENT_TO_OPEN, or simply closes when
 * none was given. Its decline button asks the host activity to reset permissions and then go back.
 * The host must implement the callback interface, otherwise onCreate throws.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Intent
import android.os.Bundle

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

class SmartInboxSettingsDialogFragment : GenericDialogFragment() {
    private lateinit var activityCallback: SmartInboxSettingsOverviewActivityCallback
    private var intentToOpen: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is missing this stays null, and the positive button then only
        // dismisses the dialog.
        intentToOpen = arguments?.getParcelable("INTENT_TO_OPEN")
        requireActivity().let {
            if (it is SmartInboxSettingsOverviewActivityCallback) {
                activityCallback = it
            } else {
                throw IllegalArgumentException(
                    "Parent activity has to implement SmartInboxSettingsOverviewActivityCallback"
                )
            }
        }
    }

    override fun onPositiveButtonClicked() {
        val intent = intentToOpen
        if (intent != null) {
            startActivity(intent)
        } else {
            dismiss()
        }
    }

    override fun onNegativeButtonClicked() {
        // Permissions are reset before the host is told to go back.
        activityCallback.resetPermissions()
        activityCallback.goBack()
    }
}
