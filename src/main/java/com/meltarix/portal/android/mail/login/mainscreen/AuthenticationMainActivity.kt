/*
 * Hosts the sign-in entry screen. It injects its dependencies, builds two view models and renders
 * a Compose screen driven by the main view model's UI state. Taps on the options block go to the
 * view model's onAction, while the view model's action flow is collected during STARTED and turned
 * into activity launches or a custom tab. A separate error flow shows a snackbar that can open
 * connectivity settings, and a developer dialog, toggled through a mutable flow on the view model,
 * launches web authentication directly. initInjection must run before anything reads the view
 * models, because the back callback, the Compose content and the update delegate all use them.
 */
package com.meltarix.portal.android.mail.login.mainscreen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateLifecycleDelegate
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateRepository
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateViewModel
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateViewModelFactory
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper
import com.meltarix.portal.android.mail.login.developerdialog.DeveloperDialogComposable
import com.meltarix.portal.android.mail.login.mainscreen.models.ErrorState
import com.meltarix.portal.android.mail.login.mainscreen.models.Screen
import com.meltarix.portal.android.mail.login.mainscreen.models.WebLoginAction
import com.meltarix.portal.android.mail.login.mainscreen.ui.AuthorizationOptionsBlockScreen
import com.meltarix.portal.android.mail.login.mainscreen.ui.MainScreen
import com.meltarix.portal.android.mail.login.utils.connection.InternetConnectionService
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity
import com.meltarix.portal.android.mail.login.webauthentication.model.WebAuthenticationParams
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.ui.preferences.AboutActivity
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * Reads the view models through several lateinit fields, so any entry point that runs before
 * initInjection throws UninitializedPropertyAccessException.
 */
class AuthenticationMainActivity : AppCompatActivity() {
    /**
     * Lazy, so construction waits until register() in onCreate, after initInjection has assigned
     * appUpdateManager and appUpdateViewModel; an earlier read would hit unset lateinit fields.
     */
    private val forceUpdateDelegate: AppUpdateLifecycleDelegate by lazy {
        AppUpdateLifecycleDelegate(appUpdateManager, this, appUpdateViewModel)
    }

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var forceAppUpdateHelper: ForceAppUpdateHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var connectionService: InternetConnectionService

    /**
     * Set by hand in initInjection rather than injected; appUpdateManager is taken from
     * forceAppUpdateHelper.
     */
    private lateinit var appUpdateViewModel: AppUpdateViewModel
    private lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter
    private lateinit var viewModelFactory: AuthenticationMainActivityViewModelFactory
    private lateinit var viewModel: AuthenticationMainActivityViewModel

    /**
     * Enabled from creation, so it always intercepts back: on MAIN the activity finishes, and on
     * LOADING the press is swallowed so the user cannot leave mid-load.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (viewModel.uiState.value.screen) {
                Screen.MAIN -> finish()
                Screen.LOADING -> return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)
        // Must come before setContent and register(), since both read the view models and injected
        // fields that this call assigns.
        initInjection()

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        setContent {
            NovaTheme {
                val snackbarHostState = remember { SnackbarHostState() }
                val lifecycleOwner = LocalLifecycleOwner.current
                // Collected as state, so flipping the flow's value recomposes and shows or hides
                // the developer dialog.
                val isDeveloperDialogVisible by viewModel._developerDialogVisibility.collectAsStateWithLifecycle()
                SetupDeveloperDialogComposable(isDeveloperDialogVisible)
                ErrorMessageComposable(snackbarHostState, viewModel)
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on Unit, so it starts once per composition; repeatOnLifecycle restarts
                // collection on each STARTED and cancels it on stop, so actions are not handled in
                // the background.
                LaunchedEffect(Unit) {
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // collectLatest cancels unfinished handling of an older action when a new
                        // one arrives; the branches below do not suspend, so each action is
                        // handled in full.
                        viewModel.action.collectLatest { authAction ->
                            when (authAction) {
                                is WebLoginAction.OpenActivity -> {
                                    startActivity(authAction.getIntent(this@AuthenticationMainActivity))
                                }

                                is WebLoginAction.NavigateToForgotPasswordScreen -> {
                                    customTabsLauncher.launch(this@AuthenticationMainActivity, getString(R.string.loginForgottenPasswordUrl))
                                }

                                is WebLoginAction.NavigateToAppInfoScreen -> {
                                    val intent = Intent(this@AuthenticationMainActivity, AboutActivity::class.java)
                                        .apply { putExtra("guest", true) }
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }

                // Reading uiState.value in composition subscribes this call, so every new UI state
                // recomposes the screen.
                MainScreen(
                    state = uiState.value,
                    snackbarHostState = snackbarHostState,
                    setupMoreAccountContent = {
                        NovaTopAppBar(
                            title = { },
                            actions = {
                                IconButton(onClick = { finish() }) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            },
                        )
                    },
                    content = {
                        AuthorizationOptionsBlockScreen(
                            config = uiState.value.authenticationConfig,
                            accountsSetupState = uiState.value.accountsSetupState,
                            modifier = Modifier.fillMaxWidth(),
                            eventHandle = viewModel::onAction,
                        )
                    },
                    onAccountSetupClick = { viewModel._developerDialogVisibility.value = true },
                )
            }
        }
        // The first access to the lazy delegate, which builds it with the view model created in
        // initInjection.
        forceUpdateDelegate.register()

        // Runs on every onCreate, including recreation after rotation, while ViewModelProvider
        // hands back the retained view model instance.
        viewModel.downloadCocosConfigs()
    }

    @Composable
    private fun ErrorMessageComposable(
        snackbarHostState: SnackbarHostState,
        viewModel: AuthenticationMainActivityViewModel,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        val resources = LocalResources.current

        // Same lifecycle-scoped collection as the action flow, so errors are shown only while the
        // activity is at least STARTED.
        LaunchedEffect(Unit) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.error.collectLatest { error ->
                    when (error) {
                        ErrorState.GenericNetworkError -> {
                            val message = resources.getString(R.string.message_unstable_network)
                            // Locale.ROOT keeps upper-casing independent of device locale rules,
                            // for example the Turkish dotted and dotless i.
                            val actionLabel = resources.getString(R.string.action_go_to_settings).uppercase(Locale.ROOT)

                            // Suspends until the snackbar is dismissed or its action is tapped;
                            // Indefinite keeps it up until then, and a newer error cancels this
                            // wait through collectLatest.
                            val result = snackbarHostState.showSnackbar(
                                message = message,
                                actionLabel = actionLabel,
                                duration = SnackbarDuration.Indefinite,
                            )

                            if (result == SnackbarResult.ActionPerformed) {
                                val intent = Intent()

                                // Settings.Panel exists only from API 29 (Q); older devices fall
                                // back to the Wi-Fi settings screen.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    intent.action = Settings.Panel.ACTION_INTERNET_CONNECTIVITY
                                } else {
                                    intent.action = Settings.ACTION_WIFI_SETTINGS
                                }

                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun SetupDeveloperDialogComposable(showDialog: Boolean) {
        // The dialog exists in composition only while the flag is true; both dismiss paths reset
        // it to false.
        if (showDialog) {
            // Recomputed on each recomposition while the dialog is visible.
            val brand = BrandHelper.detectBrand(application)
            DeveloperDialogComposable(
                wellKnownUserProvider = brand,
                onDismissRequest = { viewModel._developerDialogVisibility.value = false },
                onCloseClick = { viewModel._developerDialogVisibility.value = false },
                onTestSelected = { test ->
                    val params = WebAuthenticationParams.WebLogin(test, viewModel.source)
                    val bundle = bundleOf("web.auth.params" to params)

                    val intent = Intent(
                        this,
                        WebAuthenticationActivity::class.java,
                    ).apply {
                        // If WebAuthenticationActivity is already in the task, the activities
                        // above it are removed instead of stacking another copy on top.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtras(bundle)
                    }
                    startActivity(intent)
                },
            )
        }
    }

    /**
     * Builds every dependency the activity needs in one pass; onCreate calls it once, after
     * super.onCreate.
     */
    private fun initInjection() {
        // Must come first, since the factory below reads tracker, loginModuleAdapter,
        // connectionService and forceAppUpdateHelper.
        LoginModule.injectionComponent.inject(this)

        viewModelFactory = AuthenticationMainActivityViewModelFactory(
            tracker = tracker,
            context = applicationContext,
            accountManager = AccountModule.accountInjectionComponent.provideAccountManager(),
            loginModuleAdapter = loginModuleAdapter,
            connectivityService = connectionService,
            backgroundDispatcher = forceAppUpdateHelper.dispatcher,
        )

        // The force-update delegate and the repository below share the injected app-update manager.
        appUpdateManager = forceAppUpdateHelper.appUpdateManager

        // The remote-config repository is only handed to AppUpdateViewModelFactory, alongside the
        // update repository.
        val cocosRemoteConfigsRepository = RemoteConfigModule.getComponent().provideRemoteConfigsRepository()
        val appUpdateViewModelFactory = AppUpdateViewModelFactory(
            appUpdateRepository = AppUpdateRepository(
                appUpdateManager = forceAppUpdateHelper.appUpdateManager,
                bgDispatcher = forceAppUpdateHelper.dispatcher,
                tracker = tracker,
            ),
            remoteConfigsRepository = cocosRemoteConfigsRepository,
        )

        // ViewModelProvider keys the instance by class and returns the retained one after
        // recreation, so the factory only builds it the first time.
        appUpdateViewModel = ViewModelProvider(this, appUpdateViewModelFactory)[AppUpdateViewModel::class.java]

        // Created last, so the factory is ready; the back callback, the Compose content and
        // downloadCocosConfigs all depend on this assignment.
        viewModel = ViewModelProvider(this, viewModelFactory)[AuthenticationMainActivityViewModel::class.java]
    }
}
