package com.meltarix.portal.android.mail.maildrop.config

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage

/**
 * Determines whether a mail is eligible for MailDrop upload.
 */
interface MailDropEligibilityRepo {
    /**
     * Fetches whether the given mail can be sent using maildrop.
     *
     * @param mailSize total size of the mail.
     * @param accountUuid UUID of the account the mail is being sent from.
     *
     * @return [MailDropEligible].[Eligible] if MailDrop is available for the mail, otherwise [MailDropEligible.NotEligible].
     */
    suspend fun fetchEligibility(mailSize: DigitalStorage, accountUuid: String?): MailDropEligible
}
