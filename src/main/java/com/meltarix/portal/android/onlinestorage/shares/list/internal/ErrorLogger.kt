/*
 * Logs any throwable it receives at error level through Timber.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import timber.log.Timber

internal class ErrorLogger : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {

        Timber.e(t)
    }
}
