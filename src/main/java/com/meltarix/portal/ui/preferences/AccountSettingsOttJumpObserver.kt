package com.meltarix.portal.ui.preferences

import android.content.Intent
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel

class AccountSettingsOttJumpObserver(
    private val fragment: AccountSettingsFragment
): Observer<AccountSettingsViewModel.AccountOttJumpResult> {

    override fun onChanged(result: AccountSettingsViewModel.AccountOttJumpResult) {
        // Results of any other subtype are ignored.
        if (result is AccountSettingsViewModel.AccountOttJumpResult.AccountDeletionOttJumpResult) {
            // The progress dialog is dismissed on the deletion path before either the success or
            // the error branch runs.
            fragment.progressDialogFragment?.dismiss()
            when (val ottJumpResult = result.result) {
                is OttJumpResult.Success -> {
                    val url = ottJumpResult.url
                    val intent = Intent(fragment.requireActivity(), AccountDeletionActivity::class.java)
                    // The deletion screen receives the URL under this extra key.
                    intent.putExtra("extra-url", url)
                    // Started through the fragment's launcher so that its result comes back to the
                    // fragment.
                    fragment.accountDeletionActivityLauncher.launch(intent)
                }

                else -> {
                    ColoredSnackbar.make(
                        fragment.requireView(),
                        R.string.account_settings_delete_account_error,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        } else if (result is AccountSettingsViewModel.AccountOttJumpResult.AccountPermissionOttJumpResult) {
            // The permission path does not dismiss the progress dialog; success opens the URL in a
            // browser.
            when (val ottJumpResult = result.result) {
                is OttJumpResult.Success -> {
                    fragment.openBrowser(ottJumpResult.url)
                }

                else -> {
                    ColoredSnackbar.make(
                        fragment.requireView(),
                        R.string.account_settings_account_permission_error,
                        Snackbar.LENGTH_LONG
                    ).show()

                }
            }
        }
    }
}
