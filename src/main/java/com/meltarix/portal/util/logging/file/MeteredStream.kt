/*
 * Each write adds its byte count to written, which starts from the value passed in, so counting
 * can resume from a nonzero starting value.
 */
package com.meltarix.portal.util.logging.file

import java.io.BufferedOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Writes bytes to the underlying output stream, tracking the number of bytes written.
 */
internal class MeteredStream(
    private val out: BufferedOutputStream,
    var written: Long,
) : OutputStream() {
    @Throws(IOException::class)
    override fun write(b: Int) {
        out.write(b)
        written++
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        out.write(b)
        written += b.size.toLong()
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        // Only len is added, not b.size, because only that slice is written.
        written += len.toLong()
    }

    @Throws(IOException::class)
    override fun flush() {
        out.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        out.close()
    }
}
