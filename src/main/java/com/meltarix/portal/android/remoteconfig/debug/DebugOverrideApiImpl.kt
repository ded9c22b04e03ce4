/*
 * Implements the debug override API by handing each call straight to the given DebugOverrideStore,
 * so setting, clearing and observing overrides all act on that one store's state.
 */
package com.meltarix.portal.android.remoteconfig.debug

import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser
import com.meltarix.portal.android.remoteconfig.internal.data.debug.DebugOverrideStore
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig
import kotlinx.coroutines.flow.Flow

internal class DebugOverrideApiImpl(
    val configParsersRegistry: Map<Class<out RemoteConfig>, ConfigSetParser<out RemoteConfig>>,
    val overrideStore: DebugOverrideStore,
    source: LocalDataSource
) : RemoteConfigDebugOverrideApi {

    override suspend fun setOverride(key: String, value: String) =
        overrideStore.setOverride(key, value)

    override suspend fun clearOverride(key: String) = overrideStore.clearOverride(key)

    /**
     * Returns the store's own flow without mapping or filtering, so collectors receive exactly the
     * maps it emits.
     */
    override fun getOverridesFlow(): Flow<Map<String, String>> = overrideStore.getOverridesFlow()
}
