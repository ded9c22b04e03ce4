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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class CloudPluginImpl(
    private val applicationContext: Context,
    private val testGroupHelper: CloudTestGroupProvider,
    internal val cloudAccessGate: CloudAccessGate,
) : CloudPlugin {

    override fun uploadViaMailDrop(uris: URI): Flow<MailDropUploadState> {
        // A fresh repository is built on every call, so each MailDrop upload uses its own
        // instance.
        val component = ComponentProvider.getApplicationComponent()
        val repository = MailDropUploaderRepositoryImpl(
            resourceRepository = component.resourceRepository(),
            onlineStorageAccountManager = component.provideOnlineStorageAccountManagerProvider.get(),
            contentResolver = component.provideContentResolverProvider.get(),
            resourceHelper = component.provideResourceHelperProvider.get(),
            ioDispatcher = component.dispatcherComponent.ioDispatcher(),
            uploadRepository = component.uploadRepository(),
            fileImportAdapter = FileImportAdapterImpl(
                context = component.provideApplicationContextProvider.get(),
                fileImportHelper = component.fileImportHelper(),
            ),
            quotaRepository = component.quotaRepositoryProvider2.get(),
            shareUrlConstructor = component.shareUrlConstructor(),
            fileSizeHelper = FileSizeHelperImpl(component.provideApplicationContextProvider.get()),
        )

        // One random site id per call is shared by the directory, every emitted state and the
        // final error.
        val siteId = "maildrop_${java.util.UUID.randomUUID()}"
        // UploadStarted is emitted first, then the result of creating the directory. Any exception
        // upstream ends the flow with a single Error that carries the full stack trace and this
        // siteId.
        return flow<MailDropUploadState> {
            emit(MailDropUploadState.UploadStarted(siteId))
            emit(repository.createDirToUploadFiles(siteId))
        }.transformLatest { state ->
            when (state) {
                is MailDropUploadState.DirCreated -> {
                    // Only DirCreated starts an upload. Because of transformLatest, a newer
                    // upstream state cancels an upload still in progress.
                    emitAll(
                        repository.uploadFile(uris, state.shareUrlKey)
                            .transformLatest { state ->
                                if (state is MailDropUploadState.Success) {
                                    // On Success a share link is generated. A SuccessWithShare
                                    // becomes the original Success carrying its shareUrl, and
                                    // other share states pass through unchanged.
                                    val linkData = repository.getLinkData(state.siteId, listOf(state.source))
                                    emitAll(
                                        repository
                                            .generateShareLink(linkData, state.source, state.siteId)
                                            .map { share ->
                                                when (share) {
                                                    is MailDropUploadState.SuccessWithShare -> state.copy(shareUrl = share.shareUrl)
                                                    else -> share
                                                }
                                            },
                                    )
                                } else {
                                    // Non-success upload states, such as progress or errors, are
                                    // forwarded as they are.
                                    emit(state)
                                }
                            },
                    )
                }
                else -> emit(state)
            }
        }.catch { renewedState ->
            emit(
                MailDropUploadState.Error(
                    errorReason = renewedState.stackTraceToString(),
                    siteId = siteId,
                ),
            )
        }
    }

    override fun parseMailDropStateToHtml(files: List<MailDropUploadState.Success>): String {
        val context = ComponentProvider.getApplicationComponent().provideApplicationContextProvider.get()
        val mailDropHtmlContentParser = MailDropHtmlContentParserImpl(context)
        val mailDropHtml =
            files.joinToString(separator = "\n") {
                mailDropHtmlContentParser.parseMailDropStateToHtml(it)
            }

        val sharedLinkTitle = context.getString(
            R.string.cloud_maildrop_shared_links_block_arg_brand_name,
            "GMX",
        )

        // trimIndent removes only the indentation common to all lines, so relative indentation
        // stays in the HTML.
        return """
       <br>
        <strong>$sharedLinkTitle</strong>
        <hr style="border:none;height:1px;background:#e0e0e0;margin:8px 0;">
        <div>
           $mailDropHtml
        </div>
        """.trimIndent()
    }

    /**
     * This always returns an empty list.
     */
    override fun getCloudTestGroups(): ArrayList<Any> {
        return ArrayList()
    }

    override fun cloudAccessFlow(accountId: String): Flow<Boolean> {
        return cloudAccessGate.cloudAccessFlow(accountId)
    }

    override fun getCloudAccessUpsellIntent(): Intent {
        return Intent(applicationContext, AustriaLevyUpsellActivity::class.java)
    }

    override fun getSaveToCloudFolderIntent(uri: android.net.Uri): Intent {
        return TargetOperationActivity.getAddIntent(
            context = applicationContext,
            data = listOf(uri),
        )
    }

    override fun startUploadToCloud(uri: android.net.Uri, accountId: AccountId, startDelay: Long): String? {
        val uris = listOf(uri)
        val siId = accountId.uuid
        // startDelay is read as milliseconds, e.g. 5000 becomes a 5-second delay.
        val startDelayDuration: Duration = startDelay.toDuration(
            unit = DurationUnit.MILLISECONDS
        )

        val workManager = WorkManager.getInstance(applicationContext)
        // The id is set on the preparation request. Cancelling it by this id also cancels the
        // dependent UploadWorker, because WorkManager cancels dependents.
        val workId = UUID.randomUUID()
        // A single URI is sent as a one-element array, and the account id as SmartDriveAccountId
        // bytes. The parent key targets the root alias.
        val inputData = Data.Builder()
            .putStringArray("uris", uris.map { it.toString() }.toTypedArray())
            .putByteArray("accountId", SmartDriveAccountId(siId).toByteArray())
            .putString("parentKey", "resourceAlias/ROOT")
            .putBoolean("sharedFromAnotherApp", false)
            .build()

        val uploadPreparationRequestBuilder = OneTimeWorkRequest.Builder(UploadPreparationWorker::class.java)
            .setId(workId)
            .setInputData(inputData)
            .setConstraints(UploadPreparationWorker.constraints)
        // Expedited is used only without a delay, because WorkManager rejects expedited requests
        // that have an initial delay. When quota is exhausted, the request runs as normal work.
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

        // This is always non-null, even though the signature allows null.
        return workId.toString()
    }

    override fun cancelUploadToCloud(workerId: String) {
        // UUID.fromString throws IllegalArgumentException for a string that is not in UUID form.
        WorkManager.getInstance(applicationContext).cancelWorkById(UUID.fromString(workerId))
    }
}
