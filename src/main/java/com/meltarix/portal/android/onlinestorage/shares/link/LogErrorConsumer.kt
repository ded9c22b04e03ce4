/*
 * Logs any Throwable at error level through Timber, with no extra message.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

class LogErrorConsumer : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
