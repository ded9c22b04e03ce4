// Stand-in for Accompanist WebView (com.google.accompanist:accompanist-web, not served): a
// composable that hosts an android.webkit.WebView and keeps its loading state; only the members
// the code calls.
package com.google.accompanist.web

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** How far the current page has loaded. */
sealed class LoadingState {
    data object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    data object Finished : LoadingState()
}

/** The page a [WebView] shows and how far it has loaded. */
class WebViewState(val url: String, val additionalHttpHeaders: Map<String, String> = emptyMap()) {
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set
    var pageTitle: String? by mutableStateOf(null)
        internal set
    internal var webView: WebView? = null

    val isLoading: Boolean get() = loadingState !is LoadingState.Finished
}

@Composable
fun rememberWebViewState(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()): WebViewState =
    remember(url, additionalHttpHeaders) { WebViewState(url, additionalHttpHeaders) }

/** Keeps [state] up to date with the pages the view loads. */
open class AccompanistWebViewClient : WebViewClient() {
    lateinit var state: WebViewState
        internal set

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState = LoadingState.Loading(0f)
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }
}

/** Keeps [state]'s progress and title up to date. */
open class AccompanistWebChromeClient : WebChromeClient() {
    lateinit var state: WebViewState
        internal set

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (state.loadingState !is LoadingState.Finished) {
            state.loadingState = LoadingState.Loading(newProgress / 100f)
        }
    }
}

/**
 * Shows [state]'s page in a WebView. [onCreated] sees the view before the page is loaded; with
 * [captureBackPresses] a back press goes back in the view's history while it can.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) {
    var canGoBack by remember { mutableStateOf(false) }
    BackHandler(captureBackPresses && canGoBack) {
        state.webView?.goBack()
    }
    client.state = state
    chromeClient.state = state
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                onCreated(this)
                webViewClient = client
                webChromeClient = chromeClient
                state.webView = this
                loadUrl(state.url, state.additionalHttpHeaders)
            }
        },
        update = { canGoBack = it.canGoBack() },
        onRelease = { onDispose(it) },
    )
}
