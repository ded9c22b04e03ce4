package com.meltarix.portal.android.mail.compose

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionComponent
import com.meltarix.portal.android.maildrop.MailDropUploadState

import io.reactivex.Observable

import java.net.URI

import kotlinx.coroutines.flow.Flow

/**
 * Singleton: its state is shared by every caller in the process.
 */
internal object ComposeModule {

    /**
     * Null until assigned; readers must handle the unset case.
     */
    var composeInjectionComponent: ComposeInjectionComponent? = null

    /**
     * Operations compose needs from its host. Suspend members must be called from a coroutine.
     */
    interface ComposeModulePlugin {

        val defaultAccountId: Long

        /**
         * May return null; check before use.
         */
        fun getAccount(accountId: Long): Account2?

        fun isAccountAvailable(): Boolean

        fun hasRecentlyUpselled(accountId: Long): Boolean

        fun getSaveToCloudFolderIntent(uri: Uri): Intent

        fun getCloudAccessUpsellIntent(): Intent

        suspend fun hasCloudAccess(accountId: Long): Boolean

        /**
         * The result is nullable; callers must handle null before treating it as a cloud
         * reference.
         */
        fun startUploadToCloud(
            uri: Uri,
            accountId: AccountId,
            quotaWarningSize: Long,
        ): String?

        fun cancelUploadToCloud(cloudReferenceId: String)

        suspend fun isMailStorageOverQuota(accountId: Long): Boolean

        fun getMailQuotaSizeInBytes(accountId: Long): Long

        suspend fun isPremiumLookAndFeelEnabled(accountId: Long): Boolean

        /**
         * May return null; check before use.
         */
        suspend fun downloadAttachmentThumbnailUriOrNull(attachmentId: Long): Uri?

        fun applyDayAndNightSetting(resources: Resources, webSettings: WebSettings)

        fun createLoginScreenIntent(activity: MailComposeActivity): Intent

        fun getIntentDataForPickFileFromCloudActivityContract(accountId: Long): IntentData

        fun isFirstTimeRun(accountId: Long): Boolean

        fun setFirstTimeRunFalse(accountId: Long)

        fun submitHandledCrash(exception: Exception, uuid: String)

        fun uploadViaMaildrop(uri: URI): Flow<MailDropUploadState>

        fun isConnectedToInternet(): Boolean

        fun showPinLockIfNeeded(activity: MailComposeActivity)

        fun parseMaildropStateToHtml(
            success: List<MailDropUploadState.Success>,
        ): String

        fun downloadBody(messageId: Long): Observable<Boolean>
    }

    /**
     * Takes one callback per upsell outcome and suspends, so call it from a coroutine.
     */
    interface InAppPurchaseModulePlugin {
        suspend fun resolveUpsellAction(
            accountId: Long,
            entryPoint: ComposeIapEntryPoint,
            onBuySubscriptionClick: () -> Unit,
            onStartFreeTrialClick: () -> Unit,
            onUpgradePlanClick: () -> Unit,
        )

        suspend fun isUpsellPossible(accountId: Long, entryPoint: ComposeIapEntryPoint): Boolean

        fun onUpsellSuccess(accountId: Long)
    }
}
