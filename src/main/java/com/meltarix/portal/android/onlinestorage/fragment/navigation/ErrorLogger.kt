/*
 * Logs any received throwable at debug level through Timber and does not rethrow it.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import timber.log.Timber

class ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
