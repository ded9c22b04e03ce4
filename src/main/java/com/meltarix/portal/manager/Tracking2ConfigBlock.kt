package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

/**
 * The tracking2 section of the remote configuration holds no values that the app reads, so this block
 * stores nothing.
 */
class Tracking2ConfigBlock(
    private val tracking2DataStoreManager: Lazy<Tracking2DataStoreManager>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {}

    override fun postConfigHook() {}
}
