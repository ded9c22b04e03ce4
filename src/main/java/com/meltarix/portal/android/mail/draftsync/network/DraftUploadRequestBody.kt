/*
 * Streams a draft to the API as one JSON object. writeTo opens the object and calls the header,
 * body and attachment writers in that order, and each of them appends its own field to the same
 * Jackson generator. The header turns the To, Cc and Bcc strings into arrays of address strings.
 * The body copies an HTML file straight into the sink through an escaping stream. Each attachment
 * carries either inline Base64 file data or a reference URI, depending on its source type. The
 * generator and the direct body copy share one output stream, so every direct write must follow a
 * generator flush.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerationException
import com.fasterxml.jackson.core.JsonGenerator
import com.meltarix.portal.android.mail.commons.util.AtomQuoter
import com.meltarix.portal.android.mail.draftsync.AttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper
import com.meltarix.portal.model.Address
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URI
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import org.apache.commons.io.IOUtils
import timber.log.Timber

/**
 * Request body for uploading draft messages to the API as JSON, containing the message header,
 * the HTML message body and the attachments.
 *
 * @param draftRepresentation message draft representation
 * @param draftAttachmentRepresentations list of message draft attachments
 */
class DraftUploadRequestBody(
    val draftRepresentation: DraftRepresentation,
    val draftAttachmentRepresentations: ArrayList<AttachmentRepresentation>
) : RequestBody() {

    /**
     * Splits the To, Cc, Bcc and From strings into Address objects in writeMessageHeader.
     */
    private val addressParser: AddressParser
    /**
     * Quotes display names before writeAddressArray joins them with the address.
     */
    private val atomQuoter: AtomQuoter

    init {
        // The draft sync component has to be initialized before the helpers are created
        DraftSyncModule.component
        addressParser = AddressParser(Rfc822TokenizerWrapper(), AtomQuoter())
        DraftSyncModule.component
        atomQuoter = AtomQuoter()
    }

    /**
     * Returns content-type as specified by [MediaType]
     */
    override fun contentType(): MediaType? {
        // If toMediaType rejects the fixed string with IllegalArgumentException, the body reports
        // no content type instead of throwing.
        return try {
            return "application/vnd.ui.trinity.minimalmailmessage+json".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Writes each address as one JSON string. With a display name it is the quoted name, a space
     * and the address in angle brackets. Without one it is the bare address, or an empty string
     * when the address is null too. The caller must write the field name first.
     */
    private fun writeAddressArray(jsonGenerator: JsonGenerator, addresses: Array<Address>) {
        jsonGenerator.writeStartArray()
        for (address in addresses) {
            val personal = address.personal
            var address1: String? = address.address
            if (personal != null) {
                val quotedAtoms = atomQuoter.quoteAtoms(personal)
                address1 = "$quotedAtoms <$address1>"
            } else if (address1 == null) {
                address1 = ""
            }
            jsonGenerator.writeString(address1)
        }
        jsonGenerator.writeEndArray()
    }

    /**
     * Appends the attachments array, with one object per attachment in list order. Each object
     * always gets contentType and filename, then at most one data field chosen by source type. An
     * empty list yields an empty array.
     */
    private fun writeMessageAttachments(jsonGenerator: JsonGenerator) {
        jsonGenerator.writeArrayFieldStart("attachments")
        for (draftAttachmentRepresentation in draftAttachmentRepresentations) {
            jsonGenerator.writeStartObject()
            jsonGenerator.writeStringField("contentType", draftAttachmentRepresentation.contentType)
            jsonGenerator.writeStringField("filename", draftAttachmentRepresentation.name)

            when (draftAttachmentRepresentation.draftSourceType) {
                DraftAttachmentSourceType.LOCAL_FILESYSTEM -> {
                    // Only file: URIs are read; an empty or other URI leaves the object without
                    // base64data.
                    val uri = draftAttachmentRepresentation.attachmentUri?.takeIf {
                        it.isNotEmpty() && it.startsWith("file:")
                    }?.let(URI::create)
                    uri?.let {
                        jsonGenerator.writeFieldName("base64data")
                        // writeBinary with length -1 reads the stream to its end and writes it as
                        // a Base64 string, so the whole file goes into the request.
                        File(it).inputStream().use { input ->
                            jsonGenerator.writeBinary(input, -1)
                        }
                    }
                }
                DraftAttachmentSourceType.SMART_DRIVE -> {
                    draftAttachmentRepresentation.attachmentUri?.let {
                        jsonGenerator.writeStringField("attachmentURI", it)
                    }
                }
                DraftAttachmentSourceType.FORWARDED -> {
                    draftAttachmentRepresentation.attachmentUri?.let {
                        // Removes every Mail/ and then every ../, e.g. ../Mail/INBOX/5 becomes
                        // ../INBOX/5 and then INBOX/5.
                        jsonGenerator.writeStringField("attachmentRef", it.replace("Mail/", "").replace("../", ""))
                    }
                }
                // The object still closes, holding only contentType and filename.
                null -> Timber.w("Draft source type is null")
            }
            jsonGenerator.writeEndObject()
        }
        jsonGenerator.writeEndArray()
    }

    /**
     * Writes htmlBody as a JSON string by copying the body file's bytes into the generator's
     * output stream through JsonStringOutputStream, which escapes them, instead of through
     * Jackson's string writing.
     */
    private fun writeMessageBody(jsonGenerator: JsonGenerator) {
        jsonGenerator.writeFieldName("htmlBody")
        // A missing or non-file URI, or a file that does not exist, produces an empty string
        // value.
        val uri = draftRepresentation.bodyUri?.takeIf {
            it.isNotEmpty() && it.startsWith("file:")
        }?.let(URI::create)

        // outputTarget is the sink stream given to createGenerator in writeTo, so both writers
        // share one destination.
        val jsonStringOutputStream = JsonStringOutputStream(jsonGenerator.outputTarget as OutputStream)

        if (uri != null && File(uri).exists()) {
            FileInputStream(File(uri)).use { input ->
                jsonGenerator.writeRawValue("")
                jsonGenerator.writeRaw("\"")
                // Pushes the generator's buffered bytes, including the opening quote, into the
                // stream before the escaped bytes go to it directly; without this the body would
                // land ahead of the quote.
                jsonGenerator.flush()
                IOUtils.copy(input, jsonStringOutputStream)
                // Flushed before the closing quote goes through the generator, so the quote
                // follows the body.
                jsonStringOutputStream.flush()
                jsonGenerator.writeRaw("\"")
            }
        } else {
            jsonGenerator.writeRawValue("")
            jsonGenerator.writeRaw("\"")
            jsonGenerator.flush()
            // Writing nothing between the quotes gives htmlBody the value "".
            val bytes = "".toByteArray()
            jsonStringOutputStream.write(bytes)
            jsonStringOutputStream.flush()
            jsonGenerator.writeRaw("\"")
        }
    }

    /**
     * Writes the mailHeader object: from verbatim, then to, cc and bcc as address-string arrays,
     * subject, date in epoch milliseconds and priority.
     */
    private fun writeMessageHeader(jsonGenerator: JsonGenerator) {
        jsonGenerator.writeFieldName("mailHeader")
        jsonGenerator.writeStartObject()
        val from = draftRepresentation.from
        jsonGenerator.writeStringField("from", from)
        val to = addressParser.parseUnencoded(draftRepresentation.to, true)
            .toTypedArray()
        val cc = addressParser.parseUnencoded(draftRepresentation.cc, true)
            .toTypedArray()
        val bcc = addressParser.parseUnencoded(draftRepresentation.bcc, true)
            .toTypedArray()
        jsonGenerator.writeFieldName("to")
        writeAddressArray(jsonGenerator, to)
        jsonGenerator.writeFieldName("cc")
        writeAddressArray(jsonGenerator, cc)
        jsonGenerator.writeFieldName("bcc")
        writeAddressArray(jsonGenerator, bcc)
        jsonGenerator.writeStringField("subject", draftRepresentation.subject)
        // A null draft date falls back to the current time, so date is always present.
        val dateInMillis = draftRepresentation.date?.time ?: System.currentTimeMillis()
        jsonGenerator.writeNumberField("date", dateInMillis)
        // Priority is sent as a string, e.g. priorityInt 3 becomes "3".
        jsonGenerator.writeStringField("priority", draftRepresentation.priority.priorityInt.toString())
        // dispositionNotificationTo is built from the from string only when requested; otherwise
        // the field is absent.
        if (draftRepresentation.dispositionNotificationRequested) {
            val dispositionNotificationTo = addressParser.parseUnencoded(from, true)
                .toTypedArray()
            jsonGenerator.writeFieldName("dispositionNotificationTo")
            writeAddressArray(jsonGenerator, dispositionNotificationTo)
        }
        jsonGenerator.writeEndObject()
    }

    /**
     * Writes content of the message using built-in Jackson streaming functionalities.
     */
    @Throws(IOException::class)
    override fun writeTo(bufferedSink: BufferedSink) {
        // Writes UTF-8 into the sink's stream, which writeMessageBody also writes to directly as
        // outputTarget.
        val jsonGenerator = JsonFactory().createGenerator(bufferedSink.outputStream(), JsonEncoding.UTF8)
        try {
            // This call order fixes the key order mailHeader, htmlBody, attachments inside this
            // one open object.
            jsonGenerator.writeStartObject()
            writeMessageHeader(jsonGenerator)
            writeMessageBody(jsonGenerator)
            writeMessageAttachments(jsonGenerator)
            jsonGenerator.writeEndObject()
            jsonGenerator.flush()
        } catch (e: JsonGenerationException) {
            throw IOException("JsonGenerationException during writing JSON stream", e)
        }
    }
}
