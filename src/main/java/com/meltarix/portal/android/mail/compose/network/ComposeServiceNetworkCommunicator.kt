/*
 * Builds three Retrofit services for mail compose and runs authorized calls through them.
 * initRetrofitService creates one service per requested class, using a base URI from MobileContext
 * and the shared OkHttpClient, and stores it in a nullable field. Each suspend call hands
 * executeNetworkCallable a lambda that takes the OAuth token as `it`, together with the service
 * class and a scope hint. The call then maps the retrofit Response to an Either. The service must
 * be built before its call runs; if its field is still null, the lambda throws
 * ServiceNotInitializedException.
 */
package com.meltarix.portal.android.mail.compose.network

import android.content.Context

import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.interfaces.DownloadThumbnailService
import com.meltarix.portal.android.mail.compose.network.interfaces.IdentitiesService
import com.meltarix.portal.android.mail.compose.network.interfaces.RecipientValidationService
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import com.meltarix.portal.android.mail.compose.network.models.toIdentityUpdateBody
import com.meltarix.portal.android.mail.compose.rest.ApiResponse
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.android.mail.compose.rest.Either
import com.meltarix.portal.android.mail.compose.rest.MailServiceFailure
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator.OAuthScopeProvider
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import java.util.ArrayList

import okhttp3.OkHttpClient
import retrofit2.Response

internal class ComposeServiceNetworkCommunicator(
    private val applicationContext: Context,
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
) : ModuleNetworkCommunicator(networkCommunicator), ComposeServiceCommunicator {

    /**
     * These fields stay null until initRetrofitService builds them. While a field is null, the
     * call that depends on it throws ServiceNotInitializedException and isRetrofitServiceReady
     * reports false for that class.
     */
    private var downloadThumbnailService: DownloadThumbnailService? = null
    private var identitiesService: IdentitiesService? = null
    private var recipientValidationService: RecipientValidationService? = null

    override fun initRetrofitService(
        mobileContext: MobileContext,
        clazz: Class<*>
    ) {
        // isAssignableFrom is true when clazz is the service interface or one of its supertypes,
        // so branches are tried top to bottom. A supertype shared by several services would pick
        // the first matching branch.
        when {
            clazz.isAssignableFrom(DownloadThumbnailService::class.java) -> {
                // Thumbnail downloads are built on the mail service base URI, not on an
                // account-info URI.
                downloadThumbnailService = RetrofitServiceBuilder(
                    applicationContext,
                    mobileContext.mailServiceBaseUri
                ).apply {
                    // Inside apply, `this` is the builder, so a bare okHttpClient would name the
                    // builder's own property. The label selects this communicator's client, which
                    // keeps one OkHttpClient shared by all services.
                    this.okHttpClient = this@ComposeServiceNetworkCommunicator.okHttpClient
                }.build(DownloadThumbnailService::class.java)
            }

            clazz.isAssignableFrom(IdentitiesService::class.java) -> {
                // Identities use accountInfoBaseUri, while recipient validation below uses
                // accountInfoServiceUri.
                identitiesService = RetrofitServiceBuilder(
                    applicationContext,
                    mobileContext.accountInfoBaseUri
                ).apply {
                    this.okHttpClient = this@ComposeServiceNetworkCommunicator.okHttpClient
                }.build(IdentitiesService::class.java)
            }

            clazz.isAssignableFrom(RecipientValidationService::class.java) -> {
                recipientValidationService = RetrofitServiceBuilder(
                    applicationContext,
                    mobileContext.accountInfoServiceUri
                ).apply {
                    this.okHttpClient = this@ComposeServiceNetworkCommunicator.okHttpClient
                }.build(RecipientValidationService::class.java)
            }

            else -> error("Service $clazz cannot be initialized")
        }
    }

    /**
     * Only services already built take part, and a match means clazz.isInstance holds. Before any
     * initRetrofitService call the list is empty, so the result is false for every class.
     */
    override fun <T> isRetrofitServiceReady(clazz: Class<T>): Boolean {
        listOf(
            downloadThumbnailService,
            identitiesService,
            recipientValidationService
        ).filterNotNull().also {
            return it.any {
                clazz.isInstance(it)
            }
        }
    }

    /**
     * A successful response with no body still yields Right, holding an empty IdentitiesResponse.
     * An error status such as 404 becomes Left(MailServiceFailure(404, message)).
     */
    override suspend fun downloadIdentities(): Either<MailServiceFailure, IdentitiesResponse> = executeNetworkCallable(
        callable = {
            identitiesService?.getServerSideIdentities(it)
                ?: throw ServiceNotInitializedException(IdentitiesService::class.java)
        },
        c = IdentitiesService::class.java,
        scopeProvider = OAuthScopeProvider.ByHint {
            // The account-info scope hint matches the accountInfoBaseUri that the identities
            // service was built on.
            it.pacExposer.accountInfoAtHint
        }
    ).toEither { it.body() ?: IdentitiesResponse() }

    /**
     * The identity's email is sent as the identity id. On success, only the status code and
     * message are kept as the ApiResponse.
     */
    override suspend fun updateIdentityName(identity: Identity): Either<MailServiceFailure, ApiResponse> = executeNetworkCallable(
        callable = {
            identitiesService?.updateServerSideIdentity(
                oauthToken = it,
                identityId = identity.email,
                body = identity.toIdentityUpdateBody()
            ) ?: throw ServiceNotInitializedException(IdentitiesService::class.java)
        },
        c = IdentitiesService::class.java,
        scopeProvider = OAuthScopeProvider.ByHint {
            it.pacExposer.accountInfoAtHint
        }
    ).toEither { ApiResponse(it.code(), it.message()) }

    /**
     * The list is copied into an array for the service call. A successful response with a null
     * body gives an empty map rather than a failure.
     */
    override suspend fun areRecipientsValid(recipients: ArrayList<String>): Either<MailServiceFailure, Map<String, String>> =
        executeNetworkCallable(
            callable = {
                recipientValidationService?.areRecipientsValid(
                    accessToken = it,
                    recipients = recipients.toTypedArray()
                ) ?: throw ServiceNotInitializedException(RecipientValidationService::class.java)
            },
            c = RecipientValidationService::class.java,
            scopeProvider = OAuthScopeProvider.ByHint {
                it.pacExposer.accountInfoAtHint
            }
        ).toEither { it.body().orEmpty() }

    /**
     * The media type asks for a thumbnail sized by scale and quality, each sent as given.
     */
    override suspend fun downloadAttachments(
        messageId: String,
        attachmentID: String,
        scale: Int,
        quality: Int
    ): Either<MailServiceFailure, ByteArray> = executeNetworkCallable(
        callable = {
            downloadThumbnailService?.downloadAttachment(
                oauthToken = it,
                accept = "image/vnd.ui.trinity.thumbnail+jpg; width=$scale; height=$quality;",
                messageId = messageId,
                attachmentID = attachmentID
            ) ?: throw ServiceNotInitializedException(DownloadThumbnailService::class.java)
        },
        c = DownloadThumbnailService::class.java,
        scopeProvider = OAuthScopeProvider.ByHint {
            // The mail-service hint pairs with the mailServiceBaseUri used to build this service.
            // On success, a null body yields an empty ByteArray, so callers should expect zero
            // bytes as well as image data.
            it.pacExposer.mailServiceAtHint
        }
    ).toEither { it.body()?.bytes() ?: ByteArray(0) }

    /**
     * A successful answer goes to the right side through [value]; an error status to the left.
     */
    private inline fun <A : Any, R> Response<A>.toEither(value: (Response<A>) -> R): Either<MailServiceFailure, R> =
        if (isSuccessful) Either.Right(value(this)) else Either.Left(MailServiceFailure(code(), message()))
}
