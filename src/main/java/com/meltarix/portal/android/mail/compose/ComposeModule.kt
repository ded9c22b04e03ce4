/*
 * Holds a settable injection component and declares the two plugin contracts through which compose
 * code asks for account, cloud, quota, PGP, maildrop and in-app purchase features.
 * ComposeModulePlugin mixes plain calls with suspend ones that must run in a coroutine.
 * InAppPurchaseModulePlugin answers upsell questions and reports a completed upsell.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings

import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionComponent
import com.meltarix.portal.android.maildrop.MailDropUploadState

import io.reactivex.Observable

import java.net.URI

import kotlinx.coroutines.flow.Flow

object ComposeModule {

    /**
     * Starts null, so readers must handle the unset case unless it has been assigned first.
     */
    var composeInjectionComponent: ComposeInjectionComponent? = null

    interface ComposeModulePlugin {

        fun getDefaultAccountId(): Long

        /**
         * Label and icon of the attach-from-cloud entry; null hides the custom label or icon.
         */
        suspend fun attachFromCloudString(): String?

        suspend fun attachFromCloudIconRes(): Int?

        /**
         * Milliseconds to wait before the provisioning screen is shown after an upsell.
         */
        suspend fun getPremiumProvisioningDelay(): Int

        /**
         * Unlike isSaveScanToCloudEnabled, this check suspends, so it can only be asked from a
         * coroutine.
         */
        suspend fun isPgpEnabled(accountId: Long): Boolean

        fun isSaveScanToCloudEnabled(accountId: Long): Boolean

        suspend fun isIapFeatureEnabled(accountId: Long): Boolean

        /**
         * Turns the entry-point value into a name for that account; the same ComposeIapEntryPoint
         * type is what InAppPurchaseModulePlugin receives.
         */
        fun getIapEntryPointName(accountId: Long, entryPoint: ComposeIapEntryPoint): String

        /**
         * Writes the mail as a MIME message for PGP encryption; returns its file path, or null
         * when it could not be written.
         */
        fun saveAndGetMimeMessageFile(
            accountId: Long,
            identity: ComposeIdentity?,
            attachments: List<ComposeAttachmentRepresentation>?,
            subject: String,
            body: String,
            quotedContent: InsertableHtmlContent?,
        ): String?

        fun getAccount(accountId: Long): Account2?

        fun isAccountAvailable(): Boolean

        /**
         * Plain call keyed by account id, so it can be asked outside a coroutine.
         */
        fun hasRecentlyUpselled(accountId: Long): Boolean

        /**
         * Always returns an Intent for the given uri; starting it is up to the caller.
         */
        fun getSaveToCloudFolderIntent(uri: Uri): Intent

        fun getCloudAccessUpsellIntent(): Intent

        /**
         * Suspends, unlike the intent getters around it, so it must be awaited inside a coroutine.
         */
        suspend fun hasCloudAccess(accountId: Long): Boolean

        /**
         * The returned id has the type cancelUploadToCloud takes as cloudReferenceId; a null
         * result leaves nothing to pass there.
         */
        fun startUploadToCloud(
            uri: Uri,
            accountId: AccountId,
            quotaWarningSize: Long,
        ): String?

        fun cancelUploadToCloud(cloudReferenceId: String)

        /**
         * The over-quota check suspends, while the quota size below is read synchronously and
         * expressed in bytes.
         */
        suspend fun isMailStorageOverQuota(accountId: Long): Boolean

        fun getMailQuotaSizeInBytes(accountId: Long): Long

        suspend fun isPremiumLookAndFeelEnabled(accountId: Long): Boolean

        /**
         * A null result means no thumbnail uri is available for that attachment id.
         */
        suspend fun downloadAttachmentThumbnailUriOrNull(attachmentId: Long): Uri?

        fun applyDayAndNightSetting(resources: Resources, webSettings: WebSettings)

        /**
         * Receives the compose activity itself and only builds the intent, without starting it.
         */
        fun createLoginScreenIntent(activity: MailComposeActivity): Intent

        fun getIntentDataForPickFileFromCloudActivityContract(accountId: Long): IntentData

        /**
         * Pairs with setFirstTimeRunFalse under the same account id; clearing the flag is the only
         * write declared for it.
         */
        fun isFirstTimeRun(accountId: Long): Boolean

        fun setFirstTimeRunFalse(accountId: Long)

        fun submitHandledCrash(exception: Exception, uuid: String)

        /**
         * Emits MailDropUploadState values; the Success entries among them are the input
         * parseMaildropStateToHtml turns into one HTML string.
         */
        fun uploadViaMaildrop(uri: URI): Flow<MailDropUploadState>

        fun isConnectedToInternet(): Boolean

        /**
         * Takes the compose activity so the lock screen can be shown over it when required.
         */
        fun showPinLockIfNeeded(activity: MailComposeActivity)

        fun parseMaildropStateToHtml(
            success: List<MailDropUploadState.Success>,
        ): String

        /**
         * Uses an RxJava Observable rather than a suspend function, so callers subscribe to
         * receive the Boolean.
         */
        fun downloadBody(messageId: Long): Observable<Boolean>
    }

    /**
     * Suspend members must be called from a coroutine.
     */
    interface InAppPurchaseModulePlugin {
        /**
         * Answers an upsell tap through exactly one callback: the purchase screen to open, an
         * error message to show, or a resolution to dispatch.
         */
        suspend fun resolveUpsellAction(
            accountId: Long,
            entryPointName: ComposeIapEntryPoint,
            onLaunchRequest: suspend (IapLaunchRequest) -> Unit,
            onError: suspend (String) -> Unit,
            onResolution: suspend (Resolution) -> Unit,
        )

        /**
         * Gives a direct Boolean per account and entry point, unlike resolveUpsellAction, which
         * reports through callbacks.
         */
        suspend fun isUpsellPossible(accountId: Long, entryPoint: ComposeIapEntryPoint): Boolean

        /**
         * Not suspend, so it can be called from code that runs outside a coroutine.
         */
        fun onUpsellSuccess(accountId: Long)
    }
}
