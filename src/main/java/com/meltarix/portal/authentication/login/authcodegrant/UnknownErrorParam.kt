/*
 * Error case that keeps the raw error value as text; equality compares that value.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.authentication.login.GenericErrorCodes

data class UnknownErrorParam(val unknownErrorValue: String): RedirectUrlError<GenericErrorCodes>
