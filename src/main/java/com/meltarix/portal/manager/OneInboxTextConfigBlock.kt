package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

/**
 * The OneInbox texts section of the remote configuration holds no values that the app reads, so this block
 * stores nothing in its OneInboxTextDataStoreManager.
 */
class OneInboxTextConfigBlock(
    private val oneInboxTextDataStoreManager: Lazy<OneInboxTextDataStoreManager>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {}

    override fun postConfigHook() {}
}
