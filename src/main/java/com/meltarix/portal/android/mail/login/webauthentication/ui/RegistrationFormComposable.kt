/*
 * Shows the registration web page and turns what happens in it into AuthenticationScreenAction
 * calls on onAction. The page at form.url is loaded through a remembered web view state. A
 * remembered WebAuthenticationClient maps back navigation, code-grant redirects and main-frame
 * load errors to actions. A RegistrationJsInterface, attached once the view is created, forwards
 * user data as OnRegistrationDataReceived. A progress dialog stays over the web view until loading
 * has finished.
 */
package com.meltarix.portal.android.mail.login.webauthentication.ui

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.rememberWebViewState
import com.meltarix.portal.android.mail.login.application.ReportException
import com.meltarix.portal.android.mail.login.utils.attachChimeraInterface
import com.meltarix.portal.android.mail.login.webauthentication.ValidateRegistrationData
import com.meltarix.portal.android.mail.login.webauthentication.chimera.RegistrationJsInterface
import com.meltarix.portal.android.mail.login.webauthentication.model.AuthenticationScreenAction
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginStage

@Composable
fun RegistrationForm(
    modifier: Modifier,
    form: LoginStage.RegistrationForm,
    client: WebAuthenticationChromeClient,
    dataCallback: ReportException,
    onAction: (AuthenticationScreenAction) -> Unit
) {
    val webViewState = rememberWebViewState(form.url)

    // Created once and kept across recompositions, so its callbacks keep the onAction passed on
    // the first composition.
    val webViewClient = remember {
        WebAuthenticationClient(
            onNavigateBackClicked = { onAction(AuthenticationScreenAction.OnNavigateBackClick) },
            onAuthenticationCodeGrant = { url ->
                onAction(AuthenticationScreenAction.WebViewRedirectRequest(url))
            },
            onErrorLoadingMainFrame = { url ->
                onAction(AuthenticationScreenAction.ErrorWhileLoadingWebsite(url))
            }
        )
    }

    val registrationData = remember { ValidateRegistrationData(dataCallback) }
    // Attaches the registration JS interface once the web view is created
    val onWebViewCreated: WebView.() -> Unit = remember(registrationData, dataCallback, onAction) {
        {
            // Inside this receiver lambda, this is the newly created WebView, which serves both as
            // the interface's host and as the view it is attached to.
            this.attachChimeraInterface(
                RegistrationJsInterface(this, registrationData, dataCallback, onUserInfo = { data ->
                    onAction.invoke(AuthenticationScreenAction.OnRegistrationDataReceived(data))
                })
            )
        }
    }

    AuthenticationWebView(
        modifier,
        webViewClient,
        client,
        webViewState,
        onWebViewCreated
    )

    // LoadingProgressDialog is drawn while the state is anything other than Finished, including
    // the initial state before any load starts.
    if (webViewState.loadingState !is LoadingState.Finished) {
        LoadingProgressDialog()
    }
}
