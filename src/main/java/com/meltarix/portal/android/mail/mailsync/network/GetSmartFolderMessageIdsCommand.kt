/*
 * Asks the mail sync service for the message ids of a smart folder and returns them as a list,
 * optionally limited to mail received after a date and to a maximum count. The reply body is plain
 * text with one id per line, and each non-empty line passes through MailUriHelper. A non-2xx reply
 * raises ResponseCodeException. A request failure caused by IO is rethrown as IOException.
 */
package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.mailsync.exception.ResponseCodeException
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import java.io.IOException


import timber.log.Timber

class GetSmartFolderMessageIdsCommand(private val communicatorProvider: MailSyncNetworkCommunicatorProvider) {

    @Throws(IOException::class)
    fun execute(
        userName: String,
        virtualFolderEntity: VirtualFolderEntity,
        internalDateAfterFilter: Long?,
        limit: Int?
    ): List<String> {

        // With no date, null is passed as the filter.
        val dateFilter = internalDateAfterFilter?.let { "mail.internaldate.after:$it" }

        try {
            val networkCommunicator = communicatorProvider.getMailSyncNetworkCommunicator(userName)
            val networkResult = networkCommunicator.executeNetworkCallableBlocking(
                NetworkCallable { accessToken ->
                    networkCommunicator.mailSyncService
                        ?.getMessagesIds(
                            accessToken,
                            virtualFolderEntity.remoteQuery,
                            dateFilter,
                            limit
                        )
                        ?: throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)
                },
                MailSyncRetrofitRestInterface::class.java,
                networkCommunicator.mailSyncOAuthScope
            )
            val response = networkResult.raw()
            if (response.isSuccessful) {
                try {
                    // A successful reply with no body gives an empty list.
                    return networkResult.body()?.string()?.convertToList() ?: emptyList()
                } catch (ioexception: IOException) {
                    // A body that cannot be read is logged and the IOException is rethrown.
                    Timber.e(ioexception, "Failed while extracting ids from the response body")
                    throw ioexception
                }
            } else {
                // For example, a 404 gives the message "GetSmartFolderMessageIdsCommand_404".
                throw ResponseCodeException("GetSmartFolderMessageIdsCommand_" + response.code)
            }
        } catch (requestException: RequestException) {
            throw if (requestException.throwable is IOException) {
                IOException("IO exception", requestException)
            } else {
                requestException
            }
        }
    }

    private fun String.convertToList(): ArrayList<String> {
        val ids = ArrayList<String>()
        // Any of CRLF, LF or CR ends a line, so two line breaks in a row leave an empty string,
        // which the loop then skips.
        val lines = split("\r\n|\n|\r".toRegex())
        for (line in lines) {
            // Lines holding only spaces are kept, because only empty strings are skipped.
            if (!line.isEmpty()) {
                ids.add(line)
            }
        }
        return ArrayList(ids.map { MailUriHelper.ensureDoubleBackPath(it) })
    }
}
