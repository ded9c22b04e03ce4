/*
 * Runs the netID authentication screen. onCreate checks the feature flag and the launch URI's
 * query parameters, picks an account and starts a soft or hard login through NetIdViewModel, then
 * hosts the Compose UI and the redirect listener. The view model is the hub: its netIdState and
 * errorState flows drive NetId, user actions come back through NetIdSideEffectHandler, and its
 * openUrl flow feeds RedirectUriCollector. ObserveErrorState turns each error emission into
 * snackbar work in the same scaffold that NetId draws. Injection must finish before the view model
 * is built, and the back callback relies on viewModel, which onCreate sets before registering it.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.netid.getDefaultOrFirst
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

internal class NetIdActivity : ComponentActivity() {
    /**
     * These are lateinit and reachable by NetIdSideEffectHandler and RedirectUriCollector, which
     * read viewModel, customTabsLauncher and externalUrlLauncher directly; reading one before
     * onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NetIdViewModel
    lateinit var netIdViewModelFactory: NetIdViewModelFactory
    lateinit var customTabsLauncher: CustomTabsLauncher
    lateinit var externalUrlLauncher: ExternalUrlLauncher

    /**
     * Enabled from the start, so it consumes every back press and back never finishes the activity
     * directly. Before authentication completes, back reports the flow as interrupted; after that
     * the press is swallowed and does nothing here.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.isAuthenticationComplete) {
                viewModel.onError(NetIdError.NETID_ERROR_USER_INTERRUPTED)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is why NetId pads itself for system bars and display cutouts.
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // Must run before the ViewModelProvider call, which reads the lateinit
        // netIdViewModelFactory; the !! throws if the module's injection component was never set.
        NetIdModule.netIdInjectionComponent!!.inject(this)
        externalUrlLauncher = ExternalUrlLauncher()

        val launchUri: Uri? = intent.data
        Timber.d("Activity started with uri: $launchUri")
        // Logging only: each known parameter present in the URI is logged with its value, and a
        // null URI logs nothing.
        NetIdQueryParameters.entries.forEach { parameter ->
            launchUri?.getQueryParameter(parameter.value)?.let { value ->
                Timber.d("Received query parameter $parameter: $value")
            }
        }

        // Using the activity's viewModelStore returns the same instance after a configuration
        // change instead of building a new one.
        viewModel = ViewModelProvider(
            viewModelStore,
            netIdViewModelFactory,
            defaultViewModelCreationExtras,
        )[NetIdViewModel::class]
        // Holds only parameters that are present, because mapNotNull drops absent ones; a null URI
        // or one without any known key yields an empty map. Android's getQueryParameter returns
        // the first decoded value when a key repeats.
        viewModel.queryParameters = NetIdQueryParameters.entries.mapNotNull { param ->
            launchUri?.getQueryParameter(param.value)?.let { param to it }
        }.toMap()

        // validate query parameters and availability of accounts to proceed
        when {
            // Checked first, so a disabled feature is reported even when parameters are also
            // missing.
            !viewModel.moduleAdapter.isNetIdFeatureEnabled() -> viewModel.onError(NetIdError.NETID_ERROR_FEATURE_DISABLED)
            // The map holds no null values, so containsKey covers absence, and isNullOrEmpty also
            // rejects a required key given with an empty value, as in key= in the URI.
            viewModel.queryParameters.isEmpty() || REQUIRED_QUERY_PARAMETERS.any {
                viewModel.queryParameters.containsKey(it).not() || viewModel.queryParameters[it].isNullOrEmpty()
            } ->
                viewModel.onError(NetIdError.NETID_ERROR_MISSING_REQUIRED_PARAMETERS)

            else -> {
                val netIdAccounts = viewModel.getNetIdAccounts()
                val netIdAccount = netIdAccounts.getDefaultOrFirst()
                // With no account the flow stops with NETID_NO_ACCOUNTS before any login starts.
                if (netIdAccount == null) {
                    viewModel.onError(NetIdError.NETID_NO_ACCOUNTS)
                } else if (viewModel.loginType == LoginType.SOFT_LOGIN) {
                    // Soft login receives the whole parameter map together with the chosen
                    // account.
                    viewModel.softLogin(
                        queryParameters = viewModel.queryParameters,
                        selectedAccount = netIdAccount,
                    )
                } else {
                    // Exactly one account sets skipAccountScreen to true; with two accounts, for
                    // example, it is false.
                    val showTransition = (netIdAccounts.size == 1)
                    viewModel.hardLogin(netIdAccount, skipAccountScreen = showTransition)
                }
            }
        }

        // Registered with the activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this@NetIdActivity, onBackPressedCallback)

        setContent {
            // The NetIdContentLambda is invoked at once; it collects netIdState and passes on the
            // error flow and a side-effect handler bound to this activity.
            NetIdContentLambda(viewModel.errorState, this@NetIdActivity, viewModel.netIdState)()
        }

        // Collection runs in lifecycleScope until the activity is destroyed; each emitted URL is
        // opened externally, and a failed launch is turned back into an error.
        lifecycleScope.launch {
            viewModel.openUrl.collect(RedirectUriCollector(this@NetIdActivity))
        }
    }
}

/**
 * The state value picks the body, and null means nothing to show yet, so a centered spinner is
 * drawn. Only the loading state gets a top bar, whose close button sends SetNetIdError; cancelling
 * the account picker sends ShowCloseConfirmationDialog instead, so the two exits end in different
 * errors.
 */
@Composable
internal fun NetId(
    state: NetIdState?,
    errorFlow: SharedFlow<NetIdError?>,
    onAction: (NetIdSideEffect) -> Unit
) {
    // Remembered so it survives recomposition, and shared with ObserveErrorState so error
    // snackbars appear in this scaffold's host.
    val scaffoldState = rememberScaffoldState()
    ObserveErrorState(scaffoldState, errorFlow, onAction)
    Scaffold(
        scaffoldState = scaffoldState,
        modifier = Modifier
            .systemBarsPadding()
            .displayCutoutPadding(),
        topBar = {
            if (state is NetIdState.LoadingScreenState) {
                LooksTopAppBar2(
                    title = {
                        Text(text = state.accountName)
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                onAction(NetIdSideEffect.SetNetIdError)
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Close,
                                contentDescription = "close"
                            )
                        }
                    }
                )
            }
        }, snackbarHost = {
            // The scaffold's own host state is shown, not the one handed to this slot
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                snackbar = { data ->
                    Snackbar(data)
                }
            )
        }, content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when (state) {
                    is NetIdState.AccountPickerScreen -> AccountPickerScreen(
                        screen = state,
                        onNext = { account ->
                            onAction(HandleAccountSelected(account))
                        },
                        onCancel = {
                            onAction(NetIdSideEffect.ShowCloseConfirmationDialog)
                        }
                    )

                    is NetIdState.LoadingScreenState -> LoadingScreen(
                        state = state,
                        sendSideEffect = onAction
                    )

                    null -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    )
}

/**
 * Keyed on the snackbar host state, so collection starts once and restarts only if that host state
 * object changes. The effect's coroutine scope goes to ErrorCollector, so that work is cancelled
 * when the composable leaves. Because errorFlow is a SharedFlow, errors emitted while nothing
 * collects are seen only if the flow replays them.
 */
@Composable
internal fun ObserveErrorState(
    scaffoldState: ScaffoldState,
    errorFlow: SharedFlow<NetIdError?>,
    onAction: (NetIdSideEffect) -> Unit
) {
    // Despite its name, this holds Resources, not a Context, and is passed on to ErrorCollector.
    val context = LocalResources.current
    LaunchedEffect(scaffoldState.snackbarHostState) {
        errorFlow.collect(ErrorCollector(this, scaffoldState, context, onAction))
    }
}
