/*
 * Streams a mail submission into the OkHttp sink as a single JSON object, without building it in
 * memory first. The header object comes first, then the body text read from a file, then the
 * attachments array. A missing body file surfaces as MailSubmissionBodyNotFoundException, and a
 * missing local attachment file surfaces as MailSubmissionAttachmentNotFoundException. Jackson
 * generation errors are rethrown as IOException, so callers of writeTo only see I/O failures.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerationException
import com.fasterxml.jackson.core.JsonGenerator

import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.net.URI

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import okio.BufferedSink

import org.apache.commons.io.IOUtils

private const val MEDIA_TYPE = "application/vnd.ui.trinity.minimalmailmessage+json"

/**
 * Returns a [URI] only for non-empty strings using the "file:" scheme.
 */
private fun String?.toURI(): URI? =
    if (!isNullOrEmpty() && startsWith("file:")) URI.create(this) else null

/**
 * Responsible to stream the content of the current JSON object to the socket
 * that is connected to the Backend service.
 */
class MailSubmissionRequestBody(
    val outboxMail: MailSubmissionMail,
    val attachmentRepresentations: ArrayList<MailSubmissionAttachment>
) : RequestBody() {

    /**
     * If the media type string cannot be parsed, the method returns null, and OkHttp then sends
     * the request without a Content-Type header.
     */
    override fun contentType(): MediaType? {
        return try {
            MEDIA_TYPE.toMediaType()
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // A new generator is created for each write. It is only flushed and never closed, because
        // closing would also close the sink's stream, which OkHttp still owns.
        val jsonGenerator = JsonFactory().createGenerator(sink.outputStream(), JsonEncoding.UTF8)

        try {
            with(jsonGenerator) {
                writeStartObject()

                writeMessageHeader(this)

                @Suppress("InstanceOfCheckForException")
                try {
                    // FileNotFoundException comes only from a file: URI whose file is missing; a
                    // non-file URI yields an empty body instead.
                    writeMessageBody(this)
                } catch (fileNotFoundException: FileNotFoundException) {
                    throw MailSubmissionBodyNotFoundException(fileNotFoundException)
                }

                @Suppress("InstanceOfCheckForException")
                try {
                    writeMessageAttachments(this)
                } catch (fileNotFoundException: FileNotFoundException) {
                    throw MailSubmissionAttachmentNotFoundException(fileNotFoundException)
                }

                writeEndObject()

                // Pushes whatever the generator still buffers into the sink before writeTo
                // returns.
                flush()
            }
        } catch (jsonGenerationException: JsonGenerationException) {
            // writeTo may only declare IOException, so generation errors are wrapped as the cause
            // of one.
            throw IOException("JsonGenerationException during writing JSON stream", jsonGenerationException)
        }
    }

    /**
     * Writes the body as a JSON string value: the generator only writes the
     * surrounding quotes, while the body bytes are copied directly to its output
     * target through a [JsonStringOutputStream] that escapes them.
     */
    @Throws(IOException::class, FileNotFoundException::class)
    private fun writeMessageBody(jsonGenerator: JsonGenerator) {
        if (outboxMail.isHtml) {
            jsonGenerator.writeFieldName("htmlBody")
        } else {
            jsonGenerator.writeFieldName("plaintextBody")
        }

        // An empty URI or one without the file: scheme gives null here, which selects the
        // empty-body branch below.
        val bodyFile = outboxMail.bodyUriString.toURI()?.let(::File)
        val fileInputStream = bodyFile?.let(::FileInputStream)

        fileInputStream?.use {
            // Writing an empty raw value makes the generator emit the separator after the field
            // name and count the field as having a value. Later fields then get their commas, and
            // the quote that follows lands in the right place.
            jsonGenerator.writeRawValue("")
            jsonGenerator.writeRaw('"')
            //  do not close the generator, only flush it
            jsonGenerator.flush()

            // The output target is the sink stream passed in writeTo. Bytes written here bypass
            // the generator, which is why it had to be flushed first.
            val jsonStringOutputStream = JsonStringOutputStream(jsonGenerator.outputTarget as OutputStream)
            // Each byte is routed through the escaping write. For example, the bytes a"b followed
            // by a newline arrive as a\"b\n.
            IOUtils.copy(fileInputStream, jsonStringOutputStream)
            jsonStringOutputStream.flush()

            // Closes the string value opened above, after the escaping stream has been flushed.
            jsonGenerator.writeRaw('"')
        } ?: run {
            //  empty body - nothing to copy
            jsonGenerator.writeRawValue("")
            // Produces an empty string value, for example "plaintextBody":"", so the key is always
            // present.
            jsonGenerator.writeRaw('"')
            //  do not close the generator, only flush it
            jsonGenerator.flush()

            val jsonStringOutputStream = JsonStringOutputStream(jsonGenerator.outputTarget as OutputStream)
            jsonStringOutputStream.write("".toByteArray())
            jsonStringOutputStream.flush()

            jsonGenerator.writeRaw('"')
        }
    }

    @Throws(IOException::class)
    private fun writeMessageHeader(jsonGenerator: JsonGenerator) {
        jsonGenerator.writeFieldName("mailHeader")
        jsonGenerator.writeStartObject()
        jsonGenerator.writeStringField("from", outboxMail.from)
        jsonGenerator.writeFieldName("to")
        writeAddressArray(jsonGenerator, outboxMail.toAddressArray)
        jsonGenerator.writeFieldName("cc")
        writeAddressArray(jsonGenerator, outboxMail.ccAddressArray)
        jsonGenerator.writeFieldName("bcc")
        writeAddressArray(jsonGenerator, outboxMail.bccAddressArray)
        // A null subject is written as JSON null rather than being left out.
        jsonGenerator.writeStringField("subject", outboxMail.subject)
        jsonGenerator.writeNumberField("date", outboxMail.creationDate)
        // priorityInt is a Byte, so values outside -128..127 wrap: a priority of 300 is sent as
        // "44".
        jsonGenerator.writeStringField("priority", outboxMail.priorityInt.toString())
        // When no disposition notification is requested, the dispositionNotificationTo field is
        // left out entirely.
        if (outboxMail.dispositionNotificationRequested) {
            jsonGenerator.writeFieldName("dispositionNotificationTo")
            writeAddressArray(jsonGenerator, outboxMail.fromAddressArray)
        }
        jsonGenerator.writeEndObject()
    }

    @Throws(IOException::class, FileNotFoundException::class)
    private fun writeMessageAttachments(jsonGenerator: JsonGenerator) {
        // The attachments array is always written, as [] when there are no attachments.
        jsonGenerator.writeArrayFieldStart("attachments")

        for (mailRequestAttachment in attachmentRepresentations) {
            jsonGenerator.writeStartObject()

            val contentType = mailRequestAttachment.contentType
            val attachmentRef: String? = mailRequestAttachment.attachmentRef
            jsonGenerator.writeStringField("contentType", contentType)
            jsonGenerator.writeStringField("filename", mailRequestAttachment.filename)

            when (mailRequestAttachment.attachmentSourceType) {
                OutboxAttachmentSourceType.LOCAL_FILESYSTEM -> {
                    // A null or non-file reference leaves out base64data, so the object holds only
                    // contentType and filename.
                    val attachmentFile = attachmentRef?.toURI()?.let(::File)

                    attachmentFile?.let(::FileInputStream)?.use {
                        jsonGenerator.writeFieldName("base64data")
                        // A length of -1 tells Jackson to read the stream to its end and write it
                        // Base64 encoded.
                        jsonGenerator.writeBinary(it, -1)
                    }
                }

                // A null reference writes no URI field; the same applies to the forwarded branch
                // below.
                OutboxAttachmentSourceType.SMART_DRIVE -> {
                    attachmentRef?.let {
                        jsonGenerator.writeStringField("attachmentURI", it)
                    }
                }

                OutboxAttachmentSourceType.FORWARDED -> {
                    attachmentRef?.let {
                        jsonGenerator.writeStringField("attachmentRef", it)
                    }
                }
            }

            jsonGenerator.writeEndObject()
        }

        jsonGenerator.writeEndArray()
    }

    /**
     * Every address is written as a string in the given order, and an empty array becomes [].
     */
    private fun writeAddressArray(jsonGenerator: JsonGenerator, recipients: Array<String>) {
        jsonGenerator.writeStartArray()
        for (address in recipients) {
            jsonGenerator.writeString(address)
        }
        jsonGenerator.writeEndArray()
    }
}
