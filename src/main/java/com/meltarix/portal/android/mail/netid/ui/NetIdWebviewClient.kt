/*
 * Watches the netID web flow. Navigations whose URL starts with redirectUri are taken over and
 * passed to onRedirectRequested, and main-frame load errors hide and stop the WebView and report
 * NETID_ERROR_WEB_FLOW. Each visible page commit calls onPageVisible.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import timber.log.Timber

internal class NetIdWebviewClient(
    private val redirectUri: String,
    private val onRedirectRequested: (String) -> Unit,
    private val onError: (NetIdError) -> Unit,
    private val onPageVisible: () -> Unit
) : AccompanistWebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        onPageVisible()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Subresource failures only reach the superclass and leave the flow running.
        if (request?.isForMainFrame == true) {
            view.visibility = View.GONE
            view.stopLoading()
            // Reported only for main-frame failures.
            onError(NetIdError.NETID_ERROR_WEB_FLOW)
        }
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        if (request?.url.toString().startsWith(redirectUri) && view != null) {
            Timber.d("Intercepted NetID redirect uri")
            onRedirectRequested(request?.url.toString())
            // The callback runs and the redirect is consumed here.
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
}
