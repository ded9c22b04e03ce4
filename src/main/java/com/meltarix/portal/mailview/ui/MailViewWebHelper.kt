/*
 * Builds the WebViewClient for the mail view's message WebView and opens links outside the app
 * through an ACTION_VIEW intent. initializeAndReturnWebViewClient stores the web view that
 * openNonTargetUrl later needs to start the activity, so it must run first. The client receives
 * openNonTargetUrl as its callback.
 */
package com.meltarix.portal.mailview.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebViewClient
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.mailview.MailViewModuleAdapter
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class MailViewWebHelper(
    private val moduleAdapter: MailViewModuleAdapter,
    private val esimRepository: ESimRepository,
    sanitizer: WebViewHitResultUrlSanitizer,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    fun initializeAndReturnWebViewClient(
        webView: MessageWebView,
        mailViewModel: MailViewFragmentViewModel,
        showLongSnackBar: (resId: Int) -> Unit,
        accessTokenProvider: AccessTokenProvider,
    ): WebViewClient {
        this.webView = webView
        return InterceptingWebViewClient(
            esimRepository = esimRepository,
            showLongSnackBar = showLongSnackBar,
            mailViewModel = mailViewModel,
            openNonTargetUrl = ::openNonTargetUrl,
            accessTokenProvider = accessTokenProvider,
            dispatcher = backgroundDispatcher,
        )
    }
    lateinit var webView: MessageWebView

    /**
     * Returns false without launching when the URI still has a file scheme after one sanitizing
     * pass, and true once the intent is handed to startActivitySafely. setDataAndNormalize
     * lowercases the scheme, so an uppercase FILE scheme is rejected as well.
     */
    internal fun openNonTargetUrl(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        val data: Uri = Uri.parse(url)
        intent.setDataAndNormalize(data)
        if (intent.data?.scheme?.startsWith("file") == true) {
            Timber.e("openNonTargetUrl tried to open a file URI: %s", url)
            intent.setDataAndNormalize(Uri.parse(sanitizeHitResultUri(url)))
        }
        // File URIs that are still present after sanitizing are never opened
        return if (intent.data?.scheme?.startsWith("file") == true) {
            false
        } else {
            moduleAdapter.startActivitySafely(webView, intent)
            true
        }
    }

    internal fun sanitizeHitResultUri(source: String): String {
        val baseRegex: String = when {
            source.startsWith("file://") -> "(.+?/bodies/\\d+/|.+?/cache/)"
            else -> return source
        }
        val pn = Pattern.compile(baseRegex)
        val mn = pn.matcher(source)
        return mn.replaceAll("")
    }
}
