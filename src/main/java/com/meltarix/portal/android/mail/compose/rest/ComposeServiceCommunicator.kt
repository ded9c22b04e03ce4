/*
 * Declares the suspending remote calls the compose code uses: attachment bytes by id and pixel
 * size, identities, renaming an identity and checking recipients. Each returns an Either of
 * MailServiceFailure or a result, and each may also throw RequestException.
 */
package com.meltarix.portal.android.mail.compose.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse

interface ComposeServiceCommunicator {

    @Throws(RequestException::class)
    suspend fun downloadAttachments(
        seqId: String,
        attachmentSoapId: String,
        widthPixels: Int,
        heightPixels: Int
    ):
        Either<MailServiceFailure, ByteArray>

    @Throws(RequestException::class)
    suspend fun downloadIdentities(): Either<MailServiceFailure, IdentitiesResponse>

    @Throws(RequestException::class)
    suspend fun updateIdentityName(identity: Identity): Either<MailServiceFailure, ApiResponse>

    @Throws(RequestException::class)
    suspend fun areRecipientsValid(recipients: ArrayList<String>): Either<MailServiceFailure, Map<String, String>>
}
