package com.meltarix.portal.cocosconfig

/**
 * A block of the mail app's remote configuration: it persists its part of the downloaded
 * document, and its hook runs once every block has persisted its part.
 */
interface ConfigBlock<T> : com.meltarix.portal.android.remoteconfig.cocosconfig.ConfigBlock<T> {
    fun postConfigHook()
}
