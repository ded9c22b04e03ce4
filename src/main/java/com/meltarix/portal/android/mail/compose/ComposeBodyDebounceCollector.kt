/*
 * Passes compose body values to ComposeBodyLatestCollector only after the body flow stays quiet
 * for 200 ms. For example, emissions at 0, 100 and 150 ms deliver just the last one, at 350 ms.
 * collectLatest cancels a handler that is still running when a newer value arrives.
 */
package com.meltarix.portal.android.mail.compose

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class ComposeBodyDebounceCollector(
    private val activity: MailComposeActivity,
    private val model: MailComposeViewModel,
) {
    suspend fun collect() {
        model.composeMailBodyFlow
            .debounce(COMPOSE_MAIL_BODY_DEBOUNCE_IN_MILLIS)
            .collectLatest(ComposeBodyLatestCollector(activity))
    }

    private companion object {
        const val COMPOSE_MAIL_BODY_DEBOUNCE_IN_MILLIS = 200L
    }
}
