/*
 * Groups three nullable lists of URL strings for delete, display and click.
 */
package com.meltarix.portal.android.mail.ucl.domain

data class AdditionTracking(
    val deleteUrls: List<String>?,
    val displayUrls: List<String>?,
    val clickUrls: List<String>?
)
