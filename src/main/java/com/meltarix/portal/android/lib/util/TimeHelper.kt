package com.meltarix.portal.android.lib.util

/**
 * The clock of the device, as an object that can be handed in.
 */
class TimeHelper {
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
