package com.meltarix.portal.android.mail.compose.draft.wrapper

import com.meltarix.portal.android.mail.compose.helper.MailToHelper

/**
 * Reads mailto: links for the compose screen through MailToHelper.
 */
class MailToWrapper {

    fun isMailTo(url: String): Boolean = url.startsWith("mailto:")

    /**
     * Throws MailToHelper.ParseException for anything but an opaque mailto: link.
     */
    fun parse(url: String): MailToHelper = MailToHelper.parse(url)
}
