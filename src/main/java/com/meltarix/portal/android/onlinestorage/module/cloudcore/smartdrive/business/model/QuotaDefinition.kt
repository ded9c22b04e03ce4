/*
 * Holds used and maximum quota, filled from a database cursor through the MicroOrm adapter. It
 * derives percentages, remaining space and a low-space check from those two fields. Every derived
 * value is computed again on each access, so it follows any later change to current or max.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.database.Cursor

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.storageSizeOfNormalized
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column

import kotlin.math.max
import kotlin.math.roundToInt

import timber.log.Timber

class QuotaDefinition() {

    /** used quota */
    @JvmField
    @Column("current")
    var current: Long = 0

    /** max quota */
    @JvmField
    @Column("max")
    var max: Long = 0


    /**
     * @return used quota in percent, not rounded
     */
    val precisePercentage: Float
        get() = (current / max.toFloat()) * 100f

    /** Remaining quota, never below zero */
    val remaining: DigitalStorage
        get(){
            // An IllegalStateException thrown while converting sizes is logged and reported as
            // zero remaining.
            return try {

                // The larger of the difference and zero is kept, so a negative result such as -30
                // becomes 0.
                val largesSize = max(
                    (max.toStorageSize().inBytes - current.toStorageSize().inBytes).storageSizeOfNormalized().inBytes,
                    DigitalStorage(0L).inBytes
                )
                DigitalStorage(largesSize)
            }catch (ise: IllegalStateException){
                Timber.e(ise)
                DigitalStorage(0L)
            }
        }

    /** rounded percentage value (no decimal places, 1/1 percent) */
    val roundedPercentage: Int
        get() = (current * 100f / max).roundToInt()

    /** True, if the available quota is less than 10mb */
    fun isLessThan10MbLeft(): Boolean {
        // Adds a margin of ten MEGABYTES units to the used amount. Landing exactly on max also
        // counts as low.
        return current + (10 * DigitalStorageUnit.MEGABYTES.scale).toStorageSize().inBytes >= max
    }

    constructor(cursor: Cursor) : this() {
        // The no-arg constructor runs first, so both fields are zero until the adapter fills this
        // instance from the cursor.
        MicroOrm().getAdapter(QuotaDefinition::class.java).fromCursor(cursor, this)
    }
}
