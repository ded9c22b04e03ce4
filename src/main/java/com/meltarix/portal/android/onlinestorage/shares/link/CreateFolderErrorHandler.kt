/*
 * Handles failures of folder creation in an external share by publishing every throwable to the
 * view model's error value. Duplicate-folder, invalid-name and network SmartDriveExceptions are
 * only published. Any other SmartDriveException type, and any throwable that is not a
 * SmartDriveException, is also reported to crash tracking as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

internal class CreateFolderErrorHandler(private val viewModel: ExternalShareViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (throwable is SmartDriveException) {
            when {
                // These three expected cases differ from the else branch only in skipping the
                // crash report.
                throwable.type == ErrorType.GENERAL_DUPLICATE_FOLDER -> viewModel.error.value = throwable
                throwable.type == ErrorType.GENERAL_NAME_NOT_VALID -> viewModel.error.value = throwable
                throwable.type.isNetworkException() -> viewModel.error.value = throwable
                else -> {
                    viewModel.error.value = throwable
                    CrashInfo.submitHandledCrash("Unknown exception when creating a folder in external share", throwable)
                }
            }
        } else {
            viewModel.error.value = throwable
            CrashInfo.submitHandledCrash("Unknown exception when creating a folder in external share", throwable)
        }
    }
}
