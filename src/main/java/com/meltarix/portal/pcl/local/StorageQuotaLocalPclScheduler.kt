/*
 * Groups the context, preferences, PCL handler, time source and creator that storage quota PCL
 * scheduling works with, and owns a local PCL manager.
 */
package com.meltarix.portal.pcl.local

import android.content.Context

import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.pcl.PclHandler

internal class StorageQuotaLocalPclScheduler(
    internal val appContext: Context,
    internal val preferences: Preferences,
    internal val pclHandler: PclHandler,
    private val timeRetriever: TimeRetriever,
    internal val storageQuotaLocalPclCreator: StorageQuotaLocalPclCreator
) {
    /**
     * The manager is created as soon as the scheduler is constructed, on the "mail_pcl.db"
     * database.
     */
    internal val localPclManager = LocalPCLManager(appContext, "mail_pcl.db")
}
