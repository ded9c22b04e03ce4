/*
 * Bridges PCL action callbacks to the host activity. Plain intents are started directly. In-app
 * purchase requests are resolved to an account, checked against the upsell feature and turned into
 * an entry-point request, which the registered result launcher opens. If that request cannot be
 * built, a snackbar is shown over the activity's content view or the failure is logged. When the
 * purchase screen returns, onInAppPurchaseResult may open provisioning and always enqueues the
 * PACS and PCL refresh workers.
 */
package com.meltarix.portal.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.ui.model.asIntent
import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.mail.R
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter
import com.meltarix.portal.worker.PacsRequestWorker
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Executes PCL actions (activity intents and in-app purchase flows) on behalf of the host activity.
 */
class PCLActionHandler(
    val accountIdGetter: HostActivity,
    val activityIapDelegate: IapJavaAdapter,
    val injectedPreferences: Preferences,
    val navigationFactory: PremiumProvisionNavigationFactory,
    val upsellFeature: UpsellFeature
) : MailPCLActionExecutor.PCLActionExecutorCallback {

    /**
     * Same object as accountIdGetter under a second name; it supplies both the current account id
     * and the context used for intents, strings and workers.
     */
    val activity: HostActivity = accountIdGetter

    /**
     * Must be assigned before startInAppPurchaseActivity builds a request, otherwise launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>

    override fun startActivityIntent(intent: Intent) {
        // Every failure is caught here and logged at warn level.
        runCatching {
            activity.startActivity(intent)
        }.onFailure { e ->
            when (e) {
                is ActivityNotFoundException -> Timber.w(e, "No activity found")
                else -> Timber.w(e, "Could not start activity")
            }
        }
    }

    override fun startCustomTabs(uri: Uri) {
        activity.customTabsLauncher.launch(activity, uri.toString())
    }

    @Deprecated(message = "replaced with explicit account in 'startInAppPurchaseActivity'")
    override fun startInAppPurchaseActivity(accountId: Long?, flow: String?, upsellSource: Int?) {
        // A null id means the host's current account; if neither lookup finds an account, nothing
        // happens.
        if (accountId == null) {
            injectedPreferences.getAccount(accountIdGetter.accountId)
        } else {
            // fall back to the current account if the requested one is unknown
            injectedPreferences.getAccount(accountId!!)
                ?: injectedPreferences.getAccount(accountIdGetter.accountId)
        }?.let { account ->
            startInAppPurchaseActivity(account, flow, upsellSource)
        }
    }

    fun startInAppPurchaseActivity(
        account: Account,
        flow: String?,
        upsellSource: Int?
    ) {
        val accountObject = AccountValue.AccountObject(account)

        // Throws IllegalStateException when the upsell feature reports that this account may not
        // upsell, so callers have to check beforehand.
        check(upsellFeature.isUpsellPossibleBlocking(accountObject)) { "Start IAP called with account that doesnt allow it" }

        // A null flow becomes an empty entry point; the result either carries a launch request,
        // which becomes the intent for the purchase screen, or a failure handled below.
        activityIapDelegate
            .iapEntryPointDataCreator
            .createEntryPointData(
                account = account,
                entryPoint = flow.orEmpty(),
                productNameStringResource = null,
            )
            .onSuccess { iapLaunchRequest ->
                inAppPurchaseActivityLauncher.launch(iapLaunchRequest.asIntent())
            }.onFailure { iapFailure ->
                when (iapFailure) {
                    /**
                     * The purchase id for this user is not available
                     */
                    is IapLaunchFailure.ObfuscatedUuidNotAvailable -> {
                        val message = activity.getString(R.string.iap_error_user_id_empty)

                        // The snackbar appears only if the activity has a content view; otherwise
                        // the message is dropped.
                        activity
                            .findViewById<View>(android.R.id.content)
                            ?.let { view ->
                                Snackbar
                                    .make(view, message, Snackbar.LENGTH_LONG)
                                    .also { snackbar -> ColoredSnackbar.initSnackBar(view, snackbar) }
                                    .show()
                            }
                    }
                    else -> Timber.d(iapFailure)
                }
            }
    }

    /**
     * Result of the purchase screen opened by startInAppPurchaseActivity. A provisional purchase
     * also opens the provisioning screen when the factory gives an intent; the PACS and PCL
     * workers are enqueued for every result, as the folder-management screen does.
     */
    fun onInAppPurchaseResult(skuInformation: PurchasedSkuInformation) {
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed and may start only after the workers below are enqueued.
        if (skuInformation is PurchasedSkuInformation.Provisional) {
            activity.lifecycleScope.launch {
                navigationFactory.createIntent(activity)?.let { activity.startActivity(it) }
            }
        }
        PacsRequestWorker.Enqueuer(activity).enqueue(accountIdGetter.accountId, true)
        RequestPCLWorker.Enqueuer(activity).enqueueDelayed()
    }
}
