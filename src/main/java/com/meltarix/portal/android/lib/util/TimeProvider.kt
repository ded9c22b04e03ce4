/*
 * Supplies wall-clock time and a cold flow that counts down a delay in fixed steps, emitting
 * elapsed and remaining milliseconds.
 */
package com.meltarix.portal.android.lib.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kotlin.math.min

class TimeProvider {

    /**
     * The current time in milliseconds since the epoch.
     */
    fun now(): Long = System.currentTimeMillis()

    /**
     * With delayMillis 1000 and the default step of 100, it emits 0/1000, then 100/900, and so on
     * up to 1000/0, which is eleven states. Delays under 10 give a default step of 0, which fails
     * the interval check.
     */
    fun countdownFlow(
        delayMillis: Long,
        intervalMillis: Long = delayMillis / 10,
    ): Flow<CountdownState> = flow {
        // These checks throw when the flow is collected, not when it is built.
        require(delayMillis >= 0)
        require(intervalMillis > 0)
        emit(
            CountdownState(
                elapsedMillis = 0L,
                remainingMillis = delayMillis,
            )
        )
        var elapsedMillis = 0L
        while (elapsedMillis < delayMillis) {
            delay(intervalMillis)
            // The last step is clamped, so a delay of 1000 with step 300 goes 900, then 1000.
            elapsedMillis = min(elapsedMillis + intervalMillis, delayMillis)
            emit(
                CountdownState(
                    elapsedMillis = elapsedMillis,
                    remainingMillis = delayMillis - elapsedMillis,
                )
            )
        }
    }
}
