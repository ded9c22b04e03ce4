package com.meltarix.portal.authentication.login.authcodegrant

/**
 * The redirect value that is expected for all login attempts.
 */
class RedirectUri {
    /**
     * The scheme of the redirect URI.
     */
    val scheme: String = "com.mail.androidmail.redirect"

    /**
     *  The value of the redirect URI that is expected for all login attempts.
     */
    val value = "$scheme://authorization_code_grant"
}
