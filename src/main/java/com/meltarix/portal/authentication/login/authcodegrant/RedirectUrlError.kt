/*
 * Sealed marker type, so implementers must live in this module and package and when expressions
 * can be exhaustive.
 */
package com.meltarix.portal.authentication.login.authcodegrant

sealed interface RedirectUrlError<T>
