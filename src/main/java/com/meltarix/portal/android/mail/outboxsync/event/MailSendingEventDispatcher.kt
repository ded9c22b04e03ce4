/*
 * Dispatches mail-sending events and also holds the id of the selected account.
 */
package com.meltarix.portal.android.mail.outboxsync.event

import com.meltarix.portal.android.mail.mailutils.EventDispatcher

class MailSendingEventDispatcher : EventDispatcher<MailSendingEvent>() {
    /**
     * Currently selected account.
     */
    var currentAccountId: Long = -333L
}
