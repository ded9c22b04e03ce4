package com.meltarix.portal.android.mail.login.webauthentication.model

import android.net.Uri

/**
 * All schemes whose redirects are handled by the app
 * instead of being loaded into the WebView.
 *
 * All other URLs will not be overwritten and the WebView will handle it accordingly.
 */
internal fun Uri?.shouldOverride(): Boolean {
    if (this == null) return false

    val schemeToOverride = listOf(
        "com.gmx.androidmail.redirect",
        "de.web.androidmail.redirect",
        "com.mail.androidmail.redirect",
        "de.eue.androidmail.redirect"
    )

    // The match is exact and case-sensitive, and a null scheme never matches.
    return schemeToOverride.any { scheme == it }
}

/**
 * The whole string is checked, so a query or fragment after /close prevents a match.
 */
internal fun Uri?.navigateBack() = this?.toString()?.endsWith("/close") ?: false
