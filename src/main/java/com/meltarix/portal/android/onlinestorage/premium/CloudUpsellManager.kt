/*
 * Decides whether an in-app purchase upsell can be offered for the selected online storage
 * account, and launches it. getUpsellAvailability maps the account's upsell capability and host
 * brand to one of three modes. isUpsellAvailable and launchUpsell both branch on that mode.
 * MAIL_COM always shows the offer and launches the purchase screen directly through an intent.
 * SMART_ENTRY_POINTS relies on the entry point manager's per-entry-point info and its Ana URI, and
 * NOT_SUPPORTED hides the offer and skips the launch. handleUpsellResult takes a purchase screen's
 * result and acts on it.
 */
package com.meltarix.portal.android.onlinestorage.premium

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult.Error.BillingClientConnection
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult.Error.ExceptionThrown
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult.Error.NoProducts
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult.Error.Unknown
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult.PurchaseSuccess
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.ui.model.asIntent
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.inapppurchase.IapResultDialog
import com.meltarix.portal.android.onlinestorage.premium.UpsellAvailability.MAIL_COM
import com.meltarix.portal.android.onlinestorage.premium.UpsellAvailability.NOT_SUPPORTED
import com.meltarix.portal.android.onlinestorage.premium.UpsellAvailability.SMART_ENTRY_POINTS
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

/**
 * Holds no state of its own, so each call reads the currently selected account again and results
 * follow any change of selection.
 */
class CloudUpsellManager(
    private val anaGeneralResolver: AnaGeneralResolver,
    private val entryPointManager: EntryPointManager,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val quotaUploadRestarter: QuotaUploadRestarter,
) {

    /**
     * Returns NOT_SUPPORTED unless an account is selected and its capabilities report upsell as
     * enabled; missing capabilities count as disabled.
     */
    fun getUpsellAvailability(): UpsellAvailability {
        val selectedAccount = onlineStorageAccountManager.selectedAccount ?: return NOT_SUPPORTED

        val upsellEnabled = selectedAccount.moduleAccountCapabilities?.upsellEnabled() ?: false
        if (!upsellEnabled) {
            return NOT_SUPPORTED
        }

        // Host account brand id; without a selected account it falls back to 4, which is not supported
        val brand = onlineStorageAccountManager.selectedAccount?.hostAccount?.brand ?: 4

        // For example, a host brand of 5 yields SMART_ENTRY_POINTS, while a brand of 3 yields
        // NOT_SUPPORTED.
        return when (brand) {
            2 -> MAIL_COM
            0, 1, 5 -> SMART_ENTRY_POINTS
            else -> NOT_SUPPORTED
        }
    }

    /**
     * Only a successful purchase has side effects; every error result is just logged. A null
     * result (the purchase screen ended without one) does nothing.
     */
    fun handleUpsellResult(result: InAppPurchaseActivityResult?, manager: FragmentManager) {
        when (result) {
            is PurchaseSuccess -> {
                // The purchase is reported only while the entry point feature is enabled, but the
                // dialog and the re-upload request happen either way.
                if (entryPointManager.featureEnabled) {
                    entryPointManager.onPurchasePerformed(result.accountUuid)
                }
                IapResultDialog().show(manager, "IapResultDialog")
                // Asks the restarter to trigger pending re-uploads, passing a one-minute duration.
                quotaUploadRestarter.triggerPendingReupload(1.toDuration(DurationUnit.MINUTES))
            }
            // Exception and billing connection failures are logged at error level, while missing
            // products and unknown results are logged only as warnings.
            ExceptionThrown -> Timber.e("Exception thrown")
            BillingClientConnection -> Timber.e("Billing client connection error")
            NoProducts -> Timber.w("No products found")
            Unknown -> Timber.w("Unknown result")
            null -> Unit
        }
    }

    /**
     * In SMART_ENTRY_POINTS mode, each EntryPointInfo emitted for this entry point and account
     * becomes its display flag. The other modes emit a single constant value and complete.
     */
    fun isUpsellAvailable(point: EntryPoint, accountUuid: String?): Flow<Boolean> {
        return when (getUpsellAvailability()) {
            SMART_ENTRY_POINTS -> UpsellAvailableFlow(entryPointManager.infoForEntryPoint(point, accountUuid))
            MAIL_COM -> flowOf(true)
            NOT_SUPPORTED -> flowOf(false)
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend fun launchUpsell(
        context: Context,
        point: EntryPoint,
        launcher: ActivityResultLauncher<Intent>,
        dispatcher: AnaDispatcher,
    ) {
        // Nothing is launched when upsell is NOT_SUPPORTED, and the error is only logged.
        val upsellAvailability = getUpsellAvailability()
        if (upsellAvailability == NOT_SUPPORTED) {
            Timber.e("Upsell is not supported for the current brand, skipping upsell launch")
            return
        }

        val selectedAccount = onlineStorageAccountManager.selectedAccount

        // An empty stored IAP user id is turned into null, so it fails the check below just like a
        // missing one.
        val obfuscatedAccountId = selectedAccount?.preferences?.getString("OBFUSCATED_IAP_USER_ID", null)
            ?.ifEmpty { null }
        val accountUuid = selectedAccount?.hostAccount?.uuid
        val displayName = selectedAccount?.loginName

        // All four values must be present before either launch path runs; the log line includes
        // each value so the missing one can be identified.
        if (selectedAccount == null || obfuscatedAccountId == null || accountUuid == null || displayName == null) {
            Timber.e("Can not launch upsell, required attribute was null: selectedAccount=$selectedAccount, obfuscatedAccountId=$obfuscatedAccountId, accountUuid=$accountUuid, displayName=$displayName")
            return
        }

        // MAIL_COM launches through the launcher directly, without consulting the entry point
        // manager or the resolver.
        if (upsellAvailability == MAIL_COM) {
            // The media code is null when the entry point has no IapCampaign mapping or its
            // campaign has no MAILCOM code; the launch still goes ahead with a null code.
            val mediaCode =
                point.toIapCampaign()?.mediaCodes?.get(Tracking2Brand.MAILCOM)

            // toFacadeIapCampaign throws for any entry point outside its six mapped values, so
            // this path works only for those cloud entry points.
            return launcher.launch(
                IapLaunchRequest.Facade(
                    accountUuid = accountUuid,
                    displayName = displayName,
                    entryPointId = point.toFacadeIapCampaign(),
                    obfuscatedAccountId = obfuscatedAccountId,
                    mediaCode = mediaCode,
                    flags = 0,
                ).asIntent(),
            )
        }

        // Takes only the first EntryPointInfo, suspending until one is emitted or the flow ends.
        // An empty flow, a missing configuration or a missing URI all end the launch with a
        // warning.
        val anaUri = entryPointManager.infoForEntryPoint(point, accountUuid)
            .firstOrNull()
            ?.configuration
            ?.anaUri

        if (anaUri == null) {
            Timber.w("No Ana URI found for entry point $point")
            return
        }

        // Both query parameters are optional; an absent one is null here and is dropped from the
        // starting points below.
        val campaign = anaUri.getQueryParameter("target")
        val mc = anaUri.getQueryParameter("mc")

        // Null values are filtered out before the non-null assertion, so the assertion cannot
        // fail. For example, a URI without mc yields a map of four entries.
        val startingPoints: Map<String, String> = mapOf(
            "accountUuid" to accountUuid,
            "displayName" to displayName,
            "campaign" to campaign,
            "obfuscatedAccountId" to obfuscatedAccountId,
            "mc" to mc,
        ).filter { it.value != null }
            .mapValues { it.value!! }

        val target = anaUri.toTargetUri()

        // The resolver combines the target URI with the starting points, and the dispatcher then
        // acts on the resolution, with the launcher passed along.
        val resolution = anaGeneralResolver.resolve(target, startingPoints)

        dispatcher.dispatch(resolution, context, listOf(launcher))
    }

    /**
     * Any other entry point returns null, which only leaves the media code empty.
     */
    private fun EntryPoint.toIapCampaign(): IapCampaign? = when (this) {
        EntryPoint.CLOUD_NAV_DRAWER -> IapCampaign.NavDrawer
        EntryPoint.CLOUD_PROFILE -> IapCampaign.AccountInfo
        EntryPoint.CLOUD_UPLOAD_QUEUE -> IapCampaign.Queue
        EntryPoint.CLOUD_NOTIFICATION_QUOTA_EXCEEDED -> IapCampaign.Notification
        EntryPoint.CLOUD_PREMIUM_SETTINGS_PHOTO_BACKUP_ACTIVATED_QUOTA_EXCEEDED -> IapCampaign.PhotoBackupActivation
        EntryPoint.CLOUD_PREMIUM_CLOUD_PHOTO_BACKUP_STATUS_QUOTA_EXCEEDED -> IapCampaign.TimelineBackupDialog

        else -> {
            /* these entry points are unknown to cloud or not supported, ignore */
            null
        }
    }

    /**
     * Unlike toIapCampaign, an unmapped entry point is not ignored here: error() throws an
     * IllegalStateException.
     */
    private fun EntryPoint.toFacadeIapCampaign(): String = when (this) {
        EntryPoint.CLOUD_NAV_DRAWER -> "cloud_navdrawer"
        EntryPoint.CLOUD_PROFILE -> "cloud_profile"
        EntryPoint.CLOUD_UPLOAD_QUEUE -> "cloud_upload_queue"
        EntryPoint.CLOUD_NOTIFICATION_QUOTA_EXCEEDED -> "cloud_notification"
        EntryPoint.CLOUD_PREMIUM_SETTINGS_PHOTO_BACKUP_ACTIVATED_QUOTA_EXCEEDED -> "premium_cloud_settings_photobackup_activated_quotaExceeded"
        EntryPoint.CLOUD_PREMIUM_CLOUD_PHOTO_BACKUP_STATUS_QUOTA_EXCEEDED -> "premium_cloud_photobackup_status_quotaExceeded"

        else -> error("Entry point $this not supported in cloud!")
    }
}
