/*
 * Writes a debug log line naming the preferences file, run when a background clear of it
 * completes.
 */
package com.meltarix.portal.android.onlinestorage.utils

import io.reactivex.functions.Action
import timber.log.Timber

class ClearedSharedPrefsLogAction(private val preferencesName: String) : Action {
    override fun run() {
        Timber.d("cleared sharedpreferences: $preferencesName")
    }
}
