package com.meltarix.portal.authentication.login

/** Why a relogin through the authorization code grant failed. */
enum class ReloginWithCodeStatus {
    WRONG_CREDENTIALS,
    ACCOUNT_LOCKED,
    ERROR
}
