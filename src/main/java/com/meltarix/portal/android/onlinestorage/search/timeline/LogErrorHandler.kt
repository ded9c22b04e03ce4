/*
 * Logs any error it receives at error level and does nothing else.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import timber.log.Timber

private class LogErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable)
}
