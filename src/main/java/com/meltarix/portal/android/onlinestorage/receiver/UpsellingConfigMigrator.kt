/*
 * Turns off the upsell preference flag only when the given version string starts with 6.6.; any
 * other version leaves preferences unchanged.
 */
package com.meltarix.portal.android.onlinestorage.receiver

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig

class UpsellingConfigMigrator(private val conf: UpsellingConfig) {

    fun migrate(version: String) {
        if (version.startsWith("6.6.")) {
            conf.preferences.edit().putBoolean("upselling.use_ott_upsell", false).apply()
        }
    }
}
