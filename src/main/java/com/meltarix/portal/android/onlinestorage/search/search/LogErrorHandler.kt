/*
 * Error callback that writes any throwable to the log at error level through Timber.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import timber.log.Timber

class LogErrorHandler : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
