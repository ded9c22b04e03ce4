/*
 * Logs each throwable it receives at error level through Timber.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import timber.log.Timber

internal class ListenSearchPhraseErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
