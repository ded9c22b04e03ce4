/*
 * Singleton error case carrying the standard OAuth2 temporarily_unavailable code.
 */
package com.meltarix.portal.authentication.login.authcodegrant

data object TemporaryUnavailable : RedirectUrlError<String> {
    val errorCode = "temporarily_unavailable"
}
