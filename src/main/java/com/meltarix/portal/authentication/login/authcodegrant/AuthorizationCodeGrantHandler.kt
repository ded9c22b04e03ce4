/*
 * Declares the steps of a code grant: a start method builds an authorization URL, and
 * parseRedirect turns the callback into a code container.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.authentication.login.LoginName

interface AuthorizationCodeGrantHandler {

    val codeVerifier: String

    fun parseRedirect(callbackUrl: String): AuthorizationCodeContainer

    fun setLoginName(loginName: LoginName)

    fun startAuthorizationCodeGrant(loginName: LoginName, brand: String): String

    fun startRegistration(brand: String): String
}
