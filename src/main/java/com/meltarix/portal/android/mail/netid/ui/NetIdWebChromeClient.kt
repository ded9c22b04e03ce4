/*
 * Sends links that ask for a new window to openInChromeTab and leaves the window creation result
 * to the Accompanist base client.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.os.Message
import android.webkit.WebView
import android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE
import com.google.accompanist.web.AccompanistWebChromeClient

internal class NetIdWebChromeClient(private val openInChromeTab: (String) -> Unit) :
    AccompanistWebChromeClient() {

    /**
     * Only an anchor hit with a non-blank URL is forwarded; in every case the result is the
     * superclass's.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean = view?.hitTestResult?.let {
        val url = it.extra
        if (it.type == SRC_ANCHOR_TYPE && !url.isNullOrBlank()) {
            openInChromeTab(url)
        }
        super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    } ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
}
