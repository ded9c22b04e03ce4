/*
 * Suspends while it collects the view model's ANA resolutions, dispatching each through the
 * activity with its in-app purchase launcher as the only launcher.
 */
package com.meltarix.portal.android.mail.compose

class AnaResolutionEventsCollector(private val activity: MailComposeActivity) {
    suspend fun collectAnaResolutionEvents() {
        activity.viewModel.anaResolutionEvents.collect { anaResolution ->
            activity.anaDispatcher.dispatch(anaResolution, activity, listOf(activity.inAppPurchaseActivityLauncher))
        }
    }
}
