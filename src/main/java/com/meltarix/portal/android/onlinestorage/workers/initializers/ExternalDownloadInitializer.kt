/*
 * Builds and enqueues one expedited WorkManager request for ExternalDownloadWorker, which runs
 * only on a connected network. The target path, the serialized resource, the account and the
 * parent key are passed as input Data. The work is unique by name with REPLACE, so a new call
 * replaces any existing work under that name.
 */
package com.meltarix.portal.android.onlinestorage.workers.initializers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.toByteArray
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker
import java.io.File
import java.util.UUID
import timber.log.Timber

class ExternalDownloadInitializer {
    fun initialize(
        context: Context,
        uuid: UUID = UUID.randomUUID(),
        accountId: AccountId,
        targetFile: File,
        parentResourceKey: String,
        selectableItem: Resource
    ) {
        Timber.d("Initializing external download.")

        val workerRequestBuilder = OneTimeWorkRequestBuilder<ExternalDownloadWorker>()
            .setId(uuid)
            .setExpedited(OutOfQuotaPolicy.DROP_WORK_REQUEST)

        val builder = workerRequestBuilder.setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        )

        // The values are String, ByteArray and Boolean, which Data.Builder.put accepts; the two
        // serialized byte arrays count toward Data's size limit, which build() enforces.
        val extras = mutableListOf<Pair<String, Any>>(
            Pair("extra_target_file", targetFile.path),
            Pair("extra_selectable_item", selectableItem.toByteArray()),
            Pair("extra_account_id", accountId.toByteArray()),
            Pair("extra_parent_resource_key", parentResourceKey),
            Pair("extra_use_thumbnail", false)
        )

        builder.setInputData(Data.Builder().apply {
            extras.forEach { put(it.first, it.second) }
        }.build())

        WorkManager.getInstance(context).enqueueUniqueWork(
            "name_ExternalDownloadWork",
            ExistingWorkPolicy.REPLACE, builder.build()
        )
    }
}
