/*
 * Fetches one user's message headers for a smart folder from the mail sync REST service and blocks
 * until the call ends. Optional revision and date limits become filter strings. The call runs
 * through the user's cached communicator with its OAuth scope. The reply becomes a response object
 * or an IOException.
 */
package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import java.io.IOException

class DownloadSmartFolderMessagesHeadersCommand(private val communicatorProvider: MailSyncNetworkCommunicatorProvider) {

    @Throws(IOException::class)
    fun execute(
            userName: String,
            virtualFolderEntity: VirtualFolderEntity,
            limit: Int,
            filters: ArrayList<String> = ArrayList(),
            sorting: String? = null,
            minMailboxRevision: String? = null,
            internalDateAfterFilter: Long? = null,
            internalDateBeforeFilter: Long? = null
    ): RestMessagesHeadersListResponse {

        try {

            // Filters are added to the list that was passed in; for example, revision "42" adds
            // "mail.revision.min:42".
            if (minMailboxRevision != null) {
                filters.add("mail.revision.min:$minMailboxRevision")
            }
            if (internalDateAfterFilter != null) {
                filters.add("mail.internaldate.after:$internalDateAfterFilter")
            }
            if (internalDateBeforeFilter != null) {
                filters.add("mail.internaldate.before:$internalDateBeforeFilter")
            }

            val networkCommunicator = communicatorProvider.getMailSyncNetworkCommunicator(userName)
            val networkResult = networkCommunicator.executeNetworkCallableBlocking(
                    NetworkCallable { accessToken ->
                        networkCommunicator.mailSyncService
                                ?.getMessagesHeaders(
                                        accessToken,
                                        virtualFolderEntity.remoteQuery,
                                        limit,
                                        filters,
                                        sorting
                                )
                                ?: throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)
                    },
                    MailSyncRetrofitRestInterface::class.java,
                    networkCommunicator.mailSyncOAuthScope
            )

            var body: RestMessagesHeadersListResponse? = null

            val response = networkResult.raw()
            val headers = response.headers

            // A 2xx reply copies the ETag and mailbox revision headers onto the body, using an
            // empty string for any header that is missing.
            if (response.isSuccessful) {
                body = networkResult.body()
                body?.apply {
                    etag = headers["ETag"] ?: ""
                    xTrinityMailBoxRevision = headers["X-TRINITY-MAILBOX-REVISION"] ?: ""
                }
            }

            // A 304 is not 2xx, so it skips the branch above and yields an empty response marked
            // as not modified, with no headers copied.
            if (response.code == 304) {
                body = RestMessagesHeadersListResponse()
                body.isModified = false
            }

            // Any other code, or a 2xx with no body, ends in an IOException, for example
            // "Unexpected response code 500".
            return body ?: throw IOException("Unexpected response code ${response.code}")
        } catch (requestException: RequestException) {
            // A request failure caused by an IOException is rethrown as IOException to match the
            // declared throws; other failures propagate unchanged.
            throw if (requestException.throwable is IOException) {
                IOException("IO exception", requestException)
            } else {
                requestException
            }
        }
    }
}
