/*
 * Wraps a RedirectUrlError and uses the error's toString as its message.
 */
package com.meltarix.portal.authentication.login.authcodegrant

class AuthorizationCodeGrantException(val error: RedirectUrlError<*>): Exception(error.toString())
