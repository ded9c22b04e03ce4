package com.meltarix.portal.queue

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.node.ObjectNode
import com.meltarix.portal.android.mail.types.FolderType
import java.io.IOException

// Reads the numeric "value" field as a folder type; anything that is not an IMAP folder maps to Unknown
class FolderTypeDeserializer : JsonDeserializer<FolderType?>() {

    @Throws(IOException::class)
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): FolderType? {
        val node = p.codec.readTree<ObjectNode>(p)

        // A number or a string both read as text, e.g. 3 or "3" give "3".
        val value = node.get("value").asText()

        // Null or non-IMAP results fall back to Unknown, so this never returns null despite the
        // nullable type.
        return FolderType.fromValue(value.toInt()) as? FolderType.ImapFolder ?: FolderType.ImapFolder.Unknown
    }
}
