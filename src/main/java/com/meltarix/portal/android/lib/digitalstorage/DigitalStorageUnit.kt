package com.meltarix.portal.android.lib.digitalstorage

import kotlin.math.floor

/**
 * Digital storage units. Units are relative to bytes: 1024 bytes in KILOBYTE, 1024 KILOBYTES get to an MEGABYTE and so
 * on.
 *
 * @property scale of a this unit relative to bytes.
 */
enum class DigitalStorageUnit(val scale: Long) {
    TERABYTES(1024 * 1024 * 1024 * 1024L),
    GIGABYTES(1024 * 1024 * 1024L),
    MEGABYTES(1024 * 1024L),
    KILOBYTES(1024L),
    BYTES(1L);

    /**
     * Converts [value], given in this unit, into [targetUnit].
     *
     * @return the converted value. If overflow happens, returns [Long.MAX_VALUE] upon positive overflow and
     *   [Long.MIN_VALUE] upon negative overflow. If loss of precision happens, the value is rounded down.
     */
    internal fun convert(value: Long, targetUnit: DigitalStorageUnit): Long {
        val targetScale = targetUnit.scale
        val sourceScale = scale

        // Same unit returns the value exactly, skipping the double conversion and its rounding.
        if (targetScale == sourceScale) return value

        val ratioD = targetScale.toDouble() / sourceScale.toDouble()
        val dividedD = value.toDouble() / ratioD

        // floor rounds toward negative infinity: 1536 B gives 1 KB, -1536 B gives -2 KB.
        // Out-of-range doubles saturate in toLong.
        return floor(dividedD).toLong()
    }

    companion object
}
