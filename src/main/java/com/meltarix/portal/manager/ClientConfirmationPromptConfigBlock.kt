package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

/**
 * The client confirmation prompt section of the remote configuration holds no values that the app reads, so this block
 * stores nothing.
 */
class ClientConfirmationPromptConfigBlock(
    private val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {}

    override fun postConfigHook() {}
}
