/*
 * Copies the UCL flag from a fetched config document into two stores, the Smadi2X DataStore
 * manager and SharedPreferences, and reads it back from the SharedPreferences copy. Both
 * dependencies are Lazy and only resolved on first use.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import dagger.Lazy

import kotlinx.coroutines.runBlocking

@StabilityInferred(parameters = 0)
class UclFeatureConfigBlock(
    private val preferences: Lazy<SharedPreferences>,
    private val smadi2XDataStoreManager: Lazy<Smadi2XDataStoreManager>
) : ConfigBlock<ConfigDocument> {

    /**
     * Returns false when persistConfiguration has never stored the key.
     */
    val shouldUseUcl get() = preferences.get().getBoolean(UCLFEATURE_SHOULD_USE_UCL, false)

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // runBlocking holds the calling thread until the DataStore write returns, so that write
        // finishes before the SharedPreferences copy is queued.
        runBlocking {
            smadi2XDataStoreManager.get().setUclFeatureEnabled(configDocument.uclFeature.shouldUseUcl)
        }
        val editor = preferences.get().edit()
        editor.putBoolean(UCLFEATURE_SHOULD_USE_UCL, configDocument.uclFeature.shouldUseUcl)
        editor.apply()
    }

    override fun postConfigHook() {
        // no-op
    }
}
