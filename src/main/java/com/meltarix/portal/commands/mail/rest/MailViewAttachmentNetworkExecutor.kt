/*
 * Looks up a temporary URI for a mail attachment by combining local mail data with a blocking REST
 * call. getCloudUploadUrlForAttachment reads the mail's stored body URI through getMailCursor,
 * reduces it to the mail identifier, and takes the attachment name from the last segment of the
 * given URI. It then passes both, with the account from preferences, to getTemporaryUri, which
 * runs an authenticated request and returns the response body as text. Request, I/O and URI parse
 * failures are rethrown as MailViewAttachmentException.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import java.io.IOException
import java.net.URI


import org.apache.commons.io.IOUtils

import timber.log.Timber

class MailViewAttachmentNetworkExecutor(
    val mailCommunicatorProvider: MailCommunicatorProvider,
    val mailProviderClient: MailProviderClient,
    val preferences: Preferences
) {

    fun getCloudUploadUrlForAttachment(mailId: Long, accountId: Long, attachmentUri: String): String {
        return try {
            Timber.v("Start getCloudUploadUrlForAttachment")
            // A null cursor from the provider is treated as a hard failure rather than an empty
            // result.
            val mailCursor = getMailCursor(mailId)
                ?: throw MailViewAttachmentException("MailCursor is empty", Throwable())
            // use closes the cursor on every exit, including the exceptions thrown inside the
            // block.
            mailCursor.use { cursor ->
                if (!cursor.moveToFirst()) throw MailViewAttachmentException(
                    "Mail entry not found", Throwable()
                )

                // Strip the surrounding path parts to keep only the mail UUID
                val mailBodyUri = cursor.getString("mailBodyURI")
                    .replace("../", "")
                    .replace("/Body", "")
                    .replace("Mail/", "")
                // URI.create throws IllegalArgumentException on malformed input, which the last
                // catch clause turns into MailViewAttachmentException.
                val attachmentOfCloudUri = URI.create(attachmentUri).path
                // For example, a path "/a/b/report.pdf" yields "report.pdf"; a path with no slash
                // is returned whole.
                val attachmentName = attachmentOfCloudUri.substringAfterLast("/")
                val account = preferences.getAccount(accountId)

                // The stripping above turns "../Mail/abc/Body" into "abc"; a value made only of
                // those removed parts ends up empty and is rejected here.
                if (mailBodyUri.isEmpty() || account == null) throw MailViewAttachmentException(
                    "MailUuid is empty or account is null", Throwable()
                )
                // The value of this expression is the value of the use block, and so the method's
                // return value.
                getTemporaryUri(mailBodyUri, attachmentName, account)
                    ?: throw MailViewAttachmentException("Temporary Uri is null", Throwable())
            }
        } catch (requestException: RequestException) {
            throw MailViewAttachmentException("Network request excpetion", requestException)
        } catch (ioException: IOException) {
            throw MailViewAttachmentException("Could not get attachment upload uri", ioException)
        } catch (illegalArgumentException: IllegalArgumentException) {
            throw MailViewAttachmentException("Could not parse attachmentUri", Throwable())
        }
    }

    /**
     * Asks the mail provider for only these three columns; the caller reads just mailBodyURI, and
     * a null result is passed through unchanged.
     */
    fun getMailCursor(
        mailId: Long
    ): BetterCursor? {
        val list = listOf(
            "bodyDownloaded",
            "account_id",
            "mailBodyURI"
        )

        return mailProviderClient.getMail(mailId, list)
    }

    @Throws(
        RequestException::class,
        IOException::class,
        MailViewAttachmentException::class
    )
    fun getTemporaryUri(mailUuid: String, attachmentName: String, account: Account): String? {
        // The communicator is chosen per account, so the token supplied to the callable below
        // belongs to that account.
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.toAccountId())
        val service = mailCommunicator.services[MailRetrofitRestInterface::class.java]
        // When no MailRetrofitRestInterface service is registered, error throws
        // IllegalStateException, which the caller's catch clauses do not handle.
        val providersCallResponse = if (service != null) {
            mailCommunicator.executeNetworkCallableBlocking(
                NetworkCallable { token ->
                    (service.instance ?: error(MailRetrofitRestInterface::class.java))
                        .getAttachmentTemporaryUri(token, mailUuid, attachmentName)
                },
                MailRetrofitRestInterface::class.java,
                service.oAuthScopeProvider
            )
        } else {
            error(MailRetrofitRestInterface::class.java)
        }
        // Any non-2xx status is rejected before the body is read.
        val responseIsSuccessful = providersCallResponse.raw().isSuccessful
        if (!responseIsSuccessful) {
            throw MailViewAttachmentException(
                "MailViewAttachmentNetworkExecutor Attachment could not get downloaded -> body of response is null",
                Throwable()
            )
        }

        // A null body gives null, which the caller turns into an exception; otherwise the whole
        // stream is read into one string.
        return providersCallResponse.body()?.let { okhttp3Body ->
            IOUtils.toString(okhttp3Body.byteStream())
        }
    }
}
