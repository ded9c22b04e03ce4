package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

/**
 * Full reload for this view model's account; the state passes through Loading.
 */
suspend fun AccountNotificationScreenViewModel.refresh() {
    loadAlertItems(accountId)
}
