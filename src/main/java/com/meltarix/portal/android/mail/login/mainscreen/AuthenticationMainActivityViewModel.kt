/*
 * Drives the login landing screen by publishing one screen state plus two one-shot streams, one
 * for errors and one for navigation actions. On creation it checks the stored accounts on the
 * background dispatcher to choose between first-account and additional-account setup, and it sends
 * a landing-page tracking pixel. A config download switches the screen to loading and back. Every
 * user action first requires a validated internet connection, then emits a navigation action, with
 * a tracking pixel for login and register, and registration picks its account brand from the app
 * brand and locale.
 */
package com.meltarix.portal.android.mail.login.mainscreen

import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.mainscreen.models.AccountsSetupState
import com.meltarix.portal.android.mail.login.mainscreen.models.AuthenticationConfig
import com.meltarix.portal.android.mail.login.mainscreen.models.ErrorState
import com.meltarix.portal.android.mail.login.mainscreen.models.MainScreenAction
import com.meltarix.portal.android.mail.login.mainscreen.models.MainScreenState
import com.meltarix.portal.android.mail.login.mainscreen.models.NavigateToHybridLoginScreen
import com.meltarix.portal.android.mail.login.mainscreen.models.NavigateToRegistrationWithAutomaticLogin
import com.meltarix.portal.android.mail.login.mainscreen.models.NavigateToWebLoginScreen
import com.meltarix.portal.android.mail.login.mainscreen.models.Screen
import com.meltarix.portal.android.mail.login.mainscreen.models.WebLoginAction
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.utils.connection.InternetConnectionService
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.authentication.login.AppBrand
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AuthenticationMainActivityViewModel(
    val tracker: Tracker,
    val source: Source,
    val authenticationConfig: AuthenticationConfig,
    val accountManager: AccountManager,
    val loginModuleAdapter: LoginModuleAdapter,
    private val connectivityService: InternetConnectionService,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * With no replay or buffer, an emitted error reaches only collectors that are subscribed at
     * that moment and is dropped otherwise; while collectors exist, emit suspends until they have
     * taken the value.
     */
    private val _error = MutableSharedFlow<ErrorState>()
    val error: SharedFlow<ErrorState> = _error.asSharedFlow()

    /**
     * Navigation events share the error flow's delivery rules, so the screen must be collecting
     * before an action is emitted or the event is lost.
     */
    private val _action = MutableSharedFlow<WebLoginAction>()
    val action: SharedFlow<WebLoginAction> = _action.asSharedFlow()

    /**
     * Starts as first-account setup on the main screen, and stays so until the account check in
     * init replaces it.
     */
    private val _uiState = MutableStateFlow(
        MainScreenState(
            AccountsSetupState.SetupFirstAccount,
            authenticationConfig,
            Screen.MAIN
        )
    )
    val uiState = _uiState.asStateFlow()

    val _developerDialogVisibility = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Only whether the account list is empty matters; the lookup runs on the background
            // dispatcher so the state update resumes on the view model scope.
            val noUserLoggedIn = withContext(backgroundDispatcher) {
                accountManager.getAccounts().isEmpty()
            }
            _uiState.update {
                it.copy(
                    accountsSetupState = if (noUserLoggedIn) {
                        AccountsSetupState.SetupFirstAccount
                    } else {
                        AccountsSetupState.SetupMoreAccount
                    }
                )
            }
        }

        // Runs synchronously during construction, so the pixel is sent once per view model
        // instance, independent of when the account check finishes.
        tracker.submitPixel(
            null,
            LoginTrackerSections.PI_LOGIN_LANDING_PAGE_SHOWN,
            source.value,
            buildList { }
        )
    }

    fun downloadCocosConfigs() {
        viewModelScope.launch {
            // Loading is set before the download starts, and both callbacks below set the screen
            // back to MAIN.
            _uiState.value = _uiState.value.copy(screen = Screen.LOADING)
            loginModuleAdapter.downloadCocosConfigs(
                onComplete = {
                    _uiState.update { it.copy(screen = Screen.MAIN) }
                },
                onFail = { exception ->
                    if (exception is IOException) {
                        // The failure callback is not a coroutine, so emitting the error needs its
                        // own launch; exceptions other than IOException only restore the main
                        // screen without any error.
                        viewModelScope.launch {
                            _error.emit(ErrorState.GenericNetworkError)
                        }
                    }
                    _uiState.update { it.copy(screen = Screen.MAIN) }
                }
            )
        }
    }

    fun onAction(mainScreenAction: MainScreenAction) {
        viewModelScope.launch {
            val connectivityManager = connectivityService.connectivityManager
            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)
            }

            // Both capabilities are needed: a network that has INTERNET but is not VALIDATED, such
            // as one behind a sign-in portal, yields GenericNetworkError and no action. The check
            // covers all four actions, including legal info.
            if (activeNetwork == null || networkCapabilities == null ||
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                _error.emit(ErrorState.GenericNetworkError)
                return@launch
            }

            when (mainScreenAction) {
                MainScreenAction.LOGIN -> {
                    // ONE_AND_ONE goes to the hybrid login screen and every other brand goes to
                    // web login.
                    val action = if (authenticationConfig.appBrand == AppBrand.ONE_AND_ONE) {
                        NavigateToHybridLoginScreen(source)
                    } else {
                        NavigateToWebLoginScreen(source)
                    }
                    // Emit suspends while collectors receive the action, so the login pixel is
                    // submitted after delivery.
                    _action.emit(action)

                    tracker.submitPixel(
                        null,
                        LoginTrackerSections.LOGIN_CLICKED,
                        source.value,
                        buildList {
                            add(
                                UserInteractionInfo(
                                    componentPath = "login-button",
                                    userAction = "tap"
                                )
                            )
                        }
                    )
                }
                MainScreenAction.REGISTER -> {
                    // The account brand is derived from the configured app brand and locale, so
                    // registration and automatic login target that brand.
                    _action.emit(
                        NavigateToRegistrationWithAutomaticLogin(
                            getAppropriateAccountBrand(authenticationConfig.appBrand, authenticationConfig.locale),
                            source
                        )
                    )

                    tracker.submitPixel(
                        null,
                        LoginTrackerSections.REGISTRATION_CLICKED,
                        source.value,
                        buildList {
                            add(
                                UserInteractionInfo(
                                    componentPath = "register-button",
                                    userAction = "tap"
                                )
                            )
                        }
                    )
                }
                MainScreenAction.LEGAL_INFO -> {
                    _action.emit(WebLoginAction.NavigateToAppInfoScreen)
                }
                MainScreenAction.FORGOT_PASSWORD -> {
                    _action.emit(WebLoginAction.NavigateToForgotPasswordScreen())
                }
            }
        }
    }

    /**
     * Maps the app brand to the account brand used for registration; only GMX depends on the
     * locale, and any brand not listed becomes UNKNOWN.
     */
    private fun getAppropriateAccountBrand(appBrand: AppBrand, locale: Locale): AccountBrand {
        return when (appBrand) {
            AppBrand.WEB_DE -> AccountBrand.WEBDE
            AppBrand.MAIL_COM -> AccountBrand.MAILCOM
            AppBrand.GMX -> {
                // German-speaking countries, or German without a country, register with GMXNET
                when (locale.country) {
                    "DE", "AT", "CH" -> AccountBrand.GMXNET
                    else -> {
                        // An empty country with German language, such as Locale("de"), gives
                        // GMXNET, while Locale("de", "BE") has a non-empty country outside the
                        // list and gives GMXCOM.
                        if (locale.country.isEmpty() && locale.language == Locale.GERMAN.language) {
                            AccountBrand.GMXNET
                        } else {
                            AccountBrand.GMXCOM
                        }
                    }
                }
            }
            AppBrand.ONE_AND_ONE -> AccountBrand.EUE
            else -> AccountBrand.UNKNOWN
        }
    }
}
