/*
 * Base type for mail-sending events that carry a message Int and an account id, and that are
 * account-independent by default.
 */
package com.meltarix.portal.android.mail.outboxsync.event

import com.meltarix.portal.android.mail.mailutils.BaseEvent

abstract class MailSendingEvent(open val message: Int, open val accountId: Long) : BaseEvent() {
    open val isAccountIndependent = true
}
