/*
 * Hosts the premium provisioning screen. It reads an optional blocking time from the launching
 * intent, builds the view model's parameters and factory, then renders the Compose screen from the
 * view model's state. Actions from the screen go back into the view model. Two collectors bound to
 * the STARTED lifecycle react to its output: one finishes the activity on a FinishActivity effect,
 * the other turns a back-press blocker on or off from the button state.
 */
package com.meltarix.portal.android.mail.premium.provision.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.lib.brand.Brand

import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.premium.PremiumModule
import com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionViewModel.PremiumProvisionAction
import com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionViewModel.PremiumProvisionEffect
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl

import java.util.Locale

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PremiumProvisionActivity : AppCompatActivity() {

    /**
     * Created lazily on first access, so viewModelFactory must already be set by then; onCreate
     * assigns it before setContent or the collectors read viewModel.
     */
    private val viewModel: PremiumProvisionViewModel by viewModels { viewModelFactory }

    lateinit var viewModelFactory: PremiumProvisionViewModelFactory

    /**
     * Starts enabled, so back presses are swallowed from creation until the state collector first
     * sets it from buttonEnabled.
     */
    private val backNavigationBlocker = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // do nothing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key yields -1, and takeIf drops it along with zero, so only a positive value
        // survives; for example 0 becomes null and 3000 stays 3000.
        val blockingTimeMillis = intent.extras
            ?.getLong(PROVISION_BLOCKING_TIME_MILLIS_KEY, -1)
            ?.takeIf { it > 0 }

        val brand = BrandHelper.detectBrand(this.application)
        // Underscores become dots, so a brand name like a_b turns into a.b.
        val env = Brand.getAppBrandName(brand).replace("_", ".")
        val params = PremiumProvisionViewModel.Params(
            brandName = env,
            isMailcom = brand == 2,
            deviceLanguage = Locale.getDefault().language,
            blockingTimeMillis = blockingTimeMillis,
        )

        viewModelFactory = PremiumProvisionViewModelFactory(
            TimeProvider(),
            PremiumModule.provisionFeatureToggleAdapter,
            params,
            RemoteConfigModule.getComponent().debugRemoteConfigsRepositoryProvider.get(),
            (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).mailQuotaRepo(),
        )

        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // Requests dark status bar icons, suited to a light background behind the bar.
        windowInsetsController.isAppearanceLightStatusBars = true

        onBackPressedDispatcher.addCallback(
            this,
            backNavigationBlocker,
        )

        setContent {
            val state by viewModel.state.collectAsStateWithLifecycle()
            NovaTheme {
                PremiumProvisionScreen(
                    state = state,
                    onAction = viewModel::processAction,
                )
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // None is dropped before de-duplication, and each delivered effect is reported
                // back as Handled before it is acted on.
                viewModel.effect
                    .filterNot { it == PremiumProvisionEffect.None }
                    .distinctUntilChanged()
                    .collect {
                        viewModel.processAction(PremiumProvisionAction.Handled)
                        when (it) {
                            PremiumProvisionEffect.FinishActivity -> finish()
                            PremiumProvisionEffect.None -> Unit
                        }
                    }
            }
        }

        // Back navigation stays blocked while the button is disabled
        lifecycleScope.launch {
            lifecycle
                .repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state
                        .map { !it.buttonEnabled }
                        .collect {
                            // True when the button is disabled; the enabled callback then consumes
                            // back presses, while a disabled one lets the dispatcher fall through
                            // to the default back handling.
                            backNavigationBlocker.isEnabled = it
                        }
                }
        }
    }

    companion object {
        /**
         * Key of the Long extra that the launching intent may carry with the blocking time in
         * milliseconds.
         */
        const val PROVISION_BLOCKING_TIME_MILLIS_KEY =
            "com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionActivity#PROVISION_BLOCKING_TIME_MILLIS_KEY"
    }
}
