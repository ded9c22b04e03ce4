package com.meltarix.portal.core

import com.meltarix.portal.ui.utils.WebviewDayNightHandler

/**
 * The app's WebView day/night handler as the mail view module's adapter hands it on.
 */
class WebViewDayNightHandlerWrapper(val webviewDayNightHandler: WebviewDayNightHandler)
