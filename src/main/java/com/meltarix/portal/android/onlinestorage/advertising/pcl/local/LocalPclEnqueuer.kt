package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import android.content.Context
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R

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

    /** Saves the local PCL that offers to activate the photo backup for all files. */
    fun enqueue() {
        val pclBuilder = LocalPCLMessageBuilder(
            context,
            createLocalPclIdProvider("photobackup_all_files")
        )
        pclBuilder.setTitle(R.string.cloud_pcl_photobackup_allfiles_title)
        pclBuilder.messageString = pclBuilder.resources.getString(R.string.cloud_pcl_photobackup_allfiles_text)
        // The two literals join into one intent URI naming the activation activity.
        pclBuilder.firstAction = "intent://com.meltarix.portal.android.onlinestorage.photobackup.ui.activation." +
            "PhotoBackupActivationActivity"
        pclBuilder.setFirstActionString(R.string.cloud_pcl_photobackup_allfiles_activate)
        pclBuilder.isFirstActionHighlight = true
        pclBuilder.secondAction = "close://"
        pclBuilder.setSecondActionString(R.string.close)
        pclBuilder.iconDrawable = pclBuilder.getImageUriForDrawable(R.drawable.cloud_ic_photobackup_pcl)
        pclBuilder.imageDrawable = pclBuilder.getImageUriForDrawable(R.drawable.cloud_ic_photobackup_pcl)
        pclBuilder.displayFilterProvider = GenericDisplayFilterProvider(
            PCLDisplayFilter(location = "resource_list")
        )
        pclBuilder.isImportant = false
        pclBuilder.pclType = 3
        pclBuilder.displayType = 2
        val pclMessage = pclBuilder.build()
        // A failure to save the PCL is reported, not thrown, so the caller's later steps still run.
        try {
            localPclManager.saveLocalPclMessage(pclMessage)
        } catch (e: Exception) {
            CrashInfo.submitHandledCrash("Failed to enqueue a local autobackup_after_onboarding PCL", e)
        }
    }
}
