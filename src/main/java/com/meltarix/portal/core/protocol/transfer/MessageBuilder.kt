/*
 * Callers set the mutable properties before calling buildMessage(). Headers, including the encoded
 * subject, are fixed at build time, but body, signature, quote and attachment contents are read
 * only when the returned MimeMessage's writeTo runs.
 */
package com.meltarix.portal.core.protocol.transfer

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.entity.AttachmentHelper
import com.meltarix.portal.mail.maillist.helper.Address
import org.apache.commons.io.output.CloseShieldOutputStream
import org.apache.james.mime4j.codec.EncoderUtil
import org.jsoup.Jsoup
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Builds a MIME message from a mail being composed: a plain text part (the body, the signature
 * after "-- " and the quoted mail as text) and, when there are attachments, one base64 part per
 * attachment read from its local uri, in a multipart/mixed message.
 */
class MessageBuilder(
    private val context: Context,
    private val from: Address,
    private val to: List<Address>?,
    private val attachmentHelper: AttachmentHelper,
) {
    var subject: String? = null
    var body: String? = null
    var quotedContent: InsertableHtmlContent? = null
    var signature: String? = null
    var attachments: List<Attachment> = emptyList()

    /** One attachment of the message, read from [uri]. */
    class Attachment {
        var name: String? = null
        var uri: Uri? = null
        var size: Long? = null
        var contentType: String? = null
        var base64EncodedSize: Long = 0
    }

    /**
     * Headers go in this order: Date, From, To if any, Subject, MIME-Version, then content
     * headers. Without attachments the text headers belong to the message itself; otherwise they
     * head the first body part and the message becomes multipart/mixed.
     */
    @Throws(MessagingException::class)
    fun buildMessage(time: Long): MimeMessage {
        val headers = mutableListOf(
            "Date" to SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(Date(time)),
            "From" to address(from),
        )
        // To is left out entirely when the list is null or empty, rather than written blank.
        to?.takeIf { it.isNotEmpty() }?.let { recipients -> headers += "To" to recipients.joinToString(", ") { address(it) } }
        // The third argument is the length already used on the header line, so encoded words wrap
        // to fit after the "Subject: " prefix.
        headers += "Subject" to EncoderUtil.encodeIfNecessary(subject.orEmpty(), EncoderUtil.Usage.TEXT_TOKEN, "Subject: ".length)
        headers += "MIME-Version" to "1.0"
        if (attachments.isEmpty()) {
            headers += TEXT_HEADERS
            return MimeMessage(headers) { out -> writeText(out) }
        }
        // Dropping the dashes from a random UUID gives "----=_Part_" plus 32 hex digits.
        val boundary = "----=_Part_" + UUID.randomUUID().toString().replace("-", "")
        headers += "Content-Type" to "multipart/mixed; boundary=\"$boundary\""
        return MimeMessage(headers) { out ->
            out.ascii("--$boundary\r\n")
            TEXT_HEADERS.forEach { (name, value) -> out.ascii("$name: $value\r\n") }
            out.ascii("\r\n")
            writeText(out)
            attachments.forEach { attachment ->
                val name = attachment.name.orEmpty()
                val contentType = attachment.contentType ?: attachmentHelper.getMimeTypeFromFileName(name)
                out.ascii("\r\n--$boundary\r\n")
                out.ascii("Content-Type: $contentType; ${EncoderUtil.encodeHeaderParameter("name", name)}\r\n")
                out.ascii("Content-Disposition: attachment; ${EncoderUtil.encodeHeaderParameter("filename", name)}\r\n")
                out.ascii("Content-Transfer-Encoding: base64\r\n\r\n")
                // A missing uri or a null stream from the resolver fails the whole write with
                // IOException, after this part's headers are already written.
                val input = attachment.uri?.let { context.contentResolver.openInputStream(it) }
                    ?: throw IOException("Attachment $name cannot be read")
                // The encoder closes its stream: the shield keeps the message stream open.
                input.use { EncoderUtil.encodeB(it, CloseShieldOutputStream.wrap(out)) }
            }
            out.ascii("\r\n--$boundary--\r\n")
        }
    }

    private fun writeText(out: OutputStream) {
        val text = buildString {
            append(body.orEmpty())
            // A blank signature adds nothing, not even the "-- " separator line.
            if (!signature.isNullOrBlank()) append("\n-- \n").append(signature)
            // The quoted HTML is reduced to its plain text through Jsoup, so the quote keeps no
            // markup.
            quotedContent?.let { append("\n\n").append(Jsoup.parse(it.toString()).wholeText()) }
        }
        EncoderUtil.encodeQ(ByteArrayInputStream(text.replace("\n", "\r\n").toByteArray(Charsets.UTF_8)), CloseShieldOutputStream.wrap(out))
    }

    /**
     * With no display name only the bare address is written, empty if it is null. Otherwise the
     * name is encoded where needed and the address goes in angle brackets.
     */
    private fun address(address: Address): String =
        if (address.personal.isNullOrEmpty()) {
            address.address.orEmpty()
        } else {
            "${EncoderUtil.encodeAddressDisplayName(address.personal)} <${address.address}>"
        }

    private fun OutputStream.ascii(text: String) = write(text.toByteArray(Charsets.US_ASCII))

    private companion object {
        val TEXT_HEADERS = listOf(
            "Content-Type" to "text/plain; charset=utf-8",
            "Content-Transfer-Encoding" to "quoted-printable",
        )
    }
}
