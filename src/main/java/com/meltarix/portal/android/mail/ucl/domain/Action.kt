/*
 * Pairs a required display text with a required target URI string.
 */
package com.meltarix.portal.android.mail.ucl.domain

data class Action(
    val text: String,
    val targetURI: String
)
