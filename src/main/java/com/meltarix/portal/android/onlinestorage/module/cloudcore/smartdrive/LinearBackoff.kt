/*
 * Holds backoff settings converted from seconds to whole milliseconds, along with a soft-increment
 * counter and a rate-reduction flag; only the hard delay is volatile for reads across threads.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LinearBackoff(
    maxSoftDelaySeconds: Int,
    hardBackoffSeconds: Int
) {
    var maxSoftDelayMillis = maxSoftDelaySeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    var softBackoffIncrements = 0
    var shouldReduceRequestsRate = false

    @Volatile
    var hardBackoffMillis = hardBackoffSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

    companion object {
        val DISABLED = LinearBackoff(0, 0)
    }
}
