/*
 * Collects the view model's purchase launch error messages, showing each one in a snackbar.
 */
package com.meltarix.portal.android.mail.compose

internal suspend fun MailComposeActivity.collectInAppPurchaseActivityLaunchErrors() {
    val iapActivityLaunchErrorEvents = viewModel.iapActivityLaunchErrorEvents
    iapActivityLaunchErrorEvents.collect(InAppPurchaseActivityLaunchErrorCollector(this))
}
