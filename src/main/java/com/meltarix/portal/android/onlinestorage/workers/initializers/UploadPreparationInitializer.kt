/*
 * Turns a list of content URIs into a two-step WorkManager chain. First a preparation worker runs,
 * optionally after a delay, with the URIs, account, target parent and share flag as input data;
 * then the upload worker runs. The preparation request's random UUID is returned as a string,
 * which cancel parses back to stop that request.
 */
package com.meltarix.portal.android.onlinestorage.workers.initializers

import android.content.Context
import android.net.Uri
import androidx.work.WorkManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker
import java.util.UUID
import kotlin.time.Duration

object UploadPreparationInitializer {

    /**
     * Default parent key, used when no target folder is given.
     */
    const val ROOT_RESOURCE_KEY = "resourceAlias/ROOT"

    fun queueFilesForUpload(
        context: Context,
        uris: List<Uri>,
        accountUuid: String,
        parentKey: String = ROOT_RESOURCE_KEY,
        sharedFromAnotherApp: Boolean = false,
        initialDelay: Duration = Duration.ZERO
    ): String {
        val workManager = WorkManager.getInstance(context)

        val uuid = UUID.randomUUID()

        val inputData = UploadPreparationWorker.inputDataFor(
            uris,
            AccountId(accountUuid),
            parentKey,
            sharedFromAnotherApp
        )

        val uploadPreparationRequest =
            UploadPreparationWorker.createOneTimeWorkRequest(
                uuid,
                inputData,
                initialDelay
            )

        // The upload request starts only after preparation succeeds, and cancelling preparation
        // also cancels the upload in the chain.
        workManager
            .beginWith(uploadPreparationRequest)
            .then(
                UploadWorker.createOneTimeWorkRequest()
            )
            .enqueue()

        return uuid.toString()
    }

    fun cancel(context: Context, workId: String) {
        // UUID.fromString throws IllegalArgumentException for a string that is not a UUID.
        WorkManager.getInstance(context).cancelWorkById(UUID.fromString(workId))
    }
}
