package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import android.content.Context
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPclIdProvider

class LocalPclEnqueuer(internal val context: Context) {
    /**
     * The database name must match the one in PclSetup and PclDisplayer.
     */
    internal val localPclManager = LocalPCLManager(context, "OnlineStoragePcl.db")

    /**
     * The returned provider always reports the given id unchanged.
     */
    fun createLocalPclIdProvider(id: String): LocalPclIdProvider {
        return object : LocalPclIdProvider {
            override fun getLocalPclId(): String {
                return id
            }
        }
    }
}
