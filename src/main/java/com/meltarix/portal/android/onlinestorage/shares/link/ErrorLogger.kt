/*
 * Logs any throwable passed to it at error level through Timber.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

internal class ErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
