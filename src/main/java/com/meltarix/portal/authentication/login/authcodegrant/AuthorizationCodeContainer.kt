/*
 * Bundles the code, login name, redirect URI and brand that a successful redirect yields.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authentication.login.LoginName

data class AuthorizationCodeContainer (
    val authorizationCode: String,
    val loginName: LoginName,
    val redirectUri: String,
    val accountBrand: AccountBrand,
)
