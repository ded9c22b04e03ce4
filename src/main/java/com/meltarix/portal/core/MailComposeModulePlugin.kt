/*
 * Adapts the app's accounts, settings, command factory, cloud plugin, quota repository and feature
 * manager to the compose module's plugin interface, so the compose screen reaches them only
 * through these overrides. Most account-based methods first look the account up by id in the
 * preferences, and several fall back to the default account when that id is unknown. The first-run
 * flag for chips is shared state kept in private shared preferences: setFirstTimeRunFalse writes
 * it and isFirstTimeRun reads it. The suspend methods either move blocking work to the IO
 * dispatcher or wait for the first value of a flow or a single.
 */
package com.meltarix.portal.core

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled
import com.meltarix.portal.android.maildrop.MailDropUploadState
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.cloud.CloudPlugin
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.utils.WebviewDayNightHandler

import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage
import com.meltarix.portal.cocosconfig.cloudname.CloudNameConfigVariant
import com.meltarix.portal.entity.AttachmentHelper
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.helper.MessageHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.ConfigHandler
import dagger.Lazy

import io.reactivex.Observable

import java.net.URI
import java.util.Objects
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.awaitSingle

import timber.log.Timber

class MailComposeModulePlugin(
    private val mailDatabase: Lazy<MailDatabase>,
    private val preferences: Preferences,
    private val commandFactory: CommandFactory,
    enqueuer: PersistentCommandEnqueuer,
    private val attachmentRepository: AttachmentRepository,
    manager: PayMailManager,
    private val pinLockManager: PinLockManager,
    private val applicationContext: Context,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val dayNightHandler: WebviewDayNightHandler,
    private val mailQuotaRepo: MailQuotaRepo,
    private val crashManager: CrashManager,
    private val cloudPlugin: CloudPlugin,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
) : ComposeModule.ComposeModulePlugin {

    override fun isAccountAvailable(): Boolean = preferences.accounts.isNotEmpty()

    override fun downloadBody(localAttachmentId: Long): Observable<Boolean> =
        commandFactory.createBodyDownloadCommand(localAttachmentId)

    /**
     * Falls back to the default account when the id is unknown, and checkNotNull throws
     * IllegalStateException when neither exists, so callers such as hasCloudAccess and
     * saveAndGetMimeMessageFile inherit that failure.
     */
    override fun getAccount(accountId: Long): Account2 {
        val account = preferences.getAccount(accountId) ?: preferences.defaultAccount
        return Account2(checkNotNull(account))
    }

    override fun isConnectedToInternet(): Boolean = connectivityManagerWrapper.isConnectedToInternet()

    override fun createLoginScreenIntent(activity: MailComposeActivity): Intent {
        return LoginIntentHandler.getIntent(activity).apply {
            // Adds CLEAR_TOP so an existing login activity in the task is brought to the front and
            // the activities above it, including compose, are finished.
            flags += Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    // -333 stands for "no default account"
    override fun getDefaultAccountId(): Long =
        preferences.defaultAccount?.accountId ?: -333L

    override fun getMailQuotaSizeInBytes(accountId: Long): Long {
        val account = preferences.getAccount(accountId) ?: preferences.defaultAccount
        // With no account or no quota, the size is DigitalStorage(0L), so the result is 0 bytes
        // rather than an error.
        return (account?.mailaccountQuota?.maxMailSizeBytes ?: DigitalStorage(0L)).inBytes
    }

    override fun setFirstTimeRunFalse(accountId: Long) {
        val account = preferences.getAccount(accountId) ?: preferences.defaultAccount
        // Only these three account kinds write the flag; for any other account, or when no account
        // is found, nothing is stored.
        if (account != null && (account.isEue || account.isWEBDE || account.isGMXNet)) {
            applicationContext.getSharedPreferences("com.meltarix.portal.k9ui.chips",
                Context.MODE_PRIVATE)
                .edit()
                .putBoolean("chipsFirstTimeRun", false).apply()
        }
    }

    override fun isFirstTimeRun(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId) ?: preferences.defaultAccount
        // The flag defaults to true until setFirstTimeRunFalse has run once for a matching
        // account; the key is shared across all such accounts, not stored per account.
        return if (account != null && (account.isEue || account.isWEBDE || account.isGMXNet)) {
            applicationContext.getSharedPreferences("com.meltarix.portal.k9ui.chips",
                Context.MODE_PRIVATE)
                .getBoolean("chipsFirstTimeRun", true)
        } else false
    }

    override fun applyDayAndNightSetting(resources: Resources, settings: WebSettings) {
        dayNightHandler.applyDayAndNightSettingFromConfiguration(resources, settings)
    }

    override fun showPinLockIfNeeded(activity: MailComposeActivity) {
        pinLockManager.showPinLockIfNeeded(activity)
    }

    /**
     * Unlike getAccount, this has no default-account fallback, and the uuid and endpoint must be
     * non-null or requireNonNull throws NullPointerException.
     */
    override fun getIntentDataForPickFileFromCloudActivityContract(accountId: Long): IntentData {
        val account = preferences.getAccount(accountId)!!
        return IntentData(
            Objects.requireNonNull(account.mUuid),
            account.androidAccount,
            Objects.requireNonNull(account.mobileContextEndpoint)
        )
    }

    override fun getCloudAccessUpsellIntent(): Intent = cloudPlugin.getCloudAccessUpsellIntent()

    override fun getSaveToCloudFolderIntent(attachmentUri: Uri): Intent =
        cloudPlugin.getSaveToCloudFolderIntent(attachmentUri)

    override fun startUploadToCloud(attachmentUri: Uri, accountId: AccountId, attachmentId: Long): String? =
        cloudPlugin.startUploadToCloud(attachmentUri, accountId, attachmentId)

    override fun cancelUploadToCloud(id: String) = cloudPlugin.cancelUploadToCloud(id)

    override suspend fun hasCloudAccess(accountId: Long): Boolean {
        val accountUuid = getAccount(accountId).accountId.uuid
        // Takes only the first value the cloud access flow emits and suspends until one arrives.
        return cloudPlugin.cloudAccessFlow(accountUuid).first()
    }

    override fun hasRecentlyUpselled(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)

        // An unknown account counts as recently upselled, so a missing account is treated the same
        // as one that was just shown an upsell.
        return account?.hasRecentlyUpselled ?: true
    }

    override fun submitHandledCrash(e: Exception, message: String) {
        crashManager.submitHandledCrash(e, message, 1.0f)
    }

    override fun uploadViaMaildrop(maildropUrl: URI): Flow<MailDropUploadState> =
        cloudPlugin.uploadViaMailDrop(maildropUrl)

    override fun parseMaildropStateToHtml(states: List<MailDropUploadState.Success>): String =
        cloudPlugin.parseMailDropStateToHtml(states)

    override suspend fun isMailStorageOverQuota(accountId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            // The account is read through the quota repository's own preferences, and refresh runs
            // on the IO dispatcher.
            val account = mailQuotaRepo.preferences.getAccount(accountId)
            val mailQuota = account?.let { mailQuotaRepo.refresh(it) }
            val percentageFull = (mailQuota?.mailStorageFullPercentageFormatted)?.toInt()

            // Without a quota the storage is not considered full; an unknown percentage counts as full
            if (mailQuota == null) {
                false
            } else {
                // Worked example: a formatted percentage of 100 gives true and 99 gives false; a
                // quota without a percentage falls through to true.
                percentageFull
                    ?.let { it >= 100 }
                    ?: true
            }
        }
    }

    override suspend fun downloadAttachmentThumbnailUriOrNull(localAttachmentId: Long): Uri? {
        // Cancellation is passed on, timeouts and other errors are logged and give null
        val result = try {
            // When no attachment exists for the id, or the command is null, or its result is not
            // present, this is a success holding null, so the method returns null without logging.
            Result.success(
                attachmentRepository.getAttachment(localAttachmentId)
                    ?.let { attachment ->
                        commandFactory.createDownloadAttachmentThumbnailCommand(
                            attachment.attachmentId,
                            attachment.accountId,
                            attachment.attachmentUri,
                            attachment.mailId,
                            100, 100
                        )
                            ?.awaitSingle()
                            ?.takeIf { it.isPresent }?.value
                    }
            )
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException, so it has to be
            // caught first; otherwise a timeout would be rethrown instead of being logged and
            // turned into null.
            Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrowing keeps structured concurrency: when the caller's coroutine is cancelled,
            // this method stops instead of returning null.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        return result
            .onFailure { throwable ->
                Timber.e(throwable, "Failed downloading thumbnail for attachment $localAttachmentId")
            }
            .getOrNull()
    }

    override suspend fun isPremiumLookAndFeelEnabled(accountId: Long): Boolean {
        // Returns false when the account or its uuid is missing; the lazily injected remote config
        // repository is only created on the first call that has a uuid.
        return preferences.getAccount(accountId)?.mUuid?.let { accountUuid ->
            isPremiumLookAndFeelEnabled(remoteConfigsRepository.get(), accountUuid)
        } ?: false
    }

    /** The cloud's name in the A/B test of the remote configuration; null keeps the default label. */
    override suspend fun attachFromCloudString(): String? = when (ConfigHandler.getCloudNameConfig()) {
        // Each variant maps to its own string resource, and any other variant, including the
        // default one, gives null.
        CloudNameConfigVariant.Variant1 -> applicationContext.getString(R.string.module_cloud_name_variant1)
        CloudNameConfigVariant.Variant2 -> applicationContext.getString(R.string.module_cloud_name_variant2)
        else -> null
    }

    override suspend fun attachFromCloudIconRes(): Int? = when (ConfigHandler.getCloudNameConfig()) {
        // Both variants share the same icon, so the icon can only tell the default from a variant,
        // not one variant from the other.
        CloudNameConfigVariant.Variant1, CloudNameConfigVariant.Variant2 -> R.drawable.ic_tab_cloud_variant
        else -> null
    }

    override suspend fun getPremiumProvisioningDelay(): Int =
        PremiumProvisioningDataStorage(applicationContext, Dispatchers.IO).getPremiumProvisioningDelay()

    override suspend fun isPgpEnabled(accountId: Long): Boolean =
        preferences.getAccount(accountId)?.isPgpEnabled ?: false

    override fun isSaveScanToCloudEnabled(accountId: Long): Boolean =
        ComponentProvider.getApplicationComponent().featureManager
            .isFeatureActivatedForAccount(accountId, FeatureEnum.SAVE_SCAN_TO_CLOUD)

    override suspend fun isIapFeatureEnabled(accountId: Long): Boolean =
        ComponentProvider.getApplicationComponent().featureManager
            .isFeatureActivatedForAccount(accountId, FeatureEnum.IAP_UPSELLING)

    override fun getIapEntryPointName(accountId: Long, entryPoint: ComposeIapEntryPoint): String =
        com.meltarix.portal.core.getIapEntryPointName(preferences, accountId, entryPoint)

    /** Builds the mail as a MIME message and writes it to a file of the account's body folder. */
    override fun saveAndGetMimeMessageFile(
        accountId: Long,
        identity: ComposeIdentity?,
        attachments: List<ComposeAttachmentRepresentation>?,
        subject: String,
        body: String,
        quotedContent: InsertableHtmlContent?,
    ): String? {
        // Without an identity there is no sender or signature to build the message from, so
        // nothing is written.
        if (identity == null) return null
        return try {
            val message = MessageHelper.buildPGPMessage(
                identity, attachments, subject, body, identity.signature, quotedContent, AttachmentHelper()
            )
            // The account's uuid decides which account folder receives the file; because
            // getAccount throws IllegalStateException when no account is found, that case is also
            // caught below.
            MessageHelper.saveToFile(message, applicationContext, getAccount(accountId).accountId.uuid)
        } catch (e: Exception) {
            // Any Exception from building the message, resolving the account or writing the file
            // is logged here, and the caller gets null instead of a path.
            Timber.e(e, "Could not write the MIME message of the PGP mail")
            null
        }
    }
}
