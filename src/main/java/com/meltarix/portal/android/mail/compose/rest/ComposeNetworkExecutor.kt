package com.meltarix.portal.android.mail.compose.rest

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * Runs the compose service calls for an account. A failed call, a missing account or a network
 * error all end as null or false, so callers keep their local state.
 */
class ComposeNetworkExecutor(
    private val composeCommunicatorProvider: ComposeCommunicatorProvider,
    private val context: Context,
) {

    suspend fun downloadIdentities(accountId: Long): IdentitiesResponse? =
        execute("downloadIdentities") {
            composeCommunicatorProvider.getComposeServiceNetworkCommunicator(accountId).downloadIdentities()
        }

    /**
     * @return true if the server took the identity's new name.
     */
    suspend fun updateIdentity(accountId: Long, email: String, identity: Identity): Boolean =
        execute("updateIdentity") {
            composeCommunicatorProvider.getComposeServiceNetworkCommunicator(accountId)
                .updateIdentityName(identity.copy(email = email))
        } != null

    /**
     * Downloads the attachment's thumbnail into the cache; the file's uri, or null when it could
     * not be had.
     */
    suspend fun downloadAttachmentThumbnail(
        accountId: Long,
        mailUri: String?,
        attachmentRemoteId: String,
        attachmentUri: String,
        width: Int,
        height: Int,
    ): Uri? {
        if (mailUri == null) {
            return null
        }
        val bytes = execute("downloadAttachmentThumbnail") {
            composeCommunicatorProvider.getComposeServiceNetworkCommunicator(accountId)
                .downloadAttachments(mailUri, attachmentRemoteId, width, height)
        } ?: return null
        return try {
            val folder = File(context.cacheDir, "thumbnails").apply { mkdirs() }
            val file = File(folder, "${attachmentUri.hashCode()}_${width}x$height.jpg")
            file.writeBytes(bytes)
            Uri.fromFile(file)
        } catch (e: IOException) {
            Timber.e(e, "Could not store the thumbnail of %s", attachmentUri)
            null
        }
    }

    private inline fun <R> execute(name: String, call: () -> Either<MailServiceFailure, R>): R? =
        try {
            when (val result = call()) {
                is Either.Right -> result.value
                is Either.Left -> {
                    Timber.w("%s failed: %s", name, result.value)
                    null
                }
            }
        } catch (e: RequestException) {
            Timber.w(e, "%s failed", name)
            null
        } catch (e: AccountUnavailableException) {
            Timber.w(e, "%s failed", name)
            null
        }
}
