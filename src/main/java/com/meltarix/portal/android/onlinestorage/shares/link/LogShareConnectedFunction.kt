/*
 * Logs at verbose level that the share was connected, ignoring the emitted value.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

class LogShareConnectedFunction : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        Timber.v("Share connected to the account!")
    }
}
