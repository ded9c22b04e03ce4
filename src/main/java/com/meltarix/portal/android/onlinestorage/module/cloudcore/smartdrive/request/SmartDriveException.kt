/*
 * Wraps request-layer failures in an exception that always carries an ErrorType. Callers either
 * pass the type directly or pass an HTTP reason, status code and response body, which the status
 * constructor maps to a type, reading the body only for 400 and 507. createFromOkHttpResponse
 * reads an OkHttp body and feeds that constructor, and toString joins the class name, type and
 * cause or message.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import okhttp3.Response
import timber.log.Timber

open class SmartDriveException : Exception {
    val type: ErrorType

    constructor(type: ErrorType, message: String) : super(message) {
        this.type = type
    }

    /**
     * The type here is always UNKNOWN, with a fixed message and the sync failure kept as cause.
     */
    constructor(exception: LocalDataSyncFailedException) : super("Optimistic sync failed", exception) {
        this.type = ErrorType.UNKNOWN
    }

    /**
     * Leaves message and cause null, so toString prints only the class name and type.
     */
    constructor(type: ErrorType) {
        this.type = type
    }

    /**
     * Exception(cause) sets the message to the cause's toString, so toString sees them as equal
     * and prints the cause once.
     */
    constructor(type: ErrorType, exception: Exception) : super(exception) {
        this.type = type
    }

    /**
     * For example, 404 gives NETWORK_RESPONSE_NOT_FOUND, while a code not listed, such as 418,
     * falls to NETWORK_RESPONSE_UNKNOWN_ERROR.
     */
    constructor(reason: String, code: Int, entity: String?) : super(reason) {
        type = when (code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                // A null body counts as empty and is lowercased with a fixed locale, so the phrase
                // matches in any letter case whatever the device language.
                val lowercase: String = (entity ?: "").lowercase(Locale.US)
                if (lowercase.contains("max path length exceeded")) {
                    ErrorType.GENERAL_FILENAME_TOO_LONG
                } else {
                    ErrorType.NETWORK_RESPONSE_BAD_REQUEST
                }
            }
            // 408 is put in the same recoverable group as 500, 502 and 504.
            HttpURLConnection.HTTP_CLIENT_TIMEOUT -> ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION
            HttpURLConnection.HTTP_UNAUTHORIZED -> ErrorType.NETWORK_RESPONSE_UNAUTHORIZED
            HttpURLConnection.HTTP_FORBIDDEN -> ErrorType.NETWORK_RESPONSE_FORBIDDEN
            HttpURLConnection.HTTP_NOT_FOUND -> ErrorType.NETWORK_RESPONSE_NOT_FOUND
            HttpURLConnection.HTTP_BAD_METHOD -> ErrorType.GENERAL_NETWORK_NOT_ALLOWED
            HttpURLConnection.HTTP_CONFLICT -> ErrorType.NETWORK_RESPONSE_CONFLICT
            HttpURLConnection.HTTP_PRECON_FAILED -> ErrorType.NETWORK_RESPONSE_PRECONDITION_FAILED
            HTTP_LONG_URI -> ErrorType.GENERAL_REQUEST_URI_TOO_LONG
            HTTP_LOCKED -> ErrorType.NETWORK_RESPONSE_LOCKED
            HTTP_TOO_MANY_REQUESTS -> ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS
            HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION
            HttpURLConnection.HTTP_NOT_IMPLEMENTED -> ErrorType.NETWORK_RESPONSE_NOT_IMPLEMENTED
            // The whole body must equal a key; a body of LIMIT_MAX_FOLDER_COUNT gives
            // QUOTA_EXCEEDED_FOLDER_COUNT, while a null body or a key wrapped in other text falls
            // back to NETWORK_RESPONSE_INSUFFICIENT_STORAGE.
            HTTP_INSUFFICIENT_STORAGE -> QUOTA_EXCEEDED_RESPONSE_TO_ERROR_TYPE[entity] ?: ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE
            else -> ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR
        }
        // Every exception built from a status code is logged at warn level with its type and raw
        // body.
        Timber.w("SmartDriveException: type: $type entity: $entity")
    }

    /**
     * Uses the cause's text if present, else the message, and appends the message after " : " only
     * when it differs and is non-empty; with no cause and message "Not Found" this gives
     * SmartDriveException[NETWORK_RESPONSE_NOT_FOUND]: Not Found, and simpleName shows a
     * subclass's own name.
     */
    final override fun toString(): String {
        var causeStr: String? = cause?.toString() ?: getLocalizedMessage()

        if (!(getLocalizedMessage() == causeStr)) {
            if (!(getLocalizedMessage() ?: "").isEmpty()) {
                causeStr = "$causeStr : $localizedMessage"
            }
        }

        return (this.javaClass.simpleName
                + "[" + this.type + "]"
                + (if ((causeStr == null || causeStr.isEmpty())) "" else ": $causeStr"))
    }

    companion object {
        private const val HTTP_LONG_URI = 414
        private const val HTTP_LOCKED = 423
        private const val HTTP_TOO_MANY_REQUESTS = 429
        private const val HTTP_INSUFFICIENT_STORAGE = 507

        @JvmStatic
        fun createFromOkHttpResponse(response: Response): SmartDriveException {
            val responseMessage: String?
            try {
                // string() consumes the body, and the !! throws NullPointerException when the
                // response has no body.
                responseMessage = response.body!!.string()
            } catch (e: IOException) {
                // an unreadable body is only logged; the exception is created with an empty entity
                Timber.e(e, "Error while converting OkHtttp response entity to string")
                return SmartDriveException(response.message, response.code, "")
            }
            return SmartDriveException(response.message, response.code, responseMessage)
        }

        /**
         * Keys are compared with the entire 507 body; two keys map to QUOTA_EXCEEDED_FOLDER_COUNT.
         */
        @JvmField
        val QUOTA_EXCEEDED_RESPONSE_TO_ERROR_TYPE: Map<String, ErrorType> = mapOf(
            "LIMIT_MAX_RESOURCE_COUNT" to ErrorType.QUOTA_EXCEEDED_RESOURCE_COUNT,
            "LIMIT_MAX_RESOURCE_SIZE" to ErrorType.QUOTA_EXCEEDED_RESOURCE_SIZE,
            "LIMIT_MAX_FOLDER_COUNT" to ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT,
            "RESOURCES_PER_CONTAINER" to ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT,
            "LIMIT_MAX_CONTENT_SIZE" to ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE,
            "LIMIT_MAX_TRAFFIC_GUEST" to ErrorType.QUOTA_EXCEEDED_TRAFFIC_GUEST,
            "LIMIT_MAX_TRAFFIC_DOWNLOAD" to ErrorType.QUOTA_EXCEEDED_TRAFFIC_DOWNLOAD,
            "LIMIT_MAX_TRAFFIC_UPLOAD" to ErrorType.QUOTA_EXCEEDED_TRAFFIC_UPLOAD,
            "TOTAL_RESOURCES_IN_TRASH" to ErrorType.QUOTA_EXCEEDED_TRASH_COUNT)
    }
}
