package com.meltarix.portal.android.lib.digitalstorage

/**
 * @property inBytes the size of this object in bytes.
 */
@JvmInline
value class DigitalStorage(val rawValue: Long) : Comparable<DigitalStorage> {

    val inBytes: Long
        get() = DigitalStorageUnit.BYTES.convert(rawValue.coerceIn(0, INFINITE), DigitalStorageUnit.BYTES)

    init {
        // INFINITE is Long.MAX_VALUE, so only negative sizes are rejected here.
        require(rawValue in 0..INFINITE) {
            "Size must be in range 0 <= $rawValue <= $INFINITE."
        }
    }

    /**
     * @return this size expressed in [unit], including the fractional part.
     */
    fun toDouble(unit: DigitalStorageUnit): Double {
        val bytes = rawValue.coerceIn(0, INFINITE).toDouble()
        if (unit == DigitalStorageUnit.BYTES) return bytes

        // number of bytes in one [unit]
        val bytesPerUnit = unit.convert(1, DigitalStorageUnit.BYTES)
        if (bytesPerUnit > 0) {
            return bytes / bytesPerUnit
        }

        return bytes * DigitalStorageUnit.BYTES.convert(1, unit)
    }

    override fun compareTo(other: DigitalStorage): Int = rawValue.compareTo(other.rawValue)

    operator fun plus(other: DigitalStorage): DigitalStorage = DigitalStorage(rawValue + other.rawValue)

    /** The difference in bytes; it is negative when [other] is larger. */
    operator fun minus(other: DigitalStorage): Long = rawValue - other.rawValue

    fun toString(formatting: DigitalStorageFormatter.Formatting): String =
        DigitalStorageFormatter.format(this, decimals = formatting.decimals)

    companion object {
        const val INFINITE = Long.MAX_VALUE

        /** This many kilobytes of 1024 bytes. */
        val Int.kilobytes: DigitalStorage
            get() = DigitalStorage(DigitalStorageUnit.KILOBYTES.convert(toLong(), DigitalStorageUnit.BYTES))

        /** This many megabytes of 1024 kilobytes. */
        val Int.megabytes: DigitalStorage
            get() = DigitalStorage(DigitalStorageUnit.MEGABYTES.convert(toLong(), DigitalStorageUnit.BYTES))
    }
}
