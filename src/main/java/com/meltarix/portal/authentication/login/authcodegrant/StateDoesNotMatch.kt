package com.meltarix.portal.authentication.login.authcodegrant

/**
 * The state parameter of the redirect is missing or differs from the one this login sent.
 */
data object StateDoesNotMatch : RedirectUrlError<Nothing>
