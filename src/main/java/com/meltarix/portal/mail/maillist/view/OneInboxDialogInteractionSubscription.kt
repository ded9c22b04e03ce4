/*
 * Sends the app bar's One Inbox dialog interactions to the tracking collector; run suspends for as
 * long as collection lasts.
 */
package com.meltarix.portal.mail.maillist.view

class OneInboxDialogInteractionSubscription(
    private val fragment: MailListFragment
) {

    suspend fun run() {
        fragment.appBarInteractionCarrier.onOneInboxDialogInteractionFlow
            .collect(
                OneInboxDialogInteractionCollector(
                    fragment = fragment
                )
            )
    }
}
