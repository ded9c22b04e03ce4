/*
 * Collects the view model's purchase launch requests, starting the purchase screen for each one.
 */
package com.meltarix.portal.android.mail.compose

internal suspend fun MailComposeActivity.collectInAppPurchaseActivityLaunch() {
    val iapActivityLaunchEvents = viewModel.iapActivityLaunchEvents
    iapActivityLaunchEvents.collect(InAppPurchaseActivityLaunchCollector(this))
}
