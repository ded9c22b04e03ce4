/*
 * Shows a password-change web page in a full-screen WebView and watches its loading to decide
 * where the user goes next. A client built once per composition reports main-frame load failures
 * through onError and calls goToInbox once a page whose URL path equals the configured success
 * path becomes visible. JavaScript is switched on when the view is created, and back presses are
 * left to the host.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.meltarix.portal.android.securityverification.R

@Composable
internal fun ChangePasswordScreen(
    url: String,
    goToInbox: () -> Unit,
    onError: () -> Unit
) {
    // Keyed on url, so the state starts loading the given address and is kept across
    // recompositions.
    val state = rememberWebViewState(url)
    val resources = LocalResources.current

    WebView(
        state = state,
        client = remember {
            // Remembered without keys, so one client instance and the callbacks it captured live
            // for as long as this composable stays in composition.
            object : AccompanistWebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                    // Only a failure of the page itself counts; errors on images, scripts or other
                    // sub-resources, or with a null request, do not call onError.
                    if (request?.isForMainFrame == true) {
                        onError()
                    }

                    super.onReceivedError(view, request, error)
                }

                override fun onPageCommitVisible(view: WebView, url: String?) {
                    val successUrlPath = resources.getString(R.string.password_change_success_url_path)
                    if (url != null && Uri.parse(url).path == successUrlPath) {
                        goToInbox()
                    }

                    super.onPageCommitVisible(view, url)
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        captureBackPresses = false,
        onCreated = {
            it.settings.javaScriptEnabled = true
        }
    )
}
