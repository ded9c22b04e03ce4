package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail

internal fun MailViewFragmentViewModel.markMailAsRead(mail: Mail) {
    // false clears the unread flag for this mail.
    moduleAdapter.enqueueToggleUnreadCommand(accountId, false, mail.id)
    // Records that the read command has already been queued.
    alreadyMarkedAsRead = true
}
