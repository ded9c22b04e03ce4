package com.meltarix.portal.android.mail.draftsync.network

import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * Output stream which escapes quotes, backslashes and common control characters, so that the
 * written bytes can be placed inside a JSON string written raw through Jackson's writeRaw.
 */
class JsonStringOutputStream(outputStream: OutputStream) : FilterOutputStream(outputStream) {

    /**
     * Works byte by byte. Quote (0x22) and backslash (0x5C) get a leading backslash, and CR, LF,
     * tab, backspace and form feed become two-character escapes such as \n; other bytes below 0x20
     * become \u escapes such as \u000b. Bytes of multi-byte UTF-8 characters are all at least
     * 0x80, so they pass unchanged.
     */
    override fun write(b: Int) {
        if (b == 0x22 || b == 0x5C) {
            super.write(0x5C)
        }
        if (b == '\r'.toInt()) {
            super.write(0x5C)
            super.write(0x72)
        } else if (b == '\n'.toInt()) {
            super.write(0x5C)
            super.write(0x6E)
        } else if (b == '\t'.toInt()) {
            super.write(0x5C)
            super.write(0x74)
        } else if (b == '\b'.toInt()) {
            super.write(0x5C)
            super.write(0x62)
        } else if (b == 0x0C) {
            super.write(0x5C)
            super.write(0x66)
        } else if ((b and 0xFF) < 0x20) {
            for (c in "\\u%04x".format(b and 0xFF)) {
                super.write(c.code)
            }
        } else {
            super.write(b)
        }

    }
}
