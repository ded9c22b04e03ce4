/*
 * Hosts a Compose screen where the user names and creates a folder, then returns the new folder's
 * resource id to the calling activity. onCreate first builds the dependencies by hand, then sets
 * up an edge-to-edge window, then composes the screen. Edits to the text field are debounced into
 * viewModel.processInput, and confirm either dismisses the onboarding or calls createFolder. View
 * model events become snackbars, and a state with a created folder and a resource id ends the
 * activity with RESULT_OK.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalResources
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.moments.validation.FolderNameTextFieldValidator
import com.meltarix.portal.apps.android.core.analytics.compose.ProvideAnalytics
import java.util.Objects
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class CreateMomentActivity : ComponentActivity() {

    /**
     * Resolved on first use, which only happens when a folder is reported created but has no
     * resource id.
     */
    private val unexpectedErrorMessage by lazy { resources.getString(R.string.root_exception_other) }
    /**
     * The factory is read when viewModel is first accessed, inside setContent, so it must be
     * assigned by then.
     */
    private val viewModel by viewModels<CreateMomentViewModel> { factory }

    private lateinit var factory: CreateMomentViewModelFactory

    private lateinit var analyticsHelper: CreateMomentAnalyticsHelper
    private lateinit var appSettingsPreferences: AppSettingsPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigns factory, analyticsHelper and appSettingsPreferences; all are lateinit and read
        // later in onCreate, so reading any of them before this call throws
        // UninitializedPropertyAccessException.
        initAutoDeps()

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Content is laid out behind the status and navigation bars, which are made transparent
        // next.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Draw into the display cutout area: ALWAYS from API 30, SHORT_EDGES below.
        val CUTOUT_MODE_ALWAYS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        if (window.attributes.layoutInDisplayCutoutMode != CUTOUT_MODE_ALWAYS) {
            window.attributes.layoutInDisplayCutoutMode = CUTOUT_MODE_ALWAYS
            // Changing the returned LayoutParams in place does not reach the window; assigning
            // them back through the setter applies the new cutout mode.
            window.attributes = window.attributes
        }

        // These contrast flags exist from API 29; turning them off stops the system drawing a
        // scrim behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContent {
            val snackbarHostState = remember { SnackbarHostState() }
            val state by viewModel.state.collectAsStateWithLifecycle()
            val scope = rememberCoroutineScope()
            val resources = LocalResources.current

            LaunchedEffect(viewModel.events) {
                viewModel.events.collect { event ->
                    if (event is CreateMoment.Event.ShowSnackbar && event.snackbarMessage !is SnackbarMessage.None) {
                        // showSnackbar suspends until the snackbar goes away, so it runs in its
                        // own coroutine to keep collect from waiting on it; dismissing the current
                        // one first makes the new message replace it rather than queue behind it.
                        scope.launch {
                            snackbarHostState.currentSnackbarData?.dismiss()

                            snackbarHostState.showSnackbar(
                                message = event.snackbarMessage.value.resolve(resources),
                            )
                        }
                    }
                }
            }

            // Runs again for each new state; only hasCreatedFolder == true acts, so false and null
            // do nothing. A missing resourceId shows the generic error and keeps the screen open.
            LaunchedEffect(state) {
                if (state.hasCreatedFolder == true) {
                    val resourceId = state.resourceId
                    if (resourceId == null) {
                        scope.launch {
                            snackbarHostState.showSnackbar(
                                message = unexpectedErrorMessage,
                            )
                        }
                    } else {
                        val intent = Intent().putExtra(RESOURCE_ID_INTENT_KEY, resourceId)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }

            // initialText is only used on first composition; later changes to state.input do not
            // rewrite the field.
            @Suppress("UnsafeOptInUsageError")
            val inputTextFieldState = rememberTextFieldState(initialText = state.input.text)
            // Keyed on Unit, so the pipeline starts once. Typing "a", "ab", "abc" with gaps under
            // 200 ms sends only "abc" to processInput, and a text equal to the last one sent is
            // skipped.
            LaunchedEffect(Unit) {
                snapshotFlow { inputTextFieldState.text }
                    .debounce(200.milliseconds)
                    .distinctUntilChanged()
                    .onEach(viewModel::processInput)
                    .launchIn(this)
            }

            ProvideAnalytics(analyticsHelper) {
                NovaTheme {
                    // The flag is read from preferences once. It defaults to true, so onboarding
                    // shows until the key is stored as false.
                    var showOnboarding by remember {
                        mutableStateOf(appSettingsPreferences.preferences.getBoolean(MOMENTS_SHOW_ONBOARDING_KEY, true))
                    }
                    // Held only in memory and starting as false; it is written to preferences only
                    // when confirm is pressed while the onboarding is visible.
                    var doNotShowAgain by remember { mutableStateOf(false) }

                    CreateMomentScreen(
                        state = state.copy(shouldShowOnboarding = showOnboarding),
                        snackbarHostState = snackbarHostState,
                        inputState = inputTextFieldState,
                        doNotShowAgain = doNotShowAgain,
                        onConfirm = {
                            if (showOnboarding) {
                                // Leaving the onboarding stores the choice, so a checked box skips
                                // it next time.
                                appSettingsPreferences.preferences.edit()
                                    .putBoolean(MOMENTS_SHOW_ONBOARDING_KEY, !doNotShowAgain).apply()
                                // The onboarding is hidden for this screen whatever the checkbox
                                // says.
                                showOnboarding = false
                            } else {
                                // With the onboarding gone, confirm asks for the folder; the
                                // outcome comes back through state and the effect above.
                                viewModel.createFolder()
                            }
                        },
                        onDoNotShowAgainChange = { doNotShowAgain = it },
                        onNavigationUp = {
                            setResult(RESULT_CANCELED)
                            onBackPressedDispatcher.onBackPressed()
                        },
                    )
                }
            }
        }
    }

    private fun initAutoDeps() {
        val appComponent = ComponentProvider.getApplicationComponent()
        // The factory gets its own CreateMomentAnalyticsHelper, and a second one is built below
        // for ProvideAnalytics, so the view model and the composables hold separate helpers.
        // requireNonNull throws NullPointerException if analytics is null.
        factory = CreateMomentViewModelFactory(
            FolderNameTextFieldValidator(appComponent.resourceRepository),
            appComponent.resourceRepository,
            appComponent.sharesRepository,
            appComponent.appSettingsPreferences,
            CreateMomentAnalyticsHelper(
                Objects.requireNonNull(appComponent.analytics),
            ),
        )
        appSettingsPreferences = appComponent.appSettingsPreferences
        analyticsHelper = CreateMomentAnalyticsHelper(
            Objects.requireNonNull(appComponent.analytics),
        )
    }

    companion object {

        /**
         * Private to this class; the stored boolean is true until the user checks "do not show
         * again".
         */
        private const val MOMENTS_SHOW_ONBOARDING_KEY = "cloud.moments.show.onboarding"
        /**
         * Callers read the new folder's resource id from the RESULT_OK intent under this key.
         */
        const val RESOURCE_ID_INTENT_KEY = "resource-id-intent_key"
    }
}
