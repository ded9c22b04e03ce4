/*
 * Persists one integer provisioning delay in a preferences DataStore named premiumProvisioning and
 * reads it back. Reads come either as a suspend call or as a callback variant that launches on the
 * class's own scope and delivers the value on the main thread; writes launch on the same scope and
 * return their Job.
 */
package com.meltarix.portal.android.mail.premium.provision.data

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The delegate keeps a single DataStore per process for this name, so every instance of the class
 * shares one file.
 */
private val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "premiumProvisioning")

/**
 * A utility class to perform key/value store using a preferences [DataStore]
 */
class PremiumProvisioningDataStorage(
    appContext: Context,
    dispatcher: CoroutineDispatcher
) {
    private val dataStore: DataStore<Preferences> = appContext.datastore

    // SupervisorJob keeps one failed read or write from cancelling the scope's other coroutines.
    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * Get Premium Provisioning Delay
     */
    suspend fun getPremiumProvisioningDelay(): Int {
        // Takes one snapshot of the stored preferences; with no stored value it returns 12.
        return dataStore.data.first()[PROVISIONING_DELAY] ?: 12
    }

    /**
     * Get Premium Provisioning Delay
     */
    fun getPremiumProvisioningDelay(onBlockingTime: (Int) -> Unit): Job {
        return coroutineScope.launch {
            val delay = getPremiumProvisioningDelay()
            withContext(Dispatchers.Main) {
                // Deliver the delay on the main thread.
                onBlockingTime(delay)
            }
        }
    }

    /**
     * Set Premium Provisioning Delay
     */
    fun setPremiumProvisioningDelay(delay: Int): Job {
        return coroutineScope.launch {
            // edit applies the change atomically and suspends until it is written.
            dataStore.edit { preferences ->
                preferences[PROVISIONING_DELAY] = delay
            }
        }
    }

    companion object {
        internal val PROVISIONING_DELAY: Preferences.Key<Int> =
            intPreferencesKey("provisioningDelay")
    }
}
