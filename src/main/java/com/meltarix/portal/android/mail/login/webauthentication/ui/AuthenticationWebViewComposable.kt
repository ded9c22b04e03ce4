/*
 * Renders the login page in an Accompanist WebView that fills its space, with the caller's
 * modifier applied after fillMaxSize. When the view is created outside inspection mode, it enables
 * JavaScript, multiple windows, DOM storage, cookies and the app's user agent, and turns on
 * WebAuthn where supported. It then passes the view to onCreated. Page and navigation events go to
 * the supplied client and chromeClient.
 */
package com.meltarix.portal.android.mail.login.webauthentication.ui

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.meltarix.portal.android.lib.application.getWebViewUserAgent
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AuthenticationWebView(
    modifier: Modifier,
    client: WebAuthenticationClient,
    chromeClient: WebAuthenticationChromeClient,
    state: WebViewState,
    onCreated: (WebView) -> Unit,
) {
    val isPreview = LocalInspectionMode.current

    WebView(
        state = state,
        modifier = Modifier.fillMaxSize().then(modifier),
        onCreated = { webView ->
            if (!isPreview) {
                with(webView) {
                    WebView.setWebContentsDebuggingEnabled(false)
                    settings.javaScriptEnabled = true
                    // With this on, requests to open a new window reach chromeClient's
                    // onCreateWindow.
                    settings.setSupportMultipleWindows(true)
                    settings.userAgentString = context.getWebViewUserAgent(settings)
                    settings.domStorageEnabled = true

                    CookieManager.getInstance().setAcceptCookie(true)

                    // Passkeys need WebAuthn support in the WebView
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_AUTHENTICATION)) {
                        WebSettingsCompat.setWebAuthenticationSupport(
                            settings,
                            WebSettingsCompat.WEB_AUTHENTICATION_SUPPORT_FOR_APP,
                        )
                    } else {
                        Timber.i("WebView does not support passkeys.")
                    }
                    // Called last so the caller gets a view whose settings are already applied.
                    onCreated(webView)
                }
            }
        },
        client = client,
        chromeClient = chromeClient,
    )
}
