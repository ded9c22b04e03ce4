/*
 * Fetches the fast-quota figures for one storage account from the REST file system API and returns
 * them wrapped in a Result. getFastQuota looks up the account and takes its login session as the
 * auth parameters. It then hands the NetworkCommunicator a NetworkCallable, together with the
 * session's RestFs scope, and does this on ioDispatcher. When doRequest is called with an
 * apiEndpoint, it resolves the REST entry point for the session and API key, builds a Retrofit
 * FastQuotaRestInterface on the shared OkHttpClient and issues the request. The auto-backup flag
 * decides which API key resource is used for both the entry point and the request.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.RestFsEndPointResolver
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator
import com.meltarix.portal.android.onlinestorage.restfsrepository.model.FastQuotaInfo
import com.meltarix.portal.android.onlinestorage.restfsrepository.restinterface.FastQuotaRestInterface
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient
import retrofit2.Call

class FastQuotaNetworkCommunicator(
    private val appContext: Context,
    private val okHttpClient: OkHttpClient,
    private val networkCommunicator: NetworkCommunicator,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * Only rethrows cancellation: a missing account, a null network result or any other error comes back as
     * Result.failure. A non-successful HTTP response is a success holding null.
     */
    suspend fun getFastQuota(accountId: AccountId, isAutoBackupFastQuotaCall: Boolean): Result<FastQuotaInfo?> {
        return try {
            val account = onlineStorageAccountManager.getAccount(accountId)
                ?: throw java.lang.IllegalArgumentException("No online-storage account for this id.")
            val sdCommunicator = account.smartDriveCommunicator
            val authParams = sdCommunicator.loginSession
            // Switching to ioDispatcher keeps the network work off the coroutine context of
            // whoever calls getFastQuota.
            val url = withContext(ioDispatcher) {
                networkCommunicator.executeRetrofitNetworkCall(
                    object : NetworkCallable<FastQuotaInfo> {
                        override fun doRequest(apiEndpoint: String): Call<FastQuotaInfo> {
                            val resourceProvider = appContext
                            // With the flag set, the auto-backup key is used; otherwise the cloud
                            // RestFs key is used.
                            val apiKey: String = if (isAutoBackupFastQuotaCall) appContext.resources
                                .getString(R.string.restfs_auto_backup_api_key) else appContext.resources
                                .getString(R.string.cloud_restfs_api_key)
                            val entryPointResolver = RestFsEndPointResolver(okHttpClient)
                            // The entry point is resolved again on every doRequest call, from the
                            // session and the chosen key.
                            val restEndPoint = entryPointResolver.getApiEntryPoint(authParams, apiKey)
                            val retrofitService =
                                RetrofitServiceBuilder(resourceProvider, restEndPoint)
                                    .setOkHttpClient(okHttpClient)
                                    .build(FastQuotaRestInterface::class.java)

                            // The same key chosen above is also sent with the fast-quota request
                            // itself.
                            val apiKeyForRetrofit: String = if (isAutoBackupFastQuotaCall) appContext.resources
                                .getString(R.string.restfs_auto_backup_api_key) else appContext.resources
                                .getString(R.string.cloud_restfs_api_key)

                            return retrofitService.fetchFastQuota(apiEndpoint, apiKeyForRetrofit)
                        }
                    },
                    authParams.getRestFsScope(),
                    authParams,
                )
            }

            // A Retrofit response counts as successful for codes 200 to 299. Such a response with
            // an empty body also gives success(null), so a null value alone does not tell the
            // caller which case happened.
            return Result.success(if (url.isSuccessful) url.body() else null)
        } catch (e: CancellationException) {
            // Cancellation must be rethrown before the Throwable catch below, or a cancelled
            // coroutine would look like an ordinary failure Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private companion object {
        private val LOG_TAG = OnlineStorageAccountManager.ACCOUNT_MANAGER_PREFERENCES
    }
}
