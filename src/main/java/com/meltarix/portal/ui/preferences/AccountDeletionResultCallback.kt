/*
 * Handles the result of the account deletion screen. On RESULT_OK it passes the fragment's account
 * UUID to the hosting activity, but only if that activity implements
 * AccountRemovalConfirmationListener. On RESULT_CANCELED it only logs.
 */
package com.meltarix.portal.ui.preferences

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener

import timber.log.Timber

class AccountDeletionResultCallback(
    val fragment: AccountSettingsFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Timber.d("Got result from AccountDeletionActivityResultContract: %s", result)
        // Result codes other than OK and CANCELED match no branch, so nothing happens for them.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // If the host activity does not implement the listener, a confirmed deletion
                // reaches nobody.
                if (fragment.requireActivity() is AccountRemovalConfirmationListener) {
                    (fragment.requireActivity() as AccountRemovalConfirmationListener)
                        .onAccountRemovalConfirmed(fragment.account.mUuid)
                }
            }

            Activity.RESULT_CANCELED -> Timber.d("Account deletion was cancelled")
        }
    }
}
