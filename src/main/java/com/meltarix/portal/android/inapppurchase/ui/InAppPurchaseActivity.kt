/*
 * Runs the in-app purchase screen. onCreate resolves an IapLaunchRequest from one of four intent
 * extras and wraps it in Params with the brand name and the fallback template. It then wires the
 * view model's dependencies by hand from the library component and sets the Compose content.
 * Effects from the view model are collected and turned into platform actions: the billing flow,
 * URLs, the connectivity panel, the activity result and finishing. Back and toolbar-home presses
 * go to the view model as Action.Back, so the activity finishes only when the view model emits
 * NavigateBack or PurchaseSuccess.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.ana.route.AppRoute
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser
import com.meltarix.portal.android.inapppurchase.fallback.FallbackManager
import com.meltarix.portal.android.inapppurchasenew.domain.billing.BillingOrchestrator
import com.meltarix.portal.android.inapppurchasenew.domain.content.ContentLoader
import com.meltarix.portal.android.inapppurchasenew.domain.legal.LegalInfoBuilder
import com.meltarix.portal.android.inapppurchasenew.domain.mapping.ProductCardMapper
import com.meltarix.portal.android.inapppurchasenew.domain.mapping.TrackingStateMapper
import com.meltarix.portal.android.inapppurchasenew.ui.screen.NewInAppPurchaseScreen
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.Action
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.Effect
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.NewInAppPurchaseViewModel
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.NewInAppPurchaseViewModelFactory
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Builds a Facade request from route query parameters, with flags fixed at 0 and "campaign" used
 * as entryPointId. A missing required key throws IllegalArgumentException from requireNotNull. A
 * value that is not a String throws ClassCastException.
 */
fun AppRoute.toIapLaunchRequest(): IapLaunchRequest.Facade {
    val accountUuid = requireNotNull(queryParams["accountUuid"]) as String
    val displayName = requireNotNull(queryParams["displayName"]) as String
    val campaign = requireNotNull(queryParams["campaign"]) as String
    val obfuscatedAccountId = requireNotNull(queryParams["obfuscatedAccountId"]) as String
    // "mc" is optional. A missing key stays null through the nullable cast.
    val mc = queryParams["mc"] as String?
    return IapLaunchRequest.Facade(
        accountUuid = accountUuid,
        displayName = displayName,
        entryPointId = campaign,
        obfuscatedAccountId = obfuscatedAccountId,
        mediaCode = mc,
        flags = 0,
    )
}

/**
 * Main screen of the In-App Purchase flow.
 *
 * Provides access to the list of products. Users are able to purchase additional product.
 */
class InAppPurchaseActivity : AppCompatActivity() {

    /**
     * viewModels reads the factory lazily on first access, so newViewModelFactory must be assigned
     * before anything touches newViewModel. onCreate assigns it before setContent and before the
     * effect collector runs.
     */
    val newViewModel: NewInAppPurchaseViewModel by viewModels { newViewModelFactory }

    lateinit var newViewModelFactory: NewInAppPurchaseViewModelFactory

    lateinit var externalUrlLauncher: ExternalUrlLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The branches are checked in order, so if several keys are present the first match wins.
        // A key whose value is missing or of another type yields null, which reaches the elvis and
        // throws.
        val entryPointRequest = when {
            intent.extras == null -> throw IllegalArgumentException("No extras provided")

            intent.extras!!.containsKey("entry_point_data") -> {
                IntentCompat.getParcelableExtra(intent, "entry_point_data", IapLaunchRequest.Cocos::class.java)
            }

            intent.extras!!.containsKey("facade_data") -> {
                IntentCompat.getParcelableExtra(intent, "facade_data", IapLaunchRequest.Facade::class.java)
            }

            intent.extras!!.containsKey("raw_json_data") -> {
                IntentCompat.getParcelableExtra(intent, "raw_json_data", IapLaunchRequest.RawJson::class.java)
            }

            intent.extras!!.containsKey("com.meltarix.portal.ana.ANA_INTERNAL_NAV_PATH") -> {
                val appRoute = IntentCompat.getSerializableExtra(
                    intent,
                    "com.meltarix.portal.ana.ANA_INTERNAL_NAV_PATH",
                    AppRoute::class.java,
                )
                appRoute?.toIapLaunchRequest()
            }

            else -> null
        } ?: throw IllegalArgumentException("Entry point intent data must be provided")
        // This reads string and raw resources through the activity, so it runs after
        // super.onCreate.
        val params = entryPointRequest.createAsParams()

        // Builds the view model dependencies from the library component
        val component = InAppPurchaseLibInitializer.component.inAppPurchaseComponentImpl
        val trackIapActionListener = component.trackIapActionListener
        val premiumTrackerAdapter = component.premiumTrackerAdapter
        val ioDispatcher = component.bindIoDispatcher
        val freeProducts = component.bindFreeProducts
        val productsRepo = ProductsRepo(component.provideIAPDatabaseProvider.get(), freeProducts, ioDispatcher)
        val loadProductsFacadeUseCase = LoadProductsFacadeUseCase(
            component.bindBillingApiProvider.get(),
            ProductsRepo(component.provideIAPDatabaseProvider.get(), freeProducts, ioDispatcher),
            component.provideIAPFacadesRepositoryProvider.get(),
            FallbackManager(TemplateParser()),
        )
        val productCardMapper = ProductCardMapper(
            LegalInfoBuilder(component.provideLegalTextParserProvider.get()),
            component.bindContext.resources,
        )
        val contentLoader = ContentLoader(
            productsRepo,
            loadProductsFacadeUseCase,
            productCardMapper,
            component.bindCrashManager,
            PremiumAnalyticsImpl(premiumTrackerAdapter, trackIapActionListener),
            component.remoteConfigsRepository,
        )
        val billingOrchestrator = BillingOrchestrator(component.bindBillingApiProvider.get(), component.bindIoScope)
        // The factory captures params, so the view model sees the request resolved above when it
        // is first created.
        newViewModelFactory = NewInAppPurchaseViewModelFactory(
            PremiumAnalyticsImpl(premiumTrackerAdapter, trackIapActionListener),
            params,
            billingOrchestrator,
            contentLoader,
            TrackingStateMapper,
        )
        externalUrlLauncher = ExternalUrlLauncher()
        setContent {
            // Both states are collected only while the lifecycle is at least STARTED, so the UI
            // stops collecting in the background.
            val newUiState by newViewModel.uiState.collectAsStateWithLifecycle()
            val toolbarState by newViewModel.toolbarState.collectAsStateWithLifecycle()
            NovaTheme {
                NewInAppPurchaseScreen(
                    state = newUiState,
                    topAppBarState = toolbarState,
                    flow = newViewModel.effect,
                    onAction = newViewModel::onAction,
                )
                // isAppearanceLightStatusBars = true means dark icons. They are used when the
                // system is not in dark theme, and SideEffect reapplies the setting after each
                // recomposition, for example when the theme changes.
                val useDarkIcons = !isSystemInDarkTheme()
                SideEffect {
                    WindowInsetsControllerCompat(window, window.decorView)
                        .isAppearanceLightStatusBars = useDarkIcons
                }
            }
        }
        // lifecycleScope uses Main.immediate, so this collector subscribes before Action.Load is
        // sent below. It keeps running until the activity is destroyed, and effects are handled
        // one at a time in emission order.
        lifecycleScope.launch {
            newViewModel.effect.collect { effect ->
                when (effect) {
                    is Effect.LaunchBilling -> effect.billingApi.launchBillingFlow(
                        this@InAppPurchaseActivity,
                        effect.params,
                        effect.payload,
                    )
                    is Effect.OpenUrl -> openUrl(effect.url)
                    // This effect needs no activity-side action and is ignored here.
                    Effect.ForceOnePagerExpose -> Unit
                    Effect.ShowNetworkErrorSnackbar -> {
                        val intent = Intent().apply {
                            // From API 29 the connectivity settings panel opens over the app.
                            // Older versions fall back to the full Wi-Fi settings screen.
                            action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Settings.Panel.ACTION_INTERNET_CONNECTIVITY
                            } else {
                                Settings.ACTION_WIFI_SETTINGS
                            }
                        }
                        val panelIntent = intent
                        // resolveActivity returns null when no activity handles the action, and
                        // startActivity is skipped. Without this check, ActivityNotFoundException
                        // would end the effect collector.
                        if (panelIntent.resolveActivity(packageManager) != null) {
                            startActivity(panelIntent)
                        }
                    }
                    is Effect.ShowError -> Timber.e("Purchase error with code ${effect.code}: ${effect.message}")
                    is Effect.PurchaseSuccess -> {
                        // These extra keys are the ones
                        // InAppPurchaseActivityResultContract.parseResult reads. Renaming either
                        // one makes parseResult throw on success.
                        val result = Intent().apply {
                            putExtra("account_uuid", effect.result.accountUuid)
                            putExtra("purchased_sku", effect.result.purchasedSku)
                        }
                        // RESULT_OK is the only code parseResult maps to PurchaseSuccess.
                        setResult(RESULT_OK, result)
                        finish()
                    }

                    is Effect.NavigateBack -> finish()
                }
            }
        }
        // The initial load starts only after the factory, the content and the effect collector are
        // in place.
        newViewModel.onAction(Action.Load)
        // The callback takes over system back for as long as the activity lives, so back never
        // finishes the activity directly.
        onBackPressedDispatcher.addCallback(this) {
            newViewModel.onAction(Action.Back)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button follows the same Action.Back path as the system back button.
        if (item.itemId == android.R.id.home) {
            newViewModel.onAction(Action.Back)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Params holds everything the view model factory needs from the launch: the request, the
     * fallback template text and the brand name.
     */
    data class Params(
        val iapLaunchRequest: IapLaunchRequest,
        val fallbackJson: String,
        val brandName: String,
    )

    fun IapLaunchRequest.createAsParams(): Params {
        val iapNewBrandName = getString(R.string.in_app_brand)
        /**
         * The whole raw resource is read into a String as UTF-8, and use closes the stream even if
         * reading throws.
         */
        val useLockTypeDashboard = resources.openRawResource(R.raw.fallback_template)
            .bufferedReader().use { it.readText() }
        return Params(
            iapLaunchRequest = this,
            fallbackJson = useLockTypeDashboard,
            brandName = iapNewBrandName,
        )
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // With NO_HISTORY, the opened activity is not kept in the back stack once the user
            // leaves it.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        }
        // If no app can handle the URL, the exception is swallowed and nothing opens.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can handle the URL, nothing is opened
        }
    }

    companion object {
        /**
         * Creates In App purchase screen intent.
         */
        @JvmStatic
        fun newInstance(context: Context, request: IapLaunchRequest): Intent {
            // The when is exhaustive over the three request types. Each key here must match a key
            // onCreate checks; route-based launches bypass this builder.
            val bundle = when (request) {
                is IapLaunchRequest.Cocos -> bundleOf("entry_point_data" to request)
                is IapLaunchRequest.Facade -> bundleOf("facade_data" to request)
                is IapLaunchRequest.RawJson -> bundleOf("raw_json_data" to request)
            }
            val intent = Intent(context, InAppPurchaseActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
