package com.meltarix.portal.android.mail.premium.provision.data

import com.meltarix.portal.android.lib.util.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Counts down, once a second, the whole seconds left of [durationMillis] since [startTimeStamp]
 * (epoch millis); ends with 0. A countdown that is over already emits 0 alone.
 */
fun TimeProvider.getCountdownSecondsFlow(startTimeStamp: Long, durationMillis: Long): Flow<Int> {
    val remainingMillis = (startTimeStamp + durationMillis - System.currentTimeMillis()).coerceAtLeast(0L)
    return countdownFlow(remainingMillis, intervalMillis = 1000L)
        .map { state -> ((state.remainingMillis + 999L) / 1000L).toInt() }
}
