package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListMailItem

/**
 * Orders outbox mails newest first, by their date.
 */
class OutboxItemDescendingComparator : Comparator<MailListMailItem> {
    override fun compare(first: MailListMailItem, second: MailListMailItem): Int =
        second.internalDate.compareTo(first.internalDate)
}
