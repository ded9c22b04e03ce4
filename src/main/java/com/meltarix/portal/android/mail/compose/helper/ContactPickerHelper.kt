/*
 * Wraps two activity-result launchers registered on the compose activity: one requests the
 * contacts permissions, the other opens the system contact picker. Both report back through the
 * activity using the request code given at construction. After a permission grant, codes 1 to 3 go
 * on to activity.launchGetContactActivityResult. A denial under codes 1 to 4 shows a snackbar
 * instead. The permission launcher is registered while the object is constructed, and AndroidX
 * only allows that before the activity is started.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions
import com.meltarix.portal.android.ui.ColoredSnackbar

/** Contact Picker helper for compose. */
class ContactPickerHelper(
    requestCode: Int,
    private val activity: MailComposeActivity
) {

    /**
     * Stored as a Byte, so a code outside -128..127 wraps (300 becomes 44) before the 1 to 4
     * checks below see it again as an Int.
     */
    private val requestCode = requestCode.toByte()
    private val permissionActivityLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val requestCode = this.requestCode.toInt()
        // Turns each grant flag into a PackageManager constant, in the map's iteration order; only
        // the first entry is checked below.
        val toRequest = permissions.values.map {
            if (it) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }
        }.toIntArray()
        // An empty result map skips denial handling and falls through to the launch branch.
        if (toRequest.isNotEmpty() && toRequest[0] == PackageManager.PERMISSION_DENIED) {
            when (requestCode) {
                1, 2, 3, 4 -> {
                    val shouldShowRequestPermissionRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.READ_CONTACTS
                        )
                    // With no rationale to show and the rationale OK flag unset, the snackbar is
                    // shown and the flag is left as it is.
                    if (!shouldShowRequestPermissionRationale) {
                        if (!activity.viewModel.contactsPermissionRationaleOkButtonWasPressed) {
                            ColoredSnackbar
                                .make(
                                    activity.composeScrollView,
                                    R.string.compose_read_contacts_permission_not_granted,
                                    Snackbar.LENGTH_LONG
                                )
                                .show()
                            return@registerForActivityResult
                        }
                    }
                    // Otherwise the OK flag is reset before the same snackbar, so a later denial
                    // takes the first path again unless the flag is set anew.
                    activity.viewModel.contactsPermissionRationaleOkButtonWasPressed =
                        false
                    ColoredSnackbar
                        .make(
                            activity.composeScrollView,
                            R.string.compose_read_contacts_permission_not_granted,
                            Snackbar.LENGTH_LONG
                        )
                        .show()
                    return@registerForActivityResult
                }
                else -> return@registerForActivityResult
            }
        }
        // Code 4 passes this check, but the when handles only 1 to 3, so a grant under code 4 does
        // nothing.
        if (requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode == 4) {
            when (requestCode) {
                1, 2, 3 -> activity.launchGetContactActivityResult(requestCode)
            }
        }
    }
    /**
     * Forwards the Byte request code and the picked contact URI, which is null when nothing was
     * picked, to the activity.
     */
    private val contactPickerActivityLauncher = activity.registerForActivityResultRequireAccount(
        ActivityResultContracts.PickContact()
    ) { contactUri: Uri? -> activity.onContactPickerResult(this.requestCode, contactUri) }

    /** Fire the contact picker intent. */
    fun pickContacts() {
        // Calls made before the lifecycle reaches CREATED are ignored without notice; the same
        // guard applies to the permission request below.
        if (activity.lifecycle.currentState >= Lifecycle.State.CREATED) {
            contactPickerActivityLauncher.launch(null)
        }
    }

    /** Acquires contacts permission. */
    fun requestContactPermissions() {
        if (activity.lifecycle.currentState >= Lifecycle.State.CREATED) {
            permissionActivityLauncher.launch(ComposeAndroidPermissions.contactsPermissions)
        }
    }
}
