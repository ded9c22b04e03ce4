/*
 * Sends the app bar's One Inbox tab selections to the tracking collector; run suspends while
 * collection lasts.
 */
package com.meltarix.portal.mail.maillist.view

class OneInboxTabSelectionSubscription(
    private val fragment: MailListFragment
) {

    suspend fun run() {
        fragment.appBarInteractionCarrier.onOneInboxTabSelectFlow
            .collect(
                OneInboxTabSelectionCollector(
                    fragment = fragment
                )
            )
    }
}
