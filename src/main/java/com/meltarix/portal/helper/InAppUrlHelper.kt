/*
 * Adds source=inapp as a query parameter, keeping any fragment at the end, so "a?x=1#top" becomes
 * "a?x=1&source=inapp#top" and "a" becomes "a?source=inapp".
 */
package com.meltarix.portal.helper

internal fun addSourceParameterToUrl(url: String): String {
    var baseUrl = url
    var anchor = ""

    for (i in 0 until baseUrl.length) {
        if (baseUrl[i] == '#') {
            baseUrl = baseUrl.substring(0, i)
            break
        }
    }

    for (i in 0 until url.length) {
        if (url[i] == '#') {
            anchor = url.substring(i)
            break
        }
    }
    // Only the part before '#' is checked, so a '?' inside the fragment does not switch the
    // separator to '&'.
    val separator = if (baseUrl.contains("?")) "&" else "?"
    return "$baseUrl${separator}source=inapp$anchor"
}
