/*
 * Deletes a non-empty list of mail UIDs for one account, either permanently or by moving them to
 * the trash folder. doCommand picks the path from moveToTrash. Permanent deletion sends the UIDs
 * through the REST interface and needs status 204. The trash path posts a JSON batch update and
 * needs status 200 with a body. If the server reports any UIDs as not found, those UIDs are
 * deleted locally and the command returns PARTIAL_SUCCESS; otherwise every UID is unstarred and
 * moved to the local trash folder.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class DeleteMessagesCommand(
    private val account: Account,
    private val messageUids: List<String>,
    private val moveToTrash: Boolean
) : Command<CommandResult> {
    private val mailRepository: MailRepository
    private val mailCommunicatorProvider: MailCommunicatorProvider
    private val folderRepository: FolderRepository

    /**
     * Dependencies are taken from the application component when the command is built, so
     * construction fails if that component is not the live implementation.
     */
    init {
        val component =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        mailRepository = component.provideMailRepositoryProvider.get()
        mailCommunicatorProvider = component.provideMailCommunicatorProvider.get()
        folderRepository = component.provideFolderRepositoryProvider.get()
        // Rejecting an empty list here makes the failure happen when the command is created,
        // before any network call.
        if (messageUids.isEmpty()) {
            throw QueueException("mailIds cannot be empty or null", true)
        }
    }

    /**
     * Only RequestException is converted. A QueueException from either path passes through
     * unchanged.
     */
    override fun doCommand(): CommandResult {
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.toAccountId())
        try {
            if (moveToTrash) {
                return moveMessagesToTrash(mailCommunicator)
            }
            deleteMessages(mailCommunicator)
            return CommandResult.SUCCESS
        } catch (e: RequestException) {
            throw NetworkCommandHelper.convertRequestException(e)
        }
    }

    /**
     * Within this class it is only reached when moveToTrash is false, so the flag sent to the
     * server is always false here.
     */
    private fun deleteMessages(mailCommunicator: MailCommunicator) {
        val restInterface = mailCommunicator.services[MailRetrofitRestInterface::class.java]
            ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
        // The access token is supplied by executeNetworkCallableBlocking. A null service instance
        // raises ServiceNotInitializedException instead of returning a null response.
        val lambda = NetworkCallable { accessToken ->
            restInterface.instance?.deleteMessages(accessToken, messageUids, moveToTrash)
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
        }
        val scopes = restInterface.oAuthScopeProvider
        val response = mailCommunicator.executeNetworkCallableBlocking(
            lambda,
            MailRetrofitRestInterface::class.java, scopes
        )
        // Only 204 counts as success, so any other status, including 200, makes the command fail.
        if (response.code() != 204) {
            throw QueueException("Failed to delete mails", true)
        }
    }

    /**
     * For UIDs ["a","b"] this builds an object with folderType TRASH, flagged false and mailURIs
     * ["a","b"]. The request asks the server to unflag the mails and place them in the trash.
     */
    private fun generateJson(): String {
        val json = JSONObject()
        json.put("folderType", "TRASH")
        json.put("flagged", false)
        json.put("mailURIs", JSONArray(messageUids))
        return json.toString()
    }

    private fun moveMessagesToTrash(mailCommunicator: MailCommunicator): CommandResult {
        try {
            val jsonArray = generateJson().toByteArray()
            val contentType = "application/vnd.ui.trinity.message.batchupdate-v2+json".toMediaTypeOrNull()
            val requestBody = jsonArray.toRequestBody(contentType)

            val response = mailCommunicator.setFlagOnMessages(requestBody)
            // The body check is what makes the non-null assertion two lines below hold.
            if (response.code() != 200 || response.body() == null) {
                throw QueueException("Failed to delete mails", true)
            }
            val responseBody = response.body()!!
            val responseMap = MailBatchResponseHandler.handleResponseBody(responseBody)
            // Mails the server reports as not found (404) are removed locally
            val responseUids = responseMap[404]
            // When any UID comes back under 404, the other UIDs are not moved in the local
            // database on this run.
            if (!responseUids.isNullOrEmpty()) {
                runBlocking {
                    mailRepository.deleteMailsByRemoteUids(responseUids.orEmpty())
                }
                return CommandResult.PARTIAL_SUCCESS
            }

            // runBlocking lets the synchronous doCommand path call the suspending database update
            // and wait for it to finish.
            runBlocking {
                moveMessagesToTrashInDb(account, messageUids.toTypedArray())
            }
        } catch (jsonException: JSONException) {
            throw QueueException("Failed to move mails to thrash", true, jsonException)
        } catch (ioe: IOException) {
            throw QueueException(ioe.message, true, ioe)
        }
        return CommandResult.SUCCESS
    }

    private suspend fun moveMessagesToTrashInDb(account: Account, messageUids: Array<String>) {
        val accountUuid = account.mUuid
        // The trash folder is looked up before the transaction, so a missing folder throws before
        // any local row changes.
        val trashFolder = folderRepository.getMailFolder(accountUuid, FolderType.ImapFolder.Trash)
        if (trashFolder == null) {
            throw QueueException("Trash folder not found for account " + account.mUuid, true)
        }
        // The starred state is cleared, observers of the starred URI are notified, and the mails
        // are moved into the trash folder, all inside one runInTransaction block.
        mailRepository.runInTransaction {
            mailRepository.mailDao.updateMailStarredState(accountUuid, messageUids.toList(), false)
            mailRepository.context.contentResolver.notifyChange(
                RoomMailProvider.getMailStarredUri(mailRepository.authority), null
            )
            mailRepository.moveMessages(accountUuid, messageUids, Folder.ImapFolder(trashFolder.id))
        }
    }
}
