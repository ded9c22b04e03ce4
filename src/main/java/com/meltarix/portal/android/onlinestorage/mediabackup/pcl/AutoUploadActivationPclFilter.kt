/*
 * Lets a PCL message through unless its id ends with one of two fixed identifiers while auto
 * upload is already enabled; every other message passes.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFilter
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager

/**
 * Filters out auto upload activation messages when auto upload is already enabled.
 */
internal class AutoUploadActivationPclFilter(
    private val autoUploadManager: AutoUploadManager
) : PclFilter {

    override suspend fun isValid(message: PCLMessage): Boolean {
        val identifiers = listOf(
            "9441b80e-7f6c-4880-8942-c3e573e9c431",
            "photobackup_all_files"
        )

        // This is a suffix match, so an id ending in either identifier counts, whatever comes
        // before it.
        val idMatchesOneOfAnEntry = identifiers.any { message.id.endsWith(it) }
        if (idMatchesOneOfAnEntry) {
            // A matching message is valid only while auto upload is off.
            return !autoUploadManager.isAutoUploadEnabled()
        }

        return true
    }
}
