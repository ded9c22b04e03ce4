/*
 * Extracts the internal date from mail items; every other kind of list item yields null, so
 * callers must handle entries without a date.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem

internal class MailListAdapterInternalDateSelector : (MailListItem) -> Long? {
    override fun invoke(mailListItem: MailListItem): Long? {
        return if (mailListItem is MailListMailItem) {
            mailListItem.internalDate
        } else {
            null
        }
    }
}
