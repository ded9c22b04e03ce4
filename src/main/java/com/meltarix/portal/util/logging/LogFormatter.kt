/*
 * Turns each java.util.logging record into one text line of timestamp, level name, message and
 * optional stack trace, after replacing every match of EmailAddressScrambler.EMAIL_REGEX_MATCHER
 * in the message with EmailAddressScrambler::format.
 */
package com.meltarix.portal.util.logging

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.logging.Formatter
import java.util.logging.LogRecord
import timber.log.Timber

class LogFormatter : Formatter() {

    /**
     * One Date instance is reused across calls, and its time is overwritten from the record before
     * each line is built.
     */
    private val dat = Date()

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    override fun format(record: LogRecord): String {
        dat.apply { time = record.millis }

        val message = EmailAddressScrambler.EMAIL_REGEX_MATCHER.replace(
            formatMessage(record),
            EmailAddressScrambler::format
        )

        // Empty when the record has no throwable; otherwise a newline then the full trace, so the
        // trace starts below the message.
        val error: String = record.thrown?.let {
            val errors = StringWriter()
            val writer = PrintWriter(errors)
            try {
                writer.println()
                it.printStackTrace(writer)
                errors.toString()
            } finally {
                try {
                    writer.close()
                } catch (e: Exception) {
                    Timber.d(e, "Error during close")
                }
            }
        } ?: ""

        return String.format("%s %s/%s %s\n", dat, record.level.name, message, error)
    }
}
