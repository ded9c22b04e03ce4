/*
 * Empties the named preferences file of the cleaner's context, committing synchronously so a
 * Completable built from it completes after the write.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import io.reactivex.functions.Action

class SharedPreferencesClearAction(private val cleaner: ModuleDataCleaner, private val preferencesName: String) : Action {
    override fun run() {
        cleaner.context
            .getSharedPreferences(
                preferencesName,
                Context.MODE_PRIVATE
            ).edit().clear().commit()
    }
}
