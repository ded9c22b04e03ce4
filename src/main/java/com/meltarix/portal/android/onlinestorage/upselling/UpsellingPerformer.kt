/*
 * Picks one of two upselling routes from UpsellingConfig.isUsingOttUpselling: an in-app purchase
 * flow started through a registered activity result launcher, or an OTT route that opens a URL
 * chosen per entry point, either through OTTJumpHandler or a custom tab. setupIapLauncher must run
 * during Activity/Fragment initialization before any call reaches the IAP path, because
 * iapLauncher is the only mutable state here and startIapFlow throws while it is null. The
 * availability checks follow the same switch. Purchase results come back through the launcher
 * callback, which shows a dialog and schedules workers on success and tracks some failures.
 */
package com.meltarix.portal.android.onlinestorage.upselling

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.ui.model.asIntent
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.inapppurchase.IapResultDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker

import java.net.URI

import okhttp3.OkHttpClient

import timber.log.Timber

class UpsellingPerformer(
    private val customTabsLauncher: CustomTabsLauncher,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    @StandardHttpClient private val okHttpClient: OkHttpClient,
    private val context: Context,
    private val ottJumpHandler: OTTJumpHandler,
    private val upsellingConfig: UpsellingConfig,
    private val tracker: Tracker
) {

    /**
     * Null until setupIapLauncher runs and replaced on every later call, so only the most recently
     * registered caller receives IAP results.
     */
    private var iapLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Must be called before calling [startUpsellFlow]. It is intended to be called as part of
     * the Activity/Fragment initialization.
     * @param activityResultCaller this [activityResultCaller] should be an Activity or Fragment
     */
    fun setupIapLauncher(activityResultCaller: ActivityResultCaller, fragmentManager: FragmentManager) {
        // Registration has to happen while the caller is being initialized, before it is started,
        // which is why this cannot be deferred to startUpsellFlow; the callback uses the
        // fragmentManager captured here.
        iapLauncher = activityResultCaller.registerForActivityResult(InAppPurchaseActivityResultContract()) { iapResult ->
            when (iapResult) {
                is InAppPurchaseActivityResult.PurchaseSuccess -> {
                    // If show throws, the catch skips both enqueue calls below, so no worker is
                    // scheduled for that purchase.
                    try {
                        IapResultDialog().show(fragmentManager, "IapResultDialog")
                        // After a successful purchase, DownloadPclConfigWorker runs once with no
                        // delay and PendingUploadRestarterWorker is scheduled with a delay.
                        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(DownloadPclConfigWorker::class.java))
                        PendingUploadRestarterWorker.Enqueuer(context).enqueueWithDelay()
                    } catch (e: IllegalStateException) {
                        // The exception is reported as handled instead of rethrown, so a bad host
                        // state does not crash the app from inside the result callback.
                        CrashInfo.submitHandledCrash(
                            "The activity which hosts the IAP dialog was likely in a wrong state, could not show the success dialog",
                            e
                        )
                    }
                }
                // Only these failure results are tracked, with the result's name as errtype. Any
                // other result is ignored.
                InAppPurchaseActivityResult.Error.NoProducts,
                InAppPurchaseActivityResult.Error.ExceptionThrown,
                InAppPurchaseActivityResult.Error.Unknown -> {
                    // The errtype value is built from iapResult's toString through the string
                    // template.
                    tracker.callTracker(
                        TrackerSection.INFO_IAP_UPSELLING_FAILURE,
                        "errtype=$iapResult"
                    )
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Under OTT this returns true for every entry point without looking at the account, although
     * startOttFlow only launches for three entry point types.
     */
    suspend fun isUpsellingEntryPointAvailable(entryPoint: UpsellingEntryPoint): Boolean {
        return if (!upsellingConfig.isUsingOttUpselling) {
            isIapUpsellingAvailable(entryPoint)
        } else {
            true
        }
    }

    /**
     * The IAP library is queried with entryPoint.iapIdentifier only when the account check passes;
     * otherwise the result is false without calling the library.
     */
    suspend fun isIapUpsellingAvailable(entryPoint: UpsellingEntryPoint): Boolean =
        if (isIapAvailableForCurrentAccount(entryPoint)) {
            InAppPurchaseLibInitializer.iapComponent.provideApi()
                .isEntryPointAvailable(entryPoint.iapIdentifier)
        } else {
            false
        }

    /**
     * Always false under OTT, so isIapUpsellingAvailable is false there while
     * isUpsellingEntryPointAvailable is true. Otherwise a selected account with a non-null IAP
     * user id is enough, even an empty one, which startIapFlow later rejects silently.
     */
    fun isIapAvailableForCurrentAccount(entryPoint: UpsellingEntryPoint): Boolean {
        return if (!upsellingConfig.isUsingOttUpselling) {
            val selectedAccount = onlineStorageAccountManager.selectedAccount
            selectedAccount?.obfuscatedIapUserId != null
        } else {
            false
        }
    }

    /**
     * Routes by the same config flag as the availability checks; the activity is used only on the
     * OTT route.
     */
    fun startUpsellFlow(entryPoint: UpsellingEntryPoint, activity: FragmentActivity) {
        if (upsellingConfig.isUsingOttUpselling) {
            startOttFlow(entryPoint, activity)
        } else {
            startIapFlow(entryPoint)
        }
    }

    /**
     * Skips the config check and always takes the IAP route, even when OTT is configured;
     * setupIapLauncher is still required.
     */
    fun startIapFlowFromPcl(entryPoint: UpsellingEntryPoint) {
        startIapFlow(entryPoint)
    }

    private fun startIapFlow(upsellingEntryPoint: UpsellingEntryPoint) {
        // The property is copied into a local so it can be smart cast. The null check comes before
        // the account checks, so a missing setup throws even when there is no selected account.
        val iapLauncher = this.iapLauncher
            ?: throw IllegalStateException("The IAP launcher was not set up before calling the upselling flow. Make sure to call setupIapLauncher()")

        // With no selected account the flow ends silently.
        val selectedAccount = onlineStorageAccountManager.selectedAccount ?: return
        // A null or empty IAP user id also ends the flow silently, without launching anything.
        val obfuscatedIapUserId = selectedAccount.obfuscatedIapUserId?.takeIf { it.isNotEmpty() } ?: return
        val hostAccount = selectedAccount.toHostAccount()
        // The request carries the host account uuid, the login name, the entry point's
        // iapIdentifier and the IAP user id, then null and 0 for its last two arguments.
        iapLauncher.launch(
            IapLaunchRequest.Facade(
                hostAccount.uuid,
                selectedAccount.loginName,
                upsellingEntryPoint.iapIdentifier,
                obfuscatedIapUserId,
                null,
                0
            ).asIntent()
        )
    }

    private fun startOttFlow(upsellingEntryPoint: UpsellingEntryPoint, activity: FragmentActivity) {
        val upsellUrl: String
        val campaignId: String
        // Only Notification, AccountInfo and UploadQueue have a URL and campaign string resource;
        // any other entry point is logged as an error and nothing is launched.
        when (upsellingEntryPoint) {
            is UpsellingEntryPoint.Notification -> {
                upsellUrl = activity.getString(R.string.cloud_notification_upselling_uri)
                campaignId = activity.getString(R.string.cloud_ott_upsell_campaign_notifications)
            }
            is UpsellingEntryPoint.AccountInfo -> {
                upsellUrl = activity.getString(R.string.cloud_account_info_upselling_uri)
                campaignId = activity.getString(R.string.cloud_ott_upsell_campaign_account_info)
            }
            is UpsellingEntryPoint.UploadQueue -> {
                upsellUrl = activity.getString(R.string.cloud_upload_queue_upselling_uri)
                campaignId = activity.getString(R.string.cloud_ott_upsell_campaign_upload_queue)
            }
            else -> {
                Timber.e("Cant launch OTT for the entrypoint: ${upsellingEntryPoint::class.java.simpleName}")
                return
            }
        }

        if ("ottjump" == URI.create(upsellUrl).scheme) {
            // The handler receives the selected account as a host account, the activity's fragment
            // manager and the toolbar colour resolved from the theme.
            ottJumpHandler.doOTTJump(
                upsellUrl,
                campaignId,
                onlineStorageAccountManager.selectedAccount!!.toHostAccount(),
                activity.supportFragmentManager,
                activity.resolveColorAttribute(R.attr.colorToolbar)
            )
        } else {
            // Any scheme other than ottjump is opened as a web page in a custom tab.
            customTabsLauncher.launch(activity, upsellUrl)
        }
    }
}
