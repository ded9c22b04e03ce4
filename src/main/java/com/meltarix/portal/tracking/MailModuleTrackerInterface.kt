/*
 * Declares what the mail list needs from a tracker: a remembered folder, a trusted-mail tracking
 * call, resume and pull-to-refresh hooks, and two suspending ways to set the current account and
 * folder, one of which also tracks.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

interface MailModuleTrackerInterface {

    val lastKnownFolder: Folder?

    fun trackingTrustedMail(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: HostTrackerSection,
        folderType: FolderType,
        accountId: Long,
        appData: ArrayList<AdditionalTracking2Info>
    )

    suspend fun onResumeMaillist()

    suspend fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder)

    suspend fun setAccountAndFolder(accountId: Long, newFolder: Folder)

    fun onPullToRefresh()
}
