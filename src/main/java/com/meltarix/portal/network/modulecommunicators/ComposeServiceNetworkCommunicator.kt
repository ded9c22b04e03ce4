/*
 * Connects the mail compose module to its backend. initService builds three Retrofit services from
 * the PAC, and each call wraps one service method in a lambda for executeNetworkCallable, which
 * checks readiness and then runs it through the MailCommunicator with this module's scope
 * provider. initService must run with a non-null PAC before any call. Only downloadIdentities adds
 * error handling, reporting failures to the CrashManager before rethrowing them.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.interfaces.DownloadThumbnailService
import com.meltarix.portal.android.mail.compose.network.interfaces.IdentitiesService
import com.meltarix.portal.android.mail.compose.network.interfaces.RecipientValidationService
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import com.meltarix.portal.android.mail.compose.network.models.toIdentityUpdateBody
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider
import com.meltarix.portal.trackingcrashes.CrashManager

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Response

class ComposeServiceNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    serviceScopeProvider: ServiceScopeProvider,
    private val crashManager: CrashManager
) : ModuleNetworkCommunicator(
    mailCommunicator, serviceScopeProvider
), ComposeServiceCommunicator {

    /**
     * These three services are assigned only together in initService, so they are either all null
     * or all set, and the !! in each call relies on that.
     */
    private var downloadThumbnailService: DownloadThumbnailService? = null
    private var identitiesService: IdentitiesService? = null
    private var recipientValidationService: RecipientValidationService? = null

    @Throws(RequestException::class)
    override suspend fun downloadAttachments(
        mailUri: String?, attachmentId: String?, width: Int, height: Int
    ): Response<ResponseBody?>? {
        // The thumbnail size travels in the Accept header: width 120 and height 80 give "...;
        // width=120; height=80;".
        val acceptHeader = "image/vnd.ui.trinity.thumbnail+jpg; width=$width; height=$height;"
        return executeNetworkCallable { accessToken: String? ->
            downloadThumbnailService!!.downloadAttachment(
                accessToken, acceptHeader, mailUri, attachmentId
            )
        }
    }

    @Throws(RequestException::class)
    override suspend fun downloadIdentities(): Response<IdentitiesResponse?>? {
        try {
            return executeNetworkCallable { accessToken: String? ->
                identitiesService!!.getServerSideIdentities(accessToken)
            }
        } catch (e: Exception) {
            // Only the cause is checked, so an exception wrapping an IOException is not reported.
            // An IOException thrown directly has no such cause and is reported. In every case the
            // exception is rethrown.
            if (e.cause !is IOException) {
                crashManager.submitHandledCrash(e, "Error while downloading mail identities: " + (e.message ?: ""))
            }
            throw e
        }
    }

    @Throws(RequestException::class)
    override suspend fun updateIdentityName(emailAddress: String, identity: Identity): Response<ResponseBody?>? {
        return executeNetworkCallable { accessToken ->
            identitiesService!!.updateServerSideIdentity(accessToken, identity.email, identity.toIdentityUpdateBody())
        }
    }

    @Throws(RequestException::class)
    override suspend fun areRecipientsValid(emailAddresses: List<String>): Response<Map<String, String>?>? {
        // The list is passed to the service as an array, so an empty list still makes a request.
        return executeNetworkCallable { accessToken: String? ->
            recipientValidationService!!.areRecipientsValid(
                accessToken, emailAddresses.toTypedArray()
            )
        }
    }

    /**
     * Only the thumbnail service is checked, because initService sets all three services at once.
     */
    override fun isCommunicatorReady(): Boolean = downloadThumbnailService != null

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // If requestPAC returns null, nothing is assigned and the communicator stays not ready.
        // Each service gets its own base URI from the PAC.
        mailCommunicator.requestPAC()?.apply {
            downloadThumbnailService =
                RetrofitServiceBuilder(context, mailServiceBaseUri).build(DownloadThumbnailService::class.java)
            identitiesService =
                RetrofitServiceBuilder(context, accountInfoBaseUri).build(IdentitiesService::class.java)
            recipientValidationService =
                RetrofitServiceBuilder(context, accountInfoServiceUri).build(RecipientValidationService::class.java)
        }
    }
}
