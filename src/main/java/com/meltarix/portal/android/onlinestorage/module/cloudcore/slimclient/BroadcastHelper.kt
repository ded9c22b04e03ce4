/*
 * BroadcastHelper maps any request failure onto the smaller SlimErrorType set. SmartDriveException
 * types are grouped by case. Other throwables only distinguish I/O failures from everything else.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import java.io.IOException

/**
 * Turns a failure of a slim client request into the SlimErrorType that is handed back to the
 * calling app.
 */
object BroadcastHelper {

    fun toSlimErrorType(throwable: Throwable): SlimErrorType {
        // When no ErrorType can be taken from the throwable, an IOException counts as NETWORK and
        // anything else as UNKNOWN.
        val type = (throwable as? SmartDriveException)?.type
            ?: return if (throwable is IOException) SlimErrorType.NETWORK else SlimErrorType.UNKNOWN
        // The first matching branch wins. Conflicts, quota and server errors are therefore checked
        // before the general isNetworkException test, which would otherwise claim them as NETWORK.
        return when {
            type == ErrorType.GENERAL_FILE_NAME_CONFLICT || type == ErrorType.GENERAL_DUPLICATE_FOLDER ||
                type == ErrorType.NETWORK_RESPONSE_CONFLICT -> SlimErrorType.FILE_NAME_CONFLICT
            // Matches by constant name. Any ErrorType whose name starts with QUOTA_ maps to
            // QUOTA_EXCEEDED, so renaming such a constant changes the mapping.
            type.name.startsWith("QUOTA_") || type == ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE -> SlimErrorType.QUOTA_EXCEEDED
            type == ErrorType.GENERAL_NAME_NOT_VALID -> SlimErrorType.NAME_NOT_VALID
            type == ErrorType.GENERAL_FILENAME_TOO_LONG -> SlimErrorType.NAME_TOO_LONG
            type == ErrorType.NETWORK_RESPONSE_NOT_FOUND -> SlimErrorType.FILE_NOT_FOUND
            type == ErrorType.GENERAL_NETWORK_SERVER_ERROR || type == ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE ||
                type == ErrorType.NETWORK_RESPONSE_BAD_GATEWAY || type == ErrorType.NETWORK_RESPONSE_NOT_IMPLEMENTED -> SlimErrorType.SERVER
            type.isNetworkException() -> SlimErrorType.NETWORK
            else -> SlimErrorType.UNKNOWN
        }
    }
}
