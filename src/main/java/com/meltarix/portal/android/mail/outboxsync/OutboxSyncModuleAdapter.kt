/*
 * Declares the operations the outbox sync code calls on an outside implementation, all keyed by
 * account id: draft syncing, network communicators, sending and saving mails, crash reporting,
 * options and intents. The interface holds no state.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.content.Intent
import android.os.Bundle
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.outboxsync.network.OutboxSyncNetworkCommunicator
import com.meltarix.portal.android.mail.outboxsync.network.SuggestionNetworkCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

interface OutboxSyncModuleAdapter {

    /**
     * Java callers must handle the InterruptedException this declares.
     */
    @Throws(InterruptedException::class)
    fun syncDraftsFolderIfNecessary(accountId: Long)

    /**
     * Returns a non-null communicator or throws RequestException, as does the getter below.
     */
    @Throws(RequestException::class)
    fun getSuggestionCommunicator(accountId: Long): SuggestionNetworkCommunicator

    @Throws(RequestException::class)
    fun getOutboxSyncServiceCommunicator(accountId: Long): OutboxSyncNetworkCommunicator

    suspend fun sendPendingMails()

    /**
     * Takes a concrete ArrayList, so a read-only List cannot be passed.
     */
    suspend fun saveAsDraft(
        outboxMailRepresentation: OutboxMailRepresentation,
        deltaAttachmentList: ArrayList<OutboxAttachmentRepresentation>
    )

    fun reportHandledCrash(exception: OutboxSyncException)

    fun hasAccountRecentlyUpselled(accountId: Long): Boolean

    /**
     * A null result means no URI; callers must handle it.
     */
    fun requestSmartDriveAttachmentDownloadUri(accountId: Long, attachmentId: String): String?

    fun getAndroid15Options(): Bundle

    suspend fun setOutboxIsRefreshing(accountId: Long)

    /**
     * Callers need a coroutine and must handle a null Intent.
     */
    suspend fun getDraftFolderIntent(accountId: Long): Intent?
}
