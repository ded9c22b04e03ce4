/*
 * Shows the login page for the current stage in a web view and turns its back-navigation,
 * redirect, error and JS-bridge events into AuthenticationScreenAction calls. A remembered
 * isLoginSubmitted flag lets the bridge start a login only once per Email form, and the flag is
 * cleared when the input moves to a non-Email stage. Page-finished events are throttled into one
 * onVisible call per input. A progress dialog covers the view until loading finishes.
 */
package com.meltarix.portal.android.mail.login.webauthentication.ui

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.rememberWebViewState
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.application.ReportException
import com.meltarix.portal.android.mail.login.utils.attachChimeraInterface
import com.meltarix.portal.android.mail.login.webauthentication.ValidateLoginInfo
import com.meltarix.portal.android.mail.login.webauthentication.chimera.AuthenticationJsInterface
import com.meltarix.portal.android.mail.login.webauthentication.model.AuthenticationScreenAction
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginStage
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.take
import timber.log.Timber

@Composable
fun LoginForm(
    modifier: Modifier,
    input: LoginStage.Input,
    client: WebAuthenticationChromeClient,
    manager: AccountManager,
    callback: ReportException,
    onAction: (AuthenticationScreenAction) -> Unit,
) {
    val webViewState = rememberWebViewState(url = input.url)
    // Remembered without keys, so one client instance, with the onAction it captured at first
    // composition, survives recompositions.
    val webAuthenticationClient = remember {
        WebAuthenticationClient(
            { onAction(AuthenticationScreenAction.OnNavigateBackClick) },
            { onAction(AuthenticationScreenAction.WebViewRedirectRequest(it)) },
            { onAction(AuthenticationScreenAction.ErrorWhileLoadingWebsite(it)) },
        )
    }
    val validateLoginInfo = remember { ValidateLoginInfo(manager, callback) }
    val isLoginSubmitted = remember { mutableStateOf(false) }

    LaunchedEffect(input) {
        // Only non-Email inputs clear the flag, so a switch from one Email input to another keeps
        // it set.
        if (input !is LoginStage.Input.Email && isLoginSubmitted.value) {
            Timber.d("LoginForm: loginForm is no longer Email or has changed, resetting isLoginSubmitted to false.")
            isLoginSubmitted.value = false
        }
    }

    // Notify the form once the page has settled after loading
    LaunchedEffect(input) {
        // sample emits the latest event at each 1000 ms tick that saw one, and take(1) ends
        // collection after that, so onVisible runs once per input with the last event of that
        // first window.
        webAuthenticationClient.pageFinishedEvent
            .sample(1000)
            .take(1)
            .collect { input.onVisible(it) }
    }

    // Rebuilt when any key changes, and only Email inputs get the JS bridge attached.
    val onAttached =
        remember(input, validateLoginInfo, callback, onAction) {
            { view: WebView ->
                if (input is LoginStage.Input.Email) {
                    Timber.i("Attached login js bridge. isLoginSubmitted for current form: ${isLoginSubmitted.value}")
                    view.attachChimeraInterface(
                        AuthenticationJsInterface(view, validateLoginInfo, callback) { text, brand ->
                            if (!isLoginSubmitted.value) {
                                isLoginSubmitted.value = true
                                Timber.i("Login submitted via JS interface. Setting isLoginSubmitted to true.")
                                onAction(AuthenticationScreenAction.StartLogin(text, brand.value))
                            } else {
                                Timber.w("Login already submitted via JS interface for this form instance. Ignoring additional attempt.")
                            }
                        },
                    )
                }
            }
        }

    AuthenticationWebView(
        modifier = modifier,
        client = webAuthenticationClient,
        chromeClient = client,
        state = webViewState,
        onCreated = onAttached,
    )

    // Any state other than Finished, such as Loading, keeps the dialog on screen.
    if (webViewState.loadingState !is LoadingState.Finished) {
        LoadingProgressDialog()
    }
}
