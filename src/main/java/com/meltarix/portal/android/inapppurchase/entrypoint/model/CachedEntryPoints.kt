/*
 * Keeps fetched entry points with their fetch time and checks whether they are still fresh against
 * a given clock.
 */
package com.meltarix.portal.android.inapppurchase.entrypoint.model

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration

@ConsistentCopyVisibility
internal data class CachedEntryPoints @OptIn(ExperimentalTime::class) internal constructor(
    val entryPoints: List<EntryPointInfo>,
    val fetchedAt: Instant,
    val clientCacheDurationFallback: Duration,
) {
    @OptIn(ExperimentalTime::class)
    fun isValid(clock: Clock): Boolean = with(clock) {
        // A fetchedAt later than now gives a negative age, which is below any positive cache
        // duration.
        val cacheAge = now() - fetchedAt

        // The shortest clientCacheDuration of all entry points wins, otherwise the fallback is used
        val cachedDuration = entryPoints
            .mapNotNull { it.configuration?.clientCacheDuration }
            .minOrNull()
            ?.toDuration(DurationUnit.SECONDS)
            ?: clientCacheDurationFallback

        // The comparison is strict, so with a 60-second minimum the cache expires once its age
        // reaches exactly 60 seconds.
        cacheAge < cachedDuration
    }
}
