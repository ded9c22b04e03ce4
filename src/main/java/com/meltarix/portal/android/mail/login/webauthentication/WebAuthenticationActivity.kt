/*
 * Runs the web login flow in a Compose screen whose content follows the view model's state and
 * whose navigation follows its one-off effects. Dependencies are injected first, then window
 * security, edge-to-edge layout and tablet orientation are set before the UI is composed. The
 * current login stage picks which form is drawn, and every form sends user actions back through
 * onViewAction. Two lifecycle-bound collectors run beside the UI: one turns effects into activity
 * starts, custom tabs or finishing, and the other shows error messages as snackbars. The back key
 * is also routed to the view model.
 */
package com.meltarix.portal.android.mail.login.webauthentication

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.application.ReportException
import com.meltarix.portal.android.mail.login.webauthentication.model.AuthenticationScreenAction
import com.meltarix.portal.android.mail.login.webauthentication.model.CodeGrantEffect
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginStage
import com.meltarix.portal.android.mail.login.webauthentication.ui.BrandDetectionForm
import com.meltarix.portal.android.mail.login.webauthentication.ui.LoadingIndicator
import com.meltarix.portal.android.mail.login.webauthentication.ui.LoadingProgressDialog
import com.meltarix.portal.android.mail.login.webauthentication.ui.LoginForm
import com.meltarix.portal.android.mail.login.webauthentication.ui.RegistrationForm
import com.meltarix.portal.android.mail.login.webauthentication.ui.WebAuthenticationChromeClient
import com.meltarix.portal.android.mail.welcometour.ui.WelcomeTourActivity
import com.meltarix.portal.ui.HostActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * Threshold in dp for smallestScreenWidthDp; devices at or above it are treated as tablets and may
 * rotate freely.
 */
private const val SCREEN_WIDTH_TABLET = 600

class WebAuthenticationActivity : AppCompatActivity() {
    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var reportException: ReportException

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Created lazily on first access, so the injected factory must already be set; the first
     * access is inside setContent, after the inject call.
     */
    private val viewModel: WebAuthenticationViewModel by viewModels { factory }

    @Inject
    internal lateinit var factory: WebAuthenticationViewModelFactory

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the lateinit fields, the view model's factory included,
        // or they throw as uninitialized.
        LoginModule.injectionComponent.inject(this)
        // When the adapter disallows screenshots, FLAG_SECURE blocks screenshots and screen
        // recording of this window.
        if (!loginModuleAdapter.isScreenshotEnabled()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Content is drawn behind the system bars, which is why the scaffold below adds
        // systemBarsPadding and imePadding.
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())

        // smallestScreenWidthDp does not change on rotation; for example, an 800 dp tablet passes
        // and may rotate, while a 411 dp phone keeps the manifest's orientation.
        if (resources.configuration.smallestScreenWidthDp >= SCREEN_WIDTH_TABLET) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }

        setContent {
            NovaTheme {
                val state by viewModel.state.collectAsStateWithLifecycle()
                val snackbarHostState = remember { SnackbarHostState() }

                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current
                // Started once for the composition; repeatOnLifecycle stops collecting when the
                // activity drops below STARTED and restarts it on return, so effects are only
                // handled while the activity is visible.
                LaunchedEffect(Unit) {
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.effects.collect { effect ->
                            when (effect) {
                                is CodeGrantEffect.OpenIntent -> startActivity(effect.intent)
                                is CodeGrantEffect.ChromeTab -> customTabsLauncher.launch(
                                    this@WebAuthenticationActivity,
                                    effect.url
                                )

                                is CodeGrantEffect.Finish.Silent -> {
                                    // Silent finish makes HostActivity the root of a fresh task;
                                    // CLEAR_TASK removes this login activity from the back stack.
                                    val intent = Intent(applicationContext, HostActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    // Explicitly marks the launch as not coming from a
                                    // notification.
                                    intent.putExtra("EXTRA_FROM_NOTIFICATION", false)
                                    startActivity(intent)
                                }

                                is CodeGrantEffect.Finish.WithWelcomeTour -> {
                                    // Only NEW_TASK is set here, so unlike the silent finish the
                                    // existing task is not cleared and this activity is not
                                    // finished by this branch.
                                    Intent(applicationContext, WelcomeTourActivity::class.java)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .also(::startActivity)
                                }

                                // Abort just closes this screen and returns to whatever started
                                // it.
                                CodeGrantEffect.Abort -> finish()
                            }
                        }
                    }
                }
                // Keyed on the remembered host state, so it runs once. collectLatest cancels a
                // snackbar still waiting when a newer message arrives, which dismisses it. Because
                // the duration is Indefinite, each snackbar waits for the user.
                LaunchedEffect(snackbarHostState) {
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.errorMessage.collectLatest { message ->
                            val result = snackbarHostState.showSnackbar(
                                message = message.getMessage(context),
                                actionLabel = context.getString(message.actionMessageId),
                                duration = SnackbarDuration.Indefinite
                            )
                            // Dismissing the snackbar triggers the same follow-up action as its button.
                            when (result) {
                                SnackbarResult.Dismissed,
                                SnackbarResult.ActionPerformed -> viewModel.onViewAction(message.action)
                            }
                        }
                    }
                }

                NovaScaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding()
                        .imePadding(),
                    snackbarHost = { SnackbarHost(snackbarHostState) },
                ) { paddingValues: PaddingValues ->
                    val webChromeClient = remember {
                        // Remembered so the same client survives recompositions; URLs it reports
                        // go through the view model as LaunchCustomTab actions instead of being
                        // opened here.
                        WebAuthenticationChromeClient { url ->
                            viewModel.onViewAction(AuthenticationScreenAction.LaunchCustomTab(url))
                        }
                    }
                    // The scaffold's inner padding is passed to every stage so forms stay clear of
                    // the snackbar host and bars.
                    val modifier = Modifier.padding(paddingValues = paddingValues)
                    // Exactly one stage composable is shown; Idle shows only a loading indicator
                    // until a form stage arrives.
                    when (val stage = state.currentStage) {
                        LoginStage.Idle -> LoadingIndicator(modifier = modifier)
                        is LoginStage.EmailInputForm -> {
                            // The email-only form gets no chrome client, account manager or
                            // exception reporter, only the action callback.
                            BrandDetectionForm(
                                modifier = modifier,
                                form = stage,
                                onAction = viewModel::onViewAction,
                            )
                        }

                        is LoginStage.Input -> {
                            // The login form receives the account manager and reportException in
                            // addition to the shared chrome client.
                            LoginForm(
                                modifier = modifier,
                                input = stage,
                                client = webChromeClient,
                                manager = accountManager,
                                callback = reportException,
                                onAction = viewModel::onViewAction
                            )
                        }

                        is LoginStage.RegistrationForm -> {
                            // Registration shares the same chrome client, so custom-tab requests
                            // from either web form follow one path.
                            RegistrationForm(
                                modifier = modifier,
                                form = stage,
                                client = webChromeClient,
                                dataCallback = reportException,
                                onAction = viewModel::onViewAction,
                            )
                        }
                    }

                    // Drawn after the stage content, so the progress dialog overlays the current
                    // form rather than replacing it.
                    if (state.isLoading) {
                        LoadingProgressDialog()
                    }
                }
            }
        }
    }

    @Suppress("ReturnCount")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A null event cannot be inspected, so default handling decides.
        if (event == null) return super.onKeyDown(keyCode, event)

        return when {
            // Back on key-down is consumed by returning true, so the default back behaviour never
            // finishes the activity directly; the view model decides whether to go to an earlier
            // stage or abort. Every other key and action goes to super.
            event.action == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_BACK -> {
                viewModel.onViewAction(action = AuthenticationScreenAction.OnNavigateBackClick)
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }
}
