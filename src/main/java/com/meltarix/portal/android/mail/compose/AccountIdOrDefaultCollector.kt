/*
 * Feeds each account ID emitted by accountIdOrDefaultFlow to the activity's
 * addSuggestionRetriever.
 */
package com.meltarix.portal.android.mail.compose

class AccountIdOrDefaultCollector(private val activity: MailComposeActivity) {
    suspend fun collect() {
        activity.viewModel.accountIdOrDefaultFlow.collect(AddSuggestionRetrieverCollector(activity))
    }
}
