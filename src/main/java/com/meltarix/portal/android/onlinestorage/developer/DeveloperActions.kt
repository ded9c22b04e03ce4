/*
 * Holds the debug-menu actions for online storage. The suspending actions move their work onto
 * ioDispatcher and report back through showToast, which hops to the main thread. Button handlers
 * schedule a unique WorkManager job, reset spotlight flags or save a local PCL through
 * saveDebugPcl. The PCL, Cocos and FAQ downloads are wrapped in CompletableCommands and handed to
 * RxCommandExecutor. The token, quota and purchase actions need a selected account and throw when
 * there is none.
 */
package com.meltarix.portal.android.onlinestorage.developer

import android.accounts.AccountManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.controller.CocosPCLFactory
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.restfsrepository.FastQuotaNetworkCommunicator
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * The collaborators are public vals so that the nested command classes can read
 * cocosPCLConfiguration, context, okHttpClient and applyAppSettingsCommandProvider through the
 * instance they are given.
 */
class DeveloperActions(
    val context: Context,
    val developerPreferences: DeveloperPreferences,
    val developmentConfig: DevelopmentConfig,
    val faqCommandProvider: FaqCommandProvider,
    val pushMessageHandler: PushMessageHandler,
    val autoBackupAdvertising: AutoBackupAdvertising,
    val backupNotificationManager: BackupNotificationManager,
    val spotlightStore: SpotlightStore,
    val attentionMessageStore: AttentionMessageStore,
    val onboardingStore: OnboardingStore,
    val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    val photoRemindersRepository: PhotoRemindersRepository,
    val cocosPCLConfiguration: CocosPCLConfiguration,
    val applyAppSettingsCommandProvider: ApplyAppSettingsCommandProvider,
    val quotaNotificationBuilder: QuotaNotificationBuilder,
    val fileHostApi: HostApi,
    val appSettingsPreferences: AppSettingsPreferences,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val okHttpClient: OkHttpClient,
    val inAppPurchaseApi: InAppPurchaseApi,
    val fastQuotaNetworkCommunicator: FastQuotaNetworkCommunicator,
    val ioDispatcher: CoroutineContext
) {

    fun showToast(message: String) {
        // Posting to a main-looper Handler lets callers running inside withContext(ioDispatcher)
        // show a Toast, which needs a thread with a Looper.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
    }

    suspend fun clearAccessTokens() {
        withContext(ioDispatcher) {
            // The !! throws NullPointerException when no account is selected, and the toast is
            // then never shown.
            onlineStorageAccountManager.selectedAccount!!.smartDriveCommunicator.loginSession.accessTokenProvider.invalidateAllAccessTokens()
            Timber.d("Access token cleared")
            showToast("Access token cleared")
        }
    }

    suspend fun clearRefreshToken() {
        withContext(ioDispatcher) {
            val account = fileHostApi.currentSelectedAccount!!.androidAccount
            val am = AccountManager.get(context)
            // Overwrites the "refresh_token" user data on the selected Android account with an
            // empty string instead of removing the key.
            am.setUserData(account, "refresh_token", "")
            Timber.d("Refresh token cleared")
            showToast("Refresh token cleared")
        }
    }

    suspend fun makeHandledCrash() {
        withContext(ioDispatcher) {
            try {
                // The exception is thrown and caught, not just constructed, so the reported
                // handled crash carries a real stack trace.
                throw DebugTestException("test Message 12")
            } catch (e: Exception) {
                CrashInfo.submitHandledCrash("comment", e)
            }
        }
    }

    suspend fun makeFastQuotaRequest() {
        withContext(ioDispatcher) {
            // requireNotNull throws IllegalArgumentException when there is no selected account or
            // its accountId is null.
            val accountId = requireNotNull(onlineStorageAccountManager.selectedAccount?.accountId)
            // Success and failure are only logged to Timber, so this action gives no toast
            // feedback.
            fastQuotaNetworkCommunicator.getFastQuota(accountId, false)
                .onSuccess { quota ->
                    Timber.d("Response for FAST-QUOTA = $quota")
                }
                .onFailure {
                    Timber.d("Request for FAST-QUOTA failed because $it")
                }
        }
    }

    suspend fun makeIAPFSRequest(skus: List<String>) {
        withContext(ioDispatcher) {
            // A missing account fails in requireNotNull with IllegalArgumentException, while a
            // null accountId.value fails at the !! with NullPointerException.
            val mailAccountUuid = requireNotNull(onlineStorageAccountManager.selectedAccount).accountId.value!!
            // The returned facade content is not kept, so the request's effect shows only through
            // whatever the API itself does.
            inAppPurchaseApi.getFacadeContentV3(
                "cloud_navdrawer",
                mailAccountUuid,
                skus
            )
        }
    }

    /** Runs the cloud's Glide disk cache clean-up once, now. */
    fun onGlideDiskCacheCleanUpButtonClick() {
        // The breadcrumb is added before scheduling, so a later crash report shows that the job
        // was requested.
        CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: GlideDiskCacheCleanUpWorker", "jobs"))
        val request = OneTimeWorkRequest.Builder(GlideDiskCacheCleanUpWorker::class.java).build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork("GlideDiskCacheCleanUpWorker", ExistingWorkPolicy.REPLACE, request)
        showToast("Glide disk cache clean up scheduled")
    }

    /** Forgets which spotlights were shown, so each shows again. */
    fun onSpotlightCleanUpButtonClick() {
        val editor = spotlightStore.preferencesEditor
        // Only keys listed in the PrefKeys enum are removed, and any other entries in the same
        // preferences stay as they are.
        SpotlightStore.PrefKeys.values().forEach { editor.remove(it.value) }
        // apply() writes asynchronously, so the toast can appear before the change reaches disk.
        editor.apply()
        showToast("Spotlight preferences are reset")
    }

    fun triggerPCLDownload() {
        // The refresh runs when the executor runs the command; this method only hands the command
        // over.
        RxCommandExecutor.execute(RefreshPclCommand(this))
    }

    fun triggerCocosDownload() {
        RxCommandExecutor.execute(ApplySettingsCommand(this))
    }

    fun triggerFaqDownload() {
        // The provider supplies the FAQ command, so this class does not depend on how the FAQ
        // download is built.
        RxCommandExecutor.execute(faqCommandProvider.getCommand())
    }

    /** Saves a local inline PCL with a fixed debug id. */
    fun enqueuePCL() {
        // Uses the class-level context, unlike enqueueBigPcl, which uses the context passed to it.
        saveDebugPcl(context, EnqueuePclIdProvider(), 3)
    }

    /** Saves a local big-teaser PCL with a fixed debug id. */
    fun enqueueBigPcl(context: Context) {
        saveDebugPcl(context, EnqueueBigPclIdProvider(), 1)
    }

    /**
     * Both enqueue methods differ only in id provider and pclType; every other builder field below
     * is shared.
     */
    private fun saveDebugPcl(context: Context, idProvider: LocalPclIdProvider, pclType: Byte) {
        val builder = LocalPCLMessageBuilder(context, idProvider)
        builder.titleString = "Debug PCL"
        builder.messageString = "A local PCL enqueued from the debug menu"
        builder.secondAction = "close://"
        builder.setSecondActionString(R.string.close)
        // The display filter limits the message to the "resource_list" location.
        builder.displayFilterProvider = GenericDisplayFilterProvider(PCLDisplayFilter(location = "resource_list"))
        builder.pclType = pclType
        // A new LocalPCLManager is created on every call, so the message is saved directly to the
        // "OnlineStoragePcl.db" database.
        LocalPCLManager(context, "OnlineStoragePcl.db").saveLocalPclMessage(builder.build())
        showToast("PCL enqueued")
    }

    companion object {
        @JvmStatic
        fun makeCrash() {
            // The exception is not caught here, so it reaches the caller's thread as an unhandled
            // crash with a null message.
            throw DebugTestException(null)
        }
    }

    /**
     * Returns a constant id, so every enqueuePCL call saves under the same id.
     */
    internal class EnqueuePclIdProvider : LocalPclIdProvider {
        override fun getLocalPclId(): String {
            return "debug_normal_pcl"
        }
    }

    /**
     * Gives big debug PCLs an id of their own, separate from the normal one.
     */
    internal class EnqueueBigPclIdProvider : LocalPclIdProvider {
        override fun getLocalPclId(): String {
            return "debug_big_pcl"
        }
    }

    internal class RefreshPclCommand(private val actions: DeveloperActions) : CompletableCommand {
        override fun doCommand() {
            // A new Cocos instance is built from the actions' configuration, context and
            // OkHttpClient on every run.
            CocosPCLFactory
                .createCocosInstance(actions.cocosPCLConfiguration, actions.context, actions.okHttpClient)
                .refreshProductCommunicationLayers()
        }
    }

    internal class ApplySettingsCommand(private val actions: DeveloperActions) : CompletableCommand {

        override fun doCommand() {
            // Gets the provider's command and runs its doCommand synchronously inside this
            // command's own doCommand.
            actions.applyAppSettingsCommandProvider.getApplyAppSettingsCommand().doCommand()
        }
    }

    /**
     * It is unchecked and accepts a null message, as makeCrash uses.
     */
    internal class DebugTestException(message: String?) : RuntimeException(message)
}
