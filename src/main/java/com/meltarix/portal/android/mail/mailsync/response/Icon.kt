/*
 * Carries an icon URL and a suppressTinting flag that defaults to false.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class Icon(
    val iconUrl: String,
    val suppressTinting: Boolean = false,
)
