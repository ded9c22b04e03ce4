package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail

// The shown page (main thread) and the loaded mail (background) both mark it: the flag is checked
// and set under one lock, so that only the first enqueues.
internal fun MailViewFragmentViewModel.markMailAsRead(mail: Mail) = synchronized(this) {
    if (alreadyMarkedAsRead) return
    // false clears the unread flag for this mail.
    moduleAdapter.enqueueToggleUnreadCommand(accountId, false, mail.id)
    // Records that the read command has already been queued.
    alreadyMarkedAsRead = true
}
