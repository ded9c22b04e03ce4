package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * The notifications section of the remote configuration holds no values that the app reads, so this block
 * stores nothing in its NotificationDelayDataStoreManager.
 */
class NotificationConfigBlock(
    private val notificationDelayDataStoreManager: NotificationDelayDataStoreManager
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {}

    override fun postConfigHook() {}
}
