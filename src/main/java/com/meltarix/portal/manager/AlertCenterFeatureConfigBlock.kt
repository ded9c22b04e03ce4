/*
 * Stores the alert center flag from a config document in the alert center data store and reads it
 * back, blocking the caller with runBlocking both ways. The store manager is only created on first
 * use through dagger.Lazy.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.android.mail.alertcenter.data.local.AlertCenterDataStoreManager
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import dagger.Lazy

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class AlertCenterFeatureConfigBlock(
    private val alertCenterDataStoreManager: Lazy<AlertCenterDataStoreManager>,
) : ConfigBlock<ConfigDocument> {

    fun isAlertCenterEnabled(): Boolean = runBlocking {
        // Takes only the current stored value, so the call returns instead of waiting for later
        // changes.
        alertCenterDataStoreManager.get().isAlertCenterFeatureEnabled().first()

    }

    override fun postConfigHook() {}

    override fun persistConfiguration(configDocument: ConfigDocument) = runBlocking {
        alertCenterDataStoreManager.get().let {
            // A document without features or without the flag stores false.
            it.setCocosAlertCenterFeatureEnabled(
                configDocument.features?.alertCenterEnabled ?: false
            )
        }
    }
}
