/*
 * Copies the interceptions section of a config document into SharedPreferences as an enabled flag
 * and a frequency cap, both written in one edit.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

private const val INTERCEPTIONS_ENABLED = "interceptions.enabled"
private const val INTERCEPTIONS_FREQUENCY_CAP = "interceptions.frequency.cap"

/**
 * Stores the interceptions section of the remote configuration under the keys that
 * ConfigHandler.isInterceptionEnabled and getInterceptionFrequencyCap read.
 */
class InterceptionsConfigBlock(
    private val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // A document without the section returns before any edit, so the flag and cap stored by an
        // earlier document stay in place.
        val interceptions = configDocument.interceptions ?: return
        // Both keys go into one editor and one apply, so readers never see a new flag beside an
        // old cap. Apply updates memory at once and writes to disk in the background.
        preferences.get().edit()
            .putBoolean(INTERCEPTIONS_ENABLED, interceptions.enabled)
            .putInt(INTERCEPTIONS_FREQUENCY_CAP, interceptions.frequencyCap)
            .apply()
    }

    override fun postConfigHook() {}
}
