/*
 * Logs a failed share expiration update as an error, together with the throwable.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

class LogExpirationErrorFunction : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        Timber.e(it as Throwable, "Couldn't update share expiration millis")
    }
}
