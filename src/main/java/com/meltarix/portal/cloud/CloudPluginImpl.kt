/*
 * Implements the cloud plugin on top of the online-storage module. Each MailDrop upload builds a
 * fresh repository from the storage component, and its success states can later be rendered into
 * an HTML block for a message. A cloud upload is a WorkManager chain of a preparation worker
 * followed by an upload worker. The preparation request's UUID is handed back as the upload id,
 * and cancellation parses that id again.
 */
package com.meltarix.portal.cloud

import android.content.Context
import android.content.Intent

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.maildrop.MailDropUploadState
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.maildrop.MailDropHtmlContentParserImpl
import com.meltarix.portal.android.onlinestorage.maildrop.MailDropSuccessHtmlFormatter
import com.meltarix.portal.android.onlinestorage.maildrop.MailDropUploaderRepositoryImpl
import com.meltarix.portal.android.onlinestorage.maildrop.adapter.FileImportAdapterImpl
import com.meltarix.portal.android.onlinestorage.maildrop.adapter.FileSizeHelperImpl
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId as SmartDriveAccountId
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import com.meltarix.portal.android.onlinestorage.upselling.AustriaLevyUpsellActivity
import com.meltarix.portal.android.onlinestorage.upselling.CloudAccessGate
import com.meltarix.portal.android.onlinestorage.utils.toByteArray
import com.meltarix.portal.android.onlinestorage.workers.UploadPreparationWorker

import java.net.URI
import java.util.UUID

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration

import kotlinx.coroutines.flow.Flow

internal class CloudPluginImpl(
    private val applicationContext: Context,
    private val testGroupHelper: CloudTestGroupProvider,
    internal val cloudAccessGate: CloudAccessGate,
) : CloudPlugin {

    override fun uploadViaMailDrop(uris: URI): Flow<MailDropUploadState> {
        val component = ComponentProvider.getApplicationComponent()
        // Nothing is cached here. Each call assembles its own repository from the storage
        // component, so each returned flow is independent of earlier uploads.
        val repository = MailDropUploaderRepositoryImpl(
            resourceRepository = component.resourceRepository,
            onlineStorageAccountManager = component.onlineStorageAccountManager,
            contentResolver = component.contentResolver,
            resourceHelper = component.resourceHelper,
            ioDispatcher = component.dispatcherComponent.ioDispatcher(),
            uploadRepository = component.uploadRepository,
            fileImportAdapter = FileImportAdapterImpl(
                context = component.context,
                fileImportHelper = component.fileImportHelper,
            ),
            quotaRepository = component.quotaRepository,
            shareUrlHelper = component.shareUrlConstructor,
            fileSizeFormatter = FileSizeHelperImpl(component.context),
        )

        // One random id per call names the upload in every state it emits. The repository creates
        // the MailDrop folder, uploads the file and shares it, and reports a failure as a Failed
        // state.
        return repository.upload(uris, "maildrop_${UUID.randomUUID()}")
    }

    override fun parseMailDropStateToHtml(files: List<MailDropUploadState.Success>): String {
        val context = ComponentProvider.getApplicationComponent().context
        val mailDropHtmlFormatter = MailDropSuccessHtmlFormatter(MailDropHtmlContentParserImpl(context))
        // Each success state becomes one formatted fragment, and fragments are joined with
        // newlines. An empty list leaves an empty div under the title.
        val mailDropHtml = files.joinToString(separator = "\n") { mailDropHtmlFormatter(it) }

        // The title's format argument is a fixed brand literal, not a value taken from the
        // account.
        val sharedLinkTitle = context.getString(
            R.string.cloud_maildrop_shared_links_block_arg_brand_name,
            "GMX",
        )

        // Interpolation happens before trimIndent. With two or more files, the second fragment
        // starts at column zero, so the minimum indent is zero and nothing is trimmed. For HTML
        // this only changes whitespace.
        return """
       <br>
        <strong>$sharedLinkTitle</strong>
        <hr style="border:none;height:1px;background:#e0e0e0;margin:8px 0;">
        <div>
           $mailDropHtml
        </div>
        """.trimIndent()
    }

    override fun getCloudTestGroups(): ArrayList<Any> {
        // A new empty list is returned on every call, so callers never see any test groups.
        return ArrayList()
    }

    override fun cloudAccessFlow(accountId: String): Flow<Boolean> {
        // Access state is delegated unchanged to the gate for the given account id.
        return cloudAccessGate.cloudAccessFlow(accountId)
    }

    override fun getCloudAccessUpsellIntent(): Intent {
        return Intent(applicationContext, AustriaLevyUpsellActivity::class.java)
    }

    override fun getSaveToCloudFolderIntent(uri: android.net.Uri): Intent {
        // The add intent is built for a single uri.
        return TargetOperationActivity.getAddIntent(
            context = applicationContext,
            uris = listOf(uri),
        )!!
    }

    override fun startUploadToCloud(uri: android.net.Uri, accountId: AccountId, startDelay: Long): String? {
        val uris = listOf(uri)
        // The account's uuid is wrapped as a storage-module account id and serialized to bytes for
        // the worker input.
        val siId = accountId.uuid
        // The caller's value is in milliseconds, so 3000 becomes a three-second delay.
        val startDelayDuration: Duration = startDelay.toDuration(
            unit = DurationUnit.MILLISECONDS
        )

        val workManager = WorkManager.getInstance(applicationContext)
        val workId = UUID.randomUUID()
        // These keys form the preparation worker's input. URIs travel as strings, and the parent
        // key puts the upload in the root folder.
        val inputData = Data.Builder()
            .putStringArray("uris", uris.map { it.toString() }.toTypedArray())
            .putByteArray("accountId", SmartDriveAccountId(siId).toByteArray())
            .putString("parentKey", "resourceAlias/ROOT")
            .putBoolean("sharedFromAnotherApp", false)
            .build()

        // Setting the id explicitly makes the returned string identify this exact request.
        val uploadPreparationRequestBuilder = OneTimeWorkRequest.Builder(UploadPreparationWorker::class.java)
            .setId(workId)
            .setInputData(inputData)
            .setConstraints(UploadPreparationWorker.constraints)
        // WorkManager rejects expedited requests that carry an initial delay, so the two options
        // are exclusive. A delay of 0 runs expedited, falling back to ordinary work when the
        // expedited quota is used up. A delay of 5000 ms waits five seconds instead.
        if (startDelayDuration == Duration.ZERO) {
            uploadPreparationRequestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        } else {
            uploadPreparationRequestBuilder.setInitialDelay(startDelayDuration.toJavaDuration())
        }

        // Prepare the upload first, then run the actual upload once connected.
        workManager
            .beginWith(uploadPreparationRequestBuilder.build())
            .then(UploadWorker.createOneTimeWorkRequest(UploadWorker.ConnectedConstraints, Duration.ZERO))
            .enqueue()

        // The id is always non-null here even though the signature allows null. Pass it to
        // cancelUploadToCloud to stop the chain.
        return workId.toString()
    }

    override fun cancelUploadToCloud(workerId: String) {
        // UUID.fromString throws IllegalArgumentException on a malformed id. Cancelling the
        // preparation request also cancels the upload work chained after it.
        WorkManager.getInstance(applicationContext).cancelWorkById(UUID.fromString(workerId))
    }
}
