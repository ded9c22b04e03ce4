/*
 * Wraps calls to a link-share guest REST API. Each public method builds a Retrofit call through
 * the lazily created ExternalShareRestInterface and attaches an optional Basic credential made
 * from the share hash and PIN. It then hands the call to runRequest, which executes it
 * synchronously and turns transport failures and HTTP error codes into SmartDriveException
 * subtypes, so callers only ever get a successful Response back. The folder and file creation
 * methods then inspect the per-resource status map in the reply body and throw for anything other
 * than a created resource.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.lib.retrofit.converter.converter.NullOnEmptyConverterFactory
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThrowableHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import java.io.EOFException
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Credentials
import retrofit2.Call
import retrofit2.Response

/**
 * Class that wraps external share requests
 */
class ExternalShareNetworkRequest(
        private val externalShareRestApiBuilder: ExternalShareRestApiBuilder
) {

    /**
     * PinMissingException and WrongPinException carry the same error type; only the class tells
     * whether no PIN was sent or a sent PIN was refused, which runRequest decides on a 401.
     */
    class PinMissingException : SmartDriveException(ErrorType.SHARE_WRONG_PIN)

    class WrongPinException : SmartDriveException(ErrorType.SHARE_WRONG_PIN)
    class ExpiredShareException : SmartDriveException(ErrorType.SHARE_EXPIRED)
    class NotFoundException : SmartDriveException(ErrorType.SHARE_NOT_FOUND)

    /**
     * Built once on first use, combining the OkHttp client from the injected builder with the base
     * URL from retrofitServiceBuilder.
     */
    internal val externalShareRestInterface by lazy {
        retrofitServiceBuilder.setOkHttpClient(externalShareRestApiBuilder.buildOkHttpClient()).build(
                ExternalShareRestInterface::class.java
        )
    }

    private val retrofitServiceBuilder
        get() = RetrofitServiceBuilder(
                externalShareRestApiBuilder.context,
                "https://${externalShareRestApiBuilder.context.getString(R.string.cloud_share_url_host)}"
        )
                .nullOnEmptyConverterFactory(NullOnEmptyConverterFactory())

    /**
     * Runs external share network request and handles possible network errors
     */
    internal fun <T> runRequest(call: Call<T>, pin: String?): Response<T> {
        // Blocks the calling thread until the server answers or the transport fails.
        val response = try {
            call.execute()
        } catch (error: IOException) {
            // An EOFException becomes SHARE_UPLOAD_ERROR; any other IOException, SSL handshake
            // failures included, falls through to the general network connection error below.
            when (error) {
                is SSLHandshakeException -> ThrowableHelper.containsCause(error)
                is EOFException -> throw SmartDriveException(ErrorType.SHARE_UPLOAD_ERROR, error)
            }
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, error)
        }
        val okHttpResponse = response.raw()
        val code = okHttpResponse.code
        // Any 2xx response is returned unchanged. Errors are matched in order: 401 maps to a PIN
        // exception; 403 counts as expiry only when the status header says so; 404 maps to not
        // found. Everything else, including a 403 without that header, becomes a generic exception
        // carrying the HTTP message and code.
        return when {
            okHttpResponse.isSuccessful -> response
            code == 401 -> {
                // The credential header is only sent when pin is non-null, so a 401 without a PIN
                // means the share needs one.
                if (pin == null) {
                    throw PinMissingException()
                }
                throw WrongPinException()
            }
            // A missing header yields null, and the nullable equals then returns false, so the
            // response falls to the else branch.
            code == 403 && okHttpResponse.headers["X-UI-Enhanced-Status"].equals("SHARE_EXPIRED") -> {
                throw ExpiredShareException()
            }
            code == 404 -> {
                throw NotFoundException()
            }
            else -> throw SmartDriveException(okHttpResponse.message, code, null)
        }
    }

    /**
     * Sends shareHash as user and pin as password in a Basic credential when a PIN is given; HTTP
     * failures reach the caller as the exceptions thrown by runRequest.
     */
    fun getShareDetails(
            ownerId: String,
            shareHash: String,
            resourceId: String,
            pin: String?
    ): ResponseInfo? {
        val basicAuthHeader = if (pin != null) {
            Credentials.basic(shareHash, pin)
        } else {
            null
        }

        val call = externalShareRestInterface.getResource(ownerId, shareHash, resourceId, basicAuthHeader)
        // The body can be null.
        return runRequest(call, pin).body()
    }

    /**
     * Creates a new folder in the external share and handles network responses
     */
    fun createContainerResource(
            ownerId: String,
            shareHash: String,
            resourceId: String,
            name: String,
            pin: String?
    ) {
        // Rejected locally, before any request is built.
        if (name.isEmpty()) {
            throw SmartDriveException(ErrorType.GENERAL_NAME_NOT_VALID, "Resource name can not be empty")
        }

        val basicAuthHeader = if (pin != null) {
            Credentials.basic(shareHash, pin)
        } else {
            null
        }

        // A single-entry array; the reply map is keyed by resource name, which is why it is read
        // back with name below.
        val createResourceBodyArray = arrayOf(
                CreateResourceBody(name, ResourceType.CONTAINER.value)
        )

        val call = externalShareRestInterface.createContainerResources(
                ownerId = ownerId,
                shareHash = shareHash,
                targetResourceId = resourceId,
                resources = createResourceBodyArray,
                auth = basicAuthHeader
        )

        // Status 201 means the folder was created, and 200 is treated as an existing folder of
        // that name. Any other per-entry status throws with that entry's reason and entity text. A
        // null body, or no entry for name, reaches the run block.
        val response = runRequest(call, pin).body()
        response?.get(name)?.let { createdResource ->
            when (createdResource.statusCode) {
                201 -> return
                200 -> throw SmartDriveException(
                        ErrorType.GENERAL_DUPLICATE_FOLDER,
                        "Resource with this name already exists"
                )
                else -> throw SmartDriveException(
                                createdResource.reason,
                                createdResource.statusCode,
                                createdResource.entityString
                )
            }
        } ?: run {
            throw SmartDriveException(
                    ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR,
                    "Unknown failure while creating a new folder in external share"
            )
        }
    }


    /**
     * Creates the file resource in the external share.
     * Returns URI where file should be uploaded
     */
    fun createFilesForSharedResource(
            folderResourceId: String,
            context: ExternalShareContext,
            pin: String?,
            name: String,
            size: Long,
            type: UploadType
    ): UploadResource {
        // The reply is read by its first entry rather than by name, since this endpoint may store
        // the file under a different name.
        val callResource = externalShareRestInterface.createFileResources(
                ownerId = context.ownerId,
                shareHash = context.shareHash,
                folderResourceId = folderResourceId,
                files = arrayOf(
                        CreateResourceBody(name, ResourceType.FILE.value, false, type, size)),
                auth = pin?.let { Credentials.basic(context.shareHash, it) }
        )

        val response = runRequest(callResource, pin).body()
        if (response.isNullOrEmpty()) {
            throw SmartDriveException(ErrorType.UNKNOWN, "Response Body is empty")
        }

        // Only one file is sent, so the first entry is taken as its result.
        val file = response.values.first()
        // All three are required: status 201, an upload URI in the entity, and a Location header.
        // The Location resource URI is converted into the new resource id; the returned name is
        // the requested one, not the stored one.
        return if (file.statusCode == 201 && file.entity?.uploadURI != null && file.headers?.location != null) {
            UploadResource(
                    ToResourceConverter.convertResourceUriToResourceId(file.headers!!.location!!),
                    file.entity!!.uploadURI,
                    name,
                    null
            )
        } else {
            // Any missing part, even alongside status 201, throws with the entry's reason, status
            // and entity text.
            throw SmartDriveException(
                    file.reason,
                    file.statusCode,
                    file.entityString
            )
        }
    }

}
