/*
 * Logs the page's console output and passes links that ask for a new window to openInChromeTab,
 * while leaving the window decision itself to the base class.
 */
package com.meltarix.portal.android.mail.login.webauthentication.ui

import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebChromeClient
import timber.log.Timber

/**
 * see [AccompanistWebChromeClient] documentation
 */
class WebAuthenticationChromeClient(
    private val openInChromeTab: (url: String) -> Unit
) : AccompanistWebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Timber.d(consoleMessage?.message())
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Only an anchor hit with a non-blank link target triggers the callback, and the base result
     * is returned in every case.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        view?.hitTestResult?.apply {
            if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                extra?.takeUnless { it.isBlank() }
                    ?.let { openInChromeTab(it) }
            }
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }
}
