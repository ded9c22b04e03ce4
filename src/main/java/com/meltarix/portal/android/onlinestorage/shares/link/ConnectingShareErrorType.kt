/*
 * Maps a failure to one of three share-connection error categories, checking the cases in order so
 * the first match wins.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

enum class ConnectingShareErrorType {
    NETWORK, LIMIT_REACHED, UNKNOWN;

    companion object {
        fun fromThrowable(throwable: Throwable): ConnectingShareErrorType {
            return when {
                // A bad-request SmartDriveException is tested first, so it becomes LIMIT_REACHED
                // even if that type also counts as a network exception.
                throwable is SmartDriveException && throwable.type == ErrorType.NETWORK_RESPONSE_BAD_REQUEST ->
                    LIMIT_REACHED

                throwable is SmartDriveException && throwable.type.isNetworkException() ->
                    NETWORK

                else ->
                    UNKNOWN
            }
        }
    }
}
