/*
 * Singleton error case carrying the standard OAuth2 unauthorized_client code.
 */
package com.meltarix.portal.authentication.login.authcodegrant

data object UnauthorizedClient : RedirectUrlError<String> {
    val errorCode = "unauthorized_client"
}
