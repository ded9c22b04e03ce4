package com.meltarix.portal.authentication.login

/**
 * Its value is the name used to look up an existing account before setup.
 */
class LoginName(val value: String) {
    /**
     * The part after the last '@', or the empty string when there is none.
     */
    val domain: String
        get() = value.substringAfterLast('@', "")
}
