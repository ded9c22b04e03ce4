package com.mail.mobile.android.mail

import com.meltarix.portal.database.providers.TokenBasedAttachmentProvider

/**
 * The application class that the manifest names: the mail application with the token-based
 * attachment provider of this package, which its base class leaves to it.
 */
class MailApplication : com.meltarix.portal.MailApplication() {

    override val attachmentProvider: TokenBasedAttachmentProvider =
        com.mail.mobile.android.mail.provider.TokenBasedAttachmentProvider()
}
