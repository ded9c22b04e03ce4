package com.meltarix.portal.android.onlinestorage.module.cloudcore.file

import java.util.Locale

import kotlin.jvm.JvmStatic

object FileSizeFormatter {

    /**
     * Formats the byte size as a string in the units B, KB, MB or GB, ignoring the fractional part.
     *
     * @param bytes the byte size to format.
     * @return the byte size formatted as a string.
     */
    @JvmStatic
    @Deprecated("Introduce proper formatter, this should use the api of android.text.format.Formatter.formatShortFileSize API 26+")
    fun formatWholeSizeIgnoringFraction(bytes: Long): String {
        val floatBytes = bytes.toFloat()

        // Each unit is truncated, not rounded: 1536 gives "1 KB", 1048575 gives "1023 KB".
        return when {
            // Negative sizes also land here, so -5 gives "-5 B".
            floatBytes < 1024 -> String.format(Locale.getDefault(), "%d B", bytes.toInt())
            floatBytes < 1024 * 1024 -> String.format(Locale.getDefault(), "%d KB", (floatBytes / 1024).toInt())
            floatBytes < 1024 * 1024 * 1024 -> String.format(
                Locale.getDefault(),
                "%d MB",
                (floatBytes / (1024 * 1024)).toInt(),
            )
            else -> String.format(Locale.getDefault(), "%d GB", (floatBytes / (1024 * 1024 * 1024)).toInt())
        }
    }
}
