package com.meltarix.portal.mailview.ui

/**
 * The host of the unsubscribe consent dialog (the mail view page): the user either unsubscribes
 * from the newsletter or marks the mail as spam without unsubscribing.
 */
interface UnsubscribeNewsletterConsentCallback {
    fun unsubscribeFromNewsletter()

    fun markAsSpamAnyway()
}
