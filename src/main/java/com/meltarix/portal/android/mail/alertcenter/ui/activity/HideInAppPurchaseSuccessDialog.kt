package com.meltarix.portal.android.mail.alertcenter.ui.activity

import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.setShowInAppPurchaseSuccessDialog

internal class HideInAppPurchaseSuccessDialog(
    private val activity: AlertCenterAccountNotificationsActivity,
) : () -> Unit {

    /**
     * Dismissal only clears the view model flag.
     */
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.setShowInAppPurchaseSuccessDialog(false)
    }
}
