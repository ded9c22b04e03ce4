package com.meltarix.portal.android.remoteconfig.debug

import kotlinx.coroutines.flow.Flow

/**
 * A debug API to override remote config values without changing the config set definition itself.
 */
interface RemoteConfigDebugOverrideApi {
    /**
     * Sets the override with given [key] and [value].
     */
    suspend fun setOverride(key: String, value: String)

    /**
     * Removes the override registered under [key].
     */
    suspend fun clearOverride(key: String)

    /**
     * [Flow] of all registered overrides.
     */
    fun getOverridesFlow(): Flow<Map<String, String>>
}
