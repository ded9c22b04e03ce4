/*
 * Redirect error for the OAuth2 error code access_denied.
 */
package com.meltarix.portal.authentication.login.authcodegrant

data object AccessDenied : RedirectUrlError<String> {
    val errorCode = "access_denied"
}
