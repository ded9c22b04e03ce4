/*
 * Runs draft sync requests for one account at a time and turns their HTTP results into values or a
 * DraftSyncException. Each public method but deleteDrafts goes through execute, which looks up the
 * account's communicator, lets a request factory build a NetworkCallable bound to it, runs it
 * blocking with the draft OAuth scope and wraps any RequestException; deleteDrafts follows the
 * same path inline. Reads map status codes to null, an unchanged marker or an exception. Uploads
 * and replacements send failures through toFailedUpload to get a retryable or a final
 * UploadResponse. DraftSyncPreference keeps the drafts list ETag between calls.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class DraftNetworkExecutor(private val draftSyncModuleAdapter: DraftSyncModuleAdapter,
                           private val draftSyncPreference: DraftSyncPreference) {
    /**
     * Moves the given mails to the trash with one batch request whose body is
     * {"folderType":"TRASH","flagged":false,"mailURIs":[...]}. The Response is returned without a
     * status check, so callers must look at its code themselves. An empty list still sends a
     * request, with an empty array.
     */
    fun deleteDrafts(accountId: Long, mailUris: ArrayList<String>): Response<*> {
        try {
            val draftSyncServiceCommunicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            return draftSyncServiceCommunicator.executeNetworkCallableBlocking(object : NetworkCallable<ResponseBody> {
                // The JSON body is built inside doRequest, so it is made anew on each doRequest
                // call rather than once up front.
                override fun doRequest(accesToken: String): Call<ResponseBody> = JSONObject()
                        .apply {
                            put("folderType", "TRASH")
                            put("flagged", false)
                            put("mailURIs", JSONArray(mailUris))
                        }
                        .toString()
                        .toByteArray()
                        .toRequestBody("application/vnd.ui.trinity.message.batchupdate-v2+json".toMediaTypeOrNull())
                        .let {
                            val service = draftSyncServiceCommunicator.draftRestService
                            service?.moveMessagesToTrash(accesToken, it)
                                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
                        }
            }, DraftRestService::class.java, draftSyncServiceCommunicator.draftOAuthScope)
        } catch (requestException: RequestException) {
            Timber.e(requestException, "Error while deleting a draft")
            throw DraftSyncException("Exception while deleting draft.", requestException)
        }
    }

    /** What the server made of an uploaded draft. */
    sealed class UploadResponse {
        /** Stored; [mailUri] names the server's copy where the answer gives it. */
        class Uploaded(val mailUri: String?) : UploadResponse()

        /** Refused for good, for the reason that [draftSyncState] records. */
        class Rejected(val draftSyncState: DraftSyncState) : UploadResponse()

        /** Not stored now (server or connection trouble); worth trying again. */
        object TryAgain : UploadResponse()
    }

    /**
     * The account's drafts on the server. An unchanged list (the stored ETag still matches) comes
     * back with isModified false.
     */
    fun getDraftsHeaders(accountId: Long): MailMetaInfoResponse {
        // The stored ETag goes out as If-None-Match.
        val response = execute(accountId, "reading the drafts") {
            DraftsHeadersRequest(it, draftSyncPreference.getDraftsETag(accountId))
        }
        // This is checked before isSuccessful because Retrofit counts only 2xx as successful.
        // Without this check, an unchanged list answered with 304 would end in an exception.
        if (response.code() == HTTP_NOT_MODIFIED) {
            return MailMetaInfoResponse(isModified = false)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw DraftSyncException("Reading the drafts failed with HTTP ${response.code()}", null)
        }
        // The ETag is stored only after a successful read, so a failed or unchanged answer keeps
        // the old one. A response without an ETag header stores null.
        draftSyncPreference.setDraftsETag(accountId, response.headers()["ETag"])
        return body
    }

    /** The server's meta data of one draft, or null when the server has no such draft. */
    fun getDraftHeaders(accountId: Long, mailUri: String): MailMetaInfo? {
        val response = execute(accountId, "reading a draft") { DraftHeadersRequest(it, mailUri) }
        // 401, 403 and any 5xx throw. Any other failure, such as 404, has a null body in Retrofit,
        // so it returns null.
        val code = response.code()
        if (code == HTTP_UNAUTHORIZED || code == HTTP_FORBIDDEN || code in HTTP_SERVER_ERRORS) {
            throw DraftSyncException("Reading a draft failed with HTTP $code", null)
        }
        return response.body()
    }

    /** The HTML body of one draft, or null when the server gives none. */
    fun getDraftBody(accountId: Long, mailUri: String): String? =
        execute(accountId, "reading a draft body") { DraftBodyRequest(it, mailUri) }.body()?.use { it.string() }

    /** The plain-text preview of one draft, or null when the server gives none. */
    fun getDraftPreviewText(accountId: Long, mailUri: String): String? =
        execute(accountId, "reading a draft preview") { DraftPreviewTextRequest(it, mailUri) }.body()?.use { it.string() }

    /** Creates the draft in the server's drafts folder. */
    fun uploadDraft(accountId: Long, body: DraftUploadRequestBody): UploadResponse {
        val response = execute(accountId, "uploading a draft") { UploadDraftRequest(it, body) }
        return if (response.isSuccessful) {
            // The id comes from the Location header first. Only without that header is the body
            // read, parsed as JSON and its mailURI taken. For example, the body {"mailURI":"abc"}
            // gives Uploaded("abc"), while a blank body or a missing mailURI (optString gives "")
            // gives Uploaded(null).
            val mailUri = response.headers()["Location"]
                ?: response.body()?.use { it.string() }?.takeIf { it.isNotBlank() }
                    ?.let { JSONObject(it).optString("mailURI").takeIf(String::isNotEmpty) }
            UploadResponse.Uploaded(mailUri)
        } else {
            toFailedUpload(response)
        }
    }

    /** Replaces the server's draft [mailId] with this version. */
    fun replaceDraft(accountId: Long, mailId: String, body: DraftUploadRequestBody): UploadResponse {
        val response = execute(accountId, "replacing a draft") { ReplaceDraftRequest(it, mailId, body) }
        // On success this keeps the mailURI of the returned MailMetaInfo, or null when no body
        // came back.
        return if (response.isSuccessful) UploadResponse.Uploaded(response.body()?.mailURI) else toFailedUpload(response)
    }

    private fun toFailedUpload(response: Response<*>): UploadResponse {
        Timber.e("Draft upload failed with HTTP %d", response.code())
        // Branch order matters here. 507 lies in 500..599 but is matched first, giving
        // MAILBOX_QUOTA_EXCEEDED. 503 becomes TryAgain, and 404 falls through to GENERIC_ERROR.
        return when (response.code()) {
            HTTP_PAYLOAD_TOO_LARGE -> UploadResponse.Rejected(DraftSyncState.DRAFT_TOO_BIG)
            HTTP_INSUFFICIENT_STORAGE -> UploadResponse.Rejected(DraftSyncState.MAILBOX_QUOTA_EXCEEDED)
            HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> UploadResponse.Rejected(DraftSyncState.AUTHORIZATION_ERROR)
            HTTP_REQUEST_TIMEOUT, HTTP_TOO_MANY_REQUESTS -> UploadResponse.TryAgain
            in HTTP_SERVER_ERRORS -> UploadResponse.TryAgain
            else -> UploadResponse.Rejected(DraftSyncState.GENERIC_ERROR)
        }
    }

    /**
     * The what argument both names the step in the log and ends the exception message; for
     * example, "reading a draft" gives "Exception while reading a draft.". The factory receives
     * the communicator it will run on, so each request uses that account's DraftRestService.
     */
    private fun <T : Any> execute(
        accountId: Long,
        what: String,
        request: (DraftSyncServiceNetworkCommunicator) -> NetworkCallable<T>,
    ): Response<T> = try {
        val communicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
        communicator.executeNetworkCallableBlocking(request(communicator), DraftRestService::class.java, communicator.draftOAuthScope)
    } catch (requestException: RequestException) {
        Timber.e(requestException, "Error while %s", what)
        throw DraftSyncException("Exception while $what.", requestException)
    }

    private companion object {
        const val HTTP_NOT_MODIFIED = 304
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_FORBIDDEN = 403
        const val HTTP_REQUEST_TIMEOUT = 408
        const val HTTP_PAYLOAD_TOO_LARGE = 413
        const val HTTP_TOO_MANY_REQUESTS = 429
        const val HTTP_INSUFFICIENT_STORAGE = 507
        /**
         * This inclusive range covers every 5xx status. In toFailedUpload it is checked only after
         * the exact codes.
         */
        val HTTP_SERVER_ERRORS = 500..599
    }
}
