package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

private const val CARDDAV_ENABLED = "cardDav.enabled"

/**
 * Stores whether the remote configuration enables CardDAV contact sync; MailLoginWizardStepFactory offers contact sync only then. A document
 * without the section switches it off.
 */
class CardDavConfigBlock(
    private val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    fun isCardDavEnabled(): Boolean = preferences.get().getBoolean(CARDDAV_ENABLED, false)

    override fun persistConfiguration(configDocument: ConfigDocument) {
        preferences.get().edit()
            .putBoolean(CARDDAV_ENABLED, configDocument.cardDav?.enabled ?: false)
            .apply()
    }

    override fun postConfigHook() {}
}
