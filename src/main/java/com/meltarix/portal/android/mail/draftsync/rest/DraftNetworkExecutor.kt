package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference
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
     * Moves the given drafts to trash in one batch request and returns the raw response. Only a
     * RequestException is caught; it is logged and rethrown as DraftSyncException, so other
     * exceptions reach the caller unchanged.
     */
    fun deleteDrafts(accountId: Long, mailUris: ArrayList<String>): Response<*> {
        try {
            val draftSyncServiceCommunicator = draftSyncModuleAdapter.getDraftSyncServiceCommunicator(accountId)
            return draftSyncServiceCommunicator.executeNetworkCallableBlocking(object : NetworkCallable {
                override fun doRequest(accesToken: String): Call<ResponseBody> = JSONObject()
                        .apply {
                            // Every URI in mailUris goes to folder TRASH with its flag cleared. An
                            // empty list still sends a request with an empty array.
                            put("folderType", "TRASH")
                            put("flagged", false)
                            put("mailURIs", JSONArray(mailUris))
                        }
                        .toString()
                        .toByteArray()
                        .toRequestBody("application/vnd.ui.trinity.message.batchupdate-v2+json".toMediaTypeOrNull())
                        .let {
                            val service = draftSyncServiceCommunicator.draftRestService
                            // A null service means initRetrofitService has not built it yet, so
                            // this fails instead of returning no call.
                            service?.moveMessagesToTrash(accesToken, it)
                                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
                        }
            }, DraftRestService::class.java, draftSyncServiceCommunicator.draftOAuthScope)
        } catch (requestException: RequestException) {
            Timber.e(requestException, "Error while deleting a draft")
            throw DraftSyncException("Exception while deleting draft.", requestException)
        }
    }
}
