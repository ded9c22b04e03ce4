package com.meltarix.portal.core.stream

import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Reads an ISO-2022-JP stream as Shift_JIS bytes: the whole source is decoded with the platform's
 * ISO-2022-JP charset on the first read and encoded again as Shift_JIS.
 */
class Iso2022JpToShiftJisInputStream(private val source: InputStream) : InputStream() {

    private val converted: InputStream by lazy {
        ByteArrayInputStream(source.use { String(it.readBytes(), ISO_2022_JP) }.toByteArray(SHIFT_JIS))
    }

    override fun read(): Int = converted.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = converted.read(b, off, len)

    override fun available(): Int = converted.available()

    override fun close() = source.close()

    private companion object {
        val ISO_2022_JP = charset("ISO-2022-JP")
        val SHIFT_JIS = charset("Shift_JIS")
    }
}
