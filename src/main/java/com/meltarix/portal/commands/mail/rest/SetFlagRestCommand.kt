/*
 * Sets or clears one flag on a batch of messages with a single REST batch update, and deletes
 * local mails that the server reports as not found. Construction copies the uid array and injects
 * the communicator provider and mail repository. doCommand sends the JSON from generateJson and
 * maps the outcome to SUCCESS, PARTIAL_SUCCESS or a QueueException.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.operationqueue.persistence.Flag
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class SetFlagRestCommand(
        private val accountUuid: String,
        messageUids: Array<String>,
        private val flag: Flag,
        private val isFlagged: Boolean
) : Command<CommandResult> {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider
    @Inject
    lateinit var mailRepository: MailRepository

    private val messageUids: List<String>

    init {
        // toList copies the array, so later changes to the caller's array do not reach the request
        // body.
        this.messageUids = messageUids.toList()
        // Injecting in init sets both lateinit fields before doCommand can run; reading them
        // uninitialized would throw.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doCommand(): CommandResult {
        try {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
            val jsonBody = generateJson()
            val mediaType = "application/vnd.ui.trinity.message.batchupdate-v2+json".toMediaTypeOrNull()
            val response = mailCommunicator.setFlagOnMessages(jsonBody.toByteArray(Charsets.UTF_8).toRequestBody(mediaType))
            val body = response.body()
            // Only status 200 with a body is handled; any other status, including other 2xx codes,
            // throws a QueueException.
            if (response.raw().code == HttpURLConnection.HTTP_OK && body != null) {
                val mailBatchResult = MailBatchResponseHandler.handleResponseBody(body)
                // The batch result is keyed by HTTP status, so this picks the uids the server
                // answered with 404.
                val notFoundMails = mailBatchResult.get(HttpURLConnection.HTTP_NOT_FOUND)
                if (notFoundMails != null && notFoundMails.isNotEmpty() == true) {
                    runBlocking {
                        mailRepository.deleteMailsByRemoteUids(notFoundMails)
                    }

                    // A single not-found uid makes the whole result PARTIAL_SUCCESS after those
                    // mails are deleted locally.
                    return CommandResult.PARTIAL_SUCCESS
                }
            } else {
                throw QueueException("Could not set flag", true)
            }
        } catch (requestException: RequestException) {
            throw NetworkCommandHelper.convertRequestException(requestException)
        } catch (jsonException: JSONException) {
            throw QueueException("SetFlagRestCommand - Exception while creating body", true, jsonException)
        } catch (ioException: IOException) {
            throw QueueException(ioException.message, true, ioException)
        }

        return CommandResult.SUCCESS
    }

    @Throws(JSONException::class)
    internal fun generateJson(): String {
        val param = JSONObject()
        when (flag) {
            // Example: SEEN with isFlagged false and uids "a" and "b" gives the read key set to
            // false and mailURIs ["a","b"].
            Flag.SEEN -> param.put("read", isFlagged)
            Flag.ANSWERED -> param.put("replied", isFlagged)
            Flag.FLAGGED -> param.put("flagged", isFlagged)
            Flag.FORWARDED -> param.put("forwarded", isFlagged)
            Flag.EINEUNDEINS_SPAM -> param.put("reported", isFlagged)
            else -> Timber.d("Unsupported flag: $flag")
        }
        // For an unsupported flag only a log line is written, so the body holds just mailURIs and
        // is still sent.
        param.put("mailURIs", JSONArray(messageUids))
        return param.toString()
    }
}
