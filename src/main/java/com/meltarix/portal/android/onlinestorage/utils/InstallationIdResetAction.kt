/*
 * Empties a preferences file and writes back only the given installation id, so the id survives
 * the reset.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.SharedPreferences
import io.reactivex.functions.Action

class InstallationIdResetAction(
    private val preferences: SharedPreferences,
    private val installationId: String
) : Action {
    override fun run() {
        // Within one editor the clear is applied before the put regardless of call order, so
        // commit leaves exactly the one id entry.
        preferences.edit().clear()
            .putString("generated.installation.id", installationId)
            .commit()
    }
}
