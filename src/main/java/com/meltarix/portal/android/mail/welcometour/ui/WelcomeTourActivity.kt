/*
 * Hosts the welcome tour: onCreate wires the use cases and ports from the module's injection
 * component into a factory for WelcomeTourViewModel, then renders the view model's state with
 * Compose. One-off commands from the view model flow back here and become an in-app purchase
 * launch, a navigation to HostActivity, or a short error toast. The purchase result is handed back
 * through a registered activity-result launcher. The order inside onCreate matters: the factory
 * must be set before the view model is first read, and the launchers are registered while the
 * activity is being created.
 */
package com.meltarix.portal.android.mail.welcometour.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.mail.welcometour.R
import com.meltarix.portal.android.mail.welcometour.WelcomeTourModule
import com.meltarix.portal.android.mail.welcometour.data.OrderingCatalogRepositoryImpl
import com.meltarix.portal.android.mail.welcometour.data.definition.ScreenDefinitionRepositoryProvider
import com.meltarix.portal.android.mail.welcometour.domain.BuildTourListUseCase
import com.meltarix.portal.android.mail.welcometour.domain.GetScreenDefinitionUseCase
import com.meltarix.portal.android.mail.welcometour.domain.GetWelcomeTourPagesUseCase
import com.meltarix.portal.android.mail.welcometour.domain.SelectTourOrderingUseCase
import com.meltarix.portal.android.mail.welcometour.domain.ports.GmxU30ResolverImpl
import com.meltarix.portal.android.mail.welcometour.domain.ports.NotificationPermissionA13ResolverImpl
import com.meltarix.portal.android.mail.welcometour.permissions.WelcomeTourPermissionManager
import com.meltarix.portal.android.mail.welcometour.ports.eligibility.ScreenEligibilityProviderImpl
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.ui.HostActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WelcomeTourActivity : AppCompatActivity() {

    /**
     * Created lazily on first access, so viewModelFactory must already be assigned by then;
     * onCreate assigns it before anything touches viewModel.
     */
    private val viewModel: WelcomeTourViewModel by viewModels { viewModelFactory }

    /**
     * All four lateinit fields are assigned only in onCreate; reading one before that throws.
     */
    private lateinit var viewModelFactory: WelcomeTourViewModelFactory
    private lateinit var permissionManager: WelcomeTourPermissionManager
    private lateinit var iapLauncher: ActivityResultLauncher<Intent>
    private lateinit var navigationFactory: PremiumProvisionNavigationFactory

    @Composable
    fun InitPermissionLauncher() {
        // The lambda reports whether every requested permission is currently granted; for an empty
        // list, all() returns true.
        permissionManager.InitPermissionLaunchers { requestedPermissions ->
            requestedPermissions.all { permission ->
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    @Composable
    fun LoadingComposable() {
        // Fills the screen, inset by the theme's medium spacing, with the indicator centred.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(LocalNovaSpacing.current.m),
            contentAlignment = Alignment.Center,
        ) {
            NovaLoadingIndicator()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val injectionComponent = WelcomeTourModule.welcomeTourInjectionComponent
        val appContext = injectionComponent.appContext

        // Every dependency comes from the injection component or is built here;
        // GetScreenDefinitionUseCase is constructed separately for the pages use case and for the
        // factory itself.
        this@WelcomeTourActivity.viewModelFactory = WelcomeTourViewModelFactory(
            getWelcomeTourPagesUseCase = GetWelcomeTourPagesUseCase(
                ioDispatcher = injectionComponent.ioDispatcher,
                orderingUseCase = SelectTourOrderingUseCase(
                    GmxU30ResolverImpl(
                        dataStore = injectionComponent.welcomeTourDataStoreImplProvider.get(),
                    ),
                    NotificationPermissionA13ResolverImpl(appContext),
                ),
                buildTourListUseCase = BuildTourListUseCase(
                    orderingCatalogRepository = OrderingCatalogRepositoryImpl(),
                    screenEligibilityProvider = ScreenEligibilityProviderImpl(injectionComponent.pageEligibilityManager),
                ),
                getScreenDefinitionUseCase = GetScreenDefinitionUseCase(ScreenDefinitionRepositoryProvider()),
            ),
            getScreenDefinitionUseCase = GetScreenDefinitionUseCase(ScreenDefinitionRepositoryProvider()),
            activationPort = injectionComponent.activationPort,
            permissionManager = injectionComponent.welcomeTourPermissionManagerProvider.get(),
            premiumPort = injectionComponent.premiumPort,
            tracker = injectionComponent.tracker,
            errorTracker = injectionComponent.errorTracker,
            rebrandingFeatureProvider = injectionComponent.rebrandingFeatureProvider,
            screenUiDefinitionMapper = ScreenUiDefinitionMapper(appContext),
            accountManager = injectionComponent.accountManager,
            timeProvider = TimeProvider(),
        )

        // Taken from the provider again, so whether it is the same object the factory received
        // depends on that provider.
        this@WelcomeTourActivity.permissionManager =
            injectionComponent.welcomeTourPermissionManagerProvider.get()
        this@WelcomeTourActivity.navigationFactory =
            injectionComponent.premiumProvisionNavigationFactory

        // Called after the factory and managers are set, so nothing created during super.onCreate
        // can reach an unassigned field.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Back presses are consumed so the tour cannot be left with the back button
        onBackPressedDispatcher.addCallback(this) {
            viewModel
        }

        lifecycleScope.launch {
            // collectLatest cancels the handling of a previous command if a new one arrives before
            // it finishes; the collection stops when the activity's lifecycle scope is cancelled.
            viewModel.commands.collectLatest { cmd ->
                when (cmd) {
                    is WelcomeTourCommands.OpenIapLandingPage -> {
                        iapLauncher.launch(
                            InAppPurchaseActivity.newInstance(this@WelcomeTourActivity, cmd.iapLaunchRequest),
                        )
                    }

                    WelcomeTourCommands.NavigateToHostActivity -> {
                        // Reads the account id from the view model at the moment the command
                        // arrives.
                        navigateToHostActivity(viewModel.accountId)
                    }

                    WelcomeTourCommands.ActivationError -> {
                        Toast.makeText(
                            this@WelcomeTourActivity,
                            getString(R.string.welcome_tour_error_activation),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    WelcomeTourCommands.IapError -> {
                        Toast.makeText(
                            this@WelcomeTourActivity,
                            getString(R.string.welcome_tour_error_iap),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    WelcomeTourCommands.PermissionRejected -> {
                        // The resurfacing event is tracked only when the view model reports a
                        // current screen; the toast is shown either way.
                        viewModel.currentScreenId()?.let { currentScreen ->
                            viewModel.tracker.trackPermissionResurfaced(currentScreen)
                        }
                        Toast.makeText(
                            this@WelcomeTourActivity,
                            getString(R.string.welcome_tour_error_permissions),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
        }

        // Registered during onCreate, before the activity is started, as the activity-result API
        // requires. Every result first writes false under this saved-state key, whatever the
        // outcome of the purchase.
        iapLauncher = setupInAppPurchaseActivityLauncher { skuInformation ->
            viewModel.savedStateHandle["iapTipComponentVisibilityByUser"] = false
            // Only a provisional purchase continues to the provisioning flow; any other result
            // just returns to the tour.
            if (skuInformation is PurchasedSkuInformation.Provisional) {
                lifecycleScope.launch {
                    // createIntent runs inside a coroutine and may yield null, in which case no
                    // activity is started.
                    navigationFactory.createIntent(this@WelcomeTourActivity)?.let {
                        startActivity(it)
                    }
                }
            }
        }
        setContent {
            NovaTheme {
                // Each state flow is collected only while the activity is at least started, so
                // updates pause in the background.
                val currentIndex by viewModel.currentIndex.collectAsStateWithLifecycle()
                val uiScreens by viewModel.uiScreens.collectAsStateWithLifecycle()
                val isIapTipVisible by viewModel.isIapTipVisible.collectAsStateWithLifecycle()
                val isUiLoading by viewModel.isLoading.collectAsStateWithLifecycle()

                // Runs on every composition, before the when below, so the permission launchers
                // exist whichever branch is drawn.
                InitPermissionLauncher()

                // Loading takes priority. For example, when isLoading is true and uiScreens is
                // still empty, the indicator is shown rather than the blank branch.
                when {
                    isUiLoading -> {
                        LoadingComposable()
                    }

                    // When loading has finished but no screens were produced, nothing is drawn.
                    uiScreens.isEmpty() -> {
                    }

                    else -> {
                        // Clicks, screen-shown and page-rendered events go straight to the view
                        // model, which drives currentIndex and the tip flag shown here.
                        WelcomeTourMainScreen(
                            screens = uiScreens,
                            currentStep = currentIndex,
                            showPremiumTip = isIapTipVisible,
                            onActionClick = viewModel::onButtonClicked,
                            onScreenShown = viewModel::trackCurrentScreenShown,
                            onPageRendered = viewModel::onPageRendered,
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the mail list for the given account and removes the tour from the back stack.
     */
    private fun navigateToHostActivity(accountId: AccountId) {
        val intent = Intent(this, HostActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK clears the existing task, so back from
            // HostActivity cannot return to the tour.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            action = "open_mail_account"
            putExtra("EXTRA_FROM_NOTIFICATION", false)
            // Passes the account's database id instead of the AccountId object.
            putExtra("MailListFragment.AccountId", accountId.databaseId)
        }
        startActivity(intent)
        // Finishes this activity as well, after starting the host.
        finish()
    }
}
