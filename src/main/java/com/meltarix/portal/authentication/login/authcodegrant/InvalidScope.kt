/*
 * Redirect error for the OAuth2 error parameter value invalid_scope.
 */
package com.meltarix.portal.authentication.login.authcodegrant

data object InvalidScope : RedirectUrlError<String> {
    val errorCode = "invalid_scope"
}
