/*
 * Appends the token, a fixed env flag and a campaign fragment to a base URL.
 */
package com.meltarix.portal.ui.post

import dagger.Reusable

@Reusable
class PostAviseWebpageUrlManager(private val tanUrlParser: TANUrlParser) {
    fun createUrl(baseUrl: String, oneTimeToken: String, campaign: String): String {
        // An existing query gets "&" instead of "?"; e.g. "a?x=1" becomes "a?x=1&ott=…".
        return if (baseUrl.contains("?")) {
            baseUrl + "&ott=" + oneTimeToken + "&env=androidmail" + "#.mma_" + campaign + "_PostAvise_Sunrise"
        } else {
            baseUrl + "?ott=" + oneTimeToken + "&env=androidmail" + "#.mma_" + campaign + "_PostAvise_Sunrise"
        }
    }

    fun getEmailAddress(url: String): String {
        return tanUrlParser.getEmailAddress(url)
    }
}
