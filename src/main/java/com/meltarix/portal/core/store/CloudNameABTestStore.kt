package com.meltarix.portal.core.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.cocosconfig.cloudname.CloudNameConfigVariant
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Caches the user's cloud name variant. Current possible values are available via [CloudNameConfigVariant]
 */
class CloudNameABTestStore(appContext: Context) {

    /**
     * Returns a [CloudNameConfigVariant]. It is required to be called from a suspending context
     */
    suspend fun getCloudNameVariant(): CloudNameConfigVariant {
        // Takes only the first emission, a snapshot of the stored value; later changes are not
        // observed.
        return dataStore.data.map {
            CloudNameConfigVariant.from(it[CLOUD_NAME_VARIANT])
        }.firstOrNull()
            ?: CloudNameConfigVariant.Undefined
    }

    /**
     * Updates cloud name variant
     * @param variant one of [CloudNameConfigVariant]
     */
    suspend fun setCloudNameVariant(variant: String) {
        dataStore.edit {
            it[CLOUD_NAME_VARIANT] = variant
        }
    }

    /**
     * Blocking version of [getCloudNameVariant]
     */
    fun getCloudNameVariantBlocking(): CloudNameConfigVariant {
        // Blocks the calling thread until the stored value has been read.
        return runBlocking { getCloudNameVariant() }
    }

    /**
     * Resets the store
     */
    suspend fun clearStore() {
        dataStore.edit {
            // Removes every key in this file, not only the variant.
            it.clear()
        }
    }

    private val dataStore: DataStore<Preferences> = appContext.datastore

    companion object {
        /**
         * The delegate keeps one DataStore per process for this file name; opening a second
         * DataStore on the same file is not allowed.
         */
        private val Context.datastore: DataStore<Preferences> by preferencesDataStore(
            name = "CloudNameABTestStore"
        )
        private val CLOUD_NAME_VARIANT = stringPreferencesKey("cloudNameVariant")
    }
}
