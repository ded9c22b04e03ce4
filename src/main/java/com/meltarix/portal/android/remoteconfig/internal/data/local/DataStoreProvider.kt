/*
 * Declares how to get the config DataStore for an account strategy and how to clear one by name.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local

import androidx.datastore.core.DataStore
import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy

internal interface DataStoreProvider {
    suspend fun clear(strategy: String)
    fun get(strategy: AccountStrategy): DataStore<StoredConfigDto>
}
