/*
 * Side effect carrying the success flag, optional error and redirect URI.
 */
package com.meltarix.portal.android.mail.netid.ui

internal data class Redirect(
    val netIdFlowSucceeded: Boolean,
    val error: NetIdError?,
    val redirectUri: String
) : NetIdSideEffect()
