package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

private const val CALDAV_ENABLED = "calDav.enabled"

/**
 * Stores whether the remote configuration enables CalDAV calendar sync; MailLoginWizardStepFactory offers calendar sync only then. A document
 * without the section switches it off.
 */
class CalDavConfigBlock(
    private val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    fun isCalDavEnabled(): Boolean = preferences.get().getBoolean(CALDAV_ENABLED, false)

    override fun persistConfiguration(configDocument: ConfigDocument) {
        preferences.get().edit()
            .putBoolean(CALDAV_ENABLED, configDocument.calDav?.enabled ?: false)
            .apply()
    }

    override fun postConfigHook() {}
}
