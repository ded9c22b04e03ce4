/*
 * Keeps one lazily created DataStore of StoredConfigDto per AccountStrategy. Each store is backed
 * by a file named from storageName and uses the injected serializer. Clearing empties any cached
 * store, then deletes the file.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

internal class DataStoreProviderImpl(
    private val appContext: Context,
    private val serializer: RemoteConfigsSerializer
) : DataStoreProvider {

    /**
     * Cache so that repeated get calls with an equal strategy share one store.
     */
    private val dataStores = ConcurrentHashMap<AccountStrategy, DataStore<StoredConfigDto>>()

    override suspend fun clear(strategy: String) {
        // Resets the cached user store if one exists, and keeps the map entry for later get calls.
        dataStores[AccountStrategy.User(strategy)]?.updateData { StoredConfigDto() }
        withContext(Dispatchers.IO) {
            runCatching { appContext.dataStoreFile("${strategy}_remoteconfig.json").delete() }
        }
    }

    override fun get(strategy: AccountStrategy): DataStore<StoredConfigDto> =
        dataStores.getOrPut(strategy) {
            DataStoreFactory.create(serializer = serializer) {
                appContext.dataStoreFile(strategy.storageName())
            }
        }
}
