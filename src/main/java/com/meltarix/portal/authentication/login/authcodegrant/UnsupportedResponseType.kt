/*
 * Singleton error case carrying the standard OAuth2 unsupported_response_type code.
 */
package com.meltarix.portal.authentication.login.authcodegrant

data object UnsupportedResponseType : RedirectUrlError<String> {
    val errorCode = "unsupported_response_type"
}
