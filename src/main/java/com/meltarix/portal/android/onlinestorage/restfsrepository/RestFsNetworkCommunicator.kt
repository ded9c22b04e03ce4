/*
 * Base for classes that call a REST file-system API through Retrofit. getRestInterface chooses an
 * API key by whether the operation is automatic. It resolves the account's entry-point URL with
 * that key and builds the service on the shared OkHttpClient. executeNetworkCall switches to a
 * dispatcher and requests the session's mobile context if it is missing. It then hands the call to
 * NetworkCommunicator along with the session's RestFs scope.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.RestFsEndPointResolver
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response

@StabilityInferred(parameters = 0)
abstract class RestFsNetworkCommunicator(
    private val appContext: Context,
    private val okHttpClient: OkHttpClient,
    internal val networkCommunicator: NetworkCommunicator
) {
    
    /**
     * Automatic operations use the auto-backup key; all others use the regular key.
     * getRestInterface passes the same key to the endpoint lookup.
     */
    protected fun getXUiApiKey(isAutomaticOperation: Boolean): String =
        if (isAutomaticOperation) {
            appContext.resources.getString(R.string.restfs_auto_backup_api_key)
        } else {
            appContext.resources.getString(R.string.cloud_restfs_api_key)
        }

    private fun getBaseRestFsUrlForAccount(
        loginSession: SmartDriveLoginSession,
        xUiApiKey: String
    ): String {
        // A new resolver is created on every call.
        return RestFsEndPointResolver(okHttpClient).getApiEntryPoint(loginSession, xUiApiKey)
    }

    protected fun <I> getRestInterface(
        loginSession: SmartDriveLoginSession,
        isAutomaticOperation: Boolean,
        interfaceClass: Class<I>
    ): I {
        val apiKey = getXUiApiKey(isAutomaticOperation)
        val baseUrl = getBaseRestFsUrlForAccount(loginSession, apiKey)
        return RetrofitServiceBuilder(appContext, baseUrl)
            .setOkHttpClient(okHttpClient)
            .build(interfaceClass)
    }

    protected suspend fun <O> executeNetworkCall(
        networkCallable: NetworkCallable<O>,
        loginSession: SmartDriveLoginSession,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Response<O> = withContext(dispatcher) {
        // The mobile context is requested only when it is missing, and always before the network
        // call starts.
        if (!loginSession.isMobileContextAvailable()) {
            loginSession.requestMobileContext()
        }
        networkCommunicator.executeRetrofitNetworkCall(
            networkCallable,
            loginSession.getRestFsScope(),
            loginSession
        )
    }
}
