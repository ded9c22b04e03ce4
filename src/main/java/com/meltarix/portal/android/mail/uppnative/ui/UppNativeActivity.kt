/*
 * Runs the UppNative flow by collecting commands from its view model and acting on them: it opens
 * a custom tab, records the URIs needed when the tab returns, dispatches ANA resolutions, and
 * finishes. Field injection in onCreate has to happen before the lazily created view model or the
 * dispatcher is first used. customTabResultUris is written from three places: the open command,
 * the reload command and onNewIntent. onCustomTabReturned passes canvas events on to the view
 * model. The Compose content only draws a loading scrim and reports the layout width back to the
 * view model.
 */
package com.meltarix.portal.android.mail.uppnative.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntent.SHARE_STATE_OFF
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.lib.util.isNullOrEmpty
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.ana.route.AppRoute
import com.meltarix.portal.android.mail.uppnative.UppNativeModule
import com.meltarix.portal.android.mail.uppnative.di.UppNativeInjectionComponent
import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeCommand
import com.meltarix.portal.android.mail.uppnative.ui.canvas.ConsumableUris
import com.meltarix.portal.android.mail.uppnative.ui.canvas.UppNativeCanvasEvent
import com.meltarix.portal.android.mail.uppnative.ui.canvas.customTabCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class UppNativeActivity : AppCompatActivity() {

    @Suppress("LateinitUsage")
    lateinit var anaDispatcher: AnaDispatcher

    @Suppress("LateinitUsage")
    lateinit var viewModelFactory: UppNativeViewModelFactory
    /**
     * Created lazily through viewModelFactory on first access, so that access has to come after
     * injection.
     */
    val viewModel: UppNativeViewModel by viewModels<UppNativeViewModelImpl> { viewModelFactory }
    /**
     * Pairs the success URI of the current tab with the URI delivered back through onNewIntent; it
     * starts with both values null.
     */
    var customTabResultUris = ConsumableUris(null, null)

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started.
     */
    val customTabLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        customTabCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        val component: UppNativeInjectionComponent = UppNativeModule.uppNativeComponent
        // Injection runs before super.onCreate and before any view model access, so the lateinit
        // fields are set before any later step reads them.
        component.inject(this)
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // This collector is bound to lifecycleScope, so it handles commands one at a time and
            // stops when the activity is destroyed.
            viewModel.uppNativeCommands.collect { command ->
                Timber.tag("UppNative").d("UppNativeActivity received command $command")

                when (command) {
                    is UppNativeCommand.OpenCustomTab -> {
                        val (tabUri, successUri) = command
                        try {
                            // Uses the package of the first service that answers the custom-tabs
                            // connection action. If there is none, error throws, and the catch
                            // below reports it as a canvas error.
                            val defaultCustomTabPack: String = packageManager.queryIntentServices(
                                Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION),
                                0
                            )
                                .firstOrNull()
                                ?.serviceInfo
                                ?.packageName
                                ?: error("Could not create CustomTabIntent")

                            val customTabIntent = CustomTabsIntent.Builder()
                                .setShareState(SHARE_STATE_OFF) // hide the share action
                                .build().intent
                                .apply {
                                    data = tabUri
                                    setPackage(defaultCustomTabPack)
                                }

                            // Setting this before launch clears any received URI left from an
                            // earlier tab, so the result of this tab cannot be matched against a
                            // stale value.
                            customTabResultUris = ConsumableUris(successUri, null)
                            customTabLauncher.launch(customTabIntent)
                        } catch (t: Throwable) {
                            // Failures in the lookup, the intent building or the launch go to the
                            // view model instead of ending the collector.
                            viewModel.handleCanvasEvent(UppNativeCanvasEvent.CanvasError(t))
                        }
                    }

                    is UppNativeCommand.ReloadSuccessUri -> {
                        val (successUri) = command
                        // Replaces only the success URI and keeps any received URI that is already
                        // stored.
                        customTabResultUris = customTabResultUris.copy(
                            successUri = successUri
                        )
                    }

                    is UppNativeCommand.Finish -> finish()

                    is UppNativeCommand.FinishAndFollow -> {
                        val (anaResolution) = command
                        Timber.tag("UppNative").d("Received ANA resolution: $anaResolution")
                        @Suppress("OPT_IN_USAGE")
                        anaDispatcher.dispatch(anaResolution, this@UppNativeActivity, emptyList())
                        finish()
                    }
                }
            }
        }

        // Zero for both animations turns off the enter transition.
        overridePendingTransition(0, 0)

        setContent {
            val isLoading by viewModel.isLoading.collectAsState()
            UppNativeContent(isLoading, viewModel::updateViewportWidthPixels)
        }

        // The loop starts only on a fresh creation, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            handleInitialNavigation()
        }
    }

    fun onCustomTabReturned(event: UppNativeCanvasEvent) {
        viewModel.handleCanvasEvent(event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the success URI and stores the data of the newly delivered intent as the received
        // URI.
        customTabResultUris = customTabResultUris.copy(receivedUri = intent.data)
    }

    private fun handleInitialNavigation() {
        // A VIEW intent with data that arrives at creation, rather than through onNewIntent, is
        // treated as unexpected, and the activity exits without starting the loop.
        if (intent.action == Intent.ACTION_VIEW &&
            !intent.data.isNullOrEmpty()
        ) {
            Timber.tag("UppNative").e("Received unexpected SuccessUri. Exiting UppNative")
            finish()
            return
        }

        val forceContent = findForcedWebContent()
        viewModel.launchUppNativeLoop(forceContent)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // On every resume this reads the first value of the feature flag; a false value closes
            // the activity.
            if (!viewModel.isFeatureEnabled().first()) finish()
        }
    }

    /**
     * If the nav-path extra is present, the value comes only from the route's query parameters,
     * with no fallback to the string extra. An empty result becomes null, so a route whose
     * forceContent value is "" launches the loop with null.
     */
    private fun findForcedWebContent(): String? = when (intent.hasExtra(EXTRA_INTERNAL_NAV_PATH)) {
        true -> IntentCompat.getSerializableExtra(intent, EXTRA_INTERNAL_NAV_PATH, AppRoute::class.java)
            ?.queryParams?.get(FORCE_CONTENT_NAV_QUERY_KEY)
        false -> intent.getStringExtra(EXTRA_FORCE_CONTENT)
    }?.takeIf { it.isNotEmpty() }

    companion object {
        private const val EXTRA_INTERNAL_NAV_PATH = "com.meltarix.portal.ana.ANA_INTERNAL_NAV_PATH"
        private const val EXTRA_FORCE_CONTENT = "forceContent"

        // This query parameter is used for internal navigation inside ANA
        private const val FORCE_CONTENT_NAV_QUERY_KEY = "forceContent"
    }
}

/**
 * Fills the screen. While loading, it shows the theme scrim at 32% alpha with a centered
 * indicator, and otherwise it is transparent. Each time the layout is positioned, it reports the
 * width in pixels through onWidthChanged.
 */
@Composable
fun UppNativeContent(
    isLoading: Boolean,
    onWidthChanged: (Int) -> Unit,
) {
    NovaTheme {
        val backgroundColor = if (isLoading) {
            LocalNovaColorScheme.current.scrim.copy(alpha = 0.32f)
        } else {
            Color.Transparent
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor, RectangleShape)
                .onGloballyPositioned { coordinates ->
                    onWidthChanged(coordinates.size.width)
                },
            contentAlignment = Alignment.Center,
        ) {
            if (isLoading) {
                NovaLoadingIndicator()
            }
        }
    }
}
