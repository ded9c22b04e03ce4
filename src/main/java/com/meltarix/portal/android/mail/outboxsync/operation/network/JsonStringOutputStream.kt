package com.meltarix.portal.android.mail.outboxsync.operation.network

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * OutputStream that escapes control sequences in the data written to the wrapped stream
 * so that the data can be embedded in a JSON string custom property.
 */
internal class JsonStringOutputStream(stream: OutputStream) : FilterOutputStream(stream) {

    /**
     * Escapes byte by byte. UTF-8 multi-byte sequences use only bytes of 0x80 and above, so they
     * pass through unchanged.
     */
    @Throws(IOException::class)
    override fun write(byte: Int) {
        // A quote or backslash gets a leading backslash here, then falls through to the final
        // branch, which writes the byte itself.
        if (byte == '"'.code || byte == '\\'.code) {
            super.write('\\'.code)
        }

        if (byte == '\r'.code) {
            super.write('\\'.code)
            super.write('r'.code)
        } else if (byte == '\n'.code) {
            super.write('\\'.code)
            super.write('n'.code)
        } else if (byte == '\t'.code) {
            super.write('\\'.code)
            super.write('t'.code)
        } else if (byte == 8) {
            super.write('\\'.code)
            super.write('b'.code)
        } else if (byte == 12) {
            super.write('\\'.code)
            super.write('f'.code)
        } else if ((byte and 0xFF) < 0x20) {
            for (c in "\\u%04x".format(byte and 0xFF)) {
                super.write(c.code)
            }
        } else {
            super.write(byte)
        }
    }
}
