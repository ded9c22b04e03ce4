/*
 * Logs any error it receives at error level through Timber.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import timber.log.Timber

class ErrorLogger : Function1<Throwable, Unit> {

    override operator fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
