/*
 * Shows an indefinite snackbar for each smart inbox permission event; its action opens the
 * smart-permission onboarding for that event's account.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.compose.material3.SnackbarDuration
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.ui.snackbar.SnackbarUiAction
import com.meltarix.portal.mail.maillist.R

internal suspend fun MailListFragment.observeSmartInboxPermission() {
    viewModel.smartInboxPermissionSnackbar.collect { email ->
        val message: StringValue = if (email.accountEmail == null) {
            StringValue.Resource(R.string.missing_permission_single_account_for_one_inbox)
        } else {
            StringValue.Text(
                value = getString(
                    R.string.missing_permission_multi_account_for_one_inbox,
                    email.accountEmail,
                ),
            )
        }
        val actionText = StringValue.Resource(R.string.missing_permission_for_one_inbox_to_settings)
        // The lambda captures this event's accountUUid, so the onboarding targets the account that
        // raised the snackbar.
        val action = SnackbarUiAction(actionText) {
            mailListModuleAdapter.startOnBoardingForSmartPermission(
                requireContext(),
                email.accountUUid,
            )
        }
        showSnackbar(message, SnackbarDuration.Indefinite, action)
    }
}
