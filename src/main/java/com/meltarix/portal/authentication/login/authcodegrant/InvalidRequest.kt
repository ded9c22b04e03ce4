/*
 * Redirect error for the OAuth2 error code invalid_request.
 */
package com.meltarix.portal.authentication.login.authcodegrant

data object InvalidRequest : RedirectUrlError<String> {
    val errorCode = "invalid_request"
}
