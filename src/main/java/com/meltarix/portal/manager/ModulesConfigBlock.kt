/*
 * Copies the cloud flag of the document's modules section into SharedPreferences.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

private const val CLOUD_ENABLED = "cloud.enabled"

/**
 * Stores the modules section of the remote configuration: the flag that
 * ConfigHandler.isCloudEnabled reads.
 */
class ModulesConfigBlock(private val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // When the modules section or its cloud value is missing, the method returns without
        // editing, so the flag stored earlier stays.
        val cloud = configDocument.modules?.cloud ?: return
        preferences.get().edit().putBoolean(CLOUD_ENABLED, cloud).apply()
    }

    override fun postConfigHook() {}
}
