package com.meltarix.portal.android.mail.login.webauthentication.model

import android.net.Uri
import kotlin.jvm.JvmInline
import timber.log.Timber

/**
 * Navigation events for redirect URLs.
 */
sealed interface WebRedirect {

    data object BackNavigation : WebRedirect

    @JvmInline
    value class CodeGrant(val url: String) : WebRedirect

    companion object {
        /**
         * Initializes corresponding [WebRedirect].
         *
         * @param url is the [Uri] to be handled.
         *
         * @return an instance of [WebRedirect] or `null` if the URL redirect should be ignored.
         */
        fun from(url: Uri?): WebRedirect? = when {
            url == null -> null
            // Order matters: URLs without an app scheme are dropped first, so an ordinary web URL
            // ending in /close stays in the WebView.
            !url.shouldOverride() -> null
            url.navigateBack() -> BackNavigation.also { Timber.i("Redirect back") }
            else -> CodeGrant(url.toString()).also { Timber.i("Redirect with code grant") }
        }
    }
}
