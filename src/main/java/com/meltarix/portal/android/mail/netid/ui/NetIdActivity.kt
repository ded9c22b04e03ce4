package com.meltarix.portal.android.mail.netid.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.netid.getDefaultOrFirst
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import kotlinx.coroutines.launch
import timber.log.Timber

internal class NetIdActivity : ComponentActivity() {
    lateinit var viewModel: NetIdViewModel
    lateinit var netIdViewModelFactory: NetIdViewModelFactory
    lateinit var customTabsLauncher: CustomTabsLauncher
    lateinit var externalUrlLauncher: ExternalUrlLauncher

    /**
     * Enabled from the start, so system back never closes the screen by itself. Before
     * authentication completes it reports a user interruption; afterwards back does nothing here.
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
        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // These must be assigned before the view model factory is used further down in onCreate.
        NetIdModule.netIdInjectionComponent.let {
            netIdViewModelFactory = it.netIdViewModelFactoryProvider.get()
            customTabsLauncher = it.provideCustomTabsLauncherProvider.get()
        }
        externalUrlLauncher = ExternalUrlLauncher()

        val launchUri: Uri? = intent.data
        Timber.d("Activity started with uri: $launchUri")
        // Logs only the known parameters that are present on the launch URI.
        NetIdQueryParameters.entries.forEach { parameter ->
            launchUri?.getQueryParameter(parameter.value)?.let { value ->
                Timber.d("Received query parameter $parameter: $value")
            }
        }

        viewModel = ViewModelProvider(
            viewModelStore,
            netIdViewModelFactory,
            defaultViewModelCreationExtras,
        )[NetIdViewModel::class]
        // Keeps only known parameters that have a value. A null launch URI gives an empty map.
        viewModel.queryParameters = NetIdQueryParameters.entries.mapNotNull { param ->
            launchUri?.getQueryParameter(param.value)?.let { param to it }
        }.toMap()

        // validate query parameters and availability of accounts to proceed
        when {
            // Checks run in order: feature toggle, then parameters, then accounts. The first
            // failure goes to onError and no login starts.
            !viewModel.moduleAdapter.isNetIdFeatureEnabled() -> viewModel.onError(NetIdError.NETID_ERROR_FEATURE_DISABLED)
            // A required parameter counts as missing when it is absent or an empty string.
            viewModel.queryParameters.isEmpty() || REQUIRED_QUERY_PARAMETERS.any {
                viewModel.queryParameters.containsKey(it).not() || viewModel.queryParameters[it].isNullOrEmpty()
            } ->
                viewModel.onError(NetIdError.NETID_ERROR_MISSING_REQUIRED_PARAMETERS)

            else -> {
                val netIdAccounts = viewModel.netIdAccounts
                // A null account means there is no netID account, not an invalid one.
                val netIdAccount = netIdAccounts.getDefaultOrFirst()
                if (netIdAccount == null) {
                    viewModel.onError(NetIdError.NETID_NO_ACCOUNTS)
                } else if (viewModel.loginType == LoginType.SOFT_LOGIN) {
                    viewModel.softLogin(
                        queryParams = viewModel.queryParameters,
                        netIdAccount = netIdAccount,
                    )
                } else {
                    val showTransition = (netIdAccounts.size == 1)
                    viewModel.hardLogin(netIdAccount, showTransition = showTransition)
                }
            }
        }

        onBackPressedDispatcher.addCallback(this@NetIdActivity, onBackPressedCallback)

        setContent {
            NetIdContentLambda(viewModel.sideEffects, this@NetIdActivity, viewModel.state)()
        }

        // Redirect URLs from the view model are opened only while the activity's lifecycle scope
        // is alive.
        lifecycleScope.launch {
            viewModel.openUrl.collect(RedirectUriCollector(this@NetIdActivity))
        }
    }
}
