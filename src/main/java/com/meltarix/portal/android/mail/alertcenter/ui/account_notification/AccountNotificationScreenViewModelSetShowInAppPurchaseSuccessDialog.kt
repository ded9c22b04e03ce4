package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

/**
 * Sets the flag exposed as showInAppPurchaseSuccesDialog.
 */
fun AccountNotificationScreenViewModel.setShowInAppPurchaseSuccessDialog(visible: Boolean) {
    _showInAppPurchaseSuccessDialog.value = visible
}
