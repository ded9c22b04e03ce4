/*
 * Error chosen when a redirect has neither a code nor a non-empty error parameter.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.authentication.login.GenericErrorCodes

data object NoErrorParam : RedirectUrlError<GenericErrorCodes> {
    val errorCode = GenericErrorCodes.CODE_GRANT_NO_ERROR_PARAM
}
