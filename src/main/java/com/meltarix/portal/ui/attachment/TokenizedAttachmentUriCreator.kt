/*
 * Turns an attachment into a token-authorized URI by wrapping an inner URI with
 * TokenBasedAttachmentProvider.createAuthorizedUri, choosing that inner URI by whether the
 * attachment already has a local file.
 */
package com.meltarix.portal.ui.attachment

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.providers.AttachmentProvider
import com.meltarix.portal.database.providers.TokenBasedAttachmentProvider

/**
 * Creates the URI for the content provider, depending on whether an attachment was downloaded or not
 */
class TokenizedAttachmentUriCreator(
    private val context: Context,
    application: MailApplication,
    private val preferences: Preferences
) {

    private val attachmentProvider: AttachmentProvider = application.attachmentProvider

    fun provideTokenizedUri(attachment: Attachment): Uri {
        val account: Account? = preferences.getAccount(attachment.accountId)

        val localPathUri = attachment.attachmentLocalPathUri
        val attachmentId: Long

        // A local path with the file scheme yields just the attachment's id parsed as a URI, so id
        // 42 gives "42". Any other case, including a null path, builds the provider content URI
        // with the account uuid, the attachmentId and RAW appended. That branch needs an account
        // for accountId, or the !! throws.
        return if (localPathUri != null && TextUtils.equals(localPathUri.scheme, ContentResolver.SCHEME_FILE)) {
            TokenBasedAttachmentProvider.createAuthorizedUri(context, Uri.parse(attachment.id.toString()))
        } else {
            attachmentId = attachment.attachmentId

            TokenBasedAttachmentProvider
                .createAuthorizedUri(context, AttachmentProvider.getContentURI()
                    .buildUpon()
                    .appendPath(account!!.mUuid)
                    .appendPath(attachmentId.toString())
                    .appendPath("RAW")
                    .build())
        }
    }
}
