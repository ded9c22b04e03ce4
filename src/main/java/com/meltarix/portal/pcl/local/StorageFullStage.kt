/*
 * Three storage-full stages, each with a percentage band and a rescheduling delay.
 */
package com.meltarix.portal.pcl.local

enum class StorageFullStage(days: Long, val lowerLimitPercentage: Float, val upperLimitPercentage: Float) {
    INFORMATIVE(30, 80F, 90F),
    PUSHY(14, 90F, 100F),
    STRICT(0, 100F, 200F);

    /**
     * The day counts 30, 14 and 0 all fit in a Byte, so the conversion keeps them unchanged.
     */
    val reschedulingTimeOutInDays = days.toByte()
}
