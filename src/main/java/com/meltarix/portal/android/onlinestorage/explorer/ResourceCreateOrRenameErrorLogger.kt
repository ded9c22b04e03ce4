package com.meltarix.portal.android.onlinestorage.explorer

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Logs the errors caught by the [kotlinx.coroutines.flow.catch] operator of the resource create or rename events.
 */
internal class ResourceCreateOrRenameErrorLogger {

    private lateinit var error: Throwable

    /**
     * Matches the FlowCollector receiver and Throwable that the catch operator hands over. The
     * error is logged only and nothing is emitted downstream.
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        e: Throwable
    ) {
        error = e
        Timber.e(error)
    }
}
