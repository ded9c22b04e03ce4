/*
 * Sends one outbox mail to the server and turns each outcome into a success return or an exception
 * that callers can sort into permanent or retryable failures. submitMail builds the request from
 * the mail's address strings and from attachments resolved by updateAndValidateAttachments, then
 * posts it through the account's service communicator. An HTTP 200 body is read as a server-sent
 * event stream by handleServerSentEvent. Other codes are sorted by range without being read. The
 * catch blocks convert thrown errors into permanent or non-permanent exception types, and the
 * finally block closes the stream and may report a monitoring event.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import android.text.util.Rfc822Token
import android.text.util.Rfc822Tokenizer
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.mail.commons.util.AtomQuoter
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.operation.exception.MailSentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentServerSideEventException
import com.meltarix.portal.model.Address
import com.meltarix.portal.network.ServerSentEventParser
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import timber.log.Timber
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection.HTTP_OK
import java.net.URI
import java.nio.charset.Charset
import java.util.Locale

/**
 * Holds no mutable state of its own; every call goes through the injected adapter, monitoring,
 * parser and quoter.
 */
class OutboxNetworkExecutor(
    val outboxSyncModuleAdapter: OutboxSyncModuleAdapter,
    val monitoring: Monitoring,
    val addressParser: AddressParser,
    val atomQuoter: AtomQuoter,
) {

    fun createAddressArray(addressString: String?): Array<String> {
        // Null is treated like an empty string, so a missing field gives an empty array rather
        // than an error.
        val input = addressString.orEmpty()
        val addresses: List<Address> = if (input.isBlank()) {
            emptyList()
        } else {
            Rfc822Tokenizer.tokenize(input).toList().mapNotNull { token: Rfc822Token ->
                val tokenAddress = token.address
                // Tokens with no address, such as those from stray separators, are dropped rather
                // than sent as empty entries.
                if (tokenAddress == null || tokenAddress.isBlank()) {
                    null
                } else {
                    // A token without a display name reports the address as its name
                    val personal = if (tokenAddress != token.name) token.name else ""
                    // Locale.US keeps the lowercasing the same whatever the device locale is.
                    Address(token.address?.lowercase(Locale.US), personal)
                }
            }
        }

        return addresses
            .map { address ->
                val name = address.personal?.let(atomQuoter::quoteAtoms)
                val email = address.address

                if (name != null) {
                    "$name <$email>"
                } else {
                    email.orEmpty()
                }
            }
            .toTypedArray()
    }

    /**
     * The steps run in order: resolve the communicator and attachments, build the address arrays
     * and request, submit, then check the response. An exception thrown at any step, including the
     * one raised for an unsuccessful status, goes to the catch blocks below.
     */
    @Throws(MailSentException::class)
    suspend fun submitMail(mail: OutboxMail, attachments: List<OutboxAttachment>) {
        var responseBodyStream: InputStream? = null
        var mailSentException: MailSentException? = null

        try {
            val outboxSyncServiceCommunicator = outboxSyncModuleAdapter.getOutboxSyncServiceCommunicator(mail.accountId)
            // Attachment resolution can call the adapter for SmartDrive URIs. URI.create can also
            // throw on a malformed URI, which ends up in the generic catch as a permanent failure.
            val apiAttachments: ArrayList<MailSubmissionAttachment> = updateAndValidateAttachments(mail.accountId, attachments)

            val fromArray: Array<String> = createAddressArray(mail.from)
            val toArray: Array<String> = createAddressArray(mail.to)
            val ccArray: Array<String> = createAddressArray(mail.cc)
            val bccArray: Array<String> = createAddressArray(mail.bcc)
            // The raw from string is passed alongside its parsed array.
            val apiMessage = MailSubmissionMail(
                mail.from, fromArray,
                toArray,
                ccArray,
                bccArray,
                mail.subject,
                mail.creationDate.time, mail.priority.priorityInt.toInt(),
                mail.dispositionNotificationRequested, mail.isHtml, mail.bodyUri,
            )

            val mailSubmissionServerSideEvent = outboxSyncServiceCommunicator.submitMail(
                MailSubmissionRequestBody(apiMessage, apiAttachments),
                mail.forwardedQuotedMailId, mail.replayedQuotedMailId, mail.uuid,
            )

            val httpResponseCode: Int = mailSubmissionServerSideEvent.raw().code
            // A safe cast, so a body of any other type is treated the same as a missing body.
            val responseBody = mailSubmissionServerSideEvent.body() as? ResponseBody

            if (responseBody != null && httpResponseCode == HTTP_OK) {
                responseBodyStream = responseBody.byteStream()
                val reader = BufferedReader(InputStreamReader(responseBodyStream, Charset.forName("UTF-8")))
                handleServerSentEvent(mail.accountId, reader, httpResponseCode)
            } else {
                // For a non-successful http code there is no need to parse the response
                val responseStatus = ResponseStatus(httpResponseCode, "UNKNOWN")
                // A 4xx code cannot succeed on retry, so it is permanent. Every other code is
                // retryable, including a 200 with no body, which becomes ResponseStatus(200,
                // "UNKNOWN").
                if (httpResponseCode in 400..499) {
                    throw PermanentServerSideEventException(responseStatus)
                } else {
                    throw NonPermanentServerSideEventException(responseStatus)
                }
            }
        } catch (e: RequestException) {
            Timber.e(e, "RequestException while sending a mail")
            // The request layer wraps the real cause, so the mapping is decided by the wrapped
            // throwable, not by the RequestException itself.
            val exception = e.throwable
            mailSentException = if (exception is FileNotFoundException) {
                PermanentFailureException("UNKNOWN", exception)
            } else if (exception is MailSubmissionAttachmentNotFoundException) {
                PermanentFailureException("ATTACHMENT_NOT_FOUND", exception)
            } else if (exception is MailSubmissionBodyNotFoundException) {
                PermanentFailureException("UNKNOWN", exception)
            } else if (exception is IOException) {
                // A network problem is thrown straight away as retryable.
                throw NonPermanentFailureException(exception, "NO_NETWORK")
            } else if (exception is LoginException) {
                NonPermanentFailureException(exception, "NO_AUTH")
            } else {
                PermanentFailureException("UNKNOWN", exception)
            }
            throw mailSentException
        } catch (e: FileNotFoundException) {
            Timber.e(e, "FileNotFoundException while sending a mail")
            mailSentException = PermanentFailureException("UNKNOWN", e)
            throw mailSentException
        } catch (e: IOException) {
            // This catch must stay after the FileNotFoundException catch, because
            // FileNotFoundException is an IOException and would otherwise be treated as retryable.
            Timber.e(e, "IOException while sending a mail")
            throw NonPermanentFailureException(e, "NO_NETWORK")
        } catch (e: MailSentException) {
            // Exceptions that are already classified pass through unchanged. This catch must come
            // before the generic Exception catch so they are not reclassified as permanent.
            Timber.e(e, "MailSentException while sending a mail")
            mailSentException = e
            throw mailSentException
        } catch (throwable: Exception) {
            Timber.e(throwable, "Error while sending a mail")
            mailSentException = PermanentFailureException("UNKNOWN", throwable)
            throw mailSentException
        } finally {
            // Runs on every exit path, so the response stream is released even when event parsing
            // throws.
            responseBodyStream?.closeQuietly()

            // A rejection for a reused send UUID is not reported as a failure event.
            if (mailSentException != null
                && (mailSentException as? PermanentException)?.getEnhancedStatusMessage() != "DUPLICATE_MESSAGE_SEND_UUID"
            ) {
                val event: AppMonEvent.Error = AppMonEvent.Error(
                    ErrorEventName("sendmail_failure"),
                    mapOf("errtype" to mailSentException.javaClass.simpleName),
                )
                monitoring.sendEvent(event)
            }
        }
    }

    /**
     * A Success event, or a stream with no event at all, leaves the initial (httpResponseCode, "")
     * status in place, so a 200 response returns normally. An Error event's first data line is the
     * numeric code and its second is the enhanced status string.
     */
    @Throws(NonPermanentServerSideEventException::class, PermanentServerSideEventException::class)
    suspend fun handleServerSentEvent(accountId: Long, reader: BufferedReader, httpResponseCode: Int) {
        var enhancedStatus = ResponseStatus(httpResponseCode, "")

        var foundEvent = false

        // Only the first event of the stream is evaluated
        ServerSentEventParser { it }.parse(reader) { event ->
            if (foundEvent) {
                // The parser keeps calling back for later events, so each of them is ignored here.
                return@parse
            }
            when (event) {
                is ServerSentEventParser.Event.Error -> {
                    val lines = event.dataLines
                    // An error with fewer than two data lines becomes (-1, ""). Since that is not
                    // a 200, it is later classified as permanent.
                    enhancedStatus = if (lines.size < 2) {
                        ResponseStatus(-1, "")
                    } else {
                        val enhancedStatusString = lines[1].trim()
                        val errorCode = try {
                            lines[0].trim().toInt()
                        } catch (e: NumberFormatException) {
                            // A non-numeric code line aborts parsing with a permanent failure.
                            throw PermanentFailureException("UNKNOWN", e)
                        }

                        ResponseStatus(errorCode, enhancedStatusString)
                    }
                }

                is ServerSentEventParser.Event.Success -> outboxSyncModuleAdapter.syncDraftsFolderIfNecessary(accountId)
            }

            // Set for both event types, so a Success event that comes first also hides any later
            // Error.
            foundEvent = true
        }

        Timber.d("handleNegativeStatus enhancedStatus: $enhancedStatus")
        val enhancedStatusMessage = enhancedStatus.status
        val code = enhancedStatus.code

        // An HTTP 200 without an enhanced status counts as success
        if (code == HTTP_OK && enhancedStatusMessage.isEmpty()) {
            return
        }

        // Because of short-circuiting, hasAccountRecentlyUpselled is only called when the status
        // is QUOTA_EXCEEDED or MAIL_SIZE_LIMIT_EXCEEDED. For example, QUOTA_EXCEEDED right after
        // an upsell is retryable, and without a recent upsell it is permanent. An empty status
        // with a non-200 code also counts as permanent.
        var permanentException = (enhancedStatusMessage != "MAILCL_ERR"
            && enhancedStatusMessage != "MSG_SEND_PROC"
            && !(enhancedStatusMessage == "QUOTA_EXCEEDED" && outboxSyncModuleAdapter.hasAccountRecentlyUpselled(accountId))
            && !(enhancedStatusMessage == "MAIL_SIZE_LIMIT_EXCEEDED" && outboxSyncModuleAdapter.hasAccountRecentlyUpselled(accountId)))

        if (permanentException) {
            throw PermanentServerSideEventException(enhancedStatus)
        } else {
            throw NonPermanentServerSideEventException(enhancedStatus)
        }
    }

    /**
     * Detects the type of an attachment (E.g. uploaded from device, smartdrive, or forwarded).
     *
     * @param attachments [List] of [OutboxAttachment]s to evaluate.
     * @return [List] of transformed [MailSubmissionAttachment]s.
     */
    fun updateAndValidateAttachments(accountId: Long, attachments: List<OutboxAttachment>): ArrayList<MailSubmissionAttachment> {
        // Attachments missing a URI, content type or name are silently dropped. This is what keeps
        // the non-null assertions below from failing.
        val filtered = arrayListOf<OutboxAttachment>()
        for (attachment in attachments) {
            if (attachment.attachmentUri != null && attachment.contentType != null && attachment.name != null) {
                filtered.add(attachment)
            }
        }

        // Converts each kept attachment according to its source type and copies the results into
        // an ArrayList to match the declared return type.
        return filtered.map { attachment ->
            val attachmentSourceType = attachment.attachmentSourceType
            val name = attachment.name
            val contentType = attachment.contentType
            val uriString = attachment.attachmentUri

            when (attachmentSourceType) {
                OutboxAttachmentSourceType.LOCAL_FILESYSTEM -> {
                    MailSubmissionAttachment(
                        contentType!!,
                        name!!,
                        uriString!!,
                        attachmentSourceType,

                    )
                }

                OutboxAttachmentSourceType.SMART_DRIVE -> {

                    // The filter above guarantees a URI here, so the download URI always replaces
                    // the stored one.
                    var dataClob = uriString
                    if (uriString != null) {
                        // Only host and path are used. For example, a URI with host "folder" and
                        // path "/a.pdf" gives "folder/a.pdf"; any scheme, query or fragment is
                        // discarded.
                        var uri = URI.create(uriString)

                        // SmartDrive attachment handling
                        val smartDriveUri = uri.host + uri.path
                        val attachmentUri = outboxSyncModuleAdapter.requestSmartDriveAttachmentDownloadUri(accountId, smartDriveUri)

                        dataClob = attachmentUri
                    }
                    MailSubmissionAttachment(
                        contentType!!,
                        name!!,
                        dataClob,
                        attachmentSourceType,
                    )
                }

                OutboxAttachmentSourceType.FORWARDED -> {

                    var uri = if (uriString != null) {
                        URI.create(uriString)
                    } else {
                        null
                    }

                    // A hostless reference has its "Mail/" and "../" segments stripped. For
                    // example, "../Mail/123/att/1" becomes "../123/att/1" and then "123/att/1".
                    val dataClob = if (uri?.host != null) {
                        uri.host + uri.path
                    } else {
                        uri?.path?.replace("Mail/", "")?.replace("../", "")
                    }

                    MailSubmissionAttachment(
                        contentType!!,
                        name!!,
                        dataClob,
                        attachmentSourceType,
                    )
                }
            }
        }.toCollection(arrayListOf())
    }
}
