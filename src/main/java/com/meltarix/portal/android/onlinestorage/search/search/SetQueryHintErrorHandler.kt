/*
 * Error callback for the folder name lookup: logs the throwable and resets the hint to empty, so
 * no earlier folder name stays visible.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import timber.log.Timber

class SetQueryHintErrorHandler(private val model: SearchViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1, "Error executing setQueryHint()")
        model.queryHint.value = ""
        Timber.d(p1)
    }
}
