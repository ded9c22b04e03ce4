package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

/**
 * The trusted dialog section of the remote configuration holds no values that the app reads, so this block
 * stores nothing in its TrustedDialogDataStoreManager.
 */
class TrustedDialogConfigBlock(
    private val trustedDialogDataStoreManager: Lazy<TrustedDialogDataStoreManager>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {}

    override fun postConfigHook() {}
}
