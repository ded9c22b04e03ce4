/*
 * Fetches preview texts and text bodies for mails that still lack them and writes both into the
 * mail table. Each public download entry point selects candidate mails, either by folder and
 * mod-seq or by a uid list, drops local ones and passes the rest to downloadAndStoreBodies. That
 * method streams previews as server-sent events and buffers them in groups of five. For each group
 * it downloads every mail's full body and stores it with its preview. Mails that never got a
 * preview are fetched last without one, and encrypted mails get a fixed localized placeholder
 * instead of a fetched body.
 */
package com.meltarix.portal.commands.mail.rest

import android.content.Context
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.ServerSentEventParser
import java.io.BufferedReader
import java.io.InputStreamReader
import org.apache.commons.io.IOUtils
import org.apache.commons.io.input.BoundedInputStream
import timber.log.Timber

/**
 * Downloads missing preview texts and text bodies of mails and stores them.
 */
class TextBodyDownloader(
    private val context: Context,
    private val mailRepository: MailRepository,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {
    /**
     * JSON payload of one preview event. The defaults give the class a no-argument constructor for
     * the plain ObjectMapper below, and a missing key becomes an empty string.
     */
    data class PreviewEventData(
        @JsonProperty("mailIdentifier") val mailIdentifier: String = "",
        @JsonProperty("preview") val preview: String = ""
    ) {
        companion object {
            /**
             * A new mapper is created on every call, and malformed JSON makes readValue throw.
             */
            fun fromString(body: String): PreviewEventData {
                val mapper = ObjectMapper()
                return mapper.readValue(body, PreviewEventData::class.java)
            }
        }
    }

    private suspend fun downloadAndStoreBodies(
        accountId: String,
        listOfMailEntities: List<MailEntity>
    ) {
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountId)

        val listOfPreviewTextResults = mutableMapOf<String, String>()

        val blockSize = 5

        // Keys each mail by the last "/" segment of its uid, so "INBOX/42" becomes "42", matching
        // the mailIdentifier of incoming events. If two mails share a key, associateBy keeps the
        // later one.
        val listOfMailEntitiesToStoreBody = listOfMailEntities
            .associateBy { entity -> entity.remoteMailUid.split("/").last() }
            .toMutableMap()

        // Encrypted mails are left out of the preview request but stay in the store map, so the
        // final pass gives them the placeholder.
        val listOfMailEntitiesToDownloadBody = listOfMailEntities.filter { entity ->
            !entity.pgpType.orEmpty().contains("pgp/mime") && !entity.pgpType.orEmpty().contains("pgp/inline")
        }

        // Collects previews by mail id, so a repeated id overwrites its entry instead of growing
        // the batch. At five entries it stores bodies for the batch and removes stored mails from
        // the store map so the final pass skips them.
        val highLevelDownload: suspend (previewData: PreviewEventData) -> Unit = { previewData ->
            listOfPreviewTextResults[previewData.mailIdentifier] = previewData.preview

            if (listOfPreviewTextResults.size == blockSize) {
                listOfPreviewTextResults.forEach { (mailId, previewText) ->
                    val mailEntity = listOfMailEntitiesToStoreBody[mailId]
                    if (tryDownloadAndStoreBody(mailEntity, mailCommunicator, previewText)) {
                        listOfMailEntitiesToStoreBody.remove(mailId)
                    }
                }
                listOfPreviewTextResults.clear()
            }
            Unit
        }
        downloadPreviews(mailCommunicator, listOfMailEntitiesToDownloadBody, highLevelDownload)

        // Flushes the last batch of fewer than five previews once the stream ends.
        listOfPreviewTextResults.forEach { (mailId, previewText) ->
            val mailEntity = listOfMailEntitiesToStoreBody[mailId]
            if (tryDownloadAndStoreBody(mailEntity, mailCommunicator, previewText)) {
                listOfMailEntitiesToStoreBody.remove(mailId)
            }
        }
        listOfPreviewTextResults.clear()

        // Whatever is still mapped got no preview event, or was encrypted, and is fetched with a
        // null preview.
        listOfMailEntitiesToStoreBody.forEach { (_, mailEntity) ->
            tryDownloadAndStoreBody(mailEntity, mailCommunicator)
        }
    }

    /**
     * Requests previews from the backend as server-sent events and passes each received preview to [highLevelDownload].
     */
    suspend fun downloadPreviews(
        mailCommunicator: MailCommunicator,
        listOfMailEntitiesToDownloadBody: List<MailEntity>,
        highLevelDownload: suspend (previewData: PreviewEventData) -> Unit
    ) {
        try {
            val listOfMailIds = listOfMailEntitiesToDownloadBody.map { mail -> mail.remoteMailUid.split("/").last() }
            val response = mailCommunicator.getTextBody(listOfMailIds)
            // A missing response body returns without callbacks, which leaves every mail to the
            // final pass.
            val body = response.body() ?: return
            val source = BufferedReader(InputStreamReader(body.byteStream(), Charsets.UTF_8))
            // Multi-line event data is concatenated with no separator before parsing.
            val sseParser = ServerSentEventParser { eventData -> PreviewEventData.fromString(eventData.joinToString("")) }
            sseParser.parse(source) { event ->
                when (event) {
                    is ServerSentEventParser.Event.Success -> {
                        event.data?.let {
                            highLevelDownload.invoke(it)
                        }
                    }
                    // An event whose data cannot be parsed is skipped.
                    is ServerSentEventParser.Event.Error -> Unit
                }
            }
        } catch (e: RequestException) {
            // Request failures during the stream are wrapped so the caller's queue handles them.
            throw QueueException("Error while downloading previews", false, e)
        }
    }

    /**
     * Returns false only when no entity matches the event's id. Request failures are converted and
     * rethrown, never reported as false.
     */
    private suspend fun tryDownloadAndStoreBody(
        mailEntity: MailEntity?,
        mailCommunicator: MailCommunicator,
        previewText: String? = null
    ): Boolean {
        if (mailEntity == null) {
            return false
        }

        try {
            downloadAndStore(mailEntity, mailCommunicator, previewText)
        } catch (e: RequestException) {
            throw NetworkCommandHelper.convertRequestException(e)
        }

        return true
    }

    private suspend fun downloadAndStore(
        mailEntity: MailEntity,
        mailCommunicator: MailCommunicator,
        preview: String? = null
    ) {
        // Encryption is detected from the pgpType text, the same test used when filtering in
        // downloadAndStoreBodies.
        val isEncrypted = mailEntity.pgpType?.contains("pgp/mime") == true ||
            mailEntity.pgpType?.contains("pgp/inline") == true
        val messageId = MailUriHelper.parseMailId(mailEntity.remoteMailUid)

        val body = if (isEncrypted) {
            context.getString(R.string.encrypted_message_preview)
        } else {
            val result = mailCommunicator.getFullTextBody(messageId)
            // Any status other than 200, or an empty body, leaves body null.
            if (result.code() == 200) {
                result.body()?.let { IOUtils.toString(BoundedInputStream(it.byteStream())) }
            } else {
                null
            }
        }

        val previewToStore = if (isEncrypted) {
            context.getString(R.string.encrypted_message_preview)
        } else {
            // With a null preview, this write of the body (or "") with an empty preview and flag 3
            // is the only one. A blank but non-null preview also passes the check below and is
            // overwritten with flag 1.
            if (preview.isNullOrBlank()) {
                mailRepository.mailDao.updateMailPreview(mailEntity.id, body.orEmpty(), "", 3)
            }
            // Stored previews are capped at 300 characters.
            preview?.take(300)
        }
        // Both values are always non-null for encrypted mails. A plain mail whose body download
        // failed is skipped here.
        if (previewToStore != null && body != null) {
            mailRepository.mailDao.updateMailPreview(mailEntity.id, body, previewToStore, 1)
        }
    }

    suspend fun download(
        accountId: String,
        numberOfMailsToModSeq: Long,
        folder: Folder
    ) {
        // The folder kind picks the DAO query, and both queries take the mod-seq limit and the
        // folder id.
        val listOfMailsToSyncBodiesAndPreview = when (folder) {
            is Folder.VirtualFolder -> mailRepository.mailDao.getAllMessagesWithPreviewToDownloadForVirtualFolder(
                numberOfMailsToModSeq,
                folder.folderId
            )

            is Folder.ImapFolder -> mailRepository.mailDao.getAllMessagesWithPreviewToDownload(numberOfMailsToModSeq, folder.folderId)
        }.removeLocalMails()

        // Returns early so no communicator is fetched and no request is made for an empty
        // selection.
        if (listOfMailsToSyncBodiesAndPreview.isEmpty()) {
            Timber.d("No need to download any preview text bodies for folder $folder")
            return
        }

        Timber.d("Start downloading missing preview text bodies for folder $folder")
        downloadAndStoreBodies(accountId, listOfMailsToSyncBodiesAndPreview)
        Timber.d("Finished downloading missing preview text bodies for folder $folder")
    }

    /**
     * Download and store bodies for mails with the given uids.
     *
     * @param accountId the account id.
     * @param allMailUids List of mail uids to download bodies from.
     */
    suspend fun download(
        accountId: String,
        allMailUids: List<String>
    ) {
        // Here the mails are looked up through the repository by account and uid instead of by
        // folder.
        val listOfMailsToSyncBodiesAndPreview =
            mailRepository.getAllMessagesWithPreviewToDownload(accountId, allMailUids)
                .removeLocalMails()

        if (listOfMailsToSyncBodiesAndPreview.isEmpty()) {
            Timber.d("No need to download any preview text bodies for mail uids $allMailUids")
            return
        }

        Timber.d("Start downloading missing preview text bodies for mail uids $allMailUids")
        downloadAndStoreBodies(accountId, listOfMailsToSyncBodiesAndPreview)
        Timber.d("Finished downloading missing preview text bodies for mail uids $allMailUids")
    }

    companion object {
        /**
         * Mails whose uid starts with "K9LOCAL:" are removed before any request is built from
         * their uids.
         */
        fun List<MailEntity>.removeLocalMails(): List<MailEntity> = filterNot { mail -> mail.remoteMailUid.startsWith("K9LOCAL:") }
    }
}
