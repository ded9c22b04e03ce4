package com.meltarix.portal.pcl.local

import android.content.Context

import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.pcl.PclHandler

internal class StorageQuotaLocalPclScheduler(
    private val appContext: Context,
    private val preferences: Preferences,
    private val pclHandler: PclHandler,
    private val timeRetriever: TimeRetriever,
    private val storageQuotaLocalPclCreator: StorageQuotaLocalPclCreator
) {
    /**
     * Every scheduler instance opens its own LocalPCLManager on "mail_pcl.db" at construction.
     */
    private val localPclManager = LocalPCLManager(appContext, "mail_pcl.db")
}
