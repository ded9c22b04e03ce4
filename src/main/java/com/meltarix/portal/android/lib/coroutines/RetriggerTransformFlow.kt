/*
 * Re-runs a suspending getter on the latest upstream value when collection starts and each time
 * refreshTrigger emits, exposing the results as data. A failing getter call is logged and skipped,
 * so the flow keeps running.
 */
package com.meltarix.portal.android.lib.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlin.coroutines.cancellation.CancellationException

import timber.log.Timber

/**
 * Transforms a [Flow] with the given getter.
 * The transformation runs when collection starts and again whenever the
 * refresh trigger emits.
 */
class RetriggerTransformFlow<Input, Output>(
    flow: Flow<Input>,
    getter: suspend (Input) -> Output,
) {
    val refreshTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * The onStart emission gives combine an initial trigger value; without it nothing would flow
     * until the first refresh.
     */
    val data =
        flow
            .combine(refreshTrigger.onStart { emit(Unit) }) { packages, _ -> packages }
            .transform { input ->
                val result =
                    try {
                        getter(input)
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling the collector isn't logged as a failure and
                        // swallowed.
                        throw e
                    } catch (e: Exception) {
                        Timber.e(e, "RetriggerTransformFlow transform failed")
                        return@transform
                    }
                emit(result)
            }
            .catch { Timber.e(it, "RetriggerTransformFlow transform failed unexpectedly") }
}
