/*
 * Handles the result of a permission request made for one pending mail category. On true, it
 * enables notifications for that category on the account and applies the current states to the
 * switches again.
 */
package com.meltarix.portal.ui.preferences

import androidx.activity.result.ActivityResultCallback

class PendingCategoryResultCallback (
    val fragment: AccountSettingsFragment
): ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            val mailCategory = fragment.pendingCategory

            if (mailCategory != null) {
                fragment.viewModel.setMailCategoryNotification(mailCategory, fragment.account.toAccountId(), true)

                fragment.viewModel.mailCategoryNotificationStatesLiveData.value?.forEach(
                    MailCategoryNotificationStateConsumer(fragment)
                )
            }
        }
        // The pending category is cleared even after a denial, so a later result cannot act on an
        // old category.
        fragment.pendingCategory = null
    }
}
