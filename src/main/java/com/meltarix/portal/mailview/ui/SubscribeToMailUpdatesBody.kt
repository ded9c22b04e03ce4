/*
 * Sets up a mail in order: init, attachment load, then smart-header ad request.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail

internal suspend fun MailViewFragmentViewModel.subscribeToMailUpdatesBody(mail: Mail) {
    initMail(mail)
    loadAttachments()
    requestSmartHeaderAdIfVisible(mail)
}
