/*
 * Runs one in-app purchase upsell for the selected account inside a transparent, edge-to-edge
 * activity. onCreate takes its dependencies from the application component and restores whether
 * the flow already started. onStart then checks the account and launches the purchase screen at
 * most once. The purchase result is written to CloudAccessGate.purchaseCompleted, which cloud
 * access flows read. A failed or cancelled result finishes the activity at once, while a success
 * waits for a fragment result under RESULT_KEY before finishing.
 */
package com.meltarix.portal.android.onlinestorage.upselling

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.ui.model.asIntent
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.premium.CloudUpsellManager
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class AustriaLevyUpsellActivity : AppCompatActivity() {

    private lateinit var cloudUpsellManager: CloudUpsellManager
    private lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    private lateinit var ioDispatcher: CoroutineContext

    private lateinit var cloudAccessGate: CloudAccessGate

    /**
     * Kept in the saved instance state, so a recreated activity, for example after rotation while
     * the purchase screen is open, does not launch a second purchase.
     */
    private var hasStartedUpsellFlow = false
    /**
     * Blocks a second launch from repeated onStart calls in the same instance before the coroutine
     * has set hasStartedUpsellFlow.
     */
    private var launchJob: Job? = null

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val iapLauncher = registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
        cloudUpsellManager.handleUpsellResult(result, supportFragmentManager)
        val purchaseSuccess = result is InAppPurchaseActivityResult.PurchaseSuccess
        CloudAccessGate.purchaseCompleted.value = purchaseSuccess
        // On success the activity only records RESULT_OK and stays open; it finishes later through
        // the RESULT_KEY listener set up in onCreate.
        if (purchaseSuccess) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = ComponentProvider.getApplicationComponent()
        cloudUpsellManager = appComponent.cloudUpsellManager()
        onlineStorageAccountManager = appComponent.onlineStorageAccountManager
        ioDispatcher = appComponent.dispatcherComponent.ioDispatcher()

        cloudAccessGate = appComponent.cloudAccessGate
        // A fresh start has no bundle, so the flag defaults to false and the upsell is allowed to
        // launch.
        hasStartedUpsellFlow = savedInstanceState?.getBoolean(KEY_HAS_STARTED_UPSELL_FLOW) ?: false

        // Initialize transparent and edge to edge background.
        enableEdgeToEdge()
        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS exists from API 30, so older releases fall back
            // to SHORT_EDGES.
            val layoutInDisplayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            if (attributes.layoutInDisplayCutoutMode != layoutInDisplayCutoutMode) {
                attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
                // Assigning attributes back to the window makes it apply the changed cutout mode,
                // which changing the object alone does not do.
                attributes = attributes
            }

            // The contrast-enforcement flags exist only from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        supportFragmentManager.setFragmentResultListener(RESULT_KEY, this) { _, _ ->
            // finish this Activity once all its child Activity is done and the user has
            // dismissed the IAP result dialog.
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_HAS_STARTED_UPSELL_FLOW, hasStartedUpsellFlow)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (!hasStartedUpsellFlow && launchJob == null) {
            launchJob = lifecycleScope.launch {
                val selectedAccountCombined = onlineStorageAccountManager.selectedAccount
                val obfuscatedAccountId = selectedAccountCombined?.preferences
                    ?.getString("OBFUSCATED_IAP_USER_ID", null)?.takeIf { it.isNotEmpty() }
                val accountUuid = selectedAccountCombined?.hostAccount?.uuid
                val displayName = selectedAccountCombined?.loginName
                val mediaCode = ComponentProvider.getApplicationComponent().upsellingLabelBuilder
                    .mediaCode(IapCampaign.AustriaLevyExit)

                // Finishing without setResult leaves the activity's default RESULT_CANCELED, and
                // purchaseCompleted keeps its current value.
                if (selectedAccountCombined == null ||
                    !selectedAccountCombined.moduleAccountCapabilities.upsellEnabled()
                ) {
                    // Can not launch IAP, bail out.
                    finish()
                } else if (obfuscatedAccountId == null || accountUuid == null || displayName == null) {
                    Timber.e(
                        "Can not launch Austria Levy upsell, required attribute was null: " +
                            "obfuscatedAccountId=${obfuscatedAccountId}, accountUuid=${accountUuid}, " +
                            "displayName=${displayName}"
                    )
                    finish()
                } else {
                    // The entry point id is fixed for this upsell, and mediaCode comes from the
                    // AustriaLevyExit campaign.
                    val iapLaunchRequest = IapLaunchRequest.Facade(
                        accountUuid = accountUuid,
                        displayName = displayName,
                        entryPointId = "premium_cloud_paywall_cloud_at",
                        obfuscatedAccountId = obfuscatedAccountId,
                        mediaCode = mediaCode,
                        flags = 0,
                    )

                    // Mark the flow as started so it is not launched again
                    hasStartedUpsellFlow = true
                    iapLauncher.launch(iapLaunchRequest.asIntent())
                }
            }
        }
    }

    companion object {
        /**
         * Public so the code that shows the result dialog can post a fragment result under this
         * key and close the activity.
         */
        const val RESULT_KEY = "iap_result_dialog_dismissed"

        private const val KEY_HAS_STARTED_UPSELL_FLOW = "has_started_upsell_flow"
    }
}
