/*
 * Declares the per-account services that draft sync needs from its host: free space and maximum
 * mail size, a network communicator, attachment download links, the account list and breadcrumb
 * logging.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceNetworkCommunicator
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException
import java.util.ArrayList

public interface DraftSyncModuleAdapter {
    public fun getFreeSpaceForAccount(accountId: Long): Long

    /**
     * The Throws annotation lets Java callers see RequestException as a checked exception, while
     * Kotlin callers are not forced to handle it.
     */
    @kotlin.jvm.Throws(RequestException::class)
    public fun getDraftSyncServiceCommunicator(accountId: Long): DraftSyncServiceNetworkCommunicator

    @kotlin.jvm.Throws(SmartDriveAttachmentException::class)
    public fun requestSmartDriveAttachmentDownloadUri(accountId: Long, messagePk: String): String?
    public fun getMaxMailSize(accountId: Long): Long
    public fun getAllAccountIds(): ArrayList<*>
    public fun addBreadCrumb(message: String, data: Map<String, String>)
}
