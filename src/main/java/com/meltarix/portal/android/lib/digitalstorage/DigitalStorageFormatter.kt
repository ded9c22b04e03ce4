package com.meltarix.portal.android.lib.digitalstorage

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit.BYTES
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit.GIGABYTES
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit.KILOBYTES
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit.MEGABYTES
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit.TERABYTES
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * This is a utility class for formatting [DigitalStorage] sizes of files into a human-readable string.
 * The sizes are given in predefined units of 1024 (i.e. 1024 B = 1 kB; 1024 kB = 1 MB, ...)
 */
object DigitalStorageFormatter {

    /** The number of decimal places a size is formatted with. */
    enum class Formatting(val decimals: Int) { TwoDecimals(2) }

    /**
     * @param numberOfBytes of the size to be formatted.
     * @return The file size labelled in predefined units (up to TB), rounded on 1 decimal position. A file size of 499
     *   bytes appears as 499 B. A file size of 489999 bytes appears as 478,5 KB. The decimal separator is always a
     *   comma.
     */
    fun format(numberOfBytes: Long): String =
        format(numberOfBytes.toStorageSize(), unitFrom(numberOfBytes), 1)

    /**
     * @param size to be formatted.
     * @param unit to use for the conversion. Leave empty to automatically choose the optimal unit for the given size.
     * @param decimals to be used as the maximum amount of decimal places for the formatted number. Max allowed is 2.
     * @return The size converted to the requested unit with the requested amount of decimal places.
     */
    fun format(
        size: DigitalStorage,
        unit: DigitalStorageUnit = unitFrom(size),
        decimals: Int = 0
    ): String {
        require(decimals >= 0) { "decimals must not be negative, but was $decimals" }

        val converted = size.toDouble(unit)
        val value = when {
            !converted.isInfinite() -> converted
            else -> return converted.toString()
        }

        // Values above 2 are silently reduced to 2 rather than rejected.
        val cappedDecimals = if (decimals > 2) 2 else decimals

        // With pattern "0", trailing fraction zeros are dropped, so 2.0 becomes "2".
        val formatter = DecimalFormat("0").apply {
            if (cappedDecimals > 0) {
                maximumFractionDigits = cappedDecimals
            }

            // HALF_UP with one decimal: 1.25 becomes "1,3", 489999 bytes in KB (478.51...) becomes
            // "478,5".
            roundingMode = RoundingMode.HALF_UP
            // Fixed symbols keep the output independent of the device locale.
            decimalFormatSymbols = DecimalFormatSymbols().apply {
                /** needs to be non-localized */
                decimalSeparator = ','
                groupingSeparator = '.'
            }
            // Grouping only from 10000 up: 9999 stays "9999", 12345 becomes "12.345".
            isGroupingUsed = value >= 10_000
            groupingSize = 3
        }

        val formatted = formatter.format(value)
        // Exhaustive over the enum, so adding a unit requires a label here.
        val unitAlias = when (unit) {
            TERABYTES -> "TB"
            GIGABYTES -> "GB"
            MEGABYTES -> "MB"
            KILOBYTES -> "KB"
            BYTES -> "B"
        }

        return "$formatted $unitAlias"
    }

    /**
     * @param numberOfBytes in bytes to be given a unit for its representation.
     * @return The unit that allows to represent the number of bytes with the lowest loss of information. A number of
     *   bytes higher than 1 MB will be represented using MB. A [DigitalStorageUnit.BYTES] will never be returned for a
     *   number of bytes higher than 1024.
     */
    @JvmStatic
    fun unitFrom(numberOfBytes: Long): DigitalStorageUnit = unitFrom(numberOfBytes.toStorageSize())

    /**
     * @param size to be given a unit for its representation.
     * @return The unit that allows to represent the size with the lowest loss of information. A size higher than
     *   1 MB will be represented using MB. A [DigitalStorageUnit.BYTES] will never be returned for a size higher than
     *   1024 bytes.
     */
    fun unitFrom(size: DigitalStorage): DigitalStorageUnit {
        // Largest unit first; strict ">" keeps exactly 1024 bytes in B, while 1025 becomes KB.
        return when {
            size.inBytes > TERABYTES.scale -> DigitalStorageUnit.TERABYTES
            size.inBytes > GIGABYTES.scale -> DigitalStorageUnit.GIGABYTES
            size.inBytes > MEGABYTES.scale -> DigitalStorageUnit.MEGABYTES
            size.inBytes > KILOBYTES.scale -> DigitalStorageUnit.KILOBYTES
            else -> DigitalStorageUnit.BYTES
        }
    }
}
