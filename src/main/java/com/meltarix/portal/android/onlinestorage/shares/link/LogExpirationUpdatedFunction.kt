/*
 * Logs at verbose level that the expiration update succeeded, ignoring the emitted value.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

class LogExpirationUpdatedFunction : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        Timber.v("Share expiration millis updated!")
    }
}
