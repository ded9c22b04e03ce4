/*
 * Checks a typed share password and returns the first rule it breaks, or null.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

import java.util.regex.Pattern

object SharePasswordManager {

    @JvmField
    val ACCEPTED_PIN_PATTERN: Pattern = Pattern.compile("^[a-zA-Z0-9]*$")

    fun validatePassword(password: String): PasswordErrorState? {
        // Empty input is no error, and the character check runs first, so "ab!" gives
        // NonAlphanumeric; otherwise the length must be 5 to 15 inclusive.
        return when {
            password.isEmpty() -> null
            !ACCEPTED_PIN_PATTERN.matcher(password).matches() -> PasswordErrorState.NonAlphanumeric
            password.length !in 5..15 -> PasswordErrorState.WrongLength
            else -> null
        }
    }
}
