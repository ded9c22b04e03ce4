/*
 * Passes each value of a flow to the handler; upstream errors are only logged, which ends
 * collection.
 */
package com.meltarix.portal.mailview.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

import timber.log.Timber

private suspend fun <T : Any> safeCollect(flow: Flow<T>, handle: (T) -> Unit) {
    flow.catch {
        Timber.e(it)
    }.collect {
        handle(it)
    }
}
