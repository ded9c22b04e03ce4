package com.meltarix.portal.core.protocol.transfer

import java.io.IOException
import java.io.OutputStream

/**
 * A built MIME message: its header lines and a writer of its encoded body, written out by
 * [writeTo] with CRLF line ends.
 */
class MimeMessage internal constructor(
    private val headers: List<Pair<String, String>>,
    private val writeBody: (OutputStream) -> Unit,
) {

    @Throws(IOException::class)
    fun writeTo(out: OutputStream) {
        headers.forEach { (name, value) -> out.write("$name: $value\r\n".toByteArray(Charsets.US_ASCII)) }
        out.write("\r\n".toByteArray(Charsets.US_ASCII))
        writeBody(out)
        out.flush()
    }
}
