/*
 * Turns a phrase into prefix terms, so "foo  -bar" becomes "foo* -bar" and blank tokens are
 * dropped.
 */
package com.meltarix.portal.repository

internal fun modifyForLocalSearch(text: String): String {
    return text
        .split(" ")
        .filter { it.trim().isNotEmpty() }
        .joinToString(" ") {
            if (it.startsWith("-")) {
                it
            } else {
                "$it*"
            }
        }
}
