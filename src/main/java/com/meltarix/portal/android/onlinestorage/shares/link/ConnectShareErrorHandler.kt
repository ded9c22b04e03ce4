/*
 * Turns a failure from connecting a share into a ConnectingShareErrorType and publishes it on the
 * view model. Unknown and limit-reached failures are also reported as handled crashes, while
 * network failures are only published.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

class ConnectShareErrorHandler(
    private val model: ExternalShareViewModel
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Any value that is not a Throwable makes this cast throw ClassCastException.
        it as Throwable
        val errorType = when {
            // The bad-request test comes first, so that type always maps to LIMIT_REACHED,
            // whatever isNetworkException says about it.
            it is SmartDriveException && it.type == ErrorType.NETWORK_RESPONSE_BAD_REQUEST -> ConnectingShareErrorType.LIMIT_REACHED
            it is SmartDriveException && it.type.isNetworkException() -> ConnectingShareErrorType.NETWORK
            else -> ConnectingShareErrorType.UNKNOWN
        }
        // The error is published before crash reporting, for every error type.
        model.connectShareError.value = errorType

        when (errorType) {
            ConnectingShareErrorType.UNKNOWN -> {
                CrashInfo.submitHandledCrash(
                    "Share couldn't connect to the account",
                    it
                )
            }

            ConnectingShareErrorType.LIMIT_REACHED -> {
                CrashInfo.submitHandledCrash(
                    "Share couldn't connect to the account. Limit reached",
                    it
                )
            }

            else -> {
            }
        }
    }
}
