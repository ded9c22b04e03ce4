/*
 * Inserts source=inapp before any #fragment: "a?x=1#top" becomes "a?x=1&source=inapp#top".
 */
package com.meltarix.portal.android.onlinestorage.utils

fun addSourceParameterToUrl(urlString: String): String {
    val urlStringWithoutRef = urlString.substringBefore('#')
    val ref = urlString.substring(urlStringWithoutRef.length, urlString.length)
    val urlSignSymbol = if (urlStringWithoutRef.contains("?")) "&" else "?"

    return "${urlStringWithoutRef}${urlSignSymbol}source=inapp${ref}"
}
