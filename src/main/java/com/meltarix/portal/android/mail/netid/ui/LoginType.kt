package com.meltarix.portal.android.mail.netid.ui

/**
 * HARD_LOGIN asks the user to pick an account and log in; SOFT_LOGIN (scope
 * permission_management) continues with the account without asking.
 */
enum class LoginType {
    HARD_LOGIN,
    SOFT_LOGIN
}
