/*
 * Publishes every trashing failure to the view model's error. It reloads the folder content after
 * a partial failure and reports anything other than a SmartDriveException network or partial error
 * as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

class TrashResourcesErrorHandler(
    private val model: ExternalShareViewModel
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        it as Throwable
        when {
            // The network test comes first, so a type matching both branches is handled as a
            // network error, with no reload.
            it is SmartDriveException && it.type.isNetworkException() -> {
                model.error.value = it
            }

            it is SmartDriveException && it.type == ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR -> {
                model.error.value = it
                // After a partial failure some items may have moved, so the listing is reloaded.
                model.requestFolderContent()
            }

            else -> {
                model.error.value = it
                CrashInfo.submitHandledCrash(
                    "Unknown exception when trashing resources in external share",
                    it
                )
            }
        }
    }
}
