package com.meltarix.portal.android.onlinestorage.utils

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits Unit after [initialDelay] and then once every [interval], for as long as it is collected.
 */
fun tickerFlow(interval: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(interval)
    }
}
