package com.meltarix.portal.webview

import android.content.Context
import android.webkit.WebSettings
import com.meltarix.portal.android.mail.mailutils.R

/**
 * The headers that the app's web views and web requests send: the app specific user agent and
 * the X-UI-APP header.
 */
class WebAppHeaderProvider(private val context: Context) {

    private val userAgentCreator = UserAgentCreator(context)

    val xuiAppHeader: String = context.getString(R.string.xuiapp)

    val userAgent: String
        get() = userAgentCreator.getAppSpecificUserAgent(WebSettings.getDefaultUserAgent(context))
}
