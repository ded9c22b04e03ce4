/*
 * Schedules, observes and cancels one background download through WorkManager. initialize enqueues
 * the request built by ExternalDownloadWorker under one fixed unique name with REPLACE, so a new
 * call replaces any pending or running download of that name. cancel stops the work by that same
 * name, while workInfoFlow follows it by id.
 */
package com.meltarix.portal.android.onlinestorage.workers.initializers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

object ExternalDownload {

    /**
     * The id defaults to a random UUID that is not returned, so a caller who wants to watch
     * progress must pass its own id.
     */
    @JvmStatic
    fun initialize(
        context: Context,
        id: UUID = UUID.randomUUID(),
        accountId: AccountId,
        file: File,
        parentResource: String,
        resource: Resource,
        useThumbnail: Boolean = false
    ): Boolean {
        Timber.d("Initializing external download.")
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "name_ExternalDownloadWork",
                ExistingWorkPolicy.REPLACE,
                ExternalDownloadWorker.startWork(
                    id,
                    accountId,
                    file,
                    parentResource,
                    resource,
                    useThumbnail
                )
            )
        return true
    }

    @JvmStatic
    fun workInfoFlow(context: Context, id: UUID): Flow<WorkInfo> {
        // filterNotNull drops the null emitted while no work with this id is known.
        return WorkManager.getInstance(context).getWorkInfoByIdFlow(id).filterNotNull()
    }

    @JvmStatic
    fun cancel(context: Context) {
        Timber.d("Canceling external download.")
        WorkManager.getInstance(context).cancelUniqueWork("name_ExternalDownloadWork")
    }
}
