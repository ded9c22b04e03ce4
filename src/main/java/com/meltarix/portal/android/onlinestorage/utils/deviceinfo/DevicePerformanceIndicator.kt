/*
 * Reports a device as high-performing only if every check passes; any failing check falls through
 * to false.
 */
package com.meltarix.portal.android.onlinestorage.utils.deviceinfo

import android.app.ActivityManager
import android.content.Context

class DevicePerformanceIndicator(
    private val context: Context
) {
    fun isHighPerformingDevice(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val lowMemoryDevices = activityManager.isLowRamDevice

        if (!lowMemoryDevices) {
            // Both the core count and the per-app memory class must clear their bounds before
            // total memory is even read.
            if (Runtime.getRuntime().availableProcessors() >= 4 && activityManager.memoryClass >= 192) {
                val mi = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(mi)
                // Divides by 1,000,000, so a totalMem of 3,000,000,000 bytes gives exactly 3000
                // and passes.
                val totalMemoryInMb = mi.totalMem / (1000 * 1000)
                if (totalMemoryInMb >= 3000) {
                    return true
                }
            }
        }
        return false
    }
}
