/*
 * Flow collector that hands each emitted Long account ID to the activity's addSuggestionRetriever,
 * in emission order.
 */
package com.meltarix.portal.android.mail.compose

import kotlinx.coroutines.flow.FlowCollector

class AddSuggestionRetrieverCollector(
    private val activity: MailComposeActivity
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        activity.addSuggestionRetriever(value)
    }
}
