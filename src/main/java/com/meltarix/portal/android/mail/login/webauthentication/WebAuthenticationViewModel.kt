/*
 * Drives a browser-based authorization code grant for new logins, re-logins, registration and a
 * native-email hybrid login, and reports the outcome to the UI. `state` holds the current page
 * stage, a loading flag and the last intercepted redirect URL. `effects` carries one-shot
 * navigation commands, and `errorMessage` carries user-facing errors. `startCodeGrant` picks the
 * first page, and the view then reports what happened through `onViewAction`. An intercepted
 * redirect is parsed and run through the login or re-login use case, which ends in a finish effect
 * or a mapped error. Exceptions are reported through `loginModuleAdapter` before the matching
 * message is sent.
 */
package com.meltarix.portal.android.mail.login.webauthentication

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.tracking.AppMonEvents
import com.meltarix.portal.android.mail.login.webauthentication.model.AccountLockedMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.AuthenticationScreenAction
import com.meltarix.portal.android.mail.login.webauthentication.model.CodeGrantEffect
import com.meltarix.portal.android.mail.login.webauthentication.model.CodeGrantEffect.ChromeTab
import com.meltarix.portal.android.mail.login.webauthentication.model.CodeGrantEffect.Finish.Silent
import com.meltarix.portal.android.mail.login.webauthentication.model.CodeGrantEffect.Finish.WithWelcomeTour
import com.meltarix.portal.android.mail.login.webauthentication.model.CodeGrantState
import com.meltarix.portal.android.mail.login.webauthentication.model.ErrorMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginData
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginStage
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginStage.Input
import com.meltarix.portal.android.mail.login.webauthentication.model.NetworkIssueMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.OutdatedWebviewMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.ReloginAccountNotFoundMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.UnknownIssueMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.UnknownLoginIssueMessage
import com.meltarix.portal.android.mail.login.webauthentication.model.WebAuthenticationParams
import com.meltarix.portal.android.mail.login.webauthentication.model.WebsiteLoadingError
import com.meltarix.portal.android.mail.login.webauthentication.model.WrongCredentialsMessage
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.GenericErrorCodes
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.PerformLoginUseCase
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * `stage` is where the flow resumes. Only `LoginStage.Idle` makes construction start a fresh code
 * grant; any other stage keeps showing its page.
 */
internal class WebAuthenticationViewModel(
    private val loginModuleAdapter: LoginModuleAdapter,
    private val authorizationCodeGrantHandler: AuthorizationCodeGrantHandler,
    private val reloginWithCodeGrantUseCase: ReloginWithCodeGrantUseCase,
    private val loginWithCodeGrantUseCase: PerformLoginUseCase,
    private val appBrand: AppBrand,
    private val authenticationParams: WebAuthenticationParams,
    private val mobileAbuseUrl: String,
    stage: LoginStage
) : ViewModel() {

    private val _state = MutableStateFlow(CodeGrantState(stage, false, null))
    val state: StateFlow<CodeGrantState> = _state

    /**
     * With a rendezvous channel, each `send` suspends the sending coroutine until a collector
     * takes the effect, so effects are never queued while nobody collects.
     */
    private val _effects = Channel<CodeGrantEffect>(Channel.RENDEZVOUS)
    val effects: Flow<CodeGrantEffect> = _effects.receiveAsFlow()

    /**
     * Buffered, so errors sent while the UI isn't collecting wait in the queue instead of
     * suspending the sender.
     */
    private val _errorMessage = Channel<ErrorMessage>(Channel.BUFFERED)
    /**
     * The `onEach` runs when the UI collects a message, not when it is sent. Because
     * `receiveAsFlow` hands each element to one collector only, each `UnknownLoginIssueMessage` is
     * reported once per delivery.
     */
    val errorMessage: Flow<ErrorMessage> = _errorMessage.receiveAsFlow().onEach { errorMessage ->
        when (errorMessage) {
            is UnknownLoginIssueMessage -> loginModuleAdapter.submitHandledCrash(
                errorMessage.originalException,
                "Unknown error during login"
            )
            else -> {
                /* no special handling */
            }
        }
    }

    init {
        if (stage == LoginStage.Idle) {
            startCodeGrant()
        }
        viewModelScope.launch {
            // The call returns null when no WebView package is available. In that case, or when
            // the version name has no numeric first part, no warning is sent.
            val webViewPackage = WebView.getCurrentWebViewPackage()
            val webViewVersionMajor = webViewPackage?.versionName?.split(".")?.firstOrNull()?.toIntOrNull()

            // Only the major part of the version is compared. For example, "80.0.3987.99" gives
            // 80, which is below 83, so the message is sent. "83.0.4103.106" gives 83, so it is
            // not.
            if (webViewVersionMajor != null && webViewVersionMajor < MIN_WEBVIEW_VERSION) {
                Timber.w("Outdated webview detected")
                _errorMessage.send(OutdatedWebviewMessage)
            }
        }
    }

    /**
     * The work is launched on `viewModelScope`, so this returns at once and the chosen stage shows
     * up later through `state`.
     */
    private fun startCodeGrant() {
        viewModelScope.launch {
            when (authenticationParams) {
                is WebAuthenticationParams.WebLogin -> {
                    when (val loginData = authenticationParams.loginData) {
                        is LoginData.Live -> {
                            // A live login shows the login page URL as given. The code grant
                            // itself starts later, in `continueNewLoginPasswordInput`, once the
                            // user has entered a name.
                            val url = loginData.loginPageUrl
                            Timber.i("Starting new login with username input with url: $url")
                            _state.update { it.copy(currentStage = Input.Email(loginData.loginPageUrl)) }
                        }

                        is LoginData.Test -> {
                            Timber.i("Starting login with test account: ${loginData.loginName}!")

                            val loginName = if (
                                appBrand == AppBrand.WEB_DE &&
                                !loginData.loginName.contains("@")
                            ) {
                                "${loginData.loginName}@web.de"
                            } else {
                                loginData.loginName
                            }
                            val authorizationUri = authorizationCodeGrantHandler.startAuthorizationCodeGrant(
                                LoginName(loginName),
                                loginData.brand
                            )

                            _state.update {
                                // The prefilled stage carries the test password along with the
                                // authorization URI so the page can be filled in automatically.
                                it.copy(currentStage = Input.Prefilled(authorizationUri, loginData.password))
                            }
                        }
                    }
                }

                is WebAuthenticationParams.ReLogin -> {
                    val loginName = if (appBrand == AppBrand.WEB_DE && !authenticationParams.loginName.contains("@")) {
                        "${authenticationParams.loginName}@web.de"
                    } else {
                        authenticationParams.loginName
                    }

                    val authorizationUri =
                        authorizationCodeGrantHandler.startAuthorizationCodeGrant(
                            LoginName(loginName),
                            authenticationParams.brand
                        )
                    // `previousInput` is null, so pressing back on this password page sends
                    // `Abort` instead of returning to an email page.
                    _state.update { it.copy(currentStage = Input.Password(authorizationUri, null)) }
                }

                is WebAuthenticationParams.Registration -> {
                    Timber.i("Starting registration with brand: ${authenticationParams.brand}")
                    val registrationUrl = authorizationCodeGrantHandler.startRegistration(authenticationParams.brand)
                    Timber.i("Starting registration with brand: ${authenticationParams.brand} and url: $registrationUrl")
                    _state.update { it.copy(currentStage = LoginStage.RegistrationForm(registrationUrl)) }
                }

                is WebAuthenticationParams.HybridLogin -> {
                    Timber.i("Starting new login with native username input")
                    // The native email form starts with empty text. Submitting it arrives as
                    // `OnEmailSubmitted`.
                    _state.update { it.copy(currentStage = LoginStage.EmailInputForm("")) }
                }
            }
        }
    }

    /**
     * Sets the loading flag, parses the redirect into a code grant container and runs the login or
     * re-login use case for the current params. On success it sends the matching finish effect.
     */
    private suspend fun loginWithResultAuthorizationCodeFromUri(uri: String) {
        _state.update { it.copy(isLoading = true) }
        try {
            val container = authorizationCodeGrantHandler.parseRedirect(uri)
            when (authenticationParams) {
                is WebAuthenticationParams.WebLogin,
                is WebAuthenticationParams.Registration,
                is WebAuthenticationParams.HybridLogin -> {
                    val login = loginWithCodeGrantUseCase(container)
                    // New logins finish with the welcome tour for the returned account id. Because
                    // the channel is a rendezvous, this waits until the UI receives the effect.
                    _effects.send(WithWelcomeTour(accountId = login.accountId, trackingSource = authenticationParams.trackingSource))
                }

                is WebAuthenticationParams.ReLogin -> {
                    reloginWithCodeGrantUseCase(container)
                    _effects.send(Silent)
                }
            }
        } catch (e: CancellationException) {
            // `CancellationException` is a subclass of `Exception`, so it has to be caught first
            // and rethrown. Otherwise a cancelled coroutine would be reported and shown as a login
            // failure.
            throw e
        } catch (e: Exception) {
            handleException(e)
        } finally {
            // Runs on success, failure and cancellation alike, so the loading flag never stays
            // set.
            _state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Maps the exception to a message. `AutomaticAccountSetupException` codes 0, 1 and 4 get their
     * own messages, and every other code becomes `UnknownLoginIssueMessage`, which carries the
     * exception for crash reporting on collection.
     */
    private suspend fun handleException(e: Exception) {
        val errorMessage = when (e) {
            is AutomaticAccountSetupException -> when (e.errorType) {
                0 -> WrongCredentialsMessage
                1 -> NetworkIssueMessage
                4 -> AccountLockedMessage
                else -> UnknownLoginIssueMessage(e)
            }

            is AuthorizationCodeGrantException -> ErrorMessage.from(e)

            is AccountUnavailableException -> ReloginAccountNotFoundMessage

            else -> {
                // Exceptions of unexpected types are reported here under their own tag, on top of
                // the general report below.
                loginModuleAdapter.submitHandledCrash(e, "UnknownExceptionDuringLogin")
                UnknownIssueMessage(GenericErrorCodes.UNEXPECTED_EXCEPTION)
            }
        }

        // Every exception that reaches this method is reported with the chosen message and counted
        // as a general login failure before the message goes to the UI.
        loginModuleAdapter.submitHandledCrash(e, "Exception during WebLogin with message: $errorMessage")
        loginModuleAdapter.appMonProxy.sendEvent(AppMonEvents.LOGIN_FAILURE_GENERAL)
        _errorMessage.send(errorMessage)
    }

    private suspend fun handleRetryAction() {
        Timber.i("Retry login action")

        // Retrying replays the last redirect URL stored by `WebViewRedirectRequest`. If none was
        // stored, the problem is only reported: no message is sent and the stage stays as it is.
        _state.value.retryAuthenticationUri?.let { uri ->
            loginWithResultAuthorizationCodeFromUri(uri)
        } ?: run {
            val exception = IllegalStateException("Retry not possible: Redirect url was not set before retry action")
            loginModuleAdapter.submitHandledCrash(exception, "Invalid state during web authentication")
        }
    }

    fun onViewAction(action: AuthenticationScreenAction) {
        // Each action runs in its own coroutine, so actions can interleave. An action that sends
        // an effect suspends until the UI takes it.
        viewModelScope.launch {
            when (action) {
                AuthenticationScreenAction.Finish -> {
                    _effects.send(Silent)
                }

                is AuthenticationScreenAction.ErrorWhileLoadingWebsite -> {
                    Timber.w("Error loading url in WebView: ${action.url}")
                    _errorMessage.send(WebsiteLoadingError)
                }

                AuthenticationScreenAction.RestartAuthenticationProcess -> startCodeGrant()
                AuthenticationScreenAction.OnNavigateBackClick -> {
                    Timber.i("Navigate back action")

                    viewModelScope.launch {
                        // The stage is read when the inner coroutine runs, not when the back click
                        // arrived.
                        when (val currentStage = _state.value.currentStage) {
                            LoginStage.Idle -> {
                                /* nothing to navigate back from */
                            }
                            is LoginStage.EmailInputForm -> {
                                _effects.send(CodeGrantEffect.Abort)
                            }
                            is Input.Password -> {
                                val previousInput = currentStage.previousInput
                                if (previousInput != null) {
                                    // Going back from a password page returns to the email page
                                    // saved by `continueNewLoginPasswordInput`, with `login_hint`
                                    // already set. Without a saved page the flow aborts.
                                    _state.update { it.copy(currentStage = previousInput) }
                                } else {
                                    _effects.send(CodeGrantEffect.Abort)
                                }
                            }
                            is Input.Prefilled, is Input.Email, is LoginStage.RegistrationForm -> {
                                _effects.send(CodeGrantEffect.Abort)
                            }
                        }
                    }
                }
                is AuthenticationScreenAction.LaunchCustomTab -> _effects.send(ChromeTab(action.url))
                is AuthenticationScreenAction.StartLogin -> {
                    // `loginName` and `brand` come straight from the action. The suffix rule is
                    // applied inside `continueNewLoginPasswordInput`.
                    continueNewLoginPasswordInput(action.loginName, action.brand)
                }
                is AuthenticationScreenAction.WebViewRedirectRequest -> {
                    Timber.i("Redirect with code grant intercepted")
                    // The URL is stored before the login attempt so that `RetryLogin` can replay
                    // the same redirect if the attempt fails.
                    _state.update {
                        it.copy(
                            retryAuthenticationUri = action.url
                        )
                    }
                    loginWithResultAuthorizationCodeFromUri(action.url)
                }
                is AuthenticationScreenAction.RetryLogin -> {
                    handleRetryAction()
                }

                is AuthenticationScreenAction.OnEmailSubmitted -> {
                    // A fixed brand string is passed here, not a value taken from the action.
                    continueNewLoginPasswordInput(action.email, "eue")
                }

                is AuthenticationScreenAction.OnRegistrationDataReceived -> {
                    val loginName = if (
                        appBrand == AppBrand.WEB_DE &&
                        !action.loginName.contains("@")
                    ) {
                        "${action.loginName}@web.de"
                    } else {
                        action.loginName
                    }
                    // This only records the login name on the handler. No stage change or effect
                    // follows.
                    authorizationCodeGrantHandler.setLoginName(LoginName(loginName))
                }

                AuthenticationScreenAction.OnShowMobileAbusePageClicked -> {
                    _effects.send(ChromeTab(mobileAbuseUrl))
                }

                AuthenticationScreenAction.NavigateToWebviewPlaystore -> {
                    // Opens the store page of the system WebView package. `FLAG_ACTIVITY_NEW_TASK`
                    // lets whoever handles the effect start it from a non-activity context.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=com.google.android.webview")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    _effects.send(CodeGrantEffect.OpenIntent(intent))
                }
            }
        }
    }

    /**
     * Starts the code grant for the entered name and moves to the password stage. It also records
     * which page back navigation should return to.
     */
    private fun continueNewLoginPasswordInput(loginHint: String, brand: String) {
        Timber.i("Received login user info: launching password input")
        val loginName = if (
            appBrand == AppBrand.WEB_DE &&
            !loginHint.contains("@")
        ) {
            "$loginHint@web.de"
        } else {
            loginHint
        }
        // The suffixed name goes to the code grant. The raw `loginHint` is what gets written into
        // the email page URL below.
        val authorizationUri = authorizationCodeGrantHandler.startAuthorizationCodeGrant(LoginName(loginName), brand)

        // From `Input.Email`, the saved page is the same URL with `login_hint` set to what the
        // user typed. `updateQueryParam` throws if `loginHint` is blank.
        val prev = when (val current = state.value.currentStage) {
            is Input.Email ->
                Input.Email(current.url.updateQueryParam("login_hint", loginHint))
            is LoginStage.EmailInputForm ->
                null
            else -> {
                val exception = IllegalArgumentException("State expected to be Email input, but was $current")
                // Any other stage is reported, but the flow still moves on to the password stage
                // with no previous page.
                loginModuleAdapter.submitHandledCrash(exception, "Invalid state during web login")
                null
            }
        }

        _state.update { it.copy(currentStage = Input.Password(url = authorizationUri, previousInput = prev)) }
    }

    private companion object {
        /**
         * Compared only with the major version of the WebView package in `init`.
         */
        const val MIN_WEBVIEW_VERSION = 83
    }
}

// Replaces the value of the given query parameter, or appends it if the url does not have it yet.
private fun String.updateQueryParam(key: String, value: String): String {
    val uri = Uri.parse(this)
    // Both checks run before any building, so a blank key or value throws
    // `IllegalArgumentException` and no URL is produced.
    require(key.isNotBlank()) { "Query parameter key can't be empty/blank" }
    require(value.isNotBlank()) { "Query parameter value can't be empty/blank" }
    val builder = uri.buildUpon()
    if (uri.queryParameterNames.contains(key)) {
        val queryParameterNames = uri.queryParameterNames
        builder.clearQuery()
        for (name in queryParameterNames) {
            builder.appendQueryParameter(name, if (name == key) value else uri.getQueryParameter(name))
        }
    } else {
        // A new key is appended after the existing parameters. `appendQueryParameter` encodes the
        // value.
        builder.appendQueryParameter(key, value)
    }
    return builder.build().toString()
}
