/*
 * Fetches office viewer data for online storage accounts: the list of supported preview file
 * types, and a PDF rendering of a stored file. Both public calls resolve an account and take its
 * SmartDrive login session. They then run a Retrofit callable through executeNetworkCall, which
 * switches to the IO dispatcher and attaches a viewer-scoped token. Failures are returned as
 * Result.failure, except cancellations other than timeouts, which are rethrown.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.remote

import android.content.Context

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.network.NetworkCommunicator
import com.meltarix.portal.android.onlinestorage.oovpreview.remote.model.SupportedFileTypesResponse
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

class OOVPreviewCommunicator(
    val appContext: Context,
    val okHttpClient: OkHttpClient,
    val networkCommunicator: NetworkCommunicator,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val ioDispatcher: CoroutineContext
) {
    /**
     * Works on the currently selected account; with none, error throws IllegalStateException,
     * which the final catch turns into a failure result.
     */
    suspend fun getSupportedFileTypes(): Result<SupportedFileTypesResponse> = try {
        val account = onlineStorageAccountManager.selectedAccount
            ?: error("No account found")
        val smartDriveSession = account.smartDriveCommunicator.loginSession

        val supportedFileTypesResponse = executeNetworkCall(
            smartDriveSession,
            NetworkCallable {
                getRetrofitService(smartDriveSession).getSupportedFileTypes(it)
            }
        )

        // isSuccessful holds only for 2xx codes, so a 404 becomes a failure carrying the server's
        // reason phrase, which can be empty.
        if (!supportedFileTypesResponse.raw().isSuccessful) {
            error("Failed to get supported preview formats: ${supportedFileTypesResponse.raw().message}")
        } else {
            // A successful response with a null body, such as a 204, fails here instead of
            // returning success.
            val supportedFileTypes = checkNotNull(supportedFileTypesResponse.body())
            Result.success(supportedFileTypes)
        }
    } catch (timeout: TimeoutCancellationException) {
        Result.failure(timeout)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        Result.failure(error)
    }

    /**
     * Looks the account up by id rather than using the selection; the returned OkHttp body holds
     * the open stream, so the caller must close it.
     */
    suspend fun getPreviewPdf(accountId: AccountId, path: String): Result<ResponseBody> = try {
        val selectedAccount = onlineStorageAccountManager.getAccount(accountId)
            ?: error("No account found")
        val smartDriveSession = selectedAccount.smartDriveCommunicator.loginSession

        val previewPdfResponse = executeNetworkCall(
            smartDriveSession,
            NetworkCallable {
                // The path is passed through unchanged, with the format fixed to pdf.
                getRetrofitService(smartDriveSession).downloadPreview(it, path, "pdf")
            }
        )

        if (!previewPdfResponse.raw().isSuccessful) {
            error("Failed to download PDF: ${previewPdfResponse.raw().message}")
        } else {
            val previewPdf = checkNotNull(previewPdfResponse.body())
            Result.success(previewPdf)
        }
    } catch (timeout: TimeoutCancellationException) {
        Result.failure(timeout)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        Result.failure(error)
    }

    // Runs the call on the IO dispatcher with an access token scoped for the office viewer
    private suspend inline fun <T> executeNetworkCall(
        loginSession: SmartDriveLoginSession,
        networkCallable: NetworkCallable<T>
    ): Response<T> = withContext(ioDispatcher) {
        // The mobile context is requested only when missing, so calls on an already prepared
        // session skip that request.
        if (!loginSession.isMobileContextAvailable()) {
            loginSession.requestMobileContext()
        }
        networkCommunicator.executeRetrofitNetworkCall(
            networkCallable,
            loginSession.getATScopeByHint(loginSession.pacExposer?.openOfficeViewerAtHint),
            loginSession
        )
    }

    /**
     * Builds a fresh Retrofit service on each call, reusing the shared OkHttpClient; checkNotNull
     * throws IllegalStateException when the session has no exposer or no viewer base URI.
     */
    fun getRetrofitService(smartDriveSession: SmartDriveLoginSession): OpenOfficeViewerRestInterface {
        val requestBaseUrl = checkNotNull(smartDriveSession.pacExposer?.openOfficeViewerBaseUri)
        return RetrofitServiceBuilder(appContext, requestBaseUrl)
            .apply { okHttpClient = this@OOVPreviewCommunicator.okHttpClient }
            .build(OpenOfficeViewerRestInterface::class.java)
    }
}
