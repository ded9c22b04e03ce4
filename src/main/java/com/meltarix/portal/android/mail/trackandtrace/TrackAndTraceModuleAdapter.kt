/*
 * Declares operations for getting a network communicator per account, searching and persisting
 * mails, handling ads, deleting mails, setting favourite state and undoing deletions.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceNetworkCommunicator

interface TrackAndTraceModuleAdapter {

    @Throws(RequestException::class, LoginException::class, CommandException::class)
    fun getTrackAndTraceCommunicator(accountUid: String): TrackAndTraceNetworkCommunicator

    @Throws(InterruptedException::class)
    fun searchAndPersistMailsByUids(
        accountUid: String,
        folderServerIds: ArrayList<String>
    )

    /**
     * Suspend functions must be called from a coroutine or another suspend function.
     */
    suspend fun handleOrderAds(accountUid: String)

    fun deleteMailsByUid(
        accountId: Long,
        uids: List<String>
    )

    fun setFavoriteState(messageId: Long, isFavorite: Boolean, accountId: Long)

    suspend fun undoMailDeletion(accountId: Long, messageIds: List<String>, folderIds: List<String>)
}
