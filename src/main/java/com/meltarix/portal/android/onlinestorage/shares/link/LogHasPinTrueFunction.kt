/*
 * Logs at verbose level that hasPin was set, ignoring the emitted value.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

class LogHasPinTrueFunction : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        Timber.v("Share hasPin set to true!")
    }
}
