/*
 * Routes taps on links in the mail WebView and recovers from load errors. URLs that convert to a
 * link URI go to the view model's onLinkUri; all other URLs open outside the WebView, through eSim
 * offer decoration, fetchOttLink or the openNonTargetUrl callback, and a click is then tracked.
 * Load errors start a fresh download of the email body unless the mail is an inbox ad. Background
 * work runs on a private scope made from the injected dispatcher plus a SupervisorJob.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.mail.ana.uri.asLinkUri
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.mailview.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A custom implementation of webview client to intercept specific URL's pattern
 */
internal class InterceptingWebViewClient(
    private val esimRepository: ESimRepository,
    private val showLongSnackBar: (resId: Int) -> Unit,
    private val mailViewModel: MailViewFragmentViewModel,
    private val openNonTargetUrl: (String) -> Boolean,
    private val accessTokenProvider: AccessTokenProvider,
    dispatcher: CoroutineDispatcher
) : WebViewClient() {

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope, so later
     * clicks and error retries can still launch.
     */
    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Any resource error, not just a main-frame one, starts another body download.
        if (!mailViewModel.isInboxAd) coroutineScope.launch { mailViewModel.downloadEmailBody() }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request == null) {
            // Nothing to load, keep the WebView from handling it
            return true
        }

        val url = request.url
        // A null result marks a URL that is not a link URI, and it takes the external-open branch.
        val linkUri = url.asLinkUri()
        if (linkUri == null) {
            // open the URL outside of the WebView
            // and track the user interaction afterwards
            val classicUriAsString = url.toString()
            coroutineScope.launch {
                if (esimRepository.isUrlESimOffer(classicUriAsString)) {
                    val accountId = mailViewModel.getAccountIdObject()
                    // The offer URL is decorated with the account before it is opened through an
                    // ACTION_VIEW intent; with a null view or context nothing is started.
                    val ucpUrlString = esimRepository.decorateESimOfferUrl(accountId, classicUriAsString)
                    val webIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(ucpUrlString)
                    }
                    view?.context?.startActivity(webIntent)
                } else if (mailViewModel.isNewsletterJumpSupported()) {
                    // The Boolean returned by openNonTargetUrl is ignored here, so a failed open
                    // on this path shows no snackbar.
                    mailViewModel.fetchOttLink(accessTokenProvider, classicUriAsString) { linkUrl ->
                        openNonTargetUrl(linkUrl)
                    }
                } else {
                    if (!openNonTargetUrl(classicUriAsString)) {
                        showLongSnackBar(R.string.error_open_file_uri)
                    }
                }
                // Tracking runs after whichever branch opened the link, and it uses the mail value
                // current at that moment; with no mail loaded, nothing is tracked.
                val mailstore = mailViewModel.mailLiveData.value
                if (mailstore != null) {
                    val shouldTrack = mailstore.smartHeaderType == SmartHeaderType.NEWSLETTER || mailstore.isTrusted
                    mailViewModel.safeLaunch(mailViewModel.backgroundDispatcher) {
                        // The URL is passed only for newsletters or trusted mails; otherwise null
                        // is passed.
                        mailViewModel.trackLinkClickForTracking2(classicUriAsString.takeIf { shouldTrack })
                    }
                }
            }
        } else {
            // A link URI is handled on the view model's scope, not the private one.
            mailViewModel.viewModelScope.launch { mailViewModel.onLinkUri(linkUri) }
        }
        // Return true to signal that we have handled the URL
        return true
    }
}
