/*
 * Rewrites a URI's query so that one parameter holds a given non-blank value. An existing
 * parameter is replaced, and a missing one is appended.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.net.Uri

internal fun Uri.replaceOrAddQueryParameter(key: String, newValue: String): String {
    require(key.isNotBlank()) { "Query parameter key can't be empty/blank" }
    require(newValue.isNotBlank()) { "Query parameter value can't be empty/blank" }

    val builder = buildUpon()

    if (queryParameterNames.contains(key)) {
        // Each name is added back once, with the first value from getQueryParameter. That value is
        // read from this Uri, which stays unchanged because only the builder's query was cleared.
        val queryParameterNames = queryParameterNames
        builder.clearQuery()

        for (name in queryParameterNames) {
            val value = if (name == key) {
                newValue
            } else {
                getQueryParameter(name)
            }

            builder.appendQueryParameter(name, value)
        }
    } else {
        builder.appendQueryParameter(key, newValue)
    }

    return builder.build().toString()
}
