/*
 * Watches the authentication web view's navigation. Each finished page is published through
 * pageFinishedEvent. Failed main-frame loads are stopped and reported, and redirects to the app's
 * schemes are turned into back navigation or a code grant instead of being loaded.
 */
package com.meltarix.portal.android.mail.login.webauthentication.ui

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import com.meltarix.portal.android.mail.login.webauthentication.model.WebRedirect
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/**
 * see [AccompanistWebViewClient] documentation
 */
class WebAuthenticationClient(
    private val onNavigateBackClicked: () -> Unit,
    private val onAuthenticationCodeGrant: (url: String) -> Unit,
    private val onErrorLoadingMainFrame: (url: String) -> Unit
) : AccompanistWebViewClient() {

    /**
     * replay = 1 lets a late collector still receive the most recent finished view. With
     * DROP_OLDEST and no extra buffer, tryEmit never fails and simply replaces the stored view.
     */
    private val _onPageFinished = MutableSharedFlow<WebView>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val pageFinishedEvent = _onPageFinished.asSharedFlow()

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        _onPageFinished.tryEmit(view)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        // Failures of subresources such as images or scripts are only passed to super. A failure
        // of the page itself halts loading and reports the failed URL.
        if (request?.isForMainFrame == true) {
            view.stopLoading()
            val url = request.url.toString()
            onErrorLoadingMainFrame(url)
        }
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url: Uri? = request?.url
        // Redirects to the app's own schemes end the web authentication
        val intercepted = if (url?.scheme in listOf(
                "com.gmx.androidmail.redirect",
                "de.web.androidmail.redirect",
                "com.mail.androidmail.redirect",
                "de.eue.androidmail.redirect"
            )
        ) {
            // A listed-scheme URL ending in "/close" means back navigation. Any other URL on those
            // schemes is passed on whole as the code grant.
            if (url.toString().endsWith("/close")) {
                Timber.i("Redirect back")
                WebRedirect.BackNavigation
            } else {
                Timber.i("Redirect with code grant")
                WebRedirect.CodeGrant(url.toString())
            }
        } else {
            null
        }

        // With a null view, an intercepted redirect is not handled here and falls through to the
        // base behaviour.
        if (intercepted != null && view != null) {
            when (intercepted) {
                is WebRedirect.CodeGrant -> onAuthenticationCodeGrant(intercepted.url)
                WebRedirect.BackNavigation -> onNavigateBackClicked()
            }
            // Returning true keeps the web view from trying to load the custom-scheme URL.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
