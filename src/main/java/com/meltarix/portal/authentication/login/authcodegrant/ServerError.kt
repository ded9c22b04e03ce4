/*
 * Redirect error for the OAuth2 error code server_error.
 */
package com.meltarix.portal.authentication.login.authcodegrant

data object ServerError : RedirectUrlError<String> {
    val errorCode = "server_error"
}
