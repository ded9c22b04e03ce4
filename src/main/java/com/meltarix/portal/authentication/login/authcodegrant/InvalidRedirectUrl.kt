/*
 * Error raised when a callback URL does not start with the redirect URI's scheme.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.authentication.login.GenericErrorCodes

data object InvalidRedirectUrl : RedirectUrlError<GenericErrorCodes> {

    val errorCode = GenericErrorCodes.CODE_GRANT_INVALID_REDIRECT_URL
}
