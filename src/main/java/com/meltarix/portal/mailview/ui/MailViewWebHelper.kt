package com.meltarix.portal.mailview.ui

import android.content.Intent
import android.net.Uri
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.mailview.MailViewModuleAdapter
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class MailViewWebHelper(
    private val moduleAdapter: MailViewModuleAdapter,
    private val esimRepository: ESimRepository,
    sanitizer: WebViewHitResultUrlSanitizer,
    private val backgroundDispatcher: CoroutineContext,
) {
    /**
     * Must run before openNonTargetUrl, because that method reads the lateinit webView.
     */
    fun initializeAndReturnWebViewClient(webView: MessageWebView): TrustedWebviewClient {
        this.webView = webView
        return MailViewWebviewClient(
            esimRepository = esimRepository,
            backgroundDispatcher = backgroundDispatcher,
            webView = webView,
            ::openNonTargetUrl,
            moduleAdapter,
        )
    }
    lateinit var webView: MessageWebView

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
