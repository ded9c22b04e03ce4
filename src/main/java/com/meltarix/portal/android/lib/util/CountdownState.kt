package com.meltarix.portal.android.lib.util

/**
 * In emissions from TimeProvider, elapsed plus remaining always equals the delay, and the first
 * state has elapsed 0.
 */
data class CountdownState(
    /**
     * The time elapsed since this flow has been collected.
     */
    val elapsedMillis: Long,
    /**
     * The remaining time, until [countdownFlow] has completed.
     */
    val remainingMillis: Long,
)
